/*
 * Binds four views of an activity's layout into its fields and later clears them. The one-argument
 * constructor searches the window's decor view, while the two-argument one looks up every id under
 * the given root; unbind nulls the same four fields and may run only once per binding.
 */
package com.elvonia.aibar.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationStoreDeviceListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; unbind sets it to null, which marks this binding as
   * spent.
   */
  private RelationStoreDeviceListActivity target;

  @UiThread
  public RelationStoreDeviceListActivity_ViewBinding(RelationStoreDeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationStoreDeviceListActivity_ViewBinding(RelationStoreDeviceListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view has another
    // type, and the quoted field name appears in that message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationStoreDeviceListActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.recyclerViewStore = null;
    target.refresh_Layout = null;
    target.kkryLayout = null;
  }
}
