/*
 * Binds the four views of StoreNameActivity by id, either from the activity's decor view or from a
 * given root, and sets them back to null when unbind is called.
 */
package com.elvonia.aibar.ui.store;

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

public class StoreNameActivity_ViewBinding implements Unbinder {
  private StoreNameActivity target;

  @UiThread
  public StoreNameActivity_ViewBinding(StoreNameActivity target) {
    // Uses the decor view as the search root, which needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreNameActivity_ViewBinding(StoreNameActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here; the quoted field name appears in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreNameActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.etStoreName = null;
    target.btSave = null;
  }
}
