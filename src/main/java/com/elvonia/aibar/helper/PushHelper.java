package com.elvonia.aibar.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Starts the Umeng push for the app. preInit runs at every start, init only once the user has
 * agreed to the privacy policy; both take the push agent, which is all the Umeng stand-in offers
 * (it registers nothing and no push arrives).
 */
public class PushHelper {

    public static void preInit(Context context) {
        PushAgent.getInstance(context.getApplicationContext());
    }

    public static void init(Context context) {
        PushAgent.getInstance(context.getApplicationContext());
    }

    /**
     * True in the app's main process (the one named after the package), where push is started.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
