/*
 * Binds eight of the activity's view fields to views looked up by resource id under a root view,
 * and nulls them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, and the two-argument one does the lookups. Each lookup fails if its id is missing or
 * the view has another type. unbind may run only once.
 */
package com.elvonia.aibar.ui.equipnew;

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

public class EditEquipPActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private EditEquipPActivity target;

  @UiThread
  public EditEquipPActivity_ViewBinding(EditEquipPActivity target) {
    // Delegates to the two-argument constructor, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEquipPActivity_ViewBinding(EditEquipPActivity target, View source) {
    this.target = target;

    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goodsp_introduce = Utils.findRequiredViewAsType(source, R.id.goodsp_introduce, "field 'goodsp_introduce'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.buyrange_tv = Utils.findRequiredViewAsType(source, R.id.buyrange_tv, "field 'buyrange_tv'", TextView.class);
    target.buyprice = Utils.findRequiredViewAsType(source, R.id.buyprice, "field 'buyprice'", EditText.class);
    target.editbuy_layout = Utils.findRequiredViewAsType(source, R.id.editbuy_layout, "field 'editbuy_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditEquipPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing before the fields makes a second call hit the check above.
    this.target = null;

    target.goodsImage = null;
    target.goods_name = null;
    target.goodsp_introduce = null;
    target.submit_btn = null;
    target.iv_cancle = null;
    target.buyrange_tv = null;
    target.buyprice = null;
    target.editbuy_layout = null;
  }
}
