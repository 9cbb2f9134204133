/*
 * Checks the visit-statistics screens against replies registered per action with on, some only for
 * requests carrying a given fragment such as a page number or a searched name. Each test builds
 * its screen with the extras a caller would pass and waits for rows to arrive. It then pages,
 * searches or filters, and reads back each request with request, giving the action and the
 * fragments the request must contain. The records helper builds the row arrays that the tests
 * splice into those replies.
 */
package com.elvonia.aibar.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The visit statistics: a visitor's records (opened from the visit-record tabs or a replenisher's
 * page with its id), the month summary it leads to, and a hotel's records (opened from a map
 * marker with the hotel's id and state).
 */
@RunWith(RobolectricTestRunner.class)
public class ClockStatisticsTest extends ScreenTest {
    private static final String STATISTICS = "pmsAgentDevopsAction/selectStatistics.action";
    private static final String CONDITIONS_ACTION = "pmsDictionaryAction/selectClockTypeAndPurpose.action";
    /**
     * Two clock types keyed 1 and 2, and one purpose keyed 3. The search dialog lists the types,
     * and choosing row 1 sends type "2".
     */
    private static final String CONDITIONS = "{\"retCode\":0,\"clockType\":[{\"key\":\"1\",\"value\":\"陌拜\"},"
            + "{\"key\":\"2\",\"value\":\"跟进\"}],\"purpose\":[{\"key\":\"3\",\"value\":\"有意向\"}]}";

