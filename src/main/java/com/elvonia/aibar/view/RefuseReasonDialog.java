/*
 * Copies the title and hint into the views once, in onCreate, so setTitle and setContent must be
 * called before the first show; later calls change only the fields. The title and text views are
 * kept in fields so getMessage can read the text field after creation, typically from the
 * positive-click callback.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;

/**
 * Dialog asking for a reason: a title, a text field (setContent gives its hint) and two buttons.
 * getMessage() returns what was typed. The buttons only report to the listener.
 */
public class RefuseReasonDialog extends Dialog {
    /**
     * Null until onCreate runs; getMessage checks reasonEt for that.
     */
    private TextView titleTv;
    private EditText reasonEt;
    private String title;
    private String content;
    public OnClickBottomListener onClickBottomListener;

    public RefuseReasonDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        // Taps outside do not close the dialog, so a half-typed reason is not lost by a stray
        // touch.
        setCanceledOnTouchOutside(false);
        titleTv = findViewById(R.id.title);
        reasonEt = findViewById(R.id.et_content);
        titleTv.setText(title);
        // Set as the hint, not the text, so the field starts empty and the hint disappears once
        // typing begins.
        reasonEt.setHint(content);
        ((Button) findViewById(R.id.positive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        ((Button) findViewById(R.id.negtive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * The typed reason, trimmed; "" before the dialog is shown.
     */
    public String getMessage() {
        // Surrounding whitespace is dropped, e.g. "  late  " gives "late", and a reason of only
        // spaces gives "".
        return reasonEt == null ? "" : reasonEt.getText().toString().trim();
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument selects this method, which only
     * stores the text for the layout's title view and leaves the window title alone.
     */
    public RefuseReasonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RefuseReasonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public RefuseReasonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
