/*
 * Binds the views of BEquipListActivity by id into its fields and clears those fields again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Utils.findRequiredViewAsType fails when an id is
 * missing or has the wrong type, and names the field in its message.
 */
package com.elvonia.aibar.ui.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BEquipListActivity_ViewBinding implements Unbinder {
  private BEquipListActivity target;

  @UiThread
  public BEquipListActivity_ViewBinding(BEquipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BEquipListActivity_ViewBinding(BEquipListActivity target, View source) {
    this.target = target;

    // Each view field marked with @BindView in the activity gets its view here, in the order the
    // fields are declared.
    target.wsy_tv = Utils.findRequiredViewAsType(source, R.id.wsy_tv, "field 'wsy_tv'", TextView.class);
    target.ysy_tv = Utils.findRequiredViewAsType(source, R.id.ysy_tv, "field 'ysy_tv'", TextView.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.puse_tv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puse_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.shaixuan_tv = Utils.findRequiredViewAsType(source, R.id.shaixuan_tv, "field 'shaixuan_tv'", TextView.class);
    target.sousuo_tv = Utils.findRequiredViewAsType(source, R.id.sousuo_tv, "field 'sousuo_tv'", TextView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BEquipListActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding keeps no reference to the activity once
    // unbinding finishes.
    this.target = null;

    target.wsy_tv = null;
    target.ysy_tv = null;
    target.all_tv = null;
    target.puse_tv = null;
    target.recyclerView = null;
    target.iv_cancle = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.shaixuan_tv = null;
    target.sousuo_tv = null;
    target.search_img = null;
    target.search_et = null;
    target.refresh_Layout = null;
  }
}
