/*
 * Finds the seven @BindView widgets of HotelNameListActivity in a view tree and assigns them to
 * its fields, then clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view. unbind may run only once per binding.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HotelNameListActivity_ViewBinding implements Unbinder {
  private HotelNameListActivity target;

  @UiThread
  public HotelNameListActivity_ViewBinding(HotelNameListActivity target) {
    // Starts the search at the decor view, so any id inside the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelNameListActivity_ViewBinding(HotelNameListActivity target, View source) {
    this.target = target;

    // This is a required lookup. A missing id or a view of the wrong type fails right here with a
    // message naming the field, instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);

    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);

    target.search_et = Utils.findRequiredViewAsType(source,
        R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source,
        R.id.search_btn, "field 'search_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.iv_cancle = null;
    target.refresh_Layout = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.search_et = null;
    target.search_btn = null;
  }
}
