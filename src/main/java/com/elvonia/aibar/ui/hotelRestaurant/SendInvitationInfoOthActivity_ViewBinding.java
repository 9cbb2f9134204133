/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The two-argument constructor looks up each id under source and casts it to the field's type with
 * Utils.findRequiredViewAsType, which fails at once if a view is missing or has the wrong type.
 * unbind may run only once: it drops the target, nulls every bound field, and a second call throws
 * IllegalStateException.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class SendInvitationInfoOthActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null here marks the bindings as
   * already cleared.
   */
  private SendInvitationInfoOthActivity target;

  @UiThread
  public SendInvitationInfoOthActivity_ViewBinding(SendInvitationInfoOthActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendInvitationInfoOthActivity_ViewBinding(SendInvitationInfoOthActivity target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when lookup fails.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tvStatus1'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llCancleInvitation = Utils.findRequiredViewAsType(source, R.id.ll_cancle_invitation, "field 'llCancleInvitation'", LinearLayout.class);
    target.llAgainInvitation = Utils.findRequiredViewAsType(source, R.id.ll_again_invitation, "field 'llAgainInvitation'", LinearLayout.class);
    target.llRelieveCooperation = Utils.findRequiredViewAsType(source, R.id.ll_relieve_cooperation, "field 'llRelieveCooperation'", LinearLayout.class);
    target.llRevokeContract = Utils.findRequiredViewAsType(source, R.id.ll_revoke_contract, "field 'llRevokeContract'", LinearLayout.class);
    target.llContactCustomers = Utils.findRequiredViewAsType(source, R.id.ll_contact_customers, "field 'llContactCustomers'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvInvitationBusiness = Utils.findRequiredViewAsType(source, R.id.tv_invitation_business, "field 'tvInvitationBusiness'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llAgreeContract = Utils.findRequiredViewAsType(source, R.id.ll_agree_contract, "field 'llAgreeContract'", LinearLayout.class);
    target.llRefuseContract = Utils.findRequiredViewAsType(source, R.id.ll_refuse_contract, "field 'llRefuseContract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendInvitationInfoOthActivity target = this.target;
    // Stops a second unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw, while the fields are still
    // cleared through the local copy.
    this.target = null;

    // Nulling each field lets the destroyed activity drop its references to the views.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvStatus = null;
    target.tvStatus1 = null;
    target.tvIntroduce = null;
    target.llCancleInvitation = null;
    target.llAgainInvitation = null;
    target.llRelieveCooperation = null;
    target.llRevokeContract = null;
    target.llContactCustomers = null;
    target.llReason = null;
    target.tvInvitationBusiness = null;
    target.tvSendTime = null;
    target.tvReason = null;
    target.llAgreeContract = null;
    target.llRefuseContract = null;
  }
}
