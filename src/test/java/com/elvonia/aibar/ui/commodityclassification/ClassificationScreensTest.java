/*
 * Drives the hotel and restaurant commodity-classification screens under Robolectric against a
 * scripted back end. Each test registers JSON answers for action paths, opens a screen, acts on
 * its views, then checks what is shown and the JSON body last sent to a path. Screens are chained
 * by opening the next one with the Intent the previous screen started, so store and classification
 * ids chosen upstream can be asserted on downstream requests. The private openers build the longer
 * chains, list to detail to relations, so several tests start from the same point.
 */
package com.elvonia.aibar.ui.commodityclassification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.CommodityScreenTest;
import com.elvonia.aibar.ui.commodityclassification_restaurant.ChooseCommodityOthActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.CommodityClassficationDetailOthActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.CommodityClassificationListOthActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.NewCommodityClassficationOthActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.RelationCommodityOthActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Commodity classifications of hotels (AIA2062, AIA3062) and restaurants (AIA1062, AIA3062). */
public class ClassificationScreensTest extends CommodityScreenTest {
    /**
     * Store list path used by the hotel screens; STORES_OTH is the restaurant counterpart.
     */
    private static final String STORES = "pmsAgentStoreAction/selectAgentStoreInfoList.action";
    private static final String STORES_OTH = "pmsAgentStoreAction/selectAgentStoreOthInfoList.action";
    private static final String LIST = "b2b2cCommodityCategory/selectCommodityCategoryInfoList.action";
    /**
     * Prefix shared by every restaurant classification action path, completed with the action name
     * at each use.
     */
    private static final String OTH = "b2b2cCommodityCategoryOth/";

    /**
     * Answers the store path with two stores, s1 then s2, and the list path with one
     * classification c1. The first store is therefore the default selection, and every list load
     * returns the same single row, which lets tests tell appending from replacing by counting
     * rows.
     */
    private void backEnd(String stores, String list) throws Exception {
        on(stores, "{\"retCode\":0,\"agentStoreList\":[{\"id\":\"s1\",\"storeName\":\"Lake Hotel\"},"
                + "{\"id\":\"s2\",\"storeName\":\"Hill Inn\"}]}");
        on(list, "{\"retCode\":0,\"bccList\":[{\"id\":\"c1\",\"name\":\"Drinks\",\"describe\":\"Cold\",\"status\":\"1\"}]}");
    }


    /**
     * Covers the default store selection, switching stores, and paging.
     */
    @Test
    public void hotelClassificationsOfTheFirstStoreThenOfTheOnePicked() throws Exception {
        backEnd(STORES, LIST);
        CommodityClassificationListActivity screen = open(CommodityClassificationListActivity.class);
        assertEquals(Arrays.asList("Lake Hotel", "Hill Inn"), rows(screen, R.id.recyclerView_store));
        assertEquals(Arrays.asList("Drinks|Cold"), rows(screen, R.id.recyclerView_commodity));
        // Before any pick, the classification query is keyed by the first store in the answer.
        assertEquals("s1", last(LIST).getString("storeIds"));

        // Tapping the second store row reloads the list with that store's id.
        clickRow(screen, R.id.recyclerView_store, 1);
        assertEquals("s2", last(LIST).getString("storeIds"));
        // Passing false loads the next page: pageNum becomes 2 and, because the back end returns
        // the same one row again, the list grows from 1 to 2 rows, so pages are appended.
        pull(screen, R.id.refresh_Layout, false);
        assertEquals(2, last(LIST).getInt("pageNum"));
        assertEquals(2, rows(screen, R.id.recyclerView_commodity).size());
    }

    @Test
    public void hotelClassificationSearchSendsTheName() throws Exception {
        backEnd(STORES, LIST);
        CommodityClassificationListActivity screen = open(CommodityClassificationListActivity.class);
        type(screen, R.id.search_et, "Dri");
        click(screen, R.id.search_btn);
        assertEquals("Dri", last(LIST).getString("name"));
        // After the search the list holds 1 row, not 2, so a search replaces the rows rather than
        // appending them.
        assertEquals(1, rows(screen, R.id.recyclerView_commodity).size());
    }

