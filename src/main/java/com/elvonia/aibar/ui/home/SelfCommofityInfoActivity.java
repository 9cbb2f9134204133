/*
 * Screen for viewing and pricing a single commodity specification. initData reads the
 * specification and commodity ids from the launching intent and requests the specification through
 * the presenter. The response fills the name, price and status, and the status is kept so the save
 * request sends it back unchanged. Saving validates name and price, sends an update map, and on
 * success returns RESULT_OK and finishes; errors arrive through showErrorMsg, which shows the
 * message and closes the waiting dialog.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommodityClassificationSendInfoBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.mvp.presenter.impl.CommoditySpecificationsInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.CommoditySpecificationsSendInfoView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.DecimalDigitsInputFilter;

import java.util.HashMap;

/**
 * 商品规格详情，设置价格
 */
public class SelfCommofityInfoActivity extends BaseActivity<CommoditySpecificationsInfoPresenterImpl> implements CommoditySpecificationsSendInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.iv_3)
    ImageView iv3;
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

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.switch_updown)
    Switch switchUpdown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private String newPhotoUri;
    private String headUrl;

    private String status;
    private String commodityClassificationId;
    private String commodityId;

    @Override
    protected CommoditySpecificationsInfoPresenterImpl initPresener() {
        return new CommoditySpecificationsInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vending_machine_self_commodity);

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView headTitleTv) {
        headTitleTv.setText("设置价格");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The on-shelf switch and the delete action are hidden, so the screen edits only name and
        // price even though status is still loaded.
        switchUpdown.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        // Both ids come as string extras from the caller; the first identifies the specification
        // in both the load and the update request.
        commodityClassificationId = getIntent().getStringExtra("commodityClassificationId");
        commodityId = getIntent().getStringExtra("commodityId");
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                updateCommoditySpecification();
            }
        });
        //金额只能输入小数点两位
        tvMoney.setFilters(new InputFilter[]{
                new DecimalDigitsInputFilter(2),
                new InputFilter.LengthFilter(9)
        });


        // Fetches the specification once the save handler and price filters are in place.
        getCommoditySpecification();
    }

    /**
     * 通过ID 获取商品规格信息
     */
    private void getCommoditySpecification() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The load is keyed only by the specification id.
        map.put("id", commodityClassificationId);
        mPresener.getCommoditySpecifitions(map);
    }

    /**
     * 更新商品规格信息
     */
    private void updateCommoditySpecification() {
        // An empty name or price stops the save with a toast before any dialog opens or request is
        // sent.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入规格名称");
            return;
        }
        if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.showToast(mContext, "请输入售卖价格");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commodityClassificationId);
        map.put("commodityId", commodityId);
        map.put("specName", tvName.getText().toString());
        map.put("salePrice", tvMoney.getText().toString());
        // status is whatever the last load returned; if saving happens before that response, it is
        // sent as null.
        map.put("status", status);
        // updateUser is the stored user id, defaulting to an empty string.
        map.put("updateUser", SPUtils.getData("userId", ""));
        mPresener.updateCommoditySpecification(map);
    }

    @Override
    public void updateCommoditySpecificationsSuccess(EmptyBean emptyBean) {
        // Returns RESULT_OK with an empty intent to the caller, then closes the waiting dialog
        // after finishing.
        setResult(RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @Override
    public void deleteCommoditySpecificationsSuccess(EmptyBean emptyBean) {
        setResult(RESULT_OK, new Intent());
        finish();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showCommoditySpecifications(CommodityClassificationSendInfoBeans commodityClassificationSendInfoBeans) {
        // Only the first entry of bcsList is used; an empty list throws IndexOutOfBoundsException
        // before the dialog is closed.
        CommodityClassificationSendInfoBeans.BcsListBean bcsListBean = commodityClassificationSendInfoBeans.getBcsList().get(0);
        tvName.setText(bcsListBean.getSpecName());
        tvMoney.setText(StringUtils.isEmpty(bcsListBean.getSalePrice()) ? "" : bcsListBean.getSalePrice());
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.tianjiaphoto)
                .error(R.mipmap.tianjiaphoto);
        headUrl = bcsListBean.getMasterpic();
        status = bcsListBean.getStatus();
        // Status "0" leaves the switch off; any other value, including null, turns it on.
        if ("0".equals(bcsListBean.getStatus())) {
            switchUpdown.setChecked(false);
        } else {
            switchUpdown.setChecked(true);
        }
        tvStatus.setText(bcsListBean.getStatusName());
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {

    }


    @Override
    public void showToast(String message) {


    }

    @Override
    public void closeAPP(String content) {

    }

    @Override
    public void showErrorMsg(String e) {
        ToastUtil.showToast(mContext, e);
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDismiss() {
    }
}
