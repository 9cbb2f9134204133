/*
 * Binds ConfirmProjectActivity's seven annotated fields to views in its layout and clears them
 * again on unbind. The constructor finds each view by id under the given root, checks its type and
 * assigns it to the field. unbind nulls the same fields and refuses to run twice.
 */
package com.elvonia.aibar.ui.goodproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ConfirmProjectActivity_ViewBinding implements Unbinder {
  private ConfirmProjectActivity target;

  @UiThread
  public ConfirmProjectActivity_ViewBinding(ConfirmProjectActivity target) {
    // The decor view is the root of the whole window, so lookups cover the layout set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmProjectActivity_ViewBinding(ConfirmProjectActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field name and the layout id differ, so a lookup failure is reported under the field
    // name tvTag.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag_1, "field 'tvTag'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.arrow_img = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrow_img'", ImageView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmProjectActivity target = this.target;
    // A second call throws at this point, since the reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.recycle = null;
    target.tvTag = null;
    target.tv_title = null;
    target.tv_content = null;
    target.arrow_img = null;
    target.next_btn = null;
  }
}
