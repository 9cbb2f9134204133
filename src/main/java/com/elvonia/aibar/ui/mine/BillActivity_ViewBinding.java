/*
 * Fills the five view fields of BillActivity from the layout and nulls them again in unbind.
 * Construction fails if any of the five ids is missing or holds a different widget type.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Searches the whole window through the decor view rather than only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    // Butterknife throws IllegalStateException naming the quoted field when the id is missing or
    // the view's class does not match.
    target.billBalance = Utils.findRequiredViewAsType(source, R.id.bill_balance, "field 'billBalance'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", LinearLayout.class);
    target.billingInfo = Utils.findRequiredViewAsType(source, R.id.billing_info, "field 'billingInfo'", LinearLayout.class);
    target.btnWithdrawal = Utils.findRequiredViewAsType(source, R.id.btn_withdrawal, "field 'btnWithdrawal'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // unbind can be used once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // showInfo writes to billBalance, so a presenter callback that arrives after unbind would find
    // this field null.
    target.billBalance = null;
    target.btnCheck = null;
    target.billingInfo = null;
    target.btnWithdrawal = null;
    target.iv_cancle = null;
  }
}
