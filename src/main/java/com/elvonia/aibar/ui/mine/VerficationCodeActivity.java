/*
 * Lets the user confirm identity and an SMS code before opening SetForgetPassActivity. The name
 * comes from the "leaderName" extra and is shown with its first character masked. Once the
 * ID-number field holds exactly 18 characters, userId, idNumber and accountName go to the main
 * presenter. The get-code button sends the stored phone number through getCodePresenter, and a
 * retCode of 0 starts a countdown on that button. The next button unlocks only at a 6-character
 * code, then sends phone and code through tradeCodePresenter. All three presenters report back
 * through this one view, and dismissing the waiting dialog cancels every one of them.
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
import com.elvonia.aibar.utils.tools.TimeCount;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

/**
 * 修改交易密码
 *
 */
public class VerficationCodeActivity extends BaseActivity<ForgetTradePassPresenterImpl> implements IForgetTradePassView, WaitingDialog.onMyDismissListener {

    /**
     * Bound to R.id.code1. It holds the masked name and is read again only for the empty check on
     * submit.
     */
    @BindView(R.id.code1)
    EditText forget_edname ;
    @BindView(R.id.forget_cardno)
    EditText forget_cardno ;
    @BindView(R.id.forget_edcode)
    EditText forget_edcode;

    @BindView(R.id.msg_tv)
    TextView msg_tv ;
    @BindView(R.id.btn_getcode)
    Button btn_getcode ;

    @BindView(R.id.next_btn)
    Button next_btn ;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle ;


    /**
     * A separate presenter from mPresener. Both it and tradeCodePresenter are built in initData
     * and call back into this same view.
     */
    private ForGetCodePresenterImpl getCodePresenter;//获取验证码
    private ForgetTradeCodePresenterImpl tradeCodePresenter ;

    private  String name = "" ;
    private String leaderName;
    /**
     * Created lazily on the first successful code send, then reused for later sends. It is
     * cancelled in onDestroy.
     */
    private TimeCount mTime;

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
    protected void initToolBar(TextView title) {
        title.setText("");
    }

