/*
 * A text-entry dialog built in onCreate from dialog_edit_text. The title and the single-button
 * flag are read only there, so they must be set before the first show(); later changes do not
 * reach the views. The positive button trims the field's text before handing it over.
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
 * Dialog with a title and a text field; confirming hands the typed text to the listener. The
 * buttons do not dismiss the dialog themselves.
 */
public class EditDialog extends Dialog {
    private String title;
    private boolean isSingle = false;
    public OnClickBottomListener onClickBottomListener;

    public EditDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_text);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(title);
        final EditText editText = findViewById(R.id.et_content);
        Button negtiveBn = findViewById(R.id.negtive);
        // Single mode hides the negative button and the divider between the buttons.
        negtiveBn.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.column_line).setVisibility(isSingle ? View.GONE : View.VISIBLE);
        findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    // Trimmed first, so "  abc " arrives as "abc" and text of only spaces arrives
                    // as "", which the listener must check for itself.
                    onClickBottomListener.onPositiveClick(editText.getText().toString().trim());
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

    /**
     * This String overload fills the layout's title view, not the window title.
     */
    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public EditDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick(String name);

        void onNegtiveClick();
    }
}
