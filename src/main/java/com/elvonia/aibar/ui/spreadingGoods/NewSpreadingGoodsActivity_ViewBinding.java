/*
 * Assigns NewSpreadingGoodsActivity's five view fields from its layout and later releases them.
 * btn_submit is looked up as a TextView, so the layout view only needs to be a TextView or a
 * subclass of it. Lookups fail fast on a missing id or a mismatched type. unbind may run only
 * once.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class NewSpreadingGoodsActivity_ViewBinding implements Unbinder {
  private NewSpreadingGoodsActivity target;

  @UiThread
  public NewSpreadingGoodsActivity_ViewBinding(NewSpreadingGoodsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSpreadingGoodsActivity_ViewBinding(NewSpreadingGoodsActivity target, View source) {
    this.target = target;

    // Each field is assigned in turn. A failure on any id stops the constructor, leaving the later
    // fields unset.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.img_spread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'img_spread'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSpreadingGoodsActivity target = this.target;
    // Throws on a repeat call because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.img_spread = null;
    target.tv_title = null;
    target.tv_type = null;
    target.btn_submit = null;
  }
}
