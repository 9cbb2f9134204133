/*
 * Connects the activity's view fields to the views in its layout and detaches them again. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root and assigns each field by its resource id. unbind clears the target reference and
 * then every field, so a binding can be released only once.
 */
package com.elvonia.aibar.ui.home;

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

public class VendingMachineChangeCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null afterwards marks the binding as cleared.
   */
  private VendingMachineChangeCommodityActivity target;

  @UiThread
  public VendingMachineChangeCommodityActivity_ViewBinding(
      VendingMachineChangeCommodityActivity target) {
    // The decor view is the root of the whole window, so views placed by setContentView can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VendingMachineChangeCommodityActivity_ViewBinding(
      VendingMachineChangeCommodityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails here instead of later with a
    // null field.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    // linSelf and linPlatform are bound as TextView, so the layout must declare them with a
    // compatible type.
    target.linSelf = Utils.findRequiredViewAsType(source, R.id.lin_self, "field 'linSelf'", TextView.class);
    target.rlSelf = Utils.findRequiredViewAsType(source, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    target.rlPlatform = Utils.findRequiredViewAsType(source, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    target.wlycLayout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlycLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSelf = Utils.findRequiredViewAsType(source, R.id.tv_self, "field 'tvSelf'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.linPlatform = Utils.findRequiredViewAsType(source, R.id.lin_platform, "field 'linPlatform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VendingMachineChangeCommodityActivity target = this.target;
    // A second call throws, so unbind must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any use after unbind then
    // fails with a NullPointerException.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.searchRel = null;
    target.toolbarEnd = null;
    target.linSelf = null;
    target.rlSelf = null;
    target.rlPlatform = null;
    target.llType = null;
    target.recyclerViewGoods = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.wlycImg = null;
    target.wlycLayout = null;
    target.refreshLayout = null;
    target.tvSelf = null;
    target.tvPlatform = null;
    target.linPlatform = null;
  }
}
