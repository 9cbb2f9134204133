/*
 * Lets the user view and change a store's service settings: invoicing, a deliveryFree switch,
 * robot and manual delivery, and the two delivery costs. initData fills the switches and cost
 * texts from intent extras and wires up the buttons. The edit buttons change the cost texts
 * through MoneyDialog. The save button turns the current switch states and cost texts into a
 * request map for the presenter. The presenter answers through the BusinessServicesView callbacks,
 * which close the waiting dialog and then either finish the activity or show the error.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.BusinessServicesPresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessServicesView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.MoneyDialog;

import java.util.HashMap;

public class BusinessServicesAvtivity extends BaseActivity<BusinessServicesPresenterImpl> implements  WaitingDialog.onMyDismissListener, BusinessServicesView {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_artificiality_delivery)
    RelativeLayout rlArtificialityDelivery;
    @BindView(R.id.switch_invoice)
    Switch switchInvoice;
    @BindView(R.id.switch_room)
    Switch switchRoom;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_robot)
    TextView tvRobot;
    @BindView(R.id.tv_robot_edit)
    TextView tvRobotEdit;
    @BindView(R.id.switch_robot)
    Switch switchRobot;
    @BindView(R.id.rl_robot_delivery)
    RelativeLayout rlRobotDelivery;
    @BindView(R.id.tv_artificiality)
    TextView tvArtificiality;
    @BindView(R.id.tv_artificiality_edit)
    TextView tvArtificialityEdit;
    @BindView(R.id.switch_artificiality)
    Switch switchArtificiality;

    private String storeId;
    /**
     * These "0" defaults are overwritten in initData by getStringExtra, which yields null for any
     * extra that was not passed.
     */
    private String isIncoice = "0";//1:开启发票 0：关闭发票
    private String deliveryFree = "0";
    private String robotDelivery = "0";
    private String manualDelivery = "0";
    private String flag;
    /**
     * Both costs are read once from the intent. After that, the cost TextViews, not these fields,
     * hold the values that are edited and saved.
     */
    private String robotCost;
    private String manualCost;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_services);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected BusinessServicesPresenterImpl initPresener() {
        // Presenter results come back to this activity through the BusinessServicesView methods
        // near the end of this class.
        return new BusinessServicesPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initToolBar(TextView toolbarText) {
        toolbarText.setText("商家服务");
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
        // SPUtils "code" is read up to three times, and any of the three listed values shows both
        // delivery rows. Otherwise their visibility stays as the layout sets it, except that flag
        // "noRobot" still shows the manual row.
        if ("dailishang".equals(SPUtils.getData("code", "")) || "shanghu".equals(SPUtils.getData("code", "")) || "dianzhang".equals(SPUtils.getData("code", ""))) {
            rlArtificialityDelivery.setVisibility(View.VISIBLE);
            rlRobotDelivery.setVisibility(View.VISIBLE);
        }
        if ("noRobot".equals(flag)) {
            rlArtificialityDelivery.setVisibility(View.VISIBLE);
        }
        storeId = getIntent().getStringExtra("storeId");
        isIncoice = getIntent().getStringExtra("isIncoice");
        deliveryFree = getIntent().getStringExtra("deliveryFree");
        robotDelivery = getIntent().getStringExtra("robotDelivery");
        manualDelivery = getIntent().getStringExtra("manualDelivery");
        robotCost = getIntent().getStringExtra("robotCost");
        manualCost = getIntent().getStringExtra("manualCost");
        // Cost texts are shown as passed; no formatting or number check happens here or before
        // saving.
        tvRobot.setText(robotCost);
        tvArtificiality.setText(manualCost);

        // Each switch is set only when its extra is non-empty. "1" gives checked, "0" gives
        // unchecked, any other non-empty value also checks it, and a missing extra leaves the
        // layout's default state.
        if (!StringUtils.isEmpty(isIncoice)) {
            switchInvoice.setChecked(!"0".equals(isIncoice));
        }
        if (!StringUtils.isEmpty(deliveryFree)) {
            switchRoom.setChecked(!"0".equals(deliveryFree));
        }
        if (!StringUtils.isEmpty(manualDelivery)) {
            switchArtificiality.setChecked(!"0".equals(manualDelivery));
        }
        if (!StringUtils.isEmpty(robotDelivery)) {
            switchRobot.setChecked(!"0".equals(robotDelivery));
        }
        // Saving runs through OnMultiClickListener's onMultiClick rather than a plain onClick.
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick( View v) {
                saveBusinessServices();
            }
        });
        tvRobotEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click, prefilled with the current robot cost text.
                MoneyDialog moneyDialog = new MoneyDialog(mContext);
                moneyDialog.setTitle("机器人配送").setMoney(tvRobot.getText().toString())
                        .setNegtive("取消").setPositive("确定").setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // An empty entry shows a toast and keeps the dialog open. Otherwise the
                        // dialog closes and the entry replaces the shown cost, which
                        // saveBusinessServices later sends as it is.
                        if (!StringUtils.isEmpty(moneyDialog.getMoney())) {
                            moneyDialog.dismiss();
                            tvRobot.setText(moneyDialog.getMoney());
                        }else {
                            ToastUtil.showToast(mContext,"请输入金额");
                        }
                    }

                    @Override
                    public void onNegtiveClick() { moneyDialog.dismiss();
                    }
                }).show();
            }
        });
        tvArtificialityEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the robot cost editor, but it reads and writes the manual delivery
                // cost text.
                MoneyDialog moneyDialog = new MoneyDialog(mContext);
                moneyDialog.setTitle("人工配送").setMoney(tvArtificiality.getText().toString())
                        .setNegtive("取消").setPositive("确定").setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (!StringUtils.isEmpty(moneyDialog.getMoney())) {
                            moneyDialog.dismiss();
                            tvArtificiality.setText(moneyDialog.getMoney());
                        }else {
                            ToastUtil.showToast(mContext,"请输入金额");
                        }
                    }

                    @Override
                    public void onNegtiveClick() { moneyDialog.dismiss();
                    }
                }).show();
            }
        });
    }

    private void saveBusinessServices() {
        // Closed again in showErrorMsg, or on success just before the activity finishes.
        WaitingDialog.createLoadingDialog(this);
        // In the request map, "id" is the store id from the intent, "updateUser" is the stored
        // userId, and "titleCode" is a fixed "3".
        HashMap<String,Object> map = new HashMap<>();
        map.put("id", storeId);
        map.put("updateUser", SPUtils.getData("userId",""));
        map.put("titleCode","3");
        // Each switch is sent as "1" when checked and "0" otherwise, so unlike initData, no empty
        // or other value can reach the request.
        if (switchInvoice.isChecked()){
            map.put("isIncoice","1");
        }else {
            map.put("isIncoice", "0");
        }
        if (switchRoom.isChecked()){
            map.put("deliveryFree","1");
        }else {
            map.put("deliveryFree", "0");
        }
        if (switchRobot.isChecked()){
            map.put("robotDelivery","1");
        }else {
            map.put("robotDelivery", "0");
        }
        if (switchArtificiality.isChecked()){
            map.put("manualDelivery","1");
        }else {
            map.put("manualDelivery", "0");
        }
        // Costs go out as the raw TextView text: either the unedited intent value or whatever was
        // last confirmed in MoneyDialog.
        map.put("robotCost", tvRobot.getText().toString());
        map.put("manualCost", tvArtificiality.getText().toString());
        mPresener.saveBussinessServices(map);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void saveBusinessServicesSuccess() {
        // On success the waiting dialog is closed and the screen is left; nothing here hands the
        // new settings back to the caller.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        // On failure the screen stays open with the switches and costs as they were, so the save
        // can be tried again.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String e) {
        setToLogin(e);
    }
}
