/*
 * Binds XCWLDetailActivity's img, iv_cancle and screenLayout fields by view ID, searching the
 * window's decor view unless another root is given. findRequiredViewAsType throws if an ID is
 * missing or the view has a different type. unbind clears those fields and the stored target.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class XCWLDetailActivity_ViewBinding implements Unbinder {
  private XCWLDetailActivity target;

  @UiThread
  public XCWLDetailActivity_ViewBinding(XCWLDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XCWLDetailActivity_ViewBinding(XCWLDetailActivity target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XCWLDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.iv_cancle = null;
    target.screenLayout = null;
  }
}
