/*
 * Connects an AddProjectActivity to the twelve views its layout provides, and lets them be
 * released again. The constructor looks up each required view by id under a root view, casts it to
 * the expected widget type and stores it in the matching field of the activity. unbind reverses
 * that by setting the same fields to null. It keeps the activity in a private field, so a second
 * unbind can be detected and rejected.
 */
package com.elvonia.aibar.ui.goodproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private AddProjectActivity target;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the search root so that any view in the activity's content
    // can be found; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent under source or the view is not of the
    // given class, so a layout missing any of these ids fails here rather than later with a null
    // field.
    target.project_name_et = Utils.findRequiredViewAsType(source, R.id.project_name_et, "field 'project_name_et'", EditText.class);
    target.project_info_et = Utils.findRequiredViewAsType(source, R.id.project_info_et, "field 'project_info_et'", EditText.class);
    target.project_type_sp = Utils.findRequiredViewAsType(source, R.id.project_type_sp, "field 'project_type_sp'", Spinner.class);
    target.project_doornum_sp = Utils.findRequiredViewAsType(source, R.id.project_doornum_sp, "field 'project_doornum_sp'", Spinner.class);
    target.doornum_layout = Utils.findRequiredViewAsType(source, R.id.doornum_layout, "field 'doornum_layout'", LinearLayout.class);
    target.project_commnum_et = Utils.findRequiredViewAsType(source, R.id.project_commnum_et, "field 'project_commnum_et'", EditText.class);
    target.commnum_layout = Utils.findRequiredViewAsType(source, R.id.commnum_layout, "field 'commnum_layout'", LinearLayout.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
    target.sfsy_img = Utils.findRequiredViewAsType(source, R.id.sfsy_img, "field 'sfsy_img'", ImageView.class);
    target.szsy_layout = Utils.findRequiredViewAsType(source, R.id.szsy_layout, "field 'szsy_layout'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind fails at this point instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding object no longer
    // keeps the activity reachable.
    this.target = null;

    target.project_name_et = null;
    target.project_info_et = null;
    target.project_type_sp = null;
    target.project_doornum_sp = null;
    target.doornum_layout = null;
    target.project_commnum_et = null;
    target.commnum_layout = null;
    target.add_btn = null;
    target.sfsy_img = null;
    target.szsy_layout = null;
    target.recycle = null;
    target.iv_cancle = null;
  }
}
