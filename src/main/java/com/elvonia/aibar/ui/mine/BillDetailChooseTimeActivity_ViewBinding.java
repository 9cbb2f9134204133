/*
 * Connects each @BindView field of BillDetailChooseTimeActivity to its view in the layout, and
 * clears those references again on unbind. The constructor looks up every id under a root view and
 * assigns it to the matching field, casting it to the declared type. unbind() nulls the same
 * fields and drops the activity reference. It can run only once.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.CalendarMonthView;
import com.elvonia.aibar.view.CalendarView;

public class BillDetailChooseTimeActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind(), and its null state marks bindings as already
   * cleared.
   */
  private BillDetailChooseTimeActivity target;

  @UiThread
  public BillDetailChooseTimeActivity_ViewBinding(BillDetailChooseTimeActivity target) {
    // The window's decor view serves as the root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailChooseTimeActivity_ViewBinding(BillDetailChooseTimeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has a
    // different class. The quoted field name is used in that error message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calendarMonthView = Utils.findRequiredViewAsType(source, R.id.calendarMonthView, "field 'calendarMonthView'", CalendarMonthView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailChooseTimeActivity target = this.target;
    // A second unbind() call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer holds them once unbinding
    // is done.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.toolbarCicle = null;
    target.llTime = null;
    target.calendarView = null;
    target.calendarMonthView = null;
    target.tvMonth = null;
    target.ivDelete = null;
    target.llMonth = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.llDay = null;
    target.tvTime = null;
  }
}
