/*
 * Binds the activity's view fields by hand: the constructor looks up each view id in a root view
 * and assigns it to the matching field, and unbind sets all of them to null. The fields must be
 * visible to this class in the same package, and unbind may be called once per binding.
 */
package com.elvonia.aibar.ui.replenishment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Replenishment2Activity_ViewBinding implements Unbinder {
  private Replenishment2Activity target;

  @UiThread
  public Replenishment2Activity_ViewBinding(Replenishment2Activity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Replenishment2Activity_ViewBinding(Replenishment2Activity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is of another type, so a layout change that drops one of these ids fails at bind time.
    target.replenishment_recy = Utils.findRequiredViewAsType(source, R.id.replenishment_list, "field 'replenishment_recy'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.bhtx_layout = Utils.findRequiredViewAsType(source, R.id.bhtx_layout, "field 'bhtx_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.bhtx_tv = Utils.findRequiredViewAsType(source, R.id.bhtx_tv, "field 'bhtx_tv'", TextView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Replenishment2Activity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.replenishment_recy = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.bhtx_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.iv_cancle = null;
    target.bhtx_tv = null;
    target.toolbar_end = null;
    target.refresh_Layout = null;
  }
}
