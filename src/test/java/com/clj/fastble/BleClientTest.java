/*
 * Runs BleClient against Robolectric's Bluetooth shadows, with an Api whose callbacks each append
 * one string to calls, so each test checks the exact order of callbacks. A test plants a scan
 * result and starts the scan, then plays the lock's side by hand: it offers the GATT services,
 * signals the connection, reads what the client wrote and pushes notifications into the client's
 * GATT callback. tearDown disconnects, destroys, drops the Api and clears CMD.key, because the
 * client comes from getInstance and the key sits in a static field.
 */
package com.clj.fastble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;
import android.provider.Settings;

import com.clj.fastble.data.BleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** BleClient against a lock presented through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BleClientTest {

    private static final String MAC = "C8:FD:19:00:00:01";
    /** Flags, then maker data whose bytes 7 to 12 of the record are the lock's id a1b2c3d4e5f6. */
    private static final byte[] ADVERTISEMENT = CMD.hexStringToByteArray("0201060aff0102a1b2c3d4e5f600");

    /**
     * Only the Api below writes here; each entry is a callback name followed by its arguments.
     */
    private final List<String> calls = new ArrayList<>();
    private final BleClient client = BleClient.getInstance();
    private BluetoothAdapter adapter;

    private final Api api = new Api() {
        @Override
        public void startScan() {
            calls.add("startScan");
        }

        @Override
        public void scanFinished(BleDevice bleDevice) {
            calls.add("scanFinished " + (bleDevice == null ? null : bleDevice.getMac()));
        }

        @Override
        public void connectStatus(int code, String msg) {
            calls.add("connectStatus " + code);
        }

        @Override
        public void receiveData(byte[] dataFromBle) {
            calls.add("receiveData " + CMD.bytes2HexString(dataFromBle, dataFromBle.length));
        }

        @Override
        public void feedBack(boolean isOK, String orderNo, boolean ledIsOpen, int battery, int version) {
            calls.add("feedBack " + isOK + " " + orderNo + " " + ledIsOpen + " " + battery + " " + version);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Fixed before client.init runs, so anything the client reads from this setting has the
        // same value on every run.
        Settings.System.putString(app.getContentResolver(), Settings.System.ANDROID_ID, "0123456789abcdef");
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        client.init(app);
        client.setApi(api);
    }

    @After
    public void tearDown() {
        client.disconnect();
        client.destroy();
        client.setApi(null);
        CMD.key = null;
    }

    @Test
    public void openJobWritesTheDoorCommandAndReadsTheLockReply() throws Exception {
        BluetoothDevice lock = adapter.getRemoteDevice(MAC);
        // The shadow scanner hands this result to the scan, with signal strength -50 and timestamp
        // 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(lock, ScanRecord.parseFromBytes(ADVERTISEMENT), -50, 0));
        client.setKey("0123456789abcdef");

        client.setMac(MAC).startScan();
        // By the time startScan returns, the client has opened a GATT to the found lock, so index
        // 0 is its connection.
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(
                UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // The client finds these characteristics by UUID: commands are written to the first, and
        // replies arrive as notifications on the second, which allowCharacteristicNotification
        // lets the client switch on.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        // Raises the connected callback; the expected calls list shows connectStatus 0 and then 1
        // coming from this.
        shadowOf(gatt).notifyConnection(MAC);
        assertTrue(client.isDeviceConnected());

        // Door 3, no forward, LED 10, order 12345678; the last byte sums the frame and the key.
        client.sendOpenCmd(3, false, 10, "12345678");
        // getLatestWrittenBytes holds only the last write, so each send is checked straight after
        // it.
        assertArrayEquals(CMD.hexStringToByteArray("7e01a1b2c3d4e5f60000a003000a123456780067"),
                shadowOf(gatt).getLatestWrittenBytes());
        // Door 12 is the one byte 0c.
        client.sendOpenCmd(12, false, 10, "12345678");
        // Only the door byte and the last byte change: door 03 to 0c adds 9, and the last byte
        // goes from 67 to 70, also 9.
        assertArrayEquals(CMD.hexStringToByteArray("7e01a1b2c3d4e5f60000a00c000a123456780070"),
                shadowOf(gatt).getLatestWrittenBytes());

        // The lock answers: battery 85, version 3, opened (00), LED on, the same order number.
        byte[] reply = CMD.hexStringToByteArray("7e02a1b2c3d4e5f65503b0000112345678000000");
        // Pushed straight into the client's GATT callback as a notification on the notify
        // characteristic.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, reply);
        // A reply that isn't a frame still reaches receiveData but brings no feedBack.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify, "OK".getBytes());
        // Ends the connection; calls gets connectStatus 2 and isDeviceConnected turns false.
        shadowOf(gatt).notifyDisconnection(MAC);

        assertEquals(Arrays.asList("startScan", "scanFinished " + MAC, "connectStatus 0", "connectStatus 1",
                "receiveData 7e02a1b2c3d4e5f65503b0000112345678000000",
                "feedBack true 12345678 true 85 3",
                "receiveData 4f4b",
                "connectStatus 2"), calls);
        assertFalse(client.isDeviceConnected());
    }

    @Test
    public void scanWithoutTheLockEndsAfterThirtySecondsWithNoDevice() {
        client.setMac(MAC).startScan();
        // No scan result is planted, so only the scan's timer can end it: 29 s leaves nothing but
        // startScan, and one more second brings scanFinished with no device, so the timeout is 30
        // s on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(Arrays.asList("startScan"), calls);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("startScan", "scanFinished null"), calls);
        assertFalse(client.isDeviceConnected());
    }

    @Test
    public void openCommandIsRefusedWithoutKeyOrConnectionOrWithABadOrderNumber() {
        // The key is checked before the connection, and the order number's length is also checked
        // before the connection; tearDown left CMD.key null for this first call.
        assertRefused(3, "12345678", "key is null ");
        client.setKey("0123456789abcdef");
        assertRefused(3, "1234567", "orderno  length  must  equals 8 ");
        assertRefused(3, "12345678", "No device connected");
    }

    /**
     * Passes only when sendOpenCmd throws DataException with exactly this message, trailing spaces
     * included; returning normally fails the test.
     */
    private void assertRefused(int door, String orderNo, String message) {
        try {
            client.sendOpenCmd(door, false, 10, orderNo);
            fail("sent without " + message);
        } catch (DataException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
