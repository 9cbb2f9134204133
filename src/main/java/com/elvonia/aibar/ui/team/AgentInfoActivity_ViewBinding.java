/*
 * Binds AgentInfoActivity's twelve annotated view fields by id, searching the window's decor view
 * when only the activity is given, and nulls them all on unbind. Each lookup is required and
 * typed, so an absent id or a view of another class stops binding with an error that names the
 * field. The target reference is cleared at the start of unbind, and a second call throws
 * IllegalStateException.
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

public class AgentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are set; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private AgentInfoActivity target;

  @UiThread
  public AgentInfoActivity_ViewBinding(AgentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentInfoActivity_ViewBinding(AgentInfoActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lxrName_tv = Utils.findRequiredViewAsType(source, R.id.lxrName_tv, "field 'lxrName_tv'", TextView.class);
    target.lxrPhone = Utils.findRequiredViewAsType(source, R.id.lxrPhone, "field 'lxrPhone'", TextView.class);
    target.frb = Utils.findRequiredViewAsType(source, R.id.frb, "field 'frb'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.bddh_img = Utils.findRequiredViewAsType(source, R.id.bddh_img, "field 'bddh_img'", ImageView.class);
    target.edit_frb_img = Utils.findRequiredViewAsType(source, R.id.edit_frb_img, "field 'edit_frb_img'", ImageView.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.zw_tv = Utils.findRequiredViewAsType(source, R.id.zw_tv, "field 'zw_tv'", TextView.class);
    // frb_rel and zw_rel are bound as RelativeLayout because the activity only toggles their
    // visibility by role code.
    target.frb_rel = Utils.findRequiredViewAsType(source, R.id.frb_rel, "field 'frb_rel'", RelativeLayout.class);
    target.zw_rel = Utils.findRequiredViewAsType(source, R.id.zw_rel, "field 'zw_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same twelve fields that the constructor set, so any later read of them from the
    // activity returns null.
    target.headImg = null;
    target.name = null;
    target.lxrName_tv = null;
    target.lxrPhone = null;
    target.frb = null;
    target.time_tv = null;
    target.bddh_img = null;
    target.edit_frb_img = null;
    target.iv_cancle = null;
    target.zw_tv = null;
    target.frb_rel = null;
    target.zw_rel = null;
  }
}