    @Test
    public void hotelClassificationLongPressUnpinsIt() throws Exception {
        backEnd(STORES, LIST);
        // The sort update answers with success so the list reload that follows can be counted.
        on("b2b2cLibCommodityCategoryAction/updateCategorySort.action", "{\"retCode\":0}");
        CommodityClassificationListActivity screen = open(CommodityClassificationListActivity.class);
        longClickRow(screen, R.id.recyclerView_commodity, 0);
        // The long press opens a PopupWindow rather than a dialog, so it is fetched from the
        // application shadow.
        PopupWindow pop = shadowOf(screen.getApplication()).getLatestPopupWindow();
        TextView top = pop.getContentView().findViewById(R.id.tv_top);
        assertEquals("取消置顶", top.getText().toString());
        // Counting loads just before the click shows that exactly one list reload follows the sort
        // update.
        int loads = sent(LIST).size();
        click(top);
        assertEquals("c1", last("b2b2cLibCommodityCategoryAction/updateCategorySort.action").getString("id"));
        assertEquals(loads + 1, sent(LIST).size());
    }

    @Test
    public void hotelClassificationOpensItsRelatedCommodities() throws Exception {
        backEnd(STORES, LIST);
        // The related commodity has status 0, which the row shows as not shelved.
        on("b2b2cCommodityCategory/selectCommodityRelaInfoList.action", "{\"retCode\":0,\"bccrList\":[{\"commodityName\":\"Cola\","
                + "\"introduce\":\"Can\",\"salePrice\":\"3\",\"status\":\"0\"}]}");
        CommodityClassificationListActivity list = open(CommodityClassificationListActivity.class);
        clickRow(list, R.id.recyclerView_commodity, 0);
        Intent intent = started(list);
        assertEquals("c1", intent.getStringExtra("classificationId"));
        RelationCommodityActivity screen = open(RelationCommodityActivity.class, intent);
        // A row joins name, introduction, the price prefixed with ￥, and a status label.
        assertEquals(Arrays.asList("Cola|Can|￥3|未上架"), rows(screen, R.id.recyclerView_goods));
        JSONObject query = last("b2b2cCommodityCategory/selectCommodityRelaInfoList.action");
        assertEquals("c1", query.getString("categoryId"));
        // The store id is not taken from the intent assertion above; it comes out as the default
        // store s1.
        assertEquals("s1", query.getString("storeId"));
    }

    @Test
    public void restaurantWithoutStoresCannotAddAClassification() throws Exception {
        // A non-zero retCode makes the store load fail, so the screen has no store.
        on(STORES_OTH, "{\"retCode\":1,\"retMessage\":\"无门店\"}");
        CommodityClassificationListOthActivity screen = open(CommodityClassificationListOthActivity.class);
        click(screen, R.id.ll_new_classification);
        assertEquals("未开通相应服务", toast());
        // Without a store the new button only toasts, and no activity is started, so started gives
        // null.
        assertNull(started(screen));
    }

    /**
     * Saving checks the fields in a fixed order, name, pin choice, then position, and each click
     * reports only the first one missing.
     */
    @Test
    public void restaurantNewClassificationIsCheckedSavedAndListed() throws Exception {
        backEnd(STORES_OTH, OTH + "selectCommodityCategoryInfoList.action");
        on(OTH + "insertCommodityCategoryInfo.action", "{\"retCode\":0,\"retMessage\":\"新增成功\"}");
        CommodityClassificationListOthActivity list = open(CommodityClassificationListOthActivity.class);
        click(list, R.id.ll_new_classification);
        Intent intent = started(list);
        // The new screen receives the default store through the storeId extra.
        assertEquals("s1", intent.getStringExtra("storeId"));

        NewCommodityClassficationOthActivity screen = open(NewCommodityClassficationOthActivity.class, intent);
        click(screen, R.id.bt_save);
        assertEquals("请输入分类名称", toast());
        type(screen, R.id.tv_name, "Snacks");
        type(screen, R.id.tv_introduce, "Crisps");
        click(screen, R.id.bt_save);
        assertEquals("请选择是否置顶", toast());
        click(screen, R.id.rl_isTop);
        Dialog pin = ShadowDialog.getLatestDialog();
        ((RadioGroup) pin.findViewById(R.id.rg_hotel_type)).check(1);
        click(pin.findViewById(R.id.tv_submit));
        assertEquals("是", text(screen, R.id.tv_isTop));
        click(screen, R.id.bt_save);
        assertEquals("请输入显示位置", toast());
        type(screen, R.id.tv_position, "2");
        click(screen, R.id.bt_save);

        JSONObject saved = last(OTH + "insertCommodityCategoryInfo.action");
        assertEquals("Snacks", saved.getString("name"));
        // The pin choice is sent as status "1", and the typed position is sent as sort.
        assertEquals("1", saved.getString("status"));
        assertEquals("2", saved.getString("sort"));
        assertEquals("s1", saved.getString("storeIds"));
        assertEquals("新增成功", toast());
        assertTrue(screen.isFinishing());
        int loads = sent(OTH + "selectCommodityCategoryInfoList.action").size();
        // The list reloads only when it receives the finished screen's result; receiveResult hands
        // it over by hand, and idle runs the queued work before the count.
        shadowOf(list).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        idle();
        assertEquals(loads + 1, sent(OTH + "selectCommodityCategoryInfoList.action").size());
    }

