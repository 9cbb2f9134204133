/*
 * Connects each view field of GoodsCrclsAdapter.GoodsCrclsViewHolder to its view in the item
 * layout, and clears those fields again on unbind. The constructor looks up every view by id and
 * checks its type, and it fails if any view is missing. unbind may run only once after binding.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class GoodsCrclsAdapter$GoodsCrclsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled; it is set to null on unbind to mark that the
   * bindings have been released.
   */
  private GoodsCrclsAdapter.GoodsCrclsViewHolder target;

  @UiThread
  public GoodsCrclsAdapter$GoodsCrclsViewHolder_ViewBinding(
      GoodsCrclsAdapter.GoodsCrclsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used only in that error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
    target.llOutType = Utils.findRequiredViewAsType(source, R.id.ll_out_type, "field 'llOutType'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.llReceiveType = Utils.findRequiredViewAsType(source, R.id.ll_receive_type, "field 'llReceiveType'", LinearLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCrclsAdapter.GoodsCrclsViewHolder target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvOutType = null;
    target.llOutType = null;
    target.tvType = null;
    target.tvOut = null;
    target.llOut = null;
    target.tvReceiveType = null;
    target.llReceiveType = null;
    target.tvReceive = null;
    target.llReceive = null;
    target.tvStoreName = null;
    target.tvCount = null;
    target.tvTime = null;
  }
}
