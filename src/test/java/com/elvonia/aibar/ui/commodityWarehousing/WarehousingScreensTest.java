/*
 * Checks the commodity warehousing screen and the in/out record screen against replies registered
 * per action with on. last(action) gives the JSON body last sent to an action, and rows gives each
 * list row's texts joined by |. Each test registers its replies before opening the screen, so they
 * are in place for the requests made at start-up. Warehousing loads the agent's stores, then the
 * commodities of the store found, and puts checked commodities in through a popup. The records
 * screen pages, searches and filters its list.
 */
package com.elvonia.aibar.ui.commodityWarehousing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.CommodityScreenTest;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Putting commodities into a store (AIA2066, AIA3066) and the in/out records (AIA2067, AIA3067). */
public class WarehousingScreensTest extends CommodityScreenTest {
    private static final String LIB = "b2b2cLibCommodityCategoryAction/";
    private static final String RECORDS = LIB + "selectCommRecord.action";

    private CommodityWarehousingActivity openWarehousing() throws Exception {
        // One store, s1, and one commodity spec, c1/p1, with stock 4.
        on("pmsAgentStoreAction/selectAgentStoreInfoList.action", "{\"retCode\":0,\"agentStoreList\":[{\"id\":\"s1\","
                + "\"storeName\":\"Lake Hotel\"}]}");
        on(LIB + "selectCommSpecByStoreId.action", "{\"retCode\":0,\"selectCommSpecInfo\":[{\"id\":\"c1\",\"specid\":\"p1\","
                + "\"commodityName\":\"Cola\",\"specName\":\"Can\",\"stock\":\"4\"}]}");
        return open(CommodityWarehousingActivity.class);
    }

    @Test
    public void warehousingListsTheStoreCommodities() throws Exception {
        CommodityWarehousingActivity screen = openWarehousing();
        // A row joins commodityName and specName, followed by the stock shown as 库存:4件.
        assertEquals(Arrays.asList("Cola|Can|库存:4件"), rows(screen, R.id.recyclerView_goods));
        // The spec request names the store taken from the store list.
        assertEquals("s1", last(LIB + "selectCommSpecByStoreId.action").getString("storeIds"));
        // Pulling up (false) asks for page 2; the same one-row reply is appended, making two rows.
        pull(screen, R.id.refresh_Layout, false);
        assertEquals(2, last(LIB + "selectCommSpecByStoreId.action").getInt("pageNum"));
        assertEquals(2, rows(screen, R.id.recyclerView_goods).size());
    }

    @Test
    public void warehousingWithNoStoresShowsTheEmptyView() throws Exception {
        on("pmsAgentStoreAction/selectAgentStoreInfoList.action", "{\"retCode\":0,\"agentStoreList\":[]}");
        CommodityWarehousingActivity screen = open(CommodityWarehousingActivity.class);
        // With no stores, the empty layout is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void warehousingPutsTheChosenCommoditiesIn() throws Exception {
        CommodityWarehousingActivity screen = openWarehousing();
        on(LIB + "saveCommSpecNum.action", "{\"retCode\":0}");
        // Nothing is checked yet, so the put-in button only warns.
        click(screen, R.id.puse_tv);
        assertEquals("请选择商品", toast());
        clickRow(screen, R.id.recyclerView_goods, 0);
        // Checking a row raises the count on the button to 1.
        assertEquals("入库(1)", ((TextView) screen.findViewById(R.id.puse_tv)).getText().toString());
        click(screen, R.id.puse_tv);
        PopupWindow pop = shadowOf(screen.getApplication()).getLatestPopupWindow();
        // bt_outstock in the popup sends the checked specs.
        click(pop.getContentView().findViewById(R.id.bt_outstock));
        JSONObject in = last(LIB + "saveCommSpecNum.action");
        assertEquals("s1", in.getString("storeId"));
        JSONObject spec = in.getJSONArray("specInfo").getJSONObject(0);
        assertEquals("c1", spec.getString("commodityId"));
        assertEquals("p1", spec.getString("specId"));
        assertEquals(1, spec.getInt("checkednum"));
        assertEquals("入库成功", toast());
        // After a successful put-in, the count goes back to 0.
        assertEquals("入库(0)", ((TextView) screen.findViewById(R.id.puse_tv)).getText().toString());
    }

