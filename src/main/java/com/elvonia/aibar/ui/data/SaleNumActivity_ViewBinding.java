/*
 * Connects SaleNumActivity's view fields to the views of its layout and later releases them. Each
 * constructor ends in the two-argument form, which finds every id under the given root with
 * ButterKnife's Utils.findRequiredViewAsType; that call throws if a view is missing or has another
 * type. unbind sets every bound field back to null and may run only once.
 */
package com.elvonia.aibar.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.elvonia.aibar.R;

public class SaleNumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binder as used up.
   */
  private SaleNumActivity target;

  @UiThread
  public SaleNumActivity_ViewBinding(SaleNumActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleNumActivity_ViewBinding(SaleNumActivity target, View source) {
    this.target = target;

    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", TextView.class);
    target.weendy_tv = Utils.findRequiredViewAsType(source, R.id.weendy_tv, "field 'weendy_tv'", TextView.class);
    target.mounth_tv = Utils.findRequiredViewAsType(source, R.id.mounth_tv, "field 'mounth_tv'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.alltype_tv = Utils.findRequiredViewAsType(source, R.id.alltype_tv, "field 'alltype_tv'", TextView.class);
    target.mytype_tv = Utils.findRequiredViewAsType(source, R.id.mytype_tv, "field 'mytype_tv'", TextView.class);
    // The id chart1 is bound to the field named lineChart; the string is the field description
    // used in the error message.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'lineChart'", LineChart.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.type_lin = Utils.findRequiredViewAsType(source, R.id.type_lin, "field 'type_lin'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleNumActivity target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_tv = null;
    target.weendy_tv = null;
    target.mounth_tv = null;
    target.start_time = null;
    target.end_time = null;
    target.alltype_tv = null;
    target.mytype_tv = null;
    target.lineChart = null;
    target.recycle = null;
    target.type_lin = null;
    target.iv_cancle = null;
  }
}
