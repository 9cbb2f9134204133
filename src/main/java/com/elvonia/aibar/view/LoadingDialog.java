/*
 * Builds its whole view in the constructor rather than in onCreate, so the text is fixed when the
 * dialog is made; the theme passed in decides its look.
 */
package com.elvonia.aibar.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;

/**
 * Progress dialog: a spinning indicator and, when given, a line of text under it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        this(context, themeResId, null);
    }

    public LoadingDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        TextView contentTv = findViewById(R.id.tv_loading);
        contentTv.setText(content);
        // Null or empty content hides the text view, leaving the indicator alone.
        contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }
}
