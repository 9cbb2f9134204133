/*
 * Connects the fourteen view fields of a RoomManageListActivity to views found by id in its
 * layout, and nulls them again on unbind. The one-argument constructor uses the activity's window
 * decor view as the search root and hands it to the two-argument constructor, which does all of
 * the lookups at once. After unbind clears the same fields and the stored target, a second unbind
 * throws.
 */
package com.elvonia.aibar.ui.roomManage;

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

public class RoomManageListActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields. The first unbind sets it to null, and that null is
   * what makes a second call fail.
   */
  private RoomManageListActivity target;

  /**
   * The whole window is the search root, so setContentView must already have run. Otherwise the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public RoomManageListActivity_ViewBinding(RoomManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view that contains these ids. Each ButterKnife required lookup throws
   * IllegalStateException, naming the quoted field, when the id is absent or the view has another
   * type. A layout edit that drops or retypes one of these views therefore fails here, at bind
   * time.
   */
  @UiThread
  public RoomManageListActivity_ViewBinding(RoomManageListActivity target, View source) {
    this.target = target;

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
    // The resource name keeps its capital L, refresh_Layout, so it must match the id exactly as
    // the layout declares it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled through the local copy, so any later call
    // stops at the check above.
    this.target = null;

    // Nulling each field lets the activity's views be released once unbinding is done. Code in the
    // activity that touches these fields afterwards gets null.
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
    target.llTop = null;
  }
}
