package com.elvonia.aibar.ui.spreadingGoods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.clj.fastble.BleClient;
import com.clj.fastble.CMD;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.ui.ManagerSpreading.CheckSchemeActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerConfirmActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerScanActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerSpreadingActivity;
import com.elvonia.aibar.ui.ManagerSpreading.NewGoodsActivity;
import com.elvonia.aibar.ui.price.PriceHarness;
import com.quanoto.device.model.manager.BleManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** The manager's packing (打包) of a device: scan, confirm the pack plan, choose or view a plan, pack. */
public class ManagerSpreadingTest extends PriceHarness {

    static final String SCAN = "pmsPackEquipmentAction/scanEquipment";
    static final String DELIVER = "pmsPackEquipmentAction/commodityIsDeliver";
    static final String PACKS = "pmsPackEquipmentAction/quaryPackPlan";
    static final String SCANNED = "https://m.example/e?no=EQ100";

    static final String DEVICE = SpreadingTest.DEVICE.replace("'retCode':1", "'retCode':0");

    private ManagerConfirmActivity confirm(String answer) {
        answer(SCAN, answer);
        return open(intent(ManagerConfirmActivity.class).putExtra("result", SCANNED));
    }

    @Test
    public void scannedDeviceShowsItsPackPlanAndGoesOnToPacking() throws Exception {
        ManagerScanActivity scan = open(intent(ManagerScanActivity.class));
        answer(SCAN, DEVICE);
        scan.onScanQRCodeSuccess(SCANNED);
        ManagerConfirmActivity screen = follow(scan, ManagerConfirmActivity.class);
        assertEquals("EQ100", sent(SCAN).getString("equipmentNumber"));
        assertEquals("夏季饮料", text(screen, R.id.confirm_name));
        assertEquals("适用设备：AI-8门", text(screen, R.id.confirm_type));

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
        ManagerConfirmActivity none = confirm("{'retCode':0,'equip':{'modelId':'m8'}}");
        assertEquals("暂无商品方案", text(none, R.id.tv_confirm));
        click(none, R.id.btn_next);
        assertEquals("暂无方案", toast());

        ManagerConfirmActivity screen = confirm(DEVICE);
        answer(DELIVER, "{'retCode':2,'retMessage':'该设备已打包'}");
        click(screen, R.id.btn_next);
        assertEquals("该设备已打包", toast());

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
        assertEquals("m8", sent(PACKS).getString("equip_model"));
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        assertEquals("零食包", rowText(list, 0, R.id.programme_name));

        answer("pmsCommodityPlanAction/getCommPlanDetail", SchemesTest.PLAN_DETAIL);
        tap(row(list, 0).findViewById(R.id.programme_update));
        CheckSchemeActivity check = follow(plans, CheckSchemeActivity.class);
        assertEquals("p-零食包", sent("pmsCommodityPlanAction/getCommPlanDetail").getString("plan_id"));
        assertEquals("查看方案", text(check, R.id.toolbar_title));
        assertEquals("夏季饮料", text(check, R.id.details_name));
        assertEquals(android.view.View.GONE, check.findViewById(R.id.btn_scheme).getVisibility());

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
        DeviceActivationBean device = new com.google.gson.Gson().fromJson(json.replace('\'', '"'), DeviceActivationBean.class);
        return open(intent(ManagerSpreadingActivity.class).putExtra("result", SCANNED).putExtra("deliverId", "dv9")
                .putExtra("activationBean", device));
    }

