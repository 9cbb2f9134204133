/*
 * Binds PriceMainActivity's five view fields to layout views by id and clears them again.
 * Constructing from the activity alone searches its decor view, so its content view must be set
 * first. Any missing or mistyped view makes the lookup throw. unbind refuses a second call and
 * nulls every field.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class PriceMainActivity_ViewBinding implements Unbinder {
  private PriceMainActivity target;

  @UiThread
  public PriceMainActivity_ViewBinding(PriceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceMainActivity_ViewBinding(PriceMainActivity target, View source) {
    this.target = target;

    target.ziying_layout = Utils.findRequiredViewAsType(source, R.id.ziying_layout, "field 'ziying_layout'", LinearLayout.class);
    target.dingjiajl_layout = Utils.findRequiredViewAsType(source, R.id.dingjiajl_layout, "field 'dingjiajl_layout'", LinearLayout.class);
    target.shanghu_layout = Utils.findRequiredViewAsType(source, R.id.shanghu_layout, "field 'shanghu_layout'", LinearLayout.class);
    target.spdj_tv = Utils.findRequiredViewAsType(source, R.id.spdj_tv, "field 'spdj_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceMainActivity target = this.target;
    // Because target is nulled before the fields are cleared, a repeated unbind throws here
    // instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziying_layout = null;
    target.dingjiajl_layout = null;
    target.shanghu_layout = null;
    target.spdj_tv = null;
    target.iv_cancle = null;
  }
}
