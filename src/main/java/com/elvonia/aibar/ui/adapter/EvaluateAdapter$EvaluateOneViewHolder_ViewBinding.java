/*
 * Connects an EvaluateOneViewHolder to the views inside one inflated single-product evaluation
 * row, and later releases them. The constructor looks up twelve views by resource id under the
 * row's root view and writes each one into the matching holder field. These include the product
 * image, name and specification views that the multi-product row lacks. unbind nulls the same
 * twelve fields and forgets the holder, so it must follow the constructor and may run only once.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EvaluateAdapter$EvaluateOneViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks bindings that are
   * already cleared.
   */
  private EvaluateAdapter.EvaluateOneViewHolder target;

  @UiThread
  public EvaluateAdapter$EvaluateOneViewHolder_ViewBinding(EvaluateAdapter.EvaluateOneViewHolder target,
      View source) {
    this.target = target;

    // If the layout lacks this id or the view has another type, the lookup throws with the quoted
    // field description, so the layout and the holder fields must stay in step.
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommoditySpecifications = Utils.findRequiredViewAsType(source, R.id.tv_commodity_specifications, "field 'tvCommoditySpecifications'", TextView.class);
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvRatingbar = Utils.findRequiredViewAsType(source, R.id.tv_ratingbar, "field 'tvRatingbar'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerView_picture, "field 'recyclerViewPicture'", RecyclerView.class);
    target.tvContactCustomers = Utils.findRequiredViewAsType(source, R.id.tv_contact_customers, "field 'tvContactCustomers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.EvaluateOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgentName = null;
    target.tvEvaluateTime = null;
    target.ivImage = null;
    target.tvCommodityName = null;
    target.tvCommoditySpecifications = null;
    target.tvCommodityMoney = null;
    target.tvCommodityNum = null;
    target.ratingbar = null;
    target.tvRatingbar = null;
    target.tvEvaluate = null;
    target.recyclerViewPicture = null;
    target.tvContactCustomers = null;
  }
}
