/*
 * Connects RwarningListActivity's view fields to the layout: each field is looked up by its id in
 * a root view and cast to the field's type, and unbind later nulls them all. The single-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RwarningListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Nulling it marks the bindings as cleared.
   */
  private RwarningListActivity target;

  @UiThread
  public RwarningListActivity_ViewBinding(RwarningListActivity target) {
    // Uses the activity's whole window content, so every bound id must be present in that decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RwarningListActivity_ViewBinding(RwarningListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when an id is missing or has
    // the wrong view type, so a layout change surfaces here.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.return_layout = Utils.findRequiredViewAsType(source, R.id.return_layout, "field 'return_layout'", LinearLayout.class);
    target.statctis_lin = Utils.findRequiredViewAsType(source, R.id.statctis_lin, "field 'statctis_lin'", LinearLayout.class);
    target.equipcount_tv = Utils.findRequiredViewAsType(source, R.id.equipcount_tv, "field 'equipcount_tv'", TextView.class);
    // The field commcount_tv is bound to the id count_tv, so renaming either one means updating
    // this lookup too.
    target.commcount_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'commcount_tv'", TextView.class);
    target.rote_tv = Utils.findRequiredViewAsType(source, R.id.rote_tv, "field 'rote_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RwarningListActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any repeated call is caught by the check above.
    this.target = null;

    // Releasing every view reference lets the layout be collected, and any later use of these
    // fields in the activity meets null.
    target.search_et = null;
    target.search_btn = null;
    target.toolbar_end = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
    target.return_layout = null;
    target.statctis_lin = null;
    target.equipcount_tv = null;
    target.commcount_tv = null;
    target.rote_tv = null;
  }
}
