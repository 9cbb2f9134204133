/*
 * Binds ChangeUserNameActivity's three view fields to views found under a root view, and nulls
 * them again on unbind. Each lookup fails at once if the id is absent or the view has another
 * type. No click listeners are attached, so unbind only clears fields. A second unbind throws
 * because target is already null.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ChangeUserNameActivity_ViewBinding implements Unbinder {
  private ChangeUserNameActivity target;

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target) {
    // Defaults the search root to the window's decor view, which requires setContentView to have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUserNameActivity_ViewBinding(ChangeUserNameActivity target, View source) {
    this.target = target;

    target.fzrname_tv = Utils.findRequiredViewAsType(source, R.id.fzrname_tv, "field 'fzrname_tv'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fzrname_tv = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
  }
}
