/*
 * Binds the views of BHYActivity. The constructor looks up each annotated field's view by id under
 * the given root and casts it to the field's type, and unbind sets those fields back to null. The
 * single-argument constructor uses the window's decor view as the root, so it has to run after
 * setContentView.
 */
package com.elvonia.aibar.ui.teamnew;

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

public class BHYActivity_ViewBinding implements Unbinder {
  private BHYActivity target;

  @UiThread
  public BHYActivity_ViewBinding(BHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BHYActivity_ViewBinding(BHYActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or holds another view type, and puts the
    // quoted field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.bhy_layout = Utils.findRequiredViewAsType(source, R.id.bhy_layout, "field 'bhy_layout'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.bhy_tv = Utils.findRequiredViewAsType(source, R.id.bhy_tv, "field 'bhy_tv'", TextView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BHYActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any listener that still runs must not
    // touch them.
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.bhy_layout = null;
    target.search_et = null;
    target.search_btn = null;
    target.toolbar_cicle = null;
    target.iv_cancle = null;
    target.bhy_tv = null;
    target.refresh_Layout = null;
  }
}
