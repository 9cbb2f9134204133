/*
 * Looks up each view that DepositInfoActivity uses in its layout by id and stores it in the
 * matching field; unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root view it is given. Each binding
 * can be unbound only once.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DepositInfoActivity_ViewBinding implements Unbinder {
    private DepositInfoActivity target;

    @UiThread
    public DepositInfoActivity_ViewBinding(DepositInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepositInfoActivity_ViewBinding(DepositInfoActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name when the id is missing from the layout or
        // the view has a different type.
        target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
        target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
        target.bank_img = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bank_img'", ImageView.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
        target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
        target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
        target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
        target.fl_tv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'fl_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositInfoActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_end = null;
        target.cancleBtn = null;
        target.bank_img = null;
        target.bank_name = null;
        target.money_et = null;
        target.bank_layout = null;
        target.submit_btn = null;
        target.all_tv = null;
        target.fl_tv = null;
    }
}
