/*
 * Runs the form for adding a room to a store: the store id comes from the launching intent, and
 * the presenter loads the bind types that fill a bottom-sheet radio dialog. Either that dialog or
 * a QR scan through TestScanActivity sets the shared layKey and decides whether the device row or
 * the station-code row shows. Save builds a parameter map from the fields and hands it to the
 * presenter. A success callback returns RESULT_OK and closes the screen, while showToast reports
 * messages and closes the waiting dialog. The type dialog only exists after showLayType has run,
 * so tapping the type row before the types arrive does nothing.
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
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增房间
 */
public class RoomManageAddActivity extends BaseActivity<RoomManageInfoImpl> implements RoomManageInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_room_number)
    EditText tvRoomNumber;
    @BindView(R.id.tv_building_number)
    EditText tvBuildingNumber;
    @BindView(R.id.tv_floor_number)
    EditText tvFloorNumber;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_lay_type)
    TextView tvLayType;
    @BindView(R.id.rl_lay_type)
    RelativeLayout rlLayType;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.iv_device_number)
    ImageView ivDeviceNumber;
    @BindView(R.id.rl_device_number)
    RelativeLayout rlDeviceNumber;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_station_code)
    TextView tvStationCode;
    @BindView(R.id.iv_station_code)
    ImageView ivStationCode;
    @BindView(R.id.rl_station_code)
    RelativeLayout rlStationCode;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Read from the "storeId" intent extra in initBundleData and sent unchanged with the save
     * request; it stays null if the extra is absent.
     */
    private String storeId;
    /**
     * Built once in initDialog after the bind types arrive, and null until then; every later show
     * reuses the same instance.
     */
    private Dialog dialog;
    private RadioGroup rg_hotel_type;
    private View view;
    /**
     * layType is the text of the last checked radio button; layKey is the key sent as "bindType".
     * layKey is set by the dialog's submit button or directly by a scan result, and stays null
     * until one of them runs.
     */
    private String layKey, layType;
    private TextView tv_cancle, tv_submit;
    /**
     * One request code serves both scan buttons, so onActivityResult tells device codes from
     * station codes by the scanned text, not by the code.
     */
    private final int DEVICE = 100;

    @Override
    protected RoomManageInfoImpl initPresener() {
        // Passes this activity as each of the presenter's three constructor arguments.
        return new RoomManageInfoImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_roommanage_add);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("新增");
    }

    @Override
    public void initViews() {
        // Watches every global layout pass to tell whether the soft keyboard is open, judged by
        // how much of the window is hidden.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        decorView.getWindowVisibleDisplayFrame(r);
                        // Height of the root view that lies below the visible frame. For example,
                        // a root of 2000 px with r.bottom at 1200 gives 800, which is more than
                        // 2000 / 4 = 500, so the keyboard counts as open and the bottom bar is
                        // collapsed to zero height.
                        int heightDiff = decorView.getRootView().getHeight() - r.bottom;
                        if (heightDiff > decorView.getRootView().getHeight() / 4) {
                            // The height checks stop the listener from setting new params on every
                            // pass; setLayoutParams requests another layout, which fires this
                            // listener again.
                            if (llBottom.getHeight() != 0) {
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                // The margins match those in the other branch, so only the height
                                // changes between the open and closed states.
                                param.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                                llBottom.setLayoutParams(param);
                            }
                        } else {
                            if (llBottom.getHeight() == 0) {
                                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                param.setMargins(DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 10), DpOrPx.dip2px(mContext, 20), DpOrPx.dip2px(mContext, 20));
                                llBottom.setLayoutParams(param);
                            }
                        }
                    }
                });
    }

    @Override
    public void initData() {
        // This screen only creates rooms, so the delete button is hidden.
        tvDelete.setVisibility(View.GONE);
        rlLayType.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Until showLayType has built the dialog, a tap on this row is silently ignored.
                if (dialog != null) {
                    dialog.show();
                }
            }
        });
        ivDeviceNumber.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The scanner returns its text under the "result" extra, which is read in
                // onActivityResult.
                Intent intent = new Intent(mContext, TestScanActivity.class);
                intent.putExtra("type", "result");
                startActivityForResult(intent, DEVICE);
            }
        });
        ivStationCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Intent intent = new Intent(mContext, TestScanActivity.class);
                intent.putExtra("type", "result");
                startActivityForResult(intent, DEVICE);
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveRoomNumber();
            }
        });
        // Requested last; the reply arrives in showLayType, which builds the type dialog.
        getLayType();
    }

    /**
     * Only the room number is required. Every other field is sent as typed, empty strings
     * included, and layKey may still be null if no type was chosen or scanned.
     */
    private void saveRoomNumber() {
        if (StringUtils.isEmpty(tvRoomNumber.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入房间号");
            return;
        }
        // The waiting dialog opened here is closed in showToast; on success the activity finishes
        // instead.
        WaitingDialog.createLoadingDialog(this);
                HashMap<String, Object> map = new HashMap<>();
                // createUser and agentId both take the same stored "userId" value.
                map.put("createUser", SPUtils.getData("userId", ""));
                map.put("roleCode", SPUtils.getData("code", ""));
                map.put("agentId", SPUtils.getData("userId", ""));
                map.put("storeId",storeId);
                map.put("roomName",tvRoomNumber.getText().toString());
                map.put("remark",tvRemark.getText().toString());
                map.put("bindType",layKey);
                map.put("equitmentId",tvDeviceNumber.getText().toString());
                map.put("qrId",tvStationCode.getText().toString());
                map.put("buildingNum",tvBuildingNumber.getText().toString());
                map.put("floorNum",tvFloorNumber.getText().toString());
                // bindStatus is "0" only when both the station code and the device number are
                // empty. For example, device "V9" with an empty station code gives "1".
                if(StringUtils.isEmpty(tvStationCode.getText().toString())&&StringUtils.isEmpty(tvDeviceNumber.getText().toString())){
                    map.put("bindStatus","0");
                }else{
                    map.put("bindStatus","1");
                }
        mPresener.saveRoomNumber(map);
    }

    private void getLayType() {
        HashMap<String, Object> map = new HashMap<>();
        mPresener.getLayType(map);
    }

    /**
     * Runs only while dialog is null, so a second type list from a later showLayType call is
     * ignored.
     */
    private void initDialog(final List<HotelTypeBeans.HotelTypeBean> hotelTypes) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.pop_hotel_type, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText("铺设类型");
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            rg_hotel_type = view.findViewById(R.id.rg_hotel_type);
            for (int i = 0; i < hotelTypes.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext)
                        .inflate(R.layout.radiobtn_hotel_type, null);
                radioButton.setText(hotelTypes.get(i).getValue());
                // Each button's view id is its key parsed as an int, so a non-numeric key throws
                // NumberFormatException; the change listener later finds the button by this id.
                radioButton.setId(Integer.parseInt(hotelTypes.get(i).getKey()));
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioButton.setLayoutParams(params);
                rg_hotel_type.addView(radioButton);
            }
            rg_hotel_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = view.findViewById(checkedId);
                    layType = rb.getText().toString();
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
                    // If nothing was checked, submit only dismisses. The key is found by matching
                    // display text, and when two types share the same text, the last match wins.
                    if (!StringUtils.isEmpty(layType)) {
                        tvLayType.setText(layType);
                        for (int i = 0; i < hotelTypes.size(); i++) {
                            if (layType.equals(hotelTypes.get(i).getValue())) {
                                layKey = hotelTypes.get(i).getKey();
                            }
                        }
                        // "设备" shows the device row and clears the station code, and "台码" does the
                        // reverse. Any other type leaves both rows and their texts unchanged.
                        if ("设备".equals(layType)) {
                            rlDeviceNumber.setVisibility(View.VISIBLE);
                            rlStationCode.setVisibility(View.GONE);
                            tvStationCode.setText("");
                        } else if ("台码".equals(layType)) {
                            rlDeviceNumber.setVisibility(View.GONE);
                            rlStationCode.setVisibility(View.VISIBLE);
                            tvDeviceNumber.setText("");
                        }
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            // Anchors the sheet to the bottom of the screen at full width with no vertical offset.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    protected void initBundleData() {
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void saveSuccess() {
        // Signals success to the calling activity; the empty intent carries no data.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void showLayType(LayTypeBean layType) {
        // Copies each bind type's key and value into the entry type that initDialog expects,
        // keeping the server's order.
        List<HotelTypeBeans.HotelTypeBean> hotelTypes=new ArrayList<>();
        List<LayTypeBean.BindTypeBean> bindType=layType.getBindType();
        for(int i=0;i<bindType.size();i++) {
            HotelTypeBeans.HotelTypeBean hotelType = new HotelTypeBeans.HotelTypeBean();
            hotelType.setValue(bindType.get(i).getValue());
            hotelType.setKey(bindType.get(i).getKey());
            hotelTypes.add(hotelType);
        }
        initDialog(hotelTypes);
    }

    @Override
    public void getQRCode(QRCodeBean codeBean) {//扫描台码二维码
        // Station code is overwritten only when the lookup returns a non-empty code; otherwise the
        // previous text stays.
        if(!StringUtils.isEmpty(codeBean.getAgentStoreQr().getQrcode())){
            tvStationCode.setText(codeBean.getAgentStoreQr().getQrcode());
        }
    }

    @Override
    public void showRoomNumberInfo(RoomNumberInfoBean info) {

    }

    @Override
    public void showToast(String info) {
        // Also serves as the error path, so it closes the waiting dialog that saveRoomNumber
        // opened.
        ToastUtil.showToast(mContext, info);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String info) {
        setToLogin(info);
    }

    @Override
    public void replaceBindSuccess() {

    }

    @Override
    public void unBindSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == DEVICE) {
            String result = data.getExtras().getString("result");
            // Checked before "vcode", so a result containing both markers is treated as a station
            // code. The type and layKey "1" are set directly, without the dialog.
            if (result.contains("?qrcodeId")) {//台码二维码
                tvLayType.setText("台码");
                layKey="1";
                rlStationCode.setVisibility(View.VISIBLE);
                rlDeviceNumber.setVisibility(View.GONE);
                tvDeviceNumber.setText("");
                // Takes everything after "qrcodeId=", with any later parameters included:
                // "s?qrcodeId=42&a=1" gives "42&a=1". The actual code text is filled in later by
                // getQRCode.
                String codeId = result.substring(result.indexOf("qrcodeId=")+9);
                HashMap<String, Object> map = new HashMap<>();
                map.put("codeId", codeId);
                mPresener.getQRCode(map);
            } else if (result.contains("vcode")) { //设备二维码
                tvLayType.setText("设备");
                layKey="2";
                rlStationCode.setVisibility(View.GONE);
                rlDeviceNumber.setVisibility(View.VISIBLE);
                tvStationCode.setText("");
                String code="";
                if(result.contains("replenishType")){
                    // The value after "vcode=", cut at the next "&". For
                    // "a?vcode=V9&replenishType=1" this gives "V9".
                    code=result.substring(result.indexOf("vcode=")+6).split("&")[0];
                }else {
                    // Without replenishType, the whole tail after "vcode=" is kept: "d?vcode=V9"
                    // gives "V9".
                    code = result.substring(result.indexOf("vcode=")+6);
                }
                tvDeviceNumber.setText(code);
            } else {
                // Unrecognised scans leave every field and layKey as they were.
                ToastUtil.showToast(mContext, "二维码无效");
            }
        }
    }

    @Override
    public void onDismiss() {

    }
}
