/*
 * Binds the twenty-six view fields of CommodityDetailsInfoOthActivity by resource id, and clears
 * them on unbind. Compared with CommodityDetailsAddOthActivity_ViewBinding, it has no GridView and
 * adds ivXinghao, iv3, tv3, switchUpdown, tvDelete, tvStatus and llBottom. The one-argument
 * constructor passes the decor view to the two-argument one, which performs every lookup. Each
 * lookup is required, so a missing id or a view of another class fails binding at once with a
 * message naming the field. unbind may be called only once, and it nulls every field.
 */
package com.elvonia.aibar.ui.commoditymanage_restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommodityDetailsInfoOthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which is how a second unbind is detected.
   */
  private CommodityDetailsInfoOthActivity target;

  @UiThread
  public CommodityDetailsInfoOthActivity_ViewBinding(CommodityDetailsInfoOthActivity target) {
    // The lookups below succeed only if the activity's content view is already in its window's
    // decor view when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsInfoOthActivity_ViewBinding(CommodityDetailsInfoOthActivity target,
      View source) {
    this.target = target;

    target.ivXinghao = Utils.findRequiredViewAsType(source, R.id.iv_xinghao, "field 'ivXinghao'", ImageView.class);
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
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    // switch_updown must be a Switch in this layout. A view of any other class makes
    // findRequiredViewAsType fail rather than bind it.
    target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvAttribute = Utils.findRequiredViewAsType(source, R.id.tv_attribute, "field 'tvAttribute'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerViewCommondity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commondity, "field 'recyclerViewCommondity'", RecyclerView.class);
    // The lookups run in order, so if any earlier one throws, this and the other remaining fields
    // stay unassigned.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsInfoOthActivity target = this.target;
    // The first unbind set target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fields set in the constructor are cleared, so after unbind the activity holds
    // no reference to these views.
    target.ivXinghao = null;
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
    target.iv3 = null;
    target.tv3 = null;
    target.switchUpdown = null;
    target.tvDelete = null;
    target.tvAttribute = null;
    target.tvStatus = null;
    target.recyclerViewCommondity = null;
    target.llBottom = null;
  }
}
