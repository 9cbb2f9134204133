package com.elvonia.aibar.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Store management (home menu AIA501): the store list, adding a store, a store's detail with its
 * name, address, type, shop owner and replenishers, and deleting it.
 */
public class StoreScreensTest extends ScreenHarness {

    private static final String STORES = "{'retCode':0,'list':[{'id':'s1','storeName':'海景酒店','address':'滨海路1号','key':'2','leaderName':'王店长'}]}";
    private static final String DETAIL = "{'retCode':0,'pmsAgentStore':{'storeName':'海景酒店','address':'滨海路1号','storeCode':'NO.1',"
            + "'leaderName':'王店长','agentId':'o1','latitude':'22.5','longitude':'114.1','isRestaurant':'0','isExpress':'2'}}";
    private static final String TYPES = "{'retCode':0,'hotelType':[{'key':'1','value':'商务酒店'},{'key':'2','value':'度假酒店'}]}";

    private StoreManagementListActivity openList() {
        answer("selectStoreList", STORES);
        return open(intent(StoreManagementListActivity.class));
    }

    private NewStoreActivity openDetail() {
        StoreManagementListActivity list = openList();
        answer("selectStoreDetail", DETAIL);
        answer("selectHotelTypeOnStore", TYPES);
        RecyclerView rows = list.findViewById(R.id.recyclerView_store);
        rows.getChildAt(0).findViewById(R.id.rl_item).performClick();
        return follow(list);
    }

    @Test
    public void listShowsTheStoresAndPagesOnPull() throws Exception {
        StoreManagementListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView_store);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("海景酒店", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, sent("selectStoreList").getInt("pageNum"));

        answer("selectStoreList", "{'retCode':0,'list':[{'id':'s2','storeName':'山景酒店'}]}");
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("selectStoreList").getInt("pageNum"));
        assertEquals(2, rows.getAdapter().getItemCount());

        answer("selectStoreList", STORES);
        pullDown(list.findViewById(R.id.refresh_Layout));
        assertEquals(1, sent("selectStoreList").getInt("pageNum"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheServerMessage() {
        answer("selectStoreList", "{'retCode':2,'retMessage':'暂无门店'}");
        StoreManagementListActivity list = open(intent(StoreManagementListActivity.class));
        assertEquals("暂无门店", toast());
        assertEquals(View.VISIBLE, list.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void addingAStoreNeedsAnAddressThenSaves() throws Exception {
        StoreManagementListActivity list = openList();
        answer("selectHotelTypeOnStore", TYPES);
        click(list, R.id.add_btn);
        NewStoreActivity store = follow(list);
        assertEquals("新增门店", text(store, R.id.toolbar_title));

        click(store, R.id.tv_save);
        assertEquals("请选择门店地址", toast());
        assertNull(sent("saveStore"));

        click(store, R.id.rl_store_name);
        StoreNameActivity name = follow(store);
        click(name, R.id.bt_save);
        assertEquals("请输入门店名称", toast());
        type(name, R.id.et_store_name, "新店");
        click(name, R.id.bt_save);
        returnTo(store, name);
        assertEquals("新店", text(store, R.id.tv_hotel_name));

        click(store, R.id.rl_store_address);
        StoreAddressActivity address = follow(store);
        click(address, R.id.bt_save);
        assertEquals("请输入门店地址", toast());
        type(address, R.id.et_store_address, "滨海路2号");
        click(address, R.id.bt_save);
        // No location arrives on this host, so the address has no coordinates: the answer of an
        // address screen that had a fix is handed back instead.
        assertEquals("请选择门店地址", toast());
        shadowOf(store).receiveResult(address.getIntent(), 3, new android.content.Intent()
                .putExtra("storeAddress", "滨海路2号").putExtra("mCurrentLat", 22.5).putExtra("mCurrentLon", 114.1));
        idle();
        assertNull(sent("updateStore"));
        assertEquals("滨海路2号", text(store, R.id.tv_hotel_address));

        answer("saveStore", "{'retCode':0}");
        click(store, R.id.tv_save);
        JSONObject saved = sent("saveStore");
        assertEquals("新店", saved.getString("storeName"));
        assertEquals("滨海路2号", saved.getString("address"));
        assertEquals(22.5, saved.getDouble("latitude"), 0);
        assertEquals("u1", saved.getString("agentId"));
        assertEquals("保存成功", toast());
        assertTrue(store.isFinishing());
    }

    @Test
    public void detailShowsTheStoreAndDeletesIt() throws Exception {
        NewStoreActivity store = openDetail();
        assertEquals("门店详情", text(store, R.id.toolbar_title));
        assertEquals("s1", sent("selectStoreDetail").getString("id"));
        assertEquals("海景酒店", text(store, R.id.tv_hotel_name));
        assertEquals("合作快送", text(store, R.id.tv_hotel_send));
        assertEquals("未开通", text(store, R.id.tv_hotel_restaurant));

        click(store, R.id.tv_delete);
        answer("deleteStoreInfo", "{'retCode':0}");
        confirm();
        assertEquals("s1", sent("deleteStoreInfo").getString("storeId"));
        assertEquals("删除成功", toast());
        assertTrue(store.isFinishing());
    }

    @Test
    public void shopOwnerCannotDeleteAStore() {
        SPUtils.putData("code", "dianzhang");
        NewStoreActivity store = openDetail();
        assertEquals(View.GONE, store.findViewById(R.id.tv_delete).getVisibility());
        assertTrue(!store.findViewById(R.id.rl_shopowner).isEnabled());
    }

    @Test
    public void renamingAStoreSavesItAtOnce() throws Exception {
        NewStoreActivity store = openDetail();
        click(store, R.id.rl_store_name);
        StoreNameActivity name = follow(store);
        assertEquals("海景酒店", text(name, R.id.et_store_name));
        type(name, R.id.et_store_name, "海景大酒店");
        answer("updateStore", "{'retCode':0}");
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
        answer("updateStore", "{'retCode':5,'retMessage':'地址无效'}");
        click(address, R.id.bt_save);
        assertEquals("地址无效", toast());
        answer("updateStore", "{'retCode':0}");
        click(address, R.id.bt_save);
        JSONObject update = sent("updateStore");
        assertEquals("滨海路9号", update.getString("address"));
        assertEquals(114.1, update.getDouble("longitude"), 0);
        returnTo(store, address);
        assertEquals("滨海路9号", text(store, R.id.tv_hotel_address));
    }

    @Test
    public void choosingAStoreTypeSavesIt() throws Exception {
        NewStoreActivity store = openDetail();
        click(store, R.id.rl_hotel_type);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择酒店(商户类型)", toast());
        ((android.widget.RadioGroup) picker.findViewById(R.id.rg_hotel_type)).check(1);
        answer("updateStore", "{'retCode':0}");
        answer("selectStoreDetail", DETAIL);
        answer("selectHotelTypeOnStore", TYPES);
        picker.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("1", sent("updateStore").getString("merchantType"));
        assertEquals(2, count("selectStoreDetail"));
    }
}
