/*
 * Fills CardNameListActivity's four view fields from the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup goes through Utils.findRequiredViewAsType, which checks that the view exists and has the
 * expected type, and names the field in its message.
 */
package com.elvonia.aibar.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class CardNameListActivity_ViewBinding implements Unbinder {
  private CardNameListActivity target;

  @UiThread
  public CardNameListActivity_ViewBinding(CardNameListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardNameListActivity_ViewBinding(CardNameListActivity target, View source) {
    this.target = target;

    target.mCard_lv = Utils.findRequiredViewAsType(source, R.id.card_lv, "field 'mCard_lv'", ListView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.search_btn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'search_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardNameListActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCard_lv = null;
    target.search_et = null;
    target.search_btn = null;
    target.iv_cancle = null;
  }
}
