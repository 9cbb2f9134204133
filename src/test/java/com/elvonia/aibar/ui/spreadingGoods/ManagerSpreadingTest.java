/*
 * Tests the manager's packing flow. A scanned code's no parameter becomes the equipment number.
 * The confirm screen queries the device and its plan, and its next button posts the door list to
 * get a deliverId. The packing screen then posts a replacement and saves it under that deliverId.
 * Plan choosing goes through NewGoodsActivity, whose result makes the confirm screen query the
 * device again with the plan id. The board 1, 4 and 5 variants swap the device's board fields and
 * drive the matching lock through LockHarness, whose lock must be made before the packing screen
 * opens.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.ui.Camera;
import com.elvonia.aibar.ui.ManagerSpreading.CheckSchemeActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerConfirmActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerScanActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerSpreadingActivity;
import com.elvonia.aibar.ui.ManagerSpreading.NewGoodsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The manager's packing (打包) of a device: scan, confirm the pack plan, choose or view a plan, pack. */
public class ManagerSpreadingTest extends LockHarness {

    /**
     * Server actions and the scanned code used throughout. The code's no parameter, EQ100, is the
     * equipment number each request carries.
     */
    static final String SCAN = "pmsPackEquipmentAction/scanEquipment";
    static final String DELIVER = "pmsPackEquipmentAction/commodityIsDeliver";
    static final String PACKS = "pmsPackEquipmentAction/quaryPackPlan";
    static final String SCANNED = "https://m.example/e?no=EQ100";

    /**
     * SpreadingTest's device answer, with retCode set to 0 so the scan counts as a success here.
     */
    static final String DEVICE = SpreadingTest.DEVICE.replace("'retCode':1", "'retCode':0");

    /**
     * The scan answer is registered first because the confirm screen queries SCAN as soon as it
     * opens with the result extra.
     */
    private ManagerConfirmActivity confirm(String answer) {
        answer(SCAN, answer);
        return open(intent(ManagerConfirmActivity.class).putExtra("result", SCANNED));
    }

    /**
     * Runs after every test so a camera set up with Camera.sees is off before the next test.
     */
    @After
    public void noCamera() {
        Camera.off();
    }

    @Test
    public void scannedDeviceShowsItsPackPlanAndGoesOnToPacking() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        Camera.sees(SCANNED);
        ManagerScanActivity scan = open(intent(ManagerScanActivity.class));
        // The answer only has to exist before the frame: the SCAN request comes from the confirm
        // screen that the decoded frame leads to.
        answer(SCAN, DEVICE);
        Camera.frame();
        ManagerConfirmActivity screen = follow(scan, ManagerConfirmActivity.class);
        assertEquals("EQ100", sent(SCAN).getString("equipmentNumber"));
        assertEquals("夏季饮料", text(screen, R.id.confirm_name));
        assertEquals("适用设备：AI-8门", text(screen, R.id.confirm_type));

