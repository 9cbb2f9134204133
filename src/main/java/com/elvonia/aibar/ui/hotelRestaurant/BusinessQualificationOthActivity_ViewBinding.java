/*
 * Connects five view fields of BusinessQualificationOthActivity to the views in its layout, and
 * later disconnects them. The constructors look up each view by id under a root view, which is the
 * window's decor view by default, and write it into the activity's field. unbind() may follow at
 * most once and sets those same fields back to null.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BusinessQualificationOthActivity_ViewBinding implements Unbinder {
  private BusinessQualificationOthActivity target;

  @UiThread
  public BusinessQualificationOthActivity_ViewBinding(BusinessQualificationOthActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessQualificationOthActivity_ViewBinding(BusinessQualificationOthActivity target,
      View source) {
    this.target = target;

    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivFoodLicense = Utils.findRequiredViewAsType(source, R.id.iv_food_license, "field 'ivFoodLicense'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.llFood = Utils.findRequiredViewAsType(source, R.id.ll_food, "field 'llFood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessQualificationOthActivity target = this.target;
    // The target reference doubles as a bound flag: null means unbind() has already run, so a
    // second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivFoodLicense = null;
    target.tvSubmit = null;
    target.tv_1 = null;
    target.llFood = null;
  }
}