    @Override
    public void initViews() {
        // Toasts and dialogs in this class take mContext, so it is set to this activity here.
        mContext = this ;
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts enabled with the blue background, so a code can be requested before any other
        // field is filled.
        btn_getcode.setBackgroundResource(R.drawable.bg_verfied_blue_btn);
        btn_getcode.setEnabled(true);

    }
    @Override
    public void initData() {
        leaderName = getIntent().getStringExtra("leaderName");

        // 姓名首字用*遮挡
        StringBuffer RealName = new StringBuffer(leaderName);
        // Only index 0 is replaced. For example "ABC" becomes "*BC", and an empty name becomes
        // "*".
        StringBuffer sBuffer = RealName.replace(0, 1, "*");
        forget_edname.setText(sBuffer);

        getCodePresenter = new ForGetCodePresenterImpl(this,this,mContext);


        forget_cardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and fires only when the length is exactly 18. Typing a
                // 19th character sends nothing. Deleting back to 17 and retyping to 18 sends the
                // request again.
                if(forget_cardno.getText().toString().length() == 18){

                    //调用接口
                    HashMap<String, Object> map = new HashMap<>();
                    // The user id is read from SPUtils, with "" as the default when nothing is
                    // stored.
                    map.put("userId", SPUtils.getData("userId", ""));
                    map.put("idNumber", forget_cardno.getText().toString());
                    map.put("accountName", leaderName);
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
                // The button is enabled only at exactly 6 characters. Both 5 and 7 characters
                // disable it and swap it back to loginbtn_shape.
                if(forget_edcode.getText().toString().length() != 6){
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape);
                    next_btn.setEnabled(false);
                }else{
                    next_btn.setBackgroundResource(R.drawable.loginbtn_shape2);
                    next_btn.setEnabled(true);
                }
            }
        });
        forget_edcode.setEnabled(true);

        tradeCodePresenter = new ForgetTradeCodePresenterImpl(this,this,mContext);

        next_btn.setOnClickListener((v) -> {
            // The click goes on only when Utils.isFastClick() returns true.
            if (!Utils.isFastClick()) {
                return;
            }
            // The checks run in order: name, ID number, then code. The first empty field shows its
            // toast and stops. Length is not checked here.
            if (forget_edname.getText().toString().isEmpty()) {
                ToastUtil.showToast(mContext,"姓名不能为空");
                return;
            }
            if (forget_cardno.getText().toString().isEmpty()) {
                ToastUtil.showToast(mContext,"身份证号不能为空");
                return;
            }
            if (forget_edcode.getText().toString().isEmpty()) {
                ToastUtil.showToast(mContext,"验证码不能为空");
                return;
            }

            // Any open waiting dialog is closed first, and no new dialog is opened for this
            // request.
            WaitingDialog.closeDialog();
            HashMap<String, Object> map = new HashMap<>();
            // The code is sent with the stored phone number under "context", not with the ID
            // number.
            map.put("phoneNumber",SPUtils.getData("phone","").toString());
            map.put("context",forget_edcode.getText().toString());
            tradeCodePresenter.load(map);
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfo(String data) {
        ToastUtil.showToast(mContext,data);
    }

    @Override
    public void showInfoErro(Object data) {

    }

    @Override
    public void showView() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Closes the waiting dialog opened in getVerfiedCode before showing the message.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,msg);
    }

    /**
     * Only btn_getcode is routed here, through the debounced listener set up in the ViewBinding.
     */
    @OnClick({R.id.btn_getcode})
    public void onLoginClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_getcode:
                getVerfiedCode();
                break;

        }
    }

    private void getVerfiedCode() {

        String phone = SPUtils.getData("phone","").toString() ;

        // Clears any earlier code. Through the watcher above, this also disables next_btn again.
        if(!forget_edcode.getText().toString().equals("")){
            forget_edcode.setText("");
        }
        // This dialog is closed again in showGetCode, closeLoading or showToast.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("mark", 3);
        getCodePresenter.load(map);
    }



    @Override
    public void showGetCode(VerifiedInfoBean data) {
        WaitingDialog.closeDialog();
        // Only retCode 0 starts the countdown and shows the sent message. Any other value shows
        // the server message as a long toast.
        if(data.getRetCode() == 0){
            ToastUtil.showLongText(mContext, getString(R.string.verified_success));
            if (mTime == null) {
                mTime = new TimeCount(btn_getcode);
            }
            mTime.start();
            msg_tv.setText("验证码已发送，请注意查收");
            msg_tv.setTextColor(getResources().getColor(R.color.colorAccent));
            msg_tv.setVisibility(View.VISIBLE);
            forget_edcode.setEnabled(true);

        }else{
            ToastUtil.showLongText(mContext, data.getRetMessage());
        }


    }

    @Override
    public void verificationCode(SubmitCallBean data) {

        // On retCode 0 it opens the next screen and finishes, so Back does not return here.
        // Otherwise it toasts the message, where + "" turns a null message into "null".
        if(data.getRetCode() == 0){
            startActivity(new Intent(this,SetForgetPassActivity.class));
            finish();
        }else{
            ToastUtil.showToast(mContext, data.getRetMessage()+"");
        }

    }

    @Override
    public void unBindAlipay(SubmitCallBean data) {
    }

    @Override
    public void closeAPP(String json) {
        // Hands the JSON to BaseActivity.setToLogin.
        setToLogin(json);
    }


    @Override
    public void onDestroy() {
        // Stops the countdown started in showGetCode before the activity is torn down.
        if (mTime != null) {
            mTime.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        // The two extra presenters are null-checked because they exist only after initData.
        // mPresener comes from initPresener and is used unchecked.
        if (getCodePresenter!= null) {
            getCodePresenter.cancleLoad();
        }
        if (tradeCodePresenter!= null) {
            tradeCodePresenter.cancleLoad();
        }
        mPresener.cancleLoad();
    }
}
