/*
 * Balance-payment verification screen. On open it requests an SMS code for the phone number saved
 * at login and shows that number partly hidden. When the code view reports a complete input, the
 * code is sent with the phone number to the main presenter for checking. showGetCode and
 * showInfoErro start the resend countdown on msg_tv, and verificationCode finishes the screen,
 * passing the result back to the caller on success. onDestroy cancels the countdown.
 */
package com.elvonia.aibar.ui.goodinout;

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
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.VerifyCodeView;

import java.util.HashMap;

public class ZFMessageCodeActivity extends BaseActivity<ForgetTradeCodePresenterImpl> implements IForgetTradePassView , WaitingDialog.onMyDismissListener{


    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.verify_code_view)
    VerifyCodeView verifyCodeView;
    @BindView(R.id.phoneinfo_tv)
    TextView phoneinfo_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    private  String name="";
    /**
     * Created on the first success or error and reused after that; cancelled in onDestroy.
     */
    private TimeCount mTime;
    private MesCodePresenterImpl getCodePresenter;
    private UnBindAlipayPresenterImpl unBindAlipayPresenter;
    /**
     * phone comes from preferences in initData; code is filled in each time the code view reports
     * a complete input.
     */
    private String phone,code;

    @Override
    protected ForgetTradeCodePresenterImpl initPresener() {
        return new ForgetTradeCodePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle manager) {
        setContentView(R.layout.activity_verfication_code);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("余额支付");
    }


    @Override
    public void initViews() {
        // Points mContext at this activity, which the toasts use.
        mContext=this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //验证码输入
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The code is checked as soon as input completes; nothing else starts confirmCode.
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
        // Falls back to an empty string when no login phone is stored, and that empty value is
        // then sent in the code request.
        phone = (String) SPUtils.getData("login_phone","");
        phoneinfo_tv.setText("已向您的手机"+FormatTools.getHideStr(phone,3,4)+"发送验证码");
        getCodePresenter =new MesCodePresenterImpl(this,this,mContext);
        unBindAlipayPresenter =new UnBindAlipayPresenterImpl(this,this,mContext);
        // The next button is hidden and its listener does nothing, so completing the code input is
        // the only way to submit.
        next_btn.setVisibility(View.GONE);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        msg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVerfiedCode();
            }
        });
        // setClickable(false) must come after setOnClickListener, because setting a click listener
        // makes the view clickable again.
        msg_tv.setTextColor(getResources().getColor(R.color.blue11));
        msg_tv.setClickable(false);
        // The first code is requested right away, without a tap on msg_tv.
        getVerfiedCode();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void showInfo(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void showInfoErro(Object error) {
        // The error is cast to String, so a non-String error object throws ClassCastException
        // here. The countdown then starts even on failure.
        ToastUtil.showToast(mContext, (String) error);
        if (mTime==null){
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
        ToastUtil.showToast(mContext,msg);
    }

    /**
     * 判断验证码
     */
    private void confirmCode() {
        // Dismissing this dialog cancels the verification request on the main presenter.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        HashMap map = new HashMap<>();
        // The server expects the phone under "phoneNumber" and the code under "context".
        map.put("phoneNumber",phone);
        map.put("context",code);
        mPresener.load(map);
    }

    @Override
    public void showGetCode(VerifiedInfoBean serviceBean) {
        WaitingDialog.closeDialog();
        // retCode 0 reports success and starts the countdown, 2 means a wrong code, and any other
        // value shows the server's own message; for example, retCode 5 only shows getRetMessage().
        if (serviceBean.getRetCode()==0){
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            if (mTime==null){
                mTime = new TimeCount(msg_tv);
            }
            mTime.start();
        }else if (serviceBean.getRetCode()==2){
            ToastUtil.showLongText(mContext, "验证码错误，请重新输入！");
        }else {
            ToastUtil.showLongText(mContext, serviceBean.getRetMessage());
        }
    }

    /**
     * 判断验证码管理返回
     * @param bean
     */
    @Override
    public void verificationCode(SubmitCallBean bean) {
        // Both branches finish the screen, but only retCode 0 calls setResult, so on failure the
        // caller receives RESULT_CANCELED and no extras.
        if (bean.getRetCode()==0){
            ToastUtil.showToast(mContext,bean.getRetMessage());
            Intent intent=new Intent();
            intent.putExtra("retMessage",bean.getRetMessage());
            intent.putExtra("retCode",bean.getRetCode());
            // The caller gets the server message and code under "retMessage" and "retCode".
            setResult(RESULT_OK,intent);
            finish();
        }else {
            ToastUtil.showToast(mContext,""+bean.getRetMessage());
            finish();
        }
    }

    @Override
    public void unBindAlipay(SubmitCallBean callBean) {
        ToastUtil.showToast(mContext,callBean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    private void getVerfiedCode() {
        // This dialog cancels getCodePresenter, not the main presenter, because that presenter
        // sends the code request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                getCodePresenter.cancleLoad();
            }
        });
        HashMap map = new HashMap<>();
        // The code-sending request uses the key "mobilePhone", unlike "phoneNumber" in
        // confirmCode.
        map.put("mobilePhone",phone);
        getCodePresenter.load(map);
    }
    @Override
    public void onDismiss() {
        // Cancels the main presenter's request when the dialog notifies this activity.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to BaseActivity.setToLogin.
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        if (mTime != null) {
            // Cancelling stops the countdown from updating msg_tv after the activity is gone.
            mTime.cancel();
        }
        super.onDestroy();
    }
}
