/*
 * Butter Knife binder that writes the close icon of IncomeNumActivity into its field from the
 * decor view or a given root, and clears it again on unbind.
 */
package com.elvonia.aibar.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class IncomeNumActivity_ViewBinding implements Unbinder {
  private IncomeNumActivity target;

  @UiThread
  public IncomeNumActivity_ViewBinding(IncomeNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeNumActivity_ViewBinding(IncomeNumActivity target, View source) {
    this.target = target;

    // Throws if the layout has no iv_cancle ImageView.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeNumActivity target = this.target;
    // Calling unbind twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
  }
}
