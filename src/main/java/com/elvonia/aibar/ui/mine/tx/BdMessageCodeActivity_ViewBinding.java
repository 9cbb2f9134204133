/*
 * Fills BdMessageCodeActivity's five view fields by id from a root view, and clears them again in
 * unbind. The one-argument constructor uses the window's decor view, so the layout must already be
 * set. Each lookup is required and typed, and fails for a view that is missing or of the wrong
 * type.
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

public class BdMessageCodeActivity_ViewBinding implements Unbinder {
  private BdMessageCodeActivity target;

  @UiThread
  public BdMessageCodeActivity_ViewBinding(BdMessageCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BdMessageCodeActivity_ViewBinding(BdMessageCodeActivity target, View source) {
    this.target = target;

    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.phoneinfo_tv = Utils.findRequiredViewAsType(source, R.id.phoneinfo_tv, "field 'phoneinfo_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BdMessageCodeActivity target = this.target;
    // target serves as the bound flag, so nulling it before the fields lets unbind succeed once; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.phoneinfo_tv = null;
    target.msg_tv = null;
    target.next_btn = null;
    target.iv_cancle = null;
  }
}
