/*
 * A horizontal bar running 0 to 100, so callers pass progress as a percentage; back and outside
 * touches cannot close it.
 */
package com.elvonia.aibar.utils.appUpdate;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress of a download, in percent.
 */
public class FileProgressDialog extends ProgressDialog {

    public FileProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMessage("正在下载...");
        setMax(100);
        setCancelable(false);
    }
}
