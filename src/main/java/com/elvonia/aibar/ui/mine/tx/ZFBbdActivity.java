/*
 * Binds an Alipay account to the user by one of two routes. In the manual route the account and
 * real name are typed in, checked for emptiness and length, and posted through the main presenter,
 * and a success closes the screen with RESULT_OK. In the authorization route, tapping the Alipay
 * row fetches an auth parameter, runs the Alipay AuthTask on a worker thread, and hands the result
 * to a main-thread handler. When authorization succeeds, the auth code is posted to a third
 * presenter, and its reply fills both input fields; the user still presses submit to bind.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.entity.ZFBInfoBean;
import com.elvonia.aibar.entity.ZFBInfoSubCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ZFBInfoPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZFBInfoSubPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ZFBbdPresenterImpl;
import com.elvonia.aibar.mvp.view.IZFBbdCardInfoView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.pay.AuthResult;
import com.elvonia.aibar.utils.pay.PayResult;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;
import java.util.Map;

public class ZFBbdActivity extends BaseActivity<ZFBbdPresenterImpl> implements IZFBbdCardInfoView {

    @BindView(R.id.zfb_et)
    EditText zfb_et;
    @BindView(R.id.sqrname_et)
    EditText sqrname_et;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * Bound to the iv_cancle id, the same id the code screen uses for its close icon.
     */
    @BindView(R.id.iv_cancle)
    ImageView cancleBtn;

    @BindView(R.id.zfb_layout)
    LinearLayout zfb_layout;

    /**
     * Used as Message.what values so the handler can tell a pay result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private ZFBInfoPresenterImpl infoPresenter;
    private ZFBInfoSubPresenterImpl subPresenter;


    /**
     * Set by getZFBInfo on the main thread just before authV2 starts the worker that reads it.
     */
    private String authParam;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected ZFBbdPresenterImpl initPresener() {
        return new ZFBbdPresenterImpl(this,this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zfbbd);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("绑定支付宝");
    }

    @Override
    public void initViews() {

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utils.isFastClick()) {
                    submit();
                }
            }
        });

        cancleBtn.setVisibility(View.VISIBLE);

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }



    /**
     * Filled by getZFBInfoSub; submit declares a local zfbname and reads the text fields, not
     * these values.
     */
    private String  zfbid,zfbname;

    @Override
    public void initData() {

        infoPresenter = new ZFBInfoPresenterImpl(this,this, mContext);
        subPresenter = new ZFBInfoSubPresenterImpl(this,this, mContext);


        // Tapping the Alipay row starts the authorization route instead of manual entry.
        zfb_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toZFBInfo();
            }
        });
    }

    /**
     * Both fields must be non-empty and at most 25 characters; a 26-character real name, for
     * example, stops at the second length check with a toast, and no request is sent.
     */
    private void submit() {

        String zfbname = zfb_et.getText().toString();
        String sqrname = sqrname_et.getText().toString();

        if(StringUtils.isEmpty(zfbname)) {
            ToastUtil.showToast(mContext, "请输入支付宝账号！");
            return;
        }
        // The checks run in this order, so only the first failing rule is reported.
        if(StringUtils.isEmpty(sqrname)) {
            ToastUtil.showToast(mContext, "请输入真实姓名！");
            return;
        }
        if(sqrname.length() > 25){
            ToastUtil.showToast(mContext, "请将真实姓名控制在25字符以内！");
            return;
        }
        if(zfbname.length() > 25){
            ToastUtil.showToast(mContext, "请将支付宝账号控制在25字符以内！");
            return;
        }

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });

        HashMap<String, Object> hashMap = new HashMap<>();
        // The typed account goes out as aliIdentity and the typed name as realName, together with
        // the stored user id.
        hashMap.put("userId", SPUtils.getData("userId",""));
        hashMap.put("aliIdentity", zfbname);
        hashMap.put("realName",sqrname);

        mPresener.load(hashMap);
    }

    @Override
    public void showInfo(MineInfoBean info) {
    }

    /**
     * Sends the stored user id under the agentId key; the reply arrives in getZFBInfo, which then
     * starts authorization.
     */
    private void toZFBInfo() {

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                infoPresenter.cancleLoad();
            }
        });

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("agentId", SPUtils.getData("userId",""));


        infoPresenter.load(hashMap);

    }


    /**
     * Posts the auth code with type "submit"; the reply arrives in getZFBInfoSub.
     */
    private void subZFBInfo(String authcode) {

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener(){
            @Override
            public void onDismiss() {
                subPresenter.cancleLoad();
            }
        });

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type","submit");
        hashMap.put("authCode",authcode);


        subPresenter.load(hashMap);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String str) {
        ToastUtil.showToast(mContext,str);
    }

    @Override
    public void closeAPP(String reLoginCode) {
        setToLogin(reLoginCode);
    }

    /**
     * The RESULT_OK reaches TxMessageCodeActivity's onActivityResult for request 100, which then
     * closes that screen as well.
     */
    @Override
    public void callSuccessZFB(SubmitCallBean bean) {
        ToastUtil.showToast(mContext,bean.getRetMessage());

        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void callErro(Object error) {

    }

    /**
     * Stores the auth parameter and starts authorization straight away, so an empty parameter ends
     * in the toast inside authV2.
     */
    @Override
    public void getZFBInfo(ZFBInfoBean bean) {
        authParam = bean.getAuthParam();
        authV2();
    }

    /**
     * Only fills the inputs; binding still goes through submit, so the user can review or edit the
     * values first.
     */
    @Override
    public void getZFBInfoSub(ZFBInfoSubCallBean bean) {
        zfbid = bean.getUserId();
        zfbname = bean.getUserName();
        zfb_et.setText(zfbid);
        sqrname_et.setText(zfbname);
    }


    /**
     * Built during field initialization on the main thread, so handleMessage runs there and can
     * touch views and show dialogs for results posted from the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Wraps the result map in PayResult and shows a success alert only when the status
                // equals "9000"; nothing in this class posts this flag.
                case SDK_PAY_FLAG: {

                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        showAlert(ZFBbdActivity.this, getString(R.string.pay_success) + payResult);
                    } else {
                        showAlert(ZFBbdActivity.this, getString(R.string.pay_failed) + payResult);
                    }
                    break;
                }
                // Success needs both the status "9000" and the result code "200"; any other
                // combination shows the failure alert.
                case SDK_AUTH_FLAG: {

                    @SuppressWarnings("unchecked") AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")&&TextUtils.equals(authResult.getResultCode(),
                            "200")) {
                        String authCode = authResult.getAuthCode();

                        // The auth code is posted before the alert is shown, so the fields can
                        // fill while the alert is open.
                        subZFBInfo(authCode);

                        // 传 AUTH_CODE 字段到服务端，获取 openid 或 userid
                        showAlert(ZFBbdActivity.this, getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        showAlert(ZFBbdActivity.this, getString(R.string.auth_failed) + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * AuthTask.authV2 blocks until the Alipay flow returns, so it runs on a new thread, and its
     * result map is posted to mHandler as SDK_AUTH_FLAG.
     */
    public void authV2() {
        if (TextUtils.isEmpty(authParam)) {
            ToastUtil.showToast(mContext,"暂无授权参数！");
            return;
        }
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ZFBbdActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authParam, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在后台线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    private static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The confirm button has no listener, so pressing it only dismisses the dialog; onDismiss may
     * be null, as in the two-argument overload.
     */
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton(R.string.confirm, null)
                .setOnDismissListener(onDismiss)
                .show();
    }
}
