/*
 * Drives the stock screens against canned answers from the store-list and goods endpoints: my
 * stock's store and goods lists with paging and search, the goods detail and its delete, check-out
 * with its guards, and the choice of the lower level who receives the goods. stockBackEnd sets up
 * one store and one good whose stock each test picks. Screens are opened with the "caozuoType"
 * extra they are started with: 2 for my stock and 0 for check-out. Assertions read the last
 * request body sent to an endpoint and the rows, toasts and dialogs the screen shows.
 */
package com.elvonia.aibar.ui.commoditysotck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.CommodityScreenTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My stock, check-out, lower levels and goods detail (menu codes AIA105, AIA1051..AIA1053). */
public class StockScreensTest extends CommodityScreenTest {
    private static final String STORES = "pmsAgentStoreAction/selectStoreList.action";
    private static final String GOODS = "pmsPersonageCommodityAction/queryPerComm.action";

    /**
     * One store s1 and one good g1 with freezeNum 1; the stock text is passed in so a test can
     * give "0" to reach the out-of-stock check.
     */
    private void stockBackEnd(String stock) throws Exception {
        on(STORES, "{\"retCode\":0,\"list\":[{\"id\":\"s1\",\"storeName\":\"Lake Hotel\"}]}");
        on(GOODS, "{\"retCode\":0,\"pmsEquipmentList\":[{\"id\":\"g1\",\"commodityName\":\"Cola\","
                + "\"customPrice\":\"3.5\",\"stock\":\"" + stock + "\",\"freezeNum\":\"1\",\"details\":[]}]}");
    }

    @Test
    public void myStockListsStoresAndTheirGoods() throws Exception {
        stockBackEnd("12");
        MyStockActivity screen = open(MyStockActivity.class, new Intent().putExtra("caozuoType", 2));
        // The store list leads with a total-stock row ahead of the stores from the answer, so the
        // store from the back end sits at index 1.
        assertEquals(Arrays.asList("总商品库存", "Lake Hotel"), rows(screen, R.id.recyclerView_store));
        assertEquals(Arrays.asList("Cola|￥3.5|库存:12件|冻结:1件"), rows(screen, R.id.recyclerView_goods));
        assertEquals("u1", last(GOODS).getString("userId"));

        // Pulling up loads page 2, and the same one-good answer is appended to give two rows;
        // pulling down asks for page 1 again and replaces the list with its one row.
        pull(screen, R.id.refresh_Layout, false);
        assertEquals(2, last(GOODS).getInt("pageNum"));
        assertEquals(2, rows(screen, R.id.recyclerView_goods).size());
        pull(screen, R.id.refresh_Layout, true);
        assertEquals(1, last(GOODS).getInt("pageNum"));
        assertEquals(1, rows(screen, R.id.recyclerView_goods).size());
    }

    @Test
    public void myStockSearchesByNameInThePickedStore() throws Exception {
        stockBackEnd("12");
        MyStockActivity screen = open(MyStockActivity.class, new Intent().putExtra("caozuoType", 2));
        // Row 1 is Lake Hotel, since row 0 is the total-stock row; picking it makes storeId "s1"
        // part of the search below.
        clickRow(screen, R.id.recyclerView_store, 1);
        type(screen, R.id.search_et, "Co");
        click(screen, R.id.search_btn);
        JSONObject query = last(GOODS);
        assertEquals("Co", query.getString("commodityName"));
        assertEquals("s1", query.getString("storeId"));
        // A search starts again from page 1.
        assertEquals(1, query.getInt("pageNum"));
        assertEquals(1, rows(screen, R.id.recyclerView_goods).size());
    }

    @Test
    public void myStockOpensTheGoodsDetailWhichDeletesIt() throws Exception {
        stockBackEnd("12");
        on("pmsPersonageCommodityAction/deleteCommodity.action", "{\"retCode\":0,\"retMessage\":\"删除成功\"}");
        MyStockActivity stock = open(MyStockActivity.class, new Intent().putExtra("caozuoType", 2));
        clickRow(stock, R.id.recyclerView_goods, 0);
        Intent detail = started(stock);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());

