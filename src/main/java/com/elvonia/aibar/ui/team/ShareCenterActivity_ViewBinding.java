/*
 * Binds the activity's annotated view fields to views found under a given root and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup uses ButterKnife's findRequired helpers, which throw when an id is absent or, for typed
 * lookups, when the view has another class.
 */
package com.elvonia.aibar.ui.team;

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

public class ShareCenterActivity_ViewBinding implements Unbinder {
  private ShareCenterActivity target;

  @UiThread
  public ShareCenterActivity_ViewBinding(ShareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCenterActivity_ViewBinding(ShareCenterActivity target, View source) {
    this.target = target;

    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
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
    ShareCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call. Nulling the fields
    // afterwards drops the activity's references to the views.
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
