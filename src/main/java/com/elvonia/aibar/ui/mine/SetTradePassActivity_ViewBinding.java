/*
 * Looks up the four views of SetTradePassActivity inside a root view and assigns them to its
 * fields, failing if any required view is absent or has the wrong type. The one-argument
 * constructor uses the window's decor view as that root. unbind nulls the same fields.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.InputSixPwdView;

public class SetTradePassActivity_ViewBinding implements Unbinder {
    private SetTradePassActivity target;

    @UiThread
    public SetTradePassActivity_ViewBinding(SetTradePassActivity target) {
        // Delegates with the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetTradePassActivity_ViewBinding(SetTradePassActivity target, View source) {
        this.target = target;

        target.txt_inputPass = Utils.findRequiredViewAsType(source, R.id.activity_setpaypassword_tv, "field 'txt_inputPass'", TextView.class);
        target.pass_input = Utils.findRequiredViewAsType(source, R.id.pass_inputtxt, "field 'pass_input'", InputSixPwdView.class);
        target.settradepass_grid = Utils.findRequiredViewAsType(source, R.id.activity_settradepass_gv, "field 'settradepass_grid'", GridView.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetTradePassActivity target = this.target;
        // Target is cleared before the fields, so a second unbind call reaches this check and
        // throws instead of touching a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_inputPass = null;
        target.pass_input = null;
        target.settradepass_grid = null;
        target.iv_cancle = null;
    }
}
