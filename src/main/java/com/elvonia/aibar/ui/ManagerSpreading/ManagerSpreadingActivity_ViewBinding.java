/*
 * Binds five views of ManagerSpreadingActivity to its fields by resource id and nulls them on
 * unbind. Each lookup must find its id under the root, and unbind may run only once.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ManagerSpreadingActivity_ViewBinding implements Unbinder {
  private ManagerSpreadingActivity target;

  @UiThread
  public ManagerSpreadingActivity_ViewBinding(ManagerSpreadingActivity target) {
    // Lookups default to the window's decor view, which holds the layout only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerSpreadingActivity_ViewBinding(ManagerSpreadingActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerSpreadingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.img_spread = null;
    target.tv_title = null;
    target.tv_type = null;
    target.btn_submit = null;
  }
}
