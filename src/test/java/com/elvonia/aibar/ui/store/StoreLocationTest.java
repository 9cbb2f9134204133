/*
 * Checks that a new store takes its address and coordinates from the location set in the
 * aibar.location property, going from the store list through the name and address screens to
 * saveStore.
 */
package com.elvonia.aibar.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.location.LocationClient;
import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

/**
 * A new store placed where the location setting (aibar.location) says the worker stands.
 */
public class StoreLocationTest extends ScreenHarness {

    /**
     * Clears the location so no later test sees it.
     */
    @After
    public void clearLocation() {
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    @Test
    public void aNewStoreIsSavedAtTheLocation() throws Exception {
        // Latitude, longitude and address, comma-separated; the saved store's latitude, longitude
        // and address must equal these three parts.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "22.5431,114.0579,广东省深圳市福田区滨海路2号");
        answer("selectStoreList", "{'retCode':0,'list':[]}");
        StoreManagementListActivity list = open(intent(StoreManagementListActivity.class));
        answer("selectHotelTypeOnStore", "{'retCode':0,'hotelType':[]}");
        click(list, R.id.add_btn);
        NewStoreActivity store = follow(list);
        click(store, R.id.rl_store_name);
        StoreNameActivity name = follow(store);
        type(name, R.id.et_store_name, "新店");
        click(name, R.id.bt_save);
        // Hands the name screen's result back so the new-store screen has the name before saving.
        returnTo(store, name);

        click(store, R.id.rl_store_address);
        StoreAddressActivity address = follow(store);
        // The address screen starts filled in with the located address, and saving it carries that
        // text back unchanged.
        assertEquals("广东省深圳市福田区滨海路2号", text(address, R.id.et_store_address));
        click(address, R.id.bt_save);
        returnTo(store, address);
        assertEquals("广东省深圳市福田区滨海路2号", text(store, R.id.tv_hotel_address));

        answer("saveStore", "{'retCode':0}");
        click(store, R.id.tv_save);
        JSONObject saved = sent("saveStore");
        assertEquals("新店", saved.getString("storeName"));
        assertEquals("广东省深圳市福田区滨海路2号", saved.getString("address"));
        // A delta of 0 demands the exact coordinates from the property, not rounded ones.
        assertEquals(22.5431, saved.getDouble("latitude"), 0);
        assertEquals(114.0579, saved.getDouble("longitude"), 0);
        assertEquals("u1", saved.getString("agentId"));
        assertEquals("保存成功", toast());
        assertTrue(store.isFinishing());
    }
}
