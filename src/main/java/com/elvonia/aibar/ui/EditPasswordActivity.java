/*
 * Lets a user set a new password for the phone number passed in the starting Intent. Both password
 * fields are watched, so the submit button is enabled only while each holds non-blank text. A
 * click that passes Utils.isFastClick runs submit. Submit checks that the two entries match and
 * that the length is between 6 and 20, then shows a waiting dialog and hands the phone, the
 * password and the stored orgId to the presenter. The presenter reports back through the
 * IEditPassWordView callbacks: on success the server message is shown and the user goes to the
 * login screen.
 */
package com.elvonia.aibar.ui;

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

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EditPassWordPresenterImpl;
import com.elvonia.aibar.mvp.view.IEditPassWordView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

/**
 * The activity is both the presenter's view and the waiting dialog's dismiss listener, which is
 * how closing the dialog reaches onDismiss.
 */
public class EditPasswordActivity extends BaseActivity<EditPassWordPresenterImpl> implements IEditPassWordView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.newPassEdit)
    EditText newPassEdit;
    @BindView(R.id.renewpassEdit)
    EditText renewpassEdit;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Filled from the mobilePhone Intent extra in initViews and sent as the account key on submit;
     * it stays null if the extra is absent.
     */
    private String mobilePhone;

    @Override
    protected EditPassWordPresenterImpl initPresener() {
        return new EditPassWordPresenterImpl(this,this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_password);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("忘记密码");
    }

    @Override
    public void initViews() {
        iv_cancle   = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts disabled because both fields begin empty; the two watchers below are the only
        // code that enables it again.
        commit_btn.setEnabled(false);
        renewpassEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Text is trimmed, so spaces alone count as empty and keep the button disabled.
                // Both watchers repeat this check, so typing in either field re-evaluates the
                // pair.
                if(newPassEdit.getText().toString().trim().length()>0&&renewpassEdit.getText().toString().trim().length()>0)
                {
                    commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
                    commit_btn.setEnabled(true);
                }
                else
                {
                    commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
                    commit_btn.setEnabled(false);
                }

            }
        });

        newPassEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if(newPassEdit.getText().toString().trim().length()>0&&renewpassEdit.getText().toString().trim().length()>0)
                {
                    commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape2));
                    commit_btn.setEnabled(true);
                }
                else
                {
                    commit_btn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.loginbtn_shape));
                    commit_btn.setEnabled(false);
                }

            }
        });

        mobilePhone = getIntent().getStringExtra("mobilePhone");
    }

    @Override
    public void initData() {


        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()){
                    submit();
                }
            }
        });
    }
    private void submit() {
        // The raw text is used here, not trimmed, so leading or trailing spaces count toward both
        // the match and the length.
        String newPass   = newPassEdit.getText().toString();
        String renewPass = renewpassEdit.getText().toString();

        // Mismatch is checked first. For example, abc123 and abc124 stop here with a red message
        // and no request.
        if(!newPass.equals(renewPass))
        {
            msg_tv.setText("两次输入密码不一致");
            msg_tv.setTextColor(getResources().getColor(R.color.red));
        }else{
            // Only the length is checked: abc12 (5 characters) and any 21-character entry are
            // rejected, while abc123 (6 characters) passes.
            if(newPass.length()<6||newPass.length()>20)
            {
                msg_tv.setText("密码应由6-20位字母和数字组成");
                msg_tv.setTextColor(getResources().getColor(R.color.red));
            }else{
                // On a valid entry the hint is reset to the neutral text color before the request
                // starts.
                msg_tv.setText("密码由6-20位字母和数字组成");
                msg_tv.setTextColor(getResources().getColor(R.color.textColor2));
                // Registers this activity as the dismiss listener, so closing the dialog ends in
                // onDismiss, which cancels the presenter's load.
                WaitingDialog.createLoadingDialog(this);
                HashMap<String,Object> parmasMaps=new HashMap<>();
                parmasMaps.put("mobilePhone",mobilePhone);
                parmasMaps.put("loginPassword",newPass);
                // orgId is read from SPUtils with an empty-string default.
                parmasMaps.put("orgId", SPUtils.getData("orgId", ""));
                mPresener.load(parmasMaps);
            }
        }

    }
    @Override
    public void callFailed(Exception e) {

    }

    @Override
    public void callSucceed(SubmitCallBean stateBean) {
        // Success always leaves the screen: the server's message is toasted, then logout sends the
        // user to the login page.
        ToastUtil.showToast(mContext,stateBean.getRetMessage());
        logout();

    }

    /**
     * Opens Login2Activity with the extra type=1 and finishes this screen, so Back does not return
     * to the password form.
     */
    public void logout(){
        Intent intent=new Intent(this, Login2Activity.class);
        intent.putExtra("type",1);
        startActivity(intent);
        finish();
    }
    @Override
    public void showLoading() {

    }

    @Override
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
        // Reached through the view interface; it closes the shared waiting dialog opened in
        // submit.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext,message);
    }

    @Override
    public void onDismiss() {
        // Runs when the waiting dialog is dismissed and cancels the presenter's current load.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Hands the message to the inherited setToLogin.
        setToLogin(msg);
    }
}
