/*
 * Fills the five view fields of OrderDetailsCommodityListAdapter's row holder from a row view by
 * resource id, and clears them again in unbind. The constructor is what ButterKnife.bind runs for
 * that holder. unbind can succeed only once per binding.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class OrderDetailsCommodityListAdapter$OrderDetailsCommodityListViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder target;

  @UiThread
  public OrderDetailsCommodityListAdapter$OrderDetailsCommodityListViewHolder_ViewBinding(
      OrderDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up in source and casts it to the given class. The quoted
    // field name appears only in the exception thrown when the view is missing or has another
    // type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommoditySpecifications = Utils.findRequiredViewAsType(source, R.id.tv_commodity_specifications, "field 'tvCommoditySpecifications'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivImage = null;
    target.tvCommodityName = null;
    target.tvCommoditySpecifications = null;
    target.tvNumber = null;
    target.tvMoney = null;
  }
}
