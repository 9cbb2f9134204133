/*
 * Connects EquipPriceRecordListActivity to the views in its layout, and later disconnects them.
 * The constructor finds every required view by resource id under a root view, casts it to the
 * field's declared type and stores it directly in the activity's package-visible fields. unbind
 * sets those same fields back to null and drops the activity reference. A binding must be built
 * after the activity's content view is set, and it can be unbound only once.
 */
package com.elvonia.aibar.ui.equipnew;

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

public class EquipPriceRecordListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It stays non-null from construction until unbind, and
   * a null value marks a binding that has already been cleared.
   */
  private EquipPriceRecordListActivity target;

  @UiThread
  public EquipPriceRecordListActivity_ViewBinding(EquipPriceRecordListActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found. If this runs before setContentView, the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipPriceRecordListActivity_ViewBinding(EquipPriceRecordListActivity target,
      View source) {
    // The target is stored before any lookup runs, so unbind can clear it even though fields are
    // filled one by one.
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing under source, or when the
    // view is not of the given class. The description string names the field in that message. A
    // layout change that drops or retypes any of these ids therefore stops binding here.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.wdxb_layout = Utils.findRequiredViewAsType(source, R.id.wdxb_layout, "field 'wdxb_layout'", LinearLayout.class);
    target.wdsb_tv = Utils.findRequiredViewAsType(source, R.id.wdsb_tv, "field 'wdsb_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchRel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'searchRel'", RelativeLayout.class);

    // Several field names differ from their id spelling, for example ivDevice from iv_device and
    // toolbarTitle from toolbar_title. Renaming an id or a field needs the matching change on this
    // line and in unbind.
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
    target.llDevice = Utils.findRequiredViewAsType(source, R.id.ll_device, "field 'llDevice'", LinearLayout.class);
    target.ivRobot = Utils.findRequiredViewAsType(source, R.id.iv_robot, "field 'ivRobot'", ImageView.class);
    target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
    target.llRobot = Utils.findRequiredViewAsType(source, R.id.ll_robot, "field 'llRobot'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", TextView.class);

    // The check-all and delete controls and the two status images are bound the same way as the
    // groups above.
    target.checkallImg = Utils.findRequiredViewAsType(source, R.id.checkall_img, "field 'checkallImg'", ImageView.class);
    target.checkallTv = Utils.findRequiredViewAsType(source, R.id.checkall_tv, "field 'checkallTv'", TextView.class);
    target.delectTv = Utils.findRequiredViewAsType(source, R.id.delect_tv, "field 'delectTv'", TextView.class);
    target.delectRel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delectRel'", RelativeLayout.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls this.target before clearing. A second call then
    // finds null and throws rather than clearing twice.
    EquipPriceRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity stops holding its views after
    // unbinding. Any field added to the constructor needs a matching line here.
    target.toolbar_end = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.wdxb_layout = null;
    target.wdsb_tv = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.toolbarTitle = null;
    target.searchRel = null;

    target.ivDevice = null;
    target.tvDevice = null;
    target.llDevice = null;
    target.ivRobot = null;
    target.tvRobot = null;
    target.llRobot = null;
    target.llType = null;
    target.lin2 = null;

    target.checkallImg = null;
    target.checkallTv = null;
    target.delectTv = null;
    target.delectRel = null;
    target.kkryImg = null;
    target.wlycImg = null;
  }
}
