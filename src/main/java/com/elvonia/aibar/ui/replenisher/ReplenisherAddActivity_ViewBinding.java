/*
 * Binds each annotated view field of the add-staff screen by id and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up every
 * id in the given root, and each lookup fails if the view is missing or of the wrong type. unbind
 * nulls the same fields and may run only once per binding.
 */
package com.elvonia.aibar.ui.replenisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ReplenisherAddActivity_ViewBinding implements Unbinder {
  private ReplenisherAddActivity target;

  @UiThread
  public ReplenisherAddActivity_ViewBinding(ReplenisherAddActivity target) {
    // Uses the window's decor view so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenisherAddActivity_ViewBinding(ReplenisherAddActivity target, View source) {
    this.target = target;

    target.sqrname_et = Utils.findRequiredViewAsType(source, R.id.sqrname_et, "field 'sqrname_et'", EditText.class);
    target.idcard_et = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcard_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    // The yzm_et id binds to mVerifiedEdit, so ids and field names do not always match. The quoted
    // string names the field in error messages.
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'mVerifiedEdit'", EditText.class);
    target.mVerifiedBtn = Utils.findRequiredViewAsType(source, R.id.yzm_btn, "field 'mVerifiedBtn'", Button.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.role_sp = Utils.findRequiredViewAsType(source, R.id.role_sp, "field 'role_sp'", Spinner.class);
    target.rl_stores = Utils.findRequiredViewAsType(source, R.id.rl_stores, "field 'rl_stores'", RelativeLayout.class);
    target.stores_sp = Utils.findRequiredViewAsType(source, R.id.stores_sp, "field 'stores_sp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenisherAddActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqrname_et = null;
    target.idcard_et = null;
    target.phone_et = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;
    target.submit_btn = null;
    target.iv_cancle = null;
    target.role_sp = null;
    target.rl_stores = null;
    target.stores_sp = null;
  }
}
