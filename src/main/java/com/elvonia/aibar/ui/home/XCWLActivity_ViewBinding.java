/*
 * Binds XCWLActivity's grid and close-button fields to views in a given root, defaulting to the
 * window's decor view, and nulls them on unbind. A missing or mistyped id fails at bind time with
 * an exception naming the field. Unbinding twice throws, because the target is cleared on the
 * first call.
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

/**
 *
 *宣传物料
 */
public class XCWLActivity_ViewBinding implements Unbinder {
  private XCWLActivity target;

  @UiThread
  public XCWLActivity_ViewBinding(XCWLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XCWLActivity_ViewBinding(XCWLActivity target, View source) {
    this.target = target;

    target.xcwl_recy = Utils.findRequiredViewAsType(source, R.id.xcwl_recy, "field 'xcwl_recy'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XCWLActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xcwl_recy = null;
    target.iv_cancle = null;
  }
}
