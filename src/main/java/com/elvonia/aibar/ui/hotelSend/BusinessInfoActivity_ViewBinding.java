/*
 * Looks up twenty views by resource id in a given root view and stores each in a field of a
 * BusinessInfoActivity, then clears those fields again on unbind. The one-argument constructor
 * supplies the activity window's decor view as the root and hands off to the two-argument one,
 * which does all the lookups. The target reference is shared state: it is set at construction and
 * nulled by unbind, so unbind may run only once per binding.
 */
package com.elvonia.aibar.ui.hotelSend;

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

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private BusinessInfoActivity target;

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's content can
    // be found. The content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessInfoActivity_ViewBinding(BusinessInfoActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required. If an id is absent from the source hierarchy, or its view is not of
    // the given class, Utils throws with the field name in the message, and the remaining fields
    // stay unset.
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
    target.tvBusinessSend = Utils.findRequiredViewAsType(source, R.id.tv_business_send, "field 'tvBusinessSend'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this method, or the fields set here are never
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulls every field set in the constructor so the activity drops its view references. A field
    // added to the constructor needs a matching line here.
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
    target.tvBusinessSend = null;
  }
}
