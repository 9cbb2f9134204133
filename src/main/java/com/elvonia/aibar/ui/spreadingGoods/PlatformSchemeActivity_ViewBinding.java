/*
 * Connects the nine view fields of PlatformSchemeActivity to views from its layout by resource id,
 * and clears those fields again on unbind. Both constructors end in the same lookup; they differ
 * only in the root view that is searched.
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

public class PlatformSchemeActivity_ViewBinding implements Unbinder {
  private PlatformSchemeActivity target;

  @UiThread
  public PlatformSchemeActivity_ViewBinding(PlatformSchemeActivity target) {
    // Uses the window's decor view as the root, so the lookup covers every view in the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSchemeActivity_ViewBinding(PlatformSchemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type. The
    // quoted field name identifies the field in that error.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.senior_layout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'senior_layout'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.btn_scheme = Utils.findRequiredViewAsType(source, R.id.btn_scheme, "field 'btn_scheme'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformSchemeActivity target = this.target;
    // Unbinding works only once: target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so any handler that still touches them
    // after unbind gets null.
    target.iv_cancle = null;
    target.senior_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
    target.btn_scheme = null;
  }
}
