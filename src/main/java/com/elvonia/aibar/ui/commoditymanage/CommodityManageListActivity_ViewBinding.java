/*
 * Binds the commodity list screen's views into fields of a CommodityManageListActivity and
 * releases them on unbind. The constructor searches a root view for each id, verifies its class
 * and writes it into the target. unbind reverses this by nulling those fields. The shared target
 * reference requires construction before unbind and allows unbind once. The bound set includes a
 * search box and button, two recycler views, two SmartRefreshLayout containers and several
 * selection layouts.
 */
package com.elvonia.aibar.ui.commoditymanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommodityManageListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards signals cleared bindings.
   */
  private CommodityManageListActivity target;

  @UiThread
  public CommodityManageListActivity_ViewBinding(CommodityManageListActivity target) {
    // Uses the decor view of the window as the root, so lookups cover the whole window and need
    // the content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManageListActivity_ViewBinding(CommodityManageListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is not found
    // under source or the view is of another class.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.recyclerViewStore = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'recyclerViewStore'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Two SmartRefreshLayout views are bound under separate ids, refresh_Layout and
    // refresh_Layout_store, so the layout must contain both.
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.refreshLayoutStore = Utils.findRequiredViewAsType(source, R.id.refresh_Layout_store, "field 'refreshLayoutStore'", SmartRefreshLayout.class);
    target.allcheckedImg = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allcheckedImg'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", RelativeLayout.class);
    target.rlAllcheck = Utils.findRequiredViewAsType(source, R.id.rl_allcheck, "field 'rlAllcheck'", RelativeLayout.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.kkryImgAll = Utils.findRequiredViewAsType(source, R.id.kkry_img_all, "field 'kkryImgAll'", ImageView.class);
    target.kkryLayoutAll = Utils.findRequiredViewAsType(source, R.id.kkry_layout_all, "field 'kkryLayoutAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field clearing below can proceed once the member is reset.
    CommodityManageListActivity target = this.target;
    // Guards against a repeated unbind, which throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds none of the old views;
    // code running after unbind must not read them.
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
    target.tvAdd = null;
    target.tvUp = null;
    target.settingLayout = null;
    target.rlAllcheck = null;
    target.kkryLayout = null;
    target.kkryImg = null;
    target.llInfo = null;
    target.kkryImgAll = null;
    target.kkryLayoutAll = null;
  }
}
