// Working replacement of ViseLog (com.vise.log), written for this project.
package com.vise.log;

import android.util.Log;

/** Writes to Android's log under the tag ViseLog. */
public class ViseLog {
    private static final String TAG = "ViseLog";

    public static void i(Object message) {
        Log.i(TAG, String.valueOf(message));
    }
}
