/*
 * Attaches the view fields of EquipHBManageListActivity to views found by resource id, and later
 * detaches them. The one-argument constructor searches the activity's window decor view and hands
 * off to the two-argument constructor, which fills eleven fields. unbind sets the same fields back
 * to null. It works only once, because it clears target first and a second call then throws.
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

public class EquipHBManageListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null here to tell that the
   * bindings were already cleared.
   */
  private EquipHBManageListActivity target;

  @UiThread
  public EquipHBManageListActivity_ViewBinding(EquipHBManageListActivity target) {
    // The decor view is the root of the whole window, so every view placed by setContentView is
    // searched; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipHBManageListActivity_ViewBinding(EquipHBManageListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class raises an error whose
    // message includes the quoted field description.
    target.puse_tv = Utils.findRequiredViewAsType(source, R.id.puse_tv, "field 'puse_tv'", TextView.class);
    target.wdsb_tv = Utils.findRequiredViewAsType(source, R.id.wdsb_tv, "field 'wdsb_tv'", TextView.class);
    target.wdxb_layout = Utils.findRequiredViewAsType(source, R.id.wdxb_layout, "field 'wdxb_layout'", LinearLayout.class);
    target.setting_layout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'setting_layout'", RelativeLayout.class);
    target.allchecked_img = Utils.findRequiredViewAsType(source, R.id.allchecked_img, "field 'allchecked_img'", ImageView.class);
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
    EquipHBManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means an exception part way through still leaves this
    // binder marked as cleared.
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.puse_tv = null;
    target.wdsb_tv = null;
    target.wdxb_layout = null;
    target.setting_layout = null;
    target.allchecked_img = null;
    target.search_et = null;
    target.search_btn = null;
    target.recyclerView = null;
    target.kkry_layout = null;
    target.wlyc_layout = null;
    target.refresh_Layout = null;
  }
}
