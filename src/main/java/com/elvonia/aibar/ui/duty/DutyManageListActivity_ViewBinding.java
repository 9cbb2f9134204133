/*
 * Finds each @BindView field of DutyManageListActivity by its resource id and assigns it when
 * constructed. unbind nulls the same fields so the activity no longer holds its views. The
 * constructors must run after the content view is set, and unbind may be called only once.
 */
package com.elvonia.aibar.ui.duty;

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

public class DutyManageListActivity_ViewBinding implements Unbinder {
  private DutyManageListActivity target;

  @UiThread
  public DutyManageListActivity_ViewBinding(DutyManageListActivity target) {
    // The decor view is used as the search root, so every id below must be somewhere in the
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyManageListActivity_ViewBinding(DutyManageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that quotes the field description if the id is
    // missing or the view has another type, so a layout change fails at bind time rather than
    // later.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerView_week, "field 'recyclerViewWeek'", RecyclerView.class);
    target.llNewDuty = Utils.findRequiredViewAsType(source, R.id.ll_new_duty, "field 'llNewDuty'", LinearLayout.class);
    target.recyclerViewDuty = Utils.findRequiredViewAsType(source, R.id.recyclerView_duty, "field 'recyclerViewDuty'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyManageListActivity target = this.target;
    // target is cleared before the fields, so a second call fails at this check instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here; a newly added binding needs a
    // matching line in both places.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewWeek = null;
    target.llNewDuty = null;
    target.recyclerViewDuty = null;
    target.refresh_Layout = null;
  }
}
