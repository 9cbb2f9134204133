/*
 * Binds the six views of BankTXActivity. The constructor finds each one by id in source, which is
 * the window's decor view by default, and assigns it to the activity's matching field. No click
 * listeners are attached here; the activity sets them itself. unbind nulls every field and clears
 * target, so a second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BankTXActivity_ViewBinding implements Unbinder {
  private BankTXActivity target;

  @UiThread
  public BankTXActivity_ViewBinding(BankTXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankTXActivity_ViewBinding(BankTXActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. Binding
    // therefore fails as a whole rather than leaving a field null.
    target.bankname_tv = Utils.findRequiredViewAsType(source, R.id.bankname_tv, "field 'bankname_tv'", TextView.class);
    target.banknumb_tv = Utils.findRequiredViewAsType(source, R.id.banknumb_tv, "field 'banknumb_tv'", TextView.class);
    target.bank_layout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bank_layout'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
    target.update_layout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'update_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, which is what makes a repeated unbind
    // detectable.
    this.target = null;

    target.bankname_tv = null;
    target.banknumb_tv = null;
    target.bank_layout = null;
    target.iv_cancle = null;
    target.toolbar_cicle = null;
    target.update_layout = null;
  }
}
