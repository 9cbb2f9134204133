/*
 * Connects ContentsListActivity's annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each required view by id and casts it to the field's type, and
 * unbind nulls the same fields. Binding must happen after the content view is set.
 */
package com.elvonia.aibar.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ContentsListActivity_ViewBinding implements Unbinder {
  private ContentsListActivity target;

  @UiThread
  public ContentsListActivity_ViewBinding(ContentsListActivity target) {
    // Without an explicit source view, the views are searched under the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentsListActivity_ViewBinding(ContentsListActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type raises an error that names the field given in the
    // description string.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentsListActivity target = this.target;
    // A second unbind call fails because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes later unbind calls fail fast, and the field clearing
    // below lets the views be released.
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
  }
}
