/*
 * Connects the seven view fields of SchemeDetailsActivity to views from its layout by resource id,
 * and clears them on unbind.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SchemeDetailsActivity_ViewBinding implements Unbinder {
  private SchemeDetailsActivity target;

  @UiThread
  public SchemeDetailsActivity_ViewBinding(SchemeDetailsActivity target) {
    // Searches from the window's decor view, so any view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchemeDetailsActivity_ViewBinding(SchemeDetailsActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or the view has a different type. The quoted string names
    // the field in that error.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.details_name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'details_name'", TextView.class);
    target.details_content = Utils.findRequiredViewAsType(source, R.id.details_content, "field 'details_content'", TextView.class);
    target.details_type = Utils.findRequiredViewAsType(source, R.id.details_type, "field 'details_type'", TextView.class);
    target.details_num = Utils.findRequiredViewAsType(source, R.id.details_num, "field 'details_num'", TextView.class);
    target.details_num2 = Utils.findRequiredViewAsType(source, R.id.details_num2, "field 'details_num2'", TextView.class);
    target.details_recycle = Utils.findRequiredViewAsType(source, R.id.details_recycle, "field 'details_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchemeDetailsActivity target = this.target;
    // Unbinding works only once: target is nulled on the next line, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, and any later access to the
    // fields gets null.
    target.iv_cancle = null;
    target.details_name = null;
    target.details_content = null;
    target.details_type = null;
    target.details_num = null;
    target.details_num2 = null;
    target.details_recycle = null;
  }
}
