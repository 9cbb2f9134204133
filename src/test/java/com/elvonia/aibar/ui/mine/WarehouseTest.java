/*
 * Drives the personal-warehouse screens with Robolectric. It covers choosing goods and sending
 * them out to a member or back to a leader, searching the warehouse, listing replacement records,
 * and the return applications as seen by the applicant and by the approver. Each test answers the
 * list action, then starts a screen with the extras that pick its mode. It then walks the rows,
 * the popup listing the chosen goods and the confirm dialogs. The assertions check the requestData
 * of each action, above all the num array of chosen goods with their counts, and the toasts and
 * finishing screens that follow a success.
 */
package com.elvonia.aibar.ui.mine;

import static com.elvonia.aibar.ui.Touch.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.personage.CommodityListActivity;
import com.elvonia.aibar.ui.personage.DropWarehouseActivity;
import com.elvonia.aibar.ui.personage.LearderListActivity;
import com.elvonia.aibar.ui.personage.MyWarehouseActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.ui.personage.MyDropWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The personal warehouse: stock out to a member, and the return applications. */
public class WarehouseTest extends ScreenTest {

    @Test
    public void stockOutOfTheChosenGoodsToAMember() throws Exception {
        // Two goods: c1 has 5 in stock and c2 has none, so only c1 can be chosen.
        answer("pmsPersonageCommodityAction/queryPerComm.action", "{\"retCode\":0,\"pmsEquipmentList\":["
                + "{\"id\":\"c1\",\"commodityName\":\"矿泉水\",\"stock\":\"5\",\"freezeNum\":\"0\",\"commNum\":\"5\"},"
                + "{\"id\":\"c2\",\"commodityName\":\"可乐\",\"stock\":\"0\",\"freezeNum\":\"0\",\"commNum\":\"0\"}]}");
        // caozuoType 0 puts the screen into stock-out mode, which the list request reports as
        // operateType "1".
        PersonageCommoditActivity stock = start(PersonageCommoditActivity.class,
                new Intent(app, PersonageCommoditActivity.class).putExtra("caozuoType", 0));
        assertEquals("1", sent("pmsPersonageCommodityAction/queryPerComm.action").getString("operateType"));
        assertEquals(2, rows(stock, R.id.personage_recycle));
        // The row of a good with no stock has its choice control disabled.
        assertTrue(!row(stock, R.id.personage_recycle, 1).findViewById(R.id.personage_pschoice).isEnabled());

        click(row(stock, R.id.personage_recycle, 0).findViewById(R.id.personage_pschoice));
        // The button counts the chosen goods: one chosen good shows "(1)" before the stock-out
        // label.
        assertEquals("(1)出库", text(stock, R.id.btn_outpersonage));
        click(stock, R.id.btn_outpersonage);
        // The chosen goods appear in a popup window, read through the application shadow. The
        // popup's button confirms the stock-out.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("出库", ((TextView) pop.findViewById(R.id.btn_personage)).getText().toString());
        click(pop.findViewById(R.id.btn_personage));

        answer("pmsAgentAction/selectMerchant.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"a9\",\"leaderName\":\"赵六\","
                + "\"agentName\":\"六号店\",\"mobilePhone\":\"13700001111\"}]}");
        // Confirming opens the member list, which asks for the agents under the current agent by
        // parentId.
        CommodityListActivity members = open(stock, CommodityListActivity.class);
        assertEquals("u1", sent("pmsAgentAction/selectMerchant.action").getString("parentId"));
        click(row(members, R.id.recyclerView, 0));
        // Tapping a member opens a confirm dialog titled with that member's leader name.
        assertEquals("赵六", text(ShadowDialog.getLatestDialog(), R.id.tv_title));

        answer("pmsCommodityAction/outOfWarehouse.action", "{\"retCode\":0,\"retMessage\":\"出库成功\"}");
        clickInDialog(R.id.positive);
        JSONObject out = sent("pmsCommodityAction/outOfWarehouse.action");
        assertEquals("a9", out.getString("acceptId"));
        // num holds one entry per chosen good with its count. Only c1 was chosen, and its count
        // starts at 1.
        JSONArray num = out.getJSONArray("num");
        assertEquals(1, num.length());
        assertEquals("c1", num.getJSONObject(0).getString("id"));
        assertEquals("1", num.getJSONObject(0).getString("value"));
        assertEquals("出库成功", toast());
        // After a successful stock-out, the back end's message is toasted and the member list
        // finishes.
        assertTrue(members.isFinishing());
    }

