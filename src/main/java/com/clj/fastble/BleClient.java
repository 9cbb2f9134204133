/*
 * Singleton that drives one BLE peripheral through BleManager: it scans, connects, enables
 * notifications, writes command frames and decodes replies. Call init first, optionally setMac,
 * then startScan. scanAndConnect connects to the device it finds, stores it in connectedDevice and
 * subscribes to notifications. Every payload reaches the Api listener raw, and 20-byte payloads
 * are also parsed into feedBack. deviceId is shared state: init seeds it from ANDROID_ID, each
 * scan that finds a device replaces it from the scan record, and sendOpenCmd embeds it in the open
 * frame. Scan, connection and data events arrive asynchronously through the optional Api set by
 * setApi.
 */
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

public class BleClient {

    private static final String TAG = BleClient.class.getSimpleName();

    /**
     * Filler byte written as "00"; sendOpenCmd places it twice after deviceId and once after the
     * order number.
     */
    private final String coverCode = "00";
    private final String header = "7e";
    private final String sendFlag = "01";
    /**
     * Default service and characteristic UUIDs used by notify, indicate and write; setUUids can
     * replace them with the UUID strings found on the connected GATT server.
     */
    private String serviceUUid = "0000fee7-0000-1000-8000-00805f9b34fb";
    private String writecharatisticUUid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    private String notifycharatisticUUid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    private Context context;
    /**
     * Timeout passed to setScanTimeOut in both the init and setMac scan rules.
     */
    private static final long scanPeriod = 30 * 1000;
    /**
     * Set when a scan starts. It is cleared only when a scan finishes with a device, or by
     * startScan after it cancels a scan.
     */
    private boolean isScanning = false;
    private String resultString;
    /**
     * Twelve hex characters embedded in the open frame. Seeded in init, replaced from each
     * successful scan record, and blanked on an active disconnect.
     */
    private String deviceId;
    /**
     * Target of sendCmd. It is set on connect success and cleared only by disconnect(), not by the
     * disconnect callbacks.
     */
    private BleDevice connectedDevice;
    BleScanRuleConfig scanRuleConfig;
    /**
     * Eagerly created singleton; all state in this class is shared by every caller of getInstance.
     */
    private static final BleClient ourInstance = new BleClient();

    /**
     * Optional listener. Every callback null-checks it, so events that occur before setApi are
     * dropped.
     */
    private Api api;

    /**
     * Sums bytes from start in a byte accumulator, so the total wraps modulo 256: 0xff plus 0x02
     * gives 0x01.
     */
    private static byte check(byte[] buffer, int start) {
        byte byteSum = 0;
        int len = buffer.length;
        for (int i = start; i < len; i++) {
            byteSum += buffer[i];
        }
        return byteSum;
    }


    private void clearUUids() {
        serviceUUid = "";
        writecharatisticUUid = "";
        notifycharatisticUUid = "";
    }


    /**
     * Left-pads with zeros. The loop bound shrinks as s grows, so with width 2 "a" becomes "0a",
     * while "12c" is returned unchanged.
     */
    private String formateStr(int i, String s) {
        for (int j = 0; j < i - s.length(); j++) {
            s = "0" + s;
        }
        return s;
    }

    public static BleClient getInstance() {
        return ourInstance;
    }

    private BleClient() {
    }


