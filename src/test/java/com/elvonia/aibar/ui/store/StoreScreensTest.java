/*
 * Exercises the store-management screens on Robolectric through ScreenHarness. Each test registers
 * a server reply for a named request with answer, opens or follows a screen, works its views, and
 * then checks the request body read back with sent, the last toast, or the screen's result. In
 * every test the reply is registered before the step that sends its request. A screen started by
 * another is taken up with follow, and one that hands data back is returned with returnTo.
 * openList and openDetail chain these steps so the detail tests begin from store s1 with its
 * detail and type list loaded.
 */
package com.elvonia.aibar.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Store management (home menu AIA501): the store list, adding a store, a store's detail with its
 * name, address, type, shop owner and replenishers, and deleting it.
 */
public class StoreScreensTest extends ScreenHarness {

    /**
     * One-page store list holding store s1. Its id is what the detail, delete and owner tests
     * expect to see sent.
     */
    private static final String STORES = "{'retCode':0,'list':[{'id':'s1','storeName':'海景酒店','address':'滨海路1号','key':'2','leaderName':'王店长'}]}";
    /**
     * Detail reply for s1. isRestaurant '0' and isExpress '2' decide the two status texts
     * detailShowsTheStoreAndDeletesIt checks, and latitude and longitude are the coordinates the
     * address test expects to be resent.
     */
    private static final String DETAIL = "{'retCode':0,'pmsAgentStore':{'storeName':'海景酒店','address':'滨海路1号','storeCode':'NO.1',"
            + "'leaderName':'王店长','agentId':'o1','latitude':'22.5','longitude':'114.1','isRestaurant':'0','isExpress':'2'}}";
    /**
     * Two store types keyed '1' and '2' for the type picker. The key sent on update must match one
     * of these.
     */
    private static final String TYPES = "{'retCode':0,'hotelType':[{'key':'1','value':'商务酒店'},{'key':'2','value':'度假酒店'}]}";

    /**
     * Registers the list reply first, because the list screen sends selectStoreList as it opens;
     * the page-number checks below read that first request.
     */
    private StoreManagementListActivity openList() {
        answer("selectStoreList", STORES);
        return open(intent(StoreManagementListActivity.class));
    }

    /**
     * Both detail replies are registered before the row click, since the detail screen asks for
     * the store and the type list while it starts. storeTypeRowWaitsForTheTypeList leaves them out
     * on purpose.
     */
    private NewStoreActivity openDetail() {
        StoreManagementListActivity list = openList();
        answer("selectStoreDetail", DETAIL);
        answer("selectHotelTypeOnStore", TYPES);
        // Only the first row is clicked, which is store s1 from STORES; the detail request then
        // carries id s1.
        RecyclerView rows = list.findViewById(R.id.recyclerView_store);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        return follow(list);
    }

    /** The caption a row shows before its value. */
    private static String caption(Activity screen, int row) {
        // Expects the row to be a ViewGroup whose first child is the caption TextView. Any other
        // layout fails here with a ClassCastException rather than an assertion.
        return ((TextView) ((ViewGroup) screen.findViewById(row)).getChildAt(0)).getText().toString();
    }

    @Test
    public void listShowsTheStoresAndPagesOnPull() throws Exception {
        StoreManagementListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_store);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("海景酒店", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The first load asks for page 1. Later loads are told apart only by the pageNum of the
        // most recent request.
        assertEquals(1, sent("selectStoreList").getInt("pageNum"));

        // A pull-up requests page 2 and appends its one row to the one already shown, so the count
        // goes from 1 to 2.
        answer("selectStoreList", "{'retCode':0,'list':[{'id':'s2','storeName':'山景酒店'}]}");
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("selectStoreList").getInt("pageNum"));
        assertEquals(2, rows.getAdapter().getItemCount());

