/*
 * Packs a device's goods in one tap. It connects to the board named in the activation data from
 * the intent, posts the goods list to the server, opens the doors over Bluetooth where the board
 * needs it, and saves the replenishment record before showing the done state. Behavior branches on
 * the board type string: "1" with category "1" scans and sends per-record open commands through
 * BleClient; board "2" and the other board-1 devices only post and save; "4" trades keys between
 * server and device, with the device's text replies read in toRead; "5" uses the RJ presenters and
 * the hex replies matched in receiveMessage. Each server request is a presenter load whose answer
 * returns to a view callback here, so the flow is a chain of loads and callbacks. Flags such as
 * isSubmit, isSaveCode, canScan and getSecState are shared across those callbacks to block repeat
 * requests and to step the key retries.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.Api;
import com.clj.fastble.BleClient;
import com.clj.fastble.DataException;
import com.clj.fastble.data.BleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.quanoto.device.model.manager.BleManager;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BluetoothIdBean;
import com.elvonia.aibar.entity.BluetoothMesBean;
import com.elvonia.aibar.entity.BluetoothOldkeyBean;
import com.elvonia.aibar.entity.BluetoothRevertBean;
import com.elvonia.aibar.entity.CommodityCommitBean;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothDevOldKeyPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothMacPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothMesPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothMesRJPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothPowPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothResetCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothRevertPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothSavePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothSaveReplaceCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothSaveResetCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BluetoothUpdPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReplenishmentRJPersenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.SaveSpreadingPresenter;
import com.elvonia.aibar.mvp.presenter.impl.SpreadingGoodsPresenter;
import com.elvonia.aibar.mvp.view.IBluetoothView;
import com.elvonia.aibar.mvp.view.SaveSpreadingView;
import com.elvonia.aibar.mvp.view.SpreadingGoodsView;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.home.SuccessReplenishActivity;
import com.elvonia.aibar.ui.spreadingGoods.SpreadingScanActivity;
import com.elvonia.aibar.utils.BleEvent;
import com.elvonia.aibar.utils.BluetoothDeviceManager;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.event.NotifyDataEvent;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.vise.baseble.ViseBle;
import com.vise.baseble.common.ConnectState;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.baseble.utils.BleUtil;
import com.vise.baseble.utils.HexUtil;
import com.vise.baseble.utils.HexUtils;
import com.vise.xsnow.cache.SpCache;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ManagerSpreadingActivity extends BaseActivity implements IBluetoothView, SpreadingGoodsView, SaveSpreadingView, Api, BleManager.BleManagerListener, WaitingDialog.onMyDismissListener {
    // Public: the merchant's variant, NewSpreadingGoodsActivity, has them bound from its own package.
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.img_spread)
    public ImageView img_spread;
    @BindView(R.id.iv_cancle)
    public ImageView iv_cancle;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    private SpCache mSpCache;
    private BluetoothLeDevice mDevice;

    /**
     * Key handed to BleClient.setKey before a board-1 scan; scan does nothing while it or macStr
     * is empty and no scan is running.
     */
    private String checkey;
    /**
     * Set from the activation data in connectEquip. Board 4 overwrites it in getBlueToothId with
     * the colon form from encodeStrByMac. Board 5 keeps the raw value and converts it at each
     * connectBle2 call.
     */
    private String macStr;
    private String blueToothId;
    /**
     * Key text last used for a connect or write. toRead empties it on each board-4 reply, so a
     * later reconnect in disConnect sends whatever it holds at that moment.
     */
    private String key;
    /**
     * Hex text of the built-in key returned in revertBlueToothId; upBlueToothId decodes it before
     * writing it to the device.
     */
    private String initSecret;

    /**
     * receiveMessage drops notify events until this is true. connectEquip sets it for board 5 and
     * getReplennishCode for boards 4 and 5, and nothing here clears it.
     */
    private boolean isWrite = false;
    /**
     * Blocks a second BleClient scan while one is running: scan clears it, and connectStatus,
     * scanFinished, the scan catch blocks and onDestroy set it again.
     */
    private boolean canScan = true;
    /**
     * Set in onStop; from then on connectStatus ignores the not-found (-1) and disconnected (2)
     * events, so a stopped screen gets no toast or dialog change from them.
     */
    private boolean isfinish;
    private boolean isConnecting4 = false;
    private String equipnums;  // 返回的 开门号// 获取秘钥所需
    /**
     * Forward value for the next board-4 key request. toRead steps it from "now" to "down" to "up"
     * on each failed open, and upBlueToothId puts it back to "now".
     */
    private String getSecState = "now";// 开门重试
    /**
     * Set by toSaveRep and by board 2's save in resultSuccess, and cleared in saveRep and
     * showToast; while it is set those saves return early and the submit button only shows the
     * busy toast.
     */
    private boolean isSubmit = false;   //是否正在补货
    private boolean isSave = false;

    private String eqNum;

    /**
     * True only until the first board-4 reply; toRead uses it to log once when that reply does not
     * start with "V".
     */
    private boolean isgetPower = true;
    /**
     * Set in createInitialCode once the built-in key is requested; after that a failed open in
     * toRead ends with a toast instead of another key fetch.
     */
    private boolean isInitScr = false;
    /**
     * SpCache key prefixes; onCreateOptionsMenu appends the device address to them when one is
     * known.
     */
    public static final String WRITE_CHARACTERISTI_UUID_KEY = "write_uuid_key";

    public static final String NOTIFY_CHARACTERISTIC_UUID_KEY = "notify_uuid_key";
    private Bundle bundle;
    private String boardType;
    private SpreadingGoodsPresenter goodsPresenter;
    private Handler handler = new Handler();
    /**
     * Text after the first '=' of the result extra. Each server request here sends it, and the
     * goods callbacks compare it with the equipment number of the first returned info item.
     */
    private String equipmentNumber;
    /**
     * Filled from each goods answer; toOpenDoor11 sends one open command per entry.
     */
    private List<ReplenishmentCommodityBean.ReplacementRecordListBean> recordListBeans = new ArrayList<>();
    private String deliverId;
    private ReplenishmentRJPersenterImpl replenishmentRJPersenter;

    private DeviceActivationBean activationBean;
    private BluetoothResetCodePresenterImpl bluetoothResetCodePresenter;
    private BluetoothSaveResetCodePresenterImpl bluetoothSaveResetCodePresenter;

    private BluetoothSaveReplaceCodePresenterImpl bluetoothSaveReplaseCodePresenter;
    /**
     * Info list from the last goods answer; the save request sends it and clears it right after
     * load.
     */
    private List<ReplenishmentCommodityBean.ReplacementInfoBean> replacementInfoLists = new ArrayList<>();
    private SaveSpreadingPresenter spreadingPresenter;
    /**
     * Reused buffer for the commit entries of a goods post; each builder clears it after calling
     * load.
     */
    private List<CommodityCommitBean.CommitBean> commitBeanList = new ArrayList<>();
    private String equipmentLocation;
    private String recordIds;


    //获取原密钥
    private BluetoothDevOldKeyPresenterImpl bluetoothDevOldKeyPresenter;
    //绑定获取密钥
    private BluetoothMesPresenterImpl bluetoothMesPresenter;
    //设置密钥
    private BluetoothUpdPresenterImpl bluetoothUpdPresenter;
    private BluetoothMesRJPresenterImpl bluetoothMesRJPresenter;
    // 获取蓝牙id
    private BluetoothMacPresenterImpl bluetoothMacPresenter;
    //获取电量
    private BluetoothPowPresenterImpl bluetoothPowPresenter;
    //原密钥获取内置密钥
    private BluetoothRevertPresenterImpl bluetoothRevertPresenter;
    //保存开门密钥
    private BluetoothSavePresenterImpl bluetoothSavePresenter;

    /**
     * Keeps toSaveAicord from saving the door key twice; saveRep clears it.
     */
    private boolean isSaveCode = false;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_spreading_goods);
    }


    @Override
    protected void initToolBar(TextView title) {
        title.setText("一键打包");
    }

    /**
     * 初始化控件
     */
    @Override
    public void initViews() {
        // Reads the extras, sets up both Bluetooth stacks and all presenters, takes the equipment
        // number, starts the board's connection through connectEquip, then asks for permissions in
        // request(). The extras bundle and the activationBean extra must be present.
        bundle = getIntent().getExtras();

        // BleClient serves the board-1 scan path and BleManager the board-4 and board-5 key
        // exchange; checkPermission later hands this activity to BleClient as its Api listener.
        BleClient.getInstance().init(getApplication());
        checkPermission();
        BluetoothDeviceManager.getInstance().init(this);
        mSpCache = new SpCache(this);


        // Registered so this screen gets bus events and BleManager callbacks; onDestroy undoes
        // both.
        BusManager.getBus().register(this);
        BleManager.Companion.getInstance().addBleManagerListener(this);


        // Sent as deliverId with the goods posts and the saves, but not with replenishmentRJ's
        // post.
        deliverId = bundle.getString("deliverId");
        // The cancel icon goes back to ManagerConfirmActivity with the same result extra, as the
        // back key does in onKeyDown.
        iv_cancle.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ManagerConfirmActivity.class);
            intent.putExtra("result", getIntent().getStringExtra("result"));
            startActivity(intent);
            finish();
        });

        canScan = true;
        isfinish = false;
        // Each presenter gets this activity as its view, so a request started with load comes back
        // through one of the view callbacks below.
        replenishmentRJPersenter = new ReplenishmentRJPersenterImpl(this, this, mContext);
        bluetoothSaveResetCodePresenter = new BluetoothSaveResetCodePresenterImpl(this, this, mContext);
        bluetoothResetCodePresenter = new BluetoothResetCodePresenterImpl(this, this, mContext);
        bluetoothSaveReplaseCodePresenter = new BluetoothSaveReplaceCodePresenterImpl(this, this, mContext);
        bluetoothMesRJPresenter = new BluetoothMesRJPresenterImpl(this, this, mContext);
        bluetoothMacPresenter = new BluetoothMacPresenterImpl(this, this, mContext);
        bluetoothMesPresenter = new BluetoothMesPresenterImpl(this, this, mContext);
        bluetoothPowPresenter = new BluetoothPowPresenterImpl(this, this, mContext);
        bluetoothRevertPresenter = new BluetoothRevertPresenterImpl(this, this, mContext);
        bluetoothUpdPresenter = new BluetoothUpdPresenterImpl(this, this, mContext);
        bluetoothSavePresenter = new BluetoothSavePresenterImpl(this, this, mContext);
        goodsPresenter = new SpreadingGoodsPresenter(this, this, mContext);
        spreadingPresenter = new SaveSpreadingPresenter(this, this, mContext);
        // Keeps the text after the first '=': "no=A100" gives "A100". A value with no '=' is kept
        // whole, because indexOf returns -1 and the start becomes 0.
        equipmentNumber = bundle.getString("result").substring(bundle.getString("result").indexOf("=") + 1);

        activationBean = (DeviceActivationBean) getIntent().getSerializableExtra("activationBean");
        btn_submit.setText("一键打包");
        // Board type, category, MAC and check key all come from the activation data; connectEquip
        // uses the board type to decide whether and how to connect now.
        connectEquip(activationBean.getEquip().getBoardType(), activationBean.getEquip().getCategory(),
                activationBean.getEquip().getMac(), activationBean.getEquip().getCheckey());

        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        RequestOptions options2 = RequestOptions.bitmapTransform(roundedCorners);

        // Logo URL from stored preferences, drawn with 10-pixel rounded corners.
        Glide.with(mContext)
                .load(SPUtils.getData("logo", "").toString())
                .apply(options2)
                .into(img_spread);
        btn_submit.setOnClickListener(view -> {
            if (!Utils.isFastClick()) {
                return;
            }
            // A second tap during a save only shows the busy toast until saveRep or showToast
            // clears isSubmit.
            if (isSubmit) {
                ToastUtil.showToast(mContext, "正在打包中，请稍候.......");
                return;
            }

            // Board 4 always posts the goods list first; its Bluetooth work starts only after the
            // server answers in resultSuccess.
            if ("4".equals(boardType)) {
                bodytype4();
                return;
            }

            // The list is posted at once in every case except a board 1 with category 1 whose
            // BleClient link is down. That case goes to isBleOpened to switch Bluetooth on or
            // scan, and nothing here posts the list once the link comes up, so another tap is
            // needed.
            if (BleClient.getInstance().isDeviceConnected() || !"1".equals(boardType) || !"1".equals(eqNum)) {
                // One commit entry per detail line: commodity id, quantity and door number from
                // the line, the equipment number from the equip, and its location, or "无地址" when
                // the location is an empty string.
                for (int i = 0; i < activationBean.getDetaillist().size(); i++) {
                    CommodityCommitBean.CommitBean commitBean = new CommodityCommitBean.CommitBean();
                    commitBean.setCommodityId(activationBean.getDetaillist().get(i).getCommodity_id());
                    commitBean.setEquipmentNumber(activationBean.getEquip().getEquipmentNumber());
                    commitBean.setCommodityQuantity(activationBean.getDetaillist().get(i).getQuantity());
                    commitBean.setEquipmentDoorNumber(activationBean.getDetaillist().get(i).getDoor_number());
                    if (activationBean.getEquip().getLocation().equals("")) {
                        equipmentLocation = "无地址";
                        commitBean.setEquipmentLocation(equipmentLocation);
                    } else {
                        equipmentLocation = activationBean.getEquip().getLocation();
                        commitBean.setEquipmentLocation(equipmentLocation);
                    }
                    commitBeanList.add(commitBean);
                }


                HashMap<String, Object> map = new HashMap<>();
                // userId carries the stored parentid when the stored code is "buhuoyuan", and the
                // user's own userId otherwise; replenisher is always the user's own userId. The
                // other request builders below repeat this rule.
                if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                    map.put("userId", SPUtils.getData("parentid", ""));
                } else {
                    map.put("userId", SPUtils.getData("userId", ""));
                }
                map.put("replenisher", SPUtils.getData("userId", ""));
                map.put("equip", commitBeanList);
                map.put("type", replacementType());
                map.put("deliverId", deliverId);
                WaitingDialog.createLoadingDialog(() -> {
                    goodsPresenter.cancleLoad();
                });
                // The answer arrives in resultSuccess; the buffer is cleared after load so the
                // next post does not add to this one.
                goodsPresenter.load(map);
                commitBeanList.clear();
                return;
            }

            isBleOpened();
        });
        // Permission prompts come after connectEquip has already started any connection.
        request();
    }

    /**
     * Takes the device's board type, category, MAC and check key, and starts the board's
     * connection.
     */
    protected void connectEquip(String boardType, String category, String mac, String checkey) {
        // These fields are read later by the submit handler, scan, onStop and onDestroy, so they
        // must be set before any of those run.
        this.boardType = boardType;
        eqNum = category;
        macStr = mac;
        this.checkey = checkey;

        // Boards 1 and 2 show as connected at once. Board 4 first makes sure Bluetooth is on and
        // then fetches the MAC from the server. Board 5 connects straight away with the MAC given.
        if ("1".equals(boardType)) {
            tv_type.setText("连接成功");
            tv_title.setText("#设备连接");
            btn_submit.setClickable(true);
            btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
        } else if ("4".equals(boardType)) {
            initb4();
        } else if ("2".equals(boardType)) {
            tv_title.setText("#设备连接");
            tv_type.setText("连接成功");
            btn_submit.setClickable(true);
            btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
        } else if ("5".equals(boardType)) {
            //相寻蓝牙、连接设备
            isWrite = true;
            // Board 5 first connects with an empty key; the door key is fetched later by
            // getSecretRJ, after the goods are posted.
            key = "";
            // The MAC goes in colon form, e.g. "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6".
            BleManager.Companion.getInstance().connectBle2(encodeStrByMac(macStr), key.getBytes());
        }
    }

    /**
     * Posts the goods list for board 4, building the same map as the submit handler's general
     * branch; resultSuccess then starts the board-4 key exchange.
     */
    private void bodytype4() {
        for (int i = 0; i < activationBean.getDetaillist().size(); i++) {
            CommodityCommitBean.CommitBean commitBean = new CommodityCommitBean.CommitBean();
            commitBean.setCommodityId(activationBean.getDetaillist().get(i).getCommodity_id());
            commitBean.setEquipmentNumber(activationBean.getEquip().getEquipmentNumber());
            commitBean.setCommodityQuantity(activationBean.getDetaillist().get(i).getQuantity());
            commitBean.setEquipmentDoorNumber(activationBean.getDetaillist().get(i).getDoor_number());
            if (activationBean.getEquip().getLocation().equals("")) {
                equipmentLocation = "无地址";
                commitBean.setEquipmentLocation(equipmentLocation);
            } else {
                equipmentLocation = activationBean.getEquip().getLocation();
                commitBean.setEquipmentLocation(equipmentLocation);
            }
            commitBeanList.add(commitBean);
        }


        HashMap<String, Object> map = new HashMap<>();
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", SPUtils.getData("userId", ""));
        }
        map.put("replenisher", SPUtils.getData("userId", ""));
        map.put("equip", commitBeanList);
        map.put("type", replacementType());
        map.put("deliverId", deliverId);
        WaitingDialog.createLoadingDialog(() -> {
            goodsPresenter.cancleLoad();
        });
        goodsPresenter.load(map);
        commitBeanList.clear();
    }

    /**
     * Board-1 check before posting: if Bluetooth is off it is switched on and task polls until it
     * is on, then scans. If it is on but not connected it scans. If a link is already up it does
     * nothing.
     */
    private void isBleOpened() {
        if (!(BleClient.getInstance().isBleEnabled())) {
            BluetoothAdapter.getDefaultAdapter().enable();
            handler.post(task);
        } else if (!BleClient.getInstance().isDeviceConnected()) {
            scan();
        }
    }

    /**
     * 扫描连接蓝牙
     */
    private void scan() {
        LogUtils.e("macStr===========" + macStr);
        // A scan needs both the check key and the MAC and no scan in progress; with either value
        // empty and no scan running it returns without a message.
        if (!StringUtils.isEmpty(checkey) && !StringUtils.isEmpty(macStr) && canScan) {
            BleClient.getInstance().setKey(checkey);
            try {
                BleClient.getInstance().setMac(macStr).startScan();
                // canScan is cleared only once startScan has returned; the catch blocks set it
                // back so a failed start can be retried with another tap.
                canScan = false;
            } catch (NullPointerException e) {
                canScan = true;
                LogUtils.e("111111111111==" + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                canScan = true;
                e.printStackTrace();
            }
        } else if (!canScan) {
            ToastUtil.showToast(mContext, "正在扫描设备请稍后.....");
        }
    }


    /**
     * Polls once a second until Bluetooth reports enabled, then starts the scan.
     */
    private Runnable task = new Runnable() {
        @Override
        public void run() {
            LogUtils.e("task=====");
            // The next run is queued before the check, so removeCallbacks must come after it to
            // end the loop; while Bluetooth is still off the queued run checks again a second
            // later.
            handler.postDelayed(this, 1000);
            if (BleClient.getInstance().isBleEnabled()) {
                handler.removeCallbacks(task);
                scan();
            }
        }
    };


    /**
     * Board 4: with Bluetooth off the system enable prompt opens with request code 1, and
     * onActivityResult calls getMac on OK; otherwise getMac runs at once.
     */
    private void initb4() {
        if (!BleUtil.isBleEnable(this)) {
            BleUtil.enableBluetooth(this, 1);
        } else {
            getMac();
        }
    }


    //补货成功
    @Override
    public void resultSuccess(ReplenishmentCommodityBean commodityBean) {
        // Answer to the goods post. The first returned info item must carry this screen's
        // equipment number, then the board type picks the next step: board 2 saves, board 4
        // fetches the door key, board 5 fetches it through the RJ presenter, and other boards open
        // the doors (board 1, category 1) or save. The info list must hold at least one item,
        // since get(0) runs before any check.
        recordListBeans = commodityBean.getReplacementRecordList();
        replacementInfoLists = commodityBean.getReplacementInfoList();
        String equipmentNumbers = replacementInfoLists.get(0).getEquipmentNumber();
        // On a mismatch the screen closes and ManagerScanActivity opens so the code can be scanned
        // again.
        if (!equipmentNumber.equals(equipmentNumbers)) {
            ToastUtil.showToast(mContext, "当前数据有误，请重新扫码");
            startActivity(new Intent(this, ManagerScanActivity.class));
            finish();
            return;
        }
        if ("2".equals(boardType)) {
            // Codes 4 and 100 end the flow with the server message. The dialog is closed only when
            // the message contains "超出库存数量" (exceeds stock quantity); other messages with those
            // codes leave it open.
            if (commodityBean.getRetCode() == 4 || commodityBean.getRetCode() == 100) {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                if (commodityBean.getRetMessage().contains("超出库存数量")) {
                    WaitingDialog.closeDialog();
                }
                return;
            }
            // For board 2, code 0 only adds a toast; an empty record list then closes the screen
            // without saving.
            if (commodityBean.getRetCode() == 0) {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
            }
            if (commodityBean.getReplacementRecordList() == null || commodityBean.getReplacementRecordList().size() <= 0) {
                finish();
                return;
            }
            recordIds = commodityBean.getReplacementRecordList().get(0).getId();

            // Same guard as toSaveRep; board 2 builds its save map here, with a dialog whose
            // cancel action cancels the save request.
            if (isSubmit) {
                return;
            }
            isSubmit = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("replacementInfoList", replacementInfoLists);

            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                map.put("userId", SPUtils.getData("parentid", ""));
            } else {
                map.put("userId", SPUtils.getData("userId", ""));
            }
            map.put("replenisher", SPUtils.getData("userId", ""));
            map.put("type", replacementType());
            map.put("deliverId", deliverId);
            WaitingDialog.createLoadingDialog(() -> {
                spreadingPresenter.cancleLoad();
            });
            spreadingPresenter.load(map);
            replacementInfoLists.clear();
        } else if ("4".equals(boardType)) {
            if (commodityBean.getRetCode() == 4 || commodityBean.getRetCode() == 100) {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                if (commodityBean.getRetMessage().contains("超出库存数量")) {
                    WaitingDialog.closeDialog();
                }
                return;
            }
            if (commodityBean.getRetCode() == 0) {
                // Code 0 with no records shows "暂无补货记录" and closes the screen; other codes show
                // the message and close the dialog.
                if (commodityBean.getReplacementRecordList() == null || commodityBean.getReplacementRecordList().size() <= 0) {
                    ToastUtil.showToast(mContext, "暂无补货记录");
                    finish();
                    return;
                }

                isSave = true;
                // Door numbers from the server; each board-4 key request of this flow sends them,
                // including the retries in toRead.
                equipnums = commodityBean.getEquipDoorNumbers();


                // If Bluetooth is off the enable prompt opens, but the key request below is sent
                // without waiting for the prompt's answer.
                if (!BleUtil.isBleEnable(this)) {
                    BleUtil.enableBluetooth(this, 1);
                }

                // Key retries start again from "now" for each goods answer.
                getSecState = "now";
                getSecret(equipnums, getSecState);
            } else {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                WaitingDialog.closeDialog();
            }
        } else if ("5".equals(boardType)) {
            if (commodityBean.getRetCode() == 4 || commodityBean.getRetCode() == 100) {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                if (commodityBean.getRetMessage().contains("超出库存数量")) {
                    WaitingDialog.closeDialog();
                }
                return;
            }
            if (commodityBean.getRetCode() == 0) {
                if (commodityBean.getReplacementRecordList() == null || commodityBean.getReplacementRecordList().size() <= 0) {
                    ToastUtil.showToast(mContext, "暂无补货记录");
                    finish();
                    return;
                }
                isSave = true;
                equipnums = commodityBean.getEquipDoorNumbers();

                LogUtils.e("android.os.Build.VERSION.SDK_INT====" + android.os.Build.VERSION.SDK_INT);
                String release = android.os.Build.VERSION.RELEASE;


                if (!BleUtil.isBleEnable(this)) {
                    BleUtil.enableBluetooth(this, 1);
                }
                getSecState = "now";
                // Board 5 asks for the door key through the RJ presenter, with only the equipment
                // and door numbers.
                getSecretRJ(equipnums);
            } else {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                WaitingDialog.closeDialog();
            }
        } else {
            // Boards other than 2, 4 and 5 show the server message for any code that passes the
            // 4/100 check.
            if (commodityBean.getRetCode() == 4 || commodityBean.getRetCode() == 100) {
                ToastUtil.showToast(mContext, commodityBean.getRetMessage());
                if (commodityBean.getRetMessage().contains("超出库存数量")) {
                    WaitingDialog.closeDialog();
                }
                return;
            }
            ToastUtil.showToast(mContext, commodityBean.getRetMessage());
            if (commodityBean.getReplacementRecordList() == null || commodityBean.getReplacementRecordList().size() <= 0) {
                finish();
                return;
            }
            recordIds = commodityBean.getReplacementRecordList().get(0).getId();

            // Board 1 with category 1 opens each door over BleClient before saving; the others
            // save directly.
            if ("1".equals(boardType) && "1".equals(eqNum)) {
                toOpenType11();
            } else {
                toSaveRep();
            }
        }
    }


    /**
     * Same request as getSecret but without a forward value; saveResetCodeSuccess sends it again
     * after a reset key is saved.
     */
    private void getSecretRJ(String equipnums) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("equipmentDoorNumbers", equipnums);
        bluetoothMesRJPresenter.load(map);
    }

    /**
     * First step after a board-5 door opens: saves the replaced key, and saveReplaceCodeRJSuccess
     * then posts the goods through replenishmentRJ.
     */
    private void saveReplaceCodeRJ() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        bluetoothSaveReplaseCodePresenter.load(map);
    }


    /**
     * Counts key resets after an unrecognised board-5 reply. It is never set back, so only one
     * reset is tried per screen and any later unrecognised reply shows the failure toast.
     */
    int resetRetryCount = 0;

    @Override
    public void saveReplaceCodeRJSuccess() {
        replenishmentRJ();
    }

    /**
     * Asks the server for a reset code; resetSuccess writes the returned init code to the device.
     */
    private void resetCodeRJ() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        bluetoothResetCodePresenter.load(map);
    }

    /**
     * Saves the reset key once the device confirms it; saveResetCodeSuccess then asks for the door
     * key again.
     */
    private void saveResetCodeRJ() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        bluetoothSaveResetCodePresenter.load(map);
    }

    /**
     * Posts the goods in the board-5 flow after the door has opened; replenishmentSuccess handles
     * the answer and saves the record.
     */
    private void replenishmentRJ() {
        WaitingDialog.createLoadingDialog(() -> {
            goodsPresenter.cancleLoad();
        });
        LogUtils.e("replenishmentRJ------");
        for (int i = 0; i < activationBean.getDetaillist().size(); i++) {
            CommodityCommitBean.CommitBean commitBean = new CommodityCommitBean.CommitBean();
            commitBean.setCommodityId(activationBean.getDetaillist().get(i).getCommodity_id());
            commitBean.setEquipmentNumber(activationBean.getEquip().getEquipmentNumber());
            commitBean.setCommodityQuantity(activationBean.getDetaillist().get(i).getQuantity());
            commitBean.setEquipmentDoorNumber(activationBean.getDetaillist().get(i).getDoor_number());
            if (activationBean.getEquip().getLocation().equals("")) {
                equipmentLocation = "无地址";
                commitBean.setEquipmentLocation(equipmentLocation);
            } else {
                equipmentLocation = activationBean.getEquip().getLocation();
                commitBean.setEquipmentLocation(equipmentLocation);
            }
            commitBeanList.add(commitBean);
        }


        HashMap<String, Object> map = new HashMap<>();
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", SPUtils.getData("userId", ""));
        }
        map.put("replenisher", SPUtils.getData("userId", ""));
        map.put("equip", commitBeanList);
        // This post sends type "1" rather than the value of replacementType().
        map.put("type", "1");
        WaitingDialog.createLoadingDialog(() -> {
            goodsPresenter.cancleLoad();
        });
        replenishmentRJPersenter.load(map);
        commitBeanList.clear();
        btn_submit.setClickable(false);
    }


    @Override
    public void showSuccess(ReplenishmentCommodityBean commodityBean) {
        if (commodityBean.getRetMessage().contains("未进行任何操作")) {
            return;
        }
        if (commodityBean.getRetCode() == 1) {
            ToastUtil.showToast(mContext, commodityBean.getRetMessage());
            Intent intent = new Intent(mContext, SuccessReplenishActivity.class);
            intent.putExtra("type", "2");
            if (commodityBean.getRewardid() == null) {
                intent.putExtra("packetId", "0");
            } else {
                intent.putExtra("packetId", commodityBean.getRewardid());
            }

            if (commodityBean.getPrice() == null) {
                intent.putExtra("price", "0");
            } else {
                intent.putExtra("price", commodityBean.getPrice());
            }
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast(mContext, commodityBean.getRetMessage());
        }
    }


    /**
     * 满足开门条件则开门
     */
    private void toOpenType11() {
        // Same Bluetooth checks as isBleOpened, but an existing link sends the open commands at
        // once; when this call has to enable Bluetooth or scan, it opens no doors.
        if (!(BleClient.getInstance().isBleEnabled())) {
            BluetoothAdapter.getDefaultAdapter().enable();
            handler.post(task);
        } else if (!BleClient.getInstance().isDeviceConnected()) {
            scan();
        } else {
            toOpenDoor11();
        }
    }

    private void toOpenDoor11() {
        //根据返回的补货记录，截取补货记录id发送开门指令，每条记录发送一条
        for (int i = 0; i < recordListBeans.size(); i++) {
            String aid = recordListBeans.get(i).getId();
            // The last 8 characters of each record id go into the command: id "0123456789" gives
            // "23456789". An id shorter than 8 characters makes substring throw.
            String recordId = aid.substring(aid.length() - 8);

            int doorNum = recordListBeans.get(i).getEquipmentDoorNumber();
            try {
                // A DataException only prints a stack trace; the loop goes on with the next
                // record.
                BleClient.getInstance().sendOpenCmd(doorNum, false, 10, recordId);
            } catch (DataException e) {
                e.printStackTrace();
            }
            // The save starts once, after the last command. resultSuccess has already closed the
            // screen when the record list is empty, so the loop runs at least once.
            if (i == recordListBeans.size() - 1) {
                toSaveRep();
            }
        }
    }

    //保存补货数据
    private void toSaveRep() {
        // The save answer arrives in saveRep; isSubmit blocks a second save until saveRep or
        // showToast clears it.
        if (isSubmit) {
            return;
        }
        isSubmit = true;

        // This dialog has no cancel action, so dismissing it does not stop the save request.
        WaitingDialog.createLoadingDialog(() -> {
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("replacementInfoList", replacementInfoLists);
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", SPUtils.getData("userId", ""));
        }
        map.put("replenisher", SPUtils.getData("userId", ""));
        map.put("type", replacementType());
        map.put("deliverId", deliverId);
        spreadingPresenter.load(map);
        // Cleared after load; the next goods answer fills the list again.
        replacementInfoLists.clear();
    }


    /** The type of the replacement and its save: "2", a manager's packing. */
    protected String replacementType() {
        return "2";
    }

    @Override
    public void saveRep(SubmitCallBean bean) {
        // Save finished: both guards are reset and the screen turns to its done state, with the
        // button now leading to SpreadingScanActivity instead of submitting.
        isSubmit = false;
        isSaveCode = false;
        img_spread.setImageResource(R.mipmap.wancheng);
        tv_title.setText("打包完成");
        tv_type.setText("");
        btn_submit.setText("返回");
        btn_submit.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SpreadingScanActivity.class));
            finish();
        });

        WaitingDialog.closeDialog();
    }

    @Override
    public void showView(SubmitCallBean t) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, t.getRetMessage());
    }


    @Override
    public void feedBack(boolean b, String s, boolean b1, int i, int i1) {
        LogUtils.e("wxh" + b + "   s==" + s + "    b1===" + b1 + "    i=" + i + "   i1==" + i1);
    }


    @Override
    public void connectStatus(int s, String msg) {
        switch (s) {
            case -1:
                if (isfinish) {
                    return;
                }
                WaitingDialog.closeDialog();
                ToastUtil.showToast(mContext, "未发现设备");
                canScan = true;
                break;
            case 0:
                ToastUtil.showToast(mContext, "正在连接设备");
                tv_type.setText("正在连接...");
                btn_submit.setClickable(false);
                btn_submit.setBackgroundResource(R.drawable.bg_white_kuang);
                break;
            case 1:
                ToastUtil.showToast(mContext, "设备连接成功");
                tv_type.setText("连接成功！");
                btn_submit.setClickable(true);
                btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
                // The dialog close and the canScan reset wait 5 seconds on a separate thread, so
                // scan stays blocked that long after a connect.
                new Thread() {
                    @Override
                    public void run() {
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
                if (isfinish) {
                    return;
                }
                isConnecting4 = false;
                ToastUtil.showToast(mContext, "设备断开连接");
                canScan = true;
                WaitingDialog.closeDialog();
                ToastUtil.showToast(mContext, "未发现设备");
                canScan = true;
                break;

        }
    }

    @Override
    public void startScan() {
        ToastUtil.showToast(mContext, "开始扫描设备（时长 30 s）");
        // The dialog opened here is closed in scanFinished.
        WaitingDialog.createLoadingDialog(() -> {
        });
    }

    @Override
    public void scanFinished(BleDevice result) {
        WaitingDialog.closeDialog();
        // A null result means the scan found no device with the MAC; canScan is set again so the
        // next tap scans anew.
        if (result == null) {
            ToastUtil.showToast(mContext, "扫描完毕，未发现该设备");
            canScan = true;
        } else {
            WaitingDialog.createLoadingDialog(() -> {

            });
            BleClient.getInstance().connectDevice(result);
        }
    }

    /**
     * 获取秘钥
     */
    private void getSecret(String equipnum, String forward) {
        // Asks the server for the board-4 door key; forward is the retry step "now", "down" or
        // "up" from getSecState. getReplennishCode handles the key that comes back.
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("equipmentDoorNumbers", equipnum);
        map.put("forward", forward);
        bluetoothMesPresenter.load(map);
    }

    //相寻蓝牙设备
    private void getMac() {
        // Cancelling this dialog cancels the MAC request; getBlueToothId handles the answer.
        WaitingDialog.createLoadingDialog(() -> {
            bluetoothMacPresenter.cancleLoad();
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        bluetoothMacPresenter.load(map);
    }


    //获取秘钥成功
    @Override
    public void getReplennishCode(BluetoothMesBean bluetoothMesBean) {
        // A cmdStatus other than "0" only shows the server message. Board 4 decodes the hex key to
        // text and sends the text's bytes. Board 5 writes the hex key as raw bytes over an open
        // link, but connects with the hex text's own bytes when no link is up.
        if ("0".equals(bluetoothMesBean.getCmdStatus())) {
            if ("4".equals(boardType)) {
                key = bluetoothMesBean.getSecretKey();
                key = HexUtil.hexStr2Str(key);
                if (StringUtils.isEmpty(key)) {
                    key = "";
                }
                isWrite = true;
                // With a live link the key is written; otherwise connectBle connects with it.
                if (BleManager.Companion.getInstance().getMBleState()) {
                    BleManager.Companion.getInstance().write(key.getBytes());
                } else {
                    BleManager.Companion.getInstance().connectBle(macStr, key.getBytes());
                }
            } else if ("5".equals(boardType)) {
                key = bluetoothMesBean.getSecretKey();
                if (StringUtils.isEmpty(key)) {
                    key = "";
                }

                isWrite = true;
                if (BleManager.Companion.getInstance().bleState()) {
                    // An empty key is reported as a failure instead of being written.
                    if (StringUtils.isEmpty(key)) {
                        ToastUtil.showToast(mContext, "获取秘钥失败");
                    } else {
                        BleManager.Companion.getInstance().write2(HexUtils.hexStringToBytes(key));
                    }
                } else {
                    BleManager.Companion.getInstance().connectBle2(encodeStrByMac(macStr), key.getBytes());
                }

            }
        } else {
            ToastUtil.showToast(mContext, bluetoothMesBean.getCmdMsg());
        }
    }

    @Override
    public void getBlueToothId(BluetoothIdBean bean) {
        // Board 4's MAC lookup. The returned id is put into colon form; if that throws, for
        // example on a one-character id where substring(-1) fails, macStr is emptied and no
        // connect is made.
        if ("0".equals(bean.getCmdStatus())) {
            LogUtils.e("blueToothId====" + bean.getBlueToothId());
            blueToothId = bean.getBlueToothId();

            try {
                macStr = encodeStrByMac(blueToothId);
            } catch (Exception e) {
                macStr = "";
                ToastUtil.showToast(mContext, "mac地址有误");
                LogUtils.e("解析失败");
                return;
            }

            key = " n750V6 ";
            BleManager.Companion.getInstance().connectBle(macStr, key.getBytes());
        } else {
            ToastUtil.showToast(mContext, bean.getCmdMsg());
        }
    }

    @Override
    public void revertBlueToothId(BluetoothRevertBean bean) {
        // Part of the built-in key reset started by createInitialCode: the returned key is kept in
        // initSecret, then saveInitialCode makes the update request.
        if ("0".equals(bean.getCmdStatus())) {
            initSecret = bean.getInitSecretKey();
            saveInitialCode();
        } else {
            ToastUtil.showToast(mContext, bean.getCmdMsg());
        }
    }


    //保存初始化密码
    private void saveInitialCode() {
        WaitingDialog.createLoadingDialog(() -> {
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        bluetoothUpdPresenter.load(map);
    }

    @Override
    public void upBlueToothId(BluetoothMesBean bean) {
        // Last step of the reset: the retry step goes back to "now" and the decoded built-in key
        // is written to the device, or used to connect when no link is up; any failed open after
        // this meets isInitScr in toRead.
        if ("0".equals(bean.getCmdStatus())) {
            getSecState = "now";

            String initSecrets;
            initSecrets = HexUtil.hexStr2Str(initSecret);
            if (BleManager.Companion.getInstance().bleState()) {
                BleManager.Companion.getInstance().write(initSecrets.getBytes());
            } else {
                BleManager.Companion.getInstance().connectBle(macStr, initSecrets.getBytes());
            }

        } else {
            ToastUtil.showToast(mContext, bean.getCmdMsg());
        }
    }


    @Override
    public void blueToothPower(SubmitCallBean bean) {
        // Both codes only show the server message.
        if (bean.getRetCode() == 0) {
            ToastUtil.showToast(mContext, bean.getRetMessage());
        } else {
            ToastUtil.showToast(mContext, bean.getRetMessage());
        }
    }

    @Override
    public void saveBlueToothSec(BluetoothMesBean bean) {
        // After the door key is saved the BleManager link is stopped and this screen stops
        // listening, then the record is saved whatever cmdStatus says; a failure is only logged.
        BleManager.Companion.getInstance().stopBle();
        BleManager.Companion.getInstance().removeBleManagerListener(this);
        toSaveRep();
        if (!"0".equals(bean.getCmdStatus())) {
            LogUtils.e("保存开门秘钥失败");
        }
    }


    @Override
    public void getDevOldKey(BluetoothOldkeyBean bluetoothOldkeyBean) {

        if ("0".equals(bluetoothOldkeyBean.getCmdStatus())) {
            key = bluetoothOldkeyBean.getCmdStatus();
        } else {
            ToastUtil.showToast(mContext, bluetoothOldkeyBean.getCmdMsg());
        }
    }

    /*
     *
     * 一代板自己设置密钥成功的回调
     * */
    @Override
    public void saveResetCodeSuccess() {
        // Asks for the door key again with the stored door numbers, the same request as
        // getSecretRJ.
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("equipmentDoorNumbers", equipnums);
        bluetoothMesRJPresenter.load(map);
    }

    //设置初始化密钥成功的回调
    @Override
    public void resetSuccess(BluetoothIdBean bean) {
        // The init code comes as hex text and is written as raw bytes.
        BleManager.Companion.getInstance().write2(HexUtils.hexStringToBytes(bean.getInitCode()));
    }


    @Override
    public void replenishmentSuccess(ReplenishmentCommodityBean commodityBean) {
        // Answer to replenishmentRJ for board 5. Same equipment check as resultSuccess, but a
        // mismatch opens TestScanActivity, codes 4 and 100 show no toast, and code 0 with records
        // goes straight to toSaveRep.
        recordListBeans = commodityBean.getReplacementRecordList();
        replacementInfoLists = commodityBean.getReplacementInfoList();
        String equipmentNumbers = replacementInfoLists.get(0).getEquipmentNumber();
        if (!equipmentNumber.equals(equipmentNumbers)) {
            ToastUtil.showToast(mContext, "当前数据有误，请重新扫码");
            startActivity(new Intent(this, TestScanActivity.class));
            finish();
            return;
        }
        if (commodityBean.getRetCode() == 4 || commodityBean.getRetCode() == 100) {
            if (commodityBean.getRetMessage().contains("超出库存数量")) {
                WaitingDialog.closeDialog();
            }
            return;
        }
        if (commodityBean.getRetCode() == 0) {
            if (commodityBean.getReplacementRecordList() == null || commodityBean.getReplacementRecordList().size() <= 0) {
                ToastUtil.showToast(mContext, "暂无补货记录");
                finish();
                return;
            }

            isSave = true;
            equipnums = commodityBean.getEquipDoorNumbers();

            LogUtils.e("android.os.Build.VERSION.SDK_INT====" + android.os.Build.VERSION.SDK_INT);
            String release = android.os.Build.VERSION.RELEASE;


            // The enable prompt, if shown, does not hold back the save below.
            if (!BleUtil.isBleEnable(this)) {
                BleUtil.enableBluetooth(this, 1);
            }
            toSaveRep();
        } else {
            ToastUtil.showToast(mContext, commodityBean.getRetMessage());
            WaitingDialog.closeDialog();
        }
    }

    /**
     * Puts a colon after every two characters and uppercases: "a1b2c3d4e5f6" gives
     * "A1:B2:C3:D4:E5:F6". Null or empty input gives null. With an odd length the third character
     * from the end is dropped, as "abcde" gives "AB:DE"; a one-character input makes substring
     * throw.
     */
    public String encodeStrByMac(String mac) {
        String result = "";

        if (mac == null || "".equals(mac)) {
            return null;
        }

        System.out.println("Mac转换：" + mac);
        for (int i = 0; i < (mac.length() / 2) - 1; i++) {
            result = result + mac.substring(i * 2, (i + 1) * 2) + ":";
        }
        result = result + mac.substring(mac.length() - 2);
        System.out.println("Mac转换完成：" + result);
        return result.toUpperCase();
    }


    public void request() {
        // Runtime Bluetooth and coarse location permissions are asked for only on API 24 and up,
        // with request code 100. requestLocationPermissions runs afterwards in every case.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

            int permission = checkSelfPermission(Manifest.permission.BLUETOOTH);
            int permission2 = checkSelfPermission(Manifest.permission.BLUETOOTH_ADMIN);

            int permission3 = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);

            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED) {
                String[] PERMISSIONS_BLUETOOTH = {
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };
                int REQUEST_BLUETOOTH = 100;
                requestPermissions(PERMISSIONS_BLUETOOTH, REQUEST_BLUETOOTH);
            }
        }
        requestLocationPermissions();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                LogUtils.e("111111111");
                //权限被拒绝了
                if (!BleUtil.isBleEnable(this)) {
                    BleUtil.enableBluetooth(this, 1);
                } else {
                    getMac();
                }
            }
        }
    }


    private void checkPermission() {
        // BleClient gets this activity as its Api listener only when both location permissions are
        // granted; on denial no listener is set, so BleClient's callbacks do not reach this
        // screen.
        AndPermission.with(this).runtime().permission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        ).onGranted(data -> {
            //可以扫描
            BleClient.getInstance().setApi(ManagerSpreadingActivity.this);
        }).onDenied(data -> {
            //不能扫描蓝牙
        }).start();

    }

    private void requestLocationPermissions() {
        // Up to API 28, fine and coarse location are asked for with code 1; above that background
        // location is added and the code is 2.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {//9.0及以下
            LogUtils.i("sdk < 28 Q");
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //如果没有权限，则申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        } else {//9.0以上
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //如果没有权限，则申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 2);
            }
        }
    }


    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
        if (!StringUtils.isEmpty(msg)) {
            if (msg.contains("超出库存数量")) {
            }
        }
        isSubmit = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(mContext, ManagerConfirmActivity.class);
            intent.putExtra("result", getIntent().getStringExtra("result"));
            startActivity(intent);
            finish();
        }
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener added in initViews goes for every board (a closed screen left on the list
        // would take the next screen's callbacks), and so does the bus unregister. The BleManager
        // teardown runs only for board types 4 and 5. The BleClient teardown and handler clear run
        // only for board 1 with category 1.
        BleManager.Companion.getInstance().removeBleManagerListener(this);
        BusManager.getBus().unregister(this);
        if ("4".equals(boardType) || "5".equals(boardType)) {
            BleManager.Companion.getInstance().stopBle();
        }

        if ("1".equals(eqNum) && "1".equals(boardType)) {
            handler.removeCallbacksAndMessages(null);
            canScan = true;
            BleClient.getInstance().destroy();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isfinish mutes later connectStatus events; board 1 also drops its BleClient link here,
        // so coming back to the screen needs a new scan.
        isfinish = true;
        if ("1".equals(boardType)) {
            BleClient.getInstance().disconnect();
        } else if ("4".equals(boardType)) {
            boolean isConnecting4 = this.isConnecting4;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (BluetoothDeviceManager.getInstance().isConnected(mDevice)
                && ViseBle.getInstance().getDeviceMirror(mDevice) != null) {// 已经连接
            if (mDevice == null && StringUtils.isEmpty(mDevice.getAddress())) {
                mSpCache.get(NOTIFY_CHARACTERISTIC_UUID_KEY, "");
                mSpCache.get(WRITE_CHARACTERISTI_UUID_KEY, "");
            } else {
                mSpCache.get(NOTIFY_CHARACTERISTIC_UUID_KEY + mDevice.getAddress(), "");
                mSpCache.get(WRITE_CHARACTERISTI_UUID_KEY + mDevice.getAddress(), "");
            }
        }

        // 判断蓝牙是否正在连接
        if (ViseBle.getInstance().getConnectState(mDevice) == ConnectState.CONNECT_PROCESS) {
            LogUtils.e("正在连接.........");
        } else {
            isConnecting4 = false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request code 1 matches the enableBluetooth(this, 1) calls. On OK the MAC lookup
                // starts once Bluetooth is on.
                if (resultCode == RESULT_OK) {
                    if (!BleUtil.isBleEnable(this)) {
                        BleUtil.enableBluetooth(this, 1);
                    } else {
                        getMac();
                    }
                } else if (resultCode == RESULT_CANCELED) {
                    // A refused enable prompt only shows a toast; nothing asks again.
                    ToastUtil.showToast(mContext, "蓝牙权限获取失败，请打开蓝牙！");
                }
        }
    }


    /**
     * 读取到的设备数据
     */
    private void toRead(String returnStr) {
        // Parses a board-4 reply by its first character: "V" closes the dialog, "C" answers a key
        // write, and "Z", "M", "N" or "O" answer an open attempt; any other prefix is shown as a
        // read failure. C and open replies carry '1' at index 3 on success, so they must be at
        // least 4 characters long, and an empty reply makes substring(0, 1) throw.
        key = "";
        LogUtils.e("returnStr=======" + returnStr);
        String str = returnStr.substring(0, 1);
        // Only the first reply after the screen opens is checked for a leading "V", and a
        // different first character is only logged.
        if (isgetPower) {
            isgetPower = false;
            if (!("V".equals(str))) {

                LogUtils.e("电量获取失败");
            }
        }

        if ("V".equals(str)) {
            WaitingDialog.closeDialog();


        } else if ("C".equals(str)) {
            String isOpen = returnStr.substring(3, 4);
            LogUtils.e("isOpen======" + isOpen);
            if ("1".equals(isOpen)) {
                // After a confirmed key write the door key is fetched again with the current retry
                // step.
                getSecret(equipnums, getSecState);
            } else {
                // The failure text goes through mHandler with what 1, which shows it and closes
                // the dialog.
                Message msg = Message.obtain();
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("msg", "初始化秘钥失败");
                msg.setData(bundle);
                mHandler.sendMessage(msg);

            }

        } else if ("Z".equals(str) || "M".equals(str) || "N".equals(str) || "O".equals(str)) {
            String isOpen = returnStr.substring(3, 4);
            LogUtils.e("isOpen======" + isOpen);
            if ("1".equals(isOpen)) {
                mHandler.sendEmptyMessage(13);
                // On success the whole reply is passed to toSaveAicord as its forward value.
                toSaveAicord(returnStr);

            } else {
                // Once the built-in key has been requested, any failed open ends the flow with a
                // toast.
                if (isInitScr) {
                    //二次重新获取密钥成功，并请开门后开门失败
                    ToastUtil.showToast(mContext, "开门失败");
                    return;
                }
                // Each failed open moves the retry step and fetches a new key: "now" becomes
                // "down", "down" becomes "up", and after "up" the built-in key reset starts. So at
                // most three key fetches come before createInitialCode.
                if ("now".equals(getSecState)) {
                    getSecState = "down";
                    getSecret(equipnums, getSecState);
                } else if ("down".equals(getSecState)) {
                    getSecState = "up";
                    getSecret(equipnums, getSecState);
                } else if ("up".equals(getSecState)) {
                    if (isInitScr) {
                        ToastUtil.showToast(mContext, "设备开门失败，请检测！");
                        return;
                    }
                    createInitialCode();
                }
            }
        } else {
            ToastUtil.showToast(mContext, "读取设备信息失败：" + returnStr);
        }
    }

    /**
     * Starts the reset chain revertBlueToothId, saveInitialCode, upBlueToothId. isInitScr is set
     * before the request, so the next failed open stops the retries.
     */
    private void createInitialCode() {
        WaitingDialog.createLoadingDialog(() -> {

        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        //初始化内置密码后要重新获取密码，若还是失败则提示，开门失败，请检查！
        isInitScr = true;
        bluetoothRevertPresenter.load(map);

    }

    /**
     * 保存开门秘钥
     */
    private void toSaveAicord(String forward) {
        // Repeat open replies would save the door key again; the flag stops that until saveRep
        // clears it. saveBlueToothSec handles the answer.
        if (isSaveCode) {
            return;
        }
        isSaveCode = true;
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("forward", forward);
        bluetoothSavePresenter.load(map);
    }

    /**
     * 获取设备最原始密钥
     */
    private void toDevOldKey(String forward) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("equipmentNumber", equipmentNumber);
        map.put("forward", forward);
        map.put("devId", "");
        bluetoothDevOldKeyPresenter.load(map);
    }


    @Override
    public void connecting() {
        ToastUtil.showShortText(mContext, "连接中");
    }

    @Override
    public void connectOnSuccess() {
        tv_type.setText("连接成功！");
        btn_submit.setClickable(true);
        btn_submit.setEnabled(true);
        btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
        WaitingDialog.closeDialog();
    }

    @Override
    public void connectOnError() {
        disConnect();
    }

    @Subscribe
    public void showDeviceNotifyData(final NotifyDataEvent event) {
    }


    /**
     * Created with the default constructor while the activity is built on the main thread, so its
     * messages run there. Only what 1 is acted on: it shows the bundled msg text and closes the
     * dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                String text = msg.getData().getString("msg");
                ToastUtil.showToast(mContext, text);
                WaitingDialog.closeDialog();
            }
        }
    };

    @Override
    public void closeAPP(@NotNull String msg) {
        setToLogin(msg);
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void scan(@NotNull ScanResult result) {

    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void receiveData(byte[] bytes) {

    }

    @Override
    public void receiveMessage(@NotNull BleEvent event) {
        if (event.getType().equals("notify")) {
            if (!isWrite) {
                return;
            }
            if ("4".equals(boardType)) {
                toRead(event.getResult());
                return;
            }
            if (event.getHex().startsWith("8105")) {
                ToastUtil.showToast(mContext, "开门成功");
                //一代板开门成功之后重置密码的操作
                saveReplaceCodeRJ();
            } else if (event.getHex().startsWith("81040101")) {
                //保存重置后的密码
                saveResetCodeRJ();
            } else {
                if (resetRetryCount == 0) {
                    resetCodeRJ();
                    resetRetryCount += 1;
                } else {
                    ToastUtil.showToast(mContext, "开门失败");
                }
            }
        }
    }

    private void disConnect() {
        ToastUtil.showShortText(mContext, "设备连接失败，尝试重新连接");
        BleManager.Companion.getInstance().stopBle();
        // Reconnects with macStr and the key text held at that moment; after toRead has run that
        // key is empty.
        BleManager.Companion.getInstance().bleReConnect(macStr, key.getBytes());
    }
}
