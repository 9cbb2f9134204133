/*
 * Connects NoticeInformationActivity's @BindView fields to the views of its layout. The
 * constructor looks up each id in the root view, which is the window's decor view by default, and
 * so must run after setContentView. A missing view or a view of the wrong type ends binding with
 * an exception. unbind sets the fields to null and throws if it is called a second time.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class NoticeInformationActivity_ViewBinding implements Unbinder {
  private NoticeInformationActivity target;

  @UiThread
  public NoticeInformationActivity_ViewBinding(NoticeInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeInformationActivity_ViewBinding(NoticeInformationActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the lookup fails.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are set to null, so a repeated unbind fails at the
    // check above.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.etNotice = null;
    target.tvSave = null;
  }
}
