/*
 * Connects the activity's view fields to views found by resource id under a root view, and later
 * releases them. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup is required and checked against the field's type, so a missing id or a different
 * view class fails while binding rather than at first use.
 */
package com.elvonia.aibar.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AREquipListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private AREquipListActivity target;

  @UiThread
  public AREquipListActivity_ViewBinding(AREquipListActivity target) {
    // Binds against the whole window content, so each id is looked up anywhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AREquipListActivity_ViewBinding(AREquipListActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or has
    // another type.
    target.delect_tv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delect_tv'", TextView.class);
    target.delect_rel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delect_rel'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.shaixuan_tv = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv, "field 'shaixuan_tv'", TextView.class);
    target.sousuo_tv = Utils.findRequiredViewAsType(source, R.id.sousuo_tv, "field 'sousuo_tv'", TextView.class);
    target.checkall_img = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkall_img'", ImageView.class);
    target.checkall_tv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkall_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AREquipListActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views; any later use of them sees
    // null.
    target.delect_tv = null;
    target.delect_rel = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_img = null;
    target.search_et = null;
    target.shaixuan_tv = null;
    target.sousuo_tv = null;
    target.checkall_img = null;
    target.checkall_tv = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
