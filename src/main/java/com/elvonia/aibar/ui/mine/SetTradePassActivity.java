/*
 * Runs a three-step trade-password change on a six-digit on-screen keypad: first the old password,
 * then a new password, then the new password again. Each completed entry from the input view is
 * routed by the step counter isType. The old password goes to the first presenter. The new
 * password is checked locally against the old one and against its repeat before the second
 * presenter is called. showInfo moves the flow to step 2 and creates the second presenter, and
 * showNewPassInfo closes the screen. Dismissing the waiting dialog cancels whichever presenters
 * exist.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.SetTradeNewPassPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.SetTradePassPresenterImpl;
import com.elvonia.aibar.mvp.view.ISetTradePassView;
import com.elvonia.aibar.ui.adapter.InputPwdViewAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.InputSixPwdView;

import java.util.HashMap;

public class SetTradePassActivity extends BaseActivity<SetTradePassPresenterImpl> implements ISetTradePassView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.activity_settradepass_gv)GridView settradepass_grid;
    @BindView(R.id.activity_setpaypassword_tv)TextView txt_inputPass;
    @BindView(R.id.pass_inputtxt)InputSixPwdView pass_input; //密码输入框
    @BindView(R.id.iv_cancle)ImageView iv_cancle;

    private InputPwdViewAdapter pwdViewAdapter;

    /**
     * Set to 1 in initViews. Only showInfo moves it to 2, only newPayPassword moves it to 3, and
     * nothing moves it back.
     */
    private int isType;//当前输入步骤：1是输入旧密码，2是输入新密码，3是再次输入新密码。

    /**
     * oldPass lets step 2 reject a new password equal to the old one, and newOnePass lets step 3
     * compare the confirmation.
     */
    private String oldPass,newOnePass;

    /**
     * Replaced in initData by the launching intent's extra, which may be null, and sent as-is with
     * both requests.
     */
    private String mobilePhone="";
    private String newTwoPass="";

    /**
     * Stays null until showInfo runs, so onDismiss checks it. newTwoPassWord uses it unchecked
     * because step 3 is only reachable after showInfo.
     */
    private SetTradeNewPassPresenterImpl newPassPresenter;


    @Override
    protected SetTradePassPresenterImpl initPresener() {
        return new SetTradePassPresenterImpl(this, SetTradePassActivity.this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_trade_pass);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("交易密码验证");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initViews() {
        // Keeps the system keyboard hidden because digits come only from the grid below.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //1是输入旧密码
        isType =1 ;
    }

    @Override
    public void initData() {
        mobilePhone=getIntent().getStringExtra("mobilePhone");
        txt_inputPass.setText("请输入旧交易密码进行验证");
        pass_input.reSetView();
        pwdViewAdapter = new InputPwdViewAdapter(mContext);
        settradepass_grid.setAdapter(pwdViewAdapter);

        // Grid positions map to keys as follows: 0–8 append digits 1–9 (for example, position 4
        // appends "5"), 10 appends "0", 11 deletes the last digit, and 9 does nothing.
        settradepass_grid.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i == 11) {
                pass_input.deletePwd();
            } else if (i == 10) {
                pass_input.addPwd("0");
            } else if (i != 9) {
                pass_input.addPwd(String.valueOf(i + 1));
            }
        });

        // The view is cleared before dispatch, so every step starts from an empty input. A step
        // value outside 1–3 ignores the entry.
        pass_input.setOnFinishListener(pwd -> {
            pass_input.reSetView();
            if (isType == 1) { //输入旧密码
                oldPass = pwd;
                checkPayPassword(pwd);
            } else if (isType == 2) { //输入新密码
                newOnePass = pwd;
                newPayPassword(pwd);
            } else if (isType == 3) { //二次输入新密码
                newTwoPassWord(pwd);
            }
        });

    }


    //修改交易密码
    /**
     * type=1:输入旧的密码
     * type=2:输入新的密码
     * type=3:再次输入新的密码
     */
    private void checkPayPassword(String pwd) {
        // Closes any waiting dialog still open before the verification request is sent.
        WaitingDialog.closeDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("withdrawalPwd", pwd);//提现密码
        map.put("mobilePhone", mobilePhone);
        // The user number is read from preferences with an empty-string default.
        map.put("userNumber", SPUtils.getData("userId", ""));//用户编号
        mPresener.load(map);
    }

    private void newPayPassword(String newPassword){
        // On a match the toast is shown and the step stays 2, so the user must type a different
        // new password.
        if(newPassword.equals(oldPass)){
            ToastUtil.showToast(this,"新交易密码与旧交易密码不能相同！");
        }else{
            pass_input.reset();
            isType = 3;
            txt_inputPass.setText("请再次输入新交易密码");
        }
    }
    //两次输入新交易密码
    private void newTwoPassWord(String passwrod)
    {
        // On a mismatch the step stays 3 and newOnePass is kept, so only the confirmation has to
        // be re-entered.
        if(!passwrod.equals(newOnePass)) {
            ToastUtil.showToast(this,"两次交易密码不同！");
        }else{
            HashMap<String, Object> map = new HashMap<>();
            map.put("withdrawalPwd", passwrod);//新提现密码
            map.put("mobilePhone", mobilePhone);
            map.put("userNumber", SPUtils.getData("userId", ""));//用户编号
            newPassPresenter.load(map);
        }
    }

    //旧密码验证通过，开始输入新密码
    @Override
    public void showInfo(){
        // Clears the input and advances to step 2. The second presenter is created here, which is
        // the only place it is assigned.
        pass_input.reset();
        isType = 2;
        txt_inputPass.setText("请输入新交易密码");
         newPassPresenter=new SetTradeNewPassPresenterImpl(this,this,mContext);
    }
    //重新设置密码
    @Override
    public void showNewPassInfo() {
      finish();
    }
    @Override
    public void showInfoErro(Object errorCode) {

    }
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }
    @Override
    public void showLoading() {

    }
    @Override
    public void showToast(String info) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, info);
    }
    @Override
    public void closeAPP(String ErrorCode) {
        setToLogin(ErrorCode);
    }
    @Override
    public void onDismiss() {
        // Checked because the dialog can be dismissed during step 1, before the second presenter
        // exists.
        if(newPassPresenter!=null){
            newPassPresenter.cancleLoad();
        }
        mPresener.cancleLoad();
    }
}
