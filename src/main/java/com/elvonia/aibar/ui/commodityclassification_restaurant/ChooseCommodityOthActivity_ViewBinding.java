/*
 * Looks up the activity's view fields in its layout by id and assigns them, then sets them back to
 * null when `unbind` is called.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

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

public class ChooseCommodityOthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`; null marks the bindings as cleared.
   */
  private ChooseCommodityOthActivity target;

  @UiThread
  public ChooseCommodityOthActivity_ViewBinding(ChooseCommodityOthActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCommodityOthActivity_ViewBinding(ChooseCommodityOthActivity target, View source) {
    this.target = target;

    // Each lookup is required: `findRequiredViewAsType` throws if the id is missing or the view
    // has another type, and the quoted field name appears in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.puseTv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puseTv'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.rlAllcheck = Utils.findRequiredViewAsType(source, R.id.rl_allcheck, "field 'rlAllcheck'", RelativeLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCommodityOthActivity target = this.target;
    // A second `unbind` call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from keeping references to views after unbinding.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.allcheckedImg = null;
    target.puseTv = null;
    target.settingLayout = null;
    target.rlAllcheck = null;
    target.kkryLayout = null;
  }
}