        // A pull-down goes back to page 1 and replaces the rows, so the count falls back to 1
        // rather than growing to 3.
        answer("selectStoreList", STORES);
        pullDown(list.findViewById(R.id.refresh_Layout));
        assertEquals(1, sent("selectStoreList").getInt("pageNum"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheServerMessage() {
        // A non-zero retCode such as 2 has its retMessage shown as a toast, and the empty-state
        // layout kkry_layout is made visible.
        answer("selectStoreList", "{'retCode':2,'retMessage':'暂无门店'}");
        StoreManagementListActivity list = open(intent(StoreManagementListActivity.class));
        assertEquals("暂无门店", toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void addingAStoreNeedsANameAndAnAddressWithAFix() throws Exception {
        StoreManagementListActivity list = openList();
        // A new store still loads the type list on opening, so its reply is needed although no
        // detail is fetched.
        answer("selectHotelTypeOnStore", TYPES);
        click(list, R.id.add_btn);
        NewStoreActivity store = follow(list);
        assertEquals("新增门店", text(store, R.id.toolbar_title));

        // Saving before an address is set is refused with a toast, and no saveStore request
        // leaves.
        click(store, R.id.tv_save);
        assertEquals("请选择门店地址", toast());
        assertNull(sent("saveStore"));

        click(store, R.id.rl_store_name);
        StoreNameActivity name = follow(store);
        // The name screen rejects an empty name on its own before returning anything to the store
        // screen.
        click(name, R.id.bt_save);
        assertEquals("请输入门店名称", toast());
        type(name, R.id.et_store_name, "新店");
        click(name, R.id.bt_save);
        returnTo(store, name);
        // The typed name is shown on the store screen only after returnTo hands the name screen's
        // result back.
        assertEquals("新店", text(store, R.id.tv_hotel_name));

        click(store, R.id.rl_store_address);
        StoreAddressActivity address = follow(store);
        click(address, R.id.bt_save);
        // The address screen likewise rejects an empty address before it looks for a location.
        assertEquals("请输入门店地址", toast());
        type(address, R.id.et_store_address, "滨海路2号");
        click(address, R.id.bt_save);
        // With no location setting no fix arrives, so the address has no coordinates and the store
        // is not saved (StoreLocationTest saves one at a location).
        assertEquals("请选择门店地址", toast());
        assertNull(sent("saveStore"));
    }

    @Test
    public void detailShowsTheStoreAndDeletesIt() throws Exception {
        NewStoreActivity store = openDetail();
        // The title tells the detail mode apart from the add mode checked in
        // addingAStoreNeedsANameAndAnAddressWithAFix.
        assertEquals("门店详情", text(store, R.id.toolbar_title));
        assertEquals("s1", sent("selectStoreDetail").getString("id"));
        assertEquals("海景酒店", text(store, R.id.tv_hotel_name));
        // With isExpress '2' in DETAIL the express row shows this text; with isRestaurant '0' the
        // restaurant row shows the text checked next.
        assertEquals("合作快送", text(store, R.id.tv_hotel_send));
        assertEquals("未开通", text(store, R.id.tv_hotel_restaurant));
        assertEquals("酒店餐厅", caption(store, R.id.rl_hotel_restaurant));
        assertEquals("门店编号", caption(store, R.id.rl_store_number));

        // The click only opens a confirmation, so the delete reply can still be registered before
        // confirm sends the request.
        click(store, R.id.tv_delete);
        answer("deleteStoreInfo", "{'retCode':0}");
        confirm();
        assertEquals("s1", sent("deleteStoreInfo").getString("storeId"));
        assertEquals("删除成功", toast());
        // After a successful delete the detail screen closes itself.
        assertTrue(store.isFinishing());
    }

    @Test
    public void shopOwnerCannotDeleteAStore() {
        // The stored code is switched to the value this test uses for a shop owner before the
        // detail opens, since the screen reads it while starting.
        SPUtils.putData("code", "dianzhang");
        NewStoreActivity store = openDetail();
        assertEquals(View.GONE, store.findViewById(R.id.tv_delete).getVisibility());
        // For this role the owner row is disabled as well as the delete button being hidden.
        assertTrue(!store.findViewById(R.id.rl_shopowner).isEnabled());
    }

    @Test
    public void renamingAStoreSavesItAtOnce() throws Exception {
        NewStoreActivity store = openDetail();
        click(store, R.id.rl_store_name);
        StoreNameActivity name = follow(store);
        // On an existing store the name screen is prefilled from the loaded detail.
        assertEquals("海景酒店", text(name, R.id.et_store_name));
        type(name, R.id.et_store_name, "海景大酒店");
        answer("updateStore", "{'retCode':0}");
        // Unlike a new store, saving here sends updateStore from the name screen itself with id
        // s1, and the screen closes only after the reply.
        click(name, R.id.bt_save);
        JSONObject update = sent("updateStore");
        assertEquals("s1", update.getString("id"));
        assertEquals("海景大酒店", update.getString("storeName"));
        assertTrue(name.isFinishing());
    }

    @Test
    public void movingAStoreSavesTheAddressAndReturnsIt() throws Exception {
        NewStoreActivity store = openDetail();
        click(store, R.id.rl_store_address);
        StoreAddressActivity address = follow(store);
        assertEquals("滨海路1号", text(address, R.id.et_store_address));
        type(address, R.id.et_store_address, "滨海路9号");
        // The first save fails with retCode 5; its retMessage is toasted and the screen stays
        // open, so the same screen can save again.
        answer("updateStore", "{'retCode':5,'retMessage':'地址无效'}");
        click(address, R.id.bt_save);
        assertEquals("地址无效", toast());
        answer("updateStore", "{'retCode':0}");
        click(address, R.id.bt_save);
        JSONObject update = sent("updateStore");
        assertEquals("滨海路9号", update.getString("address"));
        // The address is saved with the longitude 114.1 loaded in DETAIL, because editing the text
        // does not change the coordinates; the delta of 0 demands an exact match.
        assertEquals(114.1, update.getDouble("longitude"), 0);
        returnTo(store, address);
        assertEquals("滨海路9号", text(store, R.id.tv_hotel_address));
    }

    @Test
    public void choosingAStoreTypeSavesIt() throws Exception {
        NewStoreActivity store = openDetail();
        click(store, R.id.rl_hotel_type);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Submitting with no type checked is refused with a toast and sends nothing.
        picker.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择酒店(商户类型)", toast());
        ((android.widget.RadioGroup) picker.findViewById(R.id.rg_hotel_type)).check(1);
        answer("updateStore", "{'retCode':0}");
        // After a successful update the detail reloads itself, so fresh detail and type replies
        // are registered beforehand.
        answer("selectStoreDetail", DETAIL);
        answer("selectHotelTypeOnStore", TYPES);
        picker.findViewById(R.id.tv_submit).performClick();
        // Lets the work queued by the submit run before the requests are counted.
        idle();
        assertEquals("1", sent("updateStore").getString("merchantType"));
        // Two detail requests are expected: one from opening and one from the reload after the
        // type update.
        assertEquals(2, count("selectStoreDetail"));
    }

    @Test
    public void storeTypeRowWaitsForTheTypeList() {
        StoreManagementListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_store);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // No detail or type replies are registered in this test.
        NewStoreActivity store = follow(list); // the detail does not load, so no type list comes
        click(store, R.id.rl_hotel_type);
        // Clicking the type row before any type list has arrived must neither open the picker in a
        // way that closes the screen nor finish the screen.
        assertTrue(!store.isFinishing());
    }

    @Test
    public void newStoreTakesAShopOwnerFromTheList() throws Exception {
        StoreManagementListActivity list = openList();
        answer("selectHotelTypeOnStore", TYPES);
        click(list, R.id.add_btn);
        NewStoreActivity store = follow(list);
        answer("selectShopownerList", "{'retCode':0,'list':[{'id':'o1','leaderName':'王店长','mobilePhone':'139'}]}");
        click(store, R.id.rl_shopowner);
        RelationShopownerListActivity owners = follow(store);
        // Submitting the owner list with nothing selected is refused with a toast.
        click(owners, R.id.tv_submit);
        assertEquals("请选择店长", toast());

        answer("selectShopownerList", "{'retCode':0,'list':[{'id':'o2','leaderName':'李店长','mobilePhone':'138'}]}");
        type(owners, R.id.search_et, "李");
        click(owners, R.id.search_btn);
        // The search sends the typed text as leaderName, and the list is replaced by the one-row
        // reply registered just before.
        assertEquals("李", sent("selectShopownerList").getString("leaderName"));
        RecyclerView rows = owners.findViewById(R.id.recyclerView_shopowner);
        assertEquals(1, rows.getAdapter().getItemCount());
        // tap is used for rows and click for views looked up on a screen by id.
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        click(owners, R.id.tv_submit);
        returnTo(store, owners);
        assertEquals("李店长", text(store, R.id.tv_shopowner));
        // For a store that does not exist yet the chosen owner only comes back to the form; no
        // updateStore is sent.
        assertNull(sent("updateStore"));
    }

    @Test
    public void storeOwnerIsReplacedFromTheOwnerScreen() throws Exception {
        NewStoreActivity store = openDetail();
        answer("selectStoreOwner", "{'retCode':0,'list':[{'id':'o1','leaderName':'王店长','mobilePhone':'139'}]}");
        click(store, R.id.rl_shopowner);
        ShopownerActivity owner = follow(store);
        assertEquals("s1", sent("selectStoreOwner").getString("storeId"));
        RecyclerView rows = owner.findViewById(R.id.recyclerView);
        assertEquals("王店长", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The owner screen sets result code 100 with the current owner's id o1 as soon as the
        // owner list loads, before any tap. The store screen therefore gets the owner back even if
        // the user leaves without changing it.
        assertEquals(100, shadowOf(owner).getResultCode());
        assertEquals("o1", shadowOf(owner).getResultIntent().getStringExtra("relationShopownerId"));

        answer("selectShopownerList", "{'retCode':0,'list':[{'id':'o2','leaderName':'李店长','mobilePhone':'138'}]}");
        // Tapping the current owner opens the relation list for a replacement.
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        RelationShopownerListActivity owners = follow(owner);
        // The relation list is asked for with the current owner's id o1.
        assertEquals("o1", sent("selectShopownerList").getString("id"));
        RecyclerView choices = owners.findViewById(R.id.recyclerView_shopowner);
        tap(choices.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        answer("updateStore", "{'retCode':0}");
        // Submitting here sends updateStore directly with the store id and the new ownerId o2,
        // then closes the relation list.
        click(owners, R.id.tv_submit);
        JSONObject update = sent("updateStore");
        assertEquals("s1", update.getString("id"));
        assertEquals("o2", update.getString("ownerId"));
        assertTrue(owners.isFinishing());
    }

    @Test
    public void anUncheckedOwnerIsNotSubmitted() throws Exception {
        answer("selectShopownerList", "{'retCode':0,'list':[{'id':'o2','leaderName':'李店长','mobilePhone':'138'}]}");
        RelationShopownerListActivity owners = open(intent(RelationShopownerListActivity.class).putExtra("storeId", "s1"));
        RecyclerView rows = owners.findViewById(R.id.recyclerView_shopowner);
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        // A second tap on the same row clears the selection, so submit sees no owner.
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        click(owners, R.id.tv_submit);
        assertEquals("请选择店长", toast());
        assertNull(sent("updateStore"));
    }

    @Test
    public void replenishersAreUnboundAndBound() throws Exception {
        NewStoreActivity store = openDetail();
        answer("selectStoreReplenisher", "{'retCode':0,'list':[{'id':'r1','leaderName':'张补货','mobilePhone':'137'}]}");
        click(store, R.id.rl_replenisher);
        ReplenisherActivity replenishers = follow(store);
        assertEquals("s1", sent("selectStoreReplenisher").getString("storeId"));
        // toolbar_end switches the replenisher list into selection mode, and the unbind button
        // then shows the number of selected rows, starting at 0.
        click(replenishers, R.id.toolbar_end);
        assertEquals("解绑(0)个", text(replenishers, R.id.btn_cancel));
        click(replenishers, R.id.btn_cancel);
        assertEquals("请选择补货员", toast());
        RecyclerView rows = replenishers.findViewById(R.id.recyclerView_replenisher);
        // Each tapped row raises the count in the unbind button's text, here from 0 to 1.
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        assertEquals("解绑(1)个", text(replenishers, R.id.btn_cancel));
        answer("deleteStoreReplenisher", "{'retCode':0}");
        // After a successful unbind the list is reloaded, so the empty reply registered here
        // leaves the adapter with 0 rows.
        answer("selectStoreReplenisher", "{'retCode':0,'list':[]}");
        click(replenishers, R.id.btn_cancel);
        // The selected ids are sent as a JSON array under "ids", here only r1.
        assertEquals("[\"r1\"]", sent("deleteStoreReplenisher").getJSONArray("ids").toString());
        assertEquals(0, rows.getAdapter().getItemCount());

        answer("selectReplenisher", "{'retCode':0,'list':[{'id':'r2','leaderName':'赵补货','mobilePhone':'136'}]}");
        // The bind screen is opened from the same replenisher screen, which supplies the store id
        // s1 for the bind request.
        click(replenishers, R.id.ll_relation_replenisher);
        RelationReplenisherListActivity choose = follow(replenishers);
        click(choose, R.id.tv_submit);
        assertEquals("请选择补货员", toast());
        RecyclerView choices = choose.findViewById(R.id.recyclerView_replenisher);
        tap(choices.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        answer("relationStoreReplenisher", "{'retCode':0}");
        click(choose, R.id.tv_submit);
        JSONObject bind = sent("relationStoreReplenisher");
        assertEquals("s1", bind.getString("storeId"));
        // Bound ids go out in the same array form as unbound ones, with the store id alongside.
        assertEquals("[\"r2\"]", bind.getJSONArray("ids").toString());
        assertEquals("关联成功", toast());
    }

    @Test
    public void aFailedUnbindIsSentAgainWithTheSameIds() throws Exception {
        answer("selectStoreReplenisher", "{'retCode':0,'list':[{'id':'r1','leaderName':'张补货','mobilePhone':'137'}]}");
        // The screen is opened directly with a storeId extra, in place of the detail screen that
        // would pass it.
        ReplenisherActivity replenishers = open(intent(ReplenisherActivity.class).putExtra("storeId", "s1"));
        click(replenishers, R.id.toolbar_end);
        RecyclerView rows = replenishers.findViewById(R.id.recyclerView_replenisher);
        tap(rows.getChildAt(0).findViewById(R.id.rl_item_relation_shopowner));
        answer("deleteStoreReplenisher", "{'retCode':5,'retMessage':'解绑失败'}");
        click(replenishers, R.id.btn_cancel);
        // A failed unbind toasts its message and keeps the selection.
        assertEquals("解绑失败", toast());
        answer("deleteStoreReplenisher", "{'retCode':0}");
        click(replenishers, R.id.btn_cancel);
        // The retry sends the same r1, so the selection was not cleared by the failure.
        assertEquals("[\"r1\"]", sent("deleteStoreReplenisher").getJSONArray("ids").toString());
    }

    @Test
    public void restaurantAndExpressShowTheirStoreAndSaveIt() throws Exception {
        answer("selectStoreOnBusOthInfo", "{'retCode':0,'pasList':[{'id':'s1','storeName':'海景酒店','address':'滨海路1号','isRestaurant':'2'}]}");
        answer("selectHotelTypeOnStore", TYPES);
        // The tag extra chooses the mode: "restaurant" loads through selectStoreOnBusOthInfo and
        // "express" through selectStoreOnBusInfo, and each sets its own title.
        RestaurantOrExpressActivity restaurant = open(intent(RestaurantOrExpressActivity.class).putExtra("tag", "restaurant"));
        assertEquals("我的餐厅", text(restaurant, R.id.toolbar_title));
        assertEquals("海景酒店", text(restaurant, R.id.tv_hotel_name));
        // isRestaurant '2' makes the restaurant row read differently from the '0' shown in DETAIL.
        assertEquals("查看", text(restaurant, R.id.tv_hotel_restaurant));
        assertEquals("酒店餐厅", caption(restaurant, R.id.rl_hotel_restaurant));
        click(restaurant, R.id.tv_save);
        // This store has no latitude or longitude in its reply, so saving is refused with a toast.
        assertEquals("请获取门店地址", toast());

        answer("selectStoreOnBusInfo", "{'retCode':0,'pasList':[{'id':'s2','storeName':'山景酒店','latitude':'22.5','longitude':'114.1'}]}");
        answer("selectHotelTypeOnStore", TYPES);
        RestaurantOrExpressActivity express = open(intent(RestaurantOrExpressActivity.class).putExtra("tag", "express"));
        assertEquals("我的快送", text(express, R.id.toolbar_title));
        // The agentId "u1" is not set in this file; it comes from the harness's state.
        assertEquals("u1", sent("selectStoreOnBusInfo").getString("agentId"));
        answer("updateStore", "{'retCode':0}");
        // The express store came with coordinates, so saving sends updateStore with its id and
        // name.
        click(express, R.id.tv_save);
        assertEquals("s2", sent("updateStore").getString("id"));
        assertEquals("山景酒店", sent("updateStore").getString("storeName"));
    }

    @Test
    public void aReplenishersStoresPage() throws Exception {
        answer("selectStore", STORES);
        // The agentId extra is passed through unchanged as the agentId of the store request.
        RelationStoreListActivity stores = open(intent(RelationStoreListActivity.class).putExtra("agentId", "r1"));
        assertEquals("r1", sent("selectStore").getString("agentId"));
        RecyclerView rows = stores.findViewById(R.id.recyclerView_store);
        assertEquals(1, rows.getAdapter().getItemCount());
        answer("selectStore", "{'retCode':0,'list':[{'id':'s2','storeName':'山景酒店'}]}");
        pullUp(stores.findViewById(R.id.refresh_Layout));
        // Paging works as on the store list: a pull-up asks for page 2 and appends, so the count
        // goes from 1 to 2.
        assertEquals(2, sent("selectStore").getInt("pageNum"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDeviceStoreIsPicked() {
        answer("selectStoreList", STORES);
        RelationStoreDeviceListActivity stores = open(intent(RelationStoreDeviceListActivity.class));
        RecyclerView rows = stores.findViewById(R.id.recyclerView_store);
        // In this picker a row tap returns the store at once, with result code 100 and its name,
        // and closes the screen.
        tap(rows.getChildAt(0).findViewById(R.id.rl_item));
        assertEquals(100, shadowOf(stores).getResultCode());
        assertEquals("海景酒店", shadowOf(stores).getResultIntent().getStringExtra("storeName"));
        assertTrue(stores.isFinishing());
    }

    @Test
    public void aScannedCodeIsPlacedInARoom() throws Exception {
        answer("selectStoreList", STORES);
        RelationStoreOrderListActivity stores = open(intent(RelationStoreOrderListActivity.class).putExtra("codeId", "c9"));
        RecyclerView rows = stores.findViewById(R.id.recyclerView_store);
        tap(rows.getChildAt(0).findViewById(R.id.rl_item));
        // With a codeId extra a row tap opens a room dialog. Confirming it empty is refused with a
        // toast and keeps the dialog open.
        confirm();
        assertEquals("请输入房间号", toast());
        android.app.Dialog room = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) room.findViewById(R.id.et_roomnumber)).setText("808");
        // Here retCode 3 is treated as success: its message is toasted and the screen finishes.
        answer("activateQrCode", "{'retCode':3,'retMessage':'绑定成功'}");
        confirm();
        JSONObject save = sent("activateQrCode");
        assertEquals("c9", save.getString("codeId"));
        // The chosen store's id s1 is sent as roomId, and the typed number as roomName.
        assertEquals("s1", save.getString("roomId"));
        assertEquals("808", save.getString("roomName"));
        assertEquals("绑定成功", toast());
        assertTrue(stores.isFinishing());
    }

    @Test
    public void anOrderIsConfirmedForAStore() throws Exception {
        answer("selectStoreList", STORES);
        RelationStoreOrderListActivity stores = open(intent(RelationStoreOrderListActivity.class).putExtra("orderId", "d7"));
        RecyclerView rows = stores.findViewById(R.id.recyclerView_store);
        // With an orderId extra a row tap sends applyOrConfirm at once, without a dialog, so the
        // reply must be registered before the tap.
        answer("applyOrConfirm", "{'retCode':0}");
        tap(rows.getChildAt(0).findViewById(R.id.rl_item));
        assertEquals("d7", sent("applyOrConfirm").getString("orderId"));
        // Success ends with RESULT_OK for the screen that started the store list.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(stores).getResultCode());
    }
}
