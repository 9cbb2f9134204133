package com.elvonia.aibar.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes that show a six-digit password as dots. Digits come from the screen's own keypad
 * through addPwd() and deletePwd(); the sixth digit hands the password to the finish listener.
 */
public class InputSixPwdView extends LinearLayout {
    private static final int PWD_LENGTH = 6;
    private final StringBuilder pwd = new StringBuilder();
    private final TextView[] boxes = new TextView[PWD_LENGTH];
    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void onFinish(String pwd);
    }

    public InputSixPwdView(Context context) {
        this(context, null);
    }

    public InputSixPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int boxSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            box.setBackground(border);
            addView(box, new LayoutParams(0, boxSize, 1));
            boxes[i] = box;
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Adds one digit; ignored once six are in.
     */
    public void addPwd(String digit) {
        if (pwd.length() >= PWD_LENGTH) {
            return;
        }
        pwd.append(digit);
        showDots();
        if (pwd.length() == PWD_LENGTH && onFinishListener != null) {
            onFinishListener.onFinish(pwd.toString());
        }
    }

    /**
     * Removes the last digit, if any.
     */
    public void deletePwd() {
        if (pwd.length() > 0) {
            pwd.deleteCharAt(pwd.length() - 1);
            showDots();
        }
    }

    /**
     * Clears the entry and the boxes, so the next digit starts a new password.
     */
    public void reSetView() {
        pwd.setLength(0);
        showDots();
    }

    public void reset() {
        reSetView();
    }

    private void showDots() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i].setText(i < pwd.length() ? "●" : "");
        }
    }
}
