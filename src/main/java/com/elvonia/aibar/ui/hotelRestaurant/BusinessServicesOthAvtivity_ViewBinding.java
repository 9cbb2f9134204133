/*
 * Binds the twenty-one view fields of BusinessServicesOthAvtivity to views found by id, and
 * unbind() clears them. These cover the toolbar parts, the four service switches, the fee texts
 * with their edit buttons, the two delivery rows and the numbered labels. The binding is built
 * after the layout is inflated, and unbind() may run only once; it nulls every field the
 * constructor set.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class BusinessServicesOthAvtivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from binding until unbind(); null afterwards marks the binding as released.
   */
  private BusinessServicesOthAvtivity target;

  @UiThread
  public BusinessServicesOthAvtivity_ViewBinding(BusinessServicesOthAvtivity target) {
    // Searches the whole window through its decor view, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessServicesOthAvtivity_ViewBinding(BusinessServicesOthAvtivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, with the field named in the message. A
    // layout that drops any of these views therefore fails as soon as the activity binds.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.switchInvoice = Utils.findRequiredViewAsType(source, R.id.switch_invoice, "field 'switchInvoice'", Switch.class);
    target.switchRoom = Utils.findRequiredViewAsType(source, R.id.switch_room, "field 'switchRoom'", Switch.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvRobot = Utils.findRequiredViewAsType(source, R.id.tv_robot, "field 'tvRobot'", TextView.class);
    target.tvRobotEdit = Utils.findRequiredViewAsType(source, R.id.tv_robot_edit, "field 'tvRobotEdit'", TextView.class);
    target.switchRobot = Utils.findRequiredViewAsType(source, R.id.switch_robot, "field 'switchRobot'", Switch.class);
    target.tvArtificiality = Utils.findRequiredViewAsType(source, R.id.tv_artificiality, "field 'tvArtificiality'", TextView.class);
    target.tvArtificialityEdit = Utils.findRequiredViewAsType(source, R.id.tv_artificiality_edit, "field 'tvArtificialityEdit'", TextView.class);
    target.switchArtificiality = Utils.findRequiredViewAsType(source, R.id.switch_artificiality, "field 'switchArtificiality'", Switch.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlRobotDelivery = Utils.findRequiredViewAsType(source, R.id.rl_robot_delivery, "field 'rlRobotDelivery'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    // This is the row that initData makes visible for certain role codes, so it has to exist in
    // the layout even while hidden.
    target.rlArtificialityDelivery = Utils.findRequiredViewAsType(source, R.id.rl_artificiality_delivery, "field 'rlArtificialityDelivery'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessServicesOthAvtivity target = this.target;
    // Rejects a second call, which would otherwise try to clear fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references into its view tree after
    // teardown.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.switchInvoice = null;
    target.switchRoom = null;
    target.tvSave = null;
    target.tvRobot = null;
    target.tvRobotEdit = null;
    target.switchRobot = null;
    target.tvArtificiality = null;
    target.tvArtificialityEdit = null;
    target.switchArtificiality = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rlRobotDelivery = null;
    target.tv3 = null;
    target.tv4 = null;
    target.toolbar = null;
    target.rlArtificialityDelivery = null;
  }
}
