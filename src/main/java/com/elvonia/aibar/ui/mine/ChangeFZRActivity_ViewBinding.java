/*
 * Binds ChangeFZRActivity's three annotated view fields to views in a layout and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup fails at
 * once if the id is missing or the view is of another type.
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

public class ChangeFZRActivity_ViewBinding implements Unbinder {
  private ChangeFZRActivity target;

  @UiThread
  public ChangeFZRActivity_ViewBinding(ChangeFZRActivity target) {
    // The decor view is the search root, so the content view must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFZRActivity_ViewBinding(ChangeFZRActivity target, View source) {
    this.target = target;

    target.fzrname_tv = Utils.findRequiredViewAsType(source, R.id.fzrname_tv, "field 'fzrname_tv'", EditText.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeFZRActivity target = this.target;
    // unbind is one-shot: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fzrname_tv = null;
    target.iv_cancle = null;
    target.toolbar_end = null;
  }
}
