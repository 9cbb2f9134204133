/*
 * Connects an EvaluateMoreViewHolder to the views inside one inflated multi-product evaluation
 * row, and later releases them. The constructor looks up eleven views by resource id under the
 * row's root view and stores each one in the matching holder field. unbind nulls those same eleven
 * fields and forgets the holder. Each call is meant to run once, constructor first, and a second
 * unbind is rejected.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EvaluateAdapter$EvaluateMoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private EvaluateAdapter.EvaluateMoreViewHolder target;

  @UiThread
  public EvaluateAdapter$EvaluateMoreViewHolder_ViewBinding(EvaluateAdapter.EvaluateMoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source, otherwise it fails with an
    // exception that quotes the field description string.
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvRatingbar = Utils.findRequiredViewAsType(source, R.id.tv_ratingbar, "field 'tvRatingbar'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerView_picture, "field 'recyclerViewPicture'", RecyclerView.class);
    target.tvContactCustomers = Utils.findRequiredViewAsType(source, R.id.tv_contact_customers, "field 'tvContactCustomers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.EvaluateMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call reaches the exception above.
    this.target = null;

    target.tvAgentName = null;
    target.tvEvaluateTime = null;
    target.recyclerViewImg = null;
    target.tvCommodityMoney = null;
    target.tvCommodityNum = null;
    target.ll1 = null;
    target.ratingbar = null;
    target.tvRatingbar = null;
    target.tvEvaluate = null;
    target.recyclerViewPicture = null;
    target.tvContactCustomers = null;
  }
}
