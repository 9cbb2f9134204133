/*
 * Connects the activity's five view fields to views found under a root view, and sets them to null
 * again in unbind. The one-argument constructor searches from the window's decor view, and each id
 * must resolve to a view of the stated type.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CrklsListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private CrklsListActivity target;

  @UiThread
  public CrklsListActivity_ViewBinding(CrklsListActivity target) {
    // Needs the content view to be set already, because the lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrklsListActivity_ViewBinding(CrklsListActivity target, View source) {
    this.target = target;

    // The quoted name identifies the field if the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrklsListActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views that are no longer bound.
    target.recyclerView = null;
    target.search_img = null;
    target.search_et = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
