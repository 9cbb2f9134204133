// Working replacement of XXPermissions' OnPermissionCallback (com.hjq.permissions), written for this project.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions were granted; all tells whether every one asked for was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never tells whether one of them was refused for good. */
    void onDenied(List<String> permissions, boolean never);
}
