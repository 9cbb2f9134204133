/*
 * Finds each of EquipYKManageListActivity's view fields by resource id under a root view, checks
 * the view's type and assigns it; unbind clears the same fields and its own target reference. The
 * one-argument constructor uses the window's decor view, so the activity's content view must be
 * set before binding. Any id missing from the layout, or a view of a different class, makes the
 * matching lookup throw and stops binding at that point. unbind succeeds once; a repeated call
 * throws IllegalStateException.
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

public class EquipYKManageListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks the bindings as cleared.
   */
  private EquipYKManageListActivity target;

  @UiThread
  public EquipYKManageListActivity_ViewBinding(EquipYKManageListActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipYKManageListActivity_ViewBinding(EquipYKManageListActivity target, View source) {
    // Kept before the lookups so unbind can find the activity; fields set before a failing lookup
    // remain assigned.
    this.target = target;

    // Utils.findRequiredViewAsType returns the view cast to the given class, or throws
    // IllegalStateException quoting the field text if it is missing or of another type.
    target.puse_tv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puse_tv'", TextView.class);
    target.wdsb_tv = Utils.findRequiredViewAsType(source, R.id.wdsb_tv, "field 'wdsb_tv'", TextView.class);
    target.wdxb_layout = Utils.findRequiredViewAsType(source, R.id.wdxb_layout, "field 'wdxb_layout'", LinearLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", RelativeLayout.class);
    target.allchecked_img = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allchecked_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    // Field names do not always match ids, e.g. ivCancle is bound to iv_cancle and toolbarEnd to
    // toolbar_end, so a rename must update both the field and this line.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    // lin1 and lin2 are looked up as TextView, so the layout views with these ids must be TextView
    // or a subclass of it.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", TextView.class);
    target.dlImg = Utils.findRequiredViewAsType(source, R.id.dl_img, "field 'dlImg'", ImageView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", TextView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
    target.llRobot = Utils.findRequiredViewAsType(source, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipYKManageListActivity target = this.target;
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the state already shows unbound while the fields are being nulled.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds its views; this
    // list must match the constructor's.
    target.puse_tv = null;
    target.wdsb_tv = null;
    target.wdxb_layout = null;
    target.setting_layout = null;
    target.allchecked_img = null;
    target.search_et = null;
    target.search_btn = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchRel = null;
    target.toolbarEnd = null;
    target.lin1 = null;
    target.dlImg = null;
    target.lin2 = null;
    target.kkryImg = null;
    target.wlycImg = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.llDevice = null;
    target.ivRobot = null;
    target.tvRobot = null;
    target.llRobot = null;
    target.llType = null;
  }
}
