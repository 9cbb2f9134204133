// Working replacement of XXPermissions' Permission (com.hjq.permissions), written for this project.
package com.hjq.permissions;

import android.Manifest;

/** Names of the runtime permissions asked for. */
public final class Permission {
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String CAMERA = Manifest.permission.CAMERA;

    private Permission() {
    }
}
