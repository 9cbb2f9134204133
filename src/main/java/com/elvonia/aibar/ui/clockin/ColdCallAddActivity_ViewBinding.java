/*
 * Connects ColdCallAddActivity's form fields to the views in its layout and later releases them.
 * The constructor looks up each view by id under a root view and assigns it, type-checked, to the
 * matching field; unbind sets every field back to null and forgets the target. The fields can
 * therefore be used only between construction and unbind, and construction has to come after the
 * layout is set, since each lookup is required.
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

public class ColdCallAddActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the binding as cleared.
   */
  private ColdCallAddActivity target;

  @UiThread
  public ColdCallAddActivity_ViewBinding(ColdCallAddActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColdCallAddActivity_ViewBinding(ColdCallAddActivity target, View source) {
    this.target = target;

    // Each call finds the view by id and checks it against the given class; the quoted field
    // description appears in the error when the view is missing or of another type.
    target.worker_tv = Utils.findRequiredViewAsType(source, R.id.worker_tv, "field 'worker_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // Here the merchant name and phone are EditText views, so they take user input, while the
    // other text fields are plain TextView views.
    target.merchantname_et = Utils.findRequiredViewAsType(source, R.id.merchantname_et, "field 'merchantname_et'", EditText.class);
    target.merchantntype_tv = Utils.findRequiredViewAsType(source, R.id.merchantntype_tv, "field 'merchantntype_tv'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.type_rel = Utils.findRequiredViewAsType(source, R.id.type_rel, "field 'type_rel'", RelativeLayout.class);
    target.addphoto_img = Utils.findRequiredViewAsType(source, R.id.addphoto_img, "field 'addphoto_img'", ImageView.class);
    // The field yStarView is bound from the id starBar4, so the two names don't match and a rename
    // of either has to be made here too.
    target.yStarView = Utils.findRequiredViewAsType(source, R.id.starBar4, "field 'yStarView'", YStarView.class);
    target.addimg1 = Utils.findRequiredViewAsType(source, R.id.addimg1, "field 'addimg1'", ImageView.class);
    target.addimg2 = Utils.findRequiredViewAsType(source, R.id.addimg2, "field 'addimg2'", ImageView.class);
    target.addimg3 = Utils.findRequiredViewAsType(source, R.id.addimg3, "field 'addimg3'", ImageView.class);
    target.refreshloc_tv = Utils.findRequiredViewAsType(source, R.id.refreshloc_tv, "field 'refreshloc_tv'", TextView.class);
    target.record_et = Utils.findRequiredViewAsType(source, R.id.record_et, "field 'record_et'", EditText.class);
    target.rating_tv = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'rating_tv'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdCallAddActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any use of the fields gives a NullPointerException, while the views
    // themselves can be released.
    target.worker_tv = null;
    target.name_tv = null;
    target.merchantname_et = null;
    target.merchantntype_tv = null;
    target.phone_et = null;
    target.location_tv = null;
    target.time_tv = null;
    target.type_rel = null;
    target.addphoto_img = null;
    target.yStarView = null;
    target.addimg1 = null;
    target.addimg2 = null;
    target.addimg3 = null;
    target.refreshloc_tv = null;
    target.record_et = null;
    target.rating_tv = null;
    target.submit_btn = null;
  }
}
