/*
 * Finds each @BindView field of DutyPersonListActivity by its resource id and assigns it,
 * including the search box, the search button and kkryLayout. unbind nulls the same fields. The
 * constructors must run after the activity has set its layout, and unbind may be called only once.
 */
package com.elvonia.aibar.ui.duty;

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

public class DutyPersonListActivity_ViewBinding implements Unbinder {
  private DutyPersonListActivity target;

  @UiThread
  public DutyPersonListActivity_ViewBinding(DutyPersonListActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DutyPersonListActivity_ViewBinding(DutyPersonListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes findRequiredViewAsType throw an exception
    // that names the field, so layout mistakes surface during binding.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewDutyPerson = Utils.findRequiredViewAsType(source, R.id.recyclerView_duty_person, "field 'recyclerViewDutyPerson'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DutyPersonListActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity releases all of its
    // views; the two lists of fields must stay in step.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.toolbarCicle = null;
    target.recyclerViewDutyPerson = null;
    target.refresh_Layout = null;
    target.kkryLayout = null;
    target.searchEt = null;
    target.searchBtn = null;
  }
}
