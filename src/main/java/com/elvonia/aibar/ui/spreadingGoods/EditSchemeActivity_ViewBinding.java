/*
 * Assigns EditSchemeActivity's view fields from the layout and clears them again. The
 * single-argument constructor uses the window's decor view as the root. Each field is looked up by
 * id through findRequiredViewAsType, which fails when the view is missing or has a different type,
 * and the quoted field name is used in that error. unbind nulls its stored target before clearing
 * the fields.
 */
package com.elvonia.aibar.ui.spreadingGoods;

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

public class EditSchemeActivity_ViewBinding implements Unbinder {
  private EditSchemeActivity target;

  @UiThread
  public EditSchemeActivity_ViewBinding(EditSchemeActivity target) {
    // Needs the content view to be set already, otherwise the ids cannot be found under the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSchemeActivity_ViewBinding(EditSchemeActivity target, View source) {
    this.target = target;

    // The lookups follow the order of the activity's fields; each one must match the type the
    // field is declared with.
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
    EditSchemeActivity target = this.target;
    // A second unbind finds the target already null and throws, so clearing happens at most once
    // per binding.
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
