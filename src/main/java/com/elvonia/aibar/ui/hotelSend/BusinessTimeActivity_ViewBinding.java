/*
 * Connects BusinessTimeActivity's view fields to views looked up by id, and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root to search. Each
 * lookup checks that the view exists and has the declared type. unbind clears the back reference
 * first and then nulls every field.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BusinessTimeActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which marks the binding as spent.
   */
  private BusinessTimeActivity target;

  @UiThread
  public BusinessTimeActivity_ViewBinding(BusinessTimeActivity target) {
    // The decor view holds the whole window, so every id set by setContentView can be found there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTimeActivity_ViewBinding(BusinessTimeActivity target, View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup throw, and the quoted field name
    // appears in the exception message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTimeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity even
    // though the fields are nulled afterwards.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    // After this, any click listener that touches startTime or endTime will see null.
    target.startTime = null;
    target.endTime = null;
    target.tvSave = null;
  }
}
