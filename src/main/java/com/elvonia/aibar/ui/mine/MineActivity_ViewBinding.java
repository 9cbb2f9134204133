/*
 * Looks up each of MineActivity's view fields by id in a root view and assigns it. It sets them
 * all back to null when unbind is called, after which the instance cannot be unbound again.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which marks the bindings as cleared.
   */
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set through
    // setContentView when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.txtInformation = Utils.findRequiredViewAsType(source, R.id.txt_information, "field 'txtInformation'", RelativeLayout.class);
    target.txtBill = Utils.findRequiredViewAsType(source, R.id.txt_bill, "field 'txtBill'", LinearLayout.class);
    target.txt_wallet = Utils.findRequiredViewAsType(source, R.id.txt_wallet, "field 'txt_wallet'", LinearLayout.class);
    target.txtWarehouse = Utils.findRequiredViewAsType(source, R.id.txt_Warehouse, "field 'txtWarehouse'", LinearLayout.class);
    target.txtAbouts = Utils.findRequiredViewAsType(source, R.id.txt_abouts, "field 'txtAbouts'", LinearLayout.class);
    target.txtSetup = Utils.findRequiredViewAsType(source, R.id.txt_setup, "field 'txtSetup'", LinearLayout.class);
    target.custom_phone_lin = Utils.findRequiredViewAsType(source, R.id.custom_phone_lin, "field 'custom_phone_lin'", LinearLayout.class);
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineImg'", CircleImageView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.detail_tv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detail_tv'", TextView.class);
    target.minePhone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'minePhone'", TextView.class);
    target.mineAccount = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'mineAccount'", TextView.class);
    target.customphone_tv = Utils.findRequiredViewAsType(source, R.id.customphone_tv, "field 'customphone_tv'", TextView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.llExpressBusinessJoin = Utils.findRequiredViewAsType(source, R.id.ll_express_business_join, "field 'llExpressBusinessJoin'", LinearLayout.class);
    target.llRestaurantBusinessJoin = Utils.findRequiredViewAsType(source, R.id.ll_restaurant_business_join, "field 'llRestaurantBusinessJoin'", LinearLayout.class);
    target.llBusinessJoin = Utils.findRequiredViewAsType(source, R.id.ll_business_join, "field 'llBusinessJoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be freed even while something still holds the
    // activity object.
    target.txtInformation = null;
    target.txtBill = null;
    target.txt_wallet = null;
    target.txtWarehouse = null;
    target.txtAbouts = null;
    target.txtSetup = null;
    target.custom_phone_lin = null;
    target.mineImg = null;
    target.mineName = null;
    target.detail_tv = null;
    target.minePhone = null;
    target.mineAccount = null;
    target.customphone_tv = null;
    target.appVersion = null;
    target.llExpressBusinessJoin = null;
    target.llRestaurantBusinessJoin = null;
    target.llBusinessJoin = null;
  }
}
