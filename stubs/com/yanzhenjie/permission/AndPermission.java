// Working replacement of AndPermission (com.yanzhenjie.permission), written for this project.
package com.yanzhenjie.permission;

import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for runtime permissions through Android's own calls (by way of this project's XXPermissions
 * replacement): onGranted runs when every permission asked for is held, onDenied with the refused
 * ones otherwise.
 */
public final class AndPermission {
    private final Context mContext;
    private String[] mPermissions = new String[0];
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    private AndPermission(Context context) {
        mContext = context;
    }

    /** context must be an Activity when a permission still has to be asked for. */
    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    /** Runtime permissions (the only kind asked for here). */
    public AndPermission runtime() {
        return this;
    }

    public AndPermission permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public AndPermission onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public AndPermission onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    public void start() {
        XXPermissions.with(mContext).permission(mPermissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all && mGranted != null) {
                    mGranted.onAction(permissions);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (mDenied != null) {
                    mDenied.onAction(permissions);
                }
            }
        });
    }

    public interface Action<T> {
        void onAction(T data);
    }
}
