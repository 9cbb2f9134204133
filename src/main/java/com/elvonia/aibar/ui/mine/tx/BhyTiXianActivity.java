/*
 * Withdrawal screen: it takes the available balance, account identity and real name from the
 * launching intent, checks the amount the user types, then asks for a trade password in a bottom
 * sheet before sending the request. Two presenters share the screen. The base presenter feeds
 * showInfo with account details, while depositInfoPresenter posts the withdrawal and answers
 * through getSuccess, getSuccess2 or showToast. isSubmit blocks a second submission from the
 * moment the password is entered until getSuccess2 or showToast resets it. A success, or a reply
 * whose message contains 失败, opens DepositResult2Activity and closes this screen; any other reply
 * shows a dialog and keeps the user here.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AccountInfo;
import com.elvonia.aibar.entity.AlipayServiceBean;
import com.elvonia.aibar.entity.MineBanlenceInfoBean;
import com.elvonia.aibar.entity.Submit2Bean;
import com.elvonia.aibar.entity.SubmitBean;
import com.elvonia.aibar.mvp.presenter.impl.BanlenceInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.DepositPresenterImpl;
import com.elvonia.aibar.mvp.view.IBillInfoView;
import com.elvonia.aibar.mvp.view.IDepositInfoView;
import com.elvonia.aibar.ui.mine.BillDetailListActivity;
import com.elvonia.aibar.ui.mine.ForgetTradePassActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.AlertDialogUtils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.DepositCommonDialog;

import java.util.HashMap;

/**
 * 支付宝提现
 */
