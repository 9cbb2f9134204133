/*
 * Opens the two goods-receiver screens with the same intent from goods(). One lists stores through
 * selectStoreList.action and sends commodityRemove.action. The other lists higher agents through
 * selectReceiver.action and sends commodityReturn.action. In both tests, tapping row 0 opens a
 * dialog whose positive button sends the request, after which the screen is finishing.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;

/** Goods chosen on the stock check-out screen: moved to another store, or revoked to a higher agent. */
public class CommodityReceiverListActivityTest extends EquipBackendTest {

    /**
     * Builds the intent for the receiver screens: source store "S0" and one chosen goods bean.
     * Gson parses the bean so that id "G1" and checkednum 3 are set from JSON.
     */
    private static Intent goods() {
        ArrayList<PersonageCommodityBean.PmsEquipmentListBean> list = new Gson().fromJson(
                "[{\"id\":\"G1\",\"checkednum\":3}]", new TypeToken<ArrayList<PersonageCommodityBean.PmsEquipmentListBean>>() { }.getType());
        // The cast makes putExtra keep the ArrayList as a Serializable extra.
        return new Intent().putExtra("storeId", "S0").putExtra("list", (Serializable) list);
    }

    @Test
    public void goodsMoveToTheChosenStore() throws Exception {
        answer("selectStoreList.action", "{\"retCode\":0,\"list\":[{\"id\":\"S2\",\"storeName\":\"二号店\"}]}");
        answer("commodityRemove.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        CommodityRemoveReceiverListActivity stores = open(CommodityRemoveReceiverListActivity.class, goods());
        // The store list request carries the intent's storeId as id.
        assertEquals("S0", sent("selectStoreList.action").getString("id"));
        click(row(stores, R.id.recyclerView_store, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject move = sent("commodityRemove.action");
        assertEquals("S2", move.getString("storeId"));
        assertEquals("S0", move.getString("fromstoreId"));
        // The bean's checkednum 3 is sent as the string "3" in the "value" of the first num entry.
        assertEquals("3", move.getJSONArray("num").getJSONObject(0).getString("value"));
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertTrue(stores.isFinishing());
    }

    @Test
    public void goodsAreRevokedToTheHigherAgent() throws Exception {
        answer("selectReceiver.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"R1\",\"storeId\":\"S9\",\"storeName\":\"总仓\"}]}");
        answer("commodityReturn.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        CommondityRevokeReceiverListActivity higher = open(CommondityRevokeReceiverListActivity.class, goods());
        // The higher-agent list is queried by the current userId "U1" rather than by the store.
        assertEquals("U1", sent("selectReceiver.action").getString("id"));
        click(row(higher, R.id.recyclerView_store, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject revoke = sent("commodityReturn.action");
        // The chosen agent row's id and storeId become returnagentid and storeId, while num
        // carries the goods id "G1".
        assertEquals("R1", revoke.getString("returnagentid"));
        assertEquals("S9", revoke.getString("storeId"));
        assertEquals("G1", revoke.getJSONArray("num").getJSONObject(0).getString("id"));
        assertTrue(higher.isFinishing());
    }
}
