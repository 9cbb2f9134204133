/*
 * Assigns WorshipHotelListActivity's seven view fields from views found by id under a root view,
 * and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which fails with
 * the field's name when the view is missing or of the wrong type. unbind works once per binding; a
 * second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorshipHotelListActivity_ViewBinding implements Unbinder {
  private WorshipHotelListActivity target;

  @UiThread
  public WorshipHotelListActivity_ViewBinding(WorshipHotelListActivity target) {
    // With no root given, the views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorshipHotelListActivity_ViewBinding(WorshipHotelListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorshipHotelListActivity target = this.target;
    // Because target is nulled just below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference leaves the activity holding no views after unbind.
    target.recyclerView = null;
    target.iv_cancle = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
    target.search_et = null;
    target.search_btn = null;
  }
}
