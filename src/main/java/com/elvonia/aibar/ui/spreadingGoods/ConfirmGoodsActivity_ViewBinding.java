/*
 * Connects the nine @BindView fields of a ConfirmGoodsActivity to views found by id, and nulls
 * them again on unbind. The one-argument constructor uses the window decor view as the root, and
 * the two-argument one does every lookup, so the layout must already be set.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ConfirmGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which turns any second unbind into an IllegalStateException.
   */
  private ConfirmGoodsActivity target;

  @UiThread
  public ConfirmGoodsActivity_ViewBinding(ConfirmGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the quoted field, if the id is missing from source or the
   * view is of another type. The field types here must match the activity's declarations.
   */
  @UiThread
  public ConfirmGoodsActivity_ViewBinding(ConfirmGoodsActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.programme_layout = Utils.findRequiredViewAsType(source, R.id.programme_layout, "field 'programme_layout'", RelativeLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.confirm_name = Utils.findRequiredViewAsType(source, R.id.confirm_name, "field 'confirm_name'", TextView.class);
    target.confirm_type = Utils.findRequiredViewAsType(source, R.id.confirm_type, "field 'confirm_type'", TextView.class);
    target.confirm_recycle = Utils.findRequiredViewAsType(source, R.id.confirm_recycle, "field 'confirm_recycle'", RecyclerView.class);
    target.btn_commodity = Utils.findRequiredViewAsType(source, R.id.btn_commodity, "field 'btn_commodity'", LinearLayout.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any listener or callback in the activity that still touches
    // them gets null.
    target.iv_cancle = null;
    target.programme_layout = null;
    target.tv_confirm = null;
    target.goods_img = null;
    target.confirm_name = null;
    target.confirm_type = null;
    target.confirm_recycle = null;
    target.btn_commodity = null;
    target.btn_next = null;
  }
}
