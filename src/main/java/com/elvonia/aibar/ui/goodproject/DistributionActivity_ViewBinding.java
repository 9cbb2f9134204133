/*
 * Binds DistributionActivity's close image, button and text view by id under a root view, failing
 * at construction if any is missing or of the wrong type. unbind clears the same three fields and
 * throws when called a second time.
 */
package com.elvonia.aibar.ui.goodproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target) {
    // The decor view is used as the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.bh_btn = Utils.findRequiredViewAsType(source, R.id.bh_btn, "field 'bh_btn'", Button.class);
    target.connect_tv = Utils.findRequiredViewAsType(source, R.id.connect_tv, "field 'connect_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first; a later unbind then finds null and throws.
    this.target = null;

    target.iv_cancle = null;
    target.bh_btn = null;
    target.connect_tv = null;
  }
}
