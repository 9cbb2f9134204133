/*
 * Stores user 7 and a phone before each test, opens each boss screen through Robolectric and
 * answers its back-end actions by path, some by path plus a body fragment. The tests then check
 * the requests sent and what the lists and texts show. The ORGANIZATIONS answer feeds a popup
 * whose entry 1 re-queries a screen by orgId o1. Results are awaited with until and untilToast
 * instead of being asserted right after a click.
 */
package com.elvonia.aibar.ui.boss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The boss's views: the performance overview (menu AIA014) and the data summary it opens, the
 * equipment statistics centre and the out-of-stock machines (the home page's equipment block).
 */
@RunWith(RobolectricTestRunner.class)
public class BossScreensTest extends ScreenTest {
    private static final String ORGANIZATIONS = "pmsOrganizeAction/selectOrganizeList.action";
    /**
     * Answered in every test. rootName 王总 is the heading the screens show, and the one
     * organization, o1, is picked as popup entry 1.
     */
    private static final String ORGANIZATION_LIST = "{\"retCode\":0,\"rootName\":\"王总\","
            + "\"organizeList\":[{\"id\":\"o1\",\"name\":\"华东大区运营中心\"}]}";

    @Before
    public void login() {
        SPUtils.putData("userId", "7");
        SPUtils.putData("mobilePhone", "13900000000");
    }

    /**
     * Takes the screen through create, start, resume and visible with the given intent.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Picks the entry of the popup menu the screen showed last. */
    private static void pickFromPopup(int position) {
        // The popup's list has the id title_list. performItemClick passes position as both
        // position and id, with no view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.title_list);
        items.performItemClick(null, position, position);
    }

    @Test
    public void overviewSearchesPicksAnOrganizationPinsAndOpensTheSummary() throws Exception {
        String overview = "pmsCommoditySaleOrderAction/selectOrderSalesInfo.action";
        on(ORGANIZATIONS, ORGANIZATION_LIST);
        on(overview, "{\"retCode\":0,\"pcsoList\":[{\"title\":\"销售额\",\"value\":\"1200\"},{\"title\":\"订单数\",\"value\":\"30\"}],"
                + "\"agentInfoList\":[{\"id\":\"a1\",\"agentName\":\"上海中心\",\"leaderName\":\"李\",\"orgId\":\"o1\",\"orgName\":\"华东\","
                + "\"mobilePhone\":\"137\",\"isTop\":\"0\"}]}");
        PerformanceOverviewActivity screen = open(PerformanceOverviewActivity.class, new Intent());
        // The first overview load carries the stored user as agentId and staticType 0, before any
        // search or organization is chosen.
        request(overview, "\"agentId\":\"7\"", "\"staticType\":\"0\"");
        RecyclerView partners = screen.findViewById(R.id.partner_list);
        until(() -> partners.getAdapter() != null);
        // Two pcsoList entries give two grid cells.
        assertEquals(2, ((GridView) screen.findViewById(R.id.gridView)).getAdapter().getCount());
        until(() -> "王总".equals(text(screen, R.id.name)));

        ((EditText) screen.findViewById(R.id.search_edit)).setText("上海");
        click(screen.findViewById(R.id.search));
        // The search sends the typed text as agentName.
        request(overview, "\"agentName\":\"上海\"");
        click(screen.findViewById(R.id.organization_layout));
        pickFromPopup(1);
        // The organization name is cut to five characters plus an ellipsis: 华东大区运营中心 has eight, so
        // it shows as 华东大区运....
        assertEquals("华东大区运...", screen.organization_name.getText().toString());
        request(overview, "\"orgId\":\"o1\"");

        until(() -> partners.getAdapter() != null);
        // The pin call's answer. Its retMessage is the toast awaited below.
        answer("{\"retCode\":0,\"retMessage\":\"置顶成功\"}");
        // A long press on the row opens a popup whose entry 0 pins the partner, and the request
        // names a1 with isTopType 0.
        row(partners, 0).findViewById(R.id.item_layout).performLongClick();
        pickFromPopup(0);
        request("setIsTop.action", "\"staticAgent\":\"a1\"", "\"isTopType\":\"0\"");
        untilToast("置顶成功");

        // A plain click opens the data summary with the row's id and orgName as extras.
        row(partners, 0).findViewById(R.id.item_layout).performClick();
        Intent summary = shadowOf(screen).getNextStartedActivity();
        assertEquals(DataSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("a1", summary.getStringExtra("agentId"));
        assertEquals("华东", summary.getStringExtra("orgName"));
    }

    @Test
    public void summaryChangesTypeDayAndMonthButNotIntoTheFuture() throws Exception {
        String summary = "pmsAgentInfoAction/selectStatisticsInfo.action";
        on(ORGANIZATIONS, ORGANIZATION_LIST);
        on("pmsDictionaryAction/selectStatisticsType.action", "{\"retCode\":0,\"statisticsType\":[{\"key\":\"1\",\"value\":\"销售\"},"
                + "{\"key\":\"2\",\"value\":\"设备\"}]}");
        on(summary, "{\"retCode\":0,\"pageViewVoList\":[{\"title\":\"销售额\",\"value\":\"88\"},{\"title\":\"订单\",\"value\":\"3\"}]}");
        // agentId a1 from the intent is sent back as agentid, with a lower-case i.
        DataSummaryActivity screen = open(DataSummaryActivity.class, new Intent().putExtra("agentId", "a1")
                .putExtra("phone", "137").putExtra("orgId", "o1").putExtra("orgName", "华东"));
        // The date the screen shows at open is today. The first request sends it as queryDate with
        // queryType 0 for a single day.
        String today = text(screen, R.id.time);
        request(summary, "\"statisticsType\":\"1\"", "\"queryType\":0", "\"agentid\":\"a1\"", "\"queryDate\":\"" + today + "\"");
        RecyclerView cells = screen.findViewById(R.id.data_summary_list);
        until(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 2);

        ListView types = screen.findViewById(R.id.statistic_list);
        // The second type, key 2, queries again with statisticsType 2.
        types.performItemClick(null, 1, 1);
        request(summary, "\"statisticsType\":\"2\"");
        // Despite its id, back steps to a later day, which from today is refused with a toast;
        // front steps to an earlier day.
        click(screen.findViewById(R.id.back));
        assertEquals("不能选择未来的日子", toast());
        click(screen.findViewById(R.id.front));
        String dayBefore = text(screen, R.id.time);
        assertTrue(dayBefore.compareTo(today) < 0);
        request(summary, "\"queryDate\":\"" + dayBefore + "\"");
        click(screen.findViewById(R.id.month_text));
        // Month mode sends queryType 1 and takes the first seven characters of today's date, not
        // of the earlier day picked above.
        request(summary, "\"queryType\":1", "\"queryDate\":\"" + today.substring(0, 7) + "\"");
    }

    @Test
    public void statisticsCentreShowsTheFirstCentresMachinesThenAnother() throws Exception {
        on(ORGANIZATIONS, ORGANIZATION_LIST);
        on("pmsAgentInfoAction/selectAgentInfoList.action", "{\"retCode\":0,\"agentInfoList\":[{\"id\":\"c1\",\"agentName\":\"上海中心\","
                + "\"orgName\":\"华东\"},{\"id\":\"c2\",\"agentName\":\"杭州中心\",\"orgName\":\"华东\"}]}");
        String machines = "pmsEquipmentAction/selectEquipmentNum.action";
        on(machines, "{\"retCode\":0,\"equipmentList\":[{\"title\":\"在线\",\"value\":\"10\"},{\"title\":\"离线\",\"value\":\"2\"}]}");
        EquipmentStatisticsCenterActivity screen = open(EquipmentStatisticsCenterActivity.class, new Intent());
        // With no centre picked, the first centre, c1, is queried.
        request(machines, "\"agentId\":\"c1\"");
        RecyclerView cells = screen.findViewById(R.id.centerInfoList);
        until(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 2);
        assertEquals("在线", text(row(cells, 0), R.id.key));

        ListView centres = screen.findViewById(R.id.centerNameList);
        // The second centre's row is built straight from the adapter and its title clicked, which
        // switches the query to c2 without a laid-out list.
        centres.getAdapter().getView(1, null, centres).findViewById(R.id.title).performClick();
        request(machines, "\"agentId\":\"c2\"");
    }

    @Test
    public void statisticsCentreOfAnOrganizationWithNoCentresListsNone() throws Exception {
        String list = "pmsAgentInfoAction/selectAgentInfoList.action";
        on(ORGANIZATIONS, ORGANIZATION_LIST);
        on(list, "{\"retCode\":0,\"agentInfoList\":[{\"id\":\"c1\",\"agentName\":\"上海中心\",\"orgName\":\"华东\"}]}");
        // Requests carrying orgId o1 get an empty centre list, while the first load gets one
        // centre.
        on(list, "\"orgId\":\"o1\"", "{\"retCode\":0,\"agentInfoList\":[]}");
        EquipmentStatisticsCenterActivity screen = open(EquipmentStatisticsCenterActivity.class, new Intent());
        ListView centres = screen.findViewById(R.id.centerNameList);
        until(() -> centres.getAdapter() != null && "王总".equals(text(screen, R.id.name)));
        click(screen.findViewById(R.id.organization_layout));
        pickFromPopup(1);
        request(list, "\"orgId\":\"o1\"");
        // An empty agentInfoList leaves the list with no adapter at all, not an empty one.
        until(() -> centres.getAdapter() == null);
    }

    @Test
    public void outOfStockMachinesPageAndFilter() throws Exception {
        String stockout = "pmsEquipmentAction/selectOutofstockEquipmentList.action";
        on(ORGANIZATIONS, ORGANIZATION_LIST);
        StringBuilder rows = new StringBuilder();
        // Ten rows, E0 to E9, fill the first page, while equipmentListCount says 11, so one more
        // page is expected.
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"equipmentNumber\":\"E").append(i).append("\",\"outofstockcommoditynum\":\"3\"}");
        }
        on(stockout, "{\"retCode\":0,\"equipmentListCount\":\"11\",\"equipmentList\":[" + rows + "]}");
        // Page 2 holds the eleventh machine, E10.
        on(stockout, "\"pageNum\":2", "{\"retCode\":0,\"equipmentListCount\":\"11\",\"equipmentList\":[{\"equipmentNumber\":\"E10\"}]}");
        // Filtering by E3 returns one machine, and the count text follows equipmentListCount.
        on(stockout, "\"equipmentNumber\":\"E3\"", "{\"retCode\":0,\"equipmentListCount\":\"1\",\"equipmentList\":[{\"equipmentNumber\":\"E3\"}]}");
        StockoutEquipListActivity screen = open(StockoutEquipListActivity.class, new Intent());
        request(stockout, "\"userNumber\":\"7\"", "\"pageNum\":1");
        ListView list = screen.findViewById(R.id.recyclerView);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The heading shows equipmentListCount, not the number of rows loaded.
        assertEquals("缺货设备数(11)", text(screen, R.id.wdsb_tv));
        // Loading more asks for page 2, and its row is appended, giving 11.
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        request(stockout, "\"pageNum\":2");
        until(() -> list.getAdapter().getCount() == 11);

        screen.findViewById(R.id.wdxb_layout).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.search_sbh_et)).setText("E3");
        filter.findViewById(R.id.search_sure).performClick();
        // The filter starts again from page 1 and replaces the list.
        request(stockout, "\"equipmentNumber\":\"E3\"", "\"pageNum\":1");
        until(() -> list.getAdapter().getCount() == 1);
        assertEquals("缺货设备数(1)", text(screen, R.id.wdsb_tv));
    }
}
