// Working replacement of ImmersionBar (com.gyf.barlibrary), written for this project.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status and navigation bars of an activity's window, with the content laid out under
 * the status bar. The settings are collected and applied by init(). Before Android 5 the bars can
 * only be made translucent.
 */
public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mNavigationBarColor = Color.BLACK;
    private float mStatusBarAlpha;
    private float mNavigationBarAlpha;
    private boolean mDarkFont;
    private boolean mFullScreen;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarWithKitkat = true;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The bars of the fragment's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Whether the status bar's text and icons can be made dark (Android 6 and up). */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Also lays the content out under the navigation bar. */
    public ImmersionBar transparentNavigationBar() {
        mNavigationBarColor = Color.TRANSPARENT;
        mFullScreen = true;
        return this;
    }

    public ImmersionBar transparentBar() {
        transparentStatusBar();
        return transparentNavigationBar();
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        statusBarColor(colorRes);
        return navigationBarColor(colorRes);
    }

    /** How far the status bar's colour is darkened towards black, 0 to 1. */
    public ImmersionBar statusBarAlpha(float alpha) {
        mStatusBarAlpha = alpha;
        return this;
    }

    /** How far the navigation bar's colour is darkened towards black, 0 to 1. */
    public ImmersionBar navigationBarAlpha(float alpha) {
        mNavigationBarAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** Whether the content is laid out under the navigation bar too. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    /** Whether the window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Whether the navigation bar is made translucent too on Android 4.4. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mNavigationBarWithKitkat = enable;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mNavigationBarWithKitkat && mFullScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.blendARGB(mStatusBarColor, Color.BLACK, mStatusBarAlpha));
        window.setNavigationBarColor(ColorUtils.blendARGB(mNavigationBarColor, Color.BLACK, mNavigationBarAlpha));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (mDarkFont && isSupportStatusBarDarkFont()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Nothing is kept for the activity beyond this object, so there is nothing to release. */
    public void destroy() {
    }
}
