/*
 * Butter Knife binding for the detail activity: it looks up each annotated view by its id under a
 * root view and assigns it to the matching activity field. unbind later sets those same fields
 * back to null. The one-argument constructor uses the activity window's decor view as the root, so
 * the layout must already be set when binding runs.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CommodityClassficationDetailOthActivity_ViewBinding implements Unbinder {
  private CommodityClassficationDetailOthActivity target;

  @UiThread
  public CommodityClassficationDetailOthActivity_ViewBinding(
      CommodityClassficationDetailOthActivity target) {
    // The window's decor view holds the whole content layout, so every bound id is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassficationDetailOthActivity_ViewBinding(
      CommodityClassficationDetailOthActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // field description is used in the resulting error message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvIsTop = Utils.findRequiredViewAsType(source, R.id.tv_isTop, "field 'tvIsTop'", TextView.class);
    target.rlIsTop = Utils.findRequiredViewAsType(source, R.id.rl_isTop, "field 'rlIsTop'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvRelationCommodity = Utils.findRequiredViewAsType(source, R.id.tv_relation_commodity, "field 'tvRelationCommodity'", TextView.class);
    target.rlRelationCommodity = Utils.findRequiredViewAsType(source, R.id.rl_relation_commodity, "field 'rlRelationCommodity'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityClassficationDetailOthActivity target = this.target;
    // A second call to unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are set to null, so the binding holds no reference
    // to the activity after unbinding.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvPosition = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tvIsTop = null;
    target.rlIsTop = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tvRelationCommodity = null;
    target.rlRelationCommodity = null;
    target.tvSave = null;
    target.tvDelete = null;
  }
}
