/*
 * Connects BillDetailListActivity's view fields to views in its layout and later releases them.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id with findRequiredViewAsType, which fails with the given field description when a view is
 * missing or has the wrong type.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillDetailListActivity_ViewBinding implements Unbinder {
  private BillDetailListActivity target;

  @UiThread
  public BillDetailListActivity_ViewBinding(BillDetailListActivity target) {
    // The content view must already be set, because every lookup runs against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailListActivity_ViewBinding(BillDetailListActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.recyclerViewBill = Utils.findRequiredViewAsType(source, R.id.recyclerView_bill, "field 'recyclerViewBill'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The toolbar is looked up as a plain View, so no type check applies to it.
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailListActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's reference to the activity before clearing the activity's own fields.
    this.target = null;

    // Nulls every bound field so the activity no longer references its views.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.llTime = null;
    target.tvPay = null;
    target.tvIncome = null;
    target.recyclerViewBill = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.toolbar = null;
    target.tvDate = null;
  }
}
