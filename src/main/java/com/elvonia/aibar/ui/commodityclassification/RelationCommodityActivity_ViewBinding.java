/*
 * Binds RelationCommodityActivity's @BindView fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's window decor view
 * as that root. Each lookup requires the view to exist and to have the declared type. unbind nulls
 * the target first, so a second call fails instead of running twice.
 */
package com.elvonia.aibar.ui.commodityclassification;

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

public class RelationCommodityActivity_ViewBinding implements Unbinder {
  private RelationCommodityActivity target;

  @UiThread
  public RelationCommodityActivity_ViewBinding(RelationCommodityActivity target) {
    // The decor view is the top of the window, so any id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationCommodityActivity_ViewBinding(RelationCommodityActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has a different class;
    // the quoted text names the field in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationCommodityActivity target = this.target;
    // Throws on a second call because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binder no longer holds the
    // activity.
    this.target = null;

    // Nulling every field releases the activity's references to its views.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.toolbarEnd = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.kkryImg = null;
    target.kkryLayout = null;
  }
}
