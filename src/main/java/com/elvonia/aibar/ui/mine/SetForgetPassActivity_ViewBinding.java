/*
 * Binds the password screen's four annotated view fields, using the decor view as the root by
 * default, by looking up each id and casting it to the field type. unbind nulls them and the
 * stored target, and a repeat call throws IllegalStateException.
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

public class SetForgetPassActivity_ViewBinding implements Unbinder {
  private SetForgetPassActivity target;

  @UiThread
  public SetForgetPassActivity_ViewBinding(SetForgetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetForgetPassActivity_ViewBinding(SetForgetPassActivity target, View source) {
    this.target = target;

    target.txt_inputPass = Utils.findRequiredViewAsType(source, R.id.activity_setpaypassword_tv, "field 'txt_inputPass'", TextView.class);
    // The layout must hold an InputSixPwdView under this id; a view of another type makes the
    // typed lookup fail.
    target.pass_input = Utils.findRequiredViewAsType(source, R.id.pass_inputtxt, "field 'pass_input'", InputSixPwdView.class);
    target.settradepass_grid = Utils.findRequiredViewAsType(source, R.id.activity_settradepass_gv, "field 'settradepass_grid'", GridView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetForgetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind is rejected by the check above.
    this.target = null;

    target.txt_inputPass = null;
    target.pass_input = null;
    target.settradepass_grid = null;
    target.iv_cancle = null;
  }
}
