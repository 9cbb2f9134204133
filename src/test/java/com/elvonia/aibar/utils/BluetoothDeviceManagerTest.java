/*
 * Tests BluetoothDeviceManager against a lock faked with Robolectric's Bluetooth shadows, judging
 * it by what reaches the event bus. setUp enables the shadow adapter, wraps the remote device in a
 * BluetoothLeDevice, initialises the manager and registers Screen on the bus. Each test drives the
 * manager, then compares Screen's recorded strings, in arrival order, with the expected list.
 * tearDown disconnects the device and unregisters Screen.
 */
package com.elvonia.aibar.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Looper;

import com.elvonia.aibar.utils.event.ConnectEvent;
import com.elvonia.aibar.utils.event.NotifyDataEvent;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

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

/** The board 4 lock's connection as DistributionActivity drives it, with a lock presented through Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothDeviceManagerTest {

    private static final UUID SERVICE = UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb");
    private static final UUID LOCK = UUID.fromString("0000fee1-0000-1000-8000-00805f9b34fb");

    private final BluetoothDeviceManager manager = BluetoothDeviceManager.getInstance();
    private final Screen screen = new Screen();
    private BluetoothDevice lock;
    private BluetoothLeDevice device;

    /** Takes the bus events as the screens' @Subscribe methods do. */
    public static class Screen {
        /**
         * One string per bus event, so a single assertEquals checks both the content and the order
         * of everything the screen saw.
         */
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void showConnectedDevice(ConnectEvent event) {
            // Only whether a device mirror came is recorded, giving mirror=true on a successful
            // connect and mirror=false on failure or disconnect.
            events.add("connect success=" + event.isSuccess() + " disconnected=" + event.isDisconnected()
                    + " mirror=" + (event.getDeviceMirror() != null));
        }

        @Subscribe
        public void showDeviceNotifyData(NotifyDataEvent event) {
            events.add("notify " + new String(event.getData()) + " from " + event.getBluetoothLeDevice().getAddress());
        }
    }

    @Before
    public void setUp() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // This address reappears in the expected notify string, so it must match the assertion
        // below.
        lock = adapter.getRemoteDevice("C8:FD:19:00:00:04");
        device = new BluetoothLeDevice(lock);
        manager.init(RuntimeEnvironment.getApplication());
        BusManager.getBus().register(screen);
    }

    @After
    public void tearDown() {
        manager.disconnect(device);
        BusManager.getBus().unregister(screen);
    }

    @Test
    public void connectedLockTakesTheCommandAndItsRepliesReachTheScreen() {
        manager.connect(device);
        // The manager's connect must already have opened a GATT on the shadow device, or get(0)
        // throws.
        BluetoothGatt gatt = shadowOf(lock).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(LOCK,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, which enabling
        // notifications writes to.
        characteristic.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        // The service is made discoverable and notification allowed before the connection is
        // reported.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        shadowOf(gatt).notifyConnection(lock.getAddress());

        // One characteristic serves both directions, so it is bound once as the write channel and
        // once as the notify channel.
        manager.bindChannel(device, PropertyType.PROPERTY_WRITE, SERVICE, LOCK, null);
        manager.bindChannel(device, PropertyType.PROPERTY_NOTIFY, SERVICE, LOCK, null);
        manager.registerNotify(device, false);
        manager.write(device, "n750V6".getBytes());
        // The shadow keeps the bytes last written, showing the command reached the GATT unchanged.
        assertArrayEquals("n750V6".getBytes(), shadowOf(gatt).getLatestWrittenBytes());

        // Calling the GATT callback directly stands for the lock sending "V85".
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, "V85".getBytes());
        shadowOf(gatt).notifyDisconnection(lock.getAddress());

        // Expected order: the connect, then the reply, then the disconnect.
        assertEquals(Arrays.asList("connect success=true disconnected=false mirror=true",
                "notify V85 from C8:FD:19:00:00:04",
                "connect success=false disconnected=true mirror=false"), screen.events);
        assertFalse(manager.isConnected(device));
    }

    @Test
    public void lockThatNeverAnswersFailsTheConnectAfterTenSeconds() {
        manager.connect(device);
        // No connection is ever reported, so advancing the main looper ten seconds lets the
        // connect time out, giving success=false without disconnected=true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(Arrays.asList("connect success=false disconnected=false mirror=false"), screen.events);
        assertFalse(manager.isConnected(device));
    }
}