    /**
     * Subscribes to indications on the notify characteristic and forwards each payload raw to
     * receiveData, without the 20-byte parsing that notifyDevice does.
     */
    private void indicateDevice(final BleDevice bleDevice) {
        BleManager.getInstance().indicate(bleDevice, serviceUUid, notifycharatisticUUid, new BleIndicateCallback() {
            @Override
            public void onIndicateSuccess() {


            }

            @Override
            public void onIndicateFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (api != null) {
                    api.receiveData(data);
                }
            }
        });
    }


    /**
     * Enables notifications on the notify characteristic. It is called right after every
     * successful connect, and again from setUUids when that characteristic is found.
     */
    private void notifyDevice(final BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, serviceUUid, notifycharatisticUUid, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {

            }

            @Override
            public void onNotifyFailure(BleException exception) {

            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                if (api != null) {
                    api.receiveData(data);
                }

                // processReceiveMsg reads bytes up to index 16, so only full 20-byte frames are
                // parsed; every payload still reaches receiveData above.
                if (data.length == 20) {

                    processReceiveMsg(data);
                }
            }
        });
    }

    /**
     * Decodes a reply when byte 0 is 0x7e or byte 10 is 0xb0. Byte 8 is battery, byte 9 is
     * version, byte 11 is status (0 means success), byte 12 is the LED flag (1 means on), and
     * bytes 13 to 16 are the order number.
     */
    private void processReceiveMsg(byte[] data) {
        if (data[0] == (byte) 0X7e || data[10] == (byte) 0xb0) {
            resultString = CMD.bytes2HexString(data, data.length);
            int battery = data[8] & 0xff;
            int version = data[9] & 0xff;
            int isOK = data[11] & 0xff;
            int led = data[12] & 0xff;


            boolean isSuccess=isOK==0?true:false;

            boolean isLedOpen = led == 1 ? true : false;

            // Hex characters 26 to 33 are bytes 13 to 16, which gives the same 8-digit order
            // number that sendOpenCmd requires.
            String orderNo=resultString.substring(26, 34);

            if (api != null) {
                api.feedBack(isSuccess,orderNo,isLedOpen,battery,version);



                Log.d(TAG,"是否出货成功"+isSuccess+"\n"+"订单号"+orderNo+"\nLed是否开启"+isLedOpen+"\n电量"+battery+"\n版本号"+version);
            }

        }
    }

    /**
     * Scans with the current rule and, on finish, connects only to the first device in the result
     * list; a null or empty list reports scanFinished(null).
     */
    private void scan() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                isScanning = true;
                if (api != null) {
                    api.startScan();
                }
            }

            @Override
            public void onScanning(BleDevice result) {


            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (scanResultList != null && scanResultList.size() > 0) {
                    final BleDevice bleDevice = scanResultList.get(0);
                    String data = CMD.bytes2HexString(bleDevice.getScanRecord(), bleDevice.getScanRecord().length);


                    Log.d(TAG, "scan record -->\n" + data);

                    // Hex characters 14 to 25 are scan record bytes 7 to 12, which yields the
                    // 12-character id that sendOpenCmd embeds.
                    deviceId = data.substring(14, 26);
                    Log.d(TAG, "设备信息" + deviceId);

                    connectDevice(bleDevice);


                    isScanning = false;
                    if (api != null) {
                        api.scanFinished(bleDevice);
                    }
                } else {
                    if (api != null) {
                        api.scanFinished(null);
                    }
                }
            }
        });

    }


    /**
     * Queues an asynchronous write of the raw bytes. Success and failure are only logged, so the
     * caller learns of neither. It throws before writing when no device was ever connected or
     * disconnect() cleared it.
     */
    private void sendCmd(byte[] cmd) throws DataException {
        if (connectedDevice==null){
            throw new DataException("No device connected");
        }

        Log.d(TAG, CMD.bytes2HexString(cmd, cmd.length));
        BleManager.getInstance().write(connectedDevice, serviceUUid, writecharatisticUUid, cmd, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.d(TAG, "发送data:" + CMD.bytes2HexString(justWrite, justWrite.length));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.d(TAG, "发送失败");
            }
        });

    }

    /**
     * Walks the discovered services and characteristics, matching them by UUID prefix. Each match
     * overwrites its field, so the last match wins. Notifications are enabled the moment the
     * notify characteristic is seen.
     */
    private void setUUids(BluetoothGatt gatt, final BleDevice device) {
        for (BluetoothGattService service : gatt.getServices()) {

            if (service.getUuid().toString().toLowerCase().startsWith("0000fee7")) {

                Log.d(TAG, "发现可用的service" + service.getUuid().toString());
                serviceUUid = service.getUuid().toString();
                for (BluetoothGattCharacteristic bleGattCharacter : service
                        .getCharacteristics()) {
                    Log.d(TAG, "发现bleGattCharacter-----------------------\n" + bleGattCharacter.getUuid().toString());
                    if (bleGattCharacter.getUuid().toString().toLowerCase().startsWith("6e400002")) {
                        Log.d(TAG, "写setwritecharatisticUUid" + bleGattCharacter.getUuid().toString());

                        writecharatisticUUid = bleGattCharacter.getUuid().toString();

                    }
                    if (bleGattCharacter.getUuid().toString().toLowerCase().startsWith("6e400003")) {
                        Log.d(TAG, "通知setnotifycharatisticUUid" + bleGattCharacter.getUuid().toString());

                        notifycharatisticUUid = bleGattCharacter.getUuid().toString();

                        notifyDevice(device);

                    }
                }

            }
        }

        // The fields start with default UUIDs and only clearUUids sets them to empty. So this
        // disconnect of all devices runs only when they were blanked and discovery left at least
        // one unset.
        if (serviceUUid == null || "".equals(serviceUUid) || writecharatisticUUid == null || "".equals(writecharatisticUUid) || notifycharatisticUUid == null || "".equals(notifycharatisticUUid)) {
            Log.d(TAG, "未发现可用的service，charatisticUUid");
            Log.d(TAG, "准备断开所有设备--------------------------->");
            BleManager.getInstance().disconnectAllDevice();
        }
    }


    /**
     * Connects to a known device and reports progress through connectStatus: 0 when starting, -1
     * on failure with the error description, 1 when connected, 2 when disconnected.
     */
    public void connectDevice(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                if (api != null) {
                    api.connectStatus(0, "startconnect");
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (api != null) {
                    api.connectStatus(-1, "connect failed :" + exception.getDescription());
                }

                Log.d(TAG, "连接错误 reason\n" + exception.getDescription());

            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int i) {
                if (api != null) {
                    api.connectStatus(1, "connect success");
                }

                Log.d(TAG, "连接成功" + bleDevice.d());
                // Stored before notifications are enabled, so from this point on sendCmd can
                // target the device.
                connectedDevice=bleDevice;
                notifyDevice(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, BluetoothGatt gatt, int status) {
                if (api != null) {
                    api.connectStatus(2, "device disconncted");
                }


                // Only an active disconnect blanks deviceId; after any other drop, the id from the
                // last scan is kept.
                if (isActiveDisConnected) {
                    deviceId = "";
                }


                Log.d(TAG, "断开连接" + device.c());
            }
        });
    }

    public void destroy() {
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Disconnects only while the stored device is still connected; otherwise connectedDevice keeps
     * its value.
     */
    public void disconnect() {
        if (connectedDevice != null && BleManager.getInstance().isConnected(connectedDevice)) {
            BleManager.getInstance().disconnect(connectedDevice);
            connectedDevice = null;
        }

    }

    /**
     * Sends the ASCII bytes of "OPEN1" unframed and without a checksum; any reply arrives through
     * the notification path.
     */
    public void getLockStatus() throws DataException {

        sendCmd("OPEN1".getBytes());
    }

    /**
     * Must run before scanning or sending. It initializes BleManager, derives the fallback
     * deviceId and installs a scan rule with no MAC filter, replacing any rule set earlier by
     * setMac.
     */
    public void init(Application app) {

        context = app.getApplicationContext();
        BleManager.getInstance().

                init(app);


        BleManager.getInstance().

                enableLog(true)

                .setConnectOverTime(100000);

        deviceId = Settings.System.getString(app.getContentResolver(), Settings.System.ANDROID_ID);

        // Throws when ANDROID_ID is unavailable, before any scan rule is installed.
        if (deviceId == null || "".equals(deviceId)) {
            throw new RuntimeException("android Device ID is null");
        }
        // Together with the padding below, this forces exactly 12 characters: a 16-character id
        // keeps its first 12, while "abc" becomes "000000000abc".
        if (deviceId.length() > 12) {
            deviceId = deviceId.substring(0, 12);
        }


        if (deviceId.length() <= 12) {
            while (deviceId.length() < 12) {
                deviceId = "0" + deviceId;
            }
        }
        Log.d(TAG, "蓝牙初始化成功");
        Log.d(TAG, "<-----------------获取设备ID：" + deviceId + "--------------->");

        scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(scanPeriod)              // 扫描超时时间
                .build();


        BleManager.getInstance().

                initScanRule(scanRuleConfig);

    }

    public boolean isBleEnabled() {
        return BleManager.getInstance().isBlueEnable();
    }

    public boolean isDeviceConnected() {

        return BleManager.getInstance().isConnected(connectedDevice);
    }

    public boolean isDeviceConnected(String mac) {

        return BleManager.getInstance().isConnected(mac);
    }


    /**
     * Sends ASCII "LED" followed by the decimal time, unframed: time 5 sends "LED5". Values above
     * 10 are rejected before anything is written.
     */
    public void ledopen(int time) throws DataException {
        if (time > 10) {
            throw new DataException("duration must 10 seconds");
        }
        String open = "LED" + time;
        sendCmd(open.getBytes());

    }

    /**
     * Lets BleManager scan and connect in one step. The connect callbacks mirror connectDevice and
     * use the same status codes.
     */
    public void scanAndConnect() {
        BleManager.getInstance().scanAndConnect(new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {
                isScanning = true;
                if (api != null) {
                    api.startScan();
                }
            }

            @Override
            public void onScanning(BleDevice result) {

            }

            @Override
            public void onScanFinished(BleDevice bleDevice) {
                // A null device means nothing was found. In that case isScanning stays true, and
                // scanFinished(null) is still reported below.
                if (bleDevice != null) {


                    String data = CMD.bytes2HexString(bleDevice.getScanRecord(), bleDevice.getScanRecord().length);


                    Log.d(TAG, "scan record -->\n" + data);

                    deviceId = data.substring(14, 26);
                    Log.d(TAG, "设备信息" + deviceId);


                    isScanning = false;

                }
                if (api != null) {
                    api.scanFinished(bleDevice);
                }
            }

            @Override
            public void onStartConnect() {
                if (api != null) {
                    api.connectStatus(0, "startconnect");
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                if (api != null) {
                    api.connectStatus(-1, "connect failed :" + exception.getDescription());
                }

                Log.d(TAG, "连接错误 reason\n" + exception.getDescription());
            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int i) {
                if (api != null) {
                    api.connectStatus(1, "connect success");
                }

                Log.d(TAG, "连接成功" + bleDevice.d());
                connectedDevice=bleDevice;
                notifyDevice(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, final BleDevice device, BluetoothGatt gatt, int status) {
                if (api != null) {
                    api.connectStatus(2, "device disconncted");
                }

                if (isActiveDisConnected) {
                    deviceId = "";
                }


                Log.d(TAG, "断开连接" + device.c());
            }
        });
    }

    /**
     * Builds and writes the open frame. It needs a 32-character hex key from setKey, num of at
     * most 255 so that it fits two hex digits, and an 8-character orderNo.
     */
    public void sendOpenCmd(int duration, boolean getforward, int num, String orderNo) throws DataException {

        if (CMD.key == null || CMD.key.length() != 32) {
            throw new DataException("key is null ");

        }
        if (num > 255) {
            throw new DataException("led durartions can not > 255");
        }
        if (orderNo.length() != 8) {
            throw new DataException("orderno  length  must  equals 8 ");
        }

        // Layout: 7e, 01, deviceId, 00, 00, A0, duration, getforward as 01 or 00, num, orderNo,
        // 00. With a 12-character deviceId this is 38 hex digits, or 19 bytes. For duration 5,
        // forward and num 10, the middle reads A0 05 01 0a.
        String cmdwithoutCheck = header + sendFlag + deviceId + coverCode + coverCode + "A0" + formateStr(2, Integer.toHexString(duration)) + (getforward ? "01" : "00") + formateStr(2, Integer.toHexString(num)) + orderNo + coverCode;

        // The key is appended only for the checksum and is never sent; its 16 bytes are summed
        // together with the 19 frame bytes.
        byte[] voidCmd = CMD.hexStringToByteArray(cmdwithoutCheck + CMD.key.replace(" ", ""));

        int sum = CMD.getCheckSum(voidCmd);

        // Keeps the low byte of the unsigned sum, so a sum of 0x1234 gives 0x34. It is appended as
        // the 20th byte of the frame.
        int checkcode = sum & 0xff;

        Log.d(TAG, "检验和" + checkcode);

        String result = cmdwithoutCheck + formateStr(2, Integer.toHexString(checkcode));

        sendCmd(CMD.hexStringToByteArray(result));

    }


    public void setApi(Api api) {
        this.api = api;
    }


    /**
     * Stores the hex of the key's bytes in the platform default charset, so "abc" becomes
     * "616263". sendOpenCmd's 32-character check therefore needs a 16-byte key.
     */
    public void setKey(String key) {

        CMD.key = CMD.bytes2HexString(key.getBytes(), key.getBytes().length);
    }

    /**
     * Replaces the scan rule with one limited to this MAC, with spaces removed and autoConnect
     * off. Call it after init, whose own rule would overwrite it. Returns this for chaining.
     */
    public BleClient setMac(String macs) {
        scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(scanPeriod)              // 扫描超时时间
                .setDeviceMac(macs.replace(" ", ""))                  // 只扫描指定mac的设备
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .build();


        BleManager.getInstance().

                initScanRule(scanRuleConfig);



        return this;


    }

    /**
     * Cancels a scan still marked as running, then starts scanAndConnect. Because isScanning stays
     * true after a scan that found nothing, the next call also cancels first.
     */
    public void startScan(){
            if (isScanning) {
                BleManager.getInstance().cancelScan();
                isScanning=false;

            }
            scanAndConnect();
    }
}
