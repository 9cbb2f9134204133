/*
 * Binds the views of CheckSchemeActivity by id and releases them again. The one-argument
 * constructor looks them up under the activity window's decor view, the two-argument one under any
 * given root, and unbind sets every bound field back to null.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CheckSchemeActivity_ViewBinding implements Unbinder {
  private CheckSchemeActivity target;

  @UiThread
  public CheckSchemeActivity_ViewBinding(CheckSchemeActivity target) {
    // The decor view is the root of the activity's window, so views anywhere in the content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckSchemeActivity_ViewBinding(CheckSchemeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has another type, so layout changes must keep these ids and types.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.details_name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'details_name'", TextView.class);
    target.details_content = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'details_content'", TextView.class);
    target.details_type = Utils.findRequiredViewAsType(source, R.id.details_type, "field 'details_type'", TextView.class);
    target.details_num = Utils.findRequiredViewAsType(source, R.id.details_num, "field 'details_num'", TextView.class);
    target.details_num2 = Utils.findRequiredViewAsType(source, R.id.details_num2, "field 'details_num2'", TextView.class);
    target.details_recycle = Utils.findRequiredViewAsType(source, R.id.details_recycle, "field 'details_recycle'", RecyclerView.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", Switch.class);
    target.btn_scheme = Utils.findRequiredViewAsType(source, R.id.btn_scheme, "field 'btn_scheme'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSchemeActivity target = this.target;
    // A second unbind throws; target is cleared before the fields, so this binding cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.details_name = null;
    target.details_content = null;
    target.details_type = null;
    target.details_num = null;
    target.details_num2 = null;
    target.details_recycle = null;
    target.btn_switch = null;
    target.btn_scheme = null;
  }
}
