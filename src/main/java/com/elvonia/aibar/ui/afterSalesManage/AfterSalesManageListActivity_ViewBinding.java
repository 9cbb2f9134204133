/*
 * Looks up nine views under a root view and stores them in fields of an
 * AfterSalesManageListActivity, then sets those fields back to null on unbind. Construction must
 * come after the activity's layout is set. unbind may be called only once.
 */
package com.elvonia.aibar.ui.afterSalesManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSalesManageListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields get filled. It stays non-null until unbind, which uses it to
   * spot a repeat call.
   */
  private AfterSalesManageListActivity target;

  @UiThread
  public AfterSalesManageListActivity_ViewBinding(AfterSalesManageListActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesManageListActivity_ViewBinding(AfterSalesManageListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing under source or the view has
    // another type. The quoted field text names the field in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesManageListActivity target = this.target;
    // A second unbind call fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after teardown.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewOrder = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.refreshLayout = null;
  }
}
