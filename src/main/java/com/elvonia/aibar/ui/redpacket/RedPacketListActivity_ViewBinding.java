/*
 * Butter Knife binding for RedPacketListActivity. It assigns the seven annotated views found under
 * a root view, and unbind sets them back to null. iv_cancle is not bound here; the activity looks
 * it up itself with findViewById in initViews. Each lookup throws when the id is missing or the
 * view has the wrong type, so the layout must contain all seven views.
 */
package com.elvonia.aibar.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    // The decor view is used as root, so views anywhere in the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
    this.target = target;

    target.senior_layout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'senior_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketListActivity target = this.target;
    // Guards against a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senior_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
  }
}
