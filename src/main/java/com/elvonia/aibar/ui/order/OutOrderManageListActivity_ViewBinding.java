/*
 * Binds the views of the order list activity's layout to fields of that activity, and later
 * releases them, following the ButterKnife Unbinder contract. The constructor looks up each view
 * by id under a source view and assigns it to the matching field of the target. unbind sets all of
 * those fields and the stored target to null. A binding can be unbound only once.
 */
package com.elvonia.aibar.ui.order;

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

public class OutOrderManageListActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards, which is how unbind detects a second
   * call.
   */
  private OutOrderManageListActivity target;

  @UiThread
  public OutOrderManageListActivity_ViewBinding(OutOrderManageListActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's window are
    // found; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOrderManageListActivity_ViewBinding(OutOrderManageListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is of another
    // class, using the quoted field description in the message, so a layout mismatch shows up at
    // bind time rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.dfh_tv = Utils.findRequiredViewAsType(source, R.id.dfh_tv, "field 'dfh_tv'", TextView.class);
    target.dsh_tv = Utils.findRequiredViewAsType(source, R.id.dsh_tv, "field 'dsh_tv'", TextView.class);
    target.ywc_tv = Utils.findRequiredViewAsType(source, R.id.ywc_tv, "field 'ywc_tv'", TextView.class);
    target.lin_all = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'lin_all'", TextView.class);
    target.lin_dfh = Utils.findRequiredViewAsType(source, R.id.lin_dfh, "field 'lin_dfh'", TextView.class);
    target.lin_dsh = Utils.findRequiredViewAsType(source, R.id.lin_dsh, "field 'lin_dsh'", TextView.class);
    target.lin_ywc = Utils.findRequiredViewAsType(source, R.id.lin_ywc, "field 'lin_ywc'", TextView.class);
    target.all_rel = Utils.findRequiredViewAsType(source, R.id.all_rel, "field 'all_rel'", RelativeLayout.class);
    target.dfh_rel = Utils.findRequiredViewAsType(source, R.id.dfh_rel, "field 'dfh_rel'", RelativeLayout.class);
    target.dsh_rel = Utils.findRequiredViewAsType(source, R.id.dsh_rel, "field 'dsh_rel'", RelativeLayout.class);
    target.ywc_rel = Utils.findRequiredViewAsType(source, R.id.ywc_rel, "field 'ywc_rel'", RelativeLayout.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    // Here the field name and the layout id differ: the view is found by search_btn and must be a
    // Button.
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_img'", Button.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OutOrderManageListActivity target = this.target;
    // A repeated unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null releases the references to the views while the activity
    // object itself lives on; code that reads these fields after unbind gets null.
    target.recyclerView = null;
    target.refresh_Layout = null;
    target.all_tv = null;
    target.dfh_tv = null;
    target.dsh_tv = null;
    target.ywc_tv = null;
    target.lin_all = null;
    target.lin_dfh = null;
    target.lin_dsh = null;
    target.lin_ywc = null;
    target.all_rel = null;
    target.dfh_rel = null;
    target.dsh_rel = null;
    target.ywc_rel = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_img = null;
    target.search_et = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
  }
}
