/*
 * Binds the activity's annotated view fields to the views with matching ids and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root view it is given.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class NewCommoditySpecificationsOthActivity_ViewBinding implements Unbinder {
  private NewCommoditySpecificationsOthActivity target;

  @UiThread
  public NewCommoditySpecificationsOthActivity_ViewBinding(
      NewCommoditySpecificationsOthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommoditySpecificationsOthActivity_ViewBinding(
      NewCommoditySpecificationsOthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or the view has another type, and the
    // quoted field name goes into that error message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.ivSpecificationsPhone = Utils.findRequiredViewAsType(source, R.id.iv_specifications_phone, "field 'ivSpecificationsPhone'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommoditySpecificationsOthActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails at this check instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvMoney = null;
    target.ivSpecificationsPhone = null;
    target.tvSave = null;
  }
}
