/*
 * Drives one Bluetooth LE peripheral through RxAndroidBle: it scans, connects by MAC address,
 * turns on notifications and writes bytes, and passes each event to registered listeners on the
 * main thread. connectBle or connectBle2 must run first, because they set bleDevice and build the
 * one shared connection stream that discovery, notification setup, descriptor writes and every
 * write method subscribe to. Each per-connection subscription goes into connectionDisposable, so
 * one stopBle call ends the link, its listeners and any pending reconnect timer; the scan
 * subscription is held apart. connectBle finds the characteristic under old_service/WRITE_UUID by
 * discovery, while connectBle2 and write2 address READ_UUID2 and WRITE_UUID2 by UUID.
 */
package com.quanoto.device.model.manager

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.util.Log
import com.jakewharton.rx.ReplayingShare
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.elvonia.aibar.base.BaseApplication
import com.elvonia.aibar.utils.BleEvent
import com.elvonia.aibar.utils.UrlConstant
import com.elvonia.aibar.utils.isConnected
import com.vise.baseble.utils.HexUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The private constructor means the only instance is the one reached through the companion's
 * instance field.
 */
class BleManager private constructor() {

    /**
     * Set by connectBle and connectBle2 only; write, write(i, characteristic) and write2 read it
     * without an isInitialized check, so they must not be called before one of those has run.
     */
    private lateinit var bleDevice: RxBleDevice

    private val rxBleClient: RxBleClient = BaseApplication.rxBleClient

    /**
     * Holds the live scan only; it is kept out of connectionDisposable so stopBle leaves scanning
     * running and stopScan leaves the connection alone.
     */
    private var scanDisposable: Disposable? = null

    /**
     * Collects every subscription tied to the current connection, including reconnect timers;
     * stopBle empties it with clear, so the container stays usable for the next connect.
     */
    private val connectionDisposable = CompositeDisposable()

    /**
     * Rebuilt on each connect; nothing connects until something subscribes, and all subscribers
     * share the same RxBleConnection.
     */
    private lateinit var connectionObservable: Observable<RxBleConnection>

    /**
     * Callbacks loop over this list directly, so a listener should not add or remove listeners
     * from inside a callback.
     */
    private val mBleManagerListenerList: MutableList<BleManagerListener> = mutableListOf()

    /**
     * Emptied right after it reaches size 1, so each DISCONNECTED state takes it from 0 to 1 and
     * triggers connectOnError once.
     */
    private val mList: MutableList<String> = mutableListOf()

    /**
     * Set false on DISCONNECTED and true once notifications are set up or a packet arrives;
     * bleState() does not read it and asks the device instead.
     */
    var mBleState = false

    /**
     * Attempt counter shared by all writeDescriptor retries; reset to 0 on success or after the
     * third failure.
     */
    var num: Int = 0

    companion object {
        /**
         * Initialized once when SingletonHolder is first touched, so every caller gets the same
         * manager.
         */
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = BleManager()
    }

    fun addBleManagerListener(bleManagerListener: BleManagerListener) {
        mBleManagerListenerList.add(bleManagerListener)
    }

    fun removeBleManagerListener(bleManagerListener: BleManagerListener) {
        mBleManagerListenerList.remove(bleManagerListener)
    }

    fun clearBleManagerListener() {
        mBleManagerListenerList.clear()
    }

    /**
     * Without a prior connect there is no device to ask, so the result is false rather than an
     * exception.
     */
    fun bleState(): Boolean {
        if (this::bleDevice.isInitialized) {
            return bleDevice.isConnected()
        }
        return false
    }

    /**
     * Events arrive in this order: scan per scan result, connecting on CONNECTING, connectOnError
     * on DISCONNECTED, and connectOnSuccess then receiveMessage for each notification packet;
     * connectBle2 also calls connectOnSuccess after its write succeeds.
     */
    interface BleManagerListener {
        fun scan(scanResult: ScanResult)
        fun connecting()
        fun connectOnSuccess()
        fun connectOnError()
        fun receiveMessage(dataBean: BleEvent)
    }

