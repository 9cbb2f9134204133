/*
 * Connects four views of the store list activity's layout to its fields and detaches them again. A
 * single lookup root is used: either a supplied view or, by default, the window's decor view.
 * unbind clears exactly the fields the constructor filled, and it throws if called twice.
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

public class RelationStoreListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, whose null then signals that the bindings are gone.
   */
  private RelationStoreListActivity target;

  @UiThread
  public RelationStoreListActivity_ViewBinding(RelationStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationStoreListActivity_ViewBinding(RelationStoreListActivity target,
      View source) {
    this.target = target;

    // Every id must exist with the stated type, or ButterKnife throws an error naming the field.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationStoreListActivity target = this.target;
    // Rejects a repeated unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.recyclerViewStore = null;
    target.refresh_Layout = null;
    target.kkryLayout = null;
  }
}
