/*
 * Binds and releases BillingInfoActivity's six view fields. Each id is looked up under the given
 * root and checked against its expected type; the one-argument constructor searches the window's
 * decor view.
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

public class BillingInfoActivity_ViewBinding implements Unbinder {
  private BillingInfoActivity target;

  @UiThread
  public BillingInfoActivity_ViewBinding(BillingInfoActivity target) {
    // The content view must already be set, because lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingInfoActivity_ViewBinding(BillingInfoActivity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.billing_type = Utils.findRequiredViewAsType(source, R.id.billing_type, "field 'billing_type'", TextView.class);
    target.opening_bank = Utils.findRequiredViewAsType(source, R.id.opening_bank, "field 'opening_bank'", TextView.class);
    target.opening_name = Utils.findRequiredViewAsType(source, R.id.opening_name, "field 'opening_name'", TextView.class);
    target.opening_num = Utils.findRequiredViewAsType(source, R.id.opening_num, "field 'opening_num'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingInfoActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references its views.
    target.toolbar_end = null;
    target.billing_type = null;
    target.opening_bank = null;
    target.opening_name = null;
    target.opening_num = null;
    target.iv_cancle = null;
  }
}
