/*
 * Checks whether a runtime permission is granted, and asks for permissions under one fixed request
 * code that the answers come back with.
 */
package com.elvonia.aibar.utils.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class Utils {

    /**
     * Every request made through getPermission uses this code, so onRequestPermissionsResult can
     * match it.
     */
    public static final int REQUEST_PERMISSION = 1;

    /**
     * Gives false both when the permission was denied and when it was never asked.
     */
    public static boolean checkPermission(String permission, Activity activity) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
     */
    public static void getPermission(String permission, String[] permissions, Activity activity) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION);
    }
}
