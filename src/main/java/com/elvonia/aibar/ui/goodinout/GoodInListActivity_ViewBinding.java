/*
 * Binds each @BindView field of GoodInListActivity to the view with the matching id and sets them
 * all back to null on unbind. Both constructors search a view tree: one uses the window's decor
 * view, the other a root view it is given. ButterKnife's findRequiredViewAsType fails when an id
 * is missing or has the wrong type, and the quoted field name is the one its error reports. The
 * field list here must match the activity's annotated fields one for one.
 */
package com.elvonia.aibar.ui.goodinout;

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

public class GoodInListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GoodInListActivity target;

  @UiThread
  public GoodInListActivity_ViewBinding(GoodInListActivity target) {
    // The decor view is the root, so ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodInListActivity_ViewBinding(GoodInListActivity target, View source) {
    this.target = target;

    // Each lookup assigns straight to the activity field, so those fields must not be private.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.checkall_tv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkall_tv'", TextView.class);
    target.delect_tv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delect_tv'", TextView.class);
    target.equip_tv = Utils.findRequiredViewAsType(source, R.id.equip_tv, "field 'equip_tv'", TextView.class);
    target.good_tv = Utils.findRequiredViewAsType(source, R.id.good_tv, "field 'good_tv'", TextView.class);
    target.robot_tv = Utils.findRequiredViewAsType(source, R.id.robot_tv, "field 'robot_tv'", TextView.class);
    target.lin_equip = Utils.findRequiredViewAsType(source, R.id.lin_equip, "field 'lin_equip'", TextView.class);
    target.lin_good = Utils.findRequiredViewAsType(source, R.id.lin_good, "field 'lin_good'", TextView.class);
    target.lin_robot = Utils.findRequiredViewAsType(source, R.id.lin_robot, "field 'lin_robot'", TextView.class);
    target.equip_rel = Utils.findRequiredViewAsType(source, R.id.equip_rel, "field 'equip_rel'", RelativeLayout.class);
    target.good_rel = Utils.findRequiredViewAsType(source, R.id.good_rel, "field 'good_rel'", RelativeLayout.class);
    target.robot_rel = Utils.findRequiredViewAsType(source, R.id.robot_rel, "field 'robot_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodInListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the view tree after unbind.
    target.toolbar_end = null;
    target.recyclerView = null;
    target.refresh_Layout = null;
    target.kkry_layout = null;
    target.iv_cancle = null;
    target.wlyc_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.checkall_tv = null;
    target.delect_tv = null;
    target.equip_tv = null;
    target.good_tv = null;
    target.robot_tv = null;
    target.lin_equip = null;
    target.lin_good = null;
    target.lin_robot = null;
    target.equip_rel = null;
    target.good_rel = null;
    target.robot_rel = null;
  }
}
