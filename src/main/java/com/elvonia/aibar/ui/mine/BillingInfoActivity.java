/*
 * Shows the user's settlement details: type, bank, account holder and account number. initData
 * sends the stored userId to the presenter while a loading dialog is shown. The presenter answers
 * through showInfo, showToast, closeLoading or closeAPP. Dismissing the loading dialog cancels the
 * pending load through onDismiss.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AccountInfo;
import com.elvonia.aibar.entity.MineBanlenceInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.BanlenceInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IBillInfoView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 结算信息
 */

public class BillingInfoActivity extends BaseActivity<BanlenceInfoPresenterImpl> implements IBillInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.billing_type)
    TextView billing_type;//结算类型
    @BindView(R.id.opening_bank)
    TextView opening_bank;//开户银行
    @BindView(R.id.opening_name)
    TextView opening_name;//开户人
    @BindView(R.id.opening_num)
    TextView opening_num;//账户
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected BanlenceInfoPresenterImpl initPresener() {
        return new BanlenceInfoPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_billing_info);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("结算信息");
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingInfoActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        //请求服务器获取数据
        HashMap<String, Object> map = new HashMap<>();
        // userId defaults to empty when nothing is stored.
        map.put("userId", SPUtils.getData("userId", "" ));
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);

    }

    @Override
    public void showInfo(MineBanlenceInfoBean info) {
        //展示数据
        AccountInfo beans =  info.getPmsQualificationList().get(0);
        // Only the first entry of the qualification list is shown. The check skips the update when
        // that first element is null.
        if(beans!=null){
            billing_type.setText(beans.getSettlementType());//结算类型
            opening_bank.setText(beans.getAccountBank());
            opening_name.setText(beans.getAccountName());
            opening_num.setText(beans.getAccountNumber());
        }
    }

    /**
     * Leaves the screen unchanged.
     */
    @Override
    public void showInfoErro(Object erroMsg) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String erroMsg) {
        ToastUtil.showToast(mContext,erroMsg);
    }

    /**
     * Cancels the presenter's pending request when the loading dialog is dismissed.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    /**
     * Hands the message to the base activity's setToLogin.
     */
    @Override
    public void closeAPP(String retMessage) {
        setToLogin(retMessage);
    }
}
