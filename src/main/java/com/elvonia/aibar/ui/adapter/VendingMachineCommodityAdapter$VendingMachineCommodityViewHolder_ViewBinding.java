/*
 * Wires the eight views of a commodity row into its view holder's fields by resource id, and
 * clears them again on unbind. The constructor resolves each view from the source view, and unbind
 * nulls the same fields so the holder stops referring to the row's views.
 */
package com.elvonia.aibar.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class VendingMachineCommodityAdapter$VendingMachineCommodityViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null means the bindings are already cleared.
   */
  private VendingMachineCommodityAdapter.VendingMachineCommodityViewHolder target;

  @UiThread
  public VendingMachineCommodityAdapter$VendingMachineCommodityViewHolder_ViewBinding(
      VendingMachineCommodityAdapter.VendingMachineCommodityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or the view is not of the given class.
    // The quoted field name goes into that error message.
    target.tvHuodao = Utils.findRequiredViewAsType(source, R.id.tv_huodao, "field 'tvHuodao'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    // et_count is bound as a TextView, so any TextView subclass at that id is accepted.
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendingMachineCommodityAdapter.VendingMachineCommodityViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHuodao = null;
    target.ivImg = null;
    target.ivChange = null;
    target.tvName = null;
    target.tvSpecifications = null;
    target.rlDel = null;
    target.etCount = null;
    target.rlAdd = null;
  }
}
