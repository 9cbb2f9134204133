/*
 * Binds the nine views of ManagerConfirmActivity's layout to its fields by resource id, and nulls
 * them again on unbind. Construction looks each view up under the given root and casts it to the
 * field's type. Unbind may run at most once, because a second call finds no target and throws.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ManagerConfirmActivity_ViewBinding implements Unbinder {
  private ManagerConfirmActivity target;

  @UiThread
  public ManagerConfirmActivity_ViewBinding(ManagerConfirmActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerConfirmActivity_ViewBinding(ManagerConfirmActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source it throws, and the quoted field
    // description is what the error names.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.programme_layout = Utils.findRequiredViewAsType(source, R.id.programme_layout, "field 'programme_layout'", RelativeLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.confirm_name = Utils.findRequiredViewAsType(source, R.id.confirm_name, "field 'confirm_name'", TextView.class);
    target.confirm_type = Utils.findRequiredViewAsType(source, R.id.confirm_type, "field 'confirm_type'", TextView.class);
    target.confirm_recycle = Utils.findRequiredViewAsType(source, R.id.confirm_recycle, "field 'confirm_recycle'", RecyclerView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.btn_commodity = Utils.findRequiredViewAsType(source, R.id.btn_commodity, "field 'btn_commodity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerConfirmActivity target = this.target;
    // The target is cleared before the fields, so a repeat call fails fast instead of running the
    // field clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to these views once they are unbound.
    target.iv_cancle = null;
    target.programme_layout = null;
    target.tv_confirm = null;
    target.goods_img = null;
    target.confirm_name = null;
    target.confirm_type = null;
    target.confirm_recycle = null;
    target.btn_next = null;
    target.btn_commodity = null;
  }
}
