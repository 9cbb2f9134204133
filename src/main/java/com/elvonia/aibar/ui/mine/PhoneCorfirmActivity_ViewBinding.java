/*
 * Connects PhoneCorfirmActivity's fields to the views in its layout and routes clicks on
 * verifiedBtn to onLoginClicked. The constructor looks up each required view by id and casts it to
 * the field's type, failing if it is absent. unbind reverses this by nulling every field and
 * removing the click listener, and it may run only once.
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

public class PhoneCorfirmActivity_ViewBinding implements Unbinder {
  private PhoneCorfirmActivity target;

  /**
   * Keeps the verifiedBtn view so unbind can remove its click listener after target has been
   * cleared.
   */
  private View view2131233077;

  @UiThread
  public PhoneCorfirmActivity_ViewBinding(PhoneCorfirmActivity target) {
    // Uses the window's decor view as the root, so views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneCorfirmActivity_ViewBinding(final PhoneCorfirmActivity target, View source) {
    this.target = target;

    View view;
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.currentphone_tv = Utils.findRequiredViewAsType(source, R.id.currentphone_tv, "field 'currentphone_tv'", TextView.class);
    target.edit_trade_authcode = Utils.findRequiredViewAsType(source, R.id.edit_trade_authcode, "field 'edit_trade_authcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'verifiedBtn' and method 'onLoginClicked'");
    target.verifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'verifiedBtn'", Button.class);
    view2131233077 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onLoginClicked runs, on top of
    // the validation in getVerfiedCode.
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
    PhoneCorfirmActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.msg_tv = null;
    target.currentphone_tv = null;
    target.edit_trade_authcode = null;
    target.verifiedBtn = null;
    target.next_btn = null;
    target.iv_cancle = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131233077.setOnClickListener(null);
    view2131233077 = null;
  }
}
