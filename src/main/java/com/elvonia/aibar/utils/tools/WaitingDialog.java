package com.elvonia.aibar.utils.tools;

import android.app.Activity;
import android.app.Dialog;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.ActivityStackManager;

/**
 * The one "loading" dialog, shown over the screen in front while a request runs. closeDialog takes
 * it away; when the user cancels it (back key), the listener given to createLoadingDialog is told.
 */
public class WaitingDialog {

    private static Dialog dialog;

    public static void createLoadingDialog(onMyDismissListener listener) {
        Activity activity = ActivityStackManager.getManager().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        closeDialog();
        final Dialog d = new Dialog(activity, R.style.WaitingDialog);
        d.setContentView(R.layout.dialog_waiting);
        d.setCanceledOnTouchOutside(false);
        d.setOnCancelListener(di -> {
            if (dialog == d) {
                dialog = null;
            }
            if (listener != null) {
                listener.onDismiss();
            }
        });
        dialog = d;
        d.show();
    }

    public static void closeDialog() {
        Dialog d = dialog;
        dialog = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }

    public interface onMyDismissListener {
        void onDismiss();
    }
}
