/*
 * A confirmation dialog built from dialog_common, with fluent setters that return the dialog so
 * calls can be chained before show(). Views exist only after onCreate has set the layout. show()
 * therefore calls refreshView only after super.show() has created the dialog. Values changed
 * between two showings of the same dialog appear on the next one.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvonia.aibar.R;

/**
 * Confirmation dialog: an optional title, a message and one or two buttons. Setters only store
 * their values; they reach the views in refreshView(), which runs on create and on every show().
 * The buttons never dismiss the dialog themselves: the listener does.
 */
public class CommonDialog extends Dialog {
    private Button negtiveBn;
    private Button positiveBn;
    private TextView titleTv;
    private TextView messageTv;
    private View columnLineView;
    private String title;
    private String message;
    private String positive, negtive;
    private boolean isSingle = false;
    private int colorType = 0; // 1: the positive button is red
    /**
     * The listener is read at click time, so replacing it while the dialog is shown takes effect
     * on the next click.
     */
    public OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Only outside touches are turned off, so the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        titleTv = findViewById(R.id.title);
        messageTv = findViewById(R.id.message);
        columnLineView = findViewById(R.id.column_line);
        refreshView();
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // A null or empty title hides the title view entirely rather than showing a blank line.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        messageTv.setText(message);
        // Null or empty labels fall back to "确定" and "取消".
        positiveBn.setText(!TextUtils.isEmpty(positive) ? positive : "确定");
        negtiveBn.setText(!TextUtils.isEmpty(negtive) ? negtive : "取消");
        // Only colorType 1 changes the color, and nothing sets it back: after one red showing,
        // resetting to 0 leaves the button red.
        if (colorType == 1) {
            positiveBn.setTextColor(Color.parseColor("#D12626"));
        }
        // A single dialog shows the positive button only.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        // The divider between the buttons hides and shows together with the negative button.
        columnLineView.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // This must follow super.show(); before the first show onCreate has not run and the view
        // fields are null.
        refreshView();
    }

    /**
     * This String overload fills the layout's title view; unlike Dialog.setTitle(CharSequence), it
     * does not set the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * Values other than 1 leave the color from the layout.
     */
    public CommonDialog setPositiveColor(int colorType) {
        this.colorType = colorType;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * true hides both the negative button and the divider.
     */
    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
