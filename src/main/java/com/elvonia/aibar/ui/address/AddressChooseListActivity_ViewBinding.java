/*
 * Connects the views of an AddressChooseListActivity to its fields and releases them again,
 * following ButterKnife's Unbinder contract. The constructors look up each id under a root view
 * and assign the result to the matching target field. unbind then nulls all those fields and drops
 * the target, so a second unbind call is rejected.
 */
package com.elvonia.aibar.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddressChooseListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private AddressChooseListActivity target;

  @UiThread
  public AddressChooseListActivity_ViewBinding(AddressChooseListActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseListActivity_ViewBinding(AddressChooseListActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view; the quoted field description is what ButterKnife
    // reports if the id is missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.address_rel = Utils.findRequiredViewAsType(source, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
    target.country_layout = Utils.findRequiredViewAsType(source, R.id.country_layout, "field 'country_layout'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", ImageView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", ImageView.class);
    target.province_tv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'province_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.qu_tv = Utils.findRequiredViewAsType(source, R.id.qu_tv, "field 'qu_tv'", TextView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChooseListActivity target = this.target;
    // Clearing twice is treated as an error rather than ignored, and the target is detached before
    // its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.iv_cancle = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.address_rel = null;
    target.country_layout = null;
    target.line1 = null;
    target.line2 = null;
    target.province_tv = null;
    target.city_tv = null;
    target.qu_tv = null;
    target.toolbar_end = null;
  }
}
