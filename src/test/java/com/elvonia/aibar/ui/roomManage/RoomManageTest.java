/*
 * Tests the room screens of a store. The list sends the store id from its intent and searches by
 * room name. The add screen needs a room number and takes a device code from a scan result's vcode
 * parameter before inserting. The detail screen loads a room, unbinds its device and deletes it
 * after dialog confirmations. Bind types come from a separate lookup that each screen requests.
 */
package com.elvonia.aibar.ui.roomManage;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.equipnew.EquipBackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 房间管理 (menu code AIA1102, or a store's rooms): list, add with a scanned device, detail, delete, unbind. */
public class RoomManageTest extends EquipBackendTest {
    /**
     * Bind type keys: 1 is a table code, 2 is a device; the add and detail screens read these
     * labels.
     */
    private static final String LAY_TYPES = "{\"retCode\":0,\"bindType\":[{\"key\":\"1\",\"value\":\"台码\"},{\"key\":\"2\",\"value\":\"设备\"}]}";
    /**
     * A room bound to device V001 with bindType 2, as the detail screen loads it.
     */
    private static final String ROOM = "{\"retCode\":0,\"pasrList\":[{\"roomName\":\"101\",\"bindType\":\"2\",\"bindTypeName\":\"设备\","
            + "\"equitmentId\":\"V001\",\"remark\":\"靠窗\"}]}";

    @Test
    public void storeRoomsListSearchAndOpen() throws Exception {
        answer("selectPmsAgentStoreRoomList.action", "{\"retCode\":0,\"pasrListCount\":\"2\",\"pasrList\":[{\"id\":\"RM1\",\"roomName\":\"101\"},{\"id\":\"RM2\",\"roomName\":\"102\"}]}");
        answer("selectBindTypeList.action", LAY_TYPES);
        // The storeId extra is passed straight into the list request.
        RoomManageListActivity list = open(RoomManageListActivity.class, new Intent().putExtra("storeId", "S1"));
        assertEquals("S1", sent("selectPmsAgentStoreRoomList.action").getString("storeId"));
        assertEquals("房间总数(2)", text(list, R.id.top_tv));
        assertEquals("101", text(row(list, R.id.recyclerView, 0), R.id.tv_room_number));

        ((EditText) list.findViewById(R.id.search_et)).setText("102");
        click(list.findViewById(R.id.search_btn));
        assertEquals("102", sent("selectPmsAgentStoreRoomList.action").getString("roomName"));

        // Touching the row shown as "102" starts the detail screen with that row's id RM2 as
        // roomId.
        touch(list, "102");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RoomManageInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("RM2", detail.getStringExtra("roomId"));
    }

    @Test
    public void addedRoomTakesTheScannedDevice() throws Exception {
        answer("selectBindTypeList.action", LAY_TYPES);
        answer("insertPmsAgentStoreRoomInfo.action", "{\"retCode\":0}");
        RoomManageAddActivity add = open(RoomManageAddActivity.class, new Intent().putExtra("storeId", "S1"));
        // Saving without a room number toasts, and the insert is never sent, so sent() gives null.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请输入房间号", ShadowToast.getTextOfLatestToast());
        assertNull(sent("insertPmsAgentStoreRoomInfo.action"));

        assertTrue(shown(add, R.id.iv_device_number));
        click(add.findViewById(R.id.iv_device_number));
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(TestScanActivity.class.getName(), scan.getComponent().getClassName());
        // A scan result whose query has no vcode parameter is rejected with the invalid-QR toast
        // and leaves the device number unchanged.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://x/y?abc=1"));
        assertEquals("二维码无效", ShadowToast.getTextOfLatestToast());
        // The vcode parameter's value, V001, becomes the device number.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://x/y?vcode=V001"));
        assertEquals("V001", text(add, R.id.tv_device_number));

        ((EditText) add.findViewById(R.id.tv_room_number)).setText("101");
        Thread.sleep(1000); // the save button ignores a second tap within a second
        click(add.findViewById(R.id.tv_save));
        // The insert sends bindType "2" (the device key in LAY_TYPES) and bindStatus "1" with the
        // scanned code. The screen then returns RESULT_OK and finishes.
        JSONObject room = sent("insertPmsAgentStoreRoomInfo.action");
        assertEquals("101", room.getString("roomName"));
        assertEquals("V001", room.getString("equitmentId"));
        assertEquals("2", room.getString("bindType"));
        assertEquals("1", room.getString("bindStatus"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void roomDetailUnbindsAndDeletes() throws Exception {
        answer("selectPmsAgentStoreRoomInfo.action", ROOM);
        answer("selectBindTypeList.action", LAY_TYPES);
        answer("bindPmsAgentStoreRoomInfo.action", "{\"retCode\":0}");
        answer("deletePmsAgentStoreRoomInfo.action", "{\"retCode\":0}");
        RoomManageInfoActivity detail = open(RoomManageInfoActivity.class, new Intent().putExtra("roomId", "RM1").putExtra("storeId", "S1"));
        assertEquals("RM1", sent("selectPmsAgentStoreRoomInfo.action").getString("id"));
        assertEquals("101", text(detail, R.id.tv_room_number));
        assertEquals("V001", text(detail, R.id.tv_device_number));

        // Unbinding needs the dialog's confirmation. It sends operationType "2" and clears the
        // shown device number without reloading the room.
        touch(detail, "解绑");
        clickInDialog(R.id.positive);
        assertEquals("2", sent("bindPmsAgentStoreRoomInfo.action").getString("operationType"));
        assertEquals("", text(detail, R.id.tv_device_number));

        // Delete also waits for confirmation, then returns RESULT_OK so the caller can refresh,
        // and finishes.
        click(detail.findViewById(R.id.tv_delete));
        clickInDialog(R.id.positive);
        assertEquals("RM1", sent("deletePmsAgentStoreRoomInfo.action").getString("id"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }
}
