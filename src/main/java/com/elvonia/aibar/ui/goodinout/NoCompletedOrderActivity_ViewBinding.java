/*
 * Butter Knife binding that fills the order-detail activity's view fields from its layout and
 * clears them again. The one-argument constructor binds against the window's decor view, so it
 * needs the layout to be inflated by setContentView first. The two-argument constructor looks up
 * each id under the given root view. unbind nulls every field and can be called only once.
 */
package com.elvonia.aibar.ui.goodinout;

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

public class NoCompletedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private NoCompletedOrderActivity target;

  @UiThread
  public NoCompletedOrderActivity_ViewBinding(NoCompletedOrderActivity target) {
    // The decor view is the root of the whole window, so lookups reach the content layout and
    // anything else attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCompletedOrderActivity_ViewBinding(NoCompletedOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has the wrong class; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.address_rel = Utils.findRequiredViewAsType(source, R.id.address_rel, "field 'address_rel'", RelativeLayout.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone_tv = Utils.findRequiredViewAsType(source, R.id.address_phone_tv, "field 'address_phone_tv'", TextView.class);
    target.address_introduce = Utils.findRequiredViewAsType(source, R.id.address_introduce, "field 'address_introduce'", TextView.class);
    target.noaddress_rel = Utils.findRequiredViewAsType(source, R.id.noaddress_rel, "field 'noaddress_rel'", RelativeLayout.class);
    target.pstype_tv = Utils.findRequiredViewAsType(source, R.id.pstype_tv, "field 'pstype_tv'", TextView.class);
    target.ddtype_tv = Utils.findRequiredViewAsType(source, R.id.ddtype_tv, "field 'ddtype_tv'", TextView.class);
    target.discountsum_tv = Utils.findRequiredViewAsType(source, R.id.discountsum_tv, "field 'discountsum_tv'", TextView.class);
    target.paysum_tv = Utils.findRequiredViewAsType(source, R.id.paysum_tv, "field 'paysum_tv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.delect_rel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delect_rel'", RelativeLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.checkcount0_tv = Utils.findRequiredViewAsType(source, R.id.checkcount0_tv, "field 'checkcount0_tv'", TextView.class);
    target.sum0_tv = Utils.findRequiredViewAsType(source, R.id.sum0_tv, "field 'sum0_tv'", TextView.class);
    target.checkcount_tv = Utils.findRequiredViewAsType(source, R.id.checkcount_tv, "field 'checkcount_tv'", TextView.class);
    target.sum_tv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sum_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.sfje_layout = Utils.findRequiredViewAsType(source, R.id.sfje_layout, "field 'sfje_layout'", LinearLayout.class);
    target.yh_layout = Utils.findRequiredViewAsType(source, R.id.yh_layout, "field 'yh_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCompletedOrderActivity target = this.target;
    // A second call to unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of a field after
    // this sees null.
    target.recyclerView = null;
    target.iv_cancle = null;
    target.address_rel = null;
    target.address_name = null;
    target.address_phone_tv = null;
    target.address_introduce = null;
    target.noaddress_rel = null;
    target.pstype_tv = null;
    target.ddtype_tv = null;
    target.discountsum_tv = null;
    target.paysum_tv = null;
    target.remark_tv = null;
    target.delect_rel = null;
    target.title1 = null;
    target.title2 = null;
    target.checkcount0_tv = null;
    target.sum0_tv = null;
    target.checkcount_tv = null;
    target.sum_tv = null;
    target.submit_tv = null;
    target.tv1 = null;
    target.sfje_layout = null;
    target.yh_layout = null;
  }
}
