/*
 * Fills the activity's nine annotated view fields by resource id from a root view, and unbind sets
 * them back to null.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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

public class CooperationSendListOthActivity_ViewBinding implements Unbinder {
  private CooperationSendListOthActivity target;

  @UiThread
  public CooperationSendListOthActivity_ViewBinding(CooperationSendListOthActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationSendListOthActivity_ViewBinding(CooperationSendListOthActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llNewBusiness = Utils.findRequiredViewAsType(source, R.id.ll_new_business, "field 'llNewBusiness'", LinearLayout.class);
    target.recyclerViewBusiness = Utils.findRequiredViewAsType(source, R.id.recyclerView_business, "field 'recyclerViewBusiness'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationSendListOthActivity target = this.target;
    // Unbinding twice is rejected, because the first call clears the target reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.tv_new = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.llNewBusiness = null;
    target.recyclerViewBusiness = null;
    target.refresh_Layout = null;
  }
}
