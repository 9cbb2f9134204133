/*
 * Binds the views of the layout shown by CommoditySpecificationsListOthActivity to its fields and
 * clears them again. The one-argument constructor uses the window's decor view as the search root
 * for the two-argument one, which looks up each view by id with its expected class. unbind nulls
 * those fields and the stored target, and a second call throws.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommoditySpecificationsListOthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CommoditySpecificationsListOthActivity target;

  @UiThread
  public CommoditySpecificationsListOthActivity_ViewBinding(
      CommoditySpecificationsListOthActivity target) {
    // The activity's layout must already be set, since every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommoditySpecificationsListOthActivity_ViewBinding(
      CommoditySpecificationsListOthActivity target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing from source or the view has another class; the quoted
    // field text names the culprit in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.rlAddSpecifications = Utils.findRequiredViewAsType(source, R.id.rl_add_specifications, "field 'rlAddSpecifications'", RelativeLayout.class);
    target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
    // The refresh layout is bound as SmartRefreshLayout, matching the field type the activity
    // declares.
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecificationsListOthActivity target = this.target;
    // Fails fast on a repeated unbind instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field and the target means this binding no longer keeps the activity or
    // its views reachable.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.rlAddSpecifications = null;
    target.recyclerViewCommodity = null;
    target.refresh_Layout = null;
  }
}
