/*
 * Runs a withdrawal screen. It reads the available amount ("bill") and the account details from
 * the launching Intent, and checks the typed amount when submit is tapped. The amount must parse,
 * be above 0, be at least 3 and not exceed bill. It then shows a payment-password dialog, which
 * checks again and sends a request map through depositInfoPresenter. Submission results arrive in
 * getSuccess2 (or getSuccess), which opens a result screen or a dialog. Balance/account data
 * arrives in showInfo from mPresener; it fills the bank fields and sets settlementType, which
 * picks the "settlementType" value sent with the request.
 */
package com.elvonia.aibar.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elvonia.aibar.mvp.presenter.impl.DepositInfo2PresenterImpl;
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
import com.elvonia.aibar.view.CommonDialog2;
import com.elvonia.aibar.view.DepositCommonDialog;

import java.util.HashMap;
import java.util.Map;

public class DepositInfo0210Activity extends BaseActivity<BanlenceInfoPresenterImpl> implements IBillInfoView, IDepositInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;
    @BindView(R.id.banknumb_tv)
    TextView banknumb_tv;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.money_et)
    EditText money_et;
    @BindView(R.id.bank_layout)
    LinearLayout bank_layout;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.fl_tv)
    TextView fl_tv;
    /**
     * Set in initViews and cleared in onDestroy only while it still points at this instance, so
     * destroying an older instance does not wipe a newer one's reference.
     */
    public static Activity mActivity;
    @BindView(R.id.tx_recyclerview)
    RecyclerView tx_recyclerview;
    @BindView(R.id.bank_lin)
    LinearLayout bank_lin;
    @BindView(R.id.zfb_lin)
    LinearLayout zfb_lin;
    @BindView(R.id.wx_lin)
    LinearLayout wx_lin;
    @BindView(R.id.bankhb_tv)
    TextView bankhb_tv;
    @BindView(R.id.zfbhb_tv)
    TextView zfbhb_tv;
    @BindView(R.id.wxhb_tv)
    TextView wxhb_tv;
    @BindView(R.id.zfb_check)
    ImageView zfb_check;
    @BindView(R.id.wx_check)
    ImageView wx_check;
    @BindView(R.id.bank_check)
    ImageView bank_check;

    /**
     * The current password dialog. It is replaced on every showPayPassDialog call and kept here so
     * getSuccess2 can dismiss it.
     */
    private PayPassDialog dialog;
    /**
     * Handles the withdrawal submission and feeds getSuccess2/getSuccess. It is separate from
     * mPresener (balance info), and each has its own cancleLoad.
     */
    private DepositInfo2PresenterImpl depositInfoPresenter;
    /**
     * Available amount as the raw String extra "bill". It is null when the extra is absent, and
     * the submit check then reports "insufficient".
     */
    private String bill;
    private String accountBank;//开户行名称
    private String accountNumber;//银行卡号
    /**
     * Filled only by showInfo. "对私" is sent as settlementType 2; any other value, including null,
     * is sent as 1.
     */
    private String settlementType;//结算人员类型

    @Override
    protected BanlenceInfoPresenterImpl initPresener() {
        // Becomes mPresener in BaseActivity; both view interfaces are served by this activity.
        return new BanlenceInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_depositinfo_new);
    }

    @Override
    protected void initToolBar(TextView mTxtTitle) {
        mTxtTitle.setText("提现");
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
        // Created per initViews call with this activity as the view, so its results come back to
        // getSuccess2/getSuccess below.
        depositInfoPresenter = new DepositInfo2PresenterImpl(this, this, mContext);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = money_et.getText().toString();
                try {
                    // Checks run in this order: empty or ≤0, then <3, then over bill. Example:
                    // bill "10.00" and input "12" fails the last check. Text that does not parse,
                    // such as "." or "1.2.3", throws, and the catch shows the "enter amount" toast
                    // instead. A non-numeric bill takes the same path.
                    if (StringUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                        ToastUtil.showToast(mContext, "请输入提现金额");
                        return;
                    }
                    if (Double.parseDouble(money) < 3) {
                        ToastUtil.showToast(mContext, "最低提现金额为3元");
                        return;
                    } else if (bill == null || Double.parseDouble(money) > Double.parseDouble(bill)) {
                        ToastUtil.showToast(mContext, "可提现金额不足");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                    return;
                }
                // Only reached when all checks pass; the password dialog does the actual
                // submission.
                showPayPassDialog();

            }
        });

        // Read after the submit listener is attached; this is fine because the listener reads the
        // field at tap time, not when it is created.
        bill = getIntent().getStringExtra("bill");
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the full available amount into the input, which also fires the fee
                // watcher below when it is attached.
                money_et.setText(bill);
            }
        });
        // The hint embeds bill's string form exactly as received, with no formatting.
        money_et.setHint("可提现" + bill + "元");


        // The stored "code" preference decides whether a fee is shown. For "buhuoyuan" no fee text
        // or watcher is installed.
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            fl_tv.setText("最低提现3元");
        } else {
            fl_tv.setText("最低提现3元 (费率0.6%+2元/笔)");
            money_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable edit) {

                    String money = money_et.getText().toString();
                    try {
                        // Below 3, empty or unparsable input falls back to the fixed rate text.
                        if (StringUtils.isEmpty(money) || Double.parseDouble(money) < 3) {
                            fl_tv.setText("最低提现3元 (费率0.6%+2元/笔)");
                        } else {
                            // Fee is amount × 0.006 + 2. For example, 100 gives 0.6 + 2 = 2.6,
                            // which getFormatAmt formats for display.
                            double mon = Double.parseDouble(money) * 0.006 + 2;
                            String sxf = FormatTools.getFormatAmt(mon + "");
                            fl_tv.setText("手续费" + sxf + "元(费率0.6%+2元/笔)");
                        }
                    } catch (NumberFormatException e) {
                        fl_tv.setText("最低提现3元 (费率0.6%+2元/笔)");
                    }
                }
            });

        }


        // Only a layout manager is set here; no adapter is attached anywhere in this class.
        tx_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

    }

    @Override
    public void initData() {
        // Both values come from the launching Intent and may be null.
        accountBank = getIntent().getStringExtra("accountBank");
        accountNumber = getIntent().getStringExtra("accountNumber");
        bank_name.setText(accountBank);
        // Masks the number with getHideStr(…, 6, 4) only if checkBankCard accepts it. Anything
        // else, including null, is shown unchanged.
        if (!StringUtils.isEmpty(accountNumber) && FormatTools.checkBankCard(accountNumber)) {
            banknumb_tv.setText(FormatTools.getHideStr(accountNumber, 6, 4));
        } else {
            banknumb_tv.setText(accountNumber);
        }
    }

    /**
     * 选择提现类型，银行卡，微信，支付宝
     */
    private void setTypeListener() {
        bank_lin.setOnClickListener(typeListener);
        zfb_lin.setOnClickListener(typeListener);
        wx_lin.setOnClickListener(typeListener);
        zfbhb_tv.setOnClickListener(typeListener);
        wxhb_tv.setOnClickListener(typeListener);
        bankhb_tv.setOnClickListener(typeListener);
    }


    /**
     * Selected withdrawal channel. It starts as 3 and becomes 0 when intType clears every check
     * mark.
     */
    private int txType = 3;//1 支付宝 2 微信 3 银行卡
    /**
     * Tapping the already selected row clears every mark and leaves txType 0, so it toggles off.
     * Tapping another row clears all marks, then selects that one. The three *hb_tv views instead
     * open AddBankInfoActivity and close this screen.
     */
    View.OnClickListener typeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bank_lin:
                    if (txType == 3) {
                        intType();
                    } else {
                        intType();
                        txType = 3;
                        bank_check.setImageResource(R.drawable.duihaohuang);
                    }
                    break;
                case R.id.zfb_lin:
                    if (txType == 1) {
                        intType();
                    } else {
                        intType();
                        txType = 1;
                        zfb_check.setImageResource(R.drawable.duihaohuang);
                    }
                    break;
                case R.id.wx_lin:
                    if (txType == 2) {
                        intType();
                    } else {
                        intType();
                        txType = 2;
                        wx_check.setImageResource(R.drawable.duihaohuang);
                    }
                    break;
                case R.id.zfbhb_tv:
                case R.id.wxhb_tv:
                case R.id.bankhb_tv:
                    Intent intent2 = new Intent(mContext, AddBankInfoActivity.class);
                    startActivity(intent2);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Resets the selection to none and shows the unchecked icon on all three rows.
     */
    private void intType() {
        txType = 0;
        bank_check.setImageResource(R.mipmap.icon_fuxuankuan);
        zfb_check.setImageResource(R.mipmap.icon_fuxuankuan);
        wx_check.setImageResource(R.mipmap.icon_fuxuankuan);
    }

    /**
     * 查询余额返回数据
     *
     * @param data
     */
    @Override
    public void showInfo(MineBanlenceInfoBean data) {
        // Code 0 uses only the first entry of pmsQualificationList. An empty account number shows
        // the binding dialog, but the fields are still filled, with the raw unmasked number. Code
        // 3 puts the message in the fee line; any other code toasts it. Both disable submit.
        if (data.getRetCode() == 0) {
            AccountInfo accountInfo = data.getPmsQualificationList().get(0);
            if (StringUtils.isEmpty(accountInfo.getAccountNumber())) { //银行卡号
                showCommDialog("");
            }
            settlementType = accountInfo.getSettlementType();
            bank_name.setText(accountInfo.getAccountBank());
            banknumb_tv.setText(accountInfo.getAccountNumber());

        } else if (data.getRetCode() == 3) {
            fl_tv.setText(data.getRetMessage());
            submit_btn.setEnabled(false);
        } else {
            ToastUtil.showToast(mContext, data.getRetMessage());
            submit_btn.setEnabled(false);
        }

    }

    /**
     * 提现返回数据
     *
     * @param data
     */
    @Override
    public void getSuccess(SubmitBean data) {
        // Code 0 opens DepositResultActivity and keeps this screen. Code 13 offers forgot-password
        // or retry. A message containing "失败" opens the result screen and finishes. Anything else
        // shows a single-button notice.
        if (data.getRetCode() == 0) {

            Intent intent = new Intent(mContext, DepositResultActivity.class);
            intent.putExtra("code", data.getRetCode());
            intent.putExtra("massage", data.getRetMessage());
            startActivity(intent);
        } else if (data.getRetCode() == 13) {

            showDialog(data.getRetMessage(), 2);

        } else if (data.getRetMessage().contains("失败")) {

            Intent intent = new Intent(mContext, DepositResultActivity.class);
            intent.putExtra("code", data.getRetCode());
            intent.putExtra("massage", data.getRetMessage());
            startActivity(intent);
            finish();
        } else {
            showDialog(data.getRetMessage(), 1);
        }
    }

    /**
     * 提现返回数据
     *
     * @param data
     */
    @Override
    public void getSuccess2(Submit2Bean data) {
        // Closes the password dialog before handling the reply, guarded because it is null until
        // showPayPassDialog has run.
        if (dialog != null) {
            dialog.dismiss();
        }
        String money = money_et.getText().toString();
        // Status "1" sets RESULT_OK for the caller and passes the typed amount, txType and the
        // displayed account text (as "aliIdentity") to DepositResult2Activity, then finishes.
        if ("1".equals(data.getStatus())) {

            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", 0);
            intent.putExtra("massage", data.getMsg());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", banknumb_tv.getText().toString());
            startActivity(intent);
            finish();
        } else if ("13".equals(data.getStatus())) {

            showDialog(data.getMsg(), 2);

        } else if (!StringUtils.isEmpty(data.getMsg()) && data.getMsg().contains("失败")) {

            setResult(RESULT_OK);
            Intent intent = new Intent(mContext, DepositResult2Activity.class);
            intent.putExtra("code", Integer.parseInt(data.getStatus()));
            intent.putExtra("massage", data.getMsg());
            intent.putExtra("bill", money);
            intent.putExtra("type", txType);
            intent.putExtra("aliIdentity", banknumb_tv.getText().toString());
            startActivity(intent);
            finish();
        } else {
            showDialog(data.getMsg(), 1);
        }

    }

    /**
     * type== 1 只显示知道了按钮
     * type== 2 忘记密码和重新输入按钮
     */
    public void showDialog(String msg, int type) {
        // Type 1 shows one button whose click calls onDismiss, cancelling mPresener's load. Any
        // other type offers forgot password, which forwards this Intent's "leaderName" extra to
        // ForgetTradePassActivity, or retry, which only closes the dialog.
        LogUtils.e("msg===" + msg + "    type====" + type);
        if (type == 1) {
            AlertDialogUtils.showDialog("提示", msg, "知道了", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDismiss();
                        }
                    }, null);
        } else {
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setMessage(msg).setPositive("忘记密码").setNegtive("重新输入").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    Intent intent1 = new Intent(mContext, ForgetTradePassActivity.class);
                    intent1.putExtra("leaderName", getIntent().getStringExtra("leaderName"));
                    startActivity(intent1);
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            }).show();
        }
    }


    /**
     * 关闭dialog
     */
    @Override
    public void closeLoading() {
        // Closes the shared WaitingDialog, including the one opened in onPassFinish.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Intentionally empty here; the loading dialog is created in onPassFinish instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onDismiss() {
        // Cancels the balance presenter's load, not the withdrawal presenter's.
        mPresener.cancleLoad();
    }

    /**
     * 提现密码弹框
     */
    private void showPayPassDialog() {
        dialog = new PayPassDialog(DepositInfo0210Activity.this, R.style.dialog_pay_theme);
        // The dialog shows at the bottom at full width, using the dialogOpenAnimation style.
        dialog.setAlertDialog(false)
                .setWindowSize(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, 0.40f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("");
        payViewPass.setForgetColor(getResources().getColor(R.color.colorAccent));
        payViewPass.setForgetSize(16);
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The amount is read and checked again when the password is completed, using the
                // field's value at that moment.
                String money = money_et.getText().toString();
                if (StringUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                    ToastUtil.showToast(mContext, "请输入提现金额");
                    return;
                }
                if (Double.parseDouble(money) < 3) {
                    ToastUtil.showToast(mContext, "最低提现金额为3元");
                    return;
                } else if (Double.parseDouble(money) > Double.parseDouble(bill)) {
                    ToastUtil.showToast(mContext, "可提现金额不足");
                    return;
                }
                int sel = 1;
                if ("对私".equals(settlementType)) {
                    sel = 2;
                } else {
                    sel = 1;
                }

                // Dismissing this loading dialog cancels the withdrawal request, not the balance
                // query.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        depositInfoPresenter.cancleLoad();
                    }
                });
                // Every value is a String. The preference values get "" appended so even
                // non-String results become text, and money is sent exactly as typed.
                HashMap<String, Object> map = new HashMap<>();
                map.put("agentNumber", SPUtils.getData("userId", "") + "");//代理商编号
                map.put("mobilePhone", SPUtils.getData("mobilePhone", "") + "");//代理商手机号
                map.put("withdrawalPwd", passContent);//提现密码
                map.put("settlementType", sel + "");//结算人员类型
                map.put("money", money);//提现金额
                depositInfoPresenter.load(map);
                // Dismissed as soon as the request starts; getSuccess2's later dismiss call acts
                // on this same object.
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
     * 提现确定弹框
     */
    public void showTxDialog(String money, String txtype, String txzh) {
        // Confirmation step: the positive button closes it and opens the password dialog.
        final DepositCommonDialog dialog = new DepositCommonDialog(mContext);
        dialog.setTxje(money).setTxfs(txtype).setTxzh(txzh)
                .setOnClickBottomListener(new DepositCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        showPayPassDialog();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void submit_type(String money) {
        // Maps txType 1/2/3 to its channel label for the confirmation dialog; 0 only shows a
        // toast.
        if (txType == 0) {
            ToastUtil.showToast(mContext, "请选择提现方式！");
        } else if (txType == 1) {
            showTxDialog(money, "支付宝", "");
        } else if (txType == 2) {
            showTxDialog(money, "微信", "");
        } else if (txType == 3) {
            showTxDialog(money, "银行卡", "");
        }
    }

    /**
     * 普通提示框
     *
     * @param message
     */
    public void showCommDialog(String message) {
        final CommonDialog2 dialog = new CommonDialog2(mContext);
        // The shown text is fixed; the positive button opens InformationActivity and closes this
        // screen.
        dialog.setMessage("暂无银行卡信息，请绑定!")
                .setSingle(true).setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                Intent intent2 = new Intent(mContext, InformationActivity.class);
                startActivity(intent2);
                finish();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    public void getAlipaySuccess(AlipayServiceBean data) {

    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(msg);
    }

    @Override
    public void showInfoErro(Object data) {

    }
}
