/*
 * Builds the dialog on whichever activity ActivityStackManager reports as current, so callers need
 * no context; it cannot be cancelled, so only a button closes it.
 */
package com.elvonia.aibar.utils.tools;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.elvonia.aibar.utils.ActivityStackManager;

/**
 * A plain alert on the screen in front. A null button text leaves that button out.
 */
public class AlertDialogUtils {

    public static AlertDialog showDialog(String title, String msg, String positive, String negative,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        Activity activity = ActivityStackManager.getManager().currentActivity();
        // With no activity in front, no dialog is shown and null is returned, so callers must
        // check the result before using it.
        if (activity == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false);
        if (positive != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // show() creates and displays the dialog and returns it, so the caller can dismiss it
        // later.
        return builder.show();
    }
}
