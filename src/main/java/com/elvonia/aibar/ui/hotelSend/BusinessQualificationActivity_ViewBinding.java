/*
 * Looks up five views of a BusinessQualificationActivity by id, stores them in its fields, and
 * clears those fields again when unbind is called. Construction must happen after the activity's
 * layout is set, because each lookup fails if its id is not in the root view.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BusinessQualificationActivity_ViewBinding implements Unbinder {
  private BusinessQualificationActivity target;

  @UiThread
  public BusinessQualificationActivity_ViewBinding(BusinessQualificationActivity target) {
    // With no root given, the search starts from the window's decor view, which holds all the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessQualificationActivity_ViewBinding(BusinessQualificationActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or the view has another class.
    // The quoted text only names the field in that error.
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivFoodLicense = Utils.findRequiredViewAsType(source, R.id.iv_food_license, "field 'ivFoodLicense'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.llFood = Utils.findRequiredViewAsType(source, R.id.ll_food, "field 'llFood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivFoodLicense = null;
    target.tvSubmit = null;
    target.tv_1 = null;
    target.llFood = null;
  }
}
