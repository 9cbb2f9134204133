/*
 * Assigns ten view fields of HomeCommodity2Activity by finding each id in a source view, and sets
 * them back to null in unbind. No listeners are attached, so unbinding only clears fields. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first. Each lookup throws if the id is absent or the view is not an instance of the given class,
 * and names the field in the message.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class HomeCommodity2Activity_ViewBinding implements Unbinder {
  private HomeCommodity2Activity target;

  @UiThread
  public HomeCommodity2Activity_ViewBinding(HomeCommodity2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCommodity2Activity_ViewBinding(HomeCommodity2Activity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The commodity_quantity field is filled from the id spelled ccommodity_quantity, so the
    // layout must keep that spelling.
    target.commodity_quantity = Utils.findRequiredViewAsType(source, R.id.ccommodity_quantity, "field 'commodity_quantity'", TextView.class);
    target.commodity_num = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'commodity_num'", TextView.class);
    target.commodity_recy = Utils.findRequiredViewAsType(source, R.id.commodity_recy, "field 'commodity_recy'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.bluetooth4_lin = Utils.findRequiredViewAsType(source, R.id.bluetooth4_lin, "field 'bluetooth4_lin'", LinearLayout.class);
    target.bluetooth_state = Utils.findRequiredViewAsType(source, R.id.bluetooth_state, "field 'bluetooth_state'", TextView.class);
    // location_et is cast to EditText here, so the layout view with this id must be an EditText or
    // a subclass.
    target.location_et = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'location_et'", EditText.class);
    target.relocation_tv = Utils.findRequiredViewAsType(source, R.id.relocation_tv, "field 'relocation_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommodity2Activity target = this.target;
    // After the first unbind target is null, so any later call throws rather than clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_end = null;
    target.toolbar_title = null;
    target.commodity_quantity = null;
    target.commodity_num = null;
    target.commodity_recy = null;
    target.iv_cancle = null;
    target.bluetooth4_lin = null;
    target.bluetooth_state = null;
    target.location_et = null;
    target.relocation_tv = null;
  }
}
