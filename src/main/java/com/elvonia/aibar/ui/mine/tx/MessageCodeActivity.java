/*
 * Runs a phone verification-code screen: on startup it requests an SMS code for the "phone" extra,
 * and once the VerifyCodeView is full it submits phone and code through mPresener. Three
 * presenters all report back through this activity's IForgetTradePassView callbacks. A successful
 * result in verificationCode enables next_btn, whose action depends on the "tag" extra: either
 * return RESULT_OK or send an unbind request built from the "realName" and "aliIdentity" extras.
 * Each request opens a WaitingDialog whose dismissal cancels that presenter's load, and the shared
 * mTime countdown is stopped in onDestroy.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.content.Intent;
import android.os.Bundle;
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
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.VerifyCodeView;

import java.util.HashMap;

public class MessageCodeActivity extends BaseActivity<ForgetTradeCodePresenterImpl>
        implements IForgetTradePassView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.phoneinfo_tv)
    TextView phoneinfo_tv;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;//取消

    /**
     * Countdown driven on msg_tv; created on first use by showGetCode or showInfoErro, then reused
     * by both and cancelled in onDestroy.
     */
    private TimeCount mTime;

    private String code;
    private String phone;
    private String name = "";
    private String aliIdentity;
    private String realName;

    /**
     * Built in initData with this activity as their view, so their results come back through the
     * same callbacks as mPresener's.
     */
    private MesCodePresenterImpl getCodePresenter;
    private UnBindAlipayPresenterImpl unBindAlipayPresenter;
    /**
     * Only the exact value "bind" makes next_btn return RESULT_OK; any other value, including
     * null, sends the unbind request instead.
     */
    private String tag;




    @Override
    protected ForgetTradeCodePresenterImpl initPresener() {
        return new ForgetTradeCodePresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verfication_code);
    }

    @Override
    protected void initToolBar(TextView top_bar_title) {
        top_bar_title.setText("");
    }

    @Override
    public void initViews() {

        mContext = this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setImageResource(R.drawable.icon_close);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCodeActivity.this.finish();
            }
        });

        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The code is stored in the field because confirmCode reads it from there when it
                // builds the request.
                code = verifyCodeView.getEditContent();
                confirmCode();
            }

            @Override
            public void invalidContent() {
            }
        });
    }



    @Override
    public void initData() {

        tag = getIntent().getStringExtra("tag");
        phone = getIntent().getStringExtra("phone");
        aliIdentity = getIntent().getStringExtra("aliIdentity");
        realName = getIntent().getStringExtra("realName");
        // An 11-character number goes through FormatTools.getHideStr with 3 and 4 before display;
        // any other length is shown exactly as given.
        if(phone.length()==11) {
            phoneinfo_tv.setText("已向您的手机" + FormatTools.getHideStr(phone, 3, 4) + "发送验证码");
        }else {
            phoneinfo_tv.setText("已向您的手机" + phone + "发送验证码");
        }

        getCodePresenter = new MesCodePresenterImpl(this,this,mContext);
        unBindAlipayPresenter = new UnBindAlipayPresenterImpl(this,this,mContext);

        // The body runs only when Utils.isFastClick returns true, so clicks that fail that check
        // do nothing.
        next_btn.setOnClickListener(v ->{
            if(Utils.isFastClick()){
                if("bind".equals(tag)) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                }else {
                   tounBindAlipay();
                }
            }
        });

        msg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    getVerfiedCode();
                }
            }
        });

        // This must follow setOnClickListener, because setting a click listener makes a View
        // clickable again; resend stays blocked while the first request runs.
        msg_tv.setClickable(false);
        // The first code is requested as soon as the screen opens, without waiting for a tap.
        getVerfiedCode();

    }



    @Override
    public void showView() {

    }





    @Override
    public void showInfo(String info) {
        ToastUtil.showToast(mContext, info);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Submits the code to mPresener; dismissing the dialog cancels only mPresener's load.
     */
    private void confirmCode(){
        //加载圈
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phoneNumber",phone);//手机号
        params.put("context",code);//验证码
        mPresener.load(params);
    }

    @Override
    public void showGetCode(VerifiedInfoBean bean) {
        WaitingDialog.closeDialog();
        // retCode 0 means success and starts the resend countdown, 2 shows a wrong-code prompt,
        // and any other value shows the server's message.
        if (bean.getRetCode() == 0) {
            ToastUtil.showLongText(mContext,getString(R.string.verified_success));
            if (mTime == null) {
                mTime = new TimeCount(msg_tv);
            }
            mTime.start();
        } else if (bean.getRetCode() == 2) {
            ToastUtil.showLongText(mContext,"验证码错误，请重新输入！");
        }else{
            ToastUtil.showLongText(mContext,bean.getRetMessage());
        }
    }



    @Override
    public void verificationCode(SubmitCallBean bean) {
        // next_btn is enabled and restyled only on retCode 0; any other code just shows the
        // message and leaves the button as it was.
        if (bean.getRetCode() == 0) {
            next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
            next_btn.setEnabled(true);
        } else {
            ToastUtil.showToast(mContext,""+bean.getRetMessage());
        }
    }

    private void tounBindAlipay() {
        //加载圈
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                unBindAlipayPresenter.cancleLoad();
            }
        });

        HashMap<String, Object> params = new HashMap<String, Object>();
        // A userId missing from SPUtils falls back to the default passed here.
        params.put("userId", SPUtils.getData("userId",""));
        params.put("realName", realName);
        params.put("aliIdentity", aliIdentity);
        unBindAlipayPresenter.load(params);
    }


    @Override
    public void unBindAlipay(SubmitCallBean bean) {
        ToastUtil.showToast(mContext,bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    private void getVerfiedCode(){
        //加载圈
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                getCodePresenter.cancleLoad();
            }
        });

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("mobilePhone", phone);
        getCodePresenter.load(params);
    }
    @Override
    public void showInfoErro(Object object) {
        ToastUtil.showToast(mContext, (String) object);
        if (mTime == null) {
            mTime = new TimeCount(msg_tv);
        }
        mTime.start();
    }
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Used when this activity itself is the dialog's dismiss listener; it cancels mPresener's
     * load.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before super.onDestroy so it does not keep updating msg_tv
        // after the activity is gone.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
