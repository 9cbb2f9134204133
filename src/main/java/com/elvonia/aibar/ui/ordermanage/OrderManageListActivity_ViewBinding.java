/*
 * Binds the order list activity's toolbar, four tab groups, order list, kkry layout and refresh
 * container to its fields, looking each one up by resource ID. It clears those same fields on
 * unbind. Every lookup is required, so the activity's layout must already be inflated. Binding and
 * unbinding happen once each, and a second unbind is refused.
 */
package com.elvonia.aibar.ui.ordermanage;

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

public class OrderManageListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * cleared.
   */
  private OrderManageListActivity target;

  @UiThread
  public OrderManageListActivity_ViewBinding(OrderManageListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageListActivity_ViewBinding(OrderManageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or the view is not of the requested
    // class, and the message names the field, so one bad ID stops the whole binding.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // The all, dfk, dsy and dpj tabs each bind the same trio: a label TextView, a second TextView
    // and the enclosing RelativeLayout. A new tab needs all three IDs in the layout.
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", TextView.class);
    target.allRel = Utils.findRequiredViewAsType(source, R.id.all_rel, "field 'allRel'", RelativeLayout.class);
    target.dfkTv = Utils.findRequiredViewAsType(source, R.id.dfk_tv, "field 'dfkTv'", TextView.class);
    target.linDfk = Utils.findRequiredViewAsType(source, R.id.lin_dfk, "field 'linDfk'", TextView.class);
    target.dfkRel = Utils.findRequiredViewAsType(source, R.id.dfk_rel, "field 'dfkRel'", RelativeLayout.class);
    target.dsyTv = Utils.findRequiredViewAsType(source, R.id.dsy_tv, "field 'dsyTv'", TextView.class);
    target.linDsy = Utils.findRequiredViewAsType(source, R.id.lin_dsy, "field 'linDsy'", TextView.class);
    target.dsyRel = Utils.findRequiredViewAsType(source, R.id.dsy_rel, "field 'dsyRel'", RelativeLayout.class);
    target.dpjTv = Utils.findRequiredViewAsType(source, R.id.dpj_tv, "field 'dpjTv'", TextView.class);
    target.linDpj = Utils.findRequiredViewAsType(source, R.id.lin_dpj, "field 'linDpj'", TextView.class);
    target.dpjRel = Utils.findRequiredViewAsType(source, R.id.dpj_rel, "field 'dpjRel'", RelativeLayout.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageListActivity target = this.target;
    // A second unbind reaches this check with a null target and fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, using the local copy, so the object counts as unbound
    // from this point.
    this.target = null;

    // Nulling each bound field lets the view tree be released while the activity object may still
    // be referenced; this list must match the constructor's.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.allTv = null;
    target.linAll = null;
    target.allRel = null;
    target.dfkTv = null;
    target.linDfk = null;
    target.dfkRel = null;
    target.dsyTv = null;
    target.linDsy = null;
    target.dsyRel = null;
    target.dpjTv = null;
    target.linDpj = null;
    target.dpjRel = null;
    target.recyclerViewOrder = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.refreshLayout = null;
  }
}
