/*
 * Connects nine views of BusinessQualificationSubmitActivity to its @BindView fields by id, and
 * nulls them in unbind. The one-argument constructor searches the activity's decor view, so it
 * must run once the layout is set. Every lookup is required, so a layout missing any of the nine
 * ids makes construction throw.
 */
package com.elvonia.aibar.ui.hotelSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BusinessQualificationSubmitActivity_ViewBinding implements Unbinder {
  private BusinessQualificationSubmitActivity target;

  @UiThread
  public BusinessQualificationSubmitActivity_ViewBinding(
      BusinessQualificationSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessQualificationSubmitActivity_ViewBinding(BusinessQualificationSubmitActivity target,
      View source) {
    // The target is held so that unbind can later clear the fields of the same activity.
    this.target = target;

    // The string passed with each id is used only to name the field when the lookup fails or the
    // view has another class.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessQualificationSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and throws
    // rather than running twice.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvCancle = null;
    target.ivTag = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
