package com.elvonia.aibar.ui.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.address_phone_et = Utils.findRequiredViewAsType(source, R.id.address_phone_et, "field 'address_phone_et'", EditText.class);
    target.address_info2_et = Utils.findRequiredViewAsType(source, R.id.address_info2_et, "field 'address_info2_et'", EditText.class);
    target.choose_img = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'choose_img'", ImageView.class);
    target.address_info_et = Utils.findRequiredViewAsType(source, R.id.address_info_et, "field 'address_info_et'", EditText.class);
    target.sfsy_img = Utils.findRequiredViewAsType(source, R.id.sfsy_img, "field 'sfsy_img'", ImageView.class);
    target.szsy_layout = Utils.findRequiredViewAsType(source, R.id.szsy_layout, "field 'szsy_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_et = null;
    target.address_phone_et = null;
    target.address_info2_et = null;
    target.choose_img = null;
    target.address_info_et = null;
    target.sfsy_img = null;
    target.szsy_layout = null;
    target.iv_cancle = null;
  }
}
