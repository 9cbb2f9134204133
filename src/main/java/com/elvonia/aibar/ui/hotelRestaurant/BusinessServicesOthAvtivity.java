/*
 * Edits a store's service settings. These are four switches, for invoice, free delivery, robot
 * delivery and manual delivery, plus the robot and manual delivery fees. initData fills the
 * switches and fee texts from Intent extras, and shows the manual delivery row for certain role
 * codes or the noRobot flag; fees are changed through MoneyDialog. Saving reads the current widget
 * state into a parameter map for the presenter. The presenter answers through
 * saveBusinessServicesSuccess, showErrorMsg or closeAPP, and the first two close the waiting
 * dialog that the save opened.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.BusinessServicesOthPresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessServicesView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.MoneyDialog;

import java.util.HashMap;

public class BusinessServicesOthAvtivity extends BaseActivity<BusinessServicesOthPresenterImpl> implements WaitingDialog.onMyDismissListener, BusinessServicesView {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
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
    @BindView(R.id.tv_artificiality)
    TextView tvArtificiality;
    @BindView(R.id.tv_artificiality_edit)
    TextView tvArtificialityEdit;
    @BindView(R.id.switch_artificiality)
    Switch switchArtificiality;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_robot_delivery)
    RelativeLayout rlRobotDelivery;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.rl_artificiality_delivery)
    RelativeLayout rlArtificialityDelivery;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    private String storeId;
    /**
     * These defaults are replaced in initData by the Intent extras, which come back null when an
     * extra is absent.
     */
    private String isIncoice = "0";
    private String deliveryFree = "0";
    private String robotDelivery = "0";
    private String manualDelivery = "0";
    private String robotCost;
    private String manualCost;
    /**
     * Set from the flag extra; the value noRobot forces the manual delivery row visible.
     */
    private String flag;

    @Override
    protected BusinessServicesOthPresenterImpl initPresener() {
        // Passes this activity twice plus mContext; the presenter reports back through the
        // BusinessServicesView methods further down.
        return new BusinessServicesOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_services);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商家服务");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initData() {
        flag = getIntent().getStringExtra("flag");
        // The manual delivery row becomes visible when the stored code is one of three role
        // values; otherwise it keeps its layout visibility unless the flag check below applies.
        if ("dailishang".equals(SPUtils.getData("code", "")) || "shanghu".equals(SPUtils.getData("code", ""))||"dianzhang".equals(SPUtils.getData("code", ""))) {
            rlArtificialityDelivery.setVisibility(View.VISIBLE);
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
        // Fee texts are filled straight from the extras, and saving sends these texts rather than
        // the fee fields.
        tvRobot.setText(robotCost);
        tvArtificiality.setText(manualCost);
        // Any non-empty value other than 0 checks the switch, so 1 or 2 both mean on; a value that
        // isEmpty reports as empty leaves the layout's default state.
        if (!StringUtils.isEmpty(isIncoice))
            switchInvoice.setChecked(!"0".equals(isIncoice));
        if (!StringUtils.isEmpty(deliveryFree))
            switchRoom.setChecked(!"0".equals(deliveryFree));
        if (!StringUtils.isEmpty(manualDelivery))
            switchArtificiality.setChecked(!"0".equals(manualDelivery));
        if (!StringUtils.isEmpty(robotDelivery))
            switchRobot.setChecked(!"0".equals(robotDelivery));
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                saveBusinessServices();
            }
        });
        tvRobotEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                final MoneyDialog moneyDialog = new MoneyDialog(mContext);
                moneyDialog.setTitle("机器人配送").setMoney(tvRobot.getText().toString()).setNegtive("取消")
                        .setPositive("确定").setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // An empty entry keeps the dialog open and prompts for an amount. A
                        // non-empty one closes the dialog and replaces the fee text, and the value
                        // reaches the server only when the user saves.
                        if (!StringUtils.isEmpty(moneyDialog.getMoney())) {
                            moneyDialog.dismiss();
                            tvRobot.setText(moneyDialog.getMoney());
                        } else {
                            ToastUtil.showToast(mContext, "请输入金额");
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        moneyDialog.dismiss();
                    }
                }).show();
            }
        });
        tvArtificialityEdit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                final MoneyDialog moneyDialog = new MoneyDialog(mContext);
                moneyDialog.setTitle("人工配送").setMoney(tvArtificiality.getText().toString()).setNegtive("取消")
                        .setPositive("确定").setOnClickBottomListener(new MoneyDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Same flow as the robot fee, applied to the manual delivery fee text.
                        if (!StringUtils.isEmpty(moneyDialog.getMoney())) {
                            moneyDialog.dismiss();
                            tvArtificiality.setText(moneyDialog.getMoney());
                        } else {
                            ToastUtil.showToast(mContext, "请输入金额");
                        }
                    }

                    @Override
                    public void onNegtiveClick() {
                        moneyDialog.dismiss();
                    }
                }).show();

            }
        });
    }

    /**
     * Builds the request from the live widgets rather than the fields loaded in initData, so the
     * edits made on screen are what gets sent.
     */
    private void saveBusinessServices() {
        // Opens the waiting dialog that saveBusinessServicesSuccess or showErrorMsg later closes.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        params.put("updateUser", SPUtils.getData("userId", ""));
        params.put("titleCode", "3");
        // Each switch becomes 1 when checked and 0 otherwise; for example, invoice on and free
        // delivery off give isIncoice 1 and deliveryFree 0.
        if (switchInvoice.isChecked()) {
            params.put("isIncoice", "1");
        } else {
            params.put("isIncoice", "0");
        }
        if (switchRoom.isChecked()) {
            params.put("deliveryFree", "1");
        } else {
            params.put("deliveryFree", "0");
        }
        if (switchRobot.isChecked()) {
            params.put("robotDelivery", "1");
        } else {
            params.put("robotDelivery", "0");
        }
        if (switchArtificiality.isChecked()) {
            params.put("manualDelivery", "1");
        } else {
            params.put("manualDelivery", "0");
        }
        // Fees go as the displayed text, which is either the original extra or the last amount
        // confirmed in MoneyDialog.
        params.put("robotCost", tvRobot.getText().toString());
        params.put("manualCost", tvArtificiality.getText().toString());
        mPresener.saveBussinessServicesOth(params);
    }

    /**
     * Left empty, because toasts and loading for this screen go through ToastUtil and
     * WaitingDialog directly.
     */
    @Override
    public void showToast(String str) {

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
    public void initViews() {

    }

    @Override
    public void saveBusinessServicesSuccess() {
        // Dismisses the waiting dialog first, then finishes the page to end the edit.
        WaitingDialog.closeDialog();
        finish();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // On failure the page stays open with the user's edits still in place, so the save can be
        // tried again.
        ToastUtil.showToast(mContext, errorMsg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the server message to BaseActivity's setToLogin.
        setToLogin(msg);
    }
}
