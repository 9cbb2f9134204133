/*
 * Finds the views that DepositResultActivity uses by id and assigns them to its fields; unbind
 * sets them back to null. The single-argument constructor searches the activity's decor view, and
 * the other one searches the root view it is given.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DepositResultActivity_ViewBinding implements Unbinder {
    private DepositResultActivity target;

    @UiThread
    public DepositResultActivity_ViewBinding(DepositResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositResultActivity_ViewBinding(DepositResultActivity target, View source) {
        this.target = target;

        // A missing id or a view of a different type fails with the quoted field name.
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
        target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositResultActivity target = this.target;
        // target is set to null on the first call, so calling unbind again throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_end = null;
        target.cancleBtn = null;
        target.time1 = null;
        target.img4 = null;
        target.msg = null;
        target.time2 = null;
    }
}
