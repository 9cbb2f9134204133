/*
 * Connects CooperationSendListActivity's annotated view fields to the views in its layout and lets
 * them be cleared again. The one-argument constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each id under source and casts it to the field's
 * type, failing when a view is missing or of another type. unbind nulls those fields and the
 * stored target, so a second call throws.
 */
package com.elvonia.aibar.ui.hotelSend;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CooperationSendListActivity_ViewBinding implements Unbinder {
  private CooperationSendListActivity target;

  @UiThread
  public CooperationSendListActivity_ViewBinding(CooperationSendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationSendListActivity_ViewBinding(CooperationSendListActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llNewBusiness = Utils.findRequiredViewAsType(source, R.id.ll_new_business, "field 'llNewBusiness'", LinearLayout.class);
    target.recyclerViewBusiness = Utils.findRequiredViewAsType(source, R.id.recyclerView_business, "field 'recyclerViewBusiness'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationSendListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.llNewBusiness = null;
    target.recyclerViewBusiness = null;
    target.refresh_Layout = null;
  }
}
