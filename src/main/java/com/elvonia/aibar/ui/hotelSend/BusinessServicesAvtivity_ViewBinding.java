/*
 * Connects the twenty-one @BindView fields of BusinessServicesAvtivity to views found by id, and
 * sets all of them back to null in unbind. The constructors must run after setContentView, because
 * the single-argument form searches the window's decor view and each lookup is required. The
 * activity's initData uses these fields, for example the four switches and the two cost texts, so
 * binding has to be done before it runs.
 */
package com.elvonia.aibar.ui.hotelSend;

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

public class BusinessServicesAvtivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private BusinessServicesAvtivity target;

  @UiThread
  public BusinessServicesAvtivity_ViewBinding(BusinessServicesAvtivity target) {
    // The decor view is the top of the window's view tree, so every id in the content layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessServicesAvtivity_ViewBinding(BusinessServicesAvtivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first id that is missing or has another view
    // class, throwing with the quoted field name. The order differs from the field declarations
    // but has no other effect.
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
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.rlRobotDelivery = Utils.findRequiredViewAsType(source, R.id.rl_robot_delivery, "field 'rlRobotDelivery'", RelativeLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.rlArtificialityDelivery = Utils.findRequiredViewAsType(source, R.id.rl_artificiality_delivery, "field 'rlArtificialityDelivery'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessServicesAvtivity target = this.target;
    // Calling unbind a second time throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty-one fields drops the activity's references to its views, so any later
    // use of a field gets null.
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
    target.toolbar = null;
    target.tv1 = null;
    target.tv2 = null;
    target.rlRobotDelivery = null;
    target.tv3 = null;
    target.tv4 = null;
    target.rlArtificialityDelivery = null;
  }
}
