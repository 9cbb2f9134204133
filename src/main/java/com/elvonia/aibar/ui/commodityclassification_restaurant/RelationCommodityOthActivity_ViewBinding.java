/*
 * Wires each @BindView field of RelationCommodityOthActivity to its view and clears those fields
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any root view it is given. Utils.findRequiredViewAsType looks up each
 * id and casts the view, and fails with the quoted field description when the view is absent or of
 * the wrong type.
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

public class RelationCommodityOthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private RelationCommodityOthActivity target;

  @UiThread
  public RelationCommodityOthActivity_ViewBinding(RelationCommodityOthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationCommodityOthActivity_ViewBinding(RelationCommodityOthActivity target, View source) {
    this.target = target;

    // Only the @BindView fields are assigned here; goodsList, the adapter and the paging state are
    // set up by the activity itself.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.rlRelationMore = Utils.findRequiredViewAsType(source, R.id.rl_relation_more, "field 'rlRelationMore'", RelativeLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.rlAllcheck = Utils.findRequiredViewAsType(source, R.id.rl_allcheck, "field 'rlAllcheck'", RelativeLayout.class);
    target.puseTv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puseTv'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationCommodityOthActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.rlRelationMore = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.allcheckedImg = null;
    target.rlAllcheck = null;
    target.puseTv = null;
    target.settingLayout = null;
    target.toolbarEnd = null;
  }
}
