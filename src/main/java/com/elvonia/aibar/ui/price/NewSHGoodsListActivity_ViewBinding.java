/*
 * Connects NewSHGoodsListActivity's annotated view fields to views in its layout and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches any given root and assigns each field by id, failing if a view is absent or
 * of the wrong type. unbind nulls the stored target first, so a second call throws, and then
 * clears every view field.
 */
package com.elvonia.aibar.ui.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSHGoodsListActivity_ViewBinding implements Unbinder {
  private NewSHGoodsListActivity target;

  @UiThread
  public NewSHGoodsListActivity_ViewBinding(NewSHGoodsListActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSHGoodsListActivity_ViewBinding(NewSHGoodsListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.checkall_img = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkall_img'", ImageView.class);
    target.checkall_tv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkall_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSHGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_img = null;
    target.search_et = null;
    target.checkall_img = null;
    target.checkall_tv = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
