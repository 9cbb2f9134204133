/*
 * Fills REquipListActivity's ten view fields with views looked up by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, and the quoted field name is used in the error if an
 * id is missing or has the wrong type.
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

public class REquipListActivity_ViewBinding implements Unbinder {
  private REquipListActivity target;

  @UiThread
  public REquipListActivity_ViewBinding(REquipListActivity target) {
    // Passes the decor view on, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public REquipListActivity_ViewBinding(REquipListActivity target, View source) {
    this.target = target;

    target.delect_tv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delect_tv'", TextView.class);
    target.delect_rel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delect_rel'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.checkall_img = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkall_img'", ImageView.class);
    target.checkall_tv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkall_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    REquipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above, so
    // bindings can be cleared only once.
    this.target = null;

    target.delect_tv = null;
    target.delect_rel = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_img = null;
    target.search_et = null;
    target.checkall_img = null;
    target.checkall_tv = null;
    target.refresh_Layout = null;
  }
}
