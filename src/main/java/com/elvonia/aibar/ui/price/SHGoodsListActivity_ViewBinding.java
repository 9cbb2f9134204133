/*
 * Connects each @BindView field of SHGoodsListActivity to its view by id and clears the fields
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.elvonia.aibar.ui.price;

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

public class SHGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. It is null afterwards, which marks the bindings as cleared.
   */
  private SHGoodsListActivity target;

  @UiThread
  public SHGoodsListActivity_ViewBinding(SHGoodsListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SHGoodsListActivity_ViewBinding(SHGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. ButterKnife throws if
    // the view is missing or of another type, and the quoted text names the field in that error.
    // linearLayoutManager has no @BindView and is not set here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.checkall_img = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkall_img'", ImageView.class);
    target.checkall_tv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkall_tv'", TextView.class);
    target.wdxb_layout = Utils.findRequiredViewAsType(source, R.id.wdxb_layout, "field 'wdxb_layout'", LinearLayout.class);
    target.wdsb_tv = Utils.findRequiredViewAsType(source, R.id.wdsb_tv, "field 'wdsb_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SHGoodsListActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views.
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.checkall_img = null;
    target.checkall_tv = null;
    target.wdxb_layout = null;
    target.wdsb_tv = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
  }
}
