/*
 * Settings screen that shows the phone number from the launching intent and opens the password,
 * trade-password, forgot-trade-password and message-setting screens from row taps. Cache clearing
 * and logout both go through showBottomPop, whose type argument picks the action once the user
 * confirms. Logout removes the push alias, blanks the stored user name, opens the login screen and
 * finishes. Cache clearing runs in DeleteTask, off the main thread, and reports success or failure
 * in a toast.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.Constance;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.message.MessageSettingActivity;
import com.elvonia.aibar.utils.HProgress;
import com.elvonia.aibar.utils.tools.FileManager;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.view.BottomPopupOption;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * @名称：SetUpActivity
 * @描述：设置界面
 */
public class SetUpActivity extends BaseActivity {
    @BindView(R.id.qchc_rel) //清除缓存
            RelativeLayout qchc_rel;
    @BindView(R.id.mima_rel) //修改密码
            RelativeLayout mima_rel;
    @BindView(R.id.xgjy_rel) //修改交易密码
            RelativeLayout xgjy_rel;
    @BindView(R.id.forgetjy_rel) //忘记交易密码
            RelativeLayout forgetjy_rel;
    @BindView(R.id.phone) //手机号
            TextView phone;

    @BindView(R.id.exit_btn)
    Button exitBtn; //退出按钮

    @BindView(R.id.iv_cancle)ImageView iv_cancle;

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;

    private String phonestr;

    @Override
    protected void initBundleData() {
    }

    @Override
    protected BasePresenter initPresener() {
        // No presenter is created; every action here is handled directly by the activity.
        return null;
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_up);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
         toolbar_title.setText("设置");
    }

   // 绑定控件监听
    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //初始化页面传来的数据
        phonestr=getIntent().getStringExtra("phone");
        phone.setText(phonestr);

        //清除缓存
        qchc_rel.setOnClickListener(view -> showBottomPop("确认清除缓存吗？", 1));
        //退出账号
        exitBtn.setOnClickListener(v -> showBottomPop("确认退出登录吗？", 0));

        //修改密码
        mima_rel.setOnClickListener(view-> startActivity(new Intent(mContext, ChangePasswordActivity.class)));

        //修改交易密码
        xgjy_rel.setOnClickListener(view-> startActivity(new Intent(mContext, ChangeTradePassActivity.class)));

        //忘记交易密码
        final Intent intent = new Intent(mContext, ForgetTradePassActivity.class);
        intent.putExtra("leaderName", getIntent().getStringExtra("leaderName"));

        forgetjy_rel.setOnClickListener(view-> startActivity(intent));
    }

    @Override
    public void initData() {
    }

    /**
     * 底部确认弹窗
     * @param type 0 退出  1 清理缓存
     */
    private void showBottomPop(String msg ,final int type) {
        final BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext,  msg);
        bottomPopupOption.setItemText("确认");
        bottomPopupOption.showPopupWindow();
        // Only index 0, the confirm item, acts and dismisses the popup. For type 1 it clears the
        // cache; any other type logs out.
        bottomPopupOption.setItemClickListener(index -> {
            if (index == 0) {
                if (type == 1) {
                    clean();
                } else {
                    //友盟删除别名
                    deletePushAlias();
                    logout();
                }
                bottomPopupOption.dismiss();
            }
        });
    }

    /**
     * 退出登录时删除友盟消息推送别名
     */
    private void deletePushAlias(){
        // The alias removed is the phone number stored under "login_phone", or an empty string if
        // none is stored. The outcome is only logged.
        PushAgent.getInstance(getApplicationContext()).deleteAlias(SPUtils.getData("login_phone","").toString(), "rongbang"
                , new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.i("TAG","setAlias "+b+" msg:"+s);
                    }
                });
    }

    /**
     * 跳转到消息设置界面
     */
    @OnClick(R.id.message_rel)
    public void toMessageSetting(){
        startActivity(new Intent(mContext, MessageSettingActivity.class));
    }

    /*设置清除缓存功能*/
    public void clean() {
        // The empty-string argument is ignored by doInBackground.
        new DeleteTask().execute("");
    }
    //退出登陆
    public void logout() {
        // The user name is blanked before the login screen opens, and this screen is then
        // finished.
        SPUtils.putData(Constance.USER_NAME, "");
        Intent login = new Intent(this, Login2Activity.class);

        startActivity(login);
        finish();
    }

    /**
     * 异步删除文件
     */
    class DeleteTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work and cannot be cancelled by the
            // user.
            HProgress.promptNoCancel(mContext, "正在删除缓存文件，请稍后。。。。。。");
        }

        // 删除的方法写在doInBackground
        @Override
        protected String doInBackground(String... params) {

            // Any exception becomes "fail", which onPostExecute turns into the failure toast
            // instead of crashing.
            try {
                // 这是删除的方法
                FileManager.clean(mContext);
                return "success";
            } catch (Exception e) {
                return "fail";
            }
        }

        //这方法是删除完要干什么操作的方法
        @Override
        protected void onPostExecute(String result) {
            // The progress dialog is closed on both outcomes before the result message is shown.
            HProgress.dismiss();
            if ("success".equals(result)) {
                ToastUtil.showLongText(mContext, "删除成功，请退出应用后，清理内存，重启应用");
            } else {
                ToastUtil.showLongText(mContext, "删除失败");
            }
        }
    }
}
