/*
 * Dialog for entering an amount: callers chain setters for the title, preset money, button labels
 * and positive color, and refreshView copies them onto the views in onCreate and again after every
 * show. Button clicks only forward to OnClickBottomListener, so closing the dialog is left to the
 * listener.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.OnMultiClickListener;

/**
 * Dialog：弹出输入金额dialog
 */
public class MoneyDialog extends Dialog {

    /**
     * With no listener set, both buttons do nothing.
     */
    public OnClickBottomListener onClickBottomListener;

    private Button negtiveBn;
    private Button positiveBn;

    private TextView tv_title;
    private EditText et_money;

    private String title;
    private String money;

    private String positive;
    private String negtive;

    /**
     * 1 recolors the positive button; any other value leaves its color as it is.
     */
    private int colorType = 0;

    public MoneyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery_money);
        setCanceledOnTouchOutside(false);
        // Views must be bound before refreshView, which writes to them.
        initView();
        refreshView();
        initEvent();
    }

    @Override
    public void dismiss() {

        View view = getCurrentFocus();
        // EditText is a TextView, so focus in the amount field gets the keyboard hidden before the
        // window goes.
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
        }
        super.dismiss();
    }

    private void initEvent() {
        // Positive clicks pass through OnMultiClickListener, negative clicks through a plain
        // listener.
        positiveBn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickBottomListener) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    private void refreshView() {
        // 如果用户自定了title
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // An empty preset leaves the field's text alone; a non-empty one is written again on every
        // show, replacing what the user typed.
        if (!TextUtils.isEmpty(money)) {
            et_money.setText(money);
        }
        // 如果设置按钮的文字
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }
        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }
        if (colorType == 1) {
            // Once applied, the color stays even if colorType later goes back to 0, since no
            // branch restores it.
            positiveBn.setTextColor(Color.parseColor("#D12626"));
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show, which creates the dialog on first show, so the views exist and
        // values set between shows get applied.
        refreshView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        tv_title = findViewById(R.id.tv_title);
        et_money = findViewById(R.id.et_money);
    }

/*******************************下面是暴露给外面的设置函数*************************/

    /**
     * 底部按钮点击接口
     *
     * @param onClickBottomListener 接口实例
     */
    public MoneyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        // Like the other setters, returns this for chaining and reaches the views only through
        // refreshView.
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Reads the field, so it works only after the dialog has been created; before that et_money is
     * null.
     */
    public String getMoney() {
        return et_money.getText().toString();
    }

    public MoneyDialog setMoney(String money) {
        this.money = money;
        return this;
    }


    /**
     * 获取标题文字
     */
    public String getTitle() {
        return title;
    }

    public MoneyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public MoneyDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public MoneyDialog setPositiveColor(int colorType) {
        this.colorType = colorType;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public MoneyDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * 实现底部接口,相应的点击事件接口
     */
    public interface OnClickBottomListener {

        /**
         * 当点击确定时的相应事件
         */
        void onPositiveClick();

        /**
         * 当点击取消时的相应事件
         */
        void onNegtiveClick();
    }
}
