/*
 * Exercises the red packet records list and opening a packet against canned replies. The list is
 * loaded with the stored userId and page numbers, rows show each record's status and amount, and
 * opening an unclaimed packet posts its id and shows its details. The other tests cover paging, a
 * search that replaces paged rows, a failed page being asked for again, and a packet already taken
 * elsewhere causing a reload from page 1.
 */
package com.elvonia.aibar.ui.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.redpacket.PacketDetailsActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketListActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The replenisher's red packets: the records and opening one. */
public class RedPacketTest extends ScreenTest {

    /**
     * Two records: r1 unclaimed (receive_status "0") worth 5.00, and r2 claimed (status "1") worth
     * 2.00.
     */
    private static final String RECORDS = "{\"retCode\":0,\"rewardlist\":["
            + "{\"id\":\"r1\",\"equipment_id\":\"SN001\",\"agent_name\":\"王五\",\"quantity\":\"3\",\"receive_price\":\"5.00\","
            + "\"receive_status\":\"0\",\"replace_time\":\"2024-05-01\",\"receive_time\":\"\",\"remark\":\"\",\"storeId\":\"一号店\"},"
            + "{\"id\":\"r2\",\"equipment_id\":\"SN002\",\"agent_name\":\"王五\",\"quantity\":\"1\",\"receive_price\":\"2.00\","
            + "\"receive_status\":\"1\",\"replace_time\":\"2024-05-02\",\"receive_time\":\"2024-05-03\",\"remark\":\"\",\"storeId\":\"二号店\"}]}";

    @Test
    public void openingARedPacketShowsItsAmount() throws Exception {
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        RedPacketMainActivity main = start(RedPacketMainActivity.class);
        click(main, R.id.packet_records_layout);
        RedPacketListActivity list = open(main, RedPacketListActivity.class);
        JSONObject query = sent("pmsReplacementRewardAction/getReplacementReward.action");
        assertEquals("u1", query.getString("replacer_id"));
        assertEquals(1, query.getInt("pageNum"));
        assertEquals(2, rows(list, R.id.recyclerView));
        // The claimed record shows a claimed label and its amount with a yuan suffix, for example
        // 2.00 becomes 2.00元.
        View second = row(list, R.id.recyclerView, 1);
        assertEquals("已领取", ((TextView) second.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("2.00元", ((TextView) second.findViewById(R.id.tv_money)).getText().toString());

        answer("pmsReplacementRewardAction/saveReplacementReward.action", "{\"retCode\":0}");
        // Tapping the unclaimed record's label opens a dialog, and its open button posts r1's id
        // before the details screen shows the bare amount.
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.tv_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_open));
        assertEquals("r1", sent("pmsReplacementRewardAction/saveReplacementReward.action").getString("id"));
        PacketDetailsActivity details = open(list, PacketDetailsActivity.class);
        assertEquals("5.00", text(details, R.id.details_money));
    }

    @Test
    public void aRedPacketTakenMeanwhileReloadsTheRecords() throws Exception {
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        RedPacketListActivity list = start(RedPacketListActivity.class);
        // Draining the initial load here means the later sent() sees only the reload.
        sent("pmsReplacementRewardAction/getReplacementReward.action");
        answer("pmsReplacementRewardAction/saveReplacementReward.action", "{\"retCode\":2,\"retMessage\":\"红包已被领取\"}");
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.tv_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pop_open));
        assertEquals("红包已被领取", toast());
        // After code 2 the toast shows retMessage and the records are fetched again from page 1.
        assertEquals(1, sent("pmsReplacementRewardAction/getReplacementReward.action").getInt("pageNum"));
    }

    @Test
    public void redPacketRecordsPageOnLoadMore() throws Exception {
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        RedPacketListActivity list = start(RedPacketListActivity.class);
        sent("pmsReplacementRewardAction/getReplacementReward.action");
        pullToLoadMore(list, R.id.refresh_Layout);
        // The reply stays registered, so page 2 returns the same two records and the list holds 2
        // + 2 = 4 rows.
        assertEquals(2, sent("pmsReplacementRewardAction/getReplacementReward.action").getInt("pageNum"));
        assertEquals(4, rows(list, R.id.recyclerView));
    }

    @Test
    public void aSearchAfterLoadMoreReplacesTheRecords() throws Exception {
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        RedPacketListActivity list = start(RedPacketListActivity.class);
        pullToLoadMore(list, R.id.refresh_Layout);
        type(list, R.id.search_et, "SN001");
        click(list, R.id.search_btn);
        // sent() keeps only the last matching request, which is the search; returning to 2 rows
        // shows the search replaced the four paged rows.
        assertEquals("SN001", sent("pmsReplacementRewardAction/getReplacementReward.action").getString("equipment_id"));
        assertEquals(2, rows(list, R.id.recyclerView));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        RedPacketListActivity list = start(RedPacketListActivity.class);
        // This page fails, so the next pull must ask for page 2 again; 4 rows show the failure
        // added nothing and the retry appended.
        answer("pmsReplacementRewardAction/getReplacementReward.action", "{\"retCode\":5,\"retMessage\":\"系统繁忙\"}");
        pullToLoadMore(list, R.id.refresh_Layout);
        answer("pmsReplacementRewardAction/getReplacementReward.action", RECORDS);
        pullToLoadMore(list, R.id.refresh_Layout);
        assertEquals(2, sent("pmsReplacementRewardAction/getReplacementReward.action").getInt("pageNum"));
        assertEquals(4, rows(list, R.id.recyclerView));
    }
}
