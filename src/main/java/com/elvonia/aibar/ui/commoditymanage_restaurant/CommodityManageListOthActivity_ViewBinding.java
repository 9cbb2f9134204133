/*
 * Binds the views of CommodityManageListOthActivity's layout into its fields through ButterKnife,
 * and releases them again. The one-argument constructor searches the activity window's decor view,
 * so it only finds views after the activity has set its content view. The two-argument constructor
 * accepts any root view. unbind clears every bound field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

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

public class CommodityManageListOthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null here is how unbind tells that the bindings were
   * already cleared.
   */
  private CommodityManageListOthActivity target;

  @UiThread
  public CommodityManageListOthActivity_ViewBinding(CommodityManageListOthActivity target) {
    // Uses the window's decor view as the search root, which covers the whole layout set through
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManageListOthActivity_ViewBinding(CommodityManageListOthActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source view or the view has
    // another type; the quoted text names the field in that failure message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Two SmartRefreshLayout fields are bound from two distinct ids, refresh_Layout and
    // refresh_Layout_store.
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.refreshLayoutStore = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_store, "field 'refreshLayoutStore'", SmartRefreshLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.rlAllcheck = Utils.findRequiredViewAsType(source, R.id.rl_allcheck, "field 'rlAllcheck'", RelativeLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityManageListOthActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so any later call fails at the
    // check above.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.recyclerViewStore = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.refreshLayoutStore = null;
    target.allcheckedImg = null;
    target.tvAdd = null;
    target.tvUp = null;
    target.settingLayout = null;
    target.rlAllcheck = null;
    target.kkryLayout = null;
  }
}
