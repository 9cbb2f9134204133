/*
 * Runs the screen for changing the account's bound phone number, which shows the stored current
 * number and collects a new number and a verification code. The verify button calls
 * getVerfiedCode, which sends the new number through mPresener. A successful reply reaches
 * getVerified, which starts a countdown on that button and enables the code field. Typing a
 * 6-character code enables next_btn, which sends the old number, the code and the new number
 * through verifiedCommitPresenter. callVerifiedSuccess then stores the new number and opens
 * SuccessAddActivity. While either request runs a loading dialog is shown, and dismissing it
 * cancels the presenter that started it.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.model.impl.UpdatePhonePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.VerifiedPresenterImpl;
import com.elvonia.aibar.mvp.view.IVerifiedView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * Implements onMyDismissListener so the activity itself can be passed to WaitingDialog in
 * getVerfiedCode and cancel the code request from onDismiss.
 */
public class PhoneCorfirmActivity extends BaseActivity<VerifiedPresenterImpl> implements IVerifiedView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
@BindView(R.id.currentphone_tv)
TextView currentphone_tv;
    @BindView(R.id.edit_trade_authcode)
    EditText edit_trade_authcode;//最后一步验证码

    @BindView(R.id.verifiedBtn)
    Button verifiedBtn;
    @BindView(R.id.next_btn)
    Button next_btn;
    /**
     * Created on the first successful code reply and reused after that, so a later request
     * restarts the same countdown; cancelled in onDestroy.
     */
    private TimeCount mTime;
 @BindView(R.id.iv_cancle)  ImageView iv_cancle;
    /**
     * Second presenter, used only for the final number-change submit; it is built in initData and
     * given this activity as both of its first two arguments.
     */
    UpdatePhonePresenterImpl verifiedCommitPresenter;
    /**
     * Current number read from SPUtils key "phone" in initData and sent as "mobilePhone"; stays
     * empty if nothing is stored.
     */
    private String phone="";
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_confirm);
    }

    @Override
    protected void initToolBar(TextView mTitleText) {
        mTitleText.setText("换绑手机号");
    }

    @Override
    public void initViews() {
        mContext = this;

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
finish();
            }
        });

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {
        phone=SPUtils.getData("phone","").toString();
        currentphone_tv.setText("当前手机号为："+phone);
        // The verify button starts enabled; the new number's length is checked only when it is
        // clicked.
        verifiedBtn.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
        verifiedBtn.setEnabled(true);
        edit_trade_authcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Runs after every edit, so next_btn is enabled only while the code is exactly 6
                // characters; with 5 or 7 characters it gets loginbtn_shape and is disabled.
                if (edit_trade_authcode.getText().toString().length() != 6) {
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape);
                    next_btn.setEnabled(false);
                } else {
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                    next_btn.setEnabled(true);
                }
            }
        });
        verifiedCommitPresenter = new UpdatePhonePresenterImpl(this,
                this, mContext);
        next_btn.setOnClickListener((v)->{

            // The body runs only when Utils.isFastClick returns true; otherwise the click is
            // ignored.
            if(Utils.isFastClick()){
                // The new number is checked again because it can be edited after the code was
                // requested; any length other than 11 stops the submit here.
                if (edit_phone.getText().toString().length() != 11) {
                    ToastUtil.showToast(mContext, "请输入正确手机号码！");
                    return;
                }
                if (StringUtils.isEmpty(edit_trade_authcode.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入验证码！");
                    return;
                }

                // This listener cancels verifiedCommitPresenter, not mPresener, so dismissing the
                // dialog stops the submit request rather than the code request.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        verifiedCommitPresenter.cancleLoad();
                    }
                });
                // "context" carries the typed code, and orgId is passed as whatever SPUtils
                // returns, with "" as the fallback.
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("mobilePhone",phone);
                paramMap.put("context",edit_trade_authcode.getText().toString());
                paramMap.put("newMobilePhone",edit_phone.getText().toString());
                paramMap.put("orgId", SPUtils.getData("orgId",""));
                verifiedCommitPresenter.load(paramMap);
            }
        });
    }

    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View view) {
        getVerfiedCode();
    }


    /**
     * Sends the code request for the new number; the activity is passed as the dismiss listener,
     * so closing the dialog goes through onDismiss.
     */
    private void getVerfiedCode() {
        if (edit_phone.getText().toString().length() != 11) {
            ToastUtil.showToast(mContext, "请输入正确手机号码！");
            return;
        }
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("newMobilePhone", edit_phone.getText().toString());
        paramMap.put("mark", 4);

        mPresener.load(paramMap);
    }

    @Override
    public void callErro(Object o) {

    }

    @Override
    public void callVerifiedSuccess(SubmitCallBean callinfo) {
        // Either condition counts as success: a retCode of 0, or a message containing "成功" even
        // when retCode is nonzero.
        if (callinfo.getRetCode() == 0
                || callinfo.getRetMessage().contains("成功")) {

            // The new number is stored under "login_phone"; the "phone" key read in initData is
            // not changed here.
            SPUtils.putData("login_phone",edit_phone.getText().toString());
            Intent intent=new Intent(mContext, SuccessAddActivity.class);
            startActivity(intent);
            finish();

        } else {
            ToastUtil.showToast(mContext, callinfo.getRetMessage());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getVerified(VerifiedInfoBean verifiedInfo) {
        // The dialog is closed before the result is checked, so it closes on failure as well.
        WaitingDialog.closeDialog();
        if (verifiedInfo.getRetCode() == 0) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));

            if (mTime == null) {
                mTime = new TimeCount(verifiedBtn);
            }
            mTime.start();
            msg_tv.setText("验证码已发送，请注意查收");
            msg_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            msg_tv.setVisibility(View.VISIBLE);
            // The code field is enabled only after a successful reply.
            edit_trade_authcode.setEnabled(true);
        } else {
            ToastUtil.showLongText(mContext, verifiedInfo.getRetMessage());
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {


        // Messages containing "超限" get a modal dialog that must be dismissed; every other message
        // is shown as a toast.
        if (msg.contains("超限")) {
            showDialog(msg);
        }else {
            ToastUtil.showToast(mContext, msg);}
    }

    @Override
    public void closeAPP(String msg) {

        setToLogin(msg);
    }

    @Override
    protected VerifiedPresenterImpl initPresener() {
        return new VerifiedPresenterImpl(
                this, this,mContext);
    }

    public void showDialog(String msg) {
        // Single-button dialog; both callbacks only dismiss it.
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(msg)
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }
    @Override
    public void onDismiss() {
        // Cancels the code request started by getVerfiedCode when its loading dialog is dismissed.
        if (mPresener != null) {
            mPresener.cancleLoad();
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored; for request 100 the new number is returned
        // to the caller under "phone" and this screen closes.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                Intent intent=new Intent();

                intent.putExtra("phone",edit_phone.getText().toString());
                setResult(RESULT_OK,intent);

                finish();
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep updating verifiedBtn after the screen is
        // destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
