/*
 * Drives the one-tap stocking screen for a single piece of equipment. It loads the equipment
 * record, chooses a connection path from the record's board type and category, and lets the stock
 * button submit a commit request. Board type 1 with category 1 goes through the BleClient
 * singleton, which scans by mac and key and answers through callbacks such as connectStatus and
 * scanFinished. Board type 4 goes through ViseBle and BluetoothDeviceManager, with connection and
 * notify results arriving as bus events. Any other type only asks the server for online status.
 * For board type 4, presenter responses and device replies parsed in toRead drive a key sequence
 * that writes secrets to the device until a door opens, with flags shared between callbacks,
 * timers and background threads.
 */
package com.elvonia.aibar.ui.goodproject;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.clj.fastble.Api;
import com.clj.fastble.BleClient;
import com.clj.fastble.DataException;
import com.clj.fastble.data.BleDevice;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BluetoothIdBean;
import com.elvonia.aibar.entity.BluetoothMesBean;
import com.elvonia.aibar.entity.BluetoothOldkeyBean;
import com.elvonia.aibar.entity.BluetoothRevertBean;
import com.elvonia.aibar.entity.CommodityCommitBean;
import com.elvonia.aibar.entity.GetResultBean;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothDevOldKeyPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothMacPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothMesPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothPowPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothRevertPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothSavePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothUpdPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.CommodityCommitPersenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.HomeCommodityPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OnLinePresenterImpl;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.utils.BluetoothDeviceManager;
import com.elvonia.aibar.utils.StringTools;
import com.elvonia.aibar.utils.event.ConnectEvent;
import com.elvonia.aibar.utils.event.NotifyDataEvent;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtil;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.common.ConnectState;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.vise.baseble.utils.BleUtil;
import com.vise.baseble.utils.HexUtil;
import com.vise.log.ViseLog;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DistributionActivity extends BaseActivity<HomeCommodityPresenterImpl> implements IHomeCommodityView, IBluetoothView, WaitingDialog.onMyDismissListener, Api {


    @BindView(R.id.bh_btn)
    Button bh_btn;
    /**
     * Starts as an empty string rather than null, so the "1".equals checks on it are simply false
     * before showCommodity has filled it.
     */
    private String eqNum = "";
    private String checkey;
    private String equipmentNumber;
    private String boardType;
    private String equipmentLocation;
    private CommodityCommitPersenterImpl commitPersenter; //commit
    /**
     * Sent as the equip entry of each commit request and cleared right after the load call, so
     * every tap submits only what was added since the previous commit.
     */
    private List<CommodityCommitBean.CommitBean> commitBeanList = new ArrayList<>();
    private String recordIds;
    private String record;
    private BluetoothMesPresenterImpl bluetoothMesPresenter;
    private BluetoothMacPresenterImpl bluetoothMacPresenter;
    private BluetoothRevertPresenterImpl bluetoothRevertPresenter;
    private BluetoothUpdPresenterImpl bluetoothUpdPresenter;
    private BluetoothSavePresenterImpl bluetoothSavePresenter;
    private String initSecret;
    private BluetoothDevOldKeyPresenterImpl bluetoothDevOldKeyPresenter;

    private OnLinePresenterImpl onLinePresenter;


    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    private BluetoothPowPresenterImpl bluetoothPowPresenter;
    /**
     * SpCache keys; each value is stored with the current device address appended when mDevice has
     * one, and under the bare key otherwise, and clearUI removes the same variant.
     */
    public static final String WRITE_CHARACTERISTI_UUID_KEY = "write_uuid_key";
    public static final String NOTIFY_CHARACTERISTIC_UUID_KEY = "notify_uuid_key";
    public static final String WRITE_DATA_KEY = "write_data_key";
    /**
     * When true, the delayed thread started after GATT discovery requests a replenishment key once
     * and then resets this flag.
     */
    private boolean isSave = false;
    /**
     * Set in initViews; while it is true, every matching characteristic found in
     * displayGattServices is followed two seconds later by a fixed command write.
     */
    private boolean isgetPower = true;
    private String commodityId;
    private String macStr;
    private String blueToothId;
    /**
     * True from startScanD until a match stops the scan, the scan times out or a disconnect is
     * reported; onScanTimeout only shows its toast while it is still set.
     */
    private boolean isConnecting4 = false;
    /**
     * Set as soon as an initial key is requested; after that a failed door reply in toRead only
     * reports failure instead of stepping through getSecState.
     */
    private boolean isInitScr = false;
    private BluetoothGattService linkLossService;
    private BluetoothGattCharacteristic alertLevel;
    private boolean canScan = true; //是否可以扫描，  正在扫描或连接 时 不能扫描
    /**
     * Runs the Bluetooth polling task; onDestroy clears its queue for board type 1 with category
     * 1.
     */
    private Handler handler = new Handler();
    /**
     * The ViseBle device matched in the current scan; writes, cache keys and notify filtering all
     * depend on it, and it stays null until the first match.
     */
    private BluetoothLeDevice mDevice;
    private SpCache mSpCache;
    /**
     * Chooses which key getSecret asks for; toRead moves it from now to down to up on successive
     * failed door replies, and upBlueToothId sets it back to now.
     */
    private String getSecState = "now"; //now down  up
    private String modelNum = "";
    private String eqNum2g;
    private boolean isfinish;
    private int i = 0; // 扫描到目标设备的次数，只在第一次时连接

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    private int connectState; // 设备是否还连接着此手机连接状态 0  连接不上设备 1 连接着  2 手动关闭  3 连接 未找到设备
    @BindView(R.id.connect_tv)
    TextView connect_tv;

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_distribution);
    }

    @Override
    protected HomeCommodityPresenterImpl initPresener() {
        return new HomeCommodityPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initToolBar(TextView centerTitle) {
        centerTitle.setText("一键铺货");
    }

    /**
     * BleClient is initialised before the permission request, whose grant callback hands it this
     * activity as the Api listener; the bus registration here lets showConnectedDevice and
     * showDeviceNotifyData receive events and is undone in onDestroy.
     */
    @Override
    public void initViews() {
        BleClient.getInstance().init(this.getApplication());
        canScan = true;
        checkPermission();
        isfinish = false;
        isgetPower = true;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });
        BluetoothDeviceManager.getInstance().init(this);
        BusManager.getBus().register(this);
        mSpCache = new SpCache(this);
    }

    @Override
    public void initData() {
        modelNum = getIntent().getStringExtra("modelNum");
        bh_btn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setBh_btn();
            }
        });
        // Keeps whatever follows the first "=" of the result extra, e.g. "scan?no=A123" gives
        // "A123"; with no "=" indexOf returns -1, so the whole string is kept, and a missing extra
        // throws a NullPointerException.
        equipmentNumber = getIntent().getStringExtra("result").substring(getIntent().getStringExtra("result").indexOf("=") + 1);
        commitPersenter = new CommodityCommitPersenterImpl(this, this, mContext);
        onLinePresenter = new OnLinePresenterImpl(this, this, mContext);
        // Presenters are created before the first load, so whichever connection path the response
        // selects already has its presenter.
        initBluePresenter();
        initRefreshData(); //初始。化数据
    }

    /**
     * Board type 4 always commits directly. For board type 1 with category 1, an unconnected
     * BleClient sends the user back through isBleOpened instead of committing. Every other case
     * commits, with userId set to the stored parent id for the buhuoyuan code and to the user's
     * own id otherwise, while replenisher is always the user's own id.
     */
    private void setBh_btn() {
        if ("4".equals(boardType)) {
            bodytype4();  // 执行4 的
        } else {
            if (!BleClient.getInstance().isDeviceConnected() && "1".equals(boardType) && "1".equals(eqNum)) {//是否已连接
                isBleOpened();
            } else {//已连接或boardType!=1  直接到提交补货接口
                HashMap<String, Object> commitMap = new HashMap<>();
                if ("buhuoyuan".equals(SPUtils.getData("code", ""))) { //补货员
                    commitMap.put("userId", SPUtils.getData("parentid", ""));  //设备 商户Id
                } else
                    commitMap.put("userId", SPUtils.getData("userId", ""));  //设备 商户Id
                commitMap.put("replenisher", SPUtils.getData("userId", ""));//补货员 Id
                commitMap.put("equip", commitBeanList);
                // Dismissing the loading dialog cancels the pending commit request.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override public void onDismiss() {
                        commitPersenter.cancleLoad();
                    }
                });
                commitPersenter.load(commitMap);
                commitBeanList.clear();
            }
        }
    }

    //获取在线状态
    private void getOnlineDate() {
        // Sends the board type, equipment number, mac and 2G number that showCommodity stored;
        // dismissing the loading dialog cancels the request.
        HashMap<String, Object> onLineMap = new HashMap<>();
        onLineMap.put("boardType", boardType);
        onLineMap.put("equipmentNumber", equipmentNumber);
        onLineMap.put("mac", macStr);
        onLineMap.put("EquNum2g", eqNum2g);
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {
                onLinePresenter.cancleLoad();
            }
        });
        onLinePresenter.load(onLineMap);
    }

    @Override
    public void feedBack(boolean b, String s, boolean b1, int i, int i1) {
        LogUtils.e("b====" + b + "   s==" + s + "    b1===" + b1 + "    i=" + i + "   i1==" + i1);
    }

    @Override
    public void connectStatus(int status, String message) {
        switch (status) {
            case 0:
                Toast.makeText(mContext, "正在连接设备", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(mContext, "设备连接成功", Toast.LENGTH_SHORT).show();
                new Thread() {
                    @Override public void run() {
                        super.run();
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        WaitingDialog.closeDialog();
                        canScan = true;
                    }
                }.start();
                break;
            case 2:
                if (isfinish) return;
                isConnecting4 = false;
                Toast.makeText(mContext, "设备断开连接", Toast.LENGTH_SHORT).show();
                canScan = true;
                break;
            case -1:
                if (isfinish) return;
                WaitingDialog.closeDialog();
                Toast.makeText(mContext, "未发现设备", Toast.LENGTH_SHORT).show();
                canScan = true;
                break;
        }
    }

    @Override
    public void startScan() {
        ToastUtil.showToast(mContext, "开始扫描设备（时长 30 s）");
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {

            }
        });
    }

    @Override
    public void scanFinished(BleDevice device) {
        WaitingDialog.closeDialog();
        if (device == null) {
            ToastUtil.showToast(mContext, "扫描完毕，未发现该设备");
            canScan = true;
        } else {
            WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                @Override public void onDismiss() {

                }
            });
            BleClient.getInstance().connectDevice(device);
        }
    }


    /**
     * A message with what 1 carries toast text under the key msg; toRead posts through it so the
     * toast is shown on the thread that created this handler.
     */
    Handler handlerUI = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String string = msg.getData().getString("msg");
                ToastUtil.showToast(mContext, string);
            }
        }
    };

    // 每秒检查一次蓝牙是否已打开，打开后开始扫描
    private Runnable task = new Runnable() {
        // The next check is queued before testing, so polling repeats every second until Bluetooth
        // is on; removeCallbacks then cancels that queued run before the scan starts.
        public void run() {
            LogUtils.e("task=====");
            handler.postDelayed(this, 1000);
            if (BleClient.getInstance().isBleEnabled()) {
                handler.removeCallbacks(task);
                scan();
            }

        }
    };

    /**
     * The query key depends on the stored role code: buhuoyuan sends the parent id and the user's
     * id, shanghu and dailishang send the user's id under their own key, and any other code sends
     * only the equipment number and system type. The loading dialog uses this activity's empty
     * onDismiss, so closing it cancels nothing.
     */
    private void initRefreshData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap();
        String code = (String) SPUtils.getData("code", "");
        if ("buhuoyuan".equals(code)) {
            map.put("parentid", (String) SPUtils.getData("parentid", ""));
            map.put("replenisherId", (String) SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(code)) {
            map.put("merchantNumber", (String) SPUtils.getData("userId", ""));
        } else if ("dailishang".equals(code)) {
            map.put("agentNumber", (String) SPUtils.getData("userId", ""));
        }
        map.put("equipmentNumber", equipmentNumber);
        map.put("systemType", "0");
        (mPresener).load(map);
    }

    /**
     * Only a grant of both location permissions registers this activity with BleClient; denial
     * does nothing.
     */
    private void checkPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(granted -> {
                    BleClient.getInstance().setApi(this);
                })
                .onDenied(denied -> {
                })
                .start();
    }


    /**
     * Builds the same commit request as the final branch of setBh_btn, without any connection
     * check.
     */
    private void bodytype4() {
        HashMap<String, Object> commitMap = new HashMap<>();
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) { //补货员
            commitMap.put("userId", SPUtils.getData("parentid", ""));  //设备 商户Id
        } else
            commitMap.put("userId", SPUtils.getData("userId", ""));  //设备 商户Id
        commitMap.put("replenisher", SPUtils.getData("userId", ""));//补货员 Id
        commitMap.put("equip", commitBeanList);
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {
                commitPersenter.cancleLoad();
            }
        });
        commitPersenter.load(commitMap);
        commitBeanList.clear();
    }

    /**
     * Only the first entry of the replacement list is used, so the response must contain at least
     * one entry. Its board type, category, checkey and mac decide which connection path runs.
     */
    @Override
    public void showCommodity(HomeCommodityBean bean) {
        boardType = bean.getPmsReplacementList().get(0).getBoardType();
        eqNum = bean.getPmsReplacementList().get(0).getCategory();
        checkey = bean.getPmsReplacementList().get(0).getCheckey();
        macStr = bean.getPmsReplacementList().get(0).getMac();
        eqNum2g = bean.getPmsReplacementList().get(0).getEquNum2g();
        if ("1".equals(boardType) && "1".equals(eqNum)) {
            isBleOpened();
        } else if ("4".equals(boardType)) {
            initb4();
        } else {// 其它类型查询在线状态
            getOnlineDate();
        }
    }

    /**
     * Must run before any Bluetooth request, because getMac, getSecret and the key methods use
     * these fields without null checks.
     */
    private void initBluePresenter() {
        bluetoothMacPresenter = new BluetoothMacPresenterImpl(this, this, mContext);
        bluetoothMesPresenter = new BluetoothMesPresenterImpl(this, this, mContext);
        bluetoothPowPresenter = new BluetoothPowPresenterImpl(this, this, mContext);
        bluetoothRevertPresenter = new BluetoothRevertPresenterImpl(this, this, mContext);
        bluetoothUpdPresenter = new BluetoothUpdPresenterImpl(this, this, mContext);
        bluetoothSavePresenter = new BluetoothSavePresenterImpl(this, this, mContext);
        bluetoothDevOldKeyPresenter = new BluetoothDevOldKeyPresenterImpl(this, this, mContext);
    }

    /**
     * Asks for a replenishment key for the first doors. modelNum is capped at 5 and turned into a
     * list, so "3" gives "1,2,3" and "8" gives "1,2,3,4,5"; zero or a negative count gives an
     * empty list, and non-numeric text throws NumberFormatException. The local i hides the scan
     * match counter field, and forward carries the current key choice.
     */
    private void getSecret(String getSecState) {
        int i = Integer.parseInt(modelNum);
        if (i > 5) i = 5;
        String chanelNum = "";
        for (int j = 0; j < i; j++) {
            if (j == 0) {
                chanelNum = (chanelNum + (j + 1));
            } else {
                chanelNum = chanelNum + "," + (j + 1);
            }
        }

        HashMap<String, Object> replenishmentMap = new HashMap<>();
        replenishmentMap.put("equipmentNumber", equipmentNumber);
        replenishmentMap.put("devId", blueToothId);
        replenishmentMap.put("equipmentDoorNumbers", chanelNum);
        replenishmentMap.put("forward", getSecState);
        bluetoothMesPresenter.load(replenishmentMap);
    }

    /**
     * Sends only the equipment number to the mac presenter; dismissing the loading dialog cancels
     * the request.
     */
    private void getMac() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {
                bluetoothMacPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> getMacMap = new HashMap<>();
        getMacMap.put("equipmentNumber", equipmentNumber);
        bluetoothMacPresenter.load(getMacMap);
    }

    /**
     * isInitScr is set before the request is sent, so later failed door replies stop the key
     * fallback even if this request does not succeed.
     */
    private void createInitialCode() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {
            }
        });
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("equipmentNumber", equipmentNumber);
        isInitScr = true;
        bluetoothRevertPresenter.load(createMap);
    }

    //保存初始化密钥
    private void saveInitialCode() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override public void onDismiss() {
            }
        });
        // Only the equipment number is sent; the initial key itself stays in initSecret until
        // upBlueToothId writes it.
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("equipmentNumber", equipmentNumber);
        bluetoothUpdPresenter.load(createMap);
    }

    @Override
    public void getReplennishCode(BluetoothMesBean bluetoothMesBean) {
        if ("0".equals(bluetoothMesBean.getCmdStatus())) {
            //获取补货密钥 成功
            writeC(bluetoothMesBean.getSecretKey());//本地写入开门密钥//
        } else {
            ToastUtil.showToast(mContext, bluetoothMesBean.getCmdMsg());
        }
    }

    @Override
    public void getBlueToothId(BluetoothIdBean bluetoothBean) {
        if ("0".equals(bluetoothBean.getCmdStatus())) {
            LogUtils.e("blueToothId====" + bluetoothBean.getBlueToothId());
            blueToothId = bluetoothBean.getBlueToothId();
            try {
                macStr = encodeStrByMac(blueToothId);
            } catch (Exception e) {
                macStr = "";
                ToastUtil.showToast(mContext, "mac地址有误");
                LogUtils.e("解析失败");
                return;
            }
            ToastUtil.showToast(mContext, "正在扫描");
            startScanD();

        } else {
            ToastUtil.showToast(mContext, bluetoothBean.getCmdMsg());
        }
    }

    @Override
    public void revertBlueToothId(BluetoothRevertBean bluetoothRevertBean) {
        if ("0".equals(bluetoothRevertBean.getCmdStatus())) {
            initSecret = bluetoothRevertBean.getInitSecretKey();
            saveInitialCode(); //保存初始化密钥
        } else {
            ToastUtil.showToast(mContext, bluetoothRevertBean.getCmdMsg());
        }
    }

    @Override
    public void upBlueToothId(BluetoothMesBean bluetoothRevertBean) {
        if ("0".equals(bluetoothRevertBean.getCmdStatus())) {
            writeC(initSecret);  //发送指令升级
            getSecState = "now";
        } else {
            ToastUtil.showToast(mContext, bluetoothRevertBean.getCmdMsg());
        }
    }

    @Override
    public void blueToothPower(SubmitCallBean bluetoothPowerBean) {
        if (bluetoothPowerBean.getRetCode() == 0) {
            ToastUtil.showToast(mContext, bluetoothPowerBean.getRetMessage());
        } else {
            ToastUtil.showToast(mContext, bluetoothPowerBean.getRetMessage());
        }
    }

    @Override
    public void saveBlueToothSec(BluetoothMesBean bluetoothRevertBean) {
        if (!"0".equals(bluetoothRevertBean.getCmdStatus())) {
            LogUtils.e("保存开门密钥失败");
        }
    }

    @Override
    public void getDevOldKey(BluetoothOldkeyBean bluetoothOldkeyBean) {
        if ("0".equals(bluetoothOldkeyBean.getCmdStatus())) {
            writeC(bluetoothOldkeyBean.getUnlockInstruct());

        } else {
            ToastUtil.showToast(mContext, bluetoothOldkeyBean.getCmdMsg());
        }
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);

    }

    @Override
    protected void onStart() {
        super.onStart();
        isfinish = false;

    }

    /**
     * Inserts a colon after every two characters and upper-cases the result. For "a1b2c3d4e5f6"
     * (length 12) the loop runs 5 times to build "a1:b2:c3:d4:e5:", then the last two characters
     * "f6" are appended, giving "A1:B2:C3:D4:E5:F6". Null or empty input returns null.
     */
    public String encodeStrByMac(String macStr) throws Exception{
        String dealMac = "";
        if (macStr!= null && !"".equals(macStr)){
            System.out.println("Mac转换："+macStr);
            for(int i = 0;i < macStr.length()/2 - 1;i++){
                dealMac += macStr.substring(i*2, 2*(i+1)) + ":";
            }
            dealMac += macStr.substring(macStr.length()-2);
            System.out.println("Mac转换完成："+dealMac);
            return dealMac.toUpperCase();
        } else {
            return null;
        }
    }

    //商品相关弹框
    private Dialog dialog;
    private View inflate;

    @Override
    public void showDialog(int type, String msg) {
        if (type == 1 || type == 2) {
            showPop(msg, true, true);
        } else if (type == 3 || type == 4) {
            showPop(msg, true, false);
        } else {
            ToastUtil.showToast(mContext, msg);
        }

    }

    @Override
    public void receiveData(byte[] data) {

    }

    @Override
    public void getOnLine(GetResultBean bean) {
        //0 设备在线
        if (bean.getRetCode() == 0) {//在线
            bh_btn.setBackgroundResource(R.drawable.bg_white10d);
            bh_btn.setEnabled(true);
            connect_tv.setText("连接成功");
        } else {
            connect_tv.setText("连接失败");
            showPop("暂时未扫码连接上设备，是否重新连接？", true, true);
        }

    }


    /**
     * Each call builds a new dialog and stores it in the dialog field, which the button listeners
     * dismiss. Exit finishes the activity. For board type 4, reconnect asks to enable Bluetooth
     * (request code 1, answered in onActivityResult), reconnects after a disconnect (connectState
     * 2) or rescans after a missed match (3); states 0 and 1 do nothing. For board type 1 with
     * category 1 it restarts isBleOpened.
     */
    public void showPop(String msg, boolean isShowCancel, boolean isShowSure) {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_notice, null);
        TextView childDay = inflate.findViewById(R.id.notice_tv);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        RelativeLayout cancle_rel = inflate.findViewById(R.id.cancle_rel);
        RelativeLayout sure_rel = inflate.findViewById(R.id.sure_rel);
        search_cancel.setText("暂时退出");
        search_sure.setText("重新连接");
        if (!(isShowCancel)) cancle_rel.setVisibility(View.GONE);
        if (!(isShowSure)) sure_rel.setVisibility(View.GONE);
        childDay.setText(msg);
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();

            }
        });
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if ("4".equals(boardType)) {
                    if (!BleUtil.isBleEnable(mContext)) {
                        BleUtil.enableBluetooth(DistributionActivity.this, 1);
                    } else if (connectState == 2) {
                        connectDevice4();  //执行4
                        ToastUtil.showToast(mContext, "再次连接");
                    } else if (connectState == 3) {
                        startScanD();
                        ToastUtil.showToast(mContext, "再次扫描");
                    }
                } else if ("1".equals(eqNum) && "1".equals(boardType)) {
                    isBleOpened();//执行1
                }
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 0;
        // The dialog is 90% of the display width, e.g. 1080 pixels becomes 972; the int cast drops
        // any fraction.
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * When Bluetooth is off it is switched on through the adapter, and the one-second task waits
     * for it before scanning. When it is already on, a scan starts only if BleClient has no
     * connected device.
     */
    private void isBleOpened() {  //手机是否开启蓝牙
        if (!BleClient.getInstance().isBleEnabled()) {
            BluetoothAdapter.getDefaultAdapter().enable();//系统自动授权
            handler.post(task);
        } else {// 已打开
            if (!BleClient.getInstance().isDeviceConnected())//设备是否连接，，未连接就扫描
                scan();
        }

    }

    /**
     * Needs a key and mac from showCommodity and no scan in progress. canScan is cleared only
     * after startScan returns and is restored if it throws, so a failed start does not block later
     * scans. A missing key or mac returns silently, while a scan already running shows a wait
     * toast.
     */
    private void scan() {
        LogUtils.e("macStr===========" + macStr);
        if (!StringUtils.isEmpty(checkey) && !StringUtils.isEmpty(macStr) && canScan) {
            BleClient.getInstance().setKey(checkey);
            try {
                BleClient.getInstance().setMac(macStr).startScan();
                canScan = false;
            } catch (NullPointerException e) {
                canScan = true;
                LogUtils.e("111111111111==" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                canScan = true;
                e.printStackTrace();
            }
        } else {
            if (!canScan) ToastUtil.showToast(mContext, "正在扫描设备请稍后.....");
        }
    }

    /**
     * Request code 1 ties the enable prompt to onActivityResult, which goes on to getMac once
     * Bluetooth is on.
     */
    private void initb4() {
        if (!BleUtil.isBleEnable(this)) {
            BleUtil.enableBluetooth(this, 1);
        } else {
            getMac();
        }
    }


    @Subscribe
    public void showConnectedDevice(ConnectEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                isConnecting4 = false;
                ToastUtil.showToast(mContext, "设备连接成功!");
                connectState = 1;
                if (event.getDeviceMirror() != null && event.getDeviceMirror().getBluetoothGatt() != null)
                    displayGattServices(event.getDeviceMirror().getBluetoothGatt().getServices());
            } else {
                if (event.isDisconnected()) {
                    connectState = 2;
                    LogUtils.e("设备断开连接!");
                } else {
                    LogUtils.e("未匹配上 !");
                    connectState = 3;
                    ToastUtil.showToast(mContext, "未发现设备!");
                }
                showPop("暂时未扫码连接上设备，是否重新连接？", true, true);
                isConnecting4 = false;
                clearUI();
            }
        }
    }


    /**
     * Removes the per-address keys when mDevice has an address and the bare keys otherwise, the
     * same choice writeC and displayGattServices make when storing.
     */
    private void clearUI() {
        if (mDevice == null || StringUtils.isEmpty(mDevice.getAddress())) {
            mSpCache.remove(WRITE_CHARACTERISTI_UUID_KEY);
            mSpCache.remove(NOTIFY_CHARACTERISTIC_UUID_KEY);
            mSpCache.remove(WRITE_DATA_KEY);
        } else {
            mSpCache.remove(WRITE_CHARACTERISTI_UUID_KEY + mDevice.getAddress());
            mSpCache.remove(NOTIFY_CHARACTERISTIC_UUID_KEY + mDevice.getAddress());
            mSpCache.remove(WRITE_DATA_KEY + mDevice.getAddress());
        }
    }

    /**
     * Empty or non-hex text only shows a toast. With no current device the command is cached under
     * the bare key and not sent. Otherwise it is cached under the device address, decoded two hex
     * digits per byte ("0a1B" gives 0x0A, 0x1B) and written through BluetoothDeviceManager. A
     * write exception is logged, not rethrown.
     */
    private void writeC(String hexStr) {

        if (StringUtils.isEmpty(hexStr)) {
            ToastUtil.showToast(mContext, "Please input command!");
            return;
        }
        if (!isHexData(hexStr)) {
            ToastUtil.showToast(mContext, "Please input hex data command!");
            return;
        }

        if (mDevice == null || StringUtils.isEmpty(mDevice.getAddress())) {
            LogUtils.e("获取设备信息异常，无法写入");
            mSpCache.put(WRITE_DATA_KEY, hexStr);
            return;
        }
        mSpCache.put(WRITE_DATA_KEY + mDevice.getAddress(), hexStr);

        byte[] data = new byte[0];

        try {
            if (mDevice != null) {
                data = HexUtil.decodeHex(hexStr.toCharArray());
                BluetoothDeviceManager.getInstance().write(mDevice, data);

            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("NotSerializableException写入异常:" + e.getMessage());
        }
    }

    @Subscribe
    public void showDeviceNotifyData(NotifyDataEvent event) {
        if (mDevice == null || StringUtils.isEmpty(mDevice.getAddress())) {

            if (event != null && event.getData() != null && event.getBluetoothLeDevice() != null && StringUtils.isEmpty(event.getBluetoothLeDevice().getAddress())) {
                String mOutputInfo = HexUtil.encodeHexStr(event.getData());
                LogUtils.e("mOutputInfo==" + mOutputInfo);
                toRead(mOutputInfo);
            }
            return;
        }
        if (event != null && event.getData() != null && event.getBluetoothLeDevice() != null && event.getBluetoothLeDevice().getAddress().equals(mDevice.getAddress())) {
            String mOutputInfo = StringUtil.bytesToHexString((event.getData()));
            LogUtils.e("mOutputInfo==" + mOutputInfo);
            toRead(mOutputInfo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (BluetoothDeviceManager.getInstance().isConnected(mDevice) && ViseBle.getInstance().getDeviceMirror(mDevice) != null) {
            if (mDevice == null && StringUtils.isEmpty(mDevice.getAddress())) {
                mSpCache.get(NOTIFY_CHARACTERISTIC_UUID_KEY, "");
                mSpCache.get(WRITE_CHARACTERISTI_UUID_KEY, "");
            } else {
                mSpCache.get(NOTIFY_CHARACTERISTIC_UUID_KEY + mDevice.getAddress(), "");
                mSpCache.get(WRITE_CHARACTERISTI_UUID_KEY + mDevice.getAddress(), "");
            }

        }
        if (ViseBle.getInstance().getConnectState(mDevice) == ConnectState.CONNECT_PROCESS) {
            LogUtils.e("正在连接.........");
        } else {
            isConnecting4 = false;
        }
        return true;
    }

    /**
     * Accepts only even-length text made of 0-9, A-F and a-f, so "0a1B" passes while "abc" and
     * "0g" fail. Null is rejected and the empty string passes, but writeC has already turned that
     * case away.
     */
    private boolean isHexData(String data) {
        if (data == null) {
            return false;
        } else {
            char[] chars = data.toCharArray();
            if ((chars.length & 1) != 0) {
                return false;
            } else {
                for (char aChar : chars) {
                    if ((aChar < 48 || aChar > 57) && (aChar < 65 || aChar > 70) && (aChar < 97 || aChar > 102)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }


    /**
     * Resets the match counter so that the first matching device of this scan is the one
     * connected; results arrive in periodScanCallback.
     */
    private void startScanD() {
        i = 0;
        isConnecting4 = true;
        ViseBle.getInstance().startScan(periodScanCallback);
    }

    /**
     * Clearing isConnecting4 here keeps onScanTimeout silent once a match has stopped the scan.
     */
    private void stopScanD() {
        ViseBle.getInstance().stopScan(periodScanCallback);
        isConnecting4 = false;
    }


    private ScanCallback periodScanCallback = new ScanCallback(new IScanCallback() {
        @Override
        public void onDeviceFound(final BluetoothLeDevice bluetoothLeDevice) {
            ViseLog.i("Founded Scan Device:" + bluetoothLeDevice);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!StringUtils.isEmpty(bluetoothLeDevice.getName()) && !StringUtils.isEmpty(bluetoothLeDevice.getAddress()) && (blueToothId.equals(bluetoothLeDevice.getName()) || macStr.equals(bluetoothLeDevice.getAddress()))) {
                        // The counter is reset when a scan starts, so only the first match of
                        // each scan stops the scan and connects; later matches are
                        // ignored.
                        i++;
                        if (i == 1) {
                            mDevice = bluetoothLeDevice;
                            stopScanD();
                            ToastUtil.showToast(mContext, "正在连接.......");
                            connectDevice4();

                        }

                    }
                }
            });
        }

        @Override
        public void onScanFinish(BluetoothLeDeviceStore bluetoothLeDeviceStore) {
            ViseLog.i("scan finish " + bluetoothLeDeviceStore);
        }

        @Override
        public void onScanTimeout() {
            if (isConnecting4) {
                ToastUtil.showToast(mContext, "扫描超时");
                isConnecting4 = false;
            }
            ViseLog.i("scan timeout");
        }
    });

    /**
     * Only characteristics with the fixed UUID are bound. A writable one gets a write channel;
     * otherwise a readable one gets a read channel and an immediate read. Separately, notify is
     * preferred over indicate for incoming data, and each UUID used is cached under the device
     * address when known. Every matching characteristic also starts a thread that waits two
     * seconds before sending.
     */
    private void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) {
            return;
        }

        for (BluetoothGattService gattService : gattServices) {
            LogUtils.e("onServicesDisc中中中 " + gattService.getUuid().toString());
            List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                LogUtils.e("Characteristic中 ：" + gattCharacteristic.getUuid());
                if ("0000fee1-0000-1000-8000-00805f9b34fb".equals(gattCharacteristic.getUuid().toString())) {
                    LogUtils.e("Characteristic00000000000中 ：");

                    linkLossService = gattService;
                    alertLevel = gattCharacteristic;
                    int charaProp = gattCharacteristic.getProperties();

                    //判断是可以写数据的特征
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        if (mDevice != null && !StringUtils.isEmpty(mDevice.getAddress()))
                            mSpCache.put(WRITE_CHARACTERISTI_UUID_KEY + mDevice.getAddress(), gattCharacteristic.getUuid().toString());
                        else
                            mSpCache.put(WRITE_CHARACTERISTI_UUID_KEY, gattCharacteristic.getUuid().toString());
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_WRITE, gattService.getUuid(), gattCharacteristic.getUuid(), null);
                    } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_READ, gattService.getUuid(), gattCharacteristic.getUuid(), null);
                        BluetoothDeviceManager.getInstance().read(mDevice);
                    }
                    //接收到硬件返回的数据
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        if (mDevice != null && !StringUtils.isEmpty(mDevice.getAddress()))
                            mSpCache.put(NOTIFY_CHARACTERISTIC_UUID_KEY + mDevice.getAddress(), gattCharacteristic.getUuid().toString());
                        else
                            mSpCache.put(NOTIFY_CHARACTERISTIC_UUID_KEY, gattCharacteristic.getUuid().toString());
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_NOTIFY, gattService.getUuid(), gattCharacteristic.getUuid(), null);
                        BluetoothDeviceManager.getInstance().registerNotify(mDevice, false);
                    } else if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                        if (mDevice != null && !StringUtils.isEmpty(mDevice.getAddress()))
                            mSpCache.put(NOTIFY_CHARACTERISTIC_UUID_KEY + mDevice.getAddress(), gattCharacteristic.getUuid().toString());
                        else
                            mSpCache.put(NOTIFY_CHARACTERISTIC_UUID_KEY, gattCharacteristic.getUuid().toString());
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_INDICATE, gattService.getUuid(), gattCharacteristic.getUuid(), null);
                        BluetoothDeviceManager.getInstance().registerNotify(mDevice, true);
                    }

                    // Runs off the UI thread, so getSecret and writeC are called from this
                    // background thread after the delay.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            if (isSave) {
                                // 获取补货密钥
                                getSecret(getSecState);
                                isSave = false;
                            }
                            if (isgetPower) {
                                // The fixed string is turned into hex text so that writeC's hex
                                // check accepts it.
                                String hexStr = StringTools.str2HexStr("n750V6");
                                writeC(hexStr);
                            }

                        }

                    }.start();


                    LogUtils.e("daole===" + alertLevel.getUuid().toString());

                }
            }
        }

    }

    /**
     * The reply hex is decoded to text and dispatched on its first character. An empty reply
     * throws. V replies need three characters and show the second and third as a toast. C, Z, M, N
     * and O replies need four, because the status is the fourth character. A C status of 1
     * requests a key; any other status reports that the initial key failed.
     */
    private void toRead(String returnStr) {
        String str = StringUtil.hexStr2Str(returnStr);
        LogUtils.e("returnStr=======" + str);
        String substring = str.substring(0, 1);

        if ("V".equals(substring)) {
            String amount = str.substring(1, 3);
            Message message = Message.obtain();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("msg", amount);
            message.setData(bundle);
            handlerUI.sendMessage(message);
        } else if ("C".equals(substring)) {  // 初始化秘钥
            String isOpen = str.substring(3, 4);
            LogUtils.e("isOpen======" + isOpen);
            if ("1".equals(isOpen)) {
                getSecret(getSecState);
            } else {
                Message message = Message.obtain();
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "初始化秘钥失败");
                message.setData(bundle);
                handlerUI.sendMessage(message);
            }
        } else if ("Z".equals(substring) || "M".equals(substring) || "N".equals(substring) || "O".equals(substring)) {
            String isOpen = str.substring(3, 4);
            LogUtils.e("isOpen======" + isOpen);
            if ("1".equals(isOpen)) {
                ToastUtil.showToast(mContext, "开门成功");
                toSaveAicord(str);
            } else {
                if (isInitScr) {
                    ToastUtil.showToast(mContext, "开门失败");
                } else if ("now".equals(getSecState)) { //尝试使用上一个秘钥
                    getSecState = "down";
                    getSecret(getSecState);
                } else if ("down".equals(getSecState)) {// 尝试使用下一个秘钥
                    getSecState = "up";
                    getSecret(getSecState);
                } else if ("up".equals(getSecState)) { //使用初始化秘钥
                    if (isInitScr) ToastUtil.showToast(mContext, "设备开门失败，请检测！");
                    else createInitialCode();
                }
            }
        } else
            ToastUtil.showToast(mContext, "读取设备信息失败：" + str);
    }

    /**
     * The decoded reply is sent unchanged as forward, together with the equipment number.
     */
    private void toSaveAicord(String str) { //保存开门记录
        HashMap<String, Object> saveMap = new HashMap<>();
        saveMap.put("equipmentNumber", equipmentNumber);
        saveMap.put("forward", str);
        bluetoothSavePresenter.load(saveMap);
    }

    private void toOpenDoor11() {//单口蓝牙开门
        // Channels are numbered from 1 to modelNum; a DataException on one channel is logged and
        // the loop goes on with the next.
        int channelNum = Integer.parseInt(modelNum);
        for (int i = 0; i < channelNum; i++) {
            try {
                BleClient.getInstance().sendOpenCmd(i + 1, false, 10, "12345678");
            } catch (DataException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * Returns early when BluetoothDeviceManager already reports mDevice connected, so a reconnect
     * tap on a connected device does nothing.
     */
    private void connectDevice4() {
        if (BluetoothDeviceManager.getInstance().isConnected(mDevice))
            return;
        BluetoothDeviceManager.getInstance().connect(mDevice);
    }

    /**
     * Disconnects only when the device is reported as connected.
     */
    private void disconnectDevice4() {
        if (BluetoothDeviceManager.getInstance().isConnected(mDevice))
            BluetoothDeviceManager.getInstance().disconnect(mDevice);
    }

    @Override
    public void replenishmentSuccess(ReplenishmentCommodityBean commodityBean) {

    }

    @Override
    public void showSuccess(ReplenishmentCommodityBean message) {

    }

    @Override
    public void showInfoErro(Object Message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void showView() {

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if ("4".equals(boardType)) {
            disconnectDevice4();
        }
        BusManager.getBus().unregister(this);
        if ("1".equals(eqNum) && "1".equals(boardType)) {
            handler.removeCallbacksAndMessages(null);
            canScan = true;
            BleClient.getInstance().destroy();
        }
    }

    @Override
    public void saveReplaceCodeRJSuccess() {

    }

    @Override
    public void resetSuccess(BluetoothIdBean configResultBean) {

    }

    @Override
    public void resultSuccess(ReplenishmentCommodityBean replenishmentCommodityBean) {

    }

    @Override
    public void openCommodity(SubmitCallBean processStatusBean) {

    }

    @Override
    public void saveRep(SubmitCallBean getResultBean) {

    }

    @Override
    public void saveResetCodeSuccess() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        isfinish = true;
        if ("1".equals(boardType)) {
            BleClient.getInstance().disconnect();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (!BleUtil.isBleEnable(this)) {
                    BleUtil.enableBluetooth(this, 1);
                } else {
                    getMac();
                }
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtil.showToast(mContext, "蓝牙权限获取失败，请打开蓝牙！");
            }
        }

    }


}
