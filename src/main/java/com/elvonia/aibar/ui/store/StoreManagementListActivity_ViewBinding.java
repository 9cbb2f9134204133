/*
 * Binds the five views of StoreManagementListActivity to its fields by id and sets them back to
 * null on unbind. The one-argument constructor looks them up in the activity window's decor view.
 */
package com.elvonia.aibar.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreManagementListActivity_ViewBinding implements Unbinder {
  private StoreManagementListActivity target;

  @UiThread
  public StoreManagementListActivity_ViewBinding(StoreManagementListActivity target) {
    // Delegates with the activity's decor view as the root, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManagementListActivity_ViewBinding(StoreManagementListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreManagementListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partial teardown cannot be repeated.
    this.target = null;

    target.ivCancle = null;
    target.recyclerViewStore = null;
    target.refresh_Layout = null;
    target.addBtn = null;
    target.kkryLayout = null;
  }
}