    /**
     * Builds the restaurant list with classification c1 and opens its detail from the intent the
     * row click starts. The detail answer has status "0", shown as not pinned, and sort "3".
     */
    private CommodityClassficationDetailOthActivity openDetail() throws Exception {
        backEnd(STORES_OTH, OTH + "selectCommodityCategoryInfoList.action");
        on(OTH + "selectCommodityCategoryInfo.action", "{\"retCode\":0,\"bccList\":[{\"name\":\"Drinks\",\"describe\":\"Cold\","
                + "\"sort\":\"3\",\"status\":\"0\"}]}");
        CommodityClassificationListOthActivity list = open(CommodityClassificationListOthActivity.class);
        clickRow(list, R.id.recyclerView_commodity, 0);
        return open(CommodityClassficationDetailOthActivity.class, started(list));
    }

    @Test
    public void restaurantClassificationDetailIsShownAndUpdated() throws Exception {
        CommodityClassficationDetailOthActivity screen = openDetail();
        assertEquals("c1", last(OTH + "selectCommodityCategoryInfo.action").getString("id"));
        assertEquals("Drinks", text(screen, R.id.tv_name));
        assertEquals("3", text(screen, R.id.tv_position));
        assertEquals("否", text(screen, R.id.tv_isTop));

        on(OTH + "updateCommodityCategoryInfo.action", "{\"retCode\":0,\"retMessage\":\"修改成功\"}");
        // Clearing the introduction makes the save stop at the introduction check.
        type(screen, R.id.tv_introduce, "");
        click(screen, R.id.tv_save);
        assertEquals("请输入分类介绍", toast());
        type(screen, R.id.tv_introduce, "Iced");
        click(screen, R.id.tv_save);
        JSONObject update = last(OTH + "updateCommodityCategoryInfo.action");
        assertEquals("Iced", update.getString("describe"));
        // status stays at the loaded "0" because the pin choice was never touched.
        assertEquals("0", update.getString("status"));
        assertEquals("c1", update.getString("id"));
        // The detail screen finishes with result code 100, not RESULT_OK.
        assertEquals(100, shadowOf(screen).getResultCode());
    }

