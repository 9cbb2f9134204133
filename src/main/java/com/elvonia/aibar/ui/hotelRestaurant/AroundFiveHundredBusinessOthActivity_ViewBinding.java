/*
 * Fills and clears the nine view fields of AroundFiveHundredBusinessOthActivity. The one-argument
 * constructor uses the window's decor view as the root to search; the two-argument one looks up
 * each id under that root. unbind drops the activity reference first and then nulls every field.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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

public class AroundFiveHundredBusinessOthActivity_ViewBinding implements Unbinder {
  private AroundFiveHundredBusinessOthActivity target;

  @UiThread
  public AroundFiveHundredBusinessOthActivity_ViewBinding(
      AroundFiveHundredBusinessOthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundFiveHundredBusinessOthActivity_ViewBinding(
      AroundFiveHundredBusinessOthActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field when the id is
    // missing or the view has another type, so the layout must contain all nine ids.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewBusiness = Utils.findRequiredViewAsType(source, R.id.recyclerView_business, "field 'recyclerViewBusiness'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundFiveHundredBusinessOthActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewBusiness = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.refresh_Layout = null;
  }
}