    @Test
    public void warehousingCountStaysAtLeastOneAsSent() throws Exception {
        CommodityWarehousingActivity screen = openWarehousing();
        on(LIB + "saveCommSpecNum.action", "{\"retCode\":0}");
        clickRow(screen, R.id.recyclerView_goods, 0);
        click(screen, R.id.puse_tv);
        android.view.View pop = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        android.view.View row = row((android.support.v7.widget.RecyclerView) pop.findViewById(R.id.recyclerView_goods_list), 0);
        ((TextView) row.findViewById(R.id.pop_item_num)).setText("");
        click(row.findViewById(R.id.item_add_rel));
        click(row.findViewById(R.id.item_del_rel));
        assertEquals("1", text(row, R.id.pop_item_num));
        click(pop.findViewById(R.id.bt_outstock));
        assertEquals("1", last(LIB + "saveCommSpecNum.action").getJSONArray("specInfo").getJSONObject(0).getString("commNum"));
    }

    private InOutWarehouseActivity openRecords() throws Exception {
        // One record with skuType 商品入库 and skuNum 3, plus two sku types keyed 1 and 2.
        on(RECORDS, "{\"retCode\":0,\"selectCommRecordList\":[{\"createTime\":\"2024-05-01\",\"commodityName\":\"Cola\","
                + "\"skuType\":\"商品入库\",\"fromUser\":\"Wang\",\"fromType\":\"代理\",\"skuNum\":\"3\",\"storeName\":\"Lake Hotel\"}]}");
        on("pmsDictionaryAction/selectSkutype.action", "{\"retCode\":0,\"skuTypeList\":[{\"key\":\"1\",\"value\":\"商品入库\"},"
                + "{\"key\":\"2\",\"value\":\"商品出库\"}]}");
        return open(InOutWarehouseActivity.class);
    }

    @Test
    public void recordsAreListedAndPaged() throws Exception {
        InOutWarehouseActivity screen = openRecords();
        // An incoming record shows its count as +3件, after the source type, the source and the
        // store name.
        assertEquals(Arrays.asList("2024-05-01|商品入库|Cola|来源类型|代理|来源|Wang|Lake Hotel|+3件"), rows(screen, R.id.recyclerView));
        pull(screen, R.id.refresh_Layout, false);
        assertEquals(2, last(RECORDS).getInt("pageNum"));
        assertEquals(2, rows(screen, R.id.recyclerView).size());
    }

    @Test
    public void recordsAreSearchedByCommodity() throws Exception {
        InOutWarehouseActivity screen = openRecords();
        type(screen, R.id.search_et, "Cola");
        click(screen, R.id.search_btn);
        assertEquals("Cola", last(RECORDS).getString("commodityName"));
        // A search starts over at page 1.
        assertEquals(1, last(RECORDS).getInt("pageNum"));
    }

    @Test
    public void recordsAreFilteredByStoreAndType() throws Exception {
        InOutWarehouseActivity screen = openRecords();
        click(screen, R.id.toolbar_end);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.et_store_name)).setText("Lake");
        Spinner type = filter.findViewById(R.id.sp_type);
        // Position 1 is 商品出库, key "2".
        type.setSelection(1);
        // Lets the selection settle before the search is clicked.
        idle();
        click(filter.findViewById(R.id.tv_search));
        JSONObject query = last(RECORDS);
        assertEquals("Lake", query.getString("storeName"));
        // The filter sends the typed store name and the chosen type's key.
        assertEquals("2", query.getString("skuType"));
    }
}
