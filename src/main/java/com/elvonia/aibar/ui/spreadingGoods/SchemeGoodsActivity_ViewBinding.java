/*
 * Connects the five view fields of SchemeGoodsActivity to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. Each lookup fails at bind
 * time if the id is absent or the view has the wrong type.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchemeGoodsActivity_ViewBinding implements Unbinder {
  private SchemeGoodsActivity target;

  @UiThread
  public SchemeGoodsActivity_ViewBinding(SchemeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeGoodsActivity_ViewBinding(SchemeGoodsActivity target, View source) {
    this.target = target;

    target.keep_recy = Utils.findRequiredViewAsType(source, R.id.keep_recy, "field 'keep_recy'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeGoodsActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keep_recy = null;
    target.refresh_Layout = null;
    target.search_img = null;
    target.search_et = null;
    target.iv_cancle = null;
  }
}
