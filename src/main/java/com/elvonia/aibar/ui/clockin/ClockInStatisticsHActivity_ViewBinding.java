/*
 * Butter Knife view binding for ClockInStatisticsHActivity: a constructor looks up each bound view
 * by id under a root view and assigns it to the matching activity field, and unbind sets those
 * fields back to null. It must run after the activity's layout is set, or the lookups fail.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClockInStatisticsHActivity_ViewBinding implements Unbinder {
  private ClockInStatisticsHActivity target;

  @UiThread
  public ClockInStatisticsHActivity_ViewBinding(ClockInStatisticsHActivity target) {
    // With no root given, the window's decor view is searched, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInStatisticsHActivity_ViewBinding(ClockInStatisticsHActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout that drops or retypes one of these ids fails at
    // binding time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.tos_tv = Utils.findRequiredViewAsType(source, R.id.tos_tv, "field 'tos_tv'", TextView.class);
    target.clocktime_tv = Utils.findRequiredViewAsType(source, R.id.clocktime_tv, "field 'clocktime_tv'", TextView.class);
    target.clockcount_tv = Utils.findRequiredViewAsType(source, R.id.clockcount_tv, "field 'clockcount_tv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInStatisticsHActivity target = this.target;
    // A second unbind throws, because the first one sets target to null. iv_cancle is not listed,
    // since the activity looks it up itself.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
    target.tos_tv = null;
    target.clocktime_tv = null;
    target.clockcount_tv = null;
    target.headImg = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
