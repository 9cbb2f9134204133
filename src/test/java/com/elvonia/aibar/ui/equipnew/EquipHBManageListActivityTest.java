/*
 * Drives the device transfer flow against canned backend replies: tick a device on the transfer
 * list, follow the intent it starts into the agent and store chooser, and confirm the dialog that
 * sends the transfer. The chooser is opened with the exact intent the list started, so the extras
 * carried from list to chooser (agentLevel and the ticked devices) are what its later requests
 * see. The second test only checks that the device agent chooser builds with its title and search
 * hint.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;

/** 划拨设备 (home menu AIA1023): choose devices, then a lower agent's store, and confirm. */
public class EquipHBManageListActivityTest extends EquipBackendTest {

    @Test
    public void chosenDevicesGoToTheChosenStore() throws Exception {
        // Two rows come back, and only row 0 gets ticked, so exactly one device should travel to
        // the transfer.
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"2\",\"pmsEquipmentList\":["
                + "{\"id\":\"1\",\"equipmentNumber\":\"E001\"},{\"id\":\"2\",\"equipmentNumber\":\"E002\"}]}");
        EquipHBManageListActivity list = open(EquipHBManageListActivity.class, new Intent().putExtra("agentLevel", "0"));
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.pschoice_img));
        // The button label counts the ticked devices, so one tick on row 0 gives 划拨(1).
        assertEquals("划拨(1)", text(list, R.id.puse_tv));
        click(list.findViewById(R.id.puse_tv));
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(ChooseAgentActivity.class.getName(), choose.getComponent().getClassName());

        // All three replies are registered before the chooser opens, because it queries agents and
        // then agent A1's stores while it is being created, before any tap.
        answer("selectMerchant.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"A1\",\"agentName\":\"代理甲\"}]}");
        answer("selectStoreList.action", "{\"retCode\":0,\"list\":[{\"id\":\"S1\",\"storeName\":\"一号店\",\"mobilePhone\":\"13800000000\"}]}");
        answer("transferEquipment_p.action", "{\"retCode\":0,\"retMessage\":\"划拨成功\"}");
        ChooseAgentActivity agents = open(ChooseAgentActivity.class, choose);
        // agentLevel 0 is the extra the list was opened with, passed on through the started
        // intent.
        assertEquals("0", sent("selectMerchant.action").getString("agentLevel"));
        assertEquals("A1", sent("selectStoreList.action").getString("agentId"));
        click(row(agents, R.id.recyclerView_stores, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);

        // The transfer combines device E001 from row 0 of the list, agent A1 from the agent reply
        // and store S1 from the tapped store row.
        JSONObject transfer = sent("transferEquipment_p.action");
        assertEquals("E001", transfer.getJSONArray("num").getJSONObject(0).getString("value"));
        assertEquals("A1", transfer.getString("agentMerchantNumber"));
        assertEquals("S1", transfer.getString("storeId"));
        assertEquals(Activity.RESULT_OK, shadowOf(agents).getResultCode());
        assertTrue(agents.isFinishing());
    }

    @Test
    public void deviceAgentChoiceOpens() {
        DevieChooseAgentActivity screen = open(DevieChooseAgentActivity.class, new Intent());
        assertEquals("我的库存", text(screen, R.id.toolbar_title));
        assertEquals("请输入商品名称", ((EditText) screen.findViewById(R.id.search_et)).getHint().toString());
    }
}
