/*
 * Connects ForgetTradePassActivity's seven view fields to their layout views by id and routes taps
 * on btn_getcode to onLoginClicked; unbind undoes both. Only btn_getcode gets a listener here,
 * since the activity sets the listeners of next_btn and iv_cancle itself.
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

public class ForgetTradePassActivity_ViewBinding implements Unbinder {
  private ForgetTradePassActivity target;

  private View btnGetcodeView;

  @UiThread
  public ForgetTradePassActivity_ViewBinding(ForgetTradePassActivity target) {
    // Uses the window's decor view as root, so ids are looked up in the whole content view; it
    // must run after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetTradePassActivity_ViewBinding(final ForgetTradePassActivity target, View source) {
    this.target = target;

    View view;
    target.forget_edname = Utils.findRequiredViewAsType(source, R.id.forget_edname, "field 'forget_edname'", EditText.class);
    target.forget_cardno = Utils.findRequiredViewAsType(source, R.id.forget_cardno, "field 'forget_cardno'", EditText.class);
    target.forget_edcode = Utils.findRequiredViewAsType(source, R.id.forget_edcode, "field 'forget_edcode'", EditText.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    // The button view is also kept in btnGetcodeView so unbind can remove its listener after the
    // field has been nulled.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onLoginClicked'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    btnGetcodeView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive together, limiting
    // duplicate code requests from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked(clicked);
      }
    });
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetTradePassActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forget_edname = null;
    target.forget_cardno = null;
    target.forget_edcode = null;
    target.msg_tv = null;
    target.btn_getcode = null;
    target.next_btn = null;
    target.iv_cancle = null;

    // Detaching the listener drops its reference to the activity held by the button.
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
  }
}
