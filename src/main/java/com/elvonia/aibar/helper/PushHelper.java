package com.elvonia.aibar.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.umeng.message.PushAgent;

import java.util.List;

/**
 * 友盟推送初始化. preInit runs at application start and starts push only for a user who has already
 * agreed to the privacy policy; Login2Activity calls init when the user agrees. The push SDK here is
 * the plain stand-in in stubs/, so no message arrives.
 */
public class PushHelper {

    public static void preInit(Context context) {
        if (MyPreferences.getInstance(context).hasAgreePrivacyAgreement()) {
            init(context);
        }
    }

    public static void init(Context context) {
        PushAgent.getInstance(context.getApplicationContext());
    }

    /**
     * True when this process is the app's main process (its name is the package name).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
