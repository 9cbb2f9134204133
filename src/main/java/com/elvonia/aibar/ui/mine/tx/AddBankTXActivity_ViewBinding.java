/*
 * Binds the three views of AddBankTXActivity. The constructor looks each one up by id in source,
 * which is the window's decor view by default, and stores it in the activity's fields. unbind
 * nulls those fields. Calling unbind a second time throws, because target is cleared on the first
 * call.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddBankTXActivity_ViewBinding implements Unbinder {
  private AddBankTXActivity target;

  @UiThread
  public AddBankTXActivity_ViewBinding(AddBankTXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankTXActivity_ViewBinding(AddBankTXActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType requires each id to exist in the layout and to match the given view
    // type.
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
    target.add_layout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'add_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankTXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cancle = null;
    target.toolbar_cicle = null;
    target.add_layout = null;
  }
}
