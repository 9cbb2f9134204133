/*
 * Assigns the button and close icon of SuccessAddActivity from a root view, failing on a missing
 * or mistyped view, and unbind nulls both fields. The one-argument constructor uses the window's
 * decor view as the root.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SuccessAddActivity_ViewBinding implements Unbinder {
    private SuccessAddActivity target;

    @UiThread
    public SuccessAddActivity_ViewBinding(SuccessAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessAddActivity_ViewBinding(SuccessAddActivity target, View source) {
        this.target = target;

        target.download_btn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'download_btn'", Button.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessAddActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.download_btn = null;
        target.iv_cancle = null;
    }
}
