/*
 * Fills the four view fields of a ZFSuccessAddActivity from a root view and nulls them on unbind.
 * The one-argument constructor takes the window's decor view as that root.
 */
package com.elvonia.aibar.ui.goodinout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ZFSuccessAddActivity_ViewBinding implements Unbinder {
  private ZFSuccessAddActivity target;

  @UiThread
  public ZFSuccessAddActivity_ViewBinding(ZFSuccessAddActivity target) {
    // The activity's content view must be set before this, or the decor view holds none of the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFSuccessAddActivity_ViewBinding(ZFSuccessAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.list_tv = Utils.findRequiredViewAsType(source, R.id.list_tv, "field 'list_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFSuccessAddActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_tv = null;
    target.list_tv = null;
    target.iv_cancle = null;
    target.info = null;
  }
}
