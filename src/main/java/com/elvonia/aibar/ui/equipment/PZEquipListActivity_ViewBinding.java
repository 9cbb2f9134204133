/*
 * Connects PZEquipListActivity's annotated view fields to the views with matching ids and later
 * clears them. The constructor fills each field with Utils.findRequiredViewAsType, which fails if
 * a view is missing or of another type. unbind nulls the same fields so the activity no longer
 * holds those views. The binding keeps its target until unbind, and a second unbind throws.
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

public class PZEquipListActivity_ViewBinding implements Unbinder {
  private PZEquipListActivity target;

  @UiThread
  public PZEquipListActivity_ViewBinding(PZEquipListActivity target) {
    // The one-argument form searches the window's decor view, so the content layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PZEquipListActivity_ViewBinding(PZEquipListActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // cannot be cast.
    target.wsy_tv = Utils.findRequiredViewAsType(source, R.id.wsy_tv, "field 'wsy_tv'", TextView.class);
    target.ysy_tv = Utils.findRequiredViewAsType(source, R.id.ysy_tv, "field 'ysy_tv'", TextView.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.puse_tv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puse_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.shaixuan_tv = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv, "field 'shaixuan_tv'", TextView.class);
    target.sousuo_tv = Utils.findRequiredViewAsType(source, R.id.sousuo_tv, "field 'sousuo_tv'", TextView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PZEquipListActivity target = this.target;
    // target is nulled before the fields are, so a repeated call fails at this check instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wsy_tv = null;
    target.ysy_tv = null;
    target.all_tv = null;
    target.puse_tv = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.shaixuan_tv = null;
    target.sousuo_tv = null;
    target.search_img = null;
    target.search_et = null;
    target.refresh_Layout = null;
  }
}
