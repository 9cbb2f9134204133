/*
 * Binds the views of a CommodityWarehousingActivity to its fields and later releases them. A
 * constructor looks up each view by resource id under a root view and stores it, cast to the
 * field's type, in the matching field of the activity. unbind then sets the same fields back to
 * null. unbind must come after construction and may run only once, because a second call finds the
 * target already cleared and throws.
 */
package com.elvonia.aibar.ui.commodityWarehousing;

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

public class CommodityWarehousingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private CommodityWarehousingActivity target;

  @UiThread
  public CommodityWarehousingActivity_ViewBinding(CommodityWarehousingActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityWarehousingActivity_ViewBinding(CommodityWarehousingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted text, if the id is absent under source
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore breaks binding at once.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.refreshLayoutStore = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_store, "field 'refreshLayoutStore'", SmartRefreshLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.puseTv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puseTv'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.rlAllcheck = Utils.findRequiredViewAsType(source, R.id.rl_allcheck, "field 'rlAllcheck'", RelativeLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second call reaches the null check and throws instead of clearing twice.
    CommodityWarehousingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.toolbarCicle = null;
    target.recyclerViewStore = null;
    target.recyclerViewGoods = null;
    target.refresh_Layout = null;
    target.refreshLayoutStore = null;
    target.allcheckedImg = null;
    target.puseTv = null;
    target.settingLayout = null;
    target.rlAllcheck = null;
    target.kkryLayout = null;
  }
}
