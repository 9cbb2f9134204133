/*
 * Collects a new trade password twice on an on-screen keypad and submits it only when both entries
 * match. Grid taps feed digits into InputSixPwdView. Its finish callback moves from the first
 * entry (isType 1) to the confirmation (isType 2), and newTwoPassWord then compares the two and
 * sends the request through the presenter. The presenter reports success through showNewPassInfo,
 * which closes the screen, and errors through showToast.
 */
package com.elvonia.aibar.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.SetTradeNewPassPresenterImpl;
import com.elvonia.aibar.mvp.view.ISetTradePassView;
import com.elvonia.aibar.ui.adapter.InputPwdViewAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.InputSixPwdView;

import java.util.HashMap;

public class SetForgetPassActivity extends BaseActivity<SetTradeNewPassPresenterImpl> implements ISetTradePassView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.activity_setpaypassword_tv)
    TextView txt_inputPass;
    @BindView(R.id.pass_inputtxt)
    InputSixPwdView pass_input;
    @BindView(R.id.activity_settradepass_gv)
    GridView settradepass_grid;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    private InputPwdViewAdapter pwdViewAdapter;

    /**
     * Stage flag: 1 while the first entry is taken, 2 for every later entry until the screen
     * closes.
     */
    private int isType = 1; // 1-新交易密码  2-确认交易密码

    /**
     * First entry, kept for comparison with the confirmation.
     */
    private String newOnePass = "";

    @Override
    protected SetTradeNewPassPresenterImpl initPresener() {
        return new SetTradeNewPassPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_forget_pass);
    }

    @Override
    protected void initToolBar(TextView headinfo) {
        headinfo.setText("交易密码设置");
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
    }

    @Override
    public void initData() {
        pass_input.reSetView();


        pwdViewAdapter = new InputPwdViewAdapter(mContext);
        settradepass_grid.setAdapter(pwdViewAdapter);
        settradepass_grid.setOnItemClickListener((parent, view, position, id) -> {

            // Keypad by position: 0–8 type digits 1–9, 9 is blank, 10 types 0 and 11 deletes.
            // Example: position 4 adds "5".
            if (position == 11) {
                pass_input.deletePwd();
            } else if (position == 10) {
                pass_input.addPwd("0");
            } else if (position == 9) {
                //空
            } else {
                pass_input.addPwd(String.valueOf(position + 1));
            }

        });

        pass_input.setOnFinishListener(pass -> {


                    // Runs before either branch, in both stages.
                    pass_input.reSetView();
                    if (isType == 1) {
                        newOnePass = pass;
                        pass_input.reset();
                        // Only the stage changes here; nothing is sent until the second entry.
                        isType = 2;
                        txt_inputPass.setText("请再次输入新交易密码");
                    } else if (isType == 2) {
                        newTwoPassWord(pass);
                    }
                }

        );
    }


    private void newTwoPassWord(String pass) {

        // On a mismatch isType stays 2, so the next entry is compared with the same first
        // password; stage 1 comes back only by reopening the screen.
        if (!pass.equals(newOnePass)) {
            ToastUtil.showToast(this, "两次交易密码不同！");
            return;
        }


        HashMap<String, Object> paramsMap = new HashMap<>();
        // The password goes out with the stored phone and userId; missing values are sent as empty
        // strings.
        paramsMap.put("withdrawalPwd", pass);
        paramsMap.put("mobilePhone", SPUtils.getData("phone", ""));
        paramsMap.put("userNumber", SPUtils.getData("userId", ""));
        mPresener.load(paramsMap);
    }

    @Override
    public void showInfo() {


    }

    @Override
    public void showNewPassInfo() {
       // A successful change closes the screen.
       finish();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoErro(Object T) {

    }

    @Override
    public void closeAPP(String code) {
        setToLogin(code);
    }

    @Override
    public void closeLoading() {

        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);

    }

    @Override
    public void onDismiss() {
        // Cancels the pending load through the presenter when the waiting dialog is dismissed.
        mPresener.cancleLoad();
    }
}
