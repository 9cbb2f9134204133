// Working replacement of PayPassDialog's PayPassView (com.lzj.pass), written for this project.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit password entry: a close mark and a title, six boxes that show a dot for each digit
 * entered, a forget-password link, and a keypad of 0-9 and delete. The sixth digit hands the
 * password to onPassFinish.
 */
public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;

    private final TextView[] mBoxes = new TextView[LENGTH];
    private final TextView mForget;
    private final StringBuilder mPass = new StringBuilder();
    private OnPayClickListener mListener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text("×", 24);
        close.setPadding(dp(16), dp(8), dp(16), dp(8));
        close.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayClose();
            }
        });
        top.addView(close);
        TextView title = text("请输入支付密码", 16);
        top.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(new View(context), new LayoutParams(dp(48), 1));
        addView(top);

        LinearLayout boxes = new LinearLayout(context);
        boxes.setPadding(dp(16), dp(8), dp(16), dp(8));
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i] = text("", 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.GRAY);
            mBoxes[i].setBackground(border);
            boxes.addView(mBoxes[i], new LayoutParams(0, dp(44), 1));
        }
        addView(boxes);

        mForget = text("忘记密码?", 14);
        mForget.setGravity(Gravity.END);
        mForget.setPadding(dp(16), 0, dp(16), dp(8));
        mForget.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPayForget();
            }
        });
        addView(mForget);

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (int row = 0; row < 4; row++) {
            LinearLayout keyRow = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                button.setEnabled(!key.isEmpty());
                button.setOnClickListener(v -> onKey(key));
                keyRow.addView(button, new LayoutParams(0, dp(52), 1));
            }
            addView(keyRow);
        }
    }

    private void onKey(String key) {
        boolean finished = false;
        if ("删除".equals(key)) {
            if (mPass.length() > 0) {
                mPass.deleteCharAt(mPass.length() - 1);
            }
        } else if (mPass.length() < LENGTH) {
            mPass.append(key);
            finished = mPass.length() == LENGTH;
        }
        for (int i = 0; i < LENGTH; i++) {
            mBoxes[i].setText(i < mPass.length() ? "●" : "");
        }
        if (finished && mListener != null) {
            mListener.onPassFinish(mPass.toString());
        }
    }

    private TextView text(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setForgetText(String text) {
        mForget.setText(text);
    }

    public void setForgetColor(int color) {
        mForget.setTextColor(color);
    }

    public void setForgetSize(float sizeSp) {
        mForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public interface OnPayClickListener {
        /** All six digits are in. */
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
