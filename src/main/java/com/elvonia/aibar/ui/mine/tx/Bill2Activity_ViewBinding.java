/*
 * Wires the four views of Bill2Activity's layout into its fields and clears them again. The
 * constructor searches a given root view, or else the activity window's decor view, and fails if
 * any id is missing or has the wrong type. unbind then drops the target and nulls each field, and
 * works only once.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class Bill2Activity_ViewBinding implements Unbinder {
  private Bill2Activity target;

  @UiThread
  public Bill2Activity_ViewBinding(Bill2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Bill2Activity_ViewBinding(Bill2Activity target, View source) {
    this.target = target;

    target.billBalance = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billBalance'", TextView.class);
    target.btnWithdrawal = Utils.findRequiredViewAsType(source, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Bill2Activity target = this.target;
    // A second unbind finds target already null and throws, so each binding object releases its
    // activity at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billBalance = null;
    target.btnWithdrawal = null;
    target.iv_cancle = null;
    target.toolbar_cicle = null;
  }
}