        // The next button posts each door's new commodity. The returned deliverId dv9 goes on to
        // packing, together with the original scanned code.
        answer(DELIVER, "{'retCode':0,'deliverId':'dv9'}");
        click(screen, R.id.btn_next);
        JSONArray doors = sent(DELIVER).getJSONArray("replacementInfoList");
        assertEquals("g1", doors.getJSONObject(0).getString("newCommodityId"));
        Intent next = started(screen, ManagerSpreadingActivity.class);
        assertEquals("dv9", next.getStringExtra("deliverId"));
        assertEquals(SCANNED, next.getStringExtra("result"));
    }

    @Test
    public void packPlanConfirmationShowsTheRefusals() throws Exception {
        // An answer with a model but no plan shows "no commodity plan", and next only toasts, with
        // no request.
        ManagerConfirmActivity none = confirm("{'retCode':0,'equip':{'modelId':'m8'}}");
        assertEquals("暂无商品方案", text(none, R.id.tv_confirm));
        click(none, R.id.btn_next);
        assertEquals("暂无方案", toast());

        ManagerConfirmActivity screen = confirm(DEVICE);
        // A DELIVER refusal (retCode 2) is shown as its retMessage toast.
        answer(DELIVER, "{'retCode':2,'retMessage':'该设备已打包'}");
        click(screen, R.id.btn_next);
        assertEquals("该设备已打包", toast());

        // A refused scan (retCode 5) shows its message in a dialog, and quitting the dialog
        // finishes the screen.
        ManagerConfirmActivity refused = confirm("{'retCode':5,'retMessage':'设备不在您名下'}");
        Dialog d = dialog();
        assertEquals("设备不在您名下", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        tap(d.findViewById(R.id.btn_quit));
        assertTrue(refused.isFinishing());
    }

    @Test
    public void anotherPackPlanIsChosenOrViewed() throws Exception {
        ManagerConfirmActivity screen = confirm(DEVICE);
        answer(PACKS, SchemesTest.plans("零食包"));
        click(screen, R.id.programme_layout);
        NewGoodsActivity plans = follow(screen, NewGoodsActivity.class);
        // The plan list is filtered by the device's model m8 from the scan answer.
        assertEquals("m8", sent(PACKS).getString("equip_model"));
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        assertEquals("零食包", rowText(list, 0, R.id.programme_name));

        // The row's update button opens a view-only plan detail, requested by the plan's p- id,
        // and its scheme button is hidden.
        answer("pmsCommodityPlanAction/getCommPlanDetail", SchemesTest.PLAN_DETAIL);
        tap(row(list, 0).findViewById(R.id.programme_update));
        CheckSchemeActivity check = follow(plans, CheckSchemeActivity.class);
        assertEquals("p-零食包", sent("pmsCommodityPlanAction/getCommPlanDetail").getString("plan_id"));
        assertEquals("查看方案", text(check, R.id.toolbar_title));
        assertEquals("夏季饮料", text(check, R.id.details_name));
        assertEquals(android.view.View.GONE, check.findViewById(R.id.btn_scheme).getVisibility());

        // Tapping the row itself chooses the plan. Its result makes the confirm screen re-send
        // SCAN with the plan's c- id and the same equipment number.
        tap(row(list, 0));
        result(screen, plans);
        JSONObject sent = sent(SCAN);
        assertEquals("c-零食包", sent.getString("id"));
        assertEquals("EQ100", sent.getString("equipmentNumber"));
    }

    private ManagerSpreadingActivity packing() {
        return packing(DEVICE);
    }

    private ManagerSpreadingActivity packing(String json) {
        // The test's single-quoted JSON is made standard JSON and parsed into the
        // DeviceActivationBean that the packing screen receives as an extra, with deliverId dv9.
        DeviceActivationBean device = new com.google.gson.Gson().fromJson(json.replace('\'', '"'), DeviceActivationBean.class);
        return open(intent(ManagerSpreadingActivity.class).putExtra("result", SCANNED).putExtra("deliverId", "dv9")
                .putExtra("activationBean", device));
    }

    @Test
    public void deviceIsPackedAndSaved() throws Exception {
        // The default device (board type 2) is reported connected on open, with no lock steps.
        ManagerSpreadingActivity screen = packing();
        assertEquals("连接成功", text(screen, R.id.tv_type));
        answer("pmsReplacementAction/replacement", "{'retCode':0,'retMessage':'ok','replacementInfoList':[{'equipmentNumber':'EQ100','newCommodityId':'g1'}],"
                + "'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
        answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
        click(screen, R.id.btn_submit);
        JSONObject sent = sent("pmsReplacementAction/replacement");
        // Packing sends type "2", the deliverId and two equip entries. The save echoes the
        // deliverId and the new commodity of each door.
        assertEquals("2", sent.getString("type"));
        assertEquals("dv9", sent.getString("deliverId"));
        assertEquals(2, sent.getJSONArray("equip").length());
        JSONObject saved = sent("pmsReplacementAction/saveReplacement");
        assertEquals("dv9", saved.getString("deliverId"));
        assertEquals("g1", saved.getJSONArray("replacementInfoList").getJSONObject(0).getString("newCommodityId"));
        assertEquals("打包完成", text(screen, R.id.tv_title));
        // After "packing done", the same button starts the spreading scan screen.
        click(screen, R.id.btn_submit);
        started(screen, SpreadingScanActivity.class);
    }

    @Test
    public void packingAnotherDevicesAnswerSendsBackToScanning() throws Exception {
        ManagerSpreadingActivity screen = packing();
        // An answer for EQ200, not the scanned EQ100, is rejected: it toasts, goes back to
        // scanning and never saves.
        answer("pmsReplacementAction/replacement", "{'retCode':0,'replacementInfoList':[{'equipmentNumber':'EQ200'}]}");
        click(screen, R.id.btn_submit);
        assertEquals("当前数据有误，请重新扫码", toast());
        started(screen, ManagerScanActivity.class);
        assertEquals(0, count("pmsReplacementAction/saveReplacement"));
    }

    @Test
    public void boardOneLockIsFoundAndEachRecordsDoorOpenedBeforeTheSave() throws Exception {
        // The lock is made before the screen opens. The board 2 fields are then swapped for board
        // 1's.
        BluetoothDevice lock = boardOneLock();
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'", BOARD_ONE));
        openBoardOneLock(screen, lock, "打包完成");
        assertEquals("dv9", sent(SAVE).getString("deliverId"));
    }

    @Test
    public void boardOneOpensEachDoorWithTheEndOfItsOwnRecordId() throws Exception {
        BluetoothDevice lock = boardOneLock();
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'", BOARD_ONE));
        // An earlier record for door 1 is given, yet the last write must still carry door 2 and
        // the end of its own id, 00000042.
        openBoardOneLock(screen, lock, "打包完成", "{'id':'rec-00000041','equipmentDoorNumber':1},");
    }

    @Test
    public void boardFiveLockTakesTheServersKeyAndItsOpenReplyIsSaved() throws Exception {
        BluetoothDevice lock = boardFiveLock();
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'", BOARD_FIVE));
        openBoardFiveLock(screen, lock, "打包完成");
        // With a board 5 lock, the replacement request carries type "1", where the plain device
        // above sends "2".
        assertEquals("1", sent(REPLACEMENT).getString("type"));
        assertEquals("dv9", sent(SAVE).getString("deliverId"));
    }

    @Test
    public void boardFourLockIsAskedForPowerThenOpenedWithTheServersKey() throws Exception {
        // Board 4's Bluetooth id answer and reset manager state must be in place before the
        // packing screen opens.
        BluetoothDevice lock = boardFourLock();
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'", BOARD_FOUR));
        openBoardFourLock(screen, lock, "打包完成");
        assertEquals("dv9", sent(SAVE).getString("deliverId"));
    }
}
