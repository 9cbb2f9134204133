/*
 * Binds the download button and close icon of ReplenisherSuccessAddActivity by id and clears both
 * in unbind. Each lookup throws if its view is absent or has another type.
 */
package com.elvonia.aibar.ui.replenisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ReplenisherSuccessAddActivity_ViewBinding implements Unbinder {
  private ReplenisherSuccessAddActivity target;

  @UiThread
  public ReplenisherSuccessAddActivity_ViewBinding(ReplenisherSuccessAddActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenisherSuccessAddActivity_ViewBinding(ReplenisherSuccessAddActivity target,
      View source) {
    this.target = target;

    target.download_btn = Utils.findRequiredViewAsType(source, R.id.download_btn, "field 'download_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenisherSuccessAddActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download_btn = null;
    target.iv_cancle = null;
  }
}
