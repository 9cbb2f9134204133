/*
 * Binds AddTeamMainActivity's annotated view fields to the views in its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * is required and typed, so a missing id or a view of the wrong class stops binding with an error
 * that names the field.
 */
package com.elvonia.aibar.ui.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AddTeamMainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are set; it becomes null after unbind.
   */
  private AddTeamMainActivity target;

  @UiThread
  public AddTeamMainActivity_ViewBinding(AddTeamMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamMainActivity_ViewBinding(AddTeamMainActivity target, View source) {
    this.target = target;

    target.jstd_tv = Utils.findRequiredViewAsType(source, R.id.jstd_tv, "field 'jstd_tv'", TextView.class);
    target.tjdl_layout = Utils.findRequiredViewAsType(source, R.id.tjdl_layout, "field 'tjdl_layout'", RelativeLayout.class);
    target.tjsh_layout = Utils.findRequiredViewAsType(source, R.id.tjsh_layout, "field 'tjsh_layout'", RelativeLayout.class);
    target.bhy_layout = Utils.findRequiredViewAsType(source, R.id.bhy_layout, "field 'bhy_layout'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTeamMainActivity target = this.target;
    // Because target is nulled just below, a second unbind throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same five fields that the constructor set.
    target.jstd_tv = null;
    target.tjdl_layout = null;
    target.tjsh_layout = null;
    target.bhy_layout = null;
    target.iv_cancle = null;
  }
}
