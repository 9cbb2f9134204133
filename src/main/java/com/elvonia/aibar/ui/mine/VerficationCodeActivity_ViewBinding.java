/*
 * Binds the views of VerficationCodeActivity. The constructor looks up each required view by id in
 * source, which is the window's decor view by default, and writes it into the activity's
 * package-visible fields. btn_getcode is also wired to onLoginClicked through a
 * DebouncingOnClickListener. unbind clears every field and removes that listener. After the first
 * unbind, target is null, so a second call throws IllegalStateException.
 */
package com.elvonia.aibar.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class VerficationCodeActivity_ViewBinding implements Unbinder {
  private VerficationCodeActivity target;

  /**
   * Kept so that unbind can detach the click listener after the field on the activity has been
   * nulled.
   */
  private View btnGetcodeView;

  @UiThread
  public VerficationCodeActivity_ViewBinding(VerficationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerficationCodeActivity_ViewBinding(VerficationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view with id code1 is stored in forget_edname.
    target.forget_edname = Utils.findRequiredViewAsType(source, R.id.code1, "field 'forget_edname'", EditText.class);
    target.forget_cardno = Utils.findRequiredViewAsType(source, R.id.forget_cardno, "field 'forget_cardno'", EditText.class);
    target.forget_edcode = Utils.findRequiredViewAsType(source, R.id.forget_edcode, "field 'forget_edcode'", EditText.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msg_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onLoginClicked'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    btnGetcodeView = view;
    // Repeated taps are filtered by DebouncingOnClickListener before onLoginClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked(p0);
      }
    });
    target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerficationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so later calls see the bindings as already cleared.
    this.target = null;

    target.forget_edname = null;
    target.forget_cardno = null;
    target.forget_edcode = null;
    target.msg_tv = null;
    target.btn_getcode = null;
    target.next_btn = null;
    target.iv_cancle = null;

    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
  }
}
