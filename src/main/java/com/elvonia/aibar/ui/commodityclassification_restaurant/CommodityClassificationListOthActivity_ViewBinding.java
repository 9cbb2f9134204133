/*
 * Connects the activity's view fields to the views in its layout and later releases them. The
 * constructor finds each view by id inside a source view, by default the window's decor view, and
 * writes it into the matching field. unbind then sets each of those fields back to null and drops
 * the reference to the activity.
 */
package com.elvonia.aibar.ui.commodityclassification_restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityClassificationListOthActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which marks this binding as used
   * up.
   */
  private CommodityClassificationListOthActivity target;

  @UiThread
  public CommodityClassificationListOthActivity_ViewBinding(
      CommodityClassificationListOthActivity target) {
    // Searches the whole window for the views, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityClassificationListOthActivity_ViewBinding(
      CommodityClassificationListOthActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a missing view, or a view of the wrong type, fails
    // with a message that names the field.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.llNewClassification = Utils.findRequiredViewAsType(source, R.id.ll_new_classification, "field 'llNewClassification'", LinearLayout.class);
    target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.refreshLayoutStore = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_store, "field 'refreshLayoutStore'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityClassificationListOthActivity target = this.target;
    // A second call to unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the views be garbage-collected while the activity object
    // still exists; these fields must not be used after this point.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.recyclerViewStore = null;
    target.llNewClassification = null;
    target.recyclerViewCommodity = null;
    target.refresh_Layout = null;
    target.refreshLayoutStore = null;
  }
}
