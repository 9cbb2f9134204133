/*
 * Binds the seven views of the DepositResult2Activity layout to its fields. It searches the given
 * root, or else the window's decor view. Each lookup throws when the id is missing or the view has
 * another type. unbind clears the target and then every field, and throws if it is called a second
 * time.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class DepositResult2Activity_ViewBinding implements Unbinder {
  private DepositResult2Activity target;

  @UiThread
  public DepositResult2Activity_ViewBinding(DepositResult2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositResult2Activity_ViewBinding(DepositResult2Activity target, View source) {
    this.target = target;

    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    // The field name differs from the id: cancleBtn receives the view with id iv_cancle, so
    // renaming either one means changing this line and the matching @BindView.
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.qxtype = Utils.findRequiredViewAsType(source, R.id.qxtype, "field 'qxtype'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositResult2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the check above reject any later unbind call.
    this.target = null;

    target.toolbar_end = null;
    target.cancleBtn = null;
    target.title1 = null;
    target.title2 = null;
    target.msg = null;
    target.qxtype = null;
    target.money = null;
  }
}
