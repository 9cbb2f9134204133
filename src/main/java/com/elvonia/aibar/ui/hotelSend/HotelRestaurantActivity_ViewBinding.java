/*
 * Butter Knife binding for HotelRestaurantActivity: the constructor looks up each bound view id
 * under a root view, casts the view and stores it in the activity's field, and unbind later nulls
 * those same fields. The one-argument constructor uses the window's decor view as root, so it
 * finds the views only after the layout has been set. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type, and names the field through the description string.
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

public class HotelRestaurantActivity_ViewBinding implements Unbinder {
  /**
   * Held between binding and unbind; null after unbind, which is how a second unbind call is
   * detected.
   */
  private HotelRestaurantActivity target;

  @UiThread
  public HotelRestaurantActivity_ViewBinding(HotelRestaurantActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so a view anywhere in
    // the window can be found by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelRestaurantActivity_ViewBinding(HotelRestaurantActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class stops binding with an
    // exception and leaves the later fields unset.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.rlBusinessQualification = Utils.findRequiredViewAsType(source, R.id.rl_business_qualification, "field 'rlBusinessQualification'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.rlBusinessTime = Utils.findRequiredViewAsType(source, R.id.rl_business_time, "field 'rlBusinessTime'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlBusinessServices = Utils.findRequiredViewAsType(source, R.id.rl_business_services, "field 'rlBusinessServices'", RelativeLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.rlStorePicture = Utils.findRequiredViewAsType(source, R.id.rl_store_picture, "field 'rlStorePicture'", RelativeLayout.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvBusinessQualification = Utils.findRequiredViewAsType(source, R.id.tv_business_qualification, "field 'tvBusinessQualification'", TextView.class);
    target.tvBusinessServices = Utils.findRequiredViewAsType(source, R.id.tv_business_services, "field 'tvBusinessServices'", TextView.class);
    target.tvStorePicture = Utils.findRequiredViewAsType(source, R.id.tv_store_picture, "field 'tvStorePicture'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second call throws instead of clearing the activity's fields again.
    HotelRestaurantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to its views; the activity must not
    // use them after this.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.iv1 = null;
    target.rlBusinessQualification = null;
    target.iv2 = null;
    target.rlBusinessTime = null;
    target.iv3 = null;
    target.rlBusinessServices = null;
    target.iv4 = null;
    target.rlStorePicture = null;
    target.iv5 = null;
    target.rlNotice = null;
    target.tvBusinessQualification = null;
    target.tvBusinessServices = null;
    target.tvStorePicture = null;
    target.tvNotice = null;
    target.tvBusinessTime = null;
  }
}
