/*
 * Butter Knife binder for HotNumActivity. The constructor looks up each bound view in a root view,
 * by default the window's decor view, and writes it into the activity's fields; a missing id or
 * wrong view type makes Utils.findRequiredViewAsType throw. unbind nulls those fields and drops
 * the activity reference.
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

import com.github.mikephil.charting.charts.BarChart;
import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotNumActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  private HotNumActivity target;

  @UiThread
  public HotNumActivity_ViewBinding(HotNumActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNumActivity_ViewBinding(HotNumActivity target, View source) {
    // Each lookup names the field in its error message, so a layout missing one of these ids fails
    // here rather than later.
    this.target = target;

    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", TextView.class);
    target.weendy_tv = Utils.findRequiredViewAsType(source, R.id.weendy_tv, "field 'weendy_tv'", TextView.class);
    target.mounth_tv = Utils.findRequiredViewAsType(source, R.id.mounth_tv, "field 'mounth_tv'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.alltype_tv = Utils.findRequiredViewAsType(source, R.id.alltype_tv, "field 'alltype_tv'", TextView.class);
    target.mytype_tv = Utils.findRequiredViewAsType(source, R.id.mytype_tv, "field 'mytype_tv'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.combineChart, "field 'chart'", BarChart.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.type_lin = Utils.findRequiredViewAsType(source, R.id.type_lin, "field 'type_lin'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNumActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.today_tv = null;
    target.weendy_tv = null;
    target.mounth_tv = null;
    target.start_time = null;
    target.end_time = null;
    target.alltype_tv = null;
    target.mytype_tv = null;
    target.chart = null;
    target.recycle = null;
    target.type_lin = null;
    target.iv_cancle = null;
    target.refresh_Layout = null;
  }
}
