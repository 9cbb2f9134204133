/*
 * Binds CheckParticularsActivity's view fields by id from a source view and clears them on unbind.
 * These are sixteen TextViews named particulars_txt1 to particulars_txt16, a LinearLayout and the
 * back ImageView. Each lookup uses butterknife's findRequiredViewAsType, which throws if a view is
 * missing or is not of the declared type, so the layout must contain every one of these ids. The
 * target is held only between binding and unbinding, and null marks the binding as cleared.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CheckParticularsActivity_ViewBinding implements Unbinder {
  /**
   * The activity is kept here so unbind can reach its fields; it becomes null once unbind has run.
   */
  private CheckParticularsActivity target;

  @UiThread
  public CheckParticularsActivity_ViewBinding(CheckParticularsActivity target) {
    // This uses the decor view as the source, so the activity's content must be set before binding
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckParticularsActivity_ViewBinding(CheckParticularsActivity target, View source) {
    this.target = target;

    // Each id is assigned to the field of the same name; every field set here has a matching null
    // assignment in unbind, so the two lists must change together.
    target.particulars_txt1 = Utils.findRequiredViewAsType(source, R.id.particulars_txt1, "field 'particulars_txt1'", TextView.class);
    target.particulars_txt2 = Utils.findRequiredViewAsType(source, R.id.particulars_txt2, "field 'particulars_txt2'", TextView.class);
    target.particulars_txt3 = Utils.findRequiredViewAsType(source, R.id.particulars_txt3, "field 'particulars_txt3'", TextView.class);
    target.particulars_txt4 = Utils.findRequiredViewAsType(source, R.id.particulars_txt4, "field 'particulars_txt4'", TextView.class);
    target.particulars_txt5 = Utils.findRequiredViewAsType(source, R.id.particulars_txt5, "field 'particulars_txt5'", TextView.class);
    target.particulars_txt6 = Utils.findRequiredViewAsType(source, R.id.particulars_txt6, "field 'particulars_txt6'", TextView.class);
    target.particulars_txt7 = Utils.findRequiredViewAsType(source, R.id.particulars_txt7, "field 'particulars_txt7'", TextView.class);
    target.particulars_txt8 = Utils.findRequiredViewAsType(source, R.id.particulars_txt8, "field 'particulars_txt8'", TextView.class);
    target.particulars_txt9 = Utils.findRequiredViewAsType(source, R.id.particulars_txt9, "field 'particulars_txt9'", TextView.class);
    target.particulars_txt10 = Utils.findRequiredViewAsType(source, R.id.particulars_txt10, "field 'particulars_txt10'", TextView.class);
    target.particulars_txt11 = Utils.findRequiredViewAsType(source, R.id.particulars_txt11, "field 'particulars_txt11'", TextView.class);
    target.particulars_txt12 = Utils.findRequiredViewAsType(source, R.id.particulars_txt12, "field 'particulars_txt12'", TextView.class);
    target.particulars_txt13 = Utils.findRequiredViewAsType(source, R.id.particulars_txt13, "field 'particulars_txt13'", TextView.class);
    target.particulars_txt14 = Utils.findRequiredViewAsType(source, R.id.particulars_txt14, "field 'particulars_txt14'", TextView.class);
    target.particulars_txt15 = Utils.findRequiredViewAsType(source, R.id.particulars_txt15, "field 'particulars_txt15'", TextView.class);
    target.particulars_txt16 = Utils.findRequiredViewAsType(source, R.id.particulars_txt16, "field 'particulars_txt16'", TextView.class);
    // particulars_linear is the one container in the list and must be a LinearLayout in the
    // layout, or the cast check throws.
    target.particulars_linear = Utils.findRequiredViewAsType(source, R.id.particulars_linear, "field 'particulars_linear'", LinearLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckParticularsActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null means the activity no longer holds its views once it is unbound.
    target.particulars_txt1 = null;
    target.particulars_txt2 = null;
    target.particulars_txt3 = null;
    target.particulars_txt4 = null;
    target.particulars_txt5 = null;
    target.particulars_txt6 = null;
    target.particulars_txt7 = null;
    target.particulars_txt8 = null;
    target.particulars_txt9 = null;
    target.particulars_txt10 = null;
    target.particulars_txt11 = null;
    target.particulars_txt12 = null;
    target.particulars_txt13 = null;
    target.particulars_txt14 = null;
    target.particulars_txt15 = null;
    target.particulars_txt16 = null;
    target.particulars_linear = null;
    target.iv_cancle = null;
  }
}
