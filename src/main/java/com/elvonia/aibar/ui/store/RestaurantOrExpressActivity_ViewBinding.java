/*
 * Looks up by id the views that RestaurantOrExpressActivity uses, such as toolbar parts, a round
 * header image, row containers, text labels and separators, and stores each in the matching
 * activity field. Every lookup is required, so a missing id or a view of an unexpected class stops
 * the constructor with an exception naming the field. The binding keeps a reference to the
 * activity until unbind nulls every field, and unbind may be called only once.
 */
package com.elvonia.aibar.ui.store;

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

public class RestaurantOrExpressActivity_ViewBinding implements Unbinder {
  private RestaurantOrExpressActivity target;

  @UiThread
  public RestaurantOrExpressActivity_ViewBinding(RestaurantOrExpressActivity target) {
    // The one-argument form searches the window's decor view, which contains the activity's
    // content once its layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestaurantOrExpressActivity_ViewBinding(RestaurantOrExpressActivity target,
      View source) {
    // Kept so unbind can reach the fields again and detect a repeated call.
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // cannot be cast to the given class.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // Bound as CircleImageView from the de.hdodenhof library, so the view at this id must be that
    // class or a subclass for the cast to succeed.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.rlHotelType = Utils.findRequiredViewAsType(source, R.id.rl_hotel_type, "field 'rlHotelType'", RelativeLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.rlStoreAddress = Utils.findRequiredViewAsType(source, R.id.rl_store_address, "field 'rlStoreAddress'", RelativeLayout.class);
    target.tvShopowner = Utils.findRequiredViewAsType(source, R.id.tv_shopowner, "field 'tvShopowner'", TextView.class);
    target.rlShopowner = Utils.findRequiredViewAsType(source, R.id.rl_shopowner, "field 'rlShopowner'", RelativeLayout.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'iv10'", ImageView.class);
    target.rlDuty = Utils.findRequiredViewAsType(source, R.id.rl_duty, "field 'rlDuty'", RelativeLayout.class);
    // Bound as a plain View without a cast, like the views at view_hotel_send and line_6; for
    // these only the view's presence is checked.
    target.viewHotelRestaurant = Utils.findRequiredView(source, R.id.view_hotel_restaurant, "field 'viewHotelRestaurant'");
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.rlHotelRestaurant = Utils.findRequiredViewAsType(source, R.id.rl_hotel_restaurant, "field 'rlHotelRestaurant'", RelativeLayout.class);
    target.viewHotelSend = Utils.findRequiredView(source, R.id.view_hotel_send, "field 'viewHotelSend'");
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv8'", ImageView.class);
    target.rlHotelSend = Utils.findRequiredViewAsType(source, R.id.rl_hotel_send, "field 'rlHotelSend'", RelativeLayout.class);
    target.iv18 = Utils.findRequiredViewAsType(source, R.id.iv_18, "field 'iv18'", ImageView.class);
    target.rlCooperativeHotel = Utils.findRequiredViewAsType(source, R.id.rl_cooperative_hotel, "field 'rlCooperativeHotel'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvHotelRestaurant = Utils.findRequiredViewAsType(source, R.id.tv_hotel_restaurant, "field 'tvHotelRestaurant'", TextView.class);
    target.tvHotelSend = Utils.findRequiredViewAsType(source, R.id.tv_hotel_send, "field 'tvHotelSend'", TextView.class);
    // The toolbar container is bound separately from the toolbar parts bound above, as a
    // LinearLayout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.line6 = Utils.findRequiredView(source, R.id.line_6, "field 'line6'");
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.rlStoreNumber = Utils.findRequiredViewAsType(source, R.id.rl_store_number, "field 'rlStoreNumber'", RelativeLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    // Lookups run in order, so if an earlier one throws, this field and the others after it stay
    // unset and no binding object is returned.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so its fields can still be cleared after this.target is
    // reset.
    RestaurantOrExpressActivity target = this.target;
    // Calling unbind twice throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting first makes any later call fail at the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so adding or removing a bound view
    // means changing both lists.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.ivTouxiang = null;
    target.iv1 = null;
    target.rlHead = null;
    target.tvHotelType = null;
    target.iv2 = null;
    target.rlHotelType = null;
    target.tv1 = null;
    target.tvHotelName = null;
    target.iv3 = null;
    target.rlStoreName = null;
    target.tv2 = null;
    target.tvHotelAddress = null;
    target.iv4 = null;
    target.rlStoreAddress = null;
    target.tvShopowner = null;
    target.rlShopowner = null;
    target.tvDuty = null;
    target.iv10 = null;
    target.rlDuty = null;
    target.viewHotelRestaurant = null;
    target.iv7 = null;
    target.rlHotelRestaurant = null;
    target.viewHotelSend = null;
    target.iv8 = null;
    target.rlHotelSend = null;
    target.iv18 = null;
    target.rlCooperativeHotel = null;
    target.llInfo = null;
    target.ll1 = null;
    target.tvHotelRestaurant = null;
    target.tvHotelSend = null;
    target.toolbar = null;
    target.line6 = null;
    target.tv10 = null;
    target.tvStoreNumber = null;
    target.tvCopy = null;
    target.rlStoreNumber = null;
    target.iv5 = null;
    target.tvSave = null;
  }
}
