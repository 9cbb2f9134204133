/*
 * Binds KeepActivity's recycler view, refresh layout and cancel icon from a source view, and nulls
 * them in unbind. The one-argument constructor searches the window's decor view, so the content
 * view must be set first. A missing or wrongly typed view makes construction throw.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeepActivity_ViewBinding implements Unbinder {
  private KeepActivity target;

  @UiThread
  public KeepActivity_ViewBinding(KeepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepActivity_ViewBinding(KeepActivity target, View source) {
    this.target = target;

    target.keep_recy = Utils.findRequiredViewAsType(source, R.id.keep_recy, "field 'keep_recy'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepActivity target = this.target;
    // A second unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keep_recy = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