    @Test
    public void restaurantClassificationIsDeletedAfterConfirming() throws Exception {
        CommodityClassficationDetailOthActivity screen = openDetail();
        on(OTH + "deleteCommodityCategoryInfo.action", "{\"retCode\":0,\"retMessage\":\"删除成功\"}");
        click(screen, R.id.tv_delete);
        // The delete request goes out only after the dialog's positive button is pressed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("c1", last(OTH + "deleteCommodityCategoryInfo.action").getString("id"));
        assertEquals("删除成功", toast());
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the relation screen from the detail screen with two rows: r1 with status "1", and r2
     * with no status.
     */
    private RelationCommodityOthActivity openRelations() throws Exception {
        CommodityClassficationDetailOthActivity detail = openDetail();
        on(OTH + "selectCommodityRelaInfoList.action", "{\"retCode\":0,\"bccrList\":[{\"id\":\"r1\",\"commodityName\":\"Cola\","
                + "\"salePrice\":\"3\",\"status\":\"1\"},{\"id\":\"r2\",\"commodityName\":\"Tea\",\"salePrice\":\"2\"}]}");
        click(detail, R.id.rl_relation_commodity);
        return open(RelationCommodityOthActivity.class, started(detail));
    }

    @Test
    public void restaurantRelatedCommoditiesAreManagedAndRemoved() throws Exception {
        RelationCommodityOthActivity screen = openRelations();
        // Both rows show the shelved label, so a row with no status is displayed the same as
        // status "1".
        assertEquals(Arrays.asList("Cola|￥3|已上架", "Tea|￥2|已上架"), rows(screen, R.id.recyclerView_goods));
        // toolbar_end switches to edit mode and relabels itself. puse_tv with nothing ticked only
        // toasts.
        click(screen, R.id.toolbar_end);
        assertEquals("完成", text(screen, R.id.toolbar_end));
        click(screen, R.id.puse_tv);
        assertEquals("请选择商品", toast());

        on(OTH + "deleteCommodityRelaInfo.action", "{\"retCode\":0}");
        // In edit mode a row click ticks the row instead of opening it.
        clickRow(screen, R.id.recyclerView_goods, 1);
        click(screen, R.id.puse_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        JSONObject removed = last(OTH + "deleteCommodityRelaInfo.action");
        // Only the ticked r2 is sent, with isAllIds "0" because select-all was not used.
        assertEquals("[\"r2\"]", removed.getJSONArray("bccrIdList").toString());
        assertEquals("c1", removed.getString("categoryId"));
        assertEquals("0", removed.getString("isAllIds"));
    }

    @Test
    public void restaurantClassificationRelatesMoreCommodities() throws Exception {
        RelationCommodityOthActivity relations = openRelations();
        // The unrelated-commodity answer holds one commodity, g7, and the insert answers with
        // success.
        on(OTH + "selectCommodityRelaNoInfoList.action", "{\"retCode\":0,\"bcList\":[{\"id\":\"g7\",\"commodityName\":\"Juice\"}]}");
        on(OTH + "insertCommodityCategoryRela.action", "{\"retCode\":0}");
        click(relations, R.id.rl_relation_more);
        ChooseCommodityOthActivity screen = open(ChooseCommodityOthActivity.class, started(relations));
        assertEquals("c1", last(OTH + "selectCommodityRelaNoInfoList.action").getString("categoryId"));
        click(screen, R.id.puse_tv);
        assertEquals("请选择商品", toast());
        // Select-all ticks every loaded row, so the insert carries g7 and isAllIds "1".
        click(screen, R.id.rl_allcheck);
        click(screen, R.id.puse_tv);
        JSONObject related = last(OTH + "insertCommodityCategoryRela.action");
        assertEquals("[\"g7\"]", related.getJSONArray("commodityIds").toString());
        assertEquals("1", related.getString("isAllIds"));
        assertEquals("s1", related.getString("storeId"));
        // The choose screen ends with RESULT_OK, unlike the detail screen's 100.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void restaurantSelectAllIsDroppedWhenTheListReloads() throws Exception {
        RelationCommodityOthActivity relations = openRelations();
        on(OTH + "deleteCommodityRelaInfo.action", "{\"retCode\":0}");
        click(relations, R.id.toolbar_end);
        click(relations, R.id.rl_allcheck);
        // Passing true reloads from the first page. The reload drops select-all, so the single row
        // ticked afterwards is sent with isAllIds "0".
        pull(relations, R.id.refresh_Layout, true);
        clickRow(relations, R.id.recyclerView_goods, 1);
        click(relations, R.id.puse_tv);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("0", last(OTH + "deleteCommodityRelaInfo.action").getString("isAllIds"));

        on(OTH + "selectCommodityRelaNoInfoList.action", "{\"retCode\":0,\"bcList\":[{\"id\":\"g7\"},{\"id\":\"g8\"}]}");
        on(OTH + "insertCommodityCategoryRela.action", "{\"retCode\":0}");
        click(relations, R.id.rl_relation_more);
        ChooseCommodityOthActivity screen = open(ChooseCommodityOthActivity.class, started(relations));
        click(screen, R.id.rl_allcheck);
        pull(screen, R.id.refresh_Layout, true);
        clickRow(screen, R.id.recyclerView_goods, 1);
        click(screen, R.id.puse_tv);
        JSONObject related = last(OTH + "insertCommodityCategoryRela.action");
        // Only g8, the second row, is ticked after the refresh, so only it is sent and isAllIds is
        // "0".
        assertEquals("[\"g8\"]", related.getJSONArray("commodityIds").toString());
        assertEquals("0", related.getString("isAllIds"));
    }
}
