/*
 * Connects GoodsDetailActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches from the activity window's decor view. The two-argument
 * constructor looks up each of the thirteen ids in the given source view, requires it to exist
 * with the field's type, and assigns it to the matching field. unbind drops the activity reference
 * first and then nulls every bound field, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.elvonia.aibar.ui.commoditysotck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar views bound
    // below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used only in the message of the exception raised when a view
    // is missing or has the wrong type.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_goods_introduce, "field 'tvGoodsIntroduce'", TextView.class);
    target.tvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'tvGoodsMoney'", TextView.class);
    target.tvGoodsAvailableStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_available_stock, "field 'tvGoodsAvailableStock'", TextView.class);
    target.tvGoodsBlockedStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_blocked_stock, "field 'tvGoodsBlockedStock'", TextView.class);
    target.recyclerViewGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_list, "field 'recyclerViewGoodsList'", RecyclerView.class);
    target.recyclerViewGoodsContract = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_contract, "field 'recyclerViewGoodsContract'", RecyclerView.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the nulling below still
    // reaches the activity.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvGoodsName = null;
    target.tvGoodsIntroduce = null;
    target.tvGoodsMoney = null;
    target.tvGoodsAvailableStock = null;
    target.tvGoodsBlockedStock = null;
    target.recyclerViewGoodsList = null;
    target.recyclerViewGoodsContract = null;
    target.btDelete = null;
  }
}
