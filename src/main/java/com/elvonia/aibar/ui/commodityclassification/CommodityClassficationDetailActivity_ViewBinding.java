/*
 * Binds the activity's annotated view fields: the constructor looks each view up by id in a source
 * view (the window's decor view by default) and assigns it to the matching field, and unbind
 * clears those fields again. Binding must happen after the layout is set, since every lookup is
 * required.
 */
package com.elvonia.aibar.ui.commodityclassification;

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

public class CommodityClassficationDetailActivity_ViewBinding implements Unbinder {
  private CommodityClassficationDetailActivity target;

  @UiThread
  public CommodityClassficationDetailActivity_ViewBinding(
      CommodityClassficationDetailActivity target) {
    // Using the decor view lets lookups find views anywhere in the activity's window, including
    // the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassficationDetailActivity_ViewBinding(CommodityClassficationDetailActivity target,
      View source) {
    this.target = target;

    // A missing view or one of the wrong class makes the lookup throw, and the quoted field name
    // appears in that error message.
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
    CommodityClassficationDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and any later use of them
    // in the activity will hit null.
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
