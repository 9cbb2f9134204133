/*
 * Runs the security check a user passes before resetting a forgotten trade password: it shows the
 * account name, checks the typed 18-character ID number with the server, requests an SMS code for
 * the stored phone, and verifies that code. Three presenters do the network work: mPresener checks
 * the ID number, getCodePresenter sends the code and tradeCodePresenter verifies it, each
 * reporting back through the IForgetTradePassView callbacks. The idNumberChecked flag links the ID
 * watcher, showInfo and the next button, so the code can only be submitted after showInfo has run
 * since the last edit of the number. A successful verification opens SetForgetPassActivity and
 * closes this screen, and dismissing the waiting dialog cancels all three requests.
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
import com.elvonia.aibar.mvp.presenter.impl.ForGetCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ForgetTradeCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ForgetTradePassPresenterImpl;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 忘记交易密码：安全验证
 */
public class ForgetTradePassActivity extends BaseActivity<ForgetTradePassPresenterImpl>
        implements IForgetTradePassView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.forget_edname)
    EditText forget_edname;
    @BindView(R.id.forget_cardno)
    EditText forget_cardno;
    @BindView(R.id.forget_edcode)
    EditText forget_edcode;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.btn_getcode)
    Button btn_getcode;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Countdown on btn_getcode; created on the first successful code request and reused for later
     * ones.
     */
    private TimeCount mTime;
    private String name = "";
    /**
     * Account name sent with the ID check; it keeps the full value even when the name field shows
     * it masked.
     */
    private String leaderName;
    /**
     * Set when the server accepts the typed ID number; any edit of the number clears it.
     */
    private boolean idNumberChecked;
    private ForGetCodePresenterImpl getCodePresenter;//验证码
    private ForgetTradeCodePresenterImpl tradeCodePresenter;//校验验证码

    @Override
    protected ForgetTradePassPresenterImpl initPresener() {
        return new ForgetTradePassPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_trade_pass);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("安全验证");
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

        btn_getcode.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
        btn_getcode.setEnabled(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A leaderName passed by the caller takes precedence; if it is absent or empty, the saved
        // agentName is used and shown unmasked.
        leaderName = intent.getStringExtra("leaderName");

        if(StringUtils.isEmpty(leaderName)){
            leaderName = (String) SPUtils.getData("agentName","");
            forget_edname.setText(leaderName);
        }else{
            StringBuffer result = new StringBuffer(leaderName);
            // Masks only the first character for display, e.g. "Zhang" shows as "*hang", while
            // leaderName itself keeps the full name for the ID check.
            StringBuffer newresult = result.replace(0,1,"*");//替换0到1之间的字符，替换为“*”
            forget_edname.setText(newresult);
        }

        getCodePresenter = new ForGetCodePresenterImpl(this,this,mContext);

        //身份证号输入框
        forget_cardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit invalidates an earlier pass, so changing the number after a successful
                // check forces a new one.
                idNumberChecked = false;
                // The check fires only at exactly 18 characters, and again each time an edit
                // brings the length back to 18; shorter or longer input is never sent.
                if (forget_cardno.getText().toString().length() == 18) {
                    //本页面登陆的用户获取自身登陆的id
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userId", SPUtils.getData("userId", ""));
                    map.put("idNumber", forget_cardno.getText().toString());
                    map.put("accountName", leaderName);//需要把账户名称传过去
                    mPresener.load(map);
                }

            }
        });

        forget_edcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only for exactly 6 characters; clearing the field in
                // getVerfiedCode disables it again through this watcher.
                if (forget_edcode.getText().toString().length() != 6) {
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape);
                    next_btn.setEnabled(false);
                }else{
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                    next_btn.setEnabled(true);
                }

            }
        });

        forget_edcode.setEnabled(true);


        //下一步
        tradeCodePresenter = new ForgetTradeCodePresenterImpl(this,this,mContext);
        next_btn.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                // Checks run in this order and stop at the first failure with a toast, so the code
                // is sent for verification only after the ID number has passed.
                if (forget_edname.getText().toString().isEmpty()) {
                    ToastUtil.showToast(mContext, "姓名不能为空");
                    return;
                }
                if (forget_cardno.getText().toString().isEmpty()) {
                    ToastUtil.showToast(mContext, "身份证号不能为空");
                    return;
                }
                if (!idNumberChecked) {
                    ToastUtil.showToast(mContext, "身份证号未通过校验");
                    return;
                }
                if (forget_edcode.getText().toString().isEmpty()) {
                    ToastUtil.showToast(mContext, "验证码不能为空");
                    return;
                }
                WaitingDialog.closeDialog();
                HashMap<String, Object> map = new HashMap<>();
                // The code is verified against the phone saved under "phone", the same number
                // getVerfiedCode sent it to.
                map.put("phoneNumber", SPUtils.getData("phone", "").toString());
                map.put("context", forget_edcode.getText().toString());
                tradeCodePresenter.load(map);
            }
        });
    }


    /**
     * Marks the current ID number as passed; the next button refuses to submit until this has run
     * after the last edit.
     */
    @Override
    public void showInfo(String msg) {
        idNumberChecked = true;
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showGetCode(VerifiedInfoBean verifiedInfoBean) {
        WaitingDialog.closeDialog();

        // A retCode of 0 means the code was sent: the countdown starts, the hint is shown and code
        // entry is enabled; any other value only shows the server message.
        if (0 == verifiedInfoBean.getRetCode()) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            if (null ==  mTime) {
                mTime = new TimeCount(btn_getcode);
            }
            mTime.start();
            msg_tv.setText("验证码已发送，请注意查收");
            msg_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            msg_tv.setVisibility(View.VISIBLE);
            forget_edcode.setEnabled(true);
         } else {
            ToastUtil.showLongText(mContext, verifiedInfoBean.getRetMessage());
        }


    }

    @Override
    public void verificationCode(SubmitCallBean savings) {
        // On retCode 0 the reset screen opens and this one finishes, so Back does not return to
        // the verification step.
        if (savings.getRetCode() == 0) {
            startActivity(new Intent(this, SetForgetPassActivity.class));
            finish();
        } else {
            ToastUtil.showToast(mContext, savings.getRetMessage() + "");
        }
    }

    @Override
    public void unBindAlipay(SubmitCallBean savings) {

    }

    @Override
    public void showView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    @Override
    public void showToast(String text) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, text);
    }

    @OnClick({R.id.btn_getcode})
    public void onLoginClicked(View view) {

        getVerfiedCode();

    }

    /**
     * 获取手机验证码
     */
    private void getVerfiedCode() {
        String phone = SPUtils.getData("phone", "").toString();
        // Clears an earlier code so it cannot be submitted with the new request; through the code
        // watcher this also disables next_btn.
        if(!forget_edcode.getText().toString().equals("")){
            forget_edcode.setText("");
        }
        // The activity is passed in and implements the dialog's dismiss listener, which is how
        // onDismiss below gets called.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("mark", 3);
        getCodePresenter.load(map);
    }

    /**
     * 加载框关闭时取消所有请求
     */
    @Override
    public void onDismiss() {
        // getCodePresenter and tradeCodePresenter are null-checked because they are only assigned
        // in initData, while mPresener comes from initPresener.
        if (getCodePresenter != null) {
            getCodePresenter.cancleLoad();
        }
        if (tradeCodePresenter != null) {
            tradeCodePresenter.cancleLoad();
        }
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        // mTime exists only after a successful code request, so the null check covers screens
        // where no code was sent; cancelling stops the countdown.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
