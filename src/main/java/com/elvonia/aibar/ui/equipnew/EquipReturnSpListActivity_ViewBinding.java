/*
 * Wires views from a layout into fields of EquipReturnSpListActivity and later releases them. The
 * constructor resolves every field at once from a root view, looking each one up by resource id.
 * That means the activity's content must exist before a binding is created. unbind reverses the
 * work by nulling each field and the stored target, and it may run only once per binding. The
 * shorter constructor feeds the longer one, supplying the window's decor view as the root.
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

public class EquipReturnSpListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private EquipReturnSpListActivity target;

  @UiThread
  public EquipReturnSpListActivity_ViewBinding(EquipReturnSpListActivity target) {
    // The decor view is the root of the whole window, so each id below is searched across the
    // activity's entire view tree. setContentView must already have run, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipReturnSpListActivity_ViewBinding(EquipReturnSpListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. It throws with the
    // quoted field description if the view is missing or has another type, so one absent id stops
    // the whole binding.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.wdsq_layout = Utils.findRequiredViewAsType(source, R.id.wdsq_layout, "field 'wdsq_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.wdsq_tv = Utils.findRequiredViewAsType(source, R.id.wdsq_tv, "field 'wdsq_tv'", TextView.class);
    // Field names need not match the id spelling: ivCancle is read from iv_cancle, so renaming
    // either side means updating this line.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
    target.llRobot = Utils.findRequiredViewAsType(source, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.dlImg = Utils.findRequiredViewAsType(source, R.id.dl_img, "field 'dlImg'", ImageView.class);
    target.checkallImg = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkallImg'", ImageView.class);
    target.checkallTv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkallTv'", TextView.class);
    target.delectTv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delectTv'", TextView.class);
    target.delectRel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delectRel'", RelativeLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so this.target can be cleared first while the fields stay
    // reachable through the local.
    EquipReturnSpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views so they can be collected. This list
    // mirrors the constructor one for one, so any new field bound there needs a matching line
    // here.
    target.toolbar_end = null;
    target.recyclerView = null;
    target.refresh_Layout = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.wdsq_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.wdsq_tv = null;
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchRel = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.llDevice = null;
    target.ivRobot = null;
    target.tvRobot = null;
    target.llRobot = null;
    target.llType = null;
    target.dlImg = null;
    target.checkallImg = null;
    target.checkallTv = null;
    target.delectTv = null;
    target.delectRel = null;
    target.kkryImg = null;
    target.wlycImg = null;
  }
}
