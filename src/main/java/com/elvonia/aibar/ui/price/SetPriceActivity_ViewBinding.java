/*
 * Looks up seven views of the price-setting screen by id and stores them in SetPriceActivity's
 * fields, then nulls those fields again in unbind. The one-argument constructor searches the
 * window's decor view; the two-argument one does the lookups.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SetPriceActivity_ViewBinding implements Unbinder {
  private SetPriceActivity target;

  @UiThread
  public SetPriceActivity_ViewBinding(SetPriceActivity target) {
    // The decor view is the root of the whole window, so every view set through setContentView can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPriceActivity_ViewBinding(SetPriceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from source or the view has
    // another type; the quoted field text is used in that error message.
    target.marchandisName = Utils.findRequiredViewAsType(source, R.id.marchandis_name_tv, "field 'marchandisName'", TextView.class);
    target.select_merchandise = Utils.findRequiredViewAsType(source, R.id.select_merchandise, "field 'select_merchandise'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.select_rel = Utils.findRequiredViewAsType(source, R.id.select_rel, "field 'select_rel'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPriceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object itself may still be
    // referenced.
    target.marchandisName = null;
    target.select_merchandise = null;
    target.price = null;
    target.range_tv = null;
    target.submit_btn = null;
    target.select_rel = null;
    target.iv_cancle = null;
  }
}
