// Working replacement of PayPassDialog (com.lzj.pass), written for this project.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * A dialog holding a PayPassView. It shows as soon as it is made; the setters then place and
 * size its window.
 */
public class PayPassDialog extends Dialog {
    private final PayPassView mPayPassView;

    public PayPassDialog(Context context, int themeResId) {
        super(context, themeResId);
        mPayPassView = new PayPassView(context);
        setContentView(mPayPassView);
        show();
    }

    /** true: a dialog in the middle of the screen; false: a panel at the bottom. */
    public PayPassDialog setAlertDialog(boolean isAlertDialog) {
        getWindow().setGravity(isAlertDialog ? Gravity.CENTER : Gravity.BOTTOM);
        return this;
    }

    /** Width and height of the window, and how much the screen behind it is dimmed (0 to 1). */
    public PayPassDialog setWindowSize(int width, int height, float dimAmount) {
        getWindow().setLayout(width, height);
        getWindow().setDimAmount(dimAmount);
        return this;
    }

    /** Whether a touch outside the window closes it. */
    public PayPassDialog setOutColse(boolean close) {
        setCanceledOnTouchOutside(close);
        return this;
    }

    /** The window's enter/exit animation style and its place on the screen. */
    public PayPassDialog setGravity(int animationStyle, int gravity) {
        getWindow().setWindowAnimations(animationStyle);
        getWindow().setGravity(gravity);
        return this;
    }

    public PayPassView getPayViewPass() {
        return mPayPassView;
    }
}
