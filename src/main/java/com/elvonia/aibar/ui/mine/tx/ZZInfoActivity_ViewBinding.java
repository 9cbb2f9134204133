/*
 * Binds nine views of a ZZInfoActivity to its fields by id and later releases them. The
 * one-argument constructor searches under the activity window's decor view. The two-argument
 * constructor does the lookups against any root view it is given. unbind sets the same nine fields
 * back to null and can succeed only once per binding.
 */
package com.elvonia.aibar.ui.mine.tx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ZZInfoActivity_ViewBinding implements Unbinder {
  private ZZInfoActivity target;

  @UiThread
  public ZZInfoActivity_ViewBinding(ZZInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZZInfoActivity_ViewBinding(ZZInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is not found under source or the view is not of the
    // stated class. The quoted field name goes into that error message.
    target.sqrname_et = Utils.findRequiredViewAsType(source, R.id.sqrname_et, "field 'sqrname_et'", TextView.class);
    target.idcard_et = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcard_et'", EditText.class);
    target.fzrname_et = Utils.findRequiredViewAsType(source, R.id.fzrname_et, "field 'fzrname_et'", TextView.class);
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", Button.class);
    target.card_positive_photo = Utils.findRequiredViewAsType(source, R.id.card_positive_photo, "field 'card_positive_photo'", ImageView.class);
    target.card_reverse_photo = Utils.findRequiredViewAsType(source, R.id.card_reverse_photo, "field 'card_reverse_photo'", ImageView.class);
    target.typename_tv = Utils.findRequiredViewAsType(source, R.id.typename_tv, "field 'typename_tv'", TextView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.dl_rel = Utils.findRequiredViewAsType(source, R.id.dl_rel, "field 'dl_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable for nulling after this.target is cleared.
    ZZInfoActivity target = this.target;
    // A null target means unbind has already run. Clearing this.target before the fields is what
    // makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sqrname_et = null;
    target.idcard_et = null;
    target.fzrname_et = null;
    target.submit_btn = null;
    target.card_positive_photo = null;
    target.card_reverse_photo = null;
    target.typename_tv = null;
    target.iv_cancle = null;
    target.dl_rel = null;
  }
}
