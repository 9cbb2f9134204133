package com.elvonia.aibar.ui.spreadingGoods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.clj.fastble.CMD;
import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.price.PriceHarness;
import com.quanoto.device.model.manager.BleManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.UUID;

/**
 * The Bluetooth locks of boards 1, 4 and 5 as the packing and spreading screens meet them through
 * the Bluetooth stand-ins (see the README): each lock is made before its screen opens, then
 * connected with its services, and the screen's submit runs until the lock is asked to open and
 * the spreading is saved. The closed screens leave the Bluetooth managers (their onDestroy).
 */
public abstract class LockHarness extends PriceHarness {

    static final String REPLACEMENT = "pmsReplacementAction/replacement";
    static final String SAVE = "pmsReplacementAction/saveReplacement";

    /** The device record's fields for each lock (board 4 has its MAC from the server). */
    static final String BOARD_ONE = "'boardType':'1','category':'1','checkey':'k1k2k3k4k5k6k7k8','mac':'C8:FD:19:00:00:01'";
    static final String BOARD_FOUR = "'boardType':'4','category':'2'";
    static final String BOARD_FIVE = "'boardType':'5','category':'2','mac':'c8fd19000005'";

    private static BluetoothAdapter bluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** Board 1's lock, advertising its id a1b2c3d4e5f6 in bytes 7 to 12 of its record; location is allowed. */
    protected static BluetoothDevice boardOneLock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = bluetoothOn();
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:01");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(lock,
                ScanRecord.parseFromBytes(CMD.hexStringToByteArray("0201060aff0102a1b2c3d4e5f600")), -50, 0));
        return lock;
    }

    /**
     * The first tap finds and connects board 1's lock (nothing is sent yet); the second spreads:
     * each record's door is opened through BleClient and the spreading saved.
     */
    protected void openBoardOneLock(Activity screen, BluetoothDevice lock, String done) throws Exception {
        openBoardOneLock(screen, lock, done, "");
    }

    /** As above, with the records given before the one whose door is checked. */
    protected void openBoardOneLock(Activity screen, BluetoothDevice lock, String done, String before) throws Exception {
        click(screen, R.id.btn_submit);
        assertEquals("正在连接...", text(screen, R.id.tv_type));
        BluetoothGattService service = service("0000fee7-0000-1000-8000-00805f9b34fb");
        characteristic(service, "6e400002-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_WRITE);
        characteristic(service, "6e400003-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGatt gatt = lock(lock, service);
        idle();
        assertEquals("连接成功！", text(screen, R.id.tv_type));
        assertEquals(0, count(REPLACEMENT));

        answer(REPLACEMENT, "{'retCode':0,'retMessage':'ok','replacementInfoList':[{'equipmentNumber':'EQ100'}],"
                + "'replacementRecordList':[" + before + "{'id':'r-00000042','equipmentDoorNumber':2}]}");
        answer(SAVE, "{'retCode':0}");
        click(screen, R.id.btn_submit);
        // Door 2 for 10 s, order number = the record id's last 8 characters, key k1k2k3k4k5k6k7k8.
        assertArrayEquals(CMD.hexStringToByteArray("7e01a1b2c3d4e5f60000a002000a00000042002e"),
                shadowOf(gatt).getLatestWrittenBytes());
        assertEquals(done, text(screen, R.id.tv_title));
    }

    /** Board 4's lock; the server gives its Bluetooth id. */
    protected BluetoothDevice boardFourLock() {
        answer("bluetooth/getBlueToothId", "{'retCode':0,'cmdStatus':'0','blueToothId':'c8fd19000006'}");
        // The manager is one for the app and keeps the state an earlier test's lock left.
        BleManager.Companion.getInstance().setMBleState(false);
        return bluetoothOn().getRemoteDevice("C8:FD:19:00:00:06");
    }

    /**
     * Board 4's lock is connected and asked for its power, and answers; the tap spreads, the lock
     * is given the server's replenish key, and the spreading is saved only once it answers that it
     * opened.
     */
    protected void openBoardFourLock(Activity screen, BluetoothDevice lock, String done) throws Exception {
        BluetoothGattService service = service("0000fee0-0000-1000-8000-00805f9b34fb");
        BluetoothGattCharacteristic channel = characteristic(service, "0000fee1-0000-1000-8000-00805f9b34fb",
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGatt gatt = lock(lock, service);
        // The lock has the request (its channel keeps the bytes last written to it: the gatt's
        // latest written bytes soon turn to the notification descriptor's) and the app listens
        // for the answer (it marks the Bluetooth state once notifications are set up).
        until(() -> Arrays.equals(" n750V6 ".getBytes(), channel.getValue())
                && BleManager.Companion.getInstance().getMBleState());
        notify(gatt, channel, "V85".getBytes());
        until(() -> "连接成功！".equals(text(screen, R.id.tv_type)));

        answer(REPLACEMENT, "{'retCode':0,'retMessage':'ok','equipDoorNumbers':'1,2',"
                + "'replacementInfoList':[{'equipmentNumber':'EQ100'}],'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
        answer("bluetooth/getReplennishCode", "{'retCode':0,'cmdStatus':'0','secretKey':'4b3132333435'}");
        answer("bluetooth/saveAICode", "{'retCode':0,'cmdStatus':'0'}");
        answer(SAVE, "{'retCode':0}");
        click(screen, R.id.btn_submit);
        assertEquals("now", sent("bluetooth/getReplennishCode").getString("forward"));
        until(() -> Arrays.equals("K12345".getBytes(), shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals(0, count(SAVE));

        notify(gatt, channel, "Z001".getBytes());
        until(() -> done.equals(text(screen, R.id.tv_title)));
        assertEquals("Z001", sent("bluetooth/saveAICode").getString("forward"));
    }

    /** Board 5's lock. */
    protected static BluetoothDevice boardFiveLock() {
        return bluetoothOn().getRemoteDevice("C8:FD:19:00:00:05");
    }

    /**
     * Board 5's lock is connected (through BleManager.kt); the tap spreads, the lock is given the
     * server's replace key for the doors, and the spreading is saved only once it answers that it
     * opened.
     */
    protected void openBoardFiveLock(Activity screen, BluetoothDevice lock, String done) throws Exception {
        BluetoothGattService service = service("0000fee0-0000-1000-8000-00805f9b34fb");
        characteristic(service, "00008877-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGattCharacteristic notify = characteristic(service, "00008888-0000-1000-8000-00805f9b34fb",
                BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGatt gatt = lock(lock, service);
        until(() -> "连接成功！".equals(text(screen, R.id.tv_type)));

        answer(REPLACEMENT, "{'retCode':0,'retMessage':'ok','equipDoorNumbers':'1,2',"
                + "'replacementInfoList':[{'equipmentNumber':'EQ100'}],'replacementRecordList':[{'id':'r1','equipmentDoorNumber':1}]}");
        answer("bluetooth/getReplaceCodeRJ", "{'retCode':0,'cmdStatus':'0','secretKey':'a1b2c3d4'}");
        answer("bluetooth/saveReplaceCodeRJ", "{'retCode':0,'cmdStatus':'0'}");
        answer(SAVE, "{'retCode':0}");
        click(screen, R.id.btn_submit);
        assertEquals("1,2", sent("bluetooth/getReplaceCodeRJ").getString("equipmentDoorNumbers"));
        until(() -> Arrays.equals(CMD.hexStringToByteArray("a1b2c3d4"), shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals(0, count(SAVE));

        notify(gatt, notify, CMD.hexStringToByteArray("8105010100"));
        until(() -> done.equals(text(screen, R.id.tv_title)));
        assertEquals("开门成功", toast());
        assertEquals("EQ100", sent("bluetooth/saveReplaceCodeRJ").getString("equipmentNumber"));
    }

    private static BluetoothGattService service(String uuid) {
        return new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    /** A notification from the lock as RxAndroidBle reads it (the characteristic holds the value). */
    private static void notify(BluetoothGatt gatt, BluetoothGattCharacteristic channel, byte[] reply) {
        channel.setValue(reply);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, channel, reply);
    }
}
