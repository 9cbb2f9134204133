/*
 * Drives the stocking-plan screens against a fake back end: each test sets the reply for a
 * back-end action with answer before the step that requests it, then checks both the requestData
 * the screen sent (through sent and count) and what it shows. The plan list, the platform plan
 * list, the details screen, the edit screen and the goods picker are reached the way a user
 * reaches them, with follow opening the screen a tap started and result handing a finished
 * screen's result back to its caller. plans and PLAN_DETAIL build the JSON replies, and
 * SpreadingTest reuses plans.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.price.EditGoodPActivity;
import com.elvonia.aibar.ui.price.PriceHarness;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Stocking plans (方案): the plan list the home menu opens, adding platform plans, a plan's details, editing a plan. */
public class SchemesTest extends PriceHarness {

    /**
     * Action of the agent's own plan list; count(PLANS) later shows when the list screen reloads.
     */
    static final String PLANS = "pmsCommodityPlanAction/selectAgentCommPlan";
    static final String DETAIL = "pmsCommodityPlanAction/getCommPlanDetail";

    /**
     * Builds a plan-list reply with one row per name, prefixing id with c- and plan_id with p- so
     * a test can tell which of the two fields a screen sent back; for example plans("A", "B")
     * gives rows c-A/p-A and c-B/p-B, the comma written only once rows is no longer empty, and no
     * names give an empty planlist.
     */
    static String plans(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String n : names) {
            rows.append(rows.length() == 0 ? "" : ",").append("{'id':'c-").append(n).append("','plan_id':'p-").append(n)
                    .append("','name':'").append(n).append("','modelname':'AI-8门','flag':'1'}");
        }
        return "{'retCode':0,'planlist':[" + rows + "]}";
    }

    /**
     * Plan detail with two door rows, door 1 holding g1 ×5 and door 2 holding g2 ×4;
     * max_door_quantity 8 is what the details screen shows as its door count, and equip_model and
     * door_number come back in the edit screen's update request.
     */
    static final String PLAN_DETAIL = "{'retCode':0,'plan':{'name':'夏季饮料','describe':'冷饮为主','modelname':'AI-8门','equip_model':'m8',"
            + "'door_number':'2','max_door_quantity':'8'},'planlist':[{'id':'d1','door_number':'1','commodity_id':'g1','commodity_name':'可乐','quantity':'5'},"
            + "{'id':'d2','door_number':'2','commodity_id':'g2','commodity_name':'雪碧','quantity':'4'}]}";

    /**
     * Opens the plan list as the home menu does (startFlag "1"), with two plans, each carrying
     * flag '1', ready as the list's reply.
     */
    private GoodsProgrammeActivity planList() throws Exception {
        answer(PLANS, plans("夏季饮料", "冬季热饮"));
        return open(intent(GoodsProgrammeActivity.class).putExtra("startFlag", "1"));
    }

    @Test
    public void planListPagesOnSearchesAndRefreshes() throws Exception {
        GoodsProgrammeActivity screen = planList();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONObject sent = sent(PLANS);
        assertFalse(sent.has("type"));
        assertEquals("", sent.getString("equip_model"));
        assertEquals("铺货方案", text(screen, R.id.toolbar_title));
        assertEquals("夏季饮料", rowText(list, 0, R.id.programme_name));
        assertEquals("适用设备：AI-8门", rowText(list, 0, R.id.programme_content));

        // Loading more asks for page 2, and the item count going from 2 to 4 shows the new page's
        // rows are appended to the first page's rather than replacing them.
        pullUp(screen.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(PLANS).getInt("pageNum"));
        assertEquals(4, list.getAdapter().getItemCount());

        // A search sends the typed text as name and starts again from page 1, so the list drops
        // back to the 2 rows of that one page.
        type(screen, R.id.search_et, "夏");
        click(screen, R.id.search_btn);
        assertEquals("夏", sent(PLANS).getString("name"));
        assertEquals(1, sent(PLANS).getInt("pageNum"));
        assertEquals(2, list.getAdapter().getItemCount());

        // A non-zero retCode on refresh swaps the list for the empty-state layout instead of
        // keeping the old rows on screen.
        answer(PLANS, "{'retCode':1,'retMessage':'暂无方案'}");
        pullDown(screen.findViewById(R.id.refresh_Layout));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void platformPlansAreAddedToTheAgentsOwn() throws Exception {
        GoodsProgrammeActivity plans = planList();
        click(plans, R.id.toolbar_end);
        answer("pmsCommodityPlanAction/selectCommPlan", "{'retCode':0,'planlist':[{'id':'p7','name':'平台标准方案','equip_model':'m8','modelname':'AI-8门'},"
                + "{'id':'p8','name':'平台零食方案','equip_model':'m8','modelname':'AI-8门'}]}");
        PlatformSchemeActivity screen = follow(plans, PlatformSchemeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("u1", sent("pmsCommodityPlanAction/selectCommPlan").getString("agent_id"));
        assertEquals("设备型号：AI-8门", rowText(list, 1, R.id.programme_content));

        // With no row chosen, the screen only toasts and sends nothing, which count proves.
        click(screen, R.id.btn_scheme);
        assertEquals("还没有选择方案", toast());
        assertEquals(0, count("pmsCommodityPlanAction/addCommPlan"));

        answer("pmsCommodityPlanAction/addCommPlan", "{'retCode':0,'retMessage':'添加成功'}");
        // Tapping the second row chooses p8 alone, so planarr holds one entry, and on success the
        // screen shows the back end's message and finishes.
        tap(row(list, 1));
        click(screen, R.id.btn_scheme);
        JSONArray chosen = sent("pmsCommodityPlanAction/addCommPlan").getJSONArray("planarr");
        assertEquals(1, chosen.length());
        assertEquals("p8", chosen.getJSONObject(0).getString("plan_id"));
        assertEquals("添加成功", toast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void platformPlanShowsItsDetails() throws Exception {
        answer("pmsCommodityPlanAction/selectCommPlan", "{'retCode':0,'planlist':[{'id':'p7','name':'平台标准方案','equip_model':'m8','modelname':'AI-8门'}]}");
        PlatformSchemeActivity platform = open(intent(PlatformSchemeActivity.class));
        tap(row(platform.findViewById(R.id.recyclerView), 0).findViewById(R.id.programme_update));
        answer(DETAIL, PLAN_DETAIL);
        SchemeDetailsActivity details = follow(platform, SchemeDetailsActivity.class);
        JSONObject sent = sent(DETAIL);
        assertEquals("p7", sent.getString("plan_id"));
        assertEquals(1, sent.getInt("type"));
        assertEquals("夏季饮料", text(details, R.id.details_name));
        assertEquals("冷饮为主", text(details, R.id.details_content));
        assertEquals("8", text(details, R.id.details_num2));
        RecyclerView rows = details.findViewById(R.id.details_recycle);
        assertEquals("可乐", rowText(rows, 0, R.id.goods_name2));
        assertEquals("4", rowText(rows, 1, R.id.scheme_num));
    }

    @Test
    public void planIsEditedWithAnotherGoodsAndSaved() throws Exception {
        GoodsProgrammeActivity plans = planList();
        tap(row(plans.findViewById(R.id.recyclerView), 0).findViewById(R.id.programme_update));
        answer(DETAIL, PLAN_DETAIL);
        EditSchemeActivity edit = follow(plans, EditSchemeActivity.class);
        JSONObject sent = sent(DETAIL);
        assertEquals("p-夏季饮料", sent.getString("plan_id"));
        assertEquals("c-夏季饮料", sent.getString("id"));
        assertEquals(2, sent.getInt("type"));
        assertTrue(((Switch) edit.findViewById(R.id.btn_switch)).isChecked());

        // Tapping door 2's goods opens the goods picker for the current user; picking its only row
        // and handing the result back replaces door 2's goods while door 1 keeps g1.
        answer("pmsCommodityAction/selectCommodity", "{'retCode':0,'pmsCommodityList':[{'id':'g9','commodityName':'红茶','introduce':'500ml'}]}");
        RecyclerView rows = edit.findViewById(R.id.details_recycle);
        tap(row(rows, 1).findViewById(R.id.goods_name));
        SchemeGoodsActivity goods = follow(edit, SchemeGoodsActivity.class);
        assertEquals("u1", sent("pmsCommodityAction/selectCommodity").getString("userId"));
        tap(row(goods.findViewById(R.id.keep_recy), 0));
        result(edit, goods);
        assertEquals("红茶", rowText(rows, 1, R.id.goods_name));

        answer("pmsCommodityPlanAction/updateAgentCommPlan", "{'retCode':0,'retMessage':'修改成功'}");
        // Toggling the switch turns flag into "0", while equip_model and door_number are sent as
        // the plan detail gave them and detaillist keeps one entry per door in door order.
        tap(edit.findViewById(R.id.btn_switch));
        click(edit, R.id.btn_scheme);
        sent = sent("pmsCommodityPlanAction/updateAgentCommPlan");
        assertEquals("0", sent.getString("flag"));
        assertEquals("m8", sent.getString("equip_model"));
        assertEquals("2", sent.getString("door_number"));
        JSONArray doors = sent.getJSONArray("detaillist");
        assertEquals("g1", doors.getJSONObject(0).getString("commodity_id"));
        assertEquals("g9", doors.getJSONObject(1).getString("commodity_id"));
        assertEquals("修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Handing the edit screen's RESULT_OK back to the plan list makes the list request its
        // plans once more.
        int before = count(PLANS);
        result(plans, edit);
        assertEquals(before + 1, count(PLANS));
    }

    @Test
    public void planEditShowsTheBackEndsRefusal() throws Exception {
        answer(DETAIL, PLAN_DETAIL);
        answer("pmsCommodityPlanAction/updateAgentCommPlan", "{'retCode':3,'retMessage':'方案已被使用，不能修改'}");
        EditSchemeActivity edit = open(intent(EditSchemeActivity.class).putExtra("planId", "p1").putExtra("id", "c1").putExtra("flag", "0"));
        assertFalse(((Switch) edit.findViewById(R.id.btn_switch)).isChecked());
        click(edit, R.id.btn_scheme);
        assertEquals("0", sent("pmsCommodityPlanAction/updateAgentCommPlan").getString("flag"));
        assertEquals("方案已被使用，不能修改", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void goodsChoiceOpensPricingExceptForTheRestocker() throws Exception {
        answer("pmsCommodityAction/selectCommodity", "{'retCode':0,'pmsCommodityList':[{'id':'g9','commodityName':'红茶','customPrice':'3.00','isPrice':'1'}]}");
        SchemeGoodsActivity goods = open(intent(SchemeGoodsActivity.class).putExtra("indexNum", 1));
        View edit = row(goods.findViewById(R.id.keep_recy), 0).findViewById(R.id.goodsprice_edit_btn);
        assertTrue(edit.isShown());
        tap(edit);
        assertEquals("g9", started(goods, EditGoodPActivity.class).getStringExtra("Id"));

        SPUtils.putData("code", "buhuoyuan");
        SchemeGoodsActivity restocker = open(intent(SchemeGoodsActivity.class).putExtra("indexNum", 1));
        assertFalse(row(restocker.findViewById(R.id.keep_recy), 0).findViewById(R.id.goodsprice_edit_btn).isShown());
    }

}
