/*
 * Handles the first step of password recovery: the user enters an 11-digit phone number, requests
 * a verification code, types the code and submits it. Two presenters share the screen. The base
 * mPresener sends the code request and answers through getVerified, while verifiedCommitPresenter
 * checks the code and answers through callVerifiedSuccess. Watchers gate each step: the code
 * button is enabled only for an 11-character number, the code field stays locked until a send
 * succeeds, and submit is enabled only while the code field is non-empty. An accepted code opens
 * EditPasswordActivity with the phone number, and dismissing a waiting dialog cancels the matching
 * request.
 */
package com.elvonia.aibar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ClearEditText;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

public class FrogetPasswordActivity extends BaseActivity<VerifiedPresenterImpl> implements IVerifiedView, WaitingDialog.onMyDismissListener {
    private static final String TAG = "FrogetPasswordActivity";
    /**
     * Points at the activity itself; every presenter, toast, dialog and Intent in this class uses
     * it.
     */
    private Context mContext = this;

    @BindView(R.id.mUsernameEdit)
    ClearEditText mUsernameEdit;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.mVerifiedEdit)
    EditText mVerifiedEdit;
    @BindView(R.id.verifiedBtn)
    Button mVerifiedBtn;
    @BindView(R.id.msg_tv)
    TextView msg_tv;

    @BindView(R.id.zh_tv)
    TextView zh_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    /**
     * A second presenter, created in initData, that submits the typed code; it is separate from
     * mPresener, which requests the code.
     */
    private VerifiedCommitPresenterImpl verifiedCommitPresenter;
    /**
     * Created on the first successful send and reused, so later sends restart the same instance
     * bound to mVerifiedBtn.
     */
    private TimeCount                   mTime;

    @Override
    protected VerifiedPresenterImpl initPresener() {
        return new VerifiedPresenterImpl(this,this, mContext);

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_frogetpassword);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("忘记密码");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The code field stays locked until getVerified reports a successful send.
        mVerifiedEdit.setEnabled(false);

    }

    @Override
    public void initData() {
        // A saved login phone is prefilled and the code button enabled without the length check.
        // This runs before the watcher is attached, so the prefill does not trigger it.
        if(!TextUtils.isEmpty((String)SPUtils.getData("login_phone",""))){
            mUsernameEdit.setText((String)SPUtils.getData("login_phone",""));
            mVerifiedBtn.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
            mVerifiedBtn.setEnabled(true);
        }
        mUsernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters enables the code button; for example, 10 or 12 digits turn
                // it gray. The characters are not checked to be digits.
                if(mUsernameEdit.getText().toString().length()==11){
                    mVerifiedBtn.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
                    mVerifiedBtn.setEnabled(true);
                }else{
                    mVerifiedBtn.setBackgroundResource(R.drawable.bg_verfied_gray_btn);
                    mVerifiedBtn.setEnabled(false);
                }

            }
        });

        mVerifiedEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // An empty code disables submit and hides zh_tv; any text enables submit and shows
                // it. Clearing the field in getVerfiedCode lands in the first branch.
                if(StringUtils.isEmpty(mVerifiedEdit.getText().toString()))
                {
                    commit_btn.setBackgroundResource(R.drawable.loginbtn_shape);
                    commit_btn.setEnabled(false);
                    zh_tv.setVisibility(View.GONE);

                }
                else
                {
                    commit_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                    commit_btn.setEnabled(true);
                    zh_tv.setVisibility(View.VISIBLE);
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });

        // Presenter for code submission; its results come back through this activity as the view.
        verifiedCommitPresenter=new VerifiedCommitPresenterImpl(this,this,mContext);
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    // This dialog gets its own listener, which cancels only the commit presenter.
                    // getVerfiedCode instead registers the activity, whose onDismiss cancels both.
                    WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                        @Override
                        public void onDismiss() {
                            verifiedCommitPresenter.cancleLoad();
                        }
                    });
                    HashMap<String,Object> parmasMaps=new HashMap<>();
                    // The keys differ from the send request: the number goes under phoneNumber and
                    // the code under context.
                    parmasMaps.put("phoneNumber", mUsernameEdit.getText().toString());
                    parmasMaps.put("context", mVerifiedEdit.getText().toString());

                    verifiedCommitPresenter.load(parmasMaps);
                }
                
            }
        });
    }
    private void getVerfiedCode() {
        String username=mUsernameEdit.getText().toString();

        // Repeats the watcher's 11-character rule, because a prefilled number never passed through
        // that watcher.
        if(username.length()!=11)
        {
            msg_tv.setText("请输入正确的手机号");
            msg_tv.setTextColor(getResources().getColor(R.color.red));
            msg_tv.setVisibility(View.VISIBLE);
        }else{
            msg_tv.setVisibility(View.INVISIBLE);
            // Clearing an old code makes the user type the new one and, through the watcher,
            // disables submit until they do.
            if(!mVerifiedEdit.getText().toString().equals(""))
                mVerifiedEdit.setText("");

            WaitingDialog.createLoadingDialog(this);

            HashMap<String,Object> parmasMaps=new HashMap<>();
            parmasMaps.put("mobilePhone",username);
            mPresener.load(parmasMaps);
        }

    }


    @OnClick(R.id.verifiedBtn)
    public void onLoginClicked(View v) {
        getVerfiedCode();
    }


    @Override
    public void callVerifiedSuccess(SubmitCallBean callBean) {
        // Only retCode 0 proceeds. The phone number is passed as the mobilePhone extra that
        // EditPasswordActivity reads, and this screen finishes so Back skips it.
        if(callBean.getRetCode()==0)
        {
            Intent intent=new Intent(mContext, EditPasswordActivity.class);
            intent.putExtra("mobilePhone",mUsernameEdit.getText().toString());
            startActivity(intent);
            finish();

        }else
            ToastUtil.showToast(mContext,callBean.getRetMessage()); //提交失败

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void getVerified(VerifiedInfoBean verifiedStateBean) {
        // Closes the dialog before branching, so it closes on both success and failure.
        WaitingDialog.closeDialog();
        if (verifiedStateBean.getRetCode()==0) {
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            // Built once and reused across sends; start is called on every successful send.
            if (mTime == null) {
                mTime = new TimeCount(mVerifiedBtn);
            }
            mTime.start();

            msg_tv.setText("验证码已发送，请注意查收");
            msg_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            msg_tv.setVisibility(View.VISIBLE);
            // Code entry is unlocked only after a successful send; a failed send leaves the field
            // as it was.
            mVerifiedEdit.setEnabled(true);

        } else {
            ToastUtil.showToast(mContext, verifiedStateBean.getRetMessage());
        }
    }

    public void showDialog(String message) {
        final  CommonDialog dialog =new CommonDialog(mContext);
        dialog.setMessage(message).setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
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
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        // Messages containing 超限 are shown in a single-button CommonDialog; all other messages
        // become toasts.
        if(message.contains("超限"))
        {
            showDialog(message);
        }else{
            ToastUtil.showToast(mContext,message);
        }

    }

    @Override
    public void onDismiss() {
        // Both presenters are cancelled, each guarded against null. verifiedCommitPresenter is
        // null until initData runs.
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
    public void callErro(Object call) {

    }

    @Override
    public void onDestroy() {
        // Cancels the timer, if one was ever created, before the base teardown.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }
}
