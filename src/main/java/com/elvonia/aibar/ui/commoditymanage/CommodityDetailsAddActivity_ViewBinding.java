/*
 * Attaches the views of the commodity-adding screen to fields of a CommodityDetailsAddActivity and
 * later detaches them. The two-argument constructor looks up each view by resource id under a root
 * view, checks its class and stores it on the target. The private target reference links
 * construction to unbind. unbind works only while that reference is set, and it nulls every field
 * the constructor filled, in the same order.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommodityDetailsAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here means the bindings were
   * already cleared.
   */
  private CommodityDetailsAddActivity target;

  @UiThread
  public CommodityDetailsAddActivity_ViewBinding(CommodityDetailsAddActivity target) {
    // Searches from the window's decor view, so each id is looked up across the whole activity
    // window; the content view must already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsAddActivity_ViewBinding(CommodityDetailsAddActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws IllegalStateException, naming the quoted
    // field, when the id is absent under source or the found view is not the given class.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    // These three are bound as EditText despite their tv prefix, so the layout must supply
    // editable views for these ids or the type check throws.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.tvRawMaterial = Utils.findRequiredViewAsType(source, R.id.tv_raw_material, "field 'tvRawMaterial'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rlAttribute = Utils.findRequiredViewAsType(source, R.id.rl_attribute, "field 'rlAttribute'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlSpecifications = Utils.findRequiredViewAsType(source, R.id.rl_specifications, "field 'rlSpecifications'", RelativeLayout.class);
    target.ivListPhone = Utils.findRequiredViewAsType(source, R.id.iv_list_phone, "field 'ivListPhone'", ImageView.class);
    target.ivDetailPhone = Utils.findRequiredViewAsType(source, R.id.iv_detail_phone, "field 'ivDetailPhone'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.gridViewCommondity = Utils.findRequiredViewAsType(source, R.id.gridView_commondity, "field 'gridViewCommondity'", GridView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.recyclerViewCommondity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commondity, "field 'recyclerViewCommondity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the member reference is dropped.
    CommodityDetailsAddActivity target = this.target;
    // Rejects a second call, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; after unbind the activity sees null for
    // all of them and must not use them.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvRawMaterial = null;
    target.iv1 = null;
    target.tv1 = null;
    target.rlAttribute = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rlSpecifications = null;
    target.ivListPhone = null;
    target.ivDetailPhone = null;
    target.tvSave = null;
    target.gridViewCommondity = null;
    target.tvAttribute = null;
    target.recyclerViewCommondity = null;
  }
}
