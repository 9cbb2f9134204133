/*
 * Keeps one shared helper that scans for BLE devices, connects to the one the user picks, locates
 * fixed write and read characteristics and moves hex data through them. Scan results are gathered
 * in listDevice and reported to a BTUtilListener. On connection, ConnectResult indexes the GATT
 * services, and setPro sets serviceIndex/characteristicIndex for a UUID, which GattServicesW or
 * GattServicesR then reads to bind a channel. sendMsg cuts a hex string into 20-byte packets and
 * send writes them 100 ms apart, while read results go through bleCallback to DataManage.
 * setBTUtilListener must run before setContext, because init starts scanning and calls the
 * listener.
 */
package com.elvonia.aibar.utils;

import android.app.Activity;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.BluetoothGattChannel;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.core.DeviceMirrorPool;
import com.vise.baseble.exception.BleException;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.vise.baseble.model.resolver.GattAttributeResolver;
import com.vise.baseble.utils.HexUtil;
import com.vise.log.ViseLog;
import com.vise.utils.handler.HandlerUtil;
import com.vise.xsnow.cache.SpCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * BLE辅助类
 */
public class BleUtil {

    /**
     * Prefix of an SpCache key; the device address is appended and the value is the last hex
     * string passed to sendMsg for that device.
     */
    public final static String WRITE_DATA_KEY = "write_data_key";
    /**
     * Prefix of an SpCache key holding, per device address, the UUID of the characteristic bound
     * for writing by GattServicesW.
     */
    public final static String WRITE_CHARACTERISTI_UUID_KEY = "write_uuid_key";

    /**
     * Created lazily in getInstance; every caller shares this one instance and its connection
     * state.
     */
    private static BleUtil mInstance;
    private static final String TAG = "BleUtil";
    private Context mContext;
    /**
     * Scan results in order of discovery; init and disConnGatt replace it with an empty list, and
     * connectLeDevice indexes into it.
     */
    private List<BluetoothLeDevice> listDevice;//蓝牙设备集合
    /**
     * Kept parallel to mGattServices: entry i lists the characteristics of service i.
     */
    private List<List<BluetoothGattCharacteristic>> mGattCharacteristics = new ArrayList<>();
    /**
     * Set by connectLeDevice and replaced in bleCallback by the device each result reports;
     * Connect, the channel binders and sendMsg all act on it.
     */
    private BluetoothLeDevice mCurDevice;
    private BTUtilListener mListener;
    private static final String LIST_NAME = "NAME";
    private static final String LIST_UUID = "UUID";
    /**
     * setPro compares this with UUID.toString(), which gives lower-case hex, so both UUID strings
     * must stay lower-case to match.
     */
    public static String WriteUUID="00008877-0000-1000-8000-00805f9b34fb";
    public static String ReadUUID="00008888-0000-1000-8000-00805f9b34fb";
    /**
     * Set true only when a connection succeeds with a non-null BluetoothGatt, set false on failure
     * or disconnect; sendMsg does nothing while it is false.
     */
    public boolean isConnect=false;//连接状态

    private DeviceMirrorPool mDeviceMirrorPool;
    /**
     * Assigned in onConnectSuccess; the Bind methods check it, while GattServicesW/R and send look
     * up their own mirror from mDeviceMirrorPool.
     */
    private DeviceMirror deviceMirror;
    private SpCache mSpCache;
    private DataManage dataManage;
    private List<BluetoothGattService> mGattServices;

