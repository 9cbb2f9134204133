/*
 * Connects ReplenisherActivity's view fields to the views with matching ids in its window, and
 * disconnects them later. The constructor looks up each id and casts the view to the field's type.
 * If a view is missing or has another class, it throws an exception that names the field. unbind
 * sets every field back to null and can run only once.
 */
package com.elvonia.aibar.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplenisherActivity_ViewBinding implements Unbinder {
  private ReplenisherActivity target;

  @UiThread
  public ReplenisherActivity_ViewBinding(ReplenisherActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenisherActivity_ViewBinding(ReplenisherActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewReplenisher = Utils.findRequiredViewAsType(source, R.id.recyclerView_replenisher, "field 'recyclerViewReplenisher'", RecyclerView.class);
    target.llRelationReplenisher = Utils.findRequiredViewAsType(source, R.id.ll_relation_replenisher, "field 'llRelationReplenisher'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenisherActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a new bound view needs a line in
    // both places.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewReplenisher = null;
    target.llRelationReplenisher = null;
    target.btnCancel = null;
    target.refresh_Layout = null;
  }
}
