package com.elvonia.aibar.utils.tools;

import android.content.Context;
import android.util.Log;

/**
 * Log lines under one tag. umeng records an event that the analytics would get; here it is logged.
 */
public class LogUtils {

    private static final String TAG = "aibar";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void umeng(Context context, String msg) {
        Log.i(TAG, "event: " + msg);
    }
}
