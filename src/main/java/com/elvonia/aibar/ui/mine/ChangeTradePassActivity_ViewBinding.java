/*
 * Wires ChangeTradePassActivity's view fields to views found under a root view, routes clicks on
 * verifiedBtn to onLoginClicked, and undoes that wiring on unbind. The constructor looks up each
 * required id, failing at once if one is missing or has the wrong type. It keeps the clicked view
 * so that unbind can detach its listener. unbind may run only once: a second call throws because
 * target has already been cleared.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ChangeTradePassActivity_ViewBinding implements Unbinder {
  private ChangeTradePassActivity target;

  /**
   * Holds the verifiedBtn view whose click listener is set in the constructor, so that unbind can
   * remove that listener later.
   */
  private View view2131233077;

  @UiThread
  public ChangeTradePassActivity_ViewBinding(ChangeTradePassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTradePassActivity_ViewBinding(final ChangeTradePassActivity target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.edit_trade_authcode = Utils.findRequiredViewAsType(source, R.id.edit_trade_authcode, "field 'edit_trade_authcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'verifiedBtn' and method 'onLoginClicked'");
    target.verifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'verifiedBtn'", Button.class);
    view2131233077 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a burst of
    // taps calls onLoginClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTradePassActivity target = this.target;
    // Nulling target first makes any later unbind throw here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.msg_tv = null;
    target.edit_trade_authcode = null;
    target.verifiedBtn = null;
    target.next_btn = null;
    target.iv_cancle = null;

    view2131233077.setOnClickListener(null);
    view2131233077 = null;
  }
}
