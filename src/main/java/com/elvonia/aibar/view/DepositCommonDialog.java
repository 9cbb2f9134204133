/*
 * Shows a confirmation dialog with three text lines and one or two buttons, forwarding button
 * clicks to an OnClickBottomListener. The caller fills the fields through chained setters and
 * calls show(). onCreate finds the views, fills them and wires the buttons, and each later show()
 * fills them again so changed fields appear. The isSingle flag switches between two buttons and a
 * lone positive button.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.OnMultiClickListener;

public class DepositCommonDialog extends Dialog {
    private Button negtiveBn;
    private Button positiveBn;
    private TextView dg_txje;
    private TextView dg_txfs;
    private TextView dg_txzh;
    /**
     * Texts for the three lines, set through setTxje, setTxfs and setTxzh respectively.
     */
    private String messageje;
    private String messagefs;
    private String messagezh;
    private String positive, negtive;
    public OnClickBottomListener onClickBottomListener;
    private View columnLineView;
    private boolean isSingle = false;

    public DepositCommonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_deposit);
        // Touches outside the window do not cancel the dialog, and neither button dismisses it by
        // itself.
        setCanceledOnTouchOutside(false);
        initView();

        refreshView();

        initEvent();
    }

    private void initEvent() {
        // The positive button is wired through OnMultiClickListener and the negative through a
        // plain click listener. Each does nothing when no listener is set.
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
        // Only the first line is hidden when its text is empty. The other two keep whatever text
        // they already show when their value is empty or null.
        if (!TextUtils.isEmpty(messageje)) {
            dg_txje.setText(messageje);
            dg_txje.setVisibility(View.VISIBLE);
        } else {
            dg_txje.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(messagefs)) {
            dg_txfs.setText(messagefs);
        }
        if (!TextUtils.isEmpty(messagezh)) {
            dg_txzh.setText(messagezh);
        }
        // Empty labels fall back to fixed defaults, so setPositive("") and setPositive(null) give
        // the same label.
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
        // With isSingle set, the negative button and the divider view are hidden together. The
        // else branch shows both again, so clearing the flag before a later show() restores two
        // buttons.
        if (isSingle == true) {
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * super.show() must come first: on the first call it triggers onCreate, which finds the views
     * that refreshView writes to.
     */
    public void show() {
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        dg_txje = findViewById(R.id.dg_txje);
        dg_txfs = findViewById(R.id.dg_txfs);
        dg_txzh = findViewById(R.id.dg_txzh);
        columnLineView = findViewById(R.id.column_line);
        // refreshView in onCreate overrides this at once and hides the line when messageje is
        // empty.
        dg_txje.setVisibility(View.VISIBLE);
    }

    public DepositCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getTxje() {
        return messageje;
    }

    public DepositCommonDialog setTxje(String message) {
        this.messageje = message;
        return this;
    }

    public String getTxfs() {
        return messagefs;
    }

    public DepositCommonDialog setTxfs(String message) {
        this.messagefs = message;
        return this;
    }

    public String getTxzh() {
        return messagezh;
    }

    public DepositCommonDialog setTxzh(String message) {
        this.messagezh = message;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public DepositCommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public DepositCommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public DepositCommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
