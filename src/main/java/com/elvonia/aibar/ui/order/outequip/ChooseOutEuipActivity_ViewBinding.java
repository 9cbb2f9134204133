/*
 * Connects each @BindView field of ChooseOutEuipActivity to its view from the layout by id and
 * clears the fields again in unbind. Construction fills all fourteen view fields, and unbind sets
 * the same fourteen to null, so both lists must change together when a field is added or removed.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseOutEuipActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind clears the same activity's fields; it is null after unbind.
   */
  private ChooseOutEuipActivity target;

  @UiThread
  public ChooseOutEuipActivity_ViewBinding(ChooseOutEuipActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOutEuipActivity_ViewBinding(ChooseOutEuipActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail, and
    // the quoted field name goes into that error message.
    target.recycleService = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleService'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.search_lin = Utils.findRequiredViewAsType(source, R.id.search_lin, "field 'search_lin'", LinearLayout.class);
    target.saoma_lin = Utils.findRequiredViewAsType(source, R.id.saoma_lin, "field 'saoma_lin'", LinearLayout.class);
    target.sure_lin = Utils.findRequiredViewAsType(source, R.id.sure_lin, "field 'sure_lin'", LinearLayout.class);
    target.sure_btn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sure_btn'", Button.class);
    target.sbh_tv = Utils.findRequiredViewAsType(source, R.id.sbh_tv, "field 'sbh_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOutEuipActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so no handler may touch them once unbind
    // has run.
    target.recycleService = null;
    target.refresh_Layout = null;
    target.iv_cancle = null;
    target.search_lin = null;
    target.saoma_lin = null;
    target.sure_lin = null;
    target.sure_btn = null;
    target.sbh_tv = null;
    target.count_tv = null;
    target.toolbar_end = null;
    target.toolbar_title = null;
    target.search_et = null;
    target.search_btn = null;
    target.kkry_layout = null;
  }
}