    @Test
    public void deviceIsPackedAndSaved() throws Exception {
        ManagerSpreadingActivity screen = packing();
        assertEquals("连接成功", text(screen, R.id.tv_type));
        answer("pmsReplacementAction/replacement", "{'retCode':0,'retMessage':'ok','replacementInfoList':[{'equipmentNumber':'EQ100','newCommodityId':'g1'}],"
                + "'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
        answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
        click(screen, R.id.btn_submit);
        JSONObject sent = sent("pmsReplacementAction/replacement");
        assertEquals("2", sent.getString("type"));
        assertEquals("dv9", sent.getString("deliverId"));
        assertEquals(2, sent.getJSONArray("equip").length());
        JSONObject saved = sent("pmsReplacementAction/saveReplacement");
        assertEquals("dv9", saved.getString("deliverId"));
        assertEquals("g1", saved.getJSONArray("replacementInfoList").getJSONObject(0).getString("newCommodityId"));
        assertEquals("打包完成", text(screen, R.id.tv_title));
        click(screen, R.id.btn_submit);
        started(screen, SpreadingScanActivity.class);
    }

    @Test
    public void packingAnotherDevicesAnswerSendsBackToScanning() throws Exception {
        ManagerSpreadingActivity screen = packing();
        answer("pmsReplacementAction/replacement", "{'retCode':0,'replacementInfoList':[{'equipmentNumber':'EQ200'}]}");
        click(screen, R.id.btn_submit);
        assertEquals("当前数据有误，请重新扫码", toast());
        started(screen, ManagerScanActivity.class);
        assertEquals(0, count("pmsReplacementAction/saveReplacement"));
    }

    @Test
    public void boardOneLockIsFoundAndEachRecordsDoorOpenedBeforeTheSave() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:01");
        // The lock advertises its id a1b2c3d4e5f6 in bytes 7 to 12 of its record.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(lock,
                ScanRecord.parseFromBytes(CMD.hexStringToByteArray("0201060aff0102a1b2c3d4e5f600")), -50, 0));
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'",
                "'boardType':'1','category':'1','checkey':'k1k2k3k4k5k6k7k8','mac':'C8:FD:19:00:00:01'"));
        try {
            click(screen, R.id.btn_submit);
            assertEquals("正在连接...", text(screen, R.id.tv_type));
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            characteristic(service, "6e400002-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_WRITE);
            characteristic(service, "6e400003-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGatt gatt = lock(lock, service);
            idle();
            assertEquals("连接成功！", text(screen, R.id.tv_type));
            assertEquals(0, count("pmsReplacementAction/replacement"));

            answer("pmsReplacementAction/replacement", "{'retCode':0,'retMessage':'ok','replacementInfoList':[{'equipmentNumber':'EQ100'}],"
                    + "'replacementRecordList':[{'id':'r-00000042','equipmentDoorNumber':2}]}");
            answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
            click(screen, R.id.btn_submit);
            // Door 2 for 10 s, order number = the record id's last 8 characters, key k1k2k3k4k5k6k7k8.
            assertArrayEquals(CMD.hexStringToByteArray("7e01a1b2c3d4e5f60000a002000a00000042002e"),
                    shadowOf(gatt).getLatestWrittenBytes());
            assertEquals("dv9", sent("pmsReplacementAction/saveReplacement").getString("deliverId"));
            assertEquals("打包完成", text(screen, R.id.tv_title));
        } finally {
            BleClient.getInstance().destroy();
        }
    }

    @Test
    public void boardFiveLockTakesTheServersKeyAndItsOpenReplyIsSaved() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:05");
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2','category':'2'",
                "'boardType':'5','category':'2','mac':'c8fd19000005'"));
        try {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = characteristic(service, "00008877-0000-1000-8000-00805f9b34fb",
                    BluetoothGattCharacteristic.PROPERTY_WRITE);
            BluetoothGattCharacteristic notify = characteristic(service, "00008888-0000-1000-8000-00805f9b34fb",
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGatt gatt = lock(lock, service);
            until(() -> "连接成功！".equals(text(screen, R.id.tv_type)));

            answer("pmsReplacementAction/replacement", "{'retCode':0,'retMessage':'ok','equipDoorNumbers':'1,2',"
                    + "'replacementInfoList':[{'equipmentNumber':'EQ100'}],'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
            answer("bluetooth/getReplaceCodeRJ", "{'retCode':0,'cmdStatus':'0','secretKey':'a1b2c3d4'}");
            answer("bluetooth/saveReplaceCodeRJ", "{'retCode':0,'cmdStatus':'0'}");
            answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
            click(screen, R.id.btn_submit);
            assertEquals("1,2", sent("bluetooth/getReplaceCodeRJ").getString("equipmentDoorNumbers"));
            until(() -> java.util.Arrays.equals(CMD.hexStringToByteArray("a1b2c3d4"), shadowOf(gatt).getLatestWrittenBytes()));

            notify(gatt, notify, CMD.hexStringToByteArray("8105010100"));
            until(() -> "打包完成".equals(text(screen, R.id.tv_title)));
            assertEquals("开门成功", toast());
            assertEquals("EQ100", sent("bluetooth/saveReplaceCodeRJ").getString("equipmentNumber"));
            assertEquals("1", sent("pmsReplacementAction/replacement").getString("type"));
            assertEquals("dv9", sent("pmsReplacementAction/saveReplacement").getString("deliverId"));
        } finally {
            BleManager.Companion.getInstance().stopBle();
            BleManager.Companion.getInstance().removeBleManagerListener(screen);
        }
    }

    @Test
    public void boardFourLockIsAskedForPowerThenOpenedWithTheServersKey() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:06");
        answer("bluetooth/getBlueToothId", "{'retCode':0,'cmdStatus':'0','blueToothId':'c8fd19000006'}");
        // The manager is one for the app and keeps the state an earlier test's lock left.
        BleManager.Companion.getInstance().setMBleState(false);
        ManagerSpreadingActivity screen = packing(DEVICE.replace("'boardType':'2'", "'boardType':'4'"));
        try {
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic channel = characteristic(service, "0000fee1-0000-1000-8000-00805f9b34fb",
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGatt gatt = lock(lock, service);
            // The lock has the request (its channel keeps the bytes last written to it: the gatt's
            // latest written bytes soon turn to the notification descriptor's) and the app listens
            // for the answer (it marks the Bluetooth state once notifications are set up).
            until(() -> java.util.Arrays.equals(" n750V6 ".getBytes(), channel.getValue())
                    && BleManager.Companion.getInstance().getMBleState());
            notify(gatt, channel, "V85".getBytes());
            until(() -> "连接成功！".equals(text(screen, R.id.tv_type)));

            answer("pmsReplacementAction/replacement", "{'retCode':0,'retMessage':'ok','equipDoorNumbers':'1,2',"
                    + "'replacementInfoList':[{'equipmentNumber':'EQ100'}],'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
            answer("bluetooth/getReplennishCode", "{'retCode':0,'cmdStatus':'0','secretKey':'4b3132333435'}");
            answer("bluetooth/saveAICode", "{'retCode':0,'cmdStatus':'0'}");
            answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
            click(screen, R.id.btn_submit);
            assertEquals("now", sent("bluetooth/getReplennishCode").getString("forward"));
            until(() -> java.util.Arrays.equals("K12345".getBytes(), shadowOf(gatt).getLatestWrittenBytes()));

            notify(gatt, channel, "Z001".getBytes());
            until(() -> "打包完成".equals(text(screen, R.id.tv_title)));
            assertEquals("Z001", sent("bluetooth/saveAICode").getString("forward"));
            assertEquals("dv9", sent("pmsReplacementAction/saveReplacement").getString("deliverId"));
        } finally {
            BleManager.Companion.getInstance().stopBle();
            BleManager.Companion.getInstance().removeBleManagerListener(screen);
        }
    }

    /** A notification from the lock as RxAndroidBle reads it (the characteristic holds the value). */
    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic channel, byte[] reply) {
        channel.setValue(reply);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, channel, reply);
    }
}
