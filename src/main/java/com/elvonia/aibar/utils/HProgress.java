/*
 * Shows one loading dialog at a time through a shared static field: each show call dismisses the
 * previous dialog before building a new one, and dismiss closes the current one.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.util.Log;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.LoadingDialog;

/**
 * 进度框
 */

public class HProgress {



    /**
     * Shared by all methods; it keeps pointing at the last dialog even after dismiss.
     */
    private static LoadingDialog dialog;

    public static void show(Context context, String content) {
        if (context == null)
            return;
        // Any exception from dismissing or showing is swallowed here without logging.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = new LoadingDialog(context, R.style.dialog);
            dialog.setCancelable(false);
            dialog.show();
        }catch (Exception e){

        }
    }


    public static void prompt(Context context, String content) {
        if (context == null)
            return;
        try {
            if ( dialog != null ){
                dialog.dismiss();
            }
            dialog = new LoadingDialog(context, R.style.dialog,content);
            // Unlike promptNoCancel, this dialog can be closed with the back key.
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            Log.i("",e.toString());
        }
    }

    public static void promptNoCancel(Context context, String content) {
        if (context == null)
            return;
        try {
            if ( dialog != null ){
                dialog.dismiss();
            }
            dialog = new LoadingDialog(context, R.style.dialog,content);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            Log.i("",e.toString());
        }
    }

    public static void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
