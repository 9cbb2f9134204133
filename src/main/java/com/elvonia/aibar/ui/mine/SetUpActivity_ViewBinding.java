/*
 * Looks up the views of SetUpActivity inside a root view and assigns them to its fields. It also
 * wires the message row directly to toMessageSetting, since that row has no field of its own.
 * unbind clears the fields and detaches that click listener, and it can be called only once.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;

    /**
     * Keeps the message row so unbind can remove its listener. The activity holds no reference to
     * this view.
     */
    private View view7f080558;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.qchc_rel = Utils.findRequiredViewAsType(source, R.id.qchc_rel, "field 'qchc_rel'", RelativeLayout.class);
        target.mima_rel = Utils.findRequiredViewAsType(source, R.id.mima_rel, "field 'mima_rel'", RelativeLayout.class);
        target.xgjy_rel = Utils.findRequiredViewAsType(source, R.id.xgjy_rel, "field 'xgjy_rel'", RelativeLayout.class);
        target.forgetjy_rel = Utils.findRequiredViewAsType(source, R.id.forgetjy_rel, "field 'forgetjy_rel'", RelativeLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", Button.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);

        View view;
        // A required lookup, so a layout without this row fails here with the method name in the
        // error text.
        view = Utils.findRequiredView(source, R.id.message_rel, "method 'toMessageSetting'");
        view7f080558 = view;
        // The debouncing listener drops repeat clicks arriving before the first is processed, so
        // one tap opens one message-setting screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMessageSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUpActivity target = this.target;
        // Target is nulled first, so a repeated unbind throws rather than clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_end = null;
        target.qchc_rel = null;
        target.mima_rel = null;
        target.xgjy_rel = null;
        target.forgetjy_rel = null;
        target.phone = null;
        target.exitBtn = null;
        target.iv_cancle = null;

        // Detaching the listener stops the row from calling back into the activity after
        // unbinding.
        view7f080558.setOnClickListener(null);
        view7f080558 = null;
    }
}