public class BhyTiXianActivity extends BaseActivity<BanlenceInfoPresenterImpl> implements IBillInfoView, IDepositInfoView, WaitingDialog.onMyDismissListener {
    /**
     * Static handle to the live instance, set in initViews. onDestroy clears it only while it
     * still points at this instance, so a newer instance's handle survives an older instance's
     * teardown.
     */
    public static Activity mActivity;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.zfbzh_tv)
    TextView zfbzh_tv;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.fl_tv)
    TextView fl_tv;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbar_cicle;
    private PayPassDialog dialog;
    /**
     * Withdrawable balance as text from the launching intent. The amount checks parse it with
     * Double.parseDouble, and a tap on all_tv copies it into the amount field.
     */
    private String bill;
    private DepositPresenterImpl depositInfoPresenter;
    private String aliIdentity;
    private String realName;
    private String settlementType;
    /**
     * Sent to the result screen as the "type" extra in every success and final-failure path.
     */
    private int txType = 1;
    /**
     * Submit lock checked at the start of onPassFinish.
     */
    private boolean isSubmit = false;


    @Override
    protected BanlenceInfoPresenterImpl initPresener() {
        return new BanlenceInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tixianw);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("提现");
    }

    @Override
    public void initViews() {
        mActivity = this;
        cancleBtn.setVisibility(View.VISIBLE);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_cicle.setVisibility(View.VISIBLE);
        toolbar_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    Intent intent = new Intent(mContext, BillDetailListActivity.class);
                    intent.putExtra("type", "mine");
                    startActivity(intent);
                }
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    String money = money_et.getText().toString();

                    // parseMoney turns unparseable text into 0, so an entry such as "." gets the
                    // same prompt as an empty field instead of throwing.
                    if (StringUtils.isEmpty(money) || parseMoney(money) <= 0) {
                        ToastUtil.showToast(mContext, "请输入提现金额");
                        return;
                    }

                    // The minimum is 3: an entry of 2.5 stops here, while 3 passes.
                    if (Double.parseDouble(money) < 3) {
                        ToastUtil.showToast(mContext, "最低提现金额为3元");
                        return;
                    }
                    // Compared with bill as doubles: with bill "100.00", an entry of 100.01 is
                    // refused and 100 is allowed.
                    if (Double.parseDouble(money) > Double.parseDouble(bill)) {
                        ToastUtil.showToast(mContext, "可提现金额不足");
                        return;
                    }
                    // The same three checks run again in onPassFinish on the field's value at the
                    // moment the password is completed.
                    showPayPassDialog();
                }
            }
        });

        aliIdentity = getIntent().getStringExtra("aliIdentity");
        bill = getIntent().getStringExtra("bill");
        realName = getIntent().getStringExtra("realName");
        // The real name is shown first; showInfo replaces this text with the account's bank value
        // when the base presenter reports an account.
        zfbzh_tv.setText(realName);
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money_et.setText(bill);
            }
        });
        // Example: bill "52.30" gives 可提现52.30元(最低提现金额3元).
        fl_tv.setText("可提现" + bill + "元(最低提现金额3元)");

        money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    @Override
    public void initData() {
        // Created here, so the password flow has a presenter even if showInfo never runs or
        // reports code 3.
        depositInfoPresenter = new DepositPresenterImpl(this, this, mContext);
    }

    @Override
    public void showInfo(MineBanlenceInfoBean bean) {

        // Return code 3 disables the submit button and shows the server's message in place of the
        // balance line.
        if (bean.getRetCode() == 3) {
            fl_tv.setText(bean.getRetMessage());

            submit_btn.setEnabled(false);

        } else {
            // Only the first qualification entry is read.
            AccountInfo accountInfo = bean.getPmsQualificationList().get(0);
            settlementType = accountInfo.getSettlementType();

            zfbzh_tv.setText(accountInfo.getAccountBank());

            name_tv.setText(accountInfo.getAccountBank());

            depositInfoPresenter = new DepositPresenterImpl(this, this, mContext);
        }
    }

    @Override
    public void getSuccess(SubmitBean submitBean) {
        // Closes the password sheet in case it is still showing when the reply arrives.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The amount is re-read from the field and forwarded to the result screen.
        String money = money_et.getText().toString();
        // Code 0 is success. The result screen receives the code, the message under the key
        // "massage", the amount, txType and the identity, and RESULT_OK is set for the caller.
        if (submitBean.getRetCode() == 0) {
            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", submitBean.getRetCode());
            intent.putExtra("massage", submitBean.getRetMessage());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", aliIdentity);
            startActivity(intent);
            finish();
        } else if (submitBean.getRetCode() == 13) {
            showDialog(submitBean.getRetMessage(), 2);
        } else {
            // Any other code whose message contains 失败 counts as final and goes to the result
            // screen with that code. Other messages only show a notice, and the user stays here.
            if (submitBean.getRetMessage().contains("失败")) {
                setResult(RESULT_OK);
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                intent.putExtra("code", submitBean.getRetCode());
                intent.putExtra("massage", submitBean.getRetMessage());
                intent.putExtra("bill", money);
                intent.putExtra("type", txType);
                intent.putExtra("aliIdentity", aliIdentity);
                startActivity(intent);
                finish();
            } else {
                showDialog(submitBean.getRetMessage(), 1);
            }
        }
    }

    @Override
    public void getSuccess2(Submit2Bean bean) {
        if (dialog != null) {
            dialog.dismiss();
        }

        String money = money_et.getText().toString();
        // Same routing as getSuccess, but with string statuses. Status "1" is success and is sent
        // to the result screen as code 0.
        if ("1".equals(bean.getStatus())) {
            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", 0);
            intent.putExtra("massage", bean.getMsg());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", aliIdentity);
            startActivity(intent);
            finish();
        } else if ("13".equals(bean.getStatus())) {
            showDialog(bean.getMsg(), 2);
        } else {
            if (!StringUtils.isEmpty(bean.getMsg()) && bean.getMsg().contains("失败")) {
                setResult(RESULT_OK);
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                // The status string is parsed to an int for the code extra, so this path relies on
                // a numeric status.
                intent.putExtra("code", Integer.parseInt(bean.getStatus()));
                intent.putExtra("massage", bean.getMsg());
                intent.putExtra("bill", money);
                intent.putExtra("type", txType);
                intent.putExtra("aliIdentity", aliIdentity);
                startActivity(intent);
                finish();
            } else {
                showDialog(bean.getMsg(), 1);
            }
        }
        // Reopens submitting after every outcome, including the dialog cases, so the user can try
        // again.
        isSubmit = false;
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Type 1 shows a one-button notice whose click runs onDismiss, cancelling the base presenter's
     * load. Any other type offers ForgetTradePassActivity, which receives this screen's own
     * "leaderName" extra, or a plain dismiss to retry.
     */
    public void showDialog(String msg, int i) {
        LogUtils.e("msg===" + msg + "    type====" + i);
        if (i == 1) {
            AlertDialogUtils.showDialog("提示", msg, "知道了", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onDismiss();
                }
            }, null);
        } else {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setMessage(msg).setPositive("忘记密码").setNegtive("重新输入").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {//忘记密码
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, ForgetTradePassActivity.class);
                    intent.putExtra("leaderName", getIntent().getStringExtra("leaderName"));

                    startActivity(intent);
                }

                @Override
                public void onNegtiveClick() {//重新输入
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void getAlipaySuccess(AlipayServiceBean bean) {

    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog opened in onPassFinish.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object info) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {
        // A toast ends the request, so the submit lock is released to allow another try.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void onDismiss() {
        // Cancels the base presenter's pending load. The withdrawal's waiting dialog uses its own
        // callback, which cancels depositInfoPresenter instead.
        mPresener.cancleLoad();
    }

    private void showPayPassDialog() {

        // A new sheet is built on each call and stored in the field, so getSuccess and getSuccess2
        // dismiss the most recent one.
        dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f).setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);

        PayPassView payViewPass = dialog.getPayViewPass();
        // The forget link text is blanked, and onPayForget below only closes the sheet.
        payViewPass.setForgetText("");
        payViewPass.setForgetColor(getResources().getColor(R.color.colorAccent));
        payViewPass.setForgetSize(16);
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Drops a repeated completion while a request is still outstanding.
                if(isSubmit){
                    return;
                }
                String money = money_et.getText().toString();

                if (StringUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                    return;
                }

                if (Double.parseDouble(money) < 3) {
                    ToastUtil.showToast(mContext, "最低提现金额为3元");
                    return;
                }
                if (Double.parseDouble(money) > Double.parseDouble(bill)) {
                    ToastUtil.showToast(mContext, "可提现金额不足");
                    return;
                }
                // Set before the request is sent, so any further password entry returns early
                // until a reply resets it.
                isSubmit = true;
                // Dismissing this waiting dialog cancels the deposit request.
                WaitingDialog.createLoadingDialog(() -> depositInfoPresenter.cancleLoad());
                HashMap<String, Object> map = new HashMap<>();

                // Request body: the user id and phone from SPUtils with "" as the default, the
                // typed password, and the amount string exactly as entered.
                map.put("agentNumber", SPUtils.getData("userId", ""));
                map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                map.put("withdrawalPwd", passContent);
                map.put("money", money);

                depositInfoPresenter.load(map);
                // The sheet closes right after sending; the outcome arrives through getSuccess,
                // getSuccess2 or showToast.
                dialog.dismiss();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns 0 for any text Double.parseDouble rejects. For example, "1.2.3" gives 0, which the
     * submit check treats as no amount.
     */
    private double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static handle only if a newer instance has not replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a confirmation of txje, txfs and txzh. Confirming dismisses it and opens the same
     * password sheet the submit button uses; cancelling only dismisses it.
     */
    public void showTxDialog(String txje, String txfs, String txzh) {

        DepositCommonDialog dialog = new DepositCommonDialog(mContext);
        dialog.setTxje(txje).setTxfs(txfs).setTxzh(txzh).setOnClickBottomListener(new DepositCommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {//提交
                dialog.dismiss();
                showPayPassDialog();
            }

            @Override
            public void onNegtiveClick() {//取消
                dialog.dismiss();
            }
        }).show();
    }
}
