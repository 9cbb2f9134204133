/*
 * Shows the user's current balance, which it fetches through the presenter, and opens the billing
 * info, withdrawal query and withdrawal form screens. initData starts the load, and the presenter
 * answers through showInfo, showToast or closeAPP. The waiting dialog opened before each load is
 * closed by closeLoading or showToast. The formatted balance is kept in bill, shown on screen,
 * passed to the withdrawal form, and returned to the caller when the screen closes by the cancel
 * icon or the back key.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * @description 钱包
 */
public class BillActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {
    /**
     * Formatted balance from the last successful load; it stays null until showInfo runs, so a
     * result or intent sent before then carries a null extra.
     */
    private String bill;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.bill_balance)
    TextView billBalance;
    @BindView(R.id.billing_info)
    LinearLayout billingInfo;
    @BindView(R.id.btn_check)
    LinearLayout btnCheck;
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;

    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("钱包");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares its exit path with the back key, so both return bill with RESULT_OK.
                setResultinfo();
            }
        });
    }

    private void setResultinfo() {
        Intent intent = new Intent();
        intent.putExtra("bill", bill);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        getData();
        btnCheck.setOnClickListener(listener);
        billingInfo.setOnClickListener(listener);
        btnWithdrawal.setOnClickListener(listener);
    }

    private void getData() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> maps = new HashMap<>();
        // The user id comes from stored preferences; when none is stored, the request goes out
        // with an empty id.
        maps.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(maps);
    }

    @Override
    public void showLoading() {

    }

    View.OnClickListener listener = v -> {
        // Clicks do nothing unless Utils.isFastClick() returns true.
        if (Utils.isFastClick()) {
            switch (v.getId()) {
                case R.id.billing_info://账单信息
                    startActivity(new Intent(mContext, BillingInfoActivity.class));
                    break;
                case R.id.btn_check://提现查询
                    Intent intent1 = new Intent(mContext, BillDetailListActivity.class);
                    intent1.putExtra("type", "mine");
                    startActivity(intent1);
                    break;
                case R.id.btn_withdrawal://提现
                    Intent intent = new Intent(mContext, DepositInfo0210Activity.class);
                    intent.putExtra("bill", bill);
                    intent.putExtra("leaderName", getIntent().getStringExtra("leaderName"));
                    // onActivityResult matches request code 100 to reload the balance after the
                    // withdrawal form closes.
                    startActivityForResult(intent, 100);
                    break;
            }
        }
    };

    @Override
    public void showInfo(MineInfoBean mineInfoBean) {
        // Only the first agent entry is read, and its balance is formatted once for both the
        // display and the intents. Example: if FormatTools.getFormatAmt returns "12.50", the
        // screen shows "￥12.50" and bill holds "12.50".
        MineInfoBean.AgentInfo agentInfo = mineInfoBean.getAgentInfo().get(0);
        bill = FormatTools.getFormatAmt(agentInfo.getCurrentBalance());
        billBalance.setText("￥" + bill);
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the pending presenter load.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String s) {
        setToLogin(s);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity returns bill as its result instead of closing with
        // the default canceled result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监听手机返回键
            setResultinfo();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        // Only a canceled return from the withdrawal form triggers a reload; a RESULT_OK return or
        // any other request code leaves the shown balance unchanged.
        if (resultCode == RESULT_CANCELED && requestCode == 100) {
            getData();
        }
    }
}
