/*
 * Connects MessageSettingActivity's annotated fields and click methods to the views under a given
 * root view. The constructor looks up each id, casts the view to the field's type and assigns it.
 * For each clickable view it also keeps its own reference, so unbind can later remove the
 * listener. Each listener is a DebouncingOnClickListener that calls the matching activity method.
 * unbind clears the target first, then nulls every field and listener, so a second call throws
 * IllegalStateException.
 */
package com.elvonia.aibar.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

/**
 * 消息通知设置
 */
public class MessageSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private MessageSettingActivity target;

  /**
   * These nine View fields are kept only so unbind can detach the click listeners. Each holds one
   * clickable view assigned in the constructor.
   */
  private View view2131232173;

  private View view2131230875;

  private View view2131233098;

  private View view2131230822;

  private View view2131232258;

  private View view2131232673;

  private View view2131232568;

  private View view2131233095;

  private View view2131233083;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the lookups will not find the ids.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required-view lookups throw if an id is missing under source or has the wrong type. The
   * quoted text names the field or method in the error message.
   */
  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.order_title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'order_title'", TextView.class);
    target.order_content = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'order_content'", TextView.class);
    // Each icon is looked up once and serves both as the field and as the click source. The
    // description names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.order_icon, "field 'order_icon' and method 'orderIconClick'");
    target.order_icon = Utils.castView(view, R.id.order_icon, "field 'order_icon'", ImageView.class);
    view2131232173 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // toggle the same row twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderIconClick();
      }
    });
    target.order_layout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'order_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.system_icon, "field 'system_icon' and method 'systemIconClick'");
    target.system_icon = Utils.castView(view, R.id.system_icon, "field 'system_icon'", ImageView.class);
    view2131232673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.process_icon, "field 'process_icon' and method 'processIconClick'");
    target.process_icon = Utils.castView(view, R.id.process_icon, "field 'process_icon'", ImageView.class);
    view2131232258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.processIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_icon, "field 'bill_icon' and method 'billIconClick'");
    target.bill_icon = Utils.castView(view, R.id.bill_icon, "field 'bill_icon'", ImageView.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.warning_icon, "field 'warning_icon' and method 'warningIconClick'");
    target.warning_icon = Utils.castView(view, R.id.warning_icon, "field 'warning_icon'", ImageView.class);
    view2131233098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warningIconClick();
      }
    });
    target.system_title = Utils.findRequiredViewAsType(source, R.id.system_title, "field 'system_title'", TextView.class);
    target.system_content = Utils.findRequiredViewAsType(source, R.id.system_content, "field 'system_content'", TextView.class);
    target.process_title = Utils.findRequiredViewAsType(source, R.id.process_title, "field 'process_title'", TextView.class);
    target.process_content = Utils.findRequiredViewAsType(source, R.id.process_content, "field 'process_content'", TextView.class);
    target.bill_title = Utils.findRequiredViewAsType(source, R.id.bill_title, "field 'bill_title'", TextView.class);
    target.bill_content = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'bill_content'", TextView.class);
    target.warning_title = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'warning_title'", TextView.class);
    target.warning_content = Utils.findRequiredViewAsType(source, R.id.warning_content, "field 'warning_content'", TextView.class);
    target.system_layout = Utils.findRequiredViewAsType(source, R.id.system_layout, "field 'system_layout'", RelativeLayout.class);
    target.process_layout = Utils.findRequiredViewAsType(source, R.id.process_layout, "field 'process_layout'", RelativeLayout.class);
    target.bill_layout = Utils.findRequiredViewAsType(source, R.id.bill_layout, "field 'bill_layout'", RelativeLayout.class);
    target.warning_layout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'warning_layout'", RelativeLayout.class);
    // The remaining clickable views bind only methods, not fields. Their stored references exist
    // solely so unbind can clear them.
    view = Utils.findRequiredView(source, R.id.setting_voice, "method 'settingVoice'");
    view2131232568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_layout, "method 'toSettingVoice'");
    view2131233095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettingVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibration_layout, "method 'toSettingVibration'");
    view2131233083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettingVibration();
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
  }

  /**
   * Call this at most once, after the views are no longer needed. Nulling the target first makes a
   * repeated call throw before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MessageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after unbinding.
    target.order_title = null;
    target.order_content = null;
    target.order_icon = null;
    target.order_layout = null;
    target.system_icon = null;
    target.process_icon = null;
    target.bill_icon = null;
    target.warning_icon = null;
    target.system_title = null;
    target.system_content = null;
    target.process_title = null;
    target.process_content = null;
    target.bill_title = null;
    target.bill_content = null;
    target.warning_title = null;
    target.warning_content = null;
    target.system_layout = null;
    target.process_layout = null;
    target.bill_layout = null;
    target.warning_layout = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    view2131232173.setOnClickListener(null);
    view2131232173 = null;
    view2131232673.setOnClickListener(null);
    view2131232673 = null;
    view2131232258.setOnClickListener(null);
    view2131232258 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131233098.setOnClickListener(null);
    view2131233098 = null;
    view2131232568.setOnClickListener(null);
    view2131232568 = null;
    view2131233095.setOnClickListener(null);
    view2131233095 = null;
    view2131233083.setOnClickListener(null);
    view2131233083 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
