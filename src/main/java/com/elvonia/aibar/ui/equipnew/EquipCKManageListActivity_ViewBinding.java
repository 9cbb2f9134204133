/*
 * Binds twenty-seven views of the EquipCKManageListActivity layout onto that activity's fields, as
 * a ButterKnife Unbinder, and releases them again. The first eleven bindings match the list,
 * search, refresh and status views also bound for EquipBJManageListActivity. The rest cover the
 * toolbar, the device, robot and type rows, and their icons and texts. The constructor fills every
 * field before the activity uses them, and unbind() nulls the same set once. A field added to one
 * method therefore has to be added to the other as well.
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

public class EquipCKManageListActivity_ViewBinding implements Unbinder {
  private EquipCKManageListActivity target;

  @UiThread
  public EquipCKManageListActivity_ViewBinding(EquipCKManageListActivity target) {
    // Delegates with the decor view as the root, so lookups search the whole window;
    // setContentView must have run before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipCKManageListActivity_ViewBinding(EquipCKManageListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException naming the quoted
    // field. Any later lines are never reached, so the activity is left partly bound.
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
    // From here the ids are underscored while the fields are camel case, and the message quotes
    // the field, not the id. For example, a missing iv_cancle view is reported as field
    // 'ivCancle'.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    target.llRobot = Utils.findRequiredViewAsType(source, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", TextView.class);
    target.dlImg = Utils.findRequiredViewAsType(source, R.id.dl_img, "field 'dlImg'", ImageView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", TextView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipCKManageListActivity target = this.target;
    // The first unbind() sets target to null, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first; the fields are then cleared
    // through the local copy.
    this.target = null;

    // Mirrors the constructor one for one, so the activity no longer holds any bound view once
    // unbind() returns.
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
    target.llDevice = null;
    target.llRobot = null;
    target.llType = null;
    target.lin1 = null;
    target.dlImg = null;
    target.lin2 = null;
    target.kkryImg = null;
    target.wlycImg = null;
    target.ivDevice = null;
    target.tvDevice = null;
    target.ivRobot = null;
    target.tvRobot = null;
  }
}
