/*
 * Finds each of the six views that BEditEquipmentActivity marks with @BindView by id and stores
 * them in its fields, and unbind nulls those same six fields. toolbar_end is not bound here,
 * because the activity looks it up itself.
 */
package com.elvonia.aibar.ui.replenisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BEditEquipmentActivity_ViewBinding implements Unbinder {
  private BEditEquipmentActivity target;

  @UiThread
  public BEditEquipmentActivity_ViewBinding(BEditEquipmentActivity target) {
    // The decor view is the search root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BEditEquipmentActivity_ViewBinding(BEditEquipmentActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of a different class makes the constructor
    // throw an error naming the field, so all six fields are non-null once it returns.
    target.equipment_info_et = Utils.findRequiredViewAsType(source, R.id.equipment_info_et, "field 'equipment_info_et'", EditText.class);
    target.location_et = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'location_et'", EditText.class);
    target.sfsy_img = Utils.findRequiredViewAsType(source, R.id.sfsy_img, "field 'sfsy_img'", ImageView.class);
    target.szsy_layout = Utils.findRequiredViewAsType(source, R.id.szsy_layout, "field 'szsy_layout'", RelativeLayout.class);
    target.equip_info_tv = Utils.findRequiredViewAsType(source, R.id.equip_info_tv, "field 'equip_info_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BEditEquipmentActivity target = this.target;
    // A second unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's code sees null in these fields and must not touch the views.
    target.equipment_info_et = null;
    target.location_et = null;
    target.sfsy_img = null;
    target.szsy_layout = null;
    target.equip_info_tv = null;
    target.iv_cancle = null;
  }
}
