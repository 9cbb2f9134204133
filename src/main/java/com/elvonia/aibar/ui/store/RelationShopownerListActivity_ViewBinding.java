/*
 * Fills the view fields of RelationShopownerListActivity by looking up each view id under a root
 * view and casting it to the field's type, then clears them on unbind. Binding runs once, in the
 * constructor. Unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.elvonia.aibar.ui.store;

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

public class RelationShopownerListActivity_ViewBinding implements Unbinder {
  private RelationShopownerListActivity target;

  @UiThread
  public RelationShopownerListActivity_ViewBinding(RelationShopownerListActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationShopownerListActivity_ViewBinding(RelationShopownerListActivity target,
      View source) {
    // Kept only so unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted text names the field in the message, so a layout without any one of these nine
    // ids fails here.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.recyclerViewShopowner = Utils.findRequiredViewAsType(source, R.id.recyclerView_shopowner, "field 'recyclerViewShopowner'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.rlShopowner = Utils.findRequiredViewAsType(source, R.id.rl_shopowner, "field 'rlShopowner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationShopownerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.recyclerViewShopowner = null;
    target.refresh_Layout = null;
    target.tv_submit = null;
    target.kkryLayout = null;
    target.rlShopowner = null;
  }
}
