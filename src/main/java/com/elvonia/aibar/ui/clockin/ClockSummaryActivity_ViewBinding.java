/*
 * Connects ClockSummaryActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by id under a root view and assigns it, type-checked, to the
 * field of the same role. unbind sets the same fields back to null and drops the target, so the
 * fields can be used only between these two calls. Because every lookup is required, binding has
 * to happen after the activity's layout is set.
 */
package com.elvonia.aibar.ui.clockin;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class ClockSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks this binding as cleared.
   */
  private ClockSummaryActivity target;

  @UiThread
  public ClockSummaryActivity_ViewBinding(ClockSummaryActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockSummaryActivity_ViewBinding(ClockSummaryActivity target, View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the error message, and the expected
    // class; a missing view or a wrong type fails here, not later at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.yw_rel = Utils.findRequiredViewAsType(source, R.id.yw_rel, "field 'yw_rel'", RelativeLayout.class);
    target.kf_rel = Utils.findRequiredViewAsType(source, R.id.kf_rel, "field 'kf_rel'", RelativeLayout.class);
    target.kf_tv = Utils.findRequiredViewAsType(source, R.id.kf_tv, "field 'kf_tv'", TextView.class);
    target.kflin_tv = Utils.findRequiredViewAsType(source, R.id.kflin_tv, "field 'kflin_tv'", TextView.class);
    target.yw_tv = Utils.findRequiredViewAsType(source, R.id.yw_tv, "field 'yw_tv'", TextView.class);
    target.ywlin_tv = Utils.findRequiredViewAsType(source, R.id.ywlin_tv, "field 'ywlin_tv'", TextView.class);
    target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.month_layout = Utils.findRequiredViewAsType(source, R.id.month_layout, "field 'month_layout'", LinearLayout.class);
    // The field headImg is bound from the id head_img, so a rename of either has to be matched
    // here.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockSummaryActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the activity object still exists;
    // reading any of them after this gives a NullPointerException.
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.yw_rel = null;
    target.kf_rel = null;
    target.kf_tv = null;
    target.kflin_tv = null;
    target.yw_tv = null;
    target.ywlin_tv = null;
    target.month_tv = null;
    target.iv_cancle = null;
    target.month_layout = null;
    target.headImg = null;
    target.tv_title = null;
    target.tv_content = null;
    target.refresh_Layout = null;
  }
}
