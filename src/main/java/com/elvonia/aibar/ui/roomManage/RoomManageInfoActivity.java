/*
 * A screen for editing one room record, identified by the roomId and storeId extras. It loads the
 * room, fills the form, and only then loads the lay types to build a bottom-sheet chooser. The lay
 * key ("1" with the station-code row, "2" with the device row, as set in showRoomNumberInfo and
 * onActivityResult) decides which binding row is visible. Scans return through onActivityResult
 * and fill the station code, through a presenter lookup, or the device number directly. Save,
 * unbind and delete each build a parameter map for the presenter and open a waiting dialog that
 * the view callbacks close; oldNumber and newNumber decide whether saving asks to confirm a
 * rebind.
 */
package com.elvonia.aibar.ui.roomManage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.HotelTypeBeans;
import com.elvonia.aibar.entity.LayTypeBean;
import com.elvonia.aibar.entity.QRCodeBean;
import com.elvonia.aibar.entity.RoomNumberInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.RoomManageInfoImpl;
import com.elvonia.aibar.mvp.view.RoomManageInfoView;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.utils.DpOrPx;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomManageInfoActivity extends BaseActivity<RoomManageInfoImpl> implements RoomManageInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.tv_room_number)
    EditText tvRoomNumber;
    @BindView(R.id.tv_building_number)
    EditText tvBuildingNumber;
    @BindView(R.id.tv_floor_number)
    EditText tvFloorNumber;
    @BindView(R.id.tv_lay_type)
    TextView tvLayType;
    @BindView(R.id.rl_lay_type)
    RelativeLayout rlLayType;
    @BindView(R.id.rl_device_number)
    RelativeLayout rlDeviceNumber;
    @BindView(R.id.rl_station_code)
    RelativeLayout rlStationCode;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_station_code)
    TextView tvStationCode;
    @BindView(R.id.iv_device_number)
    ImageView ivDeviceNumber;
    @BindView(R.id.iv_station_code)
    ImageView ivStationCode;
    @BindView(R.id.tv_station_change)
    TextView tvStationChange;
    @BindView(R.id.tv_station_remove)
    TextView tvStationRemove;
    @BindView(R.id.tv_device_change)
    TextView tvDeviceChange;
    @BindView(R.id.tv_device_remove)
    TextView tvDeviceRemove;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Lay-type chooser built once by initDialog; it stays null until showLayType runs, so every
     * use must check for null.
     */
    private Dialog dialog;
    private TextView tv_cancle;
    private TextView tv_submit;
    private View view;
    private RadioGroup rg_hotel_type;
    /**
     * Label and key of the current binding type; layKey is what updateRoomNumber sends as
     * bindType, and onActivityResult overwrites both after a scan.
     */
    private String layType,layKey;
    private String storeId,roomId;
    /**
     * Request code for a first-time scan from either the device or the station icon;
     * onActivityResult picks station or device from the scanned text, not from which icon was
     * tapped.
     */
    private final int DEVICE = 100;
    /**
     * Request code for a replacement scan from the change buttons; that branch also records
     * newType and newNumber.
     */
    private final int CHANGE = 300 ;
    /**
     * newNumber starts empty, so unless a change scan or a code lookup fills it, the save check
     * skips the rebind confirmation.
     */
    private String tag,oldNumber,newType="",oldType,newNumber="";
    @Override
    protected RoomManageInfoImpl initPresener() {
        return new RoomManageInfoImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_roommanage_info);
    }

    @Override
    protected void initToolBar(TextView txt_title) {
        txt_title.setText("编辑");
    }

    @Override
    public void initViews() {
        // Listens to every layout pass of the window to estimate the soft keyboard height as root
        // height minus the bottom of the visible frame; with a 2000 px root and a visible bottom
        // of 1200, the keyboard is 800 px, above the 500 px quarter, so the bar collapses.
        final View decorView = getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom;
                int height = decorView.getRootView().getHeight();
                int keyboardHeight = height - displayHeight;
                // collapse the bottom bar while the soft keyboard covers more than a quarter of the screen
                if (keyboardHeight > height / 4) {
                    // The height check means the params are replaced only on the first pass after
                    // the keyboard opens; setting params requests another layout, which would
                    // otherwise rebuild them on every callback.
                    if (llBottom.getHeight() != 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.setMargins(DpOrPx.dip2px(mContext, 20),DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                        llBottom.setLayoutParams(layoutParams);
                    }
                }else if(llBottom.getHeight() == 0){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(DpOrPx.dip2px(mContext, 20),DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                    llBottom.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public void initData() {

        rlLayType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // the dialog only exists once the lay types have been loaded
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        // Starts a "result" scan with DEVICE; the station icon below does the same, so both rows
        // share one result path.
        ivDeviceNumber.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext,TestScanActivity.class);
                intent.putExtra("type", "result");
                startActivityForResult(intent,DEVICE);
            }
        });

        ivStationCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext,TestScanActivity.class);
                intent.putExtra("type", "result");
                startActivityForResult(intent,DEVICE);
            }
        });

        // Clears both binding rows and the lay type on screen only, without any request; the
        // server sees this only on a later save, where both codes being empty sends bindStatus
        // "0".
        tvStationRemove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewDialog dialog = new NewDialog(mContext);
                String content = "您确定要解绑目前所绑定的台码号" + tvStationCode.getText().toString()+"吗？";
                dialog.setMessage(content).setTitle("解绑").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        rlDeviceNumber.setVisibility(View.GONE);
                        tvDeviceNumber.setText("");
                        rlStationCode.setVisibility(View.GONE);
                        tvStationCode.setText("");
                        tvLayType.setText("");
                        layType = "";
                        layKey = "";
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Unlike the station removal, this sends an unbind request, and the fields are cleared in
        // unBindSuccess once it succeeds.
        tvDeviceRemove.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewDialog dialog = new NewDialog(mContext);
                String content = "您确定要解绑目前所绑定的设备号" + tvDeviceNumber.getText().toString()+"吗？";
                dialog.setMessage(content).setTitle("解绑").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        unBindRoomNumber();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();

            }
        });

        // Both change buttons start a "change" scan under CHANGE, whose branch requires a
        // recognisable code and toasts otherwise.
        tvStationChange.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext,TestScanActivity.class);
                intent.putExtra("type", "change");
                startActivityForResult(intent,CHANGE);
            }
        });
        tvDeviceChange.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext,TestScanActivity.class);
                intent.putExtra("type", "change");
                startActivityForResult(intent,CHANGE);
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Confirmation is needed only for a real replacement: with oldNumber "A1" and
                // newNumber "B2" the dialog appears; if newNumber is still empty, or equals
                // oldNumber, the room is saved at once.
                if(!StringUtils.isEmpty(newNumber) && !StringUtils.isEmpty(oldNumber) &&!oldNumber.equals(newNumber)){
                    String content = "您确定要解绑目前所绑定的" + oldNumber+",换绑新的"+newNumber+"吗？";
                    NewDialog dialog = new NewDialog(mContext);
                    dialog.setMessage(content).setTitle("换绑").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // The confirm dialog is dismissed before the request so the waiting
                            // dialog from updateRoomNumber is not hidden behind it.
                            dialog.dismiss();
                            updateRoomNumber();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }else{
                    updateRoomNumber();
                }
            }
        });

        tvDelete.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                NewDialog dialog = new NewDialog(mContext);
                dialog.setMessage("您确定要删除该房间号吗？").setTitle("删除房间号").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {

                        deleteRoomNumber();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        // Starts the load chain: showRoomNumberInfo fills the form and then asks for the lay
        // types.
        getRoomNumberInfo();
    }

    /**
     * Builds the update from what the widgets show at save time, so on-screen clears and scans are
     * saved as displayed; the stored userId fills both updateUser and agentId. A blank room name
     * stops here with a toast and no request.
     */
    private void updateRoomNumber(){

        if(StringUtils.isEmpty(tvRoomNumber.getText().toString())){
            ToastUtil.showToast(mContext,"请输入房间号");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("updateUser",SPUtils.getData("userId",""));
        map.put("agentId",SPUtils.getData("userId",""));
        map.put("roleCode",SPUtils.getData("code",""));
        map.put("id",roomId);
        map.put("storeId",storeId);
        map.put("roomName",tvRoomNumber.getText().toString());
        map.put("remark",tvRemark.getText().toString());
        map.put("bindType",layKey);
        map.put("equitmentId",tvDeviceNumber.getText().toString());
        map.put("qrId",tvStationCode.getText().toString());
        map.put("buildingNum",tvBuildingNumber.getText().toString());
        map.put("floorNum",tvFloorNumber.getText().toString());
        // bindStatus is "0" only when both the station code and the device number are empty; for
        // example, a device number with no station code gives "1".
        if(StringUtils.isEmpty(tvStationCode.getText().toString()) && StringUtils.isEmpty(tvDeviceNumber.getText().toString())){
            map.put("bindStatus","0");
        }else{
            map.put("bindStatus","1");
        }

        mPresener.updateRoomNumber(map);
    }

    /**
     * Sends only the room id, the user and operationType "2"; the screen is cleared by
     * unBindSuccess, and a failure reaches showToast, which closes the waiting dialog.
     */
    private void unBindRoomNumber(){
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("updateUser",SPUtils.getData("userId",""));
        map.put("operationType","2");
        map.put("id",roomId);
        mPresener.unBindRoomNumber(map);
    }

    /**
     * The waiting dialog opened here is closed by showRoomNumberInfo on success or by showToast on
     * failure.
     */
    private void getRoomNumberInfo(){
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",roomId);
        mPresener.getRoomNumberInfo(map);
    }

    /**
     * Sends the room id and user; which view callback reports the outcome is up to the presenter.
     */
    private void deleteRoomNumber(){
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> map = new HashMap<>();
        map.put("updateUser",SPUtils.getData("userId",""));
        map.put("id",roomId);
        mPresener.deleteRoomNumber(map);
    }

    /**
     * Sent with an empty map and no waiting dialog; the answer arrives in showLayType.
     */
    private void getLayType(){
        HashMap<String,Object> map = new HashMap<>();
        mPresener.getLayType(map);
    }
    /**
     * Builds the chooser only on the first call; later calls keep the first list, because the
     * dialog is no longer null. Checking a radio button only records its label; the submit button
     * applies it.
     */
    private void initDialog(List<HotelTypeBeans.HotelTypeBean> list) {
        if (dialog == null) {
            dialog = new Dialog(mContext,
                    R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_hotel_type, null);
            ((TextView)view.findViewById(R.id.tv_title)).setText("铺设类型");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < list.size(); i++) {
                RadioButton radioBtn = (RadioButton) LayoutInflater.from(
                        mContext).inflate(R.layout.radiobtn_hotel_type, null);
                radioBtn.setText(list.get(i).getValue());
                // Each button's view id is its key parsed as an integer, so key "1" becomes id 1;
                // a non-numeric key throws NumberFormatException here.
                radioBtn.setId(Integer.parseInt(list.get(i).getKey()));
                radioBtn.setLayoutParams(new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                rg_hotel_type.addView(radioBtn);
            }

            rg_hotel_type
                    .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(
                                RadioGroup group, int checkedId) {
                            // The checked id is looked up in the inflated sheet, where the buttons
                            // were added, not in the activity layout.
                            RadioButton radioButton = view.findViewById(checkedId);
                            layType = radioButton.getText().toString();
                        }
                    });
            tv_cancle = view.findViewById(R.id.tv_cancle);
            tv_submit = view.findViewById(R.id.tv_submit);

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting with nothing picked just dismisses. The key is found by matching
                    // the label in the list; if labels repeat, the last match wins.
                    if(!StringUtils.isEmpty(layType)){
                        tvLayType.setText(layType);
                        for(int i=0; i<list.size();i++){
                            if(layType.equals(list.get(i).getValue())){
                                layKey = list.get(i).getKey();
                            }
                        }
                        // The device label shows the device row, with the scan icon when no number
                        // is set and the change and remove buttons otherwise; the station-code
                        // label does the same for its row, and any other label changes neither
                        // row.
                        if("设备".equals(layType)){
                            rlDeviceNumber.setVisibility(View.VISIBLE);
                            rlStationCode.setVisibility(View.GONE);
                            if(StringUtils.isEmpty(tvDeviceNumber.getText().toString())){
                                ivDeviceNumber.setVisibility(View.VISIBLE);
                                tvDeviceChange.setVisibility(View.GONE);
                                tvDeviceRemove.setVisibility(View.GONE);
                            }else{
                                ivDeviceNumber.setVisibility(View.GONE);
                                tvDeviceChange.setVisibility(View.VISIBLE);
                                tvDeviceRemove.setVisibility(View.VISIBLE);
                            }
                        }else if("台码".equals(layType)){
                            rlDeviceNumber.setVisibility(View.GONE);
                            rlStationCode.setVisibility(View.VISIBLE);
                            if(StringUtils.isEmpty(tvStationCode.getText().toString())){
                                ivStationCode.setVisibility(View.VISIBLE);
                                tvStationChange.setVisibility(View.GONE);
                                tvStationRemove.setVisibility(View.GONE);
                            }else{
                                ivStationCode.setVisibility(View.GONE);
                                tvStationChange.setVisibility(View.VISIBLE);
                                tvStationRemove.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams params = dialogWindow
                    .getAttributes(); // 获取对话框当前的参数值
            params.y = 0; // 新位置Y坐标
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setAttributes(params);
        }
    }

    @Override
    protected void initBundleData() {
        // roomId is sent as "id" in every request on this screen, and storeId only on save.
        roomId = getIntent().getStringExtra("roomId");
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void updateSuccess() {
        WaitingDialog.closeDialog();
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void saveSuccess() {

    }

    @Override
    public void unBindSuccess() {
        rlDeviceNumber.setVisibility(View.GONE);
        tvDeviceNumber.setText("");
        rlStationCode.setVisibility(View.GONE);
        tvStationCode.setText("");
        tvLayType.setText("");
        layType = "";
        layKey = "";
        WaitingDialog.closeDialog();
        EventBus.getDefault().post(new EventBusMessage("refreshRoomNumber"));
    }

    @Override
    public void replaceBindSuccess() {
        WaitingDialog.closeDialog();
        EventBus.getDefault().post(new EventBusMessage("refreshRoomNumber"));
    }

    @Override
    public void showLayType(LayTypeBean bean) {
        List<HotelTypeBeans.HotelTypeBean> list = new ArrayList<>();
        List<LayTypeBean.BindTypeBean> bindType = bean.getBindType();
        for(int i=0;i<bindType.size();i++){
            HotelTypeBeans.HotelTypeBean hotelTypeBean = new HotelTypeBeans.HotelTypeBean();
            hotelTypeBean.setValue(bindType.get(i).getValue());
            hotelTypeBean.setKey(bindType.get(i).getKey());
            list.add(hotelTypeBean);
        }
        initDialog(list);
    }

    @Override
    public void showRoomNumberInfo(RoomNumberInfoBean bean) {
        RoomNumberInfoBean.PasrListBean pasrListBean = bean.getPasrList().get(0);
        tvRoomNumber.setText(pasrListBean.getRoomName());
        tvBuildingNumber.setText(pasrListBean.getBuildingNum());
        tvFloorNumber.setText(pasrListBean.getFloorNum());
        layKey = pasrListBean.getBindType();
        oldType = pasrListBean.getBindTypeName();
        // Key "1" fills the station row and "2" the device row, each recording oldNumber for the
        // save check; with any other key neither row is shown and oldNumber stays null, so save
        // never asks to confirm.
        if("1".equals(layKey)){
            rlStationCode.setVisibility(View.VISIBLE);
            oldNumber = pasrListBean.getQrId();
            tvStationCode.setText(pasrListBean.getQrId());
            if(StringUtils.isEmpty(pasrListBean.getQrId())){
                ivStationCode.setVisibility(View.VISIBLE);
            }else{
                tvStationChange.setVisibility(View.VISIBLE);
                tvStationRemove.setVisibility(View.VISIBLE);
            }
        }else if("2".equals(layKey)){
            rlDeviceNumber.setVisibility(View.VISIBLE);
            oldNumber = pasrListBean.getEquitmentId();
            tvDeviceNumber.setText(pasrListBean.getEquitmentId());
            if(StringUtils.isEmpty(pasrListBean.getEquitmentId())){
                ivDeviceNumber.setVisibility(View.VISIBLE);
            }else{
                tvDeviceChange.setVisibility(View.VISIBLE);
                tvDeviceRemove.setVisibility(View.VISIBLE);
            }
        }
        tvLayType.setText(pasrListBean.getBindTypeName());
        tvRemark.setText(pasrListBean.getRemark());
        // Lay types are requested only after the room info arrives, so the chooser cannot exist
        // before the form is filled.
        WaitingDialog.closeDialog();
        getLayType();
    }

    @Override
    public void getQRCode(QRCodeBean bean) {
        if(bean.getAgentStoreQr() != null){
            if(!StringUtils.isEmpty(bean.getAgentStoreQr().getQrcode())){
                tvStationCode.setText(bean.getAgentStoreQr().getQrcode());
                newNumber = bean.getAgentStoreQr().getQrcode();
            }
        }else{
            ToastUtil.showToast(mContext,"台码错误");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,  @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK){
            if(requestCode == DEVICE){
                Bundle bundle = intent.getExtras();
                String result = bundle.getString("result");
                // Text containing "?qrcodeId" is a station code: the part after the first "=" (for
                // example "123" from "...?qrcodeId=123") is sent as codeId, and the displayed code
                // is filled later by getQRCode.
                if(result.contains("?qrcodeId")){
                    tvLayType.setText("台码");
                    layKey = "1";
                    layType = "台码";
                    rlStationCode.setVisibility(View.VISIBLE);
                    rlDeviceNumber.setVisibility(View.GONE);
                    tvDeviceNumber.setText("");
                    String number = result.substring(result.indexOf("=") + 1);
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("codeId",number);
                    mPresener.getQRCode(map);
                }else{
                    tvLayType.setText("设备");
                    layKey = "2";
                    layType = "设备";
                    rlStationCode.setVisibility(View.GONE);
                    rlDeviceNumber.setVisibility(View.VISIBLE);
                    tvStationCode.setText("");
                    // The device number is everything after the first "=", up to the next "&"
                    // when a replenishType parameter follows. If the result has no "=", indexOf
                    // returns -1, the substring starts at 0, and the whole result is kept.
                    String number = result.substring(result.indexOf("=") + 1);
                    if(result.contains("replenishType")){
                        number = number.split("&")[0];
                    }
                    tvDeviceNumber.setText(number);
                }
            }else if(requestCode == CHANGE){
                Bundle bundle = intent.getExtras();
                String result = bundle.getString("result");
                // Unlike the first-scan branch, a replacement needs "?qrcodeId" for a station code
                // or "vcode" for a device; anything else only toasts and changes nothing.
                if(result.contains("?qrcodeId")){
                    rlDeviceNumber.setVisibility(View.GONE);
                    tvDeviceNumber.setText("");
                    rlStationCode.setVisibility(View.VISIBLE);
                    // Same extraction as the first-scan branch: everything after the first "="
                    // becomes the codeId.
                    String number = bundle.getString("result").substring(bundle.getString("result").indexOf("=") + 1);
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("codeId",number);
                    mPresener.getQRCode(map);
                    tvLayType.setText("台码");
                    layKey = "1";
                    // newType is set here, but the station newNumber arrives later, when getQRCode
                    // returns the looked-up code.
                    newType = "1";
                    layType = "台码";
                    tvStationChange.setVisibility(View.VISIBLE);
                    tvStationRemove.setVisibility(View.VISIBLE);
                }else if(result.contains("vcode")){
                    rlStationCode.setVisibility(View.GONE);
                    tvStationCode.setText("");
                    rlDeviceNumber.setVisibility(View.VISIBLE);
                    String number;
                    // With replenishType, "x?vcode=77&replenishType=1" becomes
                    // "77&replenishType=1" and then "77"; without it, the text after "vcode=" (6
                    // characters) is kept, so "x?vcode=77" gives "77".
                    if(result.contains("replenishType")){
                        number = result.substring(result.indexOf("=") + 1).split("&")[0];
                    }else{
                        number = result.substring(result.indexOf("vcode=") + 6);
                    }
                    tvDeviceNumber.setText(number);
                    tvLayType.setText("设备");
                    layKey = "2";
                    newType = "2";
                    // Recording the scanned device as newNumber lets save compare it with
                    // oldNumber and ask before rebinding.
                    newNumber = number;
                    layType = "设备";
                    tvDeviceChange.setVisibility(View.VISIBLE);
                    tvDeviceRemove.setVisibility(View.VISIBLE);
                }else{
                    ToastUtil.showToast(mContext,"二维码无效");
                }
            }
        }
    }
}
