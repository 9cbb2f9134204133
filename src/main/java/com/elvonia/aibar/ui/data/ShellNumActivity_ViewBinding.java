/*
 * Binds the iv_cancle ImageView of a ShellNumActivity by its resource id and releases it again
 * when unbind is called.
 */
package com.elvonia.aibar.ui.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ShellNumActivity_ViewBinding implements Unbinder {
  private ShellNumActivity target;

  @UiThread
  public ShellNumActivity_ViewBinding(ShellNumActivity target) {
    // Searches for the view under the activity window's decor view, so this constructor only works
    // after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShellNumActivity_ViewBinding(ShellNumActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShellNumActivity target = this.target;
    // Clearing target before the field means a second unbind call fails here instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
  }
}
