/*
 * Binds the activity's seven annotated view fields to views found under a root view, and clears
 * them again on unbind. The single-argument constructor uses the window's decor view as that root.
 * The binding holds the target until unbind, and a second unbind throws IllegalStateException.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class RHomePayActivity_ViewBinding implements Unbinder {
  private RHomePayActivity target;

  @UiThread
  public RHomePayActivity_ViewBinding(RHomePayActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RHomePayActivity_ViewBinding(RHomePayActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type fails here rather than
    // leaving a null field.
    target.bhtx_rel = Utils.findRequiredViewAsType(source, R.id.bhtx_rel, "field 'bhtx_rel'", RelativeLayout.class);
    target.equip_rel = Utils.findRequiredViewAsType(source, R.id.equip_rel, "field 'equip_rel'", RelativeLayout.class);
    target.equipbx_rel = Utils.findRequiredViewAsType(source, R.id.equipbx_rel, "field 'equipbx_rel'", RelativeLayout.class);
    target.wdcc_rel = Utils.findRequiredViewAsType(source, R.id.wdcc_rel, "field 'wdcc_rel'", RelativeLayout.class);
    target.layout_manager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layout_manager'", RelativeLayout.class);
    target.equipcount = Utils.findRequiredViewAsType(source, R.id.equipcount, "field 'equipcount'", TextView.class);
    target.alarmcount = Utils.findRequiredViewAsType(source, R.id.alarmcount, "field 'alarmcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RHomePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above turns a repeated unbind into an error.
    this.target = null;

    target.bhtx_rel = null;
    target.equip_rel = null;
    target.equipbx_rel = null;
    target.wdcc_rel = null;
    target.layout_manager = null;
    target.equipcount = null;
    target.alarmcount = null;
  }
}
