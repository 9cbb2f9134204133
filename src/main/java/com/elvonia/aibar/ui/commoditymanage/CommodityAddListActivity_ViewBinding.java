/*
 * Assigns each @BindView field of the activity to the view with the matching id under a root view,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup goes through findRequiredViewAsType, which fails instead of
 * leaving a field null when the id is missing or the view has another type. unbind may run only
 * once, because it drops its reference to the activity.
 */
package com.elvonia.aibar.ui.commoditymanage;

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

public class CommodityAddListActivity_ViewBinding implements Unbinder {
  private CommodityAddListActivity target;

  @UiThread
  public CommodityAddListActivity_ViewBinding(CommodityAddListActivity target) {
    // Uses the window's decor view so that every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityAddListActivity_ViewBinding(CommodityAddListActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown if the view is missing or is not an
    // ImageView.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.refreshLayoutClassification = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_classification, "field 'refreshLayoutClassification'", SmartRefreshLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAddListActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding views after unbinding.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.toolbarEnd = null;
    target.recyclerViewStore = null;
    target.refreshLayoutClassification = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.tvAdd = null;
    target.settingLayout = null;
  }
}
