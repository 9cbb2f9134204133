/*
 * Looks up the activity's views by resource id and stores them in its fields, then clears those
 * fields when unbind is called. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any root it is given. Each lookup uses Butter Knife's
 * required-view helper, which fails if the id is absent or the view has another type. unbind works
 * once: it drops the activity reference and nulls every bound field.
 */
package com.elvonia.aibar.ui.equipnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquipCrklsListActivity_ViewBinding implements Unbinder {
  private EquipCrklsListActivity target;

  @UiThread
  public EquipCrklsListActivity_ViewBinding(EquipCrklsListActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content can be found,
    // provided its layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipCrklsListActivity_ViewBinding(EquipCrklsListActivity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);

    target.kkry_layout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkry_layout'", RelativeLayout.class);
    target.wlyc_layout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlyc_layout'", RelativeLayout.class);
    target.wdsq_layout = Utils.findRequiredViewAsType(source, R.id.wdsq_layout, "field 'wdsq_layout'", LinearLayout.class);

    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.wdsq_tv = Utils.findRequiredViewAsType(source, R.id.wdsq_tv, "field 'wdsq_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipCrklsListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as spent.
    this.target = null;

    target.toolbar_end = null;
    target.recyclerView = null;
    target.refresh_Layout = null;

    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.wdsq_layout = null;

    target.search_et = null;
    target.search_btn = null;
    target.wdsq_tv = null;
  }
}
