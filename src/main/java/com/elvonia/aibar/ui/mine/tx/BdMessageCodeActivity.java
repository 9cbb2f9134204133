/*
 * Screen that sends an SMS code to the phone number stored under "mobilePhone", lets the user type
 * it in, submits it for checking, then routes onward by the "type" extra. initData sends the first
 * code at once. The result of a send arrives in showGetCode and the result of a check arrives in
 * verificationCode; both are view callbacks from presenters built with this activity as their
 * view. Each load opens a WaitingDialog whose dismissal cancels that same presenter, and screens
 * opened with request code 100 report back through onActivityResult.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.VerifiedInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.ForgetTradeCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.MesCodePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.UnBindAlipayPresenterImpl;
import com.elvonia.aibar.mvp.view.IForgetTradePassView;
import com.elvonia.aibar.ui.mine.AddBankInfoActivity;
import com.elvonia.aibar.ui.mine.PhoneCorfirmActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.SoftKeyboardUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.VerifyCodeView;

import java.util.HashMap;

/**
 * 自定义验证码页面
 */
public class BdMessageCodeActivity extends BaseActivity<ForgetTradeCodePresenterImpl>  implements IForgetTradePassView,
        WaitingDialog.onMyDismissListener{
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.phoneinfo_tv)
    TextView phoneinfo_tv;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * Read from SPUtils in initData; used in the shown text, in the send-code and check requests,
     * and passed on to the next screens.
     */
    private String phone;
    private MesCodePresenterImpl getCodePresenter;
    /**
     * Countdown bound to msg_tv. It is created lazily on the first send result or send error, then
     * reused, so later sends restart the same instance; onDestroy cancels it.
     */
    private TimeCount mTime;
    /**
     * Holds the entered digits; stays null until the first inputComplete callback.
     */
    private String code;
    /**
     * Routing key from the intent extras: "phone", "bank" or "unbindBankCard"; any other value,
     * including null, falls to ZFBbdActivity.
     */
    private String type;
    /**
     * Used, together with realName, only by tounBindAlipay.
     */
    private String aliIdentity;
    private String name = "";
    private UnBindAlipayPresenterImpl unBindAlipayPresenter;
    private String realName;
    private String showType;

    @Override
    protected ForgetTradeCodePresenterImpl initPresener() {
        return new ForgetTradeCodePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verfication_code);
    }

    @Override
    protected void initToolBar(TextView toolbar_right) {
        toolbar_right.setText("");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        mContext = BdMessageCodeActivity.this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Once every cell is filled, the entry is read, the next button is enabled and
                // restyled, and the keyboard is hidden if it is showing.
                code = verifyCodeView.getEditContent();
                next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                next_btn.setEnabled(true);
                if(SoftKeyboardUtils.isSoftShowing(BdMessageCodeActivity.this)){
                    SoftKeyboardUtils.showORhideSoftKeyboard(BdMessageCodeActivity.this);
                }
            }

            @Override
            public void invalidContent() {
            }
        });
        msg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resend runs only when Utils.isFastClick() returns true; other taps are
                // dropped.
                if (Utils.isFastClick()) {
                    getVerfiedCode();
                }
            }
        });

        // msg_tv starts not clickable, because initData sends the first code as soon as the screen
        // opens.
        msg_tv.setClickable(false);
    }

    @Override
    public void initData() {
        phone = (String) SPUtils.getData("mobilePhone","");
        aliIdentity = getIntent().getStringExtra("aliIdentity");
        realName = getIntent().getStringExtra("realName");
        type = getIntent().getStringExtra("type");
        showType = getIntent().getStringExtra("showType");
        // Eleven-character numbers are shown through FormatTools.getHideStr(phone, 3, 4); numbers
        // of any other length are shown as they are.
        if (phone.length()==11){
            phoneinfo_tv.setText("已向您的手机"+ FormatTools.getHideStr(phone,3,4)+"发送验证码");
        }else {
            phoneinfo_tv.setText("已向您的手机"+phone+"发送验证码");
        }
        getCodePresenter = new MesCodePresenterImpl(this,this,mContext);
        unBindAlipayPresenter = new UnBindAlipayPresenterImpl(this,this,mContext);
        next_btn.setOnClickListener(v -> {
            if (Utils.isFastClick()){
                confirmCode();
            }
        });
        // The first code is requested straight away, with no tap needed.
        getVerfiedCode();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // WaitingDialog is driven through static calls, so this closes whichever loading dialog is
        // open.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showView() {

    }

    //验证码认证
    private void confirmCode() {
        // Dismissing this dialog cancels the check on the main presenter. The map sends the phone
        // under "phoneNumber" and the entered code under "context"; the answer comes back in
        // verificationCode.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber",phone);
        map.put("context",code);
        mPresener.load(map);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    //短信获取的信息
    @Override
    public void showGetCode(VerifiedInfoBean bean) {
        WaitingDialog.closeDialog();
        // The dialog is closed first in every case. A retCode of 0 shows the success text and
        // starts the countdown, 2 shows a wrong-code message, and any other value shows the
        // server's retMessage.
        if (bean.getRetCode() == 0) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            if (mTime == null){
                mTime = new TimeCount(msg_tv);
            }
            mTime.start();
        } else if(bean.getRetCode() == 2) {
            ToastUtil.showLongText(mContext, "验证码错误，请重新输入！");
        } else {
            ToastUtil.showLongText(mContext, bean.getRetMessage());
        }
    }


    //验证码认证后
    @Override
    public void verificationCode(SubmitCallBean bean) {
        // On success, "phone" and "bank" open their next screen with the phone number, and bank
        // also forwards showType. "unbindBankCard" returns result code 400 with an empty intent
        // and closes this screen, and any other type opens ZFBbdActivity. Every opened screen uses
        // request code 100, so onActivityResult can close this one when that screen succeeds.
        if (bean.getRetCode() == 0){
            if ("phone".equals(type)){
                Intent intent = new Intent(mContext,PhoneCorfirmActivity.class);
                intent.putExtra("phone",phone);
                startActivityForResult(intent, 100);
            }else if("bank".equals(type)){
                Intent intent = new Intent(mContext,AddBankInfoActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("showType",showType);
                startActivityForResult(intent, 100);
            }else if("unbindBankCard".equals(type)){
                setResult(400,new Intent());
                finish();
            }else {
                startActivityForResult(new Intent(mContext,ZFBbdActivity.class), 100);
            }
        }else {
            // Concatenating with "" turns a null retMessage into the text "null" instead of
            // passing null to the toast.
            ToastUtil.showToast(mContext,""+bean.getRetMessage());
        }
    }

    /**
     * Sends userId from SPUtils, plus realName and aliIdentity from the intent, to the unbind
     * presenter; the answer arrives in unBindAlipay.
     */
    private void tounBindAlipay() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                unBindAlipayPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.getData("userId", ""));
        map.put("realName",realName);
        map.put("aliIdentity",aliIdentity);
        //网络提交
        unBindAlipayPresenter.load(map);
    }

    @Override
    public void unBindAlipay(SubmitCallBean callBean) {
        ToastUtil.showToast(mContext,callBean.getRetMessage());
        // RESULT_OK is returned for any retCode the callback carries.
        setResult(RESULT_OK);
        finish();
    }

    //获取短信验证码
    private void getVerfiedCode() {
        // Dismissing this dialog cancels only the send-code presenter and leaves the check
        // presenter untouched.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                getCodePresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone",phone);
        getCodePresenter.load(map);
    }

    @Override
    public void showInfoErro(Object msg) {
        // msg must be a String or null for this cast. A send error also creates or reuses the
        // countdown and starts it, just as a success does.
        ToastUtil.showToast(mContext,(String) msg);
        if (mTime == null){
            mTime = new TimeCount(msg_tv);
        }
        mTime.start();
    }

    @Override
    public void onDismiss() {
        // Listener implemented by the activity itself; like the one in confirmCode, it cancels the
        // main presenter's load.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any screen launched with code 100 is passed up as RESULT_OK and closes
        // this screen; any other result leaves the user here.
        if (requestCode == 100&&resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void closeAPP(String reason) {
        setToLogin(reason);
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before super.onDestroy so it does not keep running against
        // msg_tv.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
