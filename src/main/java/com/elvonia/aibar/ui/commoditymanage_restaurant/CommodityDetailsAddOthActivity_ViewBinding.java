/*
 * Binds the twenty view fields of CommodityDetailsAddOthActivity by resource id, and clears them
 * again on unbind. The single-argument constructor delegates to the two-argument one, using the
 * activity's decor view as root, and that constructor does every lookup. Each lookup is required,
 * so the layout must hold every id with a matching view class, or construction fails with a
 * message naming the field. Fields are assigned directly on the activity, so the activity cannot
 * declare them private. unbind may run only once and leaves every field null.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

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

public class CommodityDetailsAddOthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind relies on it being null to detect a
   * repeated call.
   */
  private CommodityDetailsAddOthActivity target;

  @UiThread
  public CommodityDetailsAddOthActivity_ViewBinding(CommodityDetailsAddOthActivity target) {
    // The ids are found under the decor view only if the activity has already set its content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsAddOthActivity_ViewBinding(CommodityDetailsAddOthActivity target,
      View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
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
    // Of the two list views, this one must be a GridView and the next must be a support-library
    // RecyclerView. A layout view of the wrong class fails the type check.
    target.gridViewCommondity = Utils.findRequiredViewAsType(source, R.id.gridView_commondity, "field 'gridViewCommondity'", GridView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.recyclerViewCommondity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commondity, "field 'recyclerViewCommondity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsAddOthActivity target = this.target;
    // The first unbind nulled target, so a repeated call stops here with an exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty fields set in the constructor is nulled, in the same order, so the
    // activity keeps no view references after unbind.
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
