/*
 * Verifies the user's phone with an SMS code before one of three follow-up screens opens. On setup
 * the stored phone number is shown, masked when it has 11 characters, and a code is requested at
 * once through a second presenter. That response, or an error, starts the resend countdown on the
 * resend text. Once the code view reports a full entry, the next button submits the phone and code
 * through the main presenter. On success, the "type" extra chooses the phone, bank-card or Alipay
 * screen, and a RESULT_OK from that screen is passed back up as this screen closes.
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

public class TxMessageCodeActivity extends BaseActivity<ForgetTradeCodePresenterImpl> implements IForgetTradePassView, WaitingDialog.onMyDismissListener {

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
     * Set only when the code view reports a complete entry, then sent under the "context" key by
     * confirmCode.
     */
    private String code;
    /**
     * Read from shared preferences with an empty-string default, and used for the masked label,
     * both requests and the extra passed to the next screen.
     */
    private String phone;

    /**
     * One countdown is shared by the code response and the error path. It is created on first use,
     * restarted on each later response and cancelled in onDestroy.
     */
    private TimeCount mTime;
    private MesCodePresenterImpl getCodePresenter;
    private UnBindAlipayPresenterImpl unBindAlipayPresenter;

    private String aliIdentity;
    private String realName;
    private String name="";
    private String type;
    private String bill;
    private String showType;


    @Override
    protected ForgetTradeCodePresenterImpl initPresener() {
        // The activity itself is passed as the view, so the main presenter's results come back
        // through the IForgetTradePassView callbacks below.
        return new ForgetTradeCodePresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verfication_code);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {

        tvTitle.setText("");
    }

    @Override
    public void initViews() {

        bill=getIntent().getStringExtra("bill");

        mContext=this;

        iv_cancle.setVisibility(View.VISIBLE);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });

        // Completing the code is the only place in this class that enables the next button.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                code = verifyCodeView.getEditContent();
                next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                next_btn.setEnabled(true);
                if(SoftKeyboardUtils.isSoftShowing(TxMessageCodeActivity.this)){
                    SoftKeyboardUtils.showORhideSoftKeyboard(TxMessageCodeActivity.this);
                }
            }

            @Override
            public void invalidContent() {

            }
        });

        // Resend taps reach the code request only when Utils.isFastClick() lets them through,
        // which keeps a burst of taps from queuing duplicate requests.
        msg_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastClick()) {
                    getVerfiedCode();

                }
            }
        });

        // This must follow setOnClickListener, because registering a click listener makes an
        // Android view clickable again, so the text would otherwise accept taps before any
        // countdown has run.
        msg_tv.setClickable(false);
    }

    @Override
    public void initData() {

        phone= (String) SPUtils.getData("mobilePhone","");
        aliIdentity = getIntent().getStringExtra("aliIdentity");
        realName = getIntent().getStringExtra("realName");
        type = getIntent().getStringExtra("type");
        showType = getIntent().getStringExtra("showType");
        // An 11-character number goes through FormatTools.getHideStr(phone, 3, 4) before display;
        // any other length, including the empty default, is shown exactly as stored.
        if (phone.length()==11){
            String hideStr = FormatTools.getHideStr(phone, 3, 4);
            phoneinfo_tv.setText("已向您的手机"+hideStr+"发送验证码");
        }else {
            phoneinfo_tv.setText("已向您的手机"+phone+"发送验证码");
        }

        // Both extra presenters get this activity as their view, so their responses land in the
        // same callback methods as the main presenter's.
        getCodePresenter=new MesCodePresenterImpl(this,this,mContext);
        unBindAlipayPresenter=new UnBindAlipayPresenterImpl(this,this,mContext);

        next_btn.setOnClickListener(view -> {
            if(Utils.isFastClick()) {
                confirmCode();

            }
        });
        // The first code is requested as soon as the screen loads, without waiting for a tap on
        // the resend text.
        getVerfiedCode();
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showInfo(String message) {
        ToastUtil.showToast(mContext,message);
    }

    @Override
    public void showView() {

    }

    /**
     * Shows the loading dialog and then sends the stored phone and the entered code; the reply
     * arrives in verificationCode.
     */
    private void confirmCode() {

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phoneNumber", phone);
        hashMap.put("context", code);


        mPresener.load(hashMap);

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void closeAPP(String reLoginCode) {

        setToLogin(reLoginCode);
    }

    /**
     * A return code of 0 shows the success text and starts the countdown, 2 shows the wrong-code
     * message, and any other value shows the server's own message.
     */
    @Override
    public void showGetCode(VerifiedInfoBean callBean) {

        WaitingDialog.closeDialog();
        if(callBean.getRetCode()==0){
            ToastUtil.showLongText(mContext,getString( R.string.verified_success));

            if(mTime==null){
                mTime = new TimeCount(msg_tv);
            }
            mTime.start();

        }else if(callBean.getRetCode()==2){
            ToastUtil.showLongText(mContext,"验证码错误，请重新输入！");
        }else{
            ToastUtil.showLongText(mContext,callBean.getRetMessage());
        }


    }

    /**
     * On a return code of 0, "phone" opens the phone-change screen, "bank" opens the bank-card
     * screen with showType, and any other value, including a missing extra, opens ZFBbdActivity.
     */
    @Override
    public void verificationCode(SubmitCallBean bean) {

        if (bean.getRetCode()==0){
            //验证Ok
            if ("phone".equals(type)){
                //换绑手机
                Intent intent = new Intent(mContext, PhoneCorfirmActivity.class);
                intent.putExtra("phone", phone);
                // All three branches use request code 100, which is the only code onActivityResult
                // acts on.
                startActivityForResult(intent, 100);
            }else if ("bank".equals(type)){
                //添加银行卡

                Intent intent=new Intent(mContext,AddBankInfoActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("showType", showType);
                startActivityForResult(intent, 100);
            }else {
                //绑定支付宝
                Intent intent=new Intent(mContext,ZFBbdActivity.class);
                startActivityForResult(intent, 100);
            }


        }else{
            ToastUtil.showToast(mContext,""+bean.getRetMessage());
        }


    }

    /**
     * Sends the user id from preferences with the realName and aliIdentity extras; dismissing its
     * loading dialog cancels the unbind presenter, and the reply arrives in unBindAlipay.
     */
    private void tounBindAlipay() {

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                unBindAlipayPresenter.cancleLoad();
            }
        });

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", SPUtils.getData("userId",""));
        hashMap.put("realName",realName);
        hashMap.put("aliIdentity", aliIdentity);


        unBindAlipayPresenter.load(hashMap);

    }

    /**
     * Shows the server message and closes with RESULT_OK, so the screen that opened this one sees
     * success.
     */
    @Override
    public void unBindAlipay(SubmitCallBean bean) {
        ToastUtil.showToast(mContext,bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dismiss listener cancels only the code presenter, leaving the main presenter's state
     * alone.
     */
    private void getVerfiedCode() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                getCodePresenter.cancleLoad();
            }
        });
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mobilePhone", phone);
        getCodePresenter.load(hashMap);
    }

    /**
     * The error object is cast to String for the toast, and the countdown starts here just as it
     * does on a successful code request.
     */
    @Override
    public void showInfoErro(Object error) {
        ToastUtil.showToast(mContext, (String) error);

        if(mTime==null){
            mTime = new TimeCount(msg_tv);
        }
        mTime.start();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext,message);
    }

    /**
     * Callback of WaitingDialog.onMyDismissListener; the dialogs created in this class pass their
     * own anonymous listeners instead.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    /**
     * A RESULT_OK from any follow-up screen opened with code 100 is forwarded to this screen's
     * caller, and this screen is removed from the stack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==100&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The countdown is cancelled before the superclass teardown so it stops updating the resend
     * text once the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
