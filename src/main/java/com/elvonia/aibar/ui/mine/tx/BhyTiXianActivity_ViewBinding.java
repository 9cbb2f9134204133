/*
 * Butter Knife binding for BhyTiXianActivity: the constructor finds each bound id under a root
 * view and assigns it to the matching field, and unbind clears those fields. The one-argument
 * constructor uses the activity's decor view as the root.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BhyTiXianActivity_ViewBinding implements Unbinder {
  private BhyTiXianActivity target;

  @UiThread
  public BhyTiXianActivity_ViewBinding(BhyTiXianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BhyTiXianActivity_ViewBinding(BhyTiXianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if an id is missing or has a
    // different view type, so the layout and field types must match.
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'cancleBtn'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.zfbzh_tv = Utils.findRequiredViewAsType(source, R.id.zfbzh_tv, "field 'zfbzh_tv'", TextView.class);
    target.money_et = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'money_et'", EditText.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.all_tv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'all_tv'", TextView.class);
    target.fl_tv = Utils.findRequiredViewAsType(source, R.id.fl_tv, "field 'fl_tv'", TextView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BhyTiXianActivity target = this.target;
    // A second unbind throws. Clearing target first makes each binding usable once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views while the activity object may still be referenced.
    target.toolbar_end = null;
    target.cancleBtn = null;
    target.name_tv = null;
    target.zfbzh_tv = null;
    target.money_et = null;
    target.submit_btn = null;
    target.all_tv = null;
    target.fl_tv = null;
    target.toolbar_cicle = null;
  }
}
