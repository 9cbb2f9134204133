/*
 * Fills EditFRBActivity's close icon, toolbar title, toolbar action text and input field from the
 * views with matching ids, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view. Utils.findRequiredViewAsType checks that each view exists and has
 * the expected type.
 */
package com.elvonia.aibar.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class EditFRBActivity_ViewBinding implements Unbinder {
  private EditFRBActivity target;

  @UiThread
  public EditFRBActivity_ViewBinding(EditFRBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFRBActivity_ViewBinding(EditFRBActivity target, View source) {
    this.target = target;

    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFRBActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.toolbar_title = null;
    target.toolbar_end = null;
    target.et_search = null;
  }
}