    /** A page of records, counted from first. */
    private static String records(String key, int first, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = first; i < first + count; i++) {
            // Rows are numbered from first. The day is i % 9 + 1, which keeps it one digit, so row
            // 10 is dated 2024-05-02.
            rows.append(i == first ? "" : ",").append("{\"name\":\"酒店").append(i).append("\",\"type\":\"陌拜\",\"createTime\":\"2024-05-0")
                    .append(i % 9 + 1).append("\",\"purposeLevel\":\"2\",\"value\":\"一般\",\"devopsContent\":\"记录").append(i).append("\"}");
        }
        // Returns a bare key and array, without braces, so it can be spliced into a reply after
        // other fields.
        return "\"" + key + "\":[" + rows + "]";
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void visitorRecordsPageSearchAndOpenTheMonthSummary() throws Exception {
        on(CONDITIONS_ACTION, CONDITIONS);
        on(STATISTICS, "{\"retCode\":0,\"taskSets\":\"12\",\"completeSets\":\"5\",\"equipNumber\":\"8\",\"todayHotelCount\":3,"
                + records("visitRecord", 0, 10) + "}");
        // This four-row reply is for requests containing pageNum 2.
        on(STATISTICS, "\"pageNum\":2", "{\"retCode\":0," + records("visitRecord", 10, 4) + "}");
        // A search for 酒店0 gets a single row.
        on(STATISTICS, "\"name\":\"酒店0\"", "{\"retCode\":0," + records("visitRecord", 0, 1) + "}");
        // The visitor's id arrives as the id extra and is sent as agentId.
        ClockInStatisticsActivity screen = Robolectric.buildActivity(ClockInStatisticsActivity.class,
                new Intent().putExtra("id", "r5")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 10);
        // The header values come straight from taskSets and todayHotelCount.
        assertEquals("12", text(screen, R.id.jobcount_tv));
        assertEquals("已拜访3家酒店", text(screen, R.id.clockcount_tv));
        request(STATISTICS, "\"agentId\":\"r5\"", "\"pageNum\":1");

        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        request(STATISTICS, "\"pageNum\":2");
        // The ten first-page rows plus the four of page 2 give 14.
        until(() -> rows(list) == 14);

        // A search dialog opened before the conditions' answer keeps no types: it is opened again until they are in.
        Dialog[] opened = new Dialog[1];
        until(() -> {
            if (opened[0] != null) {
                // Each try dismisses the previous dialog first. Two rows in the type list means
                // both clock types have arrived.
                opened[0].dismiss();
            }
            screen.findViewById(R.id.tos_tv).performClick();
            opened[0] = ShadowDialog.getLatestDialog();
            return rows(opened[0].findViewById(R.id.lx_recycler)) == 2;
        });
        Dialog search = opened[0];
        RecyclerView types = search.findViewById(R.id.lx_recycler);
        // Row 1 is 跟进, key "2".
        row(types, 1).findViewById(R.id.item_rel).performClick();
        ((EditText) search.findViewById(R.id.search_hoteln_et)).setText("酒店0");
        search.findViewById(R.id.search_sure).performClick();
        // The search sends the type key and the name, restarts at page 1, and sends an empty
        // startDate since no date was set.
        request(STATISTICS, "\"type\":\"2\"", "\"name\":\"酒店0\"", "\"pageNum\":1", "\"startDate\":\"\"");
        until(() -> rows(list) == 1);

        screen.findViewById(R.id.clocktime_tv).performClick();
        Dialog byTime = ShadowDialog.getLatestDialog();
        // Confirming the time dialog with no dates stops at the start-date check.
        byTime.findViewById(R.id.search_sure).performClick();
        assertEquals("请输入开始时间", toast());

        screen.findViewById(R.id.statistic_layout).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClockSummaryActivity.class.getName(), summary.getComponent().getClassName());
        // The summary opens for the same visitor, passed as agentId.
        assertEquals("r5", summary.getStringExtra("agentId"));
    }

    @Test
    public void monthSummarySwitchesBetweenDevelopmentAndUpkeepAndMonths() throws Exception {
        on("pmsAgentDevopsAction/selectRecordList.action", "{\"retCode\":0,\"agentName\":\"王五\",\"roleName\":\"业务员\","
                + "\"statistics\":[{\"name\":\"陌拜\",\"data\":\"6\"},{\"name\":\"跟进\",\"data\":\"2\"}]}");
        ClockSummaryActivity screen = Robolectric.buildActivity(ClockSummaryActivity.class,
                new Intent().putExtra("agentId", "r5")).setup().get();
        String sent = request();
        // The summary's first request uses type "2"; the yw_rel tab below switches it to "3".
        assertTrue(sent, sent.startsWith("pmsAgentDevopsAction/selectRecordList.action") && sent.contains("\"type\":\"2\"")
                && sent.contains("\"agentId\":\"r5\""));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 2);
        // The title shows agentName from the reply.
        assertEquals("王五", text(screen, R.id.tv_title));

        screen.findViewById(R.id.yw_rel).performClick();
        assertTrue(request().contains("\"type\":\"3\""));

        screen.findViewById(R.id.month_layout).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 is February and the request carries time
        // "2024-02".
        picker.updateDate(2024, 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything queued by the confirm click runs before the request is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        sent = request();
        // The month change keeps the type "3" chosen earlier.
        assertTrue(sent, sent.contains("\"time\":\"2024-02\"") && sent.contains("\"type\":\"3\""));
    }

    @Test
    public void hotelRecordsShowItsStateAndVisitor() throws Exception {
        on(CONDITIONS_ACTION, CONDITIONS);
        on("pmsAgentDevopsAction/selectHotelDetail.action", "{\"retCode\":0,\"name\":\"云海酒店\",\"isAgreement\":\"1\",\"visitUser\":\"王五\",\"totalSize\":2,"
                + records("visitRecoder", 0, 2) + "}");
        ClockInStatisticsHActivity screen = Robolectric.buildActivity(ClockInStatisticsHActivity.class,
                new Intent().putExtra("id", "h1").putExtra("isAgreement", "1")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 2);
        assertEquals("云海酒店", text(screen, R.id.tv_title));
        // isAgreement "1" plus visitUser renders as 已签约(王五), and totalSize 2 renders as 共打卡2次.
        assertEquals("已签约(王五)", text(screen, R.id.tv_content));
        assertEquals("共打卡2次", text(screen, R.id.clockcount_tv));
    }

    @Test
    public void anUnfinishedDateRangeLeavesTheListsDates() throws Exception {
        on(CONDITIONS_ACTION, CONDITIONS);
        on("pmsAgentDevopsAction/selectHotelDetail.action", "{\"retCode\":0," + records("visitRecoder", 0, 10) + "}");
        on(STATISTICS, "{\"retCode\":0," + records("visitRecord", 0, 10) + "}");
        // The hotel screen sends an empty startDate on more; the visitor screen keeps today's date
        // from TimeUtils.getNowTime1().
        unfinishedRangeThenMore(Robolectric.buildActivity(ClockInStatisticsHActivity.class,
                new Intent().putExtra("id", "h1")).setup().get(), "pmsAgentDevopsAction/selectHotelDetail.action", "");
        unfinishedRangeThenMore(Robolectric.buildActivity(ClockInStatisticsActivity.class,
                new Intent().putExtra("id", "r5")).setup().get(), STATISTICS, TimeUtils.getNowTime1());
    }

    /** Confirms a start date with no end date, then loads more: the label and the dates sent stay the list's. */
    private void unfinishedRangeThenMore(Activity screen, String action, String startDate) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 10);
        String label = text(screen, R.id.clocktime_tv);
        screen.findViewById(R.id.clocktime_tv).performClick();
        Dialog byTime = ShadowDialog.getLatestDialog();
        ((TextView) byTime.findViewById(R.id.search_start_time)).setText("2024-05-01");
        // Only the start date is filled, so confirming stops at the end-date check.
        byTime.findViewById(R.id.search_sure).performClick();
        assertEquals("请输入结束时间", toast());
        // The label keeps the text it had before the dialog.
        assertEquals(label, text(screen, R.id.clocktime_tv));
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        String more = request(action, "\"pageNum\":2");
        // The page-2 request still carries the list's own startDate, not the half-entered
        // 2024-05-01.
        assertTrue(more, more.contains("\"startDate\":\"" + startDate + "\""));
    }
}
