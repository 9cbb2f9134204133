/*
 * Assigns the GoodsProgrammeActivity view fields from its layout and later releases them. The
 * one-argument constructor searches the window's decor view. Each findRequiredViewAsType call
 * fails fast if an id is absent or the view is of a different type. unbind nulls the same nine
 * fields and may run only once.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsProgrammeActivity_ViewBinding implements Unbinder {
  private GoodsProgrammeActivity target;

  @UiThread
  public GoodsProgrammeActivity_ViewBinding(GoodsProgrammeActivity target) {
    // Searches the whole window content, so every bound id must be present somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsProgrammeActivity_ViewBinding(GoodsProgrammeActivity target, View source) {
    this.target = target;

    // The fourth argument is the expected class, and the text label names the field in failure
    // messages.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.senior_layout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'senior_layout'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProgrammeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.toolbar_end = null;
    target.senior_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
  }
}
