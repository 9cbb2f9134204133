/*
 * Binds the views of the layout shown by CommoditySpecificationsInfoOthActivity to that activity's
 * fields, and later clears them. The one-argument constructor uses the window's decor view as the
 * search root and passes it to the two-argument one, which looks up each view by resource id with
 * its expected class. unbind nulls the same fields and the stored target, so one binding can be
 * cleared only once.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommoditySpecificationsInfoOthActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here means the bindings were already cleared.
   */
  private CommoditySpecificationsInfoOthActivity target;

  @UiThread
  public CommoditySpecificationsInfoOthActivity_ViewBinding(
      CommoditySpecificationsInfoOthActivity target) {
    // Searching the whole decor view means every id below must be somewhere in the activity's
    // content, so this must run after the layout is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditySpecificationsInfoOthActivity_ViewBinding(
      CommoditySpecificationsInfoOthActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from source or the view is
    // not of the given class, and the quoted field text appears in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // These three are bound as EditText, so the activity's fields must be declared EditText or a
    // supertype.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.ivSpecificationsPhone = Utils.findRequiredViewAsType(source, R.id.iv_specifications_phone, "field 'ivSpecificationsPhone'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecificationsInfoOthActivity target = this.target;
    // Calling unbind twice fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity reference and every view field means this binding no longer keeps the
    // activity or its views reachable.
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
    target.iv3 = null;
    target.tv3 = null;
    target.switchUpdown = null;
    target.tvDelete = null;
    target.tvStatus = null;
  }
}
