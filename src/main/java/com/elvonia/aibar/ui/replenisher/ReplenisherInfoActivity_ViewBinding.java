/*
 * Wires the view fields of ReplenisherInfoActivity to views in its layout and later clears them.
 * Construction looks up each field by resource id under a root view and stores the view directly
 * in the activity's field, so the fields are usable once this object exists. unbind sets the same
 * fields to null so the activity no longer holds the views, and it can succeed only once per
 * instance.
 */
package com.elvonia.aibar.ui.replenisher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class ReplenisherInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which also marks the bindings as cleared.
   */
  private ReplenisherInfoActivity target;

  @UiThread
  public ReplenisherInfoActivity_ViewBinding(ReplenisherInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenisherInfoActivity_ViewBinding(ReplenisherInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change fails at bind time. Note that name_tv is bound to
    // R.id.name, not to an id matching its field name.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name, "field 'name_tv'", TextView.class);
    target.lxrName_tv = Utils.findRequiredViewAsType(source, R.id.lxrName_tv, "field 'lxrName_tv'", TextView.class);
    target.lxrPhone = Utils.findRequiredViewAsType(source, R.id.lxrPhone, "field 'lxrPhone'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.bddh_img = Utils.findRequiredViewAsType(source, R.id.bddh_img, "field 'bddh_img'", ImageView.class);
    target.toolbar_end = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbar_end'", TextView.class);
    target.delect_rel = Utils.findRequiredViewAsType(source, R.id.delect_rel, "field 'delect_rel'", RelativeLayout.class);
    target.record_rel = Utils.findRequiredViewAsType(source, R.id.record_rel, "field 'record_rel'", RelativeLayout.class);
    target.equip_rel = Utils.findRequiredViewAsType(source, R.id.equip_rel, "field 'equip_rel'", RelativeLayout.class);
    target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
    target.zwli_tv = Utils.findRequiredViewAsType(source, R.id.zwli_tv, "field 'zwli_tv'", TextView.class);
    target.zw_rel = Utils.findRequiredViewAsType(source, R.id.zw_rel, "field 'zw_rel'", RelativeLayout.class);
    target.zwset_tv = Utils.findRequiredViewAsType(source, R.id.zwset_tv, "field 'zwset_tv'", TextView.class);
    target.rws = Utils.findRequiredViewAsType(source, R.id.rws, "field 'rws'", TextView.class);
    target.edit_rws_img = Utils.findRequiredViewAsType(source, R.id.edit_rws_img, "field 'edit_rws_img'", ImageView.class);
    target.rws_rel = Utils.findRequiredViewAsType(source, R.id.rws_rel, "field 'rws_rel'", RelativeLayout.class);
    target.clockrecord_rel = Utils.findRequiredViewAsType(source, R.id.clockrecord_rel, "field 'clockrecord_rel'", RelativeLayout.class);
    target.relationStore = Utils.findRequiredViewAsType(source, R.id.relationStore, "field 'relationStore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenisherInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once bindings are cleared.
    target.headImg = null;
    target.name_tv = null;
    target.lxrName_tv = null;
    target.lxrPhone = null;
    target.time_tv = null;
    target.bddh_img = null;
    target.toolbar_end = null;
    target.delect_rel = null;
    target.record_rel = null;
    target.equip_rel = null;
    target.iv_cancle = null;
    target.zwli_tv = null;
    target.zw_rel = null;
    target.zwset_tv = null;
    target.rws = null;
    target.edit_rws_img = null;
    target.rws_rel = null;
    target.clockrecord_rel = null;
    target.relationStore = null;
  }
}
