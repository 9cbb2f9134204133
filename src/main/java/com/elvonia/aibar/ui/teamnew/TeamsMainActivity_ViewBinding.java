/*
 * Connects eleven views of a TeamsMainActivity to its fields and disconnects them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each id under a source view and casts
 * the result to the field's type. unbind clears the same fields so the activity stops holding the
 * views. Each binding can be unbound once; a second call finds target already null and throws.
 */
package com.elvonia.aibar.ui.teamnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class TeamsMainActivity_ViewBinding implements Unbinder {
  private TeamsMainActivity target;

  @UiThread
  public TeamsMainActivity_ViewBinding(TeamsMainActivity target) {
    // Searches from the activity's window decor view, so the activity's content view must be set
    // before this constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamsMainActivity_ViewBinding(TeamsMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if the view is
    // not of the given class; the quoted field name goes into that error message.
    target.ztdl_layout = Utils.findRequiredViewAsType(source, R.id.ztdl_layout, "field 'ztdl_layout'", LinearLayout.class);
    target.djh_layout = Utils.findRequiredViewAsType(source, R.id.djh_layout, "field 'djh_layout'", LinearLayout.class);
    target.ztsh_layout = Utils.findRequiredViewAsType(source, R.id.ztsh_layout, "field 'ztsh_layout'", LinearLayout.class);
    target.bhy_layout = Utils.findRequiredViewAsType(source, R.id.bhy_layout, "field 'bhy_layout'", LinearLayout.class);
    target.ztdl_tv = Utils.findRequiredViewAsType(source, R.id.ztdl_tv, "field 'ztdl_tv'", TextView.class);
    target.djh_tv = Utils.findRequiredViewAsType(source, R.id.djh_tv, "field 'djh_tv'", TextView.class);
    target.ztsh_tv = Utils.findRequiredViewAsType(source, R.id.ztsh_tv, "field 'ztsh_tv'", TextView.class);
    target.bhy_tv = Utils.findRequiredViewAsType(source, R.id.bhy_tv, "field 'bhy_tv'", TextView.class);
    target.toolbar_cicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbar_cicle'", ImageView.class);
    target.add_btn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'add_btn'", Button.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamsMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above instead
    // of silently running again.
    this.target = null;

    target.ztdl_layout = null;
    target.djh_layout = null;
    target.ztsh_layout = null;
    target.bhy_layout = null;
    target.ztdl_tv = null;
    target.djh_tv = null;
    target.ztsh_tv = null;
    target.bhy_tv = null;
    target.toolbar_cicle = null;
    target.add_btn = null;
    target.iv_cancle = null;
  }
}
