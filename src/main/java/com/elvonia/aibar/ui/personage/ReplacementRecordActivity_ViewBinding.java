/*
 * Connects the activity's seven view fields to views found under a root view, and sets them back
 * to null in unbind. The one-argument constructor uses the window's decor view as the root. Each
 * field is filled by butterknife's Utils.findRequiredViewAsType, which needs the id to be present
 * and the view to have the stated type.
 */
package com.elvonia.aibar.ui.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplacementRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private ReplacementRecordActivity target;

  @UiThread
  public ReplacementRecordActivity_ViewBinding(ReplacementRecordActivity target) {
    // Searches the whole window, so the layout must already be set with setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacementRecordActivity_ViewBinding(ReplacementRecordActivity target, View source) {
    this.target = target;

    // The quoted field name is used to describe this field if the lookup fails.
    target.record_refresh = Utils.findRequiredViewAsType(source, R.id.record_refresh, "field 'record_refresh'", SmartRefreshLayout.class);
    target.record_recy = Utils.findRequiredViewAsType(source, R.id.record_recy, "field 'record_recy'", RecyclerView.class);
    target.replenishment_img = Utils.findRequiredViewAsType(source, R.id.replenishment_img, "field 'replenishment_img'", ImageView.class);
    target.replenishment_txt = Utils.findRequiredViewAsType(source, R.id.replenishment_txt, "field 'replenishment_txt'", TextView.class);
    target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplacementRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer keeps the activity alive.
    this.target = null;

    // Setting the fields to null releases the views so they are not used after unbinding.
    target.record_refresh = null;
    target.record_recy = null;
    target.replenishment_img = null;
    target.replenishment_txt = null;
    target.search_img = null;
    target.search_et = null;
    target.iv_cancle = null;
  }
}
