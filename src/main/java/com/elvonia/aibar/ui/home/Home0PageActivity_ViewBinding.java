/*
 * Fills Home0PageActivity's view fields with views looked up by id in a source view, and wires a
 * click on message_layout to target.toMessage(); unbind undoes both. The one-argument constructor
 * searches the activity window's decor view, so setContentView must already have run or every
 * required lookup throws. Construction and unbind are meant to run once each on the UI thread, in
 * that order.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Home0PageActivity_ViewBinding implements Unbinder {
  private Home0PageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the message_layout view; no other bound
   * view gets a listener here.
   */
  private View view2131232087;

  @UiThread
  public Home0PageActivity_ViewBinding(Home0PageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Home0PageActivity_ViewBinding(final Home0PageActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recycleHome = Utils.findRequiredViewAsType(source, R.id.recycle_home, "field 'recycleHome'", RecyclerView.class);
    target.choose_img = Utils.findRequiredViewAsType(source, R.id.choose_img, "field 'choose_img'", ImageView.class);
    target.btn_kefu = Utils.findRequiredViewAsType(source, R.id.btn_kefu, "field 'btn_kefu'", ImageView.class);
    target.btn_msg = Utils.findRequiredViewAsType(source, R.id.btn_msg, "field 'btn_msg'", ImageView.class);
    target.no_read_number = Utils.findRequiredViewAsType(source, R.id.no_read_number, "field 'no_read_number'", TextView.class);
    // findRequiredView throws if R.id.message_layout is missing, and the quoted method name goes
    // into the error message.
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'toMessage'");
    view2131232087 = view;
    // The debouncing listener drops rapid repeat clicks, so toMessage is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home0PageActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleHome = null;
    target.choose_img = null;
    target.btn_kefu = null;
    target.btn_msg = null;
    target.no_read_number = null;

    // The anonymous listener captured target, so detaching it keeps the activity from staying
    // reachable through this view.
    view2131232087.setOnClickListener(null);
    view2131232087 = null;
  }
}
