/*
 * Binds FrogetPasswordActivity's seven annotated views and routes clicks on the code button to
 * onLoginClicked. By default, lookups search the window's decor view and require each view to
 * exist with the stated type. The code button's view is kept in its own field, so unbind can
 * detach its click listener after clearing the target's fields. Unbind throws if called a second
 * time.
 */
package com.elvonia.aibar.ui;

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
import com.elvonia.aibar.view.ClearEditText;

public class FrogetPasswordActivity_ViewBinding implements Unbinder {
  private FrogetPasswordActivity target;

  /**
   * Held apart from target.mVerifiedBtn because unbind clears that field before it removes the
   * listener.
   */
  private View verifiedBtnView;

  @UiThread
  public FrogetPasswordActivity_ViewBinding(FrogetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrogetPasswordActivity_ViewBinding(final FrogetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mUsernameEdit = Utils.findRequiredViewAsType(source, R.id.mUsernameEdit, "field 'mUsernameEdit'", ClearEditText.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    target.mVerifiedEdit = Utils.findRequiredViewAsType(source, R.id.mVerifiedEdit, "field 'mVerifiedEdit'", EditText.class);
    // Found as a plain View first, so the same object can be cast for the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.verifiedBtn, "field 'mVerifiedBtn' and method 'onLoginClicked'");
    target.mVerifiedBtn = Utils.castView(view, R.id.verifiedBtn, "field 'mVerifiedBtn'", Button.class);
    verifiedBtnView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, then calls onLoginClicked,
    // which starts the code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked(clicked);
      }
    });
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.zh_tv = Utils.findRequiredViewAsType(source, R.id.zh_tv, "field 'zh_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrogetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsernameEdit = null;
    target.commit_btn = null;
    target.mVerifiedEdit = null;
    target.mVerifiedBtn = null;
    target.msg_tv = null;
    target.zh_tv = null;
    target.iv_cancle = null;

    // Removing the listener drops the button's reference to the former target.
    verifiedBtnView.setOnClickListener(null);
    verifiedBtnView = null;
  }
}
