/*
 * Lets the user withdraw part of an available balance. The balance ("bill"), aliIdentity and
 * realName come from the launching Intent, and a fee preview updates as the amount is typed. The
 * amount must be positive, at least 3 and no more than bill before a pay-password dialog opens.
 * Entering the password checks the amount again, sets isSubmit, shows a WaitingDialog and passes a
 * parameter map to DepositPresenterImpl. getSuccess and getSuccess2 then open
 * DepositResult2Activity on success or on a message containing "失败", offer a forgot-password
 * dialog on code 13, and otherwise show an alert.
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
import android.view.WindowManager;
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
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.DepositCommonDialog;

import java.util.HashMap;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity<BanlenceInfoPresenterImpl> implements
        IBillInfoView, IDepositInfoView,WaitingDialog.onMyDismissListener {
    /**
     * Static handle to the live instance, set in initViews; onDestroy clears it only if it still
     * points at that instance, so destroying an older instance leaves a newer one's value in
     * place.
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
    /**
     * bill is the available balance as text; both amount checks parse it with Double.parseDouble,
     * and all_tv copies it into money_et.
     */
    private String bill, aliIdentity, realName;
    /**
     * Only ever 1 here; it is passed as the "type" extra to DepositResult2Activity.
     */
    private int txType=1;//1:提现到支付包

    private String settlementType;
    /**
     * Holds the most recent pay-password dialog so the response handlers can dismiss it;
     * showTxDialog declares its own local dialog that hides this field.
     */
    private PayPassDialog dialog;
    //防止重复提交
    private boolean isSubmit = false;

    @Override
    protected BanlenceInfoPresenterImpl initPresener() {
        // Base presenter from BaseActivity's hook; onDismiss cancels its load through
        // mPresener.cancleLoad.
        return new BanlenceInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tixianw);
    }

    @Override
    protected void initToolBar(TextView mTvToolbarName) {
        mTvToolbarName.setText("提现");
    }

    @Override
    protected void initBundleData() {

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
                // The bill list opens only when Utils.isFastClick returns true, with "type" set to
                // "mine".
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
                    // Empty text and a lone "." are rejected before parsing, since
                    // Double.parseDouble(".") throws NumberFormatException. Example with bill "8":
                    // "2.5" is below the minimum, "10" is more than the balance, and "5" opens the
                    // password dialog.
                    if (StringUtils.isEmpty(money) || ".".equals(money) || Double.parseDouble(money) <= 0) {
                        ToastUtil.showToast(mContext, "请输入提现金额");
                    } else if(Double.parseDouble(money) <3){
                        ToastUtil.showToast(mContext, "最低提现金额为3元");
                    }else {
                        if (Double.parseDouble(money) > Double.parseDouble(bill)) {
                      ToastUtil.showToast(mContext, "可提现金额不足");
                        } else {
                            showPayPassDialog();
                        }
                    }
                }
            }
        });

        // The extras are read after the listeners are attached, but the listeners read bill only
        // when clicked, so this order is harmless.
        aliIdentity = getIntent().getStringExtra("aliIdentity");
        bill = getIntent().getStringExtra("bill");
        realName = getIntent().getStringExtra("realName");
        // realName is shown first; showInfo later replaces this text with the account bank.
        zfbzh_tv.setText(realName);
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text triggers afterTextChanged below, so the fee preview is
                // refreshed for the full balance.
                money_et.setText(bill);
            }
        });
        fl_tv.setText("可提现" + bill + "元(最低提现金额3元    费率0.6%+2元/笔)");
        money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = money_et.getText().toString();
                // Below 3, or empty or ".", a minimum hint is shown. Otherwise the fee is
                // amount*0.006+2, so "100" gives 2.6, which is then formatted with
                // FormatTools.getFormatAmt.
                if (StringUtils.isEmpty(money) || ".".equals(money) || Double.parseDouble(money) < 3) {
                    fl_tv.setText("最低提现3元 (费率0.6%+2元/笔)");
                } else {
                    String service_money = (Double.parseDouble(money) * 0.006 + 2) + "";
                    service_money = FormatTools.getFormatAmt(service_money);
                    fl_tv.setText("手续费" + service_money + "元(费率0.6%+2元/笔)");
                }
            }
        });
    }

    @Override
    public void initData() {
        // First deposit presenter; showInfo builds a new one and replaces it when retCode is not
        // 3.
        depositInfoPresenter = new DepositPresenterImpl(this, this, mContext);
    }

    @Override
    public void showInfo(MineBanlenceInfoBean data) {
        // retCode 3 shows the server message in the fee label and disables submit. Any other code
        // uses the first qualification entry for settlementType, and puts its account bank in both
        // text views.
        if (data.getRetCode() == 3) {
            fl_tv.setText(data.getRetMessage());
            submit_btn.setEnabled(false);
        } else {
            AccountInfo info = data.getPmsQualificationList().get(0);
            settlementType = info.getSettlementType();
            zfbzh_tv.setText(info.getAccountBank());
            name_tv.setText(info.getAccountBank());

            depositInfoPresenter = new DepositPresenterImpl(this, this, mContext);
        }
    }

    /**
     * Used by onPassFinish to load the request, and by the WaitingDialog callback to cancel it.
     */
    private DepositPresenterImpl depositInfoPresenter;

    @Override
    public void getSuccess(SubmitBean data) {
        if(dialog!=null) {
            dialog.dismiss();
        }
        // The amount sent to the result screen is read from the field when the response arrives,
        // not saved at submit time.
        String money = money_et.getText().toString();
        // Code 0 goes to the result screen. Code 13 offers the forgot-password dialog. Any other
        // code goes to the result screen, with its own code, only if the message contains "失败";
        // otherwise a plain alert is shown.
        if (data.getRetCode() == 0) {
            // RESULT_OK is set before finish, so the caller gets OK both for success and for a
            // failure that ends on the result screen.
            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", data.getRetCode());
            intent.putExtra("massage", data.getRetMessage());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", aliIdentity);
            startActivity(intent);
            finish();
        } else if (data.getRetCode() == 13) {
            showDialog(data.getRetMessage(), 2);
        } else {
            if (data.getRetMessage().contains("失败")) {
                setResult(RESULT_OK);
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                intent.putExtra("code", data.getRetCode());
                intent.putExtra("massage", data.getRetMessage());
                intent.putExtra("bill", money);
                intent.putExtra("type", txType);
                intent.putExtra("aliIdentity", aliIdentity);
                startActivity(intent);
                finish();
            } else {
                showDialog(data.getRetMessage(), 1);
            }
        }
    }

    @Override
    public void getSuccess2(Submit2Bean data) {
        if(dialog!=null) {
            dialog.dismiss();
        }
        String money = money_et.getText().toString();
        if ("1".equals(data.getStatus())) {
            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code",0);
            intent.putExtra("massage", data.getMsg());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", aliIdentity);
            startActivity(intent);
            finish();
        } else if ("13".equals(data.getStatus())) {
            showDialog(data.getMsg(), 2);
        } else {
            // The message is checked for null or empty before contains, because Submit2Bean may
            // omit it.
            if (!StringUtils.isEmpty(data.getMsg()) && data.getMsg().contains("失败")) {
                setResult(RESULT_OK);
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                intent.putExtra("code", Integer.parseInt(data.getStatus()));
                intent.putExtra("massage", data.getMsg());
                intent.putExtra("bill", money);
                intent.putExtra("type", txType);
                intent.putExtra("aliIdentity", aliIdentity);
                startActivity(intent);
                finish();
            } else {
                showDialog(data.getMsg(), 1);
            }
        }
        // isSubmit is cleared after every outcome so the next password entry can submit again.
        isSubmit = false;
    }

    /**
     * With type 1, a one-button alert calls onDismiss when its button is tapped. Any other type
     * shows a two-button dialog: positive opens ForgetTradePassActivity, and negative just closes
     * it so the amount can be submitted again.
     */
    public void showDialog(String msg, int type) {
        LogUtils.e("msg===" + msg + "    type====" + type);
        if (type == 1) {
            AlertDialogUtils.showDialog("提示", msg, "知道了", null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onDismiss();
                }
            }, null);
        } else {
            CommonDialog dialog = new CommonDialog(mContext);
            dialog.setMessage(msg)
                    .setPositive("忘记密码")
                    .setNegtive("重新输入")
                    .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                /**
                 * 忘记密码
                 */
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, ForgetTradePassActivity.class);
                    // leaderName is passed through from this activity's own launching Intent.
                    intent.putExtra("leaderName",getIntent().getStringExtra("leaderName"));
                    startActivity(intent);

                }
                /**
                 * 重新输入
                 */
                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void showInfoErro(Object t) {

    }

    @Override
    public void getAlipaySuccess(AlipayServiceBean data) {

    }
    @Override
    public void closeLoading() {
        // Closes the WaitingDialog that onPassFinish opened; showLoading is empty because that
        // dialog is created before the request is sent.
        WaitingDialog.closeDialog();
    }
    @Override
    public void showLoading() {
    }
    @Override
    public void showToast(String msg) {
        // Clears isSubmit so that a request ending in a toast does not block later submissions.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {
        // Called from the plain alert's button; it cancels the base presenter, not the deposit
        // presenter.
        mPresener.cancleLoad();
    }

    /**
     * 弹支付密码
     */
    private void showPayPassDialog() {
        // A new dialog is built on each call and stored in the field, replacing the previous
        // reference. It is full width, wraps its height, sits at the bottom and does not close
        // when tapped outside.
        dialog = new PayPassDialog(TiXianActivity.this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)//点击外部是否关闭
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        //关闭与忘记密码监听
        PayPassView payPassView = dialog.getPayViewPass();
        // The forget link has empty text, and onPayForget only dismisses the dialog.
        payPassView.setForgetText("");
        payPassView.setForgetColor(getResources().getColor(R.color.colorAccent));
        payPassView.setForgetSize(16);
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String str) {
                        // While a request is in progress, further password completions are
                        // ignored.
                        if (isSubmit) {
                            return;
                        }
                        String money = money_et.getText().toString();
                        // The amount is checked again with the same limits as the submit button:
                        // positive, at least 3 and no more than bill.
                        if (StringUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                            ToastUtil.showToast(mContext, "请输入提现金额");
                        } else if(Double.parseDouble(money) <3){
                            ToastUtil.showToast(mContext, "最低提现金额为3元");
                        }else {
                            if (Double.parseDouble(money) > Double.parseDouble(bill)) {
                                ToastUtil.showToast(mContext, "可提现金额不足");
                            } else {
                                // Set before the request is sent; only showToast and getSuccess2
                                // clear it.
                                isSubmit = true;
                                // Dismissing the waiting dialog cancels the deposit presenter's
                                // load, not the base presenter's.
                                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        depositInfoPresenter.cancleLoad();
                                    }
                                });
                                // agentNumber and mobilePhone come from SPUtils using "userId" and
                                // "mobilePhone", with "" as the default; the password string and
                                // the amount text are sent as entered.
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("agentNumber", SPUtils.getData("userId", ""));
                                params.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                                params.put("withdrawalPwd",str);
                                params.put("money",money);
                                depositInfoPresenter.load(params);
                                // The password dialog closes right after load is called; the
                                // response handlers dismiss the same dialog again if the field is
                                // not null.
                                dialog.dismiss();
                            }

                        }
            }
            @Override
            public void onPayClose() {
                // Closing the dialog sends nothing and leaves isSubmit as it is.
                dialog.dismiss();
            }
            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });
    }

    /**
     * 提现消息
     *
     * @param txje
     * @param txfs
     * @param txzh
     */
    public void showTxDialog(String txje, String txfs, String txzh) {
        // Confirmation step shown before the password dialog. Confirming opens showPayPassDialog, and
        // cancelling only closes this dialog.
        final DepositCommonDialog dialog = new DepositCommonDialog(mContext);
        dialog.setTxje(txje)
                .setTxfs(txfs)
                .setTxzh(txzh)
                .setOnClickBottomListener(new DepositCommonDialog.OnClickBottomListener() {
                    /**
                     * 确认，弹支付密码
                     */
                    @Override
                    public void onPositiveClick() {
                        // The confirmation dialog closes before the password dialog opens, so only
                        // one is shown at a time.
                        dialog.dismiss();
                        showPayPassDialog();
                    }

                    /**
                     * 取消
                     */
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        // Checking identity first stops a later instance's static reference from being wiped when
        // an earlier instance is destroyed.
        if (mActivity == this) {
            mActivity = null;
        }
        super.onDestroy();
    }

}
