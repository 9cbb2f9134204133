/*
 * Fills a row holder's view fields from an inflated row and clears them again on request. The
 * constructor looks up fourteen required views in the source view by ID and assigns each, cast to
 * its declared type, to the matching holder field. It also keeps a reference to the holder. unbind
 * uses that reference to null every field, and it can run only once per binder.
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

public class InOutWarehouseAdapter$InOutWarehouseViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, and that is how a second unbind call is
   * detected.
   */
  private InOutWarehouseAdapter.InOutWarehouseViewHolder target;

  @UiThread
  public InOutWarehouseAdapter$InOutWarehouseViewHolder_ViewBinding(InOutWarehouseAdapter.InOutWarehouseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent from the row or the view has another type.
    // The quoted string names the field in that error, so a layout change fails at row creation
    // rather than later.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOutType = Utils.findRequiredViewAsType(source, R.id.tv_out_type, "field 'tvOutType'", TextView.class);
    target.llOutType = Utils.findRequiredViewAsType(source, R.id.ll_out_type, "field 'llOutType'", LinearLayout.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.llOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.llReceiveType = Utils.findRequiredViewAsType(source, R.id.ll_receive_type, "field 'llReceiveType'", LinearLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InOutWarehouseAdapter.InOutWarehouseViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing, so double release shows up as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own holder reference before clearing the fields.
    this.target = null;

    // Nulling the view fields lets the row's views be collected even while the holder object is
    // still referenced.
    target.tvTime = null;
    target.tvType = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvOutType = null;
    target.llOutType = null;
    target.tvOut = null;
    target.llOut = null;
    target.tvReceiveType = null;
    target.llReceiveType = null;
    target.tvReceive = null;
    target.llReceive = null;
    target.tvStoreName = null;
    target.tvCount = null;
  }
}
