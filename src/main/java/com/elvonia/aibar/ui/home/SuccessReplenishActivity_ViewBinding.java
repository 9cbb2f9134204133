/*
 * Finds the four views of SuccessReplenishActivity by id in a source tree, assigns them to the
 * activity's fields, and clears those fields in unbind. The one-argument constructor searches the
 * window's decor view, so the content view must be set before binding.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SuccessReplenishActivity_ViewBinding implements Unbinder {
  private SuccessReplenishActivity target;

  @UiThread
  public SuccessReplenishActivity_ViewBinding(SuccessReplenishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessReplenishActivity_ViewBinding(SuccessReplenishActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view is
    // of another class.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessReplenishActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.img_type = null;
    target.tv_type = null;
    target.btn_back = null;
  }
}
