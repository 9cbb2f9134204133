/*
 * Shows toasts through one static slot. Each call cancels the toast held there, then builds and
 * shows a new one on the application context, so the three public methods differ only in duration.
 */
package com.elvonia.aibar.utils.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts; a newer toast replaces the one still showing.
 */
public class ToastUtil {

    /**
     * Shared by all entry points, so a short toast can cut off a long one and the reverse.
     */
    private static Toast toast;

    public static void showToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortText(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongText(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * A null context makes the call do nothing, and the toast already showing is left running.
     */
    private static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}
