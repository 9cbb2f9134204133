/*
 * Looks up five views by id under a root view, stores them in the matching fields of a
 * ZFMessageCodeActivity, and clears those fields when unbind is called. The activity's layout must
 * hold all five ids with the stated view types.
 */
package com.elvonia.aibar.ui.goodinout;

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

public class ZFMessageCodeActivity_ViewBinding implements Unbinder {
  private ZFMessageCodeActivity target;

  @UiThread
  public ZFMessageCodeActivity_ViewBinding(ZFMessageCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZFMessageCodeActivity_ViewBinding(ZFMessageCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, when the id is missing or the
    // view has another type.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.phoneinfo_tv = Utils.findRequiredViewAsType(source, R.id.phoneinfo_tv, "field 'phoneinfo_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFMessageCodeActivity target = this.target;
    // A second unbind call throws here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.phoneinfo_tv = null;
    target.msg_tv = null;
    target.next_btn = null;
    target.iv_cancle = null;
  }
}
