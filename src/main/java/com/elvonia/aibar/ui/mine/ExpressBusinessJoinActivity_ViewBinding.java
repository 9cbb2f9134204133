/*
 * Binds the activity's annotated view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time with the quoted field name in the
 * message.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExpressBusinessJoinActivity_ViewBinding implements Unbinder {
  private ExpressBusinessJoinActivity target;

  @UiThread
  public ExpressBusinessJoinActivity_ViewBinding(ExpressBusinessJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressBusinessJoinActivity_ViewBinding(ExpressBusinessJoinActivity target, View source) {
    this.target = target;

    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    // Bound as a plain View, so no type check is made for this field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressBusinessJoinActivity target = this.target;
    // Only one unbind is allowed: target is set to null before the fields are cleared, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_erweima = null;
    target.view = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.headImg = null;
    target.screenLayout = null;
    target.iv_cancle = null;
  }
}
