/*
 * Connects the six bound view fields of MyDropWarehouseActivity to their views by resource id and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root that every lookup searches. Each lookup goes through Butter Knife's
 * findRequiredViewAsType with a text naming the field, which appears in its error when a view is
 * missing or of another type. unbind clears target first, so a second call throws.
 */
package com.elvonia.aibar.ui.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyDropWarehouseActivity_ViewBinding implements Unbinder {
  private MyDropWarehouseActivity target;

  @UiThread
  public MyDropWarehouseActivity_ViewBinding(MyDropWarehouseActivity target) {
    // The decor view is the root of the activity window, so lookups search its whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDropWarehouseActivity_ViewBinding(MyDropWarehouseActivity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDropWarehouseActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity
    // afterwards.
    this.target = null;

    target.toolbar_end = null;
    target.recyclerView = null;
    target.refresh_Layout = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.iv_cancle = null;
  }
}
