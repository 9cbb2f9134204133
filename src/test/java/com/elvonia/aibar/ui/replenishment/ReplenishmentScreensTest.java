/*
 * Tests the replenishment screens against canned server answers. These are the fill-and-swap
 * record list, the reminder list of devices to fill with its goods detail, the packing result
 * screen and the replenisher home. Each test registers an answer for an endpoint path, opens the
 * screen and reads the JSON body the screen sent. It checks the user's ids, search terms and page
 * number, then waits for the rows to appear. The SPUtils login data set before each test decides
 * which ids a request carries. menu, open, started and rows come from WarningScreensTest.
 */
package com.elvonia.aibar.ui.replenishment;

import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.menu;
import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.open;
import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.rows;
import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.home.RHomePayActivity;
import com.elvonia.aibar.ui.home.SuccessReplenishActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Replenishment (补货): reminders of devices to fill, a device's goods, the records of fills and swaps, the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ReplenishmentScreensTest extends ScreenTest {
    /**
     * Package-private so that ReplacementRecordFilterTest can stub and read the same records
     * endpoint.
     */
    static final String RECORDS = "pmsReplacementRecordAction/replacementRecord.action";
    static final String REMINDERS = "pmsReplacementAction/replenishmentRemind_p1.action";
    static final String STOCK = "pmsEquipmentAction/queryEquipCommodityStock.action";

    /**
     * Runs before every test as the default agent login. Tests that need a replenisher override
     * agentLevel afterwards.
     */
    @Before
    public void loggedIn() {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("parentid", "P1");
        SPUtils.putData("agentLevel", "代理");
    }

    @Test
    public void recordsOpenFromTheMenuAndAreSearchedPagedAndRefreshed() throws Exception {
        // The answer holds one record, so the row count tracks answered pages: 1 after the first
        // load and 2 after loading more.
        on(RECORDS, "{'retCode':0,'pmsReplacementRecordList':[{'equipmentNumber':'EQ1','createTime':'2020-05-01 10:00',"
                + "'equipmentLocation':'大堂','equipmentDoorNumber':'2','commodityName':'可乐','replenisher':'张三','remark':'补满',"
                + "'agentName':'湖滨商户','storeId':'ST1'}]}");
        Intent intent = menu("AIA602");
        // The menu code makes the home menu start the records screen with a detail extra of 4.
        // This is the same value the reminder screen's toolbar end button passes.
        assertEquals(4, intent.getIntExtra("detail", 0));
        ReplacementRecord2Activity screen = open(ReplacementRecord2Activity.class, intent);
        RecyclerView list = screen.findViewById(R.id.record_recy);
        String sent = request(RECORDS);
        // At the 代理 level the user is sent as agentNumber. The replenisher test below shows userId
        // and parentid instead.
        assertTrue(sent, sent.contains("\"agentNumber\":\"U1\"") && sent.contains("\"pageNum\":1"));
        until(() -> rows(list) == 1);
        assertEquals("补换货记录", text(screen, R.id.toolbar_title));
        assertEquals("EQ1", text(row(list, 0), R.id.record_device));
        assertEquals("可乐", text(row(list, 0), R.id.record_commodity));
        assertEquals("湖滨商户", text(row(list, 0), R.id.sssh_tv));

        // Loading more appends the same single record again, so pageNum becomes 2 and the rows go
        // from 1 to 2.
        loadMore(screen.findViewById(R.id.record_refresh), list);
        assertTrue(request(RECORDS).contains("\"pageNum\":2"));
        until(() -> rows(list) == 2);

        ((EditText) screen.findViewById(R.id.search_et)).setText("EQ1");
        // A search starts over at page 1 and replaces the rows, so only the one answered record is
        // left.
        click(screen.findViewById(R.id.search_btn));
        sent = request(RECORDS);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ1\"") && sent.contains("\"pageNum\":1"));
        until(() -> rows(list) == 1);

        // Pulling to refresh empties the search box and sends an empty equipmentNumber, so the
        // earlier search is dropped.
        pull(screen.findViewById(R.id.record_refresh), true);
        sent = request(RECORDS);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"\"") && sent.contains("\"pageNum\":1"));
        assertEquals("", text(screen, R.id.search_et));
    }

    /**
     * Confirming a filter must restart paging. The load more after it asks for page 2, not page 3
     * continuing the earlier paging.
     */
    @Test
    public void afterAFilterLoadMoreAsksForThePageAfterTheFirst() throws Exception {
        on(RECORDS, "{'retCode':0,'pmsReplacementRecordList':[{'equipmentNumber':'EQ1'}]}");
        ReplacementRecord2Activity screen = open(ReplacementRecord2Activity.class, menu("AIA602"));
        RecyclerView list = screen.findViewById(R.id.record_recy);
        request(RECORDS);
        until(() -> rows(list) == 1);
        loadMore(screen.findViewById(R.id.record_refresh), list);
        // Reads the request that carries page 2 before checking that the rows doubled.
        request(RECORDS, "\"pageNum\":2");
        until(() -> rows(list) == 2);
        click(screen.findViewById(R.id.bhtx_layout));
        // Confirming the pop with nothing filled in still reloads from page 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.search_sure));
        request(RECORDS, "\"pageNum\":1");
        until(() -> rows(list) == 1);
        loadMore(screen.findViewById(R.id.record_refresh), list);
        // This is the request the test is about: page 2 again after the filter's page 1.
        String sent = request(RECORDS);
        assertTrue(sent, sent.contains("\"pageNum\":2"));
    }

    @Test
    public void replenishersRecordsAreTheirOwnAndAnEmptyAnswerSaysSo() throws Exception {
        // Replaces the default 代理 level. A 补货员 user is sent as userId plus parentid instead of
        // agentNumber.
        SPUtils.putData("agentLevel", "补货员");
        // An answer with retCode 2 and no list makes the screen show its empty text.
        on(RECORDS, "{'retCode':2,'retMessage':'暂无数据'}");
        ReplacementRecord2Activity screen = open(ReplacementRecord2Activity.class, menu("AIA602"));
        String sent = request(RECORDS);
        assertTrue(sent, sent.contains("\"userId\":\"U1\"") && sent.contains("\"parentid\":\"P1\""));
        until(() -> screen.findViewById(R.id.replenishment_txt).getVisibility() == View.VISIBLE);
        // The list is hidden while the empty text shows.
        assertEquals(View.GONE, screen.findViewById(R.id.record_recy).getVisibility());
    }

    /**
     * One device row with no remark field; the row shows 无 in its place.
     */
    static final String REMINDER_LIST = "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ1','updateTime':'2020-05-01 10:00',"
            + "'location':'大堂','merchantName':'湖滨商户'}]}";

    /** As the equipment, goods and replenisher home screens open it. */
    private Replenishment2Activity reminders() {
        // Starts the screen with no extras at all.
        return open(Replenishment2Activity.class, new Intent());
    }

    @Test
    public void remindersListDevicesToFillAndOpenTheirGoods() throws Exception {
        // As a 补货员 the request names the user as replenisherId, and the toolbar end button is
        // visible. The agent test below sees agentNumber sent and the button hidden.
        SPUtils.putData("agentLevel", "补货员");
        on(REMINDERS, REMINDER_LIST);
        Replenishment2Activity screen = reminders();
        RecyclerView list = screen.findViewById(R.id.replenishment_list);
        String sent = request(REMINDERS);
        assertTrue(sent, sent.contains("\"replenisherId\":\"U1\"") && sent.contains("\"pageNum\":1"));
        until(() -> rows(list) == 1);
        assertEquals("EQ1", text(row(list, 0), R.id.number_tv));
        assertEquals("无", text(row(list, 0), R.id.txt_remark));
        assertEquals("湖滨商户", text(row(list, 0), R.id.sssh_tv));

        // The row's arrow starts the goods detail. The started intent is then opened as the next
        // screen.
        row(list, 0).findViewById(R.id.arrow_rel).performClick();
        Intent goods = started(screen, RRemindDetailActivity.class);
        // The stock answer is registered before the detail opens, because the detail asks for
        // stock with the device number from the row.
        on(STOCK, "{'retCode':0,'pmsEquipmentlist':[{'equipmentNumber':'EQ1','stockVarnValue':'3'}],"
                + "'pmsEquipmentCommodityList':[{'equipmentDoorNumber':'2','commodityName':'可乐','commodityQuantity':'1'}]}");
        RRemindDetailActivity detail = open(RRemindDetailActivity.class, goods);
        assertTrue(request(STOCK).contains("\"equipmentNumber\":\"EQ1\""));
        // The time shown is the reminder row's updateTime. The stock answer carries no time, so
        // the value travels with the intent.
        assertEquals("2020-05-01 10:00", text(detail, R.id.time_tv));
        RecyclerView doors = detail.findViewById(R.id.recyclerView);
        until(() -> doors.getAdapter() != null);
        // stockVarnValue from pmsEquipmentlist fills the warning-value field, and the door rows
        // come from pmsEquipmentCommodityList.
        assertEquals("3", text(detail, R.id.equipyjnumb_tv));
        assertEquals("可乐", text(row(doors, 0), R.id.name_tv));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar_end).getVisibility());
        allowClick();
        click(screen.findViewById(R.id.toolbar_end));
        // The record screen is started with detail 4, the same value the AIA602 menu intent
        // carries.
        assertEquals(4, started(screen, ReplacementRecord2Activity.class).getIntExtra("detail", 0));
    }

    @Test
    public void remindersAreFilteredSearchedAndPaged() throws Exception {
        // At the default 代理 level the reminder request carries agentNumber, and the toolbar end
        // button stays hidden.
        on(REMINDERS, REMINDER_LIST);
        Replenishment2Activity screen = reminders();
        RecyclerView list = screen.findViewById(R.id.replenishment_list);
        assertTrue(request(REMINDERS).contains("\"agentNumber\":\"U1\""));
        until(() -> rows(list) == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar_end).getVisibility());

        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        assertTrue(request(REMINDERS).contains("\"pageNum\":2"));
        until(() -> rows(list) == 2);
        // A retCode 2 answer on load more still advances pageNum to 3. The screen only toasts that
        // there is no more data; it does not switch to the empty view.
        on(REMINDERS, "{'retCode':2}");
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        assertTrue(request(REMINDERS).contains("\"pageNum\":3"));
        untilToast("暂无更多数据");

        on(REMINDERS, REMINDER_LIST);
        click(screen.findViewById(R.id.bhtx_layout));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.equipnumb_et)).setText("EQ1");
        ((EditText) filter.findViewById(R.id.sssh_et)).setText("湖滨");
        ((EditText) filter.findViewById(R.id.remark_et)).setText("急");
        // Only the start date is picked here. updateDate(2020, 4, 1) is zero-based May, which is
        // sent as 2020-05-01.
        click(filter.findViewById(R.id.search_start_time));
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(2020, 4, 1);
        click(day.getButton(DatePickerDialog.BUTTON_POSITIVE));
        click(filter.findViewById(R.id.search_sure));
        String sent = request(REMINDERS);
        assertTrue(sent, sent.contains("\"starTime\":\"2020-05-01\"") && sent.contains("\"equipmentNumber\":\"EQ1\"") && sent.contains("\"merchantName\":\"湖滨\"")
                && sent.contains("\"remark\":\"急\"") && sent.contains("\"pageNum\":1"));
        until(() -> rows(list) == 1);

        ((EditText) screen.findViewById(R.id.search_et)).setText("EQ2");
        // A search from the main box sends an empty merchantName, so the filter pop's values do
        // not carry over into it.
        click(screen.findViewById(R.id.search_btn));
        sent = request(REMINDERS);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ2\"") && sent.contains("\"merchantName\":\"\""));

        // A retCode 2 answer on a pull to refresh shows the kkry empty layout, unlike the same
        // answer on load more.
        on(REMINDERS, "{'retCode':2}");
        pull(screen.findViewById(R.id.refresh_Layout), true);
        until(() -> screen.findViewById(R.id.kkry_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void cancellingTheFilterReloadsTheWholeList() throws Exception {
        on(REMINDERS, REMINDER_LIST);
        Replenishment2Activity screen = reminders();
        RecyclerView list = screen.findViewById(R.id.replenishment_list);
        // The first confirm sends the filtered request; the test then checks that cancelling
        // undoes it.
        click(screen.findViewById(R.id.bhtx_layout));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.equipnumb_et)).setText("EQ1");
        click(filter.findViewById(R.id.search_sure));
        request(REMINDERS, "\"equipmentNumber\":\"EQ1\"");
        until(() -> rows(list) == 1);
        click(screen.findViewById(R.id.bhtx_layout));
        // Cancels through the same pop reference taken when it first opened.
        click(filter.findViewById(R.id.search_cancel));
        // After the cancel, load more sends page 1 with an empty equipmentNumber, so the cancel
        // cleared both the filter and the paging.
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        String sent = request(REMINDERS);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"\"") && sent.contains("\"pageNum\":1"));
    }

    @Test
    public void packingResultScreenShowsTheFailureAndGoesBack() throws Exception {
        // As the manager's packing screen opens it when the device answers with a refusal.
        SuccessReplenishActivity screen = open(SuccessReplenishActivity.class,
                new Intent().putExtra("type", "2").putExtra("packetId", "0").putExtra("price", "0"));
        // Type 2 shows the failure title 补换货失败.
        assertEquals("补换货失败", text(screen, R.id.tv_type));
        // A null latest dialog means the result screen opened no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(screen.findViewById(R.id.btn_back));
        // The back button finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void replenisherHomeShowsTheirCountsAndOpensTheReminders() throws Exception {
        // Nothing in the app opens this screen; it is started here as its code expects, without extras.
        on("PmsVersionUpgradeAction/selectVersion.action", "{'retCode':0,'versionNo':'0.1'}");
        on("pmsAgentInfoAction/remindEquipCount_p1.action", "{'retCode':0,'replenisherEquipCount':'4','replenisherRemindCount':'2'}");
        RHomePayActivity home = open(RHomePayActivity.class, new Intent());
        // The counts are asked for with the user's id as replenisherId.
        assertTrue(request("pmsAgentInfoAction/remindEquipCount_p1.action").contains("\"replenisherId\":\"U1\""));
        // Counts are shown with units appended: 4 becomes 4台 and 2 becomes 2条.
        until(() -> "4台".equals(text(home, R.id.equipcount)));
        assertEquals("2条", text(home, R.id.alarmcount));

        on("pmsAgentInfoAction/remindEquipCount_p1.action", "{'retCode':0,'replenisherEquipCount':'5','replenisherRemindCount':'0'}");
        // Pulling to refresh asks again, and the new count 5 replaces the old one.
        pull(home.findViewById(R.id.refreshLayout), true);
        until(() -> "5台".equals(text(home, R.id.equipcount)));

        // bhtx_rel starts the reminder screen; started fails the test if any other screen comes
        // next.
        click(home.findViewById(R.id.bhtx_rel));
        started(home, Replenishment2Activity.class);
    }
}
