/*
 * Binds the sixteen views of the bank-info screen from a layout into fields of
 * AddBankInfoActivity, and clears those fields again in unbind. The one-argument constructor
 * searches the activity window's decor view. The two-argument one accepts any root view, so the
 * same lookups can run on another hierarchy. Every lookup must succeed during construction, and
 * each binding can be unbound only once.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddBankInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding filled; unbind sets it to null to mark the binding as
   * cleared.
   */
  private AddBankInfoActivity target;

  @UiThread
  public AddBankInfoActivity_ViewBinding(AddBankInfoActivity target) {
    // Using the decor view as the root means ids anywhere in the window, not only in the content
    // layout, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankInfoActivity_ViewBinding(AddBankInfoActivity target, View source) {
    this.target = target;

    // Butterknife throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view is not of the given class. The layout must therefore hold every id below
    // with a matching widget type.
    target.idcard_et = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcard_et'", EditText.class);
    target.ctype_rel = Utils.findRequiredViewAsType(source, R.id.ctype_rel, "field 'ctype_rel'", RelativeLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.khh_tv = Utils.findRequiredViewAsType(source, R.id.khh_tv, "field 'khh_tv'", TextView.class);
    target.ckhh_img = Utils.findRequiredViewAsType(source, R.id.ckhh_img, "field 'ckhh_img'", ImageView.class);
    target.khnumber_et = Utils.findRequiredViewAsType(source, R.id.khnumber_et, "field 'khnumber_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.delete_btn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'delete_btn'", Button.class);
    target.zfhnmber_et = Utils.findRequiredViewAsType(source, R.id.zfhnmber_et, "field 'zfhnmber_et'", EditText.class);
    target.khname_et = Utils.findRequiredViewAsType(source, R.id.khname_et, "field 'khname_et'", EditText.class);
    target.zfhh_rel = Utils.findRequiredViewAsType(source, R.id.zfhh_rel, "field 'zfhh_rel'", RelativeLayout.class);
    target.khh_rel = Utils.findRequiredViewAsType(source, R.id.khh_rel, "field 'khh_rel'", RelativeLayout.class);
    target.sqrname_tv = Utils.findRequiredViewAsType(source, R.id.sqrname_tv, "field 'sqrname_tv'", TextView.class);
    target.card_positive_photo = Utils.findRequiredViewAsType(source, R.id.card_positive_photo, "field 'card_positive_photo'", ImageView.class);
    target.card_reverse_photo = Utils.findRequiredViewAsType(source, R.id.card_reverse_photo, "field 'card_reverse_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankInfoActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views; any code that reads
    // these fields afterwards sees null.
    target.idcard_et = null;
    target.ctype_rel = null;
    target.type_tv = null;
    target.khh_tv = null;
    target.ckhh_img = null;
    target.khnumber_et = null;
    target.phone_et = null;
    target.submit_btn = null;
    target.delete_btn = null;
    target.zfhnmber_et = null;
    target.khname_et = null;
    target.zfhh_rel = null;
    target.khh_rel = null;
    target.sqrname_tv = null;
    target.card_positive_photo = null;
    target.card_reverse_photo = null;
  }
}
