/*
 * Butter Knife binding for MerchandiseActivity. The constructor finds the back icon, the list and
 * the refresh layout by id and assigns them to the activity's fields, and unbind clears them.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchandiseActivity_ViewBinding implements Unbinder {
  private MerchandiseActivity target;

  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target) {
    // The decor view is searched here, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseActivity_ViewBinding(MerchandiseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another class.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseActivity target = this.target;
    // Unbinding is one-shot, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.recyclerView = null;
    target.refresh_Layout = null;
  }
}
