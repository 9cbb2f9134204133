/*
 * Connects the view fields of ChooseAgentActivity to widgets in an inflated layout and later
 * detaches them, following Butter Knife's Unbinder contract. The constructors look up twelve views
 * by resource id and store each one on the activity. unbind sets the same twelve fields back to
 * null and succeeds only once for each binding object.
 */
package com.elvonia.aibar.ui.equipnew;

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

public class ChooseAgentActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it; a null value here is how
   * unbind detects a second call.
   */
  private ChooseAgentActivity target;

  @UiThread
  public ChooseAgentActivity_ViewBinding(ChooseAgentActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content view
    // must already be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseAgentActivity_ViewBinding(ChooseAgentActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. Butter Knife
    // throws, quoting the field description, when the id is missing or the type does not match, so
    // the layout and the field types must stay in step.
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
    // empty_page is declared as a plain View, so only its presence is required and no cast is
    // made.
    target.empty_page = Utils.findRequiredView(source, R.id.empty_page, "field 'empty_page'");
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call hits the
    // exception above instead of repeating the work.
    this.target = null;

    // Nulling every field releases the views, so the activity no longer holds the layout; code
    // that reads these fields after unbinding gets null.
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