    /**
     * 准备连接可观察对象
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection> {
        // establishConnection(false) tries a direct connection instead of waiting for the device
        // to appear, and ReplayingShare keeps one connection for all subscribers and replays it to
        // those that subscribe later.
        return bleDevice
            .establishConnection(false)
            .takeUntil(PublishSubject.create<Any>())
            .compose(ReplayingShare.instance())
    }

    /**
     * @Description 开始扫描Ble
     */
    fun scanBle() {
        // Ends any earlier scan first, so at most one scan subscription exists at a time.
        stopScan()
        // doFinally clears the field when the scan ends by error or disposal, so a stale handle is
        // never disposed twice.
        scanDisposable = scanBleDevices()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { scanDisposable = null }
            .subscribe({ scanResult ->
                val bleDevice = scanResult.bleDevice
                Log.e(TAG, "扫描到的蓝牙地址：${bleDevice.macAddress}")
                // With CALLBACK_TYPE_ALL_MATCHES the same device is reported for every
                // advertisement it sends, so listeners see repeated results and must deduplicate
                // if needed.
                for (bleManagerListener in mBleManagerListenerList) {
                    bleManagerListener.scan(scanResult)
                }
            }, { Log.e(TAG, "扫描到的蓝牙 error：$it") })
    }

    fun stopScan() { //销毁
        scanDisposable?.dispose()
        scanDisposable = null
    }

    private fun scanBleDevices(): Observable<ScanResult> {
        // Low-latency mode scans continuously for the fastest results, and the empty ScanFilter
        // below matches every advertising device.
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()
        //提供的过滤器允许使用不同的设置来返回广播的蓝牙LE设备。如果为null，则过滤不会应用，并且会返回由提供的{scan settings}指定的所有广播的蓝牙LE设备
        return rxBleClient.scanBleDevices(settings, ScanFilter.Builder().build())
    }

    val TAG = "BleManager"

