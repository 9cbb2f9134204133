// Working replacement of ViseUtils' HandlerUtil (com.vise.utils.handler), written for this project.
package com.vise.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread, later (it is posted even when called there). */
    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
