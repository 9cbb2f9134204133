/*
 * Looks up every view that NewStoreActivity works with by resource ID and stores it in the
 * matching field of that activity, then sets all those fields back to null on unbind. The
 * two-argument constructor does the lookups, and the one-argument constructor passes it the
 * activity's window decor view as the search root. An instance is tied to one activity: unbind may
 * run once, after which the instance holds no target and a second call throws.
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

/**
 * Implements Unbinder, so whoever holds this object can release every view reference the
 * constructor set by calling unbind once.
 */
public class NewStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get written; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private NewStoreActivity target;

  /**
   * Searches the whole window, since the decor view is the root of the activity's full view tree;
   * the layout holding these IDs must already be set, or the required lookups below throw.
   */
  @UiThread
  public NewStoreActivity_ViewBinding(NewStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be made against a view other than the window.
   * Each lookup is required: a missing ID, or a view that is not of the given class, makes the
   * library throw, and the quoted field text names the field in that error.
   */
  @UiThread
  public NewStoreActivity_ViewBinding(NewStoreActivity target, View source) {
    this.target = target;

    // Assigns directly into the activity, so these fields cannot be private there; each class
    // given must match the layout, so iv_touxiang, for example, has to be a CircleImageView.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.rlHotelType = Utils.findRequiredViewAsType(source, R.id.rl_hotel_type, "field 'rlHotelType'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.rlStoreAddress = Utils.findRequiredViewAsType(source, R.id.rl_store_address, "field 'rlStoreAddress'", RelativeLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.rlShopowner = Utils.findRequiredViewAsType(source, R.id.rl_shopowner, "field 'rlShopowner'", RelativeLayout.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.rlReplenisher = Utils.findRequiredViewAsType(source, R.id.rl_replenisher, "field 'rlReplenisher'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.tvShopowner = Utils.findRequiredViewAsType(source, R.id.tv_shopowner, "field 'tvShopowner'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.tvHotelRestaurant = Utils.findRequiredViewAsType(source, R.id.tv_hotel_restaurant, "field 'tvHotelRestaurant'", TextView.class);
    target.tvHotelSend = Utils.findRequiredViewAsType(source, R.id.tv_hotel_send, "field 'tvHotelSend'", TextView.class);
    target.rlHotelRestaurant = Utils.findRequiredViewAsType(source, R.id.rl_hotel_restaurant, "field 'rlHotelRestaurant'", RelativeLayout.class);
    target.rlHotelSend = Utils.findRequiredViewAsType(source, R.id.rl_hotel_send, "field 'rlHotelSend'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.rlDuty = Utils.findRequiredViewAsType(source, R.id.rl_duty, "field 'rlDuty'", RelativeLayout.class);
    target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv8'", ImageView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'iv10'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    // The divider views line1 to line6 are bound as plain View with no type check, so any kind of
    // view in the layout is accepted for them.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line5 = Utils.findRequiredView(source, R.id.line_5, "field 'line5'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.line_4, "field 'line4'");
    target.line6 = Utils.findRequiredView(source, R.id.line_6, "field 'line6'");
    target.iv9 = Utils.findRequiredViewAsType(source, R.id.iv_9, "field 'iv9'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.rlStoreNumber = Utils.findRequiredViewAsType(source, R.id.rl_store_number, "field 'rlStoreNumber'", RelativeLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  /**
   * Copies the target to a local and nulls the field first, so this object stops referencing the
   * activity and any later call hits the check and throws; subclasses that override must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so its view fields must not
    // be used after this.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.ivTouxiang = null;
    target.iv1 = null;
    target.rlHead = null;
    target.iv2 = null;
    target.rlHotelType = null;
    target.iv3 = null;
    target.rlStoreName = null;
    target.iv4 = null;
    target.rlStoreAddress = null;
    target.iv5 = null;
    target.rlShopowner = null;
    target.iv6 = null;
    target.rlReplenisher = null;
    target.tvSave = null;
    target.tvHotelType = null;
    target.tvShopowner = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelRestaurant = null;
    target.tvHotelSend = null;
    target.rlHotelRestaurant = null;
    target.rlHotelSend = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvDuty = null;
    target.rlDuty = null;
    target.rlRoom = null;
    target.iv7 = null;
    target.iv8 = null;
    target.iv10 = null;
    target.llInfo = null;
    target.ll1 = null;
    target.line1 = null;
    target.line5 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line6 = null;
    target.iv9 = null;
    target.toolbar = null;
    target.tv10 = null;
    target.tvStoreNumber = null;
    target.tvCopy = null;
    target.rlStoreNumber = null;
    target.tvDelete = null;
  }
}
