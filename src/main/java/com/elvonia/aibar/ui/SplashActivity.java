/*
 * Startup screen that shows a splash ad and then hands off to the login screen, or to the welcome
 * screen when no first-open flag is stored. Ad failure, ad close and the skip button all lead to
 * toLoginActivity. The ad-close path goes through canJumpImmediately, which onPause and onResume
 * toggle so the hand-off waits until the activity is in the foreground. As a SplashView, a
 * presenter login ends in the home screen on success and the login screen on failure.
 */
package com.elvonia.aibar.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.LoginBean;
import com.elvonia.aibar.mvp.presenter.impl.SplashPresenterImpl;
import com.elvonia.aibar.mvp.view.SplashView;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.StatusBarUtil;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.HashMap;

public class SplashActivity extends BaseActivity<SplashPresenterImpl> implements SplashView {
    private int mTotalTime = 5000;
    private Handler handler = new Handler();
    String pwd=null;
    private FrameLayout adsParent;
    private Button btnSkip;
    private SplashAd splashAd;

    /**
     * Sends the stored login_phone and the pwd field to the presenter; the result comes back
     * through loginSucceed or loginFailed.
     */
    public void onLoginClicked() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobilePhone", SPUtils.getData("login_phone","").toString());
        params.put("loginPassword", pwd);
        mPresener.login(params);
    }

    @Override
    public void initViews() {

        // On API 23 and later, requests both storage permissions with request code 101 when either
        // one is not granted.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
            for (String permission : mPermissionList) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(mPermissionList, 101);
                }
            }
        }


        StatusBarUtil.setTranslucentStatus(this);
        adsParent = this.findViewById(R.id.adsFl);
        // 创建开屏广告实例，加载失败或关闭后跳转登录页
        splashAd = new SplashAd(this, adsParent, null, "YOUR_AD_POSITION_ID", new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("BeiZisDemo", "onAdLoaded");
            }

            @Override
            public void onAdShown() {
                Log.i("BeiZisDemo", "onAdShown");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("BeiZisDemo", "onAdFailedToLoad:" + errorCode);
                jump();
            }

            @Override
            public void onAdClosed() {
                Log.i("BeiZisDemo", "onAdClosed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {
                Log.i("BeiZisDemo", "onAdClick");
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
            }
        }, mTotalTime);


        // Reset before the ad reports support, so Login2Activity reads false unless the listener
        // sets it true.
        Login2Activity.mIsSupportClickEye = false;
        splashAd.setSplashClickEyeListener(new SplashAd.SplashClickEyeListener() {
            @Override
            public void onSplashClickEyeAnimationFinish() {
                Log.i("BeiZisDemo", "onSplashClickEyeAnimationFinish");
            }

            @Override
            public void isSupportSplashClickEye(boolean isSupport) {
                Log.i("BeiZisDemo", "isSupportSplashClickEye isSupport == " + isSupport);
                Login2Activity.mIsSupportClickEye = isSupport;
            }
        });

        // A missing flag reads as false, so the welcome screen is shown. The rest of this method
        // still runs after finish.
        boolean isFirstOpen = (boolean) SPUtils.getData("isFirstOpen",false);
        if(!isFirstOpen){
            startActivity(new Intent(mContext,WelcomeActivity.class));
            finish();
        }
        btnSkip = findViewById(R.id.splash_btn_skip);
        initEvent();
    }

    private void jump() {
        toLoginActivity();
    }

    /**
     * Navigates only if the activity has resumed and not paused since; otherwise it sets the flag
     * so the next onResume completes the jump. For example, a click on the ad pauses the activity,
     * the close then sets the flag, and returning to the app opens the login screen.
     */
    private void jumpWhenCanClick() {
        Log.d("BeiZisDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            toLoginActivity();
        } else {
            canJumpImmediately = true;
        }
    }

    public void initEvent(){
        // Removes any pending runnableToLogin before leaving, so it cannot start the login screen
        // a second time.
        btnSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handler.removeCallbacks(runnableToLogin);
                toLoginActivity();
            }
        });
    }

    /**
     * 执行跳转
     */
    private Runnable runnableToLogin = new Runnable() {

        @Override
        public void run() {
            toLoginActivity();
        }
    };


    private void toLoginActivity() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        startActivity(new Intent(SplashActivity.this, Login2Activity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels the ad and removes any pending runnableToLogin as the activity is torn down.
        if (splashAd != null) {
            splashAd.cancel(this);
        }
        super.onDestroy();
        handler.removeCallbacks(runnableToLogin);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming BACK and HOME keeps these keys from leaving the splash; all other keys go to
        // the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean canJumpImmediately = false;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BeiZisDemo", "onResume canJumpImmediately== " + canJumpImmediately);

        // The first onResume finds false and only sets the flag. A later one completes a jump that
        // an ad close set up while the activity was paused.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    protected SplashPresenterImpl initPresener() {
        return new SplashPresenterImpl(this, this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("BeiZisDemo", "onPause canJumpImmediately== " + canJumpImmediately);
        // Any pause clears the flag, so an ad close in the background only sets it instead of
        // navigating.
        canJumpImmediately = false;
    }

    @Override
    public void loginSucceed(LoginBean loginSucceed) {
        // The password is stored encoded under login_pwd. A failed encode only shows a toast, and
        // the login continues.
        try {
            String value = new HttpEncode().createEncode(pwd);
            SPUtils.putData("login_pwd", value);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext,"保存密码失败");
        }

        // An empty token leaves any earlier stored token unchanged.
        if(!StringUtils.isEmpty(loginSucceed.getToken()))
            SPUtils.putData("token",loginSucceed.getToken());

        Intent intent = new Intent(mContext,HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed() {
        toLoginActivity();
    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initToolBar(TextView baseTitle) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }
}
