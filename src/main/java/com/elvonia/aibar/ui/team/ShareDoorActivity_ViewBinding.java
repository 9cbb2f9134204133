/*
 * ButterKnife-style binding for the activity's @BindView fields. The constructor looks up each
 * view by id in the source view and assigns it to the target, failing when a view is missing or
 * has the wrong type. unbind clears every field and may be called only once.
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

public class ShareDoorActivity_ViewBinding implements Unbinder {
  private ShareDoorActivity target;

  @UiThread
  public ShareDoorActivity_ViewBinding(ShareDoorActivity target) {
    // The default source is the window decor view, so binding must happen after setContentView, or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDoorActivity_ViewBinding(ShareDoorActivity target, View source) {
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
    ShareDoorActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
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
