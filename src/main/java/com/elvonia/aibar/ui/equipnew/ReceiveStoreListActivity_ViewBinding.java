/*
 * Connects ReceiveStoreListActivity's four @BindView fields to their views by resource id, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * a missing view or a wrong type makes findRequiredViewAsType throw.
 */
package com.elvonia.aibar.ui.equipnew;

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

public class ReceiveStoreListActivity_ViewBinding implements Unbinder {
  private ReceiveStoreListActivity target;

  @UiThread
  public ReceiveStoreListActivity_ViewBinding(ReceiveStoreListActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveStoreListActivity_ViewBinding(ReceiveStoreListActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveStoreListActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivCancle = null;
    target.recyclerViewStore = null;
    target.refresh_Layout = null;
    target.kkryLayout = null;
  }
}
