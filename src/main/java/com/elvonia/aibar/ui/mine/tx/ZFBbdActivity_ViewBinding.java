/*
 * Binds the five views of ZFBbdActivity by resource id and releases them again. The two-argument
 * constructor looks each view up under the given root and assigns it to the activity's
 * package-private fields, and the one-argument form uses the window's decor view as that root.
 * unbind clears the fields and throws if called twice.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ZFBbdActivity_ViewBinding implements Unbinder {
    private ZFBbdActivity target;

    @UiThread
    public ZFBbdActivity_ViewBinding(ZFBbdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZFBbdActivity_ViewBinding(ZFBbdActivity target, View source) {
        this.target = target;

        target.zfb_et = Utils.findRequiredViewAsType(source, R.id.zfb_et, "field 'zfb_et'", EditText.class);
        target.sqrname_et = Utils.findRequiredViewAsType(source, R.id.sqrname_et, "field 'sqrname_et'", EditText.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        // The field name and the id differ here: cancleBtn is looked up by R.id.iv_cancle.
        target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
        target.zfb_layout = Utils.findRequiredViewAsType(source, R.id.zfb_layout, "field 'zfb_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZFBbdActivity target = this.target;
        // Clearing target first makes any later unbind call fail at this check instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zfb_et = null;
        target.sqrname_et = null;
        target.submit_btn = null;
        target.cancleBtn = null;
        target.zfb_layout = null;
    }
}
