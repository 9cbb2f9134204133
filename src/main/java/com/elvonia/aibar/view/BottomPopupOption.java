/*
 * Builds and shows a bottom-anchored popup menu: an optional title, one button per option string,
 * and a cancel button. Callers set the options, colors and listener first; showPopupWindow then
 * inflates a fresh layout, fills it with addView, and shows it while dimming the Activity window.
 * Dismissing the popup through cancel, an outside touch or dismiss() runs the dismiss listener,
 * which animates the window brightness back. Item clicks only report the index, so the caller
 * decides whether to close the popup.
 */
package com.elvonia.aibar.view;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.OnMultiClickListener;

/**
 * 底部弹窗
 */
public class BottomPopupOption {
    private Context mContext;
    private onPopupWindowItemClickListener itemClickListener;
    private PopupWindow mPopupWindow;
    private String mTitle;
    private String[] options;
    /**
     * Is applied only when its length matches the number of options; for example 3 options with 2
     * colors leaves every button at its default color.
     */
    private int[] Colors;
    /**
     * Is set only by the title constructor and forces the title to be visible even if that title
     * is null.
     */
    private boolean hastitle = false;

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    public BottomPopupOption(Context mContext) {
        this.mContext = mContext;
    }

    public BottomPopupOption(Context mContext, String mTitle) {
        this.mContext = mContext;
        this.mTitle = mTitle;
        hastitle = true;
    }

    //设置按钮点击监听
    public void setItemClickListener(onPopupWindowItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //设置按钮文字
    public void setItemText(String... options) {
        this.options = options;
    }

    //设置字体颜色，需要和item的文字数量相同，否则无效
    public void setColors(int... Colors) {
        this.Colors = Colors;
    }

    /**
     * 给菜单添加条目
     */
    private void addView(View view) {
        LinearLayout layout_add = view.findViewById(R.id.layout_popup_add);
        TextView tv_title = view.findViewById(R.id.tv_popup_title);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Runs before the hastitle check, so a title set by the title constructor is shown even
        // when that title string is null.
        if (mTitle != null) {
            tv_title.setText(mTitle);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (hastitle) {
            tv_title.setText(mTitle);
            tv_title.setVisibility(View.VISIBLE);
        }
        if (options != null && options.length > 0) {
            for (int i = 0; i < options.length; i++) {
                // Inflates with a null parent, so each item row is added to layout_add with
                // default layout params, not those from its own layout root.
                View item = LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_item, null);
                Button btn_popup = item.findViewById(R.id.btn_popup_option);
                btn_popup.setText(options[i]);
                if (Colors != null && Colors.length == options.length) {
                    btn_popup.setTextColor(Colors[i]);
                }
                // Is copied to a final local so the anonymous listener reports this row's index, 0
                // up to options.length - 1.
                final int finalI = i;
                btn_popup.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(finalI);
                        }
                    }
                });
                layout_add.addView(item);
            }
        }
    }

    public void showPopupWindow() {
        // Each call inflates a new view and replaces mPopupWindow, so options changed between
        // calls take effect on the next show.
        View upView = LayoutInflater.from(mContext).inflate(R.layout.basetools_popup_bottom, null);
        addView(upView);
        mPopupWindow = new PopupWindow(upView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A non-null background is what lets outside touches dismiss a PopupWindow on older
        // platform versions, together with the focusable and outside-touchable flags.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpa(false);
            }
        });
        show(upView);
    }

    private void show(View view) {
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        // Dims even when the popup was already showing, because the alpha animation is outside the
        // isShowing check.
        setWindowAlpa(true);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置窗口透明（显示时昏暗）
     */
    public void setWindowAlpa(boolean isShow) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        // Requires mContext to be an Activity, because the cast fails for any other Context.
        final Window window = ((Activity) mContext).getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ValueAnimator alpa = null;
        if (isShow) {
            // Fades the host window from full to half alpha over 400 ms while showing, and from
            // half back to full on dismiss.
            alpa = ValueAnimator.ofFloat(1f, 0.5f);
        } else {
            alpa = ValueAnimator.ofFloat(0.5f, 1f);
        }
        alpa.setDuration(400);
        alpa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.alpha = (float) animation.getAnimatedValue();
                // Each frame writes back the same params object, because alpha changes take effect
                // only through setAttributes.
                window.setAttributes(lp);
            }
        });
        alpa.start();
    }
}
