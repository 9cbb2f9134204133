/*
 * Runs the withdrawal screen. It loads the user's balance account through the base presenter,
 * shows the bank and the fee, checks the typed amount, asks for the payment password and posts the
 * withdrawal through a second presenter. initData starts the account request, and showInfo then
 * fills settlementType and accountNumber and creates depositInfoPresenter, so a password can only
 * be sent after that reply has arrived. The submit button opens the password dialog, and finishing
 * the password sends the request. getSuccess or getSuccess2 then routes the reply to
 * DepositResult2Activity or to a dialog. The bill extra read in initViews serves as the hint, the
 * fill-all value and the upper limit.
 */
package com.elvonia.aibar.ui.mine;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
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
import com.elvonia.aibar.mvp.presenter.impl.DepositInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IBillInfoView;
import com.elvonia.aibar.mvp.view.IDepositInfoView;
import com.elvonia.aibar.ui.mine.tx.DepositResult2Activity;
import com.elvonia.aibar.utils.tools.AlertDialogUtils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * 提现
 */

public class DepositInfoActivity extends BaseActivity<BanlenceInfoPresenterImpl> implements IBillInfoView, IDepositInfoView, WaitingDialog.onMyDismissListener {

    /**
     * Set in initViews so DepositResultActivity can finish this screen too. It is cleared in
     * onDestroy.
     */
    public static Activity mActivity;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.bank_img)
    ImageView bank_img;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.bank_layout)
    LinearLayout bank_layout;

    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.fl_tv)
    TextView fl_tv;

    /**
     * Available balance text from the bill intent extra. It caps the amount on submit and is
     * copied into the amount field when all_tv is tapped.
     */
    private String bill;

    /**
     * Sends the withdrawal itself. It stays null until showInfo gets a reply whose code is not 3,
     * and onPassFinish refuses to send while it is null.
     */
    private DepositInfoPresenterImpl depositInfoPresenter;
    /**
     * Password dialog of the current attempt, replaced on each submit. The result callbacks
     * dismiss it, except on code 13, where it stays open for another try.
     */
    private PayPassDialog dialog;
    /**
     * Both come from the first account entry in showInfo. settlementType picks the type sent with
     * the request, and accountNumber is passed on to the result screen.
     */
    private String settlementType, accountNumber;

    @Override
    protected BanlenceInfoPresenterImpl initPresener() {
        // This instance becomes mPresener, which sends the balance request and is cancelled from
        // onDismiss.
        return new BanlenceInfoPresenterImpl(this, this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_depositinfo);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("提现");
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
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a missing, unparseable or non-positive amount, then the 3
                // yuan minimum, then the balance. With bill "50", input "2" gets the minimum
                // toast, "60" gets the shortage toast and "10" opens the password dialog.
                String money = money_et.getText().toString();
                if (StringUtils.isEmpty(money) || parseAmount(money) <= 0) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                } else {
                    if (parseAmount(money)<3){
                        ToastUtil.showToast(mContext, "最低提现金额为3元");
                    }else if (parseAmount(money) > Double.parseDouble(bill)) {
                        ToastUtil.showToast(mContext, "可提现金额不足");
                    } else {
                        showPayPassDialog();
                    }
                }
            }
        });

        // Read after the click listener is attached but before the hint uses it. The listener only
        // reads the field when it is clicked.
        bill = getIntent().getStringExtra("bill");

        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money_et.setText(bill);
            }
        });

        money_et.setHint("可提现" + bill + "元");
        money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Below 3 only the rate is shown. From 3 up the fee is 0.6% plus 2, so an input of
                // 100 gives 100*0.006+2 = 2.6.
                String money = money_et.getText().toString();
                if (StringUtils.isEmpty(money) || !(parseAmount(money) >= 3)) {
                    fl_tv.setText("最低提现3元 (费率0.6%+2元/笔");
                } else {
                    double v = parseAmount(money)*0.006 + 2;
                    String amt = FormatTools.getFormatAmt(v +"");

                    fl_tv.setText("手续费" + amt + "元(费率0.6%+2元/笔)");
                }
            }
        });

    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId", ""));
        // This activity is passed as the dismiss listener, so closing the waiting dialog calls
        // onDismiss and cancels the balance request.
        WaitingDialog.createLoadingDialog(DepositInfoActivity.this);
        mPresener.load(map);
    }

    @Override
    public void showLoading() {


    }


    @Override
    public void showInfo(MineBanlenceInfoBean banlenceInfoBean) {
        // Code 3 blocks withdrawal: the server message replaces the fee text, the button is
        // disabled and depositInfoPresenter stays null.
        if (banlenceInfoBean.getRetCode()==3){
            fl_tv.setText(banlenceInfoBean.getRetMessage());
            submit_btn.setEnabled(false);
        }else {
            // Only the first account in the list supplies the bank name, logo, settlement type and
            // account number.
            AccountInfo accountInfo = banlenceInfoBean.getPmsQualificationList().get(0);
            settlementType = accountInfo.getSettlementType();
            bank_name.setText(accountInfo.getAccountBank());
            accountNumber = accountInfo.getAccountNumber();
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon2) //图片加载出来前显示的图片
                    .error(R.mipmap.icon1)        //图片加载失败后显示的图片
                    .centerCrop();//设置图片填充ImageView请求的尺寸

            Glide.with(mContext)
                    .load(accountInfo.getBankLogo())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .into(bank_img);

            // Created only here, so a password entered before this reply cannot be sent.
            depositInfoPresenter = new DepositInfoPresenterImpl(this, this,mContext);
        }
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    @Override
    public void getSuccess(SubmitBean submitBean) {
        String money = money_et.getText().toString();
        // Code 0 opens the result screen with the typed amount and account number, then closes
        // this one. Code 13 leaves the password dialog open and offers a reset or a retry.
        if (submitBean.getRetCode() == 0) {
            dialog.dismiss();
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", submitBean.getRetCode());
            intent.putExtra("massage", submitBean.getRetMessage());
            intent.putExtra("bill", money);
            intent.putExtra("type", 3);
            intent.putExtra("aliIdentity", accountNumber);
            startActivity(intent);
            finish();
        } else if (submitBean.getRetCode() == 13) {
            showDialog(submitBean.getRetMessage(), 2);
        } else {
            // Other codes close the password dialog. A message containing 失败 still goes to the
            // result screen, and any other message appears in a notice that cancels the balance
            // request when confirmed.
            dialog.dismiss();
            if (submitBean.getRetMessage().contains("失败")) {
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                intent.putExtra("code", submitBean.getRetCode());
                intent.putExtra("massage", submitBean.getRetMessage());
                intent.putExtra("bill", money);
                intent.putExtra("type", 3);
                intent.putExtra("aliIdentity", accountNumber);
                startActivity(intent);
                finish();

            } else {
                showDialog(submitBean.getRetMessage(), 1);
            }
        }
    }

    @Override
    public void getSuccess2(Submit2Bean submitBean) {
        String money = money_et.getText().toString();
        // Here the status is a string: "0" counts as success, and "13" (wrong password) keeps the
        // password dialog open and offers to reset or retry, as code 13 does in getSuccess.
        if ("0".equals(submitBean.getStatus())) {
            dialog.dismiss();

            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            // The result screen reads code as an int, so success is sent as 0, while the failure
            // branch below parses the status text.
            intent.putExtra("code", 0);
            intent.putExtra("massage", submitBean.getMsg());
            intent.putExtra("bill", money);
            intent.putExtra("type", 3);
            intent.putExtra("aliIdentity", accountNumber);
            startActivity(intent);
            finish();
        } else if ("13".equals(submitBean.getStatus())) {
            showDialog(submitBean.getMsg(), 2);
        } else {
            // As in getSuccess, other statuses close the password dialog, and only messages
            // containing 失败 reach the result screen.
            dialog.dismiss();
            if (submitBean.getMsg().contains("失败")) {
                Intent intent = new Intent(mContext, DepositResult2Activity.class);
                // The status text is parsed into the int code that the result screen reads.
                intent.putExtra("code", Integer.parseInt(submitBean.getStatus()));
                intent.putExtra("massage", submitBean.getMsg());
                intent.putExtra("bill", money);
                intent.putExtra("type", 3);
                intent.putExtra("aliIdentity", accountNumber);
                startActivity(intent);
                finish();
            } else {
                showDialog(submitBean.getMsg(), 1);
            }
        }
    }

    @Override
    public void getAlipaySuccess(AlipayServiceBean bean) {

    }

    /**
     * An i of 1 shows a single-button notice whose button calls onDismiss. Any other value shows
     * the wrong-password choice between resetting the trade password and entering it again.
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
            final CommonDialog commonDialog = new CommonDialog(mContext);
            commonDialog.setMessage(msg)
                    .setPositive("忘记密码").setNegtive("重新输入")
                    .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                    Intent intent = new Intent(mContext, ForgetTradePassActivity.class);
                    // The leaderName extra this screen received is passed on to the reset screen.
                    intent.putExtra("leaderName", getIntent().getStringExtra("leaderName"));
                    startActivity(intent);
                }

                @Override
                public void onNegtiveClick() {
                    // Only this dialog closes, so the password dialog that the code 13 branches
                    // left open takes the next attempt.
                    commonDialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String content) {
        setToLogin(content);
    }

    @Override
    public void onDismiss() {
        // Reached from the waiting dialog of initData and from the notice in showDialog. It
        // cancels only the balance request, never the withdrawal one.
        mPresener.cancleLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so destroying an older instance never drops a
        // newer one that set the field later.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    /**
     * Text that is not a number becomes 0, so "abc" fails the positive check just as an empty
     * field does, while "12.5" gives 12.5.
     */
    private static double parseAmount(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 输入支付密码弹框
     */
    private void showPayPassDialog() {
        // A new dialog is built for each submit and kept in the field so that the result callbacks
        // can dismiss it.
        dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)//是否为对话框，为false则出现在屏幕底部
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, .4f)//设置主体大小
                .setOutColse(false)//点击外部不消失
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);//设置进场退场动画和方向
        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("");
        payViewPass.setForgetColor(getResources().getColor(R.color.colorAccent));
        payViewPass.setForgetSize(16f);
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                String money = money_et.getText().toString();

                // Settlement type 2 is sent only when the account is marked 对私. Every other value,
                // including null, sends 1.
                int type = 1;
                if ("对私".equals(settlementType)) {
                    type = 2;
                }
                // Without account data the dialog closes with a toast instead of sending a
                // request.
                if (depositInfoPresenter == null) {
                    dialog.dismiss();
                    ToastUtil.showToast(mContext, "账户信息未加载");
                    return;
                }
                // Closing this waiting dialog cancels the withdrawal request rather than the
                // balance one.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        depositInfoPresenter.cancleLoad();
                    }
                });
                HashMap<String, Object> map = new HashMap<>();
                map.put("userNumber", SPUtils.getData("userId", ""));
                map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
                map.put("withdrawalPwd", passContent);
                map.put("settlementType", type + "");
                map.put("withdrawalBalance", money);
                depositInfoPresenter.load(map);
            }

            @Override
            public void onPayClose() {
                // Closing the dialog and the forget link both just dismiss the dialog, and no
                // request is sent.
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });
    }
}
