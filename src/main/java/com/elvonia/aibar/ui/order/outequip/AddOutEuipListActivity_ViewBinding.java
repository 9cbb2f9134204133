/*
 * Connects AddOutEuipListActivity's twelve view fields to views in a layout by id, and clears them
 * again. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType looks up each id under that root, and the field name passed to it is used
 * to describe a view that is missing or of the wrong type. unbind nulls every field so the
 * activity stops holding the views.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddOutEuipListActivity_ViewBinding implements Unbinder {
  private AddOutEuipListActivity target;

  @UiThread
  public AddOutEuipListActivity_ViewBinding(AddOutEuipListActivity target) {
    // Binding against the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOutEuipListActivity_ViewBinding(AddOutEuipListActivity target, View source) {
    this.target = target;

    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleService'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    target.saoma_lin = Utils.findRequiredViewAsType(source, R.id.saoma_lin, "field 'saoma_lin'", LinearLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", RelativeLayout.class);
    // The add_btn id is bound to the field add_tv, which is typed as TextView.
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_tv'", TextView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.allchecked_img = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allchecked_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.sbh_tv = Utils.findRequiredViewAsType(source, R.id.sbh_tv, "field 'sbh_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOutEuipListActivity target = this.target;
    // A second unbind throws because target was already cleared, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleService = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.search_lin = null;
    target.saoma_lin = null;
    target.setting_layout = null;
    target.add_tv = null;
    target.toolbar_end = null;
    target.allchecked_img = null;
    target.search_et = null;
    target.search_btn = null;
    target.sbh_tv = null;
  }
}
