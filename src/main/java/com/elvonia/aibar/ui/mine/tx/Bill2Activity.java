/*
 * Wallet screen: on start it loads the agent's info by user id, shows the balance formatted by
 * FormatTools, and keeps bill, aliIdentity, phone and accountNumber from the first agentInfo
 * entry. The withdrawal button opens ChooseTXActivity with the balance. A RESULT_OK reply to
 * request 100 reloads the data, and so does a "refreshMoney" EventBus message delivered on the
 * main thread. Leaving by the cancel icon or the back key returns the balance to the caller as the
 * "bill" extra with RESULT_OK.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.ui.mine.InformationActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Bill2Activity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {

    /**
     * Request code whose RESULT_OK reply leads straight into ChooseTXActivity with request 100.
     */
    private static int TX = 200;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.bill_tv)
    TextView billBalance;
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;

    /**
     * Formatted balance string; it stays null until showInfo runs, and this is the value that
     * setResultinfo and the withdrawal button pass on.
     */
    private String bill;
    private String aliIdentity;
    private String phone;
    private String accountNumber;


    @Override
    protected MineInfoPresenterImpl initPresener() {
        return new MineInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill2);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("钱包");
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setResultinfo();
            }
        });
        toolbar_cicle.setVisibility(View.VISIBLE);
        toolbar_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, BillDetailListActivity.class);
                    intent.putExtra("type", "mine");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shared by the cancel icon and the back key, so the caller receives the latest balance even
     * after a refresh.
     */
    private void setResultinfo() {
        Intent mIntent = new Intent();
        mIntent.putExtra("bill", bill);
        setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void initData() {
        getData();
        btnWithdrawal.setOnClickListener(listener);
    }

    private void getData() {
        // The activity is passed as the dismiss listener; its onDismiss cancels the presenter's
        // load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The user id is sent as a String, with "" as the default.
        map.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    // 利用唯一标识符接收信息
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage message) {
        if ("refreshMoney".equals(message.getMessage())) {
            getData();
        }
    }

    /**
     * One listener switched on view id. Only the withdrawal button is attached, so the default
     * branch does nothing.
     */
    View.OnClickListener listener = view -> {
        switch (view.getId()) {
            case R.id.btn_withdrawal://提现
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, ChooseTXActivity.class);
                    intent.putExtra("bill", bill);
                    // Request 100, so a RESULT_OK from the withdrawal flow reloads the balance in
                    // onActivityResult.
                    startActivityForResult(intent, 100);
                }
                break;

            default:
                break;
        }
    };


    @Override
    public void showInfo(MineInfoBean mineInfoBean) {
        // The formatted value is both displayed with a ￥ prefix and reused as the bill passed
        // onward.
        bill = FormatTools.getFormatAmt(mineInfoBean.getAgentInfo().get(0).getCurrentBalance());
        aliIdentity = mineInfoBean.getAgentInfo().get(0).getAliIdentity();
        phone = mineInfoBean.getAgentInfo().get(0).getMobilePhone();
        accountNumber = mineInfoBean.getAgentInfo().get(0).getAccountNumber();
        billBalance.setText("￥" + bill);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object info) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showToast(String sms) {
        // The toast ends the request, so the loading dialog is closed here as well.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, sms);
    }


    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish never runs without setting the
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResultinfo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Prompts the user to bind a withdrawal account. The bind screen is started with request 100,
     * so a successful bind reloads the data.
     */
    private void showDialog() {
        CommonDialog dialog = new CommonDialog(mContext);

        dialog.setMessage("未绑定提现账号").setPositive("去绑定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();

                //去绑定提现账号
                Intent intent = new Intent(mContext, InformationActivity.class);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        // InformationActivity and ChooseTXActivity both use request 100, so a RESULT_OK from
        // either reloads the balance.
        if (resultCode == RESULT_OK && requestCode == 100) {
            getData();
        }else if (resultCode == RESULT_OK && requestCode == TX) {
            Intent intent = new Intent(mContext, ChooseTXActivity.class);
            intent.putExtra("bill", bill);
            startActivityForResult(intent, 100);
        }
    }


}
