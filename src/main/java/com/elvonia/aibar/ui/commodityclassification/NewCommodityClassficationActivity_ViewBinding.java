/*
 * Binds each view field of the add-category activity to its view by id, and unbind clears those
 * fields again. The one-argument constructor looks the views up under the activity window's decor
 * view, so the content view must already be set. unbind may run only once; a second call throws.
 */
package com.elvonia.aibar.ui.commodityclassification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class NewCommodityClassficationActivity_ViewBinding implements Unbinder {
  private NewCommodityClassficationActivity target;

  @UiThread
  public NewCommodityClassficationActivity_ViewBinding(NewCommodityClassficationActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCommodityClassficationActivity_ViewBinding(NewCommodityClassficationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted field name goes into that error message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.rlIsTop = Utils.findRequiredViewAsType(source, R.id.rl_isTop, "field 'rlIsTop'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlRelationCommodity = Utils.findRequiredViewAsType(source, R.id.rl_relation_commodity, "field 'rlRelationCommodity'", RelativeLayout.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.tvIsTop = Utils.findRequiredViewAsType(source, R.id.tv_isTop, "field 'tvIsTop'", TextView.class);
    target.tvRelationCommodity = Utils.findRequiredViewAsType(source, R.id.tv_relation_commodity, "field 'tvRelationCommodity'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommodityClassficationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails the null check above.
    this.target = null;

    // Each bound field is set to null, so the activity no longer holds its views after unbind.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.iv1 = null;
    target.tv1 = null;
    target.rlIsTop = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rlRelationCommodity = null;
    target.btSave = null;
    target.tvIsTop = null;
    target.tvRelationCommodity = null;
    target.tvPosition = null;
  }
}
