/*
 * Binds the five view fields of MenuList1Activity to their views by resource id and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; each
 * lookup fails with an error naming the field when the view is missing or of another type.
 */
package com.elvonia.aibar.ui.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class MenuList1Activity_ViewBinding implements Unbinder {
  private MenuList1Activity target;

  @UiThread
  public MenuList1Activity_ViewBinding(MenuList1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuList1Activity_ViewBinding(MenuList1Activity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuList1Activity target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
  }
}
