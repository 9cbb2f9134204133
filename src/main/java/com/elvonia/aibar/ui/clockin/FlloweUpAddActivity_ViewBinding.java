/*
 * Connects FlloweUpAddActivity's form fields to the views in its layout and later releases them.
 * The constructor looks up each view by id under a root view and assigns it, type-checked, to its
 * field; unbind sets the same fields back to null and forgets the target. The fields can be used
 * only between construction and unbind, and construction must follow setting the layout, since
 * every lookup is required.
 */
package com.elvonia.aibar.ui.clockin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.YStarView;

public class FlloweUpAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private FlloweUpAddActivity target;

  @UiThread
  public FlloweUpAddActivity_ViewBinding(FlloweUpAddActivity target) {
    // The window's decor view is the search root, so every view of the activity's content can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlloweUpAddActivity_ViewBinding(FlloweUpAddActivity target, View source) {
    this.target = target;

    // Each lookup needs the id, a field description for its error message, and the expected class;
    // a missing view or a mismatched type fails at bind time.
    target.worker_tv = Utils.findRequiredViewAsType(source, R.id.worker_tv, "field 'worker_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // The merchant name is a TextView here and is not editable, while the phone and record fields
    // are EditText views for input.
    target.merchantname_tv = Utils.findRequiredViewAsType(source, R.id.merchantname_tv, "field 'merchantname_tv'", TextView.class);
    target.merchantntype_tv = Utils.findRequiredViewAsType(source, R.id.merchantntype_tv, "field 'merchantntype_tv'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.record_et = Utils.findRequiredViewAsType(source, R.id.record_et, "field 'record_et'", EditText.class);
    // name_rel is bound alongside type_rel, so the layout must contain both ids.
    target.name_rel = Utils.findRequiredViewAsType(source, R.id.name_rel, "field 'name_rel'", RelativeLayout.class);
    target.type_rel = Utils.findRequiredViewAsType(source, R.id.type_rel, "field 'type_rel'", RelativeLayout.class);
    target.addphoto_img = Utils.findRequiredViewAsType(source, R.id.addphoto_img, "field 'addphoto_img'", ImageView.class);
    // The field yStarView is bound from the id starBar4, so a rename of either name has to be
    // matched here.
    target.yStarView = Utils.findRequiredViewAsType(source, R.id.starBar4, "field 'yStarView'", YStarView.class);
    target.addimg1 = Utils.findRequiredViewAsType(source, R.id.addimg1, "field 'addimg1'", ImageView.class);
    target.addimg2 = Utils.findRequiredViewAsType(source, R.id.addimg2, "field 'addimg2'", ImageView.class);
    target.addimg3 = Utils.findRequiredViewAsType(source, R.id.addimg3, "field 'addimg3'", ImageView.class);
    target.refreshloc_tv = Utils.findRequiredViewAsType(source, R.id.refreshloc_tv, "field 'refreshloc_tv'", TextView.class);
    target.rating_tv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'rating_tv'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlloweUpAddActivity target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the views can be released while the activity object lives on, and any
    // later access to the fields gives a NullPointerException.
    target.worker_tv = null;
    target.name_tv = null;
    target.merchantname_tv = null;
    target.merchantntype_tv = null;
    target.phone_et = null;
    target.location_tv = null;
    target.time_tv = null;
    target.record_et = null;
    target.name_rel = null;
    target.type_rel = null;
    target.addphoto_img = null;
    target.yStarView = null;
    target.addimg1 = null;
    target.addimg2 = null;
    target.addimg3 = null;
    target.refreshloc_tv = null;
    target.rating_tv = null;
    target.submit_btn = null;
  }
}