    /**
     * @Description 连接BLE
     */
    fun connectBle(mac: String, byte: ByteArray) {
        // bleDevice and connectionObservable are replaced on each call. Subscriptions from an
        // earlier call are disposed first through stopBle.
        stopBle()
        // Replaces the device without checking that any earlier one disconnected; the stopBle call
        // above has already dropped the old subscriptions.
        bleDevice = rxBleClient.getBleDevice(mac)
        // Building the stream does not connect; the link is opened by the first subscription, made
        // in discoverServices below.
        connectionObservable = prepareConnectionObservable()
        // Only watches state changes; it does not keep the connection open itself.
        val disposable: Disposable = bleDevice
            .observeConnectionStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<RxBleConnection.RxBleConnectionState?> {
                    override fun accept(state: RxBleConnection.RxBleConnectionState?) { //更新UI
                        when (state) {
                            RxBleConnection.RxBleConnectionState.CONNECTING -> {
                                Log.e(TAG, "设备正在连接")
                                for (bleManagerListener in mBleManagerListenerList) {
                                    bleManagerListener.connecting()
                                }
                            }
                            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                                Log.e(TAG, "设备已经连接")
                            }
                            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                                Log.e(TAG, "设备断开连接")
                                mBleState = false
                                // Trace: list empty, add makes size 1, listeners get
                                // connectOnError, clear returns it to 0, so every disconnect
                                // reports once.
                                mList.add("1")
                                if (mList.size == 1) {
                                    for (bleManagerListener in mBleManagerListenerList) {
                                        bleManagerListener.connectOnError()
                                    }
                                    mList.clear()
                                }
                            }
                            else -> {
                            }
                        }

                    }
                },
                object : Consumer<Throwable?> {
                    @Throws(java.lang.Exception::class)
                    override fun accept(throwable: Throwable?) { //连接失败
                        Log.e(TAG, throwable.toString())
                    }
                }
            )
        // Registered so stopBle ends state tracking together with the connection.
        connectionDisposable.add(disposable)
        //接通设备后发现BLE服务
        discoverServices(byte)
    }

    /**
     * @Description BLE服务发现
     */
    fun discoverServices(byte: ByteArray) {
        // Subscribing here opens the connection; discovery runs once per connection the shared
        // stream emits.
        val disposable: Disposable = connectionObservable.flatMapSingle { it.discoverServices() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { services ->
                    val bluetoothGattServices: List<BluetoothGattService> =
                        services.bluetoothGattServices
                    for (bluetoothGattService in bluetoothGattServices) {
                        // Only the characteristic matching both old_service and WRITE_UUID is
                        // used; if none matches, nothing is enabled or written.
                        if (bluetoothGattService.uuid == UrlConstant.old_service) {
                            val bluetoothGattCharacteristics = bluetoothGattService.characteristics
                            for (bluetoothGattCharacteristic in bluetoothGattCharacteristics) {
                                if (bluetoothGattCharacteristic.uuid == UrlConstant.WRITE_UUID) {
                                    // Blocks the main thread, where this callback runs, for one
                                    // second before notification setup and the first write.
                                    Thread.sleep(1000)
                                    // Notification setup is subscribed before the write, so the
                                    // device's reply to byte can be received.
                                    setNotification(bluetoothGattCharacteristic)
                                    write(byte, bluetoothGattCharacteristic)
                                }
                            }
                        }
                    }
                },
                { throwable -> Log.e(TAG, "Connection error: $throwable") })
        connectionDisposable.add(disposable)
    }

    fun setNotification(characteristic: BluetoothGattCharacteristic) {
        // getDescriptor returns null when the characteristic lacks this descriptor, and assigning
        // that to a non-null type throws here.
        val descriptor: BluetoothGattDescriptor =
            characteristic.getDescriptor(UrlConstant.descriptor_UUID)
        // Only changes the local descriptor object; the value reaches the device through
        // writeDescriptor after setup.
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE

        val disposable: Disposable =
            connectionObservable.flatMap { rxBleConnection ->

                rxBleConnection.setupNotification(characteristic).flatMap {
                    // Each packet is turned into UTF-8 text and hex, and this inner subscription
                    // lasts as long as the notification stream does.
                    it.observeOn(AndroidSchedulers.mainThread()).subscribe({ bytes ->
                        mBleState = true
                        val retStr = String(bytes)
                        Log.e(TAG, "收到通知:" + retStr + "    16进制转换后的数据" + HexUtil.encodeHexStr(bytes))
                        for (bleManagerListener in mBleManagerListenerList) {
                            // connectOnSuccess fires for every packet, not once per connection, so
                            // listeners must tolerate repeats.
                            bleManagerListener.connectOnSuccess()
                            bleManagerListener.receiveMessage(
                                BleEvent(
                                    1,
                                    "设备通知",
                                    retStr,
                                    "notify",
                                    HexUtil.encodeHexStr(bytes)
                                )
                            )
                        }
                    }, { throwable -> Log.e(TAG, "通知:$throwable") })
                    // Emits the connection downstream once notification setup has produced its
                    // stream, which triggers the descriptor write.
                    return@flatMap Observable.just(rxBleConnection)
                }
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { rxBleConnection -> Log.e(TAG, "通知已设置") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mBleState = true
                    // Writes ENABLE_NOTIFICATION_VALUE to the descriptor explicitly, with up to
                    // three attempts.
                    writeDescriptor(it, descriptor)
                }, { throwable -> Log.e(TAG, "通知设置失败:$throwable") })
        connectionDisposable.add(disposable)
    }

    fun writeDescriptor(
        rxBleConnection: RxBleConnection,
        descriptor: BluetoothGattDescriptor
    ) { //写入通知
        // Trace: first call num=1, failure retries with num=2, failure retries with num=3, third
        // failure logs and resets to 0; any success also resets to 0.
        num++
        val disposable: Disposable = rxBleConnection.writeDescriptor(
            descriptor,
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        ).subscribe({
            num = 0
            Log.e(TAG, "通知特征值已设置")
        }, { throwable ->
            if (num == 3) {
                Log.e(TAG, "通知特征值设置失败:$throwable")
                num = 0
            } else {
                Log.e(TAG, "通知特征值设置失败 重新设置中:$throwable")
                // Retries on the same connection and descriptor right away, with no delay between
                // attempts.
                writeDescriptor(rxBleConnection, descriptor)
            }
        })
        connectionDisposable.add(disposable)
    }

    fun stopBle() {
        // Only clear is used, never dispose, so this check stays true and the clear always runs.
        if (!connectionDisposable.isDisposed) {
            Log.e(TAG, "已存入监听数量：" + connectionDisposable.size())
            // Disposes every held subscription, which drops the shared connection, stops state and
            // notification handling and cancels pending reconnect timers.
            connectionDisposable.clear()
        }
    }

    //直连重链
    fun bleReConnect(mac: String, byte: ByteArray) {
        //断开恢复操作
        Log.e(TAG, "直连重连中")
        // The 1 s delay runs before connectBle on the main thread. This subscription is added
        // to connectionDisposable, so stopBle cancels a pending reconnect.
        connectionDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<Long> { aLong ->
                    connectBle(mac, byte)

                },
                Consumer<Throwable> { throwable -> Log.e(TAG, "1s$throwable") }))
    }

    /**
     * @Description 写入数据到BLE
     */
    fun write(i: ByteArray) {
        // If the device is not connected the bytes are dropped silently, with no callback to
        // listeners.
        if (bleDevice.isConnected()) {
            val disposable: Disposable = connectionObservable
                .subscribeOn(Schedulers.io())
                .flatMapSingle { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(UrlConstant.WRITE_UUID, i)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<ByteArray?> {
                        override fun accept(data: ByteArray?) {
                            // The emitted array is the data that was written, decoded as UTF-8
                            // only for the log.
                            val wRet = String(data!!)
                            Log.e(TAG, "写入成功:$wRet")
                        }
                    },
                    object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            Log.e(TAG, "写入异常:$throwable")
                        }
                    }
                )
            // Each write adds one more entry to connectionDisposable, which only stopBle empties.
            connectionDisposable.add(disposable)
        }
    }

    /**
     * Same flow as write, but targets the discovered characteristic object instead of looking up
     * WRITE_UUID.
     */
    fun write(i: ByteArray, characteristic: BluetoothGattCharacteristic) {
        if (bleDevice.isConnected()) {
            val disposable: Disposable = connectionObservable
                .subscribeOn(Schedulers.io())
                .flatMapSingle { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        characteristic,
                        i
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<ByteArray?> {
                        override fun accept(data: ByteArray?) {
                            val wRet = String(data!!)
                            Log.e(TAG, "写入成功:$wRet")
                        }
                    },
                    object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            Log.e(TAG, "写入异常:$throwable")
                        }
                    }
                )
            connectionDisposable.add(disposable)
        }
    }

    /**
     * @Description LogU
     */
    fun connectBle2(bleMac: String, byte: ByteArray) {
        // Same connection and state handling as connectBle, but without service discovery;
        // notification and the first write use fixed UUIDs.
        stopBle()
        bleDevice = rxBleClient.getBleDevice(bleMac)
        connectionObservable = prepareConnectionObservable()
        val disposable = bleDevice
            .observeConnectionStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<RxBleConnection.RxBleConnectionState?> {
                    override fun accept(state: RxBleConnection.RxBleConnectionState?) { //更新UI
                        when (state) {
                            RxBleConnection.RxBleConnectionState.CONNECTING -> {
                                Log.e(TAG, "LogU2设备正在连接")
                                for (bleManagerListener in mBleManagerListenerList) {
                                    bleManagerListener.connecting()
                                }
                            }
                            RxBleConnection.RxBleConnectionState.CONNECTED -> {
                                Log.e(TAG, "LogU2设备已经连接")
                            }
                            RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                                Log.e(TAG, "LogU2设备断开连接")
                                mBleState = false
                                mList.add("1")
                                if (mList.size == 1) {
                                    for (bleManagerListener in mBleManagerListenerList) {
                                        bleManagerListener.connectOnError()
                                    }
                                    mList.clear()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                },
                object : Consumer<Throwable?> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable?) { //连接失败
                        Log.e(TAG, throwable.toString())
                    }
                })
        connectionDisposable.add(disposable)

        //下面方法不可少  因为需要发送数据的同时打开通知（必须在发送数据之前）
        val disposable1: Disposable =
            connectionObservable.flatMap { rxBleConnection ->

                rxBleConnection.setupNotification(
                    UrlConstant.READ_UUID2
                ).flatMap { notificationObservable ->
                    notificationObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ bytes ->
                            mBleState = true
                            val retStr = String(bytes)
                            Log.e(
                                TAG,
                                "LogU2 收到通知:" + retStr + "    16进制转换后的数据" + HexUtil.encodeHexStr(bytes)
                            )
                            for (bleManagerListener in mBleManagerListenerList) {
                                bleManagerListener.connectOnSuccess()
                                bleManagerListener.receiveMessage(
                                    BleEvent(
                                        1,
                                        "设备通知",
                                        retStr,
                                        "notify",
                                        HexUtil.encodeHexStr(bytes)
                                    )
                                )
                            }
                        }, { throwable -> Log.e(TAG, "LogU2 通知:$throwable") })
                    // Passing the connection on only after setupNotification emits makes the
                    // WRITE_UUID2 write below start only once notification is enabled.
                    return@flatMap Observable.just(rxBleConnection)
                }
            }.doOnError { throwable -> Log.e(TAG, "LogU2通知doOnError:$throwable") }.flatMapSingle { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        UrlConstant.WRITE_UUID2,
                        byte
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<ByteArray?> {
                        override fun accept(data: ByteArray?) {
                            val retStr = String(data!!)
                            Log.e(TAG, "LogU写入成功2:$retStr")
                            for (bleManagerListener in mBleManagerListenerList) {
                                // Here connectOnSuccess also marks a successful first write, in
                                // addition to each packet received.
                                bleManagerListener.connectOnSuccess()
                            }
                        }
                    },
                    object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            Log.e(TAG, "LogU2写入异常 错误信息:" + throwable + "错误信息：")
                        }
                    }
                )
        // Both the notification setup and the first write stop when stopBle clears this container.
        connectionDisposable.add(disposable1)
    }

    /**
     * @Description  LogU 写入数据到BLE
     */
    fun write2(i: ByteArray) {
        // Same guard and result handling as write, but for WRITE_UUID2, so it fits connections
        // made by connectBle2.
        if (bleDevice.isConnected()) {
            val disposable: Disposable = connectionObservable
                .subscribeOn(Schedulers.io())
                .flatMapSingle { rxBleConnection ->
                    rxBleConnection.writeCharacteristic(
                        UrlConstant.WRITE_UUID2,
                        i
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<ByteArray?> {
                        override fun accept(data: ByteArray?) {
                            val retStr = String(data!!)
                            Log.e(TAG, "LogU2写入成功:$retStr")
                        }
                    },
                    object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            Log.e(TAG, "LogU2写入异常:$throwable")
                        }
                    }
                )
            connectionDisposable.add(disposable)
        }
    }

    //直连重链  LogU
    fun bleReConnect2(mac: String, byte: ByteArray) {
        //断开恢复操作
        Log.e(TAG, "LogU 直连重连中")
        // As in bleReConnect, this timer is added to connectionDisposable, so stopBle cancels it.
        connectionDisposable.add(Observable.timer(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { connectBle2(mac, byte) },
                { throwable -> Log.e(TAG, "1s$throwable") }))
    }

    /**
     * Puts a colon after every two characters by recursion: "AABBCC" gives "AA:BB:CC", an odd
     * length "ABCDE" gives "AB:CD:E", and an input of two or fewer characters comes back
     * unchanged.
     */
    private fun insertColons(str: String): String {
        return if (str.length <= 2) {
            str
        } else str.substring(0, 2) + ":" + insertColons(str.substring(2))
    }
}
