/*
 * Connects OutEuipListActivity's bound view fields to the views with matching ids under a root
 * view, and clears them again. The one-argument constructor uses the activity window's decor view
 * as the root. The two-argument one assigns all eight fields, and findRequiredViewAsType fails
 * when an id is missing or the view has a different type. unbind clears the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.order.outequip;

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

public class OutEuipListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards, which is how a repeated unbind is detected.
   */
  private OutEuipListActivity target;

  @UiThread
  public OutEuipListActivity_ViewBinding(OutEuipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutEuipListActivity_ViewBinding(OutEuipListActivity target, View source) {
    this.target = target;

    // The message string names the field, so a failed lookup can identify which binding broke.
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleService'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.sbh_tv = Utils.findRequiredViewAsType(source, R.id.sbh_tv, "field 'sbh_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.search_rel = Utils.findRequiredViewAsType(source, R.id.search_rel, "field 'search_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutEuipListActivity target = this.target;
    // Guards against unbinding twice or after a failed bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the views from being reached through the activity after unbind.
    target.recycleService = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.sbh_tv = null;
    target.count_tv = null;
    target.search_et = null;
    target.search_btn = null;
    target.search_rel = null;
  }
}
