/*
 * Connects the activity's layout views to its fields by resource id, and detaches them again. The
 * one-argument constructor searches the activity's whole window, while the two-argument one
 * searches a given root view and assigns each required view to the target. unbind() nulls every
 * field it set, and the stored target then marks the binding as spent, so a second unbind fails.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessInfoOthActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the fields; null means the bindings were already cleared.
   */
  private BusinessInfoOthActivity target;

  @UiThread
  public BusinessInfoOthActivity_ViewBinding(BusinessInfoOthActivity target) {
    // The window's decor view is the root of every lookup, so every id is searched in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoOthActivity_ViewBinding(BusinessInfoOthActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source and have the given class; the quoted
    // field name only labels the error when it doesn't.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.rlHotelType = Utils.findRequiredViewAsType(source, R.id.rl_hotel_type, "field 'rlHotelType'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.rlStoreAddress = Utils.findRequiredViewAsType(source, R.id.rl_store_address, "field 'rlStoreAddress'", RelativeLayout.class);
    target.tvShopowner = Utils.findRequiredViewAsType(source, R.id.tv_shopowner, "field 'tvShopowner'", TextView.class);
    target.rlShopowner = Utils.findRequiredViewAsType(source, R.id.rl_shopowner, "field 'rlShopowner'", RelativeLayout.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    target.rlProportion = Utils.findRequiredViewAsType(source, R.id.rl_proportion, "field 'rlProportion'", RelativeLayout.class);
    // Each view field needs both a lookup here and a matching null assignment in unbind().
    target.tvBusinessSend = Utils.findRequiredViewAsType(source, R.id.tv_business_send, "field 'tvBusinessSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoOthActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind() hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to these views once binding ends.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.ivTouxiang = null;
    target.rlHead = null;
    target.tvHotelType = null;
    target.rlHotelType = null;
    target.tv1 = null;
    target.tvHotelName = null;
    target.rlStoreName = null;
    target.tv2 = null;
    target.tvHotelAddress = null;
    target.rlStoreAddress = null;
    target.tvShopowner = null;
    target.rlShopowner = null;
    target.tvProportion = null;
    target.rlProportion = null;
    // This list mirrors the constructor's lookups, so an added or removed field must change in
    // both places.
    target.tvBusinessSend = null;
  }
}
