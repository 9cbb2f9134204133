/*
 * Binds each @BindView field of DelectOutEuipActivity to its view, looked up by id under a root
 * view. unbind clears all those fields and detaches the target, so a second unbind throws.
 */
package com.elvonia.aibar.ui.order.outequip;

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

public class DelectOutEuipActivity_ViewBinding implements Unbinder {
  private DelectOutEuipActivity target;

  @UiThread
  public DelectOutEuipActivity_ViewBinding(DelectOutEuipActivity target) {
    // Without an explicit root, the activity window's decor view is searched, covering the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelectOutEuipActivity_ViewBinding(DelectOutEuipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view id is absent or has a different type, naming
    // the field in its message.
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleService'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.allchecked_img = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allchecked_img'", ImageView.class);
    target.sbh_tv = Utils.findRequiredViewAsType(source, R.id.sbh_tv, "field 'sbh_tv'", TextView.class);
    target.delect_btn = Utils.findRequiredViewAsType(source, R.id.delect_btn, "field 'delect_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelectOutEuipActivity target = this.target;
    // target is nulled before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleService = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.search_lin = null;
    target.toolbar_end = null;
    target.toolbar_title = null;
    target.search_et = null;
    target.search_btn = null;
    target.allchecked_img = null;
    target.sbh_tv = null;
    target.delect_btn = null;
  }
}
