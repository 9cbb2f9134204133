/*
 * A notice dialog whose layout is set and whose views are found in the constructor. Because of
 * this, setTipInfo works even before show() is called. The single button forwards each click to an
 * optional listener.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvonia.aibar.R;

/**
 * Notice dialog with a title, a text and one button. The button only reports to the listener; it
 * does not dismiss the dialog.
 */
public class CommentTipDialog extends Dialog {
    private TextView titleTv;
    private TextView contentTv;
    private Button confirmBtn;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doClickListener();
    }

    public CommentTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_comment_tip);
        // Only outside touches are turned off, so the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        contentTv = findViewById(R.id.message);
        confirmBtn = findViewById(R.id.positive);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doClickListener();
                }
            }
        });
    }

    /**
     * Sets all three texts together; a null argument shows as empty text.
     */
    public void setTipInfo(String title, String content, String button) {
        titleTv.setText(title);
        contentTv.setText(content);
        confirmBtn.setText(button);
    }

    /**
     * Replaces any earlier listener; with no listener set, the button does nothing.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
