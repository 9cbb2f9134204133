/*
 * Butter Knife binding for AroundFiveHundredBusinessActivity. The constructor looks up each bound
 * view by resource id and assigns it to the activity's field. unbind nulls those fields and can
 * run only once.
 */
package com.elvonia.aibar.ui.hotelSend;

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

public class AroundFiveHundredBusinessActivity_ViewBinding implements Unbinder {
  private AroundFiveHundredBusinessActivity target;

  @UiThread
  public AroundFiveHundredBusinessActivity_ViewBinding(AroundFiveHundredBusinessActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AroundFiveHundredBusinessActivity_ViewBinding(AroundFiveHundredBusinessActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type. The quoted field name appears in that error message.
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
    AroundFiveHundredBusinessActivity target = this.target;
    // target is cleared just below, so a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after unbinding.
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
