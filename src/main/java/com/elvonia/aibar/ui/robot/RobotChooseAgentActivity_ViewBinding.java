/*
 * Binds the activity's view fields by resource id. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. Each required lookup
 * assigns the found view to the matching field. unbind nulls every field and can run only once.
 */
package com.elvonia.aibar.ui.robot;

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

public class RobotChooseAgentActivity_ViewBinding implements Unbinder {
  private RobotChooseAgentActivity target;

  @UiThread
  public RobotChooseAgentActivity_ViewBinding(RobotChooseAgentActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotChooseAgentActivity_ViewBinding(RobotChooseAgentActivity target, View source) {
    this.target = target;

    // A required lookup fails, naming the quoted field, when the id is absent or the view is of
    // another type.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewLowerlevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_lowerlevel, "field 'recyclerViewLowerlevel'", RecyclerView.class);
    target.recyclerViewStores = Utils.findRequiredViewAsType(source, R.id.recyclerView_stores, "field 'recyclerViewStores'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.refreshLayoutStore = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_store, "field 'refreshLayoutStore'", SmartRefreshLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    // empty_page is declared as a plain View, so it needs no type check.
    target.empty_page = Utils.findRequiredView(source, R.id.empty_page, "field 'empty_page'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotChooseAgentActivity target = this.target;
    // A second unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used up before the fields are released.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.recyclerViewLowerlevel = null;
    target.recyclerViewStores = null;
    target.refresh_Layout = null;
    target.refreshLayoutStore = null;
    target.kkryLayout = null;
    target.empty_page = null;
    target.ll_info = null;
  }
}