    @Test
    public void stockOutCountClearedThenRaisedByPlus() throws Exception {
        answer("pmsPersonageCommodityAction/queryPerComm.action", "{\"retCode\":0,\"pmsEquipmentList\":["
                + "{\"id\":\"c1\",\"commodityName\":\"矿泉水\",\"stock\":\"5\",\"freezeNum\":\"0\",\"commNum\":\"5\"}]}");
        PersonageCommoditActivity stock = start(PersonageCommoditActivity.class,
                new Intent(app, PersonageCommoditActivity.class).putExtra("caozuoType", 0));
        click(row(stock, R.id.personage_recycle, 0).findViewById(R.id.personage_pschoice));
        click(stock, R.id.btn_outpersonage);
        // The popup's own list has a row for each chosen good, with a count field and a plus
        // control.
        View row = row((android.support.v7.widget.RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.personage_recypop), 0);
        ((TextView) row.findViewById(R.id.pop_item_num)).setText("");
        // With the count cleared to empty text, plus gives 1, so the empty field counts as 0
        // rather than failing.
        click(row.findViewById(R.id.item_add_rel));
        assertEquals("1", ((TextView) row.findViewById(R.id.pop_item_num)).getText().toString());
    }

    @Test
    public void returnOfTheChosenGoodsToALeader() throws Exception {
        answer("pmsPersonageCommodityAction/queryPerComm.action", "{\"retCode\":0,\"pmsEquipmentList\":["
                + "{\"id\":\"c1\",\"commodityName\":\"矿泉水\",\"stock\":\"5\",\"freezeNum\":\"0\",\"commNum\":\"5\"}]}");
        // caozuoType 1 is the return mode. The button shows "(1)" before the return label, and
        // confirming opens the leader list instead of the member list.
        PersonageCommoditActivity stock = start(PersonageCommoditActivity.class,
                new Intent(app, PersonageCommoditActivity.class).putExtra("caozuoType", 1));
        click(row(stock, R.id.personage_recycle, 0).findViewById(R.id.personage_pschoice));
        assertEquals("(1)撤库", text(stock, R.id.btn_outpersonage));
        click(stock, R.id.btn_outpersonage);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_personage));

        answer("pmsAgentAction/selectReceiver.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"p1\",\"leaderName\":\"钱七\","
                + "\"agentName\":\"总代\",\"mobilePhone\":\"13600002222\"}]}");
        LearderListActivity leaders = open(stock, LearderListActivity.class);
        // The leader list asks for the receivers of the current agent by id.
        assertEquals("u1", sent("pmsAgentAction/selectReceiver.action").getString("id"));
        click(row(leaders, R.id.recyclerView, 0));
        answer("pmsCommodityReturnAction/commodityReturn.action", "{\"retCode\":0,\"retMessage\":\"撤库申请已提交\"}");
        clickInDialog(R.id.positive);
        JSONObject back = sent("pmsCommodityReturnAction/commodityReturn.action");
        // The return request names the chosen leader as returnagentid and carries the chosen goods
        // in num, just as the stock-out does.
        assertEquals("p1", back.getString("returnagentid"));
        assertEquals("c1", back.getJSONArray("num").getJSONObject(0).getString("id"));
        assertEquals("撤库申请已提交", toast());
        assertTrue(leaders.isFinishing());
    }

    @Test
    public void warehouseSearchesItsGoodsAndChoosesSomeToReturn() throws Exception {
        // freezeNum 1 is shown on the row as frozen stock of one item.
        answer("pmsPersonageCommodityAction/queryPerComm.action", "{\"retCode\":0,\"pmsEquipmentList\":["
                + "{\"id\":\"c1\",\"commodityName\":\"矿泉水\",\"stock\":\"5\",\"freezeNum\":\"1\",\"commNum\":\"5\"}]}");
        MyWarehouseActivity stock = start(MyWarehouseActivity.class);
        // A search sends the typed name with pageNum 1, so paging restarts from the first page.
        type(stock, R.id.search_et, "矿泉");
        click(stock, R.id.search_img);
        JSONObject search = sent("pmsPersonageCommodityAction/queryPerComm.action");
        assertEquals("矿泉", search.getString("commodityName"));
        assertEquals(1, search.getInt("pageNum"));
        assertEquals("冻结库存1件", ((TextView) row(stock, R.id.personage_recycle, 0).findViewById(R.id.djkc_tv)).getText().toString());

        // The return button stays hidden until the toolbar action switches the list into choosing
        // mode. The action then reads as cancel, and choosing a good shows the return count.
        assertTrue(!stock.findViewById(R.id.btn_outpersonage).isShown());
        click(stock, R.id.toolbar_end);
        assertEquals("取消", text(stock, R.id.toolbar_end));
        assertTrue(stock.findViewById(R.id.btn_outpersonage).isShown());
        click(row(stock, R.id.personage_recycle, 0).findViewById(R.id.personage_pschoice));
        assertEquals("(1)撤库", text(stock, R.id.btn_outpersonage));
    }

    @Test
    public void replacementRecordsOfAnAgentSearchByEquipment() throws Exception {
        // The agentLevel setting together with detail 4 selects the agent's records, which are
        // requested by agentNumber.
        SPUtils.putData("agentLevel", "代理");
        answer("pmsReplacementRecordAction/replacementRecord.action", "{\"retCode\":0,\"pmsReplacementRecordList\":["
                + "{\"equipmentNumber\":\"SN001\",\"commodityName\":\"矿泉水\",\"replenisher\":\"王五\",\"createTime\":\"2024-05-01\"}]}");
        ReplacementRecordActivity records = start(ReplacementRecordActivity.class,
                new Intent(app, ReplacementRecordActivity.class).putExtra("detail", 4));
        assertEquals("u1", sent("pmsReplacementRecordAction/replacementRecord.action").getString("agentNumber"));
        assertEquals("SN001", ((TextView) row(records, R.id.record_recy, 0).findViewById(R.id.record_device)).getText().toString());

        // Searching by equipment number sends it with pageNum 1. The list is replaced rather than
        // appended, leaving the single row.
        type(records, R.id.search_et, "SN001");
        click(records, R.id.search_img);
        JSONObject search = sent("pmsReplacementRecordAction/replacementRecord.action");
        assertEquals("SN001", search.getString("equipmentNumber"));
        assertEquals(1, search.getInt("pageNum"));
        assertEquals(1, rows(records, R.id.record_recy));
    }

    /**
     * One return application from a9 to u1, refused (aduitstatus 2) with a remark and one good.
     * Other tests derive their cases from it by string replacement.
     */
    private static final String RETURNS = "{\"retCode\":0,\"list\":[{\"skuno\":\"S1\",\"returnagentid\":\"a9\",\"toagentid\":\"u1\","
            + "\"agentName\":\"六号店\",\"leaderName\":\"赵六\",\"aduitstatus\":\"2\",\"remake\":\"数量不对\","
            + "\"num\":[{\"name\":\"矿泉水\",\"value\":\"2\"}]}]}";

    @Test
    public void refusedReturnIsAppliedForAgain() throws Exception {
        answer("pmsCommodityReturnAction/myReturn.action", RETURNS);
        MyDropWarehouseActivity mine = start(MyDropWarehouseActivity.class);
        // The applicant's list is requested by toagentid.
        assertEquals("u1", sent("pmsCommodityReturnAction/myReturn.action").getString("toagentid"));
        View row = row(mine, R.id.recyclerView, 0);
        assertEquals("已拒绝", ((TextView) row.findViewById(R.id.state_tv)).getText().toString());
        assertEquals("数量不对", ((TextView) row.findViewById(R.id.refuse_et)).getText().toString());

        answer("pmsCommodityReturnAction/commodityReturnAgain.action", "{\"retCode\":0,\"retMessage\":\"已重新申请\"}");
        // The reapply control is found by its text. The isShown and height checks make sure it is
        // laid out and not merely present, while agree stays hidden for a refused application.
        View reapply = find(row, "重新申请");
        assertTrue(reapply.isShown() && reapply.getHeight() > 0);
        assertTrue(!row.findViewById(R.id.agree_tv).isShown());
        click(reapply);
        assertEquals("S1", sent("pmsCommodityReturnAction/commodityReturnAgain.action").getString("skuno"));
        assertEquals("已重新申请", toast());
        // After reapplying, the list reloads from page 1.
        assertEquals(1, sent("pmsCommodityReturnAction/myReturn.action").getInt("pageNum"));
    }

    @Test
    public void refreshedReturnWithoutGoodsListsNoGoods() throws Exception {
        answer("pmsCommodityReturnAction/myReturn.action", RETURNS);
        MyDropWarehouseActivity mine = start(MyDropWarehouseActivity.class);
        assertEquals(1, ((RecyclerView) row(mine, R.id.recyclerView, 0).findViewById(R.id.recycle)).getAdapter().getItemCount());

        // The refreshed answer empties the goods and changes the remark. A stale row would still
        // show the old remark and one good.
        answer("pmsCommodityReturnAction/myReturn.action", RETURNS.replace("[{\"name\":\"矿泉水\",\"value\":\"2\"}]", "[]")
                .replace("数量不对", "已撤回"));
        pullToRefresh(mine, R.id.refresh_Layout);
        View row = row(mine, R.id.recyclerView, 0);
        assertEquals("已撤回", ((TextView) row.findViewById(R.id.refuse_et)).getText().toString());
        // The nested goods list must drop to zero items rather than keep the earlier one.
        assertEquals(0, ((RecyclerView) row.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void returnApprovalRefusesWithAReason() throws Exception {
        // aduitstatus 0 makes the same application unreviewed, so the row shows both refuse and
        // agree.
        answer("pmsCommodityReturnAction/queryReturnApproval.action", RETURNS.replace("\"aduitstatus\":\"2\"", "\"aduitstatus\":\"0\""));
        DropWarehouseActivity approval = start(DropWarehouseActivity.class);
        assertEquals("退库审批", text(approval, R.id.toolbar_title));
        assertEquals("u1", sent("pmsCommodityReturnAction/queryReturnApproval.action").getString("toagentid"));
        View row = row(approval, R.id.recyclerView, 0);
        assertEquals("未审核", ((TextView) row.findViewById(R.id.state_tv)).getText().toString());

        View refuse = find(row, "拒绝");
        assertTrue(refuse.isShown() && refuse.getHeight() > 0 && find(row, "同意").isShown());
        click(refuse);
        // Confirming the refuse dialog without a reason is refused by a toast, and the dialog
        // stays open, so its reason field can still be filled in.
        clickInDialog(R.id.positive);
        assertEquals("请输入拒绝理由！", toast());
        answer("pmsCommodityReturnAction/returnApproval.action", "{\"retCode\":0,\"retMessage\":\"已拒绝\"}");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("数量不对");
        clickInDialog(R.id.positive);
        JSONObject sent = sent("pmsCommodityReturnAction/returnApproval.action");
        // Refusing sends aduitstatus 2, the typed reason as remake, and the application's skuno.
        assertEquals("2", sent.getString("aduitstatus"));
        assertEquals("数量不对", sent.getString("remake"));
        assertEquals("S1", sent.getString("skuno"));
        assertEquals("已拒绝", toast());
    }
}
