/*
 * Connects the five @BindView fields of MessageCodeActivity to their views by id, and clears those
 * fields again in unbind.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.elvonia.aibar.view.VerifyCodeView;

public class MessageCodeActivity_ViewBinding implements Unbinder {
  private MessageCodeActivity target;

  @UiThread
  public MessageCodeActivity_ViewBinding(MessageCodeActivity target) {
    // With no source given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCodeActivity_ViewBinding(MessageCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a wrong view class fails right here
    // rather than later on use.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.phoneinfo_tv = Utils.findRequiredViewAsType(source, R.id.phoneinfo_tv, "field 'phoneinfo_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCodeActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.verifyCodeView = null;
    target.phoneinfo_tv = null;
    target.msg_tv = null;
    target.next_btn = null;
    target.iv_cancle = null;
  }
}
