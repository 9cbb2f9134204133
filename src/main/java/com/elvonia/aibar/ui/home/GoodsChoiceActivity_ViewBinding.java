/*
 * Binds GoodsChoiceActivity's five @BindView fields from a root view, failing if any id is missing
 * or has the wrong view type, and nulls them again in unbind.
 */
package com.elvonia.aibar.ui.home;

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

public class GoodsChoiceActivity_ViewBinding implements Unbinder {
  private GoodsChoiceActivity target;

  @UiThread
  public GoodsChoiceActivity_ViewBinding(GoodsChoiceActivity target) {
    // With no root given, lookups search the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsChoiceActivity_ViewBinding(GoodsChoiceActivity target, View source) {
    this.target = target;

    target.keep_recy = Utils.findRequiredViewAsType(source, R.id.keep_recy, "field 'keep_recy'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  /**
   * Works once: target is cleared before the fields, so a second call throws "Bindings already
   * cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keep_recy = null;
    target.refresh_Layout = null;
    target.search_img = null;
    target.search_et = null;
    target.iv_cancle = null;
  }
}
