/*
 * Connects each of the nine view fields of EditGoodPActivity to the view with the matching id, and
 * sets them back to null on unbind. Every lookup is required and typed, so a layout missing one of
 * these ids, or using a different widget class, stops binding.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EditGoodPActivity_ViewBinding implements Unbinder {
  private EditGoodPActivity target;

  @UiThread
  public EditGoodPActivity_ViewBinding(EditGoodPActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodPActivity_ViewBinding(EditGoodPActivity target, View source) {
    this.target = target;

    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.range_tv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'range_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.buyrange_tv = Utils.findRequiredViewAsType(source, R.id.buyrange_tv, "field 'buyrange_tv'", TextView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", EditText.class);
    target.editbuy_layout = Utils.findRequiredViewAsType(source, R.id.editbuy_layout, "field 'editbuy_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGoodPActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after unbinding.
    target.goodsImage = null;
    target.price = null;
    target.goods_name = null;
    target.submit_btn = null;
    target.range_tv = null;
    target.iv_cancle = null;
    target.buyrange_tv = null;
    target.buyprice = null;
    target.editbuy_layout = null;
  }
}
