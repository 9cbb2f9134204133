/*
 * Assigns each annotated view field of the activity from the layout by id and wires the back
 * layout's clicks to finishThis. unbind reverses all of this. The one-argument constructor looks
 * the views up under the activity window's decor view. unbind works only once, because it nulls
 * target and a second call then throws.
 */
package com.elvonia.aibar.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockoutEquipListActivity_ViewBinding implements Unbinder {
  private StockoutEquipListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backLayoutView;

  @UiThread
  public StockoutEquipListActivity_ViewBinding(StockoutEquipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockoutEquipListActivity_ViewBinding(StockoutEquipListActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.wdsb_tv = Utils.findRequiredViewAsType(source, R.id.wdsb_tv, "field 'wdsb_tv'", TextView.class);
    target.wdxb_layout = Utils.findRequiredViewAsType(source, R.id.wdxb_layout, "field 'wdxb_layout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.back_layout, "method 'finishThis'");
    backLayoutView = view;
    // The debouncing listener ignores taps that come in rapid succession, so finishThis is not
    // called twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockoutEquipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.wdsb_tv = null;
    target.wdxb_layout = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
