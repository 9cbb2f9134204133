/*
 * Binds thirteen views of the EditAddressActivity layout into that activity's fields and later
 * releases them. A binding looks up every id once, when it is built from the activity or from an
 * explicit root view. It holds the activity only until unbind() runs, and after that the same
 * instance cannot be used again.
 */
package com.elvonia.aibar.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * Convenience form for an activity: it searches the whole window through the decor view, so
   * setContentView must already have run or the first required lookup throws.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored first so unbind() can reach it later. findRequiredViewAsType throws when
   * an id is missing under source or its view is not of the requested class, and the quoted field
   * name ends up in that error message.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.address_phone_et = Utils.findRequiredViewAsType(source, R.id.address_phone_et, "field 'address_phone_et'", EditText.class);
    target.address_info2_et = Utils.findRequiredViewAsType(source, R.id.address_info2_et, "field 'address_info2_et'", EditText.class);
    target.choose_img = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'choose_img'", ImageView.class);
    target.address_info_et = Utils.findRequiredViewAsType(source, R.id.address_info_et, "field 'address_info_et'", EditText.class);
    target.sfsy_img = Utils.findRequiredViewAsType(source, R.id.sfsy_img, "field 'sfsy_img'", ImageView.class);
    target.szsy_layout = Utils.findRequiredViewAsType(source, R.id.szsy_layout, "field 'szsy_layout'", RelativeLayout.class);
    target.choose_layout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.province_tv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'province_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.qu_tv = Utils.findRequiredViewAsType(source, R.id.qu_tv, "field 'qu_tv'", TextView.class);
    target.delect_layout = Utils.findRequiredViewAsType(source, R.id.delect_layout, "field 'delect_layout'", RelativeLayout.class);
  }

  /**
   * Releases the views so the activity stops referring to views of its layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside the activity sees null rather than a stale view.
    target.name_et = null;
    target.address_phone_et = null;
    target.address_info2_et = null;
    target.choose_img = null;
    target.address_info_et = null;
    target.sfsy_img = null;
    target.szsy_layout = null;
    target.choose_layout = null;
    target.iv_cancle = null;
    target.province_tv = null;
    target.city_tv = null;
    target.qu_tv = null;
    target.delect_layout = null;
  }
}
