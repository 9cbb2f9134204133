/*
 * Covers the withdraw flow for devices and for robots. EquipCKManageListActivity lists items and
 * lets them be chosen, and its action button starts a receiver screen. Confirming a receiver in
 * the dialog posts the return. Devices go through ReceiveStoreListActivity with type "cheku" and
 * equipmentReturn.action. Robots go through ReceiveStoreCKYKListActivity and returnRobot.action.
 * Both receiver lists come from selectReceiver.action, queried by the user's own id "U1".
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 撤库设备 (the manage list's withdraw action): devices or robots go back to a chosen receiver. */
public class EquipCKManageListActivityTest extends EquipBackendTest {

    @Test
    public void chosenDevicesAreWithdrawnToTheReceiver() throws Exception {
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"1\",\"pmsEquipmentList\":[{\"id\":\"1\",\"equipmentNumber\":\"E001\"}]}");
        EquipCKManageListActivity list = open(EquipCKManageListActivity.class, new Intent());
        // With no row chosen, the action button only toasts and starts nothing.
        click(list.findViewById(R.id.puse_tv));
        assertEquals("还没有选择设备", ShadowToast.getTextOfLatestToast());
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.pschoice_img));
        click(list.findViewById(R.id.puse_tv));
        // Robolectric only records the started intent, so the receiver screen is opened explicitly
        // below with that same intent.
        Intent receivers = shadowOf(list).getNextStartedActivity();
        assertEquals(ReceiveStoreListActivity.class.getName(), receivers.getComponent().getClassName());
        assertEquals("cheku", receivers.getStringExtra("type"));

        // These answers are registered before open(), because open() idles the main looper and
        // selectReceiver has already been sent when it returns.
        answer("selectReceiver.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"R1\",\"storeId\":\"S1\",\"storeName\":\"总仓\"}]}");
        answer("equipmentReturn.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        ReceiveStoreListActivity receiver = open(ReceiveStoreListActivity.class, receivers);
        assertEquals("U1", sent("selectReceiver.action").getString("id"));
        click(row(receiver, R.id.recyclerView_store, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject withdraw = sent("equipmentReturn.action");
        // The receiver's id goes out as returnuser and its storeId as storeId, and the device is
        // identified by its id "1" in num.
        assertEquals("R1", withdraw.getString("returnuser"));
        assertEquals("S1", withdraw.getString("storeId"));
        assertEquals("1", withdraw.getJSONArray("num").getJSONObject(0).getString("id"));
        // The toast reads "操作成功" even though the answer's retMessage is "ok".
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void anEmptyReceiverAnswerShowsTheDataError() throws Exception {
        // An empty string is still a registered answer, so the server encodes and returns it
        // instead of a 404. The screen reports it with a data-error toast.
        answer("selectReceiver.action", "");
        open(ReceiveStoreListActivity.class, new Intent().putExtra("type", "cheku"));
        assertEquals("系统返回数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenRobotsAreWithdrawnToTheReceiver() throws Exception {
        // The device list's load on opening gets an empty page. The robot list is queried after
        // switching to the "机器人" tab.
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"0\",\"pmsEquipmentList\":[]}");
        answer("selectPmsRobotList.action", "{\"retCode\":0,\"prListCount\":\"1\",\"prList\":[{\"id\":\"RB1\",\"robotNumber\":\"JQR01\"}]}");
        EquipCKManageListActivity list = open(EquipCKManageListActivity.class, new Intent());
        touch(list, "机器人");
        // The robot request carries the userId as agentId.
        assertEquals("U1", sent("selectPmsRobotList.action").getString("agentId"));
        // Robot rows are chosen with iv_check rather than pschoice_img.
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.iv_check));
        click(list.findViewById(R.id.puse_tv));
        Intent receivers = shadowOf(list).getNextStartedActivity();
        assertEquals(ReceiveStoreCKYKListActivity.class.getName(), receivers.getComponent().getClassName());

        answer("selectReceiver.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"R1\",\"storeId\":\"S1\",\"storeName\":\"总仓\"}]}");
        answer("returnRobot.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        ReceiveStoreCKYKListActivity receiver = open(ReceiveStoreCKYKListActivity.class, receivers);
        click(row(receiver, R.id.recyclerView_store, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject withdraw = sent("returnRobot.action");
        // Robots go to the receiver's id as toAgentId. Their ids are sent as a plain string array
        // in robotIdList, so "RB1" is element 0.
        assertEquals("R1", withdraw.getString("toAgentId"));
        assertEquals("RB1", withdraw.getJSONArray("robotIdList").getString(0));
        assertTrue(receiver.isFinishing());
    }
}