        GoodsDetailActivity screen = open(GoodsDetailActivity.class, detail);
        click(screen, R.id.bt_delete);
        // Deleting asks for confirmation first, so the delete request is only checked after the
        // dialog's positive button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("g1", last("pmsPersonageCommodityAction/deleteCommodity.action").getString("commodityId"));
        assertEquals("删除成功", toast());
        assertTrue(screen.isFinishing());
        assertEquals(100, org.robolectric.Shadows.shadowOf(screen).getResultCode());
    }

    @Test
    public void checkOutWithNothingChosenAsksForGoods() throws Exception {
        stockBackEnd("12");
        CheckOutActivity screen = open(CheckOutActivity.class, new Intent().putExtra("caozuoType", 0));
        // Tapping check-out before any good is chosen only shows a toast.
        click(screen, R.id.puse_tv);
        assertEquals("请选择商品", toast());
    }

    @Test
    public void checkOutWithNoStoresShowsTheEmptyView() throws Exception {
        on(STORES, "{\"retCode\":0,\"list\":[]}");
        CheckOutActivity screen = open(CheckOutActivity.class, new Intent().putExtra("caozuoType", 0));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void checkOutRefusesGoodsOutOfStock() throws Exception {
        stockBackEnd("0");
        CheckOutActivity screen = open(CheckOutActivity.class, new Intent().putExtra("caozuoType", 0));
        clickRow(screen, R.id.recyclerView_goods, 0);
        click(screen, R.id.puse_tv);
        assertEquals("商品库存不足,无法出库", toast());
    }

    @Test
    public void checkOutSendsTheChosenGoodsToTheLowerLevelWhoReceivesThem() throws Exception {
        stockBackEnd("12");
        CheckOutActivity screen = open(CheckOutActivity.class, new Intent().putExtra("caozuoType", 0));
        assertEquals("1", last(GOODS).getString("operateType"));
        clickRow(screen, R.id.recyclerView_goods, 0);
        // Choosing one good puts the count of chosen goods into the check-out button's label.
        assertEquals("出库(1)", ((android.widget.TextView) screen.findViewById(R.id.puse_tv)).getText().toString());
        click(screen, R.id.puse_tv);
        // The check-out tap opens a popup listing the chosen goods; its bt_outstock button starts
        // the lower-level chooser with the source store id.
        PopupWindow pop = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.bt_outstock));
        Intent choose = started(screen);
        assertEquals(ChooseLowerlevelActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("s1", choose.getStringExtra("storeId"));

        on("pmsAgentAction/selectMerchant.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"a2\",\"agentName\":\"Li\"}]}");
        on(STORES, "{\"retCode\":0,\"list\":[{\"id\":\"s9\",\"storeName\":\"Hill Inn\",\"leaderName\":\"Zhao\",\"mobilePhone\":\"139\"}]}");
        on("pmsCommodityAction/outOfWarehouse.action", "{\"retCode\":0,\"retMessage\":\"出库成功\"}");
        ChooseLowerlevelActivity lower = open(ChooseLowerlevelActivity.class, choose);
        assertEquals(Arrays.asList("Li"), rows(lower, R.id.recyclerView_lowerlevel));
        // The stores request carries agentId a2, the one lower level in the answer, before any row
        // is tapped.
        assertEquals("a2", last(STORES).getString("agentId"));
        clickRow(lower, R.id.recyclerView_stores, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // The out-of-warehouse request joins both screens: storeId and acceptId come from the
        // chosen store and lower level, fromstoreId comes from the check-out screen, and num lists
        // the chosen goods.
        JSONObject out = last("pmsCommodityAction/outOfWarehouse.action");
        assertEquals("s9", out.getString("storeId"));
        assertEquals("a2", out.getString("acceptId"));
        assertEquals("s1", out.getString("fromstoreId"));
        assertEquals("g1", out.getJSONArray("num").getJSONObject(0).getString("id"));
        assertEquals("出库成功", toast());
        assertTrue(lower.isFinishing());
    }

    @Test
    public void checkOutCountClearedThenRaisedByPlus() throws Exception {
        stockBackEnd("12");
        CheckOutActivity screen = open(CheckOutActivity.class, new Intent().putExtra("caozuoType", 0));
        clickRow(screen, R.id.recyclerView_goods, 0);
        click(screen, R.id.puse_tv);
        View pop = org.robolectric.Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        View row = row((android.support.v7.widget.RecyclerView) pop.findViewById(R.id.recyclerView_goods_list), 0);
        ((android.widget.TextView) row.findViewById(R.id.pop_item_num)).setText("");
        click(row.findViewById(R.id.item_add_rel));
        assertEquals("1", text(row, R.id.pop_item_num));
    }

    @Test
    public void lowerLevelsWithNoneShowTheEmptyPage() throws Exception {
        // With a non-zero retCode and an empty list extra, the chooser shows its empty page and
        // hides the info section.
        on("pmsAgentAction/selectMerchant.action", "{\"retCode\":1}");
        ChooseLowerlevelActivity lower = open(ChooseLowerlevelActivity.class,
                new Intent().putExtra("storeId", "s1").putExtra("list", new ArrayList<>()));
        assertEquals(View.VISIBLE, lower.findViewById(R.id.empty_page).getVisibility());
        assertEquals(View.GONE, lower.findViewById(R.id.ll_info).getVisibility());
    }
}
