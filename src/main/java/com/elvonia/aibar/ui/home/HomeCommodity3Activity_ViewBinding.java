/*
 * Assigns ten view fields of HomeCommodity3Activity from ids in a source view, including the
 * custom BatteryView, and clears them in unbind. No click handlers are set, so unbind only nulls
 * references. With the one-argument constructor the lookup root is the window's decor view, so it
 * depends on the content view already being set. A missing id or a view of the wrong class makes
 * the constructor throw with the field name in the message.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.BatteryView;

public class HomeCommodity3Activity_ViewBinding implements Unbinder {
  private HomeCommodity3Activity target;

  @UiThread
  public HomeCommodity3Activity_ViewBinding(HomeCommodity3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCommodity3Activity_ViewBinding(HomeCommodity3Activity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // As in the other commodity screen, the field commodity_quantity reads the id
    // ccommodity_quantity.
    target.commodity_quantity = Utils.findRequiredViewAsType(source, R.id.ccommodity_quantity, "field 'commodity_quantity'", TextView.class);
    target.commodity_num = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'commodity_num'", TextView.class);
    target.commodity_recy = Utils.findRequiredViewAsType(source, R.id.commodity_recy, "field 'commodity_recy'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.bluetooth4_lin = Utils.findRequiredViewAsType(source, R.id.bluetooth4_lin, "field 'bluetooth4_lin'", LinearLayout.class);
    target.bluetooth_state = Utils.findRequiredViewAsType(source, R.id.bluetooth_state, "field 'bluetooth_state'", TextView.class);
    // Here location_et only needs to be a TextView, so an EditText in the layout also satisfies
    // the cast.
    target.location_et = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'location_et'", TextView.class);
    // The layout must contain a BatteryView, or a subclass, under R.id.batteryView.
    target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", BatteryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCommodity3Activity target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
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
    target.batteryView = null;
  }
}
