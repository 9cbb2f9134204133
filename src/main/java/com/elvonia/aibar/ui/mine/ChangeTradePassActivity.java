/*
 * Runs the first step of setting a trade password: checking the stored phone number with an SMS
 * code. Two presenters share the screen. mPresener (VerifiedPresenterImpl) requests a code for the
 * "phone" preference and answers through getVerified, while verifiedCommitPresenter sends the
 * typed code and answers through callVerifiedSuccess. A successful code request starts a countdown
 * on verifiedBtn and enables the code field, and a 6-character code enables next_btn. A successful
 * check opens SetTradePassActivity with the phone number and closes this screen; dismissing the
 * waiting dialog cancels both presenters.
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
import com.elvonia.aibar.mvp.presenter.impl.VerifiedCommitPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.VerifiedPresenterImpl;
import com.elvonia.aibar.mvp.view.IVerifiedView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * @功能:交易密码
 */

public class ChangeTradePassActivity extends BaseActivity<VerifiedPresenterImpl> implements IVerifiedView,
        WaitingDialog.onMyDismissListener {
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.next_btn)
    Button next_btn;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.edit_trade_authcode)
    EditText edit_trade_authcode;
    @BindView(R.id.verifiedBtn)
    Button verifiedBtn;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;


    /**
     * Holds the phone number read in initData. It is used for the code request and the code check,
     * and is forwarded to the next screen.
     */
    private String phoen = "";

    /**
     * The countdown is bound to verifiedBtn and created on the first successful code request.
     */
    private TimeCount mTime;
    /**
     * This second presenter is created in initData to check the typed code. Its results arrive
     * through the same IVerifiedView callbacks.
     */
    private VerifiedCommitPresenterImpl verifiedCommitPresenter;
    @Override
    protected VerifiedPresenterImpl initPresener() {
        return new VerifiedPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_trade_pass);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("安全验证");
    }


    @Override
    public void initViews() {
        mContext=this;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        // toString is called on the stored value, which defaults to "" when no phone is saved.
        phoen = SPUtils.getData("phone", "").toString();
        // The number is shown through FormatTools.getHideStr with arguments 3 and 4, while the
        // full number stays in phoen.
        edit_phone.setText(FormatTools.getHideStr(phoen, 3, 4));


        // The code button is enabled from the start, so a code can be requested at once.
        verifiedBtn.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
        verifiedBtn.setEnabled(true);

        edit_trade_authcode.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // The length must be exact: 6 characters enable next_btn with loginbtn_shape2,
                // while 5 or 7 disable it with loginbtn_shape. The characters are not checked to
                // be digits.
                if(edit_trade_authcode.getText().toString().length()!=6){
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape);
                    next_btn.setEnabled(false);
                }else{

                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                    next_btn.setEnabled(true);

                }
            }
        });

        // The activity serves as both view and dismiss listener, the same as for mPresener.
        verifiedCommitPresenter = new VerifiedCommitPresenterImpl(ChangeTradePassActivity.this,ChangeTradePassActivity.this,mContext);
        next_btn.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                WaitingDialog.closeDialog();
                HashMap<String, Object> maps = new HashMap<>();
                // The check sends the same phone used for the code request, plus the typed code
                // under "context".
                maps.put("phoneNumber",phoen);
                maps.put("context", edit_trade_authcode.getText().toString());
                verifiedCommitPresenter.load(maps);
            }
        });


    }



    /*
    * 获取验证码按键
    * */
    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View view) {

        // This is bound to verifiedBtn through @OnClick, and each tap sends a new code request.
        getVerfiedCode();

    }

    private void getVerfiedCode() {
        // The waiting dialog uses this activity as its listener, so dismissing it runs onDismiss;
        // getVerified and closeLoading close it.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobilePhone", phoen);
        mPresener.load(params);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void callVerifiedSuccess(SubmitCallBean info) {
        // A retCode of 0 means the code was accepted. Any other value keeps the user here and
        // shows the server message.
        if (info.getRetCode()==0){
            Intent intent =  new Intent(mContext, SetTradePassActivity.class);
            intent.putExtra("mobilePhone", phoen);
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showToast(mContext,info.getRetMessage());
        }

    }

    @Override
    public void getVerified(VerifiedInfoBean info) {
        WaitingDialog.closeDialog();
        // Only retCode 0 starts the countdown and enables the code field; any other value is shown
        // as a long toast.
        if (info.getRetCode() == 0) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            // Only one TimeCount is ever made, and later successful requests restart the same
            // instance.
            if (mTime == null) {
                mTime = new TimeCount(verifiedBtn);
            }
            mTime.start();

            msg_tv.setText("验证码已发送，请注意查收");
            msg_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            msg_tv.setVisibility(View.VISIBLE);
            edit_trade_authcode.setEnabled(true);
        } else {
            ToastUtil.showLongText(mContext, info.getRetMessage());
        }

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Messages containing 超限 go to a dialog that must be dismissed, instead of a toast.
        if (msg.contains("超限")) {
            showDialog(msg);
            return;
        }
        ToastUtil.showToast(mContext, msg);
    }

    public void showDialog(String msg) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage(msg).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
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
        // Both presenters are null-checked and cancelled, since the open dialog may belong to
        // either request.
        if(verifiedCommitPresenter!=null){
            verifiedCommitPresenter.cancleLoad();
        }
        if(mPresener!=null){
            mPresener.cancleLoad();
        }
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDestroy() {
        // Any running countdown is stopped before the activity is destroyed.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void callErro(Object error) {

    }


}
