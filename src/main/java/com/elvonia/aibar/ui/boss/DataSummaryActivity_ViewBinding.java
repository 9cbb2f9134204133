/*
 * Connects the views of DataSummaryActivity's layout to its fields and click handlers, and undoes
 * that on unbind. The constructor looks up each required view in the source view and casts it. For
 * clickable views it attaches a debouncing listener that forwards to the matching activity method,
 * and it keeps those views in fields so unbind can detach the listeners. unbind clears the target
 * reference first, so a second call fails with an exception.
 */
package com.elvonia.aibar.ui.boss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DataSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect repeated unbinding.
   */
  private DataSummaryActivity target;

  /**
   * This field and the five below hold the clicked views only so unbind can remove their
   * listeners.
   */
  private View view2131231109;

  private View view2131232112;

  private View view2131232185;

  private View view2131230822;

  private View view2131231303;

  private View view2131230821;

  /**
   * Binds against the activity's decor view, so the content view must already be set.
   */
  @UiThread
  public DataSummaryActivity_ViewBinding(DataSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataSummaryActivity_ViewBinding(final DataSummaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.statistic_list = Utils.findRequiredViewAsType(source, R.id.statistic_list, "field 'statistic_list'", ListView.class);
    target.data_summary_list = Utils.findRequiredViewAsType(source, R.id.data_summary_list, "field 'data_summary_list'", RecyclerView.class);
    target.organization_name = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'organization_name'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // day_text is both a field and a click source, so it is looked up once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.day_text, "field 'day_text' and method 'dayClick'");
    target.day_text = Utils.castView(view, R.id.day_text, "field 'day_text'", TextView.class);
    view2131231109 = view;
    // DebouncingOnClickListener ignores clicks that follow another click too closely, so a fast
    // double tap does not fire dayClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_text, "field 'month_text' and method 'monthClick'");
    target.month_text = Utils.castView(view, R.id.month_text, "field 'month_text'", TextView.class);
    view2131232112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.monthClick(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // organization_layout has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.organization_layout, "method 'showWindow'");
    view2131232185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'finishThis'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = Utils.findRequiredView(source, R.id.front, "method 'dayBefore'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dayBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes any later call hit the exception above.
    this.target = null;

    target.statistic_list = null;
    target.data_summary_list = null;
    target.organization_name = null;
    target.name = null;
    target.day_text = null;
    target.month_text = null;
    target.time = null;

    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // classes.
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131232112.setOnClickListener(null);
    view2131232112 = null;
    view2131232185.setOnClickListener(null);
    view2131232185 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
