/*
 * Butter Knife binding for PacketDetailsActivity. The constructor looks up each bound field by id
 * under a root view and assigns it, and unbind sets the same fields back to null.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the error
 * message names the field.
 */
package com.elvonia.aibar.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class PacketDetailsActivity_ViewBinding implements Unbinder {
  private PacketDetailsActivity target;

  @UiThread
  public PacketDetailsActivity_ViewBinding(PacketDetailsActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so any view in the
    // whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketDetailsActivity_ViewBinding(PacketDetailsActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.details_logo = Utils.findRequiredViewAsType(source, R.id.details_logo, "field 'details_logo'", ImageView.class);
    target.details_name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'details_name'", TextView.class);
    target.details_money = Utils.findRequiredViewAsType(source, R.id.details_money, "field 'details_money'", TextView.class);
    target.btn_bill = Utils.findRequiredViewAsType(source, R.id.btn_bill, "field 'btn_bill'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketDetailsActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.details_logo = null;
    target.details_name = null;
    target.details_money = null;
    target.btn_bill = null;
  }
}
