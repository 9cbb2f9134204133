/*
 * Tests moving devices to one of the user's stores. Ticking a device and tapping the move button
 * starts the store list with type yiku. The test opens that store list with the started intent,
 * taps a store and confirms the dialog, which sends equipmentRemove with the store id and the
 * ticked device numbers and then closes the store list.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;

/** 移库设备: devices move to one of the user's stores. */
public class EquipYKManageListActivityTest extends EquipBackendTest {

    @Test
    public void chosenDevicesMoveToTheStore() throws Exception {
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"1\",\"pmsEquipmentList\":[{\"id\":\"1\",\"equipmentNumber\":\"E001\"}]}");
        EquipYKManageListActivity list = open(EquipYKManageListActivity.class, new Intent());
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.pschoice_img));
        // The button label counts the ticked devices, one here.
        assertEquals("移库(1)", text(list, R.id.puse_tv));
        click(list.findViewById(R.id.puse_tv));
        Intent stores = shadowOf(list).getNextStartedActivity();
        assertEquals("yiku", stores.getStringExtra("type"));

        // Both replies are registered before the store list opens, since it loads stores on
        // creation and the confirm sends the move at once.
        answer("selectStoreList.action", "{\"retCode\":0,\"list\":[{\"id\":\"S2\",\"storeName\":\"二号店\"}]}");
        answer("equipmentRemove.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        ReceiveStoreListActivity store = open(ReceiveStoreListActivity.class, stores);
        click(row(store, R.id.recyclerView_store, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject move = sent("equipmentRemove.action");
        assertEquals("S2", move.getString("storeId"));
        assertEquals("E001", move.getJSONArray("num").getJSONObject(0).getString("value"));
        assertTrue(store.isFinishing());
    }
}
