/*
 * Binds each annotated view field of RobotHBListActivity to the view with the matching id, and
 * releases those references again. The constructor finds each required view under the given root
 * and assigns it directly to the activity's package-private field. unbind clears the same fields.
 * One instance serves a single bind followed by at most one unbind.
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

public class RobotHBListActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which uses it to reach the fields and then sets it to null.
   */
  private RobotHBListActivity target;

  @UiThread
  public RobotHBListActivity_ViewBinding(RobotHBListActivity target) {
    // With no root given, the search starts from the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RobotHBListActivity_ViewBinding(RobotHBListActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing under the root or the view has another type. The
    // message names the field, so a layout that lacks a view fails while binding rather than when
    // the field is used.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    target.wlycLayout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlycLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.puseTv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puseTv'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RobotHBListActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are nulled, and the local copy is used for
    // the clearing below.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.searchRel = null;
    target.toolbarEnd = null;
    target.topTv = null;
    target.recyclerView = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.wlycImg = null;
    target.wlycLayout = null;
    target.refreshLayout = null;
    target.allcheckedImg = null;
    target.puseTv = null;
    target.settingLayout = null;
    target.llSearch = null;
  }
}
