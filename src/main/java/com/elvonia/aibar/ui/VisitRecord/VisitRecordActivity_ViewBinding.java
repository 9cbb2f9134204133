/*
 * Wires VisitRecordActivity's annotated fields and click methods to views found under a root view,
 * and undoes that in unbind. The constructor assigns the tab host, the two buttons and the two
 * labels, then attaches debounced click listeners to the two layout containers. Those containers
 * are kept in fields so unbind can detach their listeners. After unbinding, target is null and a
 * second unbind throws.
 */
package com.elvonia.aibar.ui.VisitRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class VisitRecordActivity_ViewBinding implements Unbinder {
  private VisitRecordActivity target;

  /**
   * Holds the nearby_layout view so unbind can remove its click listener.
   */
  private View view2131232135;

  /**
   * Holds the tongji_layout view for the same reason.
   */
  private View view2131232738;

  /**
   * Uses the activity window's decor view as the root, so every bound id must be present somewhere
   * in the inflated content.
   */
  @UiThread
  public VisitRecordActivity_ViewBinding(VisitRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordActivity_ViewBinding(final VisitRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is missing or the view has a different type.
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", TabHost.class);
    target.button_nearby = Utils.findRequiredViewAsType(source, R.id.button_nearby, "field 'button_nearby'", Button.class);
    target.text_nearby = Utils.findRequiredViewAsType(source, R.id.text_nearby, "field 'text_nearby'", TextView.class);
    target.button_tongji = Utils.findRequiredViewAsType(source, R.id.button_tongji, "field 'button_tongji'", Button.class);
    target.text_tongji = Utils.findRequiredViewAsType(source, R.id.text_tongji, "field 'text_tongji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nearby_layout, "method 'toNearby'");
    view2131232135 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap calls toNearby only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNearby();
      }
    });
    view = Utils.findRequiredView(source, R.id.tongji_layout, "method 'toTongJi'");
    view2131232738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTongJi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHost = null;
    target.button_nearby = null;
    target.text_nearby = null;
    target.button_tongji = null;
    target.text_tongji = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view2131232135.setOnClickListener(null);
    view2131232135 = null;
    view2131232738.setOnClickListener(null);
    view2131232738 = null;
  }
}
