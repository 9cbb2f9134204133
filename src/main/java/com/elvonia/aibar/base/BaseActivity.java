/*
 * Abstract base for the app's screens that fixes one creation order and mirrors lifecycle events.
 * onCreate lets the subclass set its layout, then creates and attaches the presenter, registers
 * the activity in ActivityStackManager and binds views. It then calls initBundleData, initViews
 * and initData in that order, wires the back clicks and registers with EventBus. Each lifecycle
 * callback forwards to an optional LifeCycleListener and updates isSHOW, and onDestroy undoes the
 * registrations. setToLogin clears the push alias and shows a dialog that opens the login screen.
 */
package com.elvonia.aibar.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.LifeCycleListener;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.StatusBarUtil;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog2;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: Activity 基类
 */

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements View.OnClickListener {

    /**
     * 上下文
     */
    protected Context mContext;


    /**
     * 状态栏工具类
     */
    protected ImmersionBar mImmersionBar;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy; null before that.
     */
    protected Unbinder unBinder;
    //点击标题返回
    public boolean isBack = true;
    //取消弹框
    public boolean isClose = true;
    public P mPresener;
    public LifeCycleListener mListener;
    /**
     * Set true in onCreate and onStart and false in onPause, onStop and onDestroy; onResume does
     * not set it, so after a pause followed directly by a resume it stays false.
     */
    public boolean isSHOW;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so the layout exists before ButterKnife binding and the findViewById calls
        // below; mContext is still null at this point.
        initContentView(savedInstanceState);
        // 用于隐藏虚拟键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // Only a listener set before this point, for example inside initContentView, receives
        // onCreate.
        if (mListener != null) {
            mListener.onCreate(savedInstanceState);
        }


        // The presenter is attached before view setup so initViews and initData can call it; a
        // null return means the screen has no presenter.
        mPresener = initPresener();
        if (mPresener != null) {
            mPresener.attachView(this);
        }
        ActivityStackManager.getManager().push(this);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        mContext = this;
        // Binding comes after initContentView has set the layout and before initViews, so bound
        // fields are ready in the subclass hooks.
        unBinder = ButterKnife.bind(this);
        isSHOW = true;
        ImageView iv_cancle = findViewById(R.id.iv_cancle);
        TextView titleBack = findViewById(R.id.toolbar_title);
        if (titleBack != null) {
            initToolBar(titleBack);
        }

        initBundleData();
        initViews();
        initData();
        // isBack is read only after the subclass hooks, so calling setToBack(false) from any of
        // them stops the title and cancel views from finishing the screen; calling it later has no
        // effect.
        if (isBack) {
            if (titleBack != null) {
                titleBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            if (iv_cancle != null) {
                iv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        }

        // Registered last and removed in onDestroy; the empty onMessageEvent below gives every
        // subclass a subscriber method, which EventBus register requires.
        EventBus.getDefault().register(this);
    }

    /**
     * 设置标题返回键
     *
     * @param toBack 点击标题或关闭按钮时是否关闭页面
     */
    public void setToBack(boolean toBack) {
        isBack = toBack;
    }

    public void setIsClose(boolean isClose) {
        this.isClose = isClose;
    }


    protected abstract void initBundleData();

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void initToolBar(TextView title);

    public abstract void initData();

    protected abstract P initPresener();

    public abstract void initViews();

    @Override
    public void onClick(View v) {

    }


    /**
     * Builds the ImmersionBar configuration for this activity; onCreate does not call it, so a
     * subclass calls it itself, and onDestroy releases the bar.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
                .transparentBar()             //透明状态栏和导航栏，不写默认状态栏为透明色，导航栏为黑色（设置此方法，fullScreen()方法自动为true）
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.colorAccent) //导航栏颜色，不写默认黑色
                .statusBarAlpha(0.3f)  //状态栏透明度，不写默认0.0f
                .navigationBarAlpha(0.3f)  //导航栏透明度，不写默认0.0F
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .fullScreen(false);      //有导航栏的情况下，activity全屏显示，也就是activity最下面被导航栏覆盖，不写默认非全屏
        mImmersionBar.init();   //必须调用方可应用以上所配置的参数
        ImmersionBar.isSupportStatusBarDarkFont();
    }

    public void setOnLifeCycleListener(LifeCycleListener listener) {
        this.mListener = listener;
    }


    /**
     * 是否在Activity使用沉浸式，
     * 默认关闭
     */
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        isSHOW = true;
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mListener != null) {
            mListener.onRestart();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the reverse slide animation, matching the forward one set in onCreate.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        // When isClose is false the waiting dialog stays open through the pause; setToLogin then
        // closes it itself.
        if (isClose)
            WaitingDialog.closeDialog();
        isSHOW = false;
        if (mListener != null) {
            mListener.onPause();
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        isSHOW = false;
        if (mListener != null) {
            mListener.onStop();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isSHOW = false;
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        if (mListener != null) {
            mListener.onDestroy();
        }
        if (null != mImmersionBar)
            mImmersionBar.destroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (mPresener != null)
            mPresener.detachView();


        // Pairs with the push in onCreate so the stack manager stops holding this activity.
        ActivityStackManager.getManager().remove(this);
    }


    /**
     * 要登录
     * 跳转到登录界面
     */
    public void setToLogin(String context) {
        // Covers the case where onPause leaves the waiting dialog open, so it is closed before the
        // prompt appears.
        if (!isClose) {
            WaitingDialog.closeDialog();
        }
        deletePushAlias();
        // Single-button dialog: the positive action opens Login2Activity and finishes this screen,
        // while the negative one only dismisses.
        final CommonDialog2 dialog  = new CommonDialog2(mContext);
        dialog.setMessage(context)
                .setSingle(true)
                .setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        Intent intent = new Intent(BaseActivity.this.mContext, Login2Activity.class);
                        startActivity(intent);
                        BaseActivity.this.finish();

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void deletePushAlias() {
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        // The alias is the phone number saved under login_phone; if none is stored, the default
        // empty string is passed.
        final String alia = SPUtils.getData("login_phone", "").toString();
        mPushAgent.deleteAlias(alia, "rongbang", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                // The result is only logged, and a failure does not affect the login prompt.
                Log.i("TAG", "setAlias " + b + " msg:" + s);
            }
        });
    }
    /**
     * EventBus接收消息
     *
     * @param event
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage event) {


    }
}