    /**
     * 扫描回调
     */
    private ScanCallback mLeScanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(final BluetoothLeDevice device) {
            // List changes and listener calls run on the UI thread; the listener gets the same
            // list object each time, which grows as devices appear.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!listDevice.contains(device))
                        listDevice.add(device);
                    mListener.onLeScanDevices(listDevice);
                }
            });
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore classicDeviceStore) {
            ViseLog.i("scan finish " + classicDeviceStore);
        }

        @Override
        public void onScanTimeout() {
            ViseLog.i("scan timeout");
        }
    });
    private IConnectCallback mGattCallback = new IConnectCallback() {

        @Override
        public void onConnectSuccess(DeviceMirror deviceMirror) {
            // Must be stored before ConnectResult, which reads this field to reach the
            // BluetoothGatt.
            BleUtil.this.deviceMirror = deviceMirror;
                ConnectResult(true);
                // Runs after ConnectResult has bound both channels, so the listener sees a device
                // that is ready for sendMsg.
                mListener.onConnected(mCurDevice);
        }

        @Override
        public void onConnectFailure(BleException exception) {
            showToast("连接失败");
            // ConnectResult(false) calls Connect, so each failure starts a new connection attempt
            // to mCurDevice.
            ConnectResult(false);
        }

        @Override
        public void onDisconnect(boolean isActive) {
            showToast("断开连接");
            // Active and passive disconnects are handled alike: a reconnect is requested before
            // the listener hears of the disconnect.
            ConnectResult(false);
            mListener.onDisConnected(mCurDevice);
        }
    };

    /**
     * 读写数据的回调
     */
    private IBleCallback bleCallback = new IBleCallback() {
        @Override
        public void onSuccess(byte[] data, BluetoothGattChannel bluetoothGattChannel, BluetoothLeDevice bluetoothLeDevice) {
            if (data==null){
                return;
            }

            //返回数据
            if (bluetoothGattChannel != null && bluetoothGattChannel.getPropertyType() == PropertyType.PROPERTY_READ) {
                Log.d(TAG, "Data: " + HexUtil.encodeHexStr(data));
                receiveData(HexUtil.encodeHexStr(data));
            }
            //记得更新
            mCurDevice=bluetoothLeDevice;
            //写入数据成功
            if (bluetoothGattChannel != null && bluetoothGattChannel.getPropertyType() == PropertyType.PROPERTY_WRITE) {
                BindReadChannel();
            }
        }

        @Override
        public void onFailure(BleException failED) {
            if (failED==null){
                return;
            }
            // Failures are only logged; the packet chain in send keeps running on its own timer,
            // not on these results.
            final String errorStr = failED.getDescription();
            Log.d(TAG, "callback fail:" + errorStr);
        }
    };

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized BleUtil getInstance() {
        if (mInstance == null) {
            mInstance = new BleUtil();
        }
        return mInstance;
    }

    /**
     * Calls init at once, so the listener has to be set before this.
     */
    public void setContext(Context context) {
        mContext = context;
        init();
    }

    /**
     * listDevice is reset even when no context is set; without BLE support the context is cast to
     * Activity and finished, so it must be an Activity then.
     */
    public void init() {
        listDevice = new ArrayList<>();
        if (mContext == null) {
            return;
        }
        //检查手机是否支持蓝牙
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            showToast("BLE不支持此设备!");
            ((Activity)mContext).finish();
            return;
        }
        // Times are in milliseconds: 10000 to connect, 5000 per data operation, up to 3 retries
        // 1000 apart for each, and at most 3 devices connected.
        ViseBle.config()
                .setScanTimeout(-1)//扫描超时时间
                .setConnectTimeout(10 * 1000)//连接超时时间
                .setOperateTimeout(5 * 1000)//设置数据操作超时时间
                .setConnectRetryCount(3)//设置连接失败重试次数
                .setConnectRetryInterval(1000)//设置连接失败重试间隔时间
                .setOperateRetryCount(3)//设置数据操作失败重试次数
                .setOperateRetryInterval(1000)//设置数据操作失败重试间隔时间
                .setMaxConnectCount(3);//设置最大连接设备数量
        // The library receives the application context; mContext itself stays the one passed in
        // and is used for toasts and SpCache.
        ViseBle.getInstance().init(mContext.getApplicationContext());

        mDeviceMirrorPool = ViseBle.getInstance().getDeviceMirrorPool();
        mSpCache = new SpCache(mContext);
        scanLeDevice(true);
    }

    /**
     * 扫描设备/停止扫描
     *
     * @param enable
     */
    public void scanLeDevice(final boolean enable) {
        if (enable) {
            startScan();
        } else {
            stopScan();
        }
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        ViseBle.getInstance().startScan(mLeScanCallback);
        // The listener is told after the scan request is handed to ViseBle.
        mListener.onLeScanStart();
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        ViseBle.getInstance().stopScan(mLeScanCallback);
        mListener.onLeScanStop();
    }

    //连接成功后 绑定我们的 服务和UUID
    public void ConnectResult(boolean isConnect) {
        if (isConnect) {
            Log.d(TAG, "连接成功");
            // Without a BluetoothGatt nothing is bound and isConnect keeps its old value.
            if (deviceMirror != null && deviceMirror.getBluetoothGatt() != null) {
                this.isConnect=true;
//              连接成功之后设置通道和数据的一系列的初始化操作，为之后的数据写入做好准备
                List<BluetoothGattService> servicesList = deviceMirror.getBluetoothGatt().getServices();
                GetServicesAndCharacteristic(servicesList);
                BindWriteChannel();
                BindReadChannel();
            }
        } else {
            // Any failure or disconnect ends here, so a new attempt to the same device starts
            // right away.
            BleUtil.this.isConnect=false;
            Connect();
        }
    }
    //绑定写入数据的 服务和UUID
    public void BindWriteChannel() {
        if (deviceMirror == null || deviceMirror.getBluetoothGatt() == null)
            return;
        //获取蓝牙指定服务下的特征值
        setPro(WriteUUID);
        // serviceIndex stays -1 when no characteristic matches WriteUUID, so no channel is bound.
        if (serviceIndex < 0)
            return;
        GattServicesW();
    }

    //绑定读取数据的 服务和UUID
    public void BindReadChannel() {
        if (deviceMirror == null || deviceMirror.getBluetoothGatt() == null)
            return;
        //获取蓝牙指定服务下的特征值
        setPro(ReadUUID);
        // As in BindWriteChannel, -1 means ReadUUID was not found and nothing is read.
        if (serviceIndex < 0)
            return;
        GattServicesR();
    }
    /**
     * Fills mGattServices and mGattCharacteristics in step: entry i of mGattCharacteristics holds
     * the characteristics of service i. This is the x/y layout that serviceIndex/characteristicIndex
     * index into. The name/UUID maps are built only as local lists.
     */
    private void GetServicesAndCharacteristic( List<BluetoothGattService> servicesList ){
        if ( servicesList == null )
            return;
        HashMap<String, String> currentServiceData;
        List<HashMap<String, String>> gattServiceData = new ArrayList<HashMap<String, String>>();
        List<List<HashMap<String, String>>> gattCharacteristicData = new ArrayList<List<HashMap<String, String>>>();
        // New lists on each connection, so indexes never point into services of an earlier device.
        mGattServices = new ArrayList<BluetoothGattService>();
        mGattCharacteristics = new ArrayList<List<BluetoothGattCharacteristic>>();

        // Loops through available GATT Services.
        for ( BluetoothGattService gattService : servicesList ) {
            currentServiceData = new HashMap<String, String>();
            String uuid = gattService.getUuid().toString();

            currentServiceData.put(
                    LIST_NAME,
                    GattAttributeResolver.getAttributeName(uuid,
                            "unknown_service"));
            currentServiceData.put(LIST_UUID, uuid);
            gattServiceData.add(currentServiceData);
            List<HashMap<String, String>> gattCharacteristicGroupData = new ArrayList<HashMap<String, String>>();
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService
                    .getCharacteristics();
            List<BluetoothGattCharacteristic> charas = new ArrayList<BluetoothGattCharacteristic>();

            // Loops through available Characteristics.
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                charas.add(gattCharacteristic);

                HashMap<String, String> currentCharaData = new HashMap<String, String>();
                uuid = gattCharacteristic.getUuid().toString();

                currentCharaData.put(
                        LIST_NAME,
                        GattAttributeResolver.getAttributeName(uuid,
                                "unknown_characteristic"));
                currentCharaData.put(LIST_UUID, uuid);

                gattCharacteristicGroupData.add(currentCharaData);
            }
            mGattServices.add(gattService);
            mGattCharacteristics.add(charas);
            gattCharacteristicData.add(gattCharacteristicGroupData);
        }

    }
    /**
     * 根据UUID查找特征值在服务列表中的位置，结果保存在serviceIndex/characteristicIndex中
     * @param _uuid
     */
    private void setPro(String _uuid){
        // Only serviceIndex is reset; characteristicIndex keeps its old value until a match is
        // found. The loop does not stop early, so if the UUID occurs twice the last match wins,
        // e.g. a match at service 2, position 1 gives serviceIndex 2 and characteristicIndex 1.
        serviceIndex = -1;
        int x_index=0;
        for (BluetoothGattService gattService : mGattServices) {
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            int y_index=0;
            for (final BluetoothGattCharacteristic gattCharacteristic : gattService
                    .getCharacteristics()) {
                String _str=gattCharacteristic.getUuid().toString();

                if (_str.equals(_uuid)) {
                    serviceIndex = x_index;
                    characteristicIndex = y_index;
                }
                y_index++;
            }
            x_index++;
        }
    }
    /**
     * Relies on setPro(WriteUUID) having just set the indexes; it records the write UUID for the
     * device and binds a write channel to bleCallback on the mirror the pool holds for mCurDevice.
     */
    private void GattServicesW(){
        //获取指定服务的特征 UUID
        final BluetoothGattService bluetoothGattService = mGattServices.get(serviceIndex);
        //指定UUID  X Y 服务特征值以及UUID集合
        final BluetoothGattCharacteristic characteristic = mGattCharacteristics.get(serviceIndex).get(characteristicIndex);

        // mCurDevice must be non-null here; it is set before any connection starts.
        mSpCache.put(WRITE_CHARACTERISTI_UUID_KEY+mCurDevice.getAddress(),characteristic.getUuid().toString());

        //建立连接的mac地址 设备实例化的 DeviceMirror 框架层处的连接实例化
        DeviceMirror deviceMirror = mDeviceMirrorPool.getDeviceMirror(mCurDevice);
        if (deviceMirror != null) {
            //构建写入数据的通道对象
            BluetoothGattChannel bluetoothGattChannel = new BluetoothGattChannel.Builder()
                    .setBluetoothGatt(deviceMirror.getBluetoothGatt())
                    .setPropertyType(PropertyType.PROPERTY_WRITE)
                    .setServiceUUID(bluetoothGattService.getUuid())//关联服务的对象
                    .setCharacteristicUUID(characteristic.getUuid())//关联特征值对象
                    .setDescriptorUUID(null).builder();

            //绑定数据的交互的一系列回调监听，最后发送的数据会在bleCallback得到对应的数据，（失败和成功都会回调）
            deviceMirror.bindChannel(bleCallback, bluetoothGattChannel);
        }
    }
    /**
     * Shared between setPro and GattServicesW/R; whichever UUID setPro searched last decides what
     * they point to.
     */
    private int serviceIndex=0;
    private int characteristicIndex=0;
    private void GattServicesR(){
        //获取指定服务的特征 UUID
        final BluetoothGattService bluetoothGattService = mGattServices.get(serviceIndex);
        //指定UUID  X Y 服务特征值以及UUID集合
        final BluetoothGattCharacteristic characteristic = mGattCharacteristics.get(serviceIndex).get(characteristicIndex);
        final int charaProp = characteristic.getProperties();

        //建立连接的mac地址 设备实例化的 DeviceMirror 框架层处的连接实例化
        DeviceMirror deviceMirror = mDeviceMirrorPool.getDeviceMirror(mCurDevice);
        // The channel is bound only if the read flag is set, e.g. properties 0x0A (read 0x02 plus
        // write 0x08) give 0x0A & 0x02 = 2, so a non-readable characteristic is skipped.
        if (deviceMirror != null && (charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
            //构建读取数据的通道对象
            BluetoothGattChannel bluetoothGattChannel = new BluetoothGattChannel.Builder()
                    .setBluetoothGatt(deviceMirror.getBluetoothGatt())
                    .setPropertyType(PropertyType.PROPERTY_READ)
                    .setServiceUUID(bluetoothGattService.getUuid())//关联服务的对象
                    .setCharacteristicUUID(characteristic.getUuid())//关联特征值对象
                    .setDescriptorUUID(null).builder();

            //绑定数据的交互的一系列回调监听，最后发送的数据会在bleCallback得到对应的数据，（失败和成功都会回调）
            deviceMirror.bindChannel(bleCallback, bluetoothGattChannel);
            // The value read comes back through bleCallback.onSuccess on the read channel, which
            // passes it to receiveData.
            deviceMirror.readData();
        }
    }
    private void receiveData(String msg){
        // setDataManage must have been called before the first read result comes in.
        dataManage.addMessageAndShow(msg,"read");
    }

    /**
     * 连接指定位置设备
     *
     * @param position
     */
    public void connectLeDevice(int position) {
        //停止扫描
        scanLeDevice(false);
        //定义连接的当前的设备
        mCurDevice = listDevice.get(position);
        // position must be a valid index into the list last passed to onLeScanDevices, since
        // mCurDevice was just taken from it.
        Connect();
    }

    private void Connect() {
        //未连接时才发起连接
        if (!ViseBle.getInstance().isConnect(mCurDevice)) {
            Log.d(TAG, "开始连接:" + mCurDevice);
            ViseBle.getInstance().connect(mCurDevice, mGattCallback);
            mListener.onConnecting(mCurDevice);
        }
    }

    /**
     * 断开连接
     */
    private void disConnGatt() {
        if (ViseBle.getInstance().isConnect(mCurDevice)) {
            ViseBle.getInstance().disconnect(mCurDevice);
            // The device list is emptied, so positions from an earlier scan are no longer valid
            // for connectLeDevice.
            listDevice = new ArrayList<>();
            mListener.onDisConnected(mCurDevice);
        }
    }


    /**
     * Packets still to be written for the latest sendMsg call; send takes them from the head.
     */
    private Queue<byte[]> dataInfoQueue = new LinkedList<>();
    /**
     *  在发送的是 将数据分割为20个字节长度的数据包进行发送
     *  mSpCache 会保存下我们每一次发送在蓝牙的数据
     * @param orderStr
     */
    public void sendMsg(String orderStr) {
        // If not connected, the message is dropped without being cached or queued.
        if (isConnect){//连接了在进行发送
            mSpCache.put(WRITE_DATA_KEY+mCurDevice.getAddress(),orderStr);
            if (dataInfoQueue != null) {
                //队列 重置  清除
                dataInfoQueue.clear();
                // orderStr is read as hex text, two characters per byte, e.g. "A1B2" gives the
                // bytes 0xA1 and 0xB2.
                dataInfoQueue = splitPacketFor20Byte(HexUtil.decodeHex(orderStr.toCharArray()));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first packet goes out from here; send schedules the rest.
                        send(mCurDevice);
                    }
                });
            }
        }

    }
    /**
     * 因为BLE蓝牙发送对大长度限制
     * 这里实现设置20个字节作为分割点 递归调用 保证将所有的数据全部发送到蓝牙对应的端口
     *
     * @param bluetoothLeDevice
     */
    private void send(final BluetoothLeDevice bluetoothLeDevice) {
        // Each call writes at most one packet and posts itself again after 100 ms while packets
        // remain, e.g. 45 bytes go out as three writes at 0, 100 and 200 ms.
        if (dataInfoQueue != null && !dataInfoQueue.isEmpty()) {
            DeviceMirror deviceMirror = mDeviceMirrorPool.getDeviceMirror(bluetoothLeDevice);
            //先弹出本条数据发送，再延迟发送下一条
            if (dataInfoQueue.peek() != null && deviceMirror!=null) {
                deviceMirror.writeData(dataInfoQueue.poll());
            }
            //两条数据之间要间隔一段时间才能连续发送
            if (dataInfoQueue.peek() != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        send(bluetoothLeDevice);
                    }
                }, 100);
            }
        }
    }

    /**
     * 因为BLE蓝牙发送对大长度限制
     * 这里实现设置20个字节作为分割点
     *
     * @param packet 原始数据数组
     * @return
     */
    private Queue<byte[]> splitPacketFor20Byte(byte[] packet) {
        Queue<byte[]> resultDatas = new LinkedList<>();

        // A null packet gives an empty queue; an empty array gives one zero-length packet, because
        // the do-while body runs once before the check.
        if (packet != null) {
            int currentStart = 0;

            do {
                // The whole remainder is copied on each pass, though only its length decides
                // between the two branches.
                byte[] orgineData = new byte[packet.length - currentStart];

                //copy原始数据  从currentStart开始 取剩余长度 保存在 orgineData 中
                System.arraycopy(packet, currentStart, orgineData, 0, packet.length - currentStart);

                // For 45 bytes the passes take 20, 20 and then the last 5, leaving currentStart at
                // 20, 40 and 45.
                if (orgineData.length <= 20) {//满足无需分包的条件
                    byte[] newData = new byte[orgineData.length];
                    System.arraycopy(orgineData, 0, newData, 0, orgineData.length);
                    currentStart += orgineData.length;
                    resultDatas.offer(newData);

                } else {
                    byte[] newData = new byte[20];
                    System.arraycopy(packet, currentStart, newData, 0, 20);
                    currentStart += 20;
                    resultDatas.offer(newData);
                }

            } while (currentStart < packet.length);
        }
        return resultDatas;
    }
    /**
     * 提示信息
     *
     * @param msg
     */
    private void showToast(String msg) {
        // Needs mContext to be set, since the toast is made with it.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * 监听
     */
    public interface BTUtilListener {
        //设备名字
        String bluName="Rocket";
        //准备搜索
        void onLeScanStart();
        //停止搜索
        void onLeScanStop();
        //搜索到的设备
        void onLeScanDevices(List<BluetoothLeDevice> results);
        //正在连接
        void onConnecting(BluetoothLeDevice bluetoothLeDevice);
        //正在断开
        void onDisConnecting(BluetoothLeDevice bluetoothLeDevice);
        //连接成功
        void onConnected(BluetoothLeDevice bluetoothLeDevice);
        //断开连接
        void onDisConnected(BluetoothLeDevice bluetoothLeDevice);
    }

    /**
     * Must run before setContext, because scanning and connection events call this listener
     * without a null check.
     */
    public void setBTUtilListener(BTUtilListener listener) {
        mListener = listener;
    }


    /**
     * Receives every read result as hex text, tagged "read", through receiveData.
     */
    public void setDataManage(DataManage dataManage) {
        this.dataManage = dataManage;
    }
}
