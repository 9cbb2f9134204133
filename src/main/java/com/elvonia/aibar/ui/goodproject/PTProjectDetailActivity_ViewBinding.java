/*
 * Connects the detail activity's annotated view fields to the views in its layout and clears them
 * again. Construction looks up each id under a root view and assigns the view to the matching
 * field. Unbind reverses this once, after which the binding holds no reference to the activity.
 */
package com.elvonia.aibar.ui.goodproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class PTProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also records whether the bindings are still
   * live.
   */
  private PTProjectDetailActivity target;

  @UiThread
  public PTProjectDetailActivity_ViewBinding(PTProjectDetailActivity target) {
    // When only the activity is given, the window's decor view becomes the root, so the ids are
    // searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PTProjectDetailActivity_ViewBinding(PTProjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the layout must contain all eleven ids with these types.
    target.project_name_et = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'project_name_et'", EditText.class);
    target.project_info_et = Utils.findRequiredViewAsType(source, R.id.project_info_et, "field 'project_info_et'", EditText.class);
    target.project_type_et = Utils.findRequiredViewAsType(source, R.id.project_type_et, "field 'project_type_et'", EditText.class);
    target.project_doornum_et = Utils.findRequiredViewAsType(source, R.id.project_doornum_et, "field 'project_doornum_et'", EditText.class);
    target.doornum_layout = Utils.findRequiredViewAsType(source, R.id.doornum_layout, "field 'doornum_layout'", LinearLayout.class);
    target.project_commnum_et = Utils.findRequiredViewAsType(source, R.id.project_commnum_et, "field 'project_commnum_et'", EditText.class);
    target.commnum_layout = Utils.findRequiredViewAsType(source, R.id.commnum_layout, "field 'commnum_layout'", LinearLayout.class);
    target.sfsy_img = Utils.findRequiredViewAsType(source, R.id.sfsy_img, "field 'sfsy_img'", ImageView.class);
    target.szsy_layout = Utils.findRequiredViewAsType(source, R.id.szsy_layout, "field 'szsy_layout'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PTProjectDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target; clearing it before nulling the
    // fields marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.project_name_et = null;
    target.project_info_et = null;
    target.project_type_et = null;
    target.project_doornum_et = null;
    target.doornum_layout = null;
    target.project_commnum_et = null;
    target.commnum_layout = null;
    target.sfsy_img = null;
    target.szsy_layout = null;
    target.recycle = null;
    target.iv_cancle = null;
  }
}
