/*
 * Assigns DataReportActivity's five @BindView fields from views looked up by id, and nulls them on
 * unbind. With no root view given, it searches the window's decor view, so the content view must
 * be set first. Each lookup throws if its view is absent or has the wrong type.
 */
package com.elvonia.aibar.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DataReportActivity_ViewBinding implements Unbinder {
  private DataReportActivity target;

  @UiThread
  public DataReportActivity_ViewBinding(DataReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataReportActivity_ViewBinding(DataReportActivity target, View source) {
    this.target = target;

    // The string names the field only for the error message when the lookup fails.
    target.data_detailed = Utils.findRequiredViewAsType(source, R.id.data_detailed, "field 'data_detailed'", LinearLayout.class);
    target.data_sell_num = Utils.findRequiredViewAsType(source, R.id.data_sell_num, "field 'data_sell_num'", LinearLayout.class);
    target.data_income_num = Utils.findRequiredViewAsType(source, R.id.data_income_num, "field 'data_income_num'", LinearLayout.class);
    target.data_hot_num = Utils.findRequiredViewAsType(source, R.id.data_hot_num, "field 'data_hot_num'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataReportActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.data_detailed = null;
    target.data_sell_num = null;
    target.data_income_num = null;
    target.data_hot_num = null;
    target.iv_cancle = null;
  }
}
