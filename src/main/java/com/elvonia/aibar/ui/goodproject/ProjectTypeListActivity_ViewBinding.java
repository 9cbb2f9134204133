/*
 * Connects ProjectTypeListActivity's @BindView fields to their views. The constructor looks up
 * each id under a root view and casts the result, and unbind clears the fields again.
 */
package com.elvonia.aibar.ui.goodproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectTypeListActivity_ViewBinding implements Unbinder {
  private ProjectTypeListActivity target;

  @UiThread
  public ProjectTypeListActivity_ViewBinding(ProjectTypeListActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectTypeListActivity_ViewBinding(ProjectTypeListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout that drops any of these ids fails as soon as the screen binds.
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.recycleMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleMenu'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  /**
   * Works once: target is cleared first, so a second call throws instead of nulling the fields
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_btn = null;
    target.search_et = null;
    target.recycleMenu = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
  }
}
