/*
 * Looks up the views of SelfCommofityInfoActivity by resource id in a source tree, stores them
 * into the activity's fields, and clears those fields again in unbind. The one-argument
 * constructor uses the window's decor view as that tree and passes it to the two-argument form, so
 * the activity's content view must already be set before binding. Unbind works only once per
 * binding instance.
 */
package com.elvonia.aibar.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SelfCommofityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; a null value marks the bindings as already cleared.
   */
  private SelfCommofityInfoActivity target;

  @UiThread
  public SelfCommofityInfoActivity_ViewBinding(SelfCommofityInfoActivity target) {
    // Searching from the decor view covers the whole window, so any view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfCommofityInfoActivity_ViewBinding(SelfCommofityInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_money must be an EditText in the layout, not a plain TextView, or this type check fails.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.switchUpdown = Utils.findRequiredViewAsType(source, R.id.switch_updown, "field 'switchUpdown'", Switch.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCommofityInfoActivity target = this.target;
    // Reading and nulling target before the fields are cleared makes a second unbind call fail at
    // once instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference here means the activity no longer holds its views once unbind
    // has run.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.toolbarCicle = null;
    target.llToolbarEnd = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tvStatus = null;
    target.switchUpdown = null;
    target.tvSave = null;
    target.tvDelete = null;
  }
}
