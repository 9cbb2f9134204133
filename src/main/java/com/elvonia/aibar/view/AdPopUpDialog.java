/*
 * Shows a dialog with an advertisement image loaded from a URL, in one of two modes picked at
 * construction. In the normal mode the window is sized from the screen width. In the full mode the
 * theme's window size is kept, and a close button runs a five-second countdown before dismissing
 * itself. The URL must be set with setUrl before the dialog is first shown, because onCreate reads
 * it when it starts the image load. Clicks on the image and the close path are reported through
 * AdOnClickListener.
 */
package com.elvonia.aibar.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.LPhone;
import com.elvonia.aibar.utils.tools.TimeCount;

/**
 * 广告弹窗
 */
public class AdPopUpDialog extends Dialog {
    @BindView(R.id.bt_notice_popup_button)
    Button mPopButton;
    @BindView(R.id.iv_ad)
    ImageView mAd;
    @BindView(R.id.loadingStateProgressBar)
    MetaballView mMetaballView;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.rl_notice_popup)
    RelativeLayout mRlnotice_popup;
    private AdOnClickListener adOnClickListener;
    /**
     * Chooses the layout mode in onCreate: false sizes the window from the screen, true shows the
     * countdown close button and keeps the theme's size.
     */
    private boolean isFull = false;
    /**
     * Is cast to Activity in popupDismiss, so the dialog must be built with an Activity context.
     */
    private Context mContext;
    private String url;

    public AdPopUpDialog(Context context, int themeResId, boolean isStayTime) {
        super(context, themeResId);
        this.mContext = context;
        this.isFull = isStayTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adpop_layout);
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only this branch sets the window size; for example a 1080-pixel-wide display gives width
        // 864 and height 864 / 0.75 = 1152.
        if (!isFull) {
            params.height = (int) (display.getWidth() * 0.8 / 0.75);  //宽为屏幕宽度的0.8，宽高比3:4
            params.width = (int) (display.getWidth() * 0.8);
        } else {
            mPopButton.setVisibility(View.VISIBLE);
            mPopButton.setBackgroundResource(R.drawable.ic_close1);
            mPopButton.setHeight(LPhone.dp2px(mContext, 35));
            mPopButton.setWidth(LPhone.dp2px(mContext, 110));
            mPopButton.setTextColor(mContext.getResources().getColor(R.color.white));
            // Is given 5000 ms in total and a 1000 ms step, and drives the button's text through
            // the tick format set below.
            TimeCount stepCount = new TimeCount(5 * 1000, 1000, mPopButton);
            stepCount.setFinishStr("");
            stepCount.setIsClickable(true);
            stepCount.setTickStr("倒计时： %s秒");
            // When the countdown ends it goes through popupDismiss, the same path as tapping the
            // button, so the listener's quickClick also fires.
            stepCount.setMonitorFinish(new TimeCount.MonitorFinish() {
                @Override
                public void onFinish() {
                    popupDismiss();
                }
            });
            stepCount.start();
        }
        //修改Dialog的显示动画
        params.windowAnimations = R.style.adpopdialog;
        // Needs to run after the fields on params are set, because changes to the attributes
        // object are applied only when it is written back here.
        getWindow().setAttributes(params);

        final BitmapUtils bitmapUtils = new BitmapUtils(mContext);
        bitmapUtils.display(mAd, url, new BitmapLoadCallBack<View>() {
            @Override
            public void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
                // On success the loading indicator and its text are hidden and the container
                // background is made transparent.
                mAd.setImageBitmap(bitmap);
                mRlnotice_popup.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                mMetaballView.setVisibility(View.GONE);
                mTvLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(View container, String uri, Drawable drawable) {
                // On failure the spinner stays visible and only the text changes.
                mTvLoading.setText("加载失败");
            }
        });
    }

    @OnClick(R.id.bt_notice_popup_button)
    public void popupDismiss() {
        // Guards against dismissing while the Activity is finishing, or when the dialog is not
        // showing, so quickClick fires at most once for each time the dialog is shown.
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            dismiss();
            if (adOnClickListener != null) {
                adOnClickListener.quickClick();
            }
        }
    }

    @OnClick(R.id.iv_ad)
    public void ad() {
        if (adOnClickListener != null) {
            adOnClickListener.enterClick();
        }
    }

    public AdOnClickListener getAdOnClickListener() {
        return adOnClickListener;
    }

    public void setAdOnClickListener(AdOnClickListener adOnClickListener) {
        this.adOnClickListener = adOnClickListener;
    }

    public interface AdOnClickListener {
        /**
         * 进入
         */
        void enterClick();

        /**
         * 退出
         */
        void quickClick();
    }
}
