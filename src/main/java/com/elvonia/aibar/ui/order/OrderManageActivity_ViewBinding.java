/*
 * ButterKnife binding for OrderManageActivity: the constructor looks up its six view fields by id
 * in the given root and assigns them, and unbind sets them all back to null. Each lookup is
 * required, so a missing id or a view of the wrong class fails during binding, and the message
 * names the field.
 */
package com.elvonia.aibar.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    // With no root given, the window's decor view is used, so every id is searched across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.fh_btn = Utils.findRequiredViewAsType(source, R.id.fh_btn, "field 'fh_btn'", Button.class);
    target.wl_et = Utils.findRequiredViewAsType(source, R.id.wl_et, "field 'wl_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // The target is cleared before the fields are, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
    target.fh_btn = null;
    target.wl_et = null;
  }
}
