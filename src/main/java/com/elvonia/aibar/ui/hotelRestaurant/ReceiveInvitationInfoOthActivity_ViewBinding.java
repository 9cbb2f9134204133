/*
 * Looks up every view this activity binds, by id in a root view, and stores it in the matching
 * field of ReceiveInvitationInfoOthActivity; unbind clears those fields again. The constructor
 * must run after the activity's layout is set, and unbind may be called only once.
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

public class ReceiveInvitationInfoOthActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ReceiveInvitationInfoOthActivity target;

  @UiThread
  public ReceiveInvitationInfoOthActivity_ViewBinding(ReceiveInvitationInfoOthActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveInvitationInfoOthActivity_ViewBinding(ReceiveInvitationInfoOthActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong class, and the
    // field name given here appears in that error.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llAgreeInvitation = Utils.findRequiredViewAsType(source, R.id.ll_agree_invitation, "field 'llAgreeInvitation'", LinearLayout.class);
    target.llAgainInvitation = Utils.findRequiredViewAsType(source, R.id.ll_again_invitation, "field 'llAgainInvitation'", LinearLayout.class);
    target.llRefuseContract = Utils.findRequiredViewAsType(source, R.id.ll_refuse_contract, "field 'llRefuseContract'", LinearLayout.class);
    target.llContactCustomers = Utils.findRequiredViewAsType(source, R.id.ll_contact_customers, "field 'llContactCustomers'", LinearLayout.class);
    target.tvInvitationBusiness = Utils.findRequiredViewAsType(source, R.id.tv_invitation_business, "field 'tvInvitationBusiness'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llRefuseInvitation = Utils.findRequiredViewAsType(source, R.id.ll_refuse_invitation, "field 'llRefuseInvitation'", LinearLayout.class);
    target.llAgreeContract = Utils.findRequiredViewAsType(source, R.id.ll_agree_contract, "field 'llAgreeContract'", LinearLayout.class);
    target.llRevokeContract = Utils.findRequiredViewAsType(source, R.id.ll_revoke_contract, "field 'llRevokeContract'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveInvitationInfoOthActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first, and then every view field, keeps the activity from holding any view
    // references after unbinding.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvStatus = null;
    target.tvIntroduce = null;
    target.llAgreeInvitation = null;
    target.llAgainInvitation = null;
    target.llRefuseContract = null;
    target.llContactCustomers = null;
    target.tvInvitationBusiness = null;
    target.tvSendTime = null;
    target.tvReason = null;
    target.llReason = null;
    target.llRefuseInvitation = null;
    target.llAgreeContract = null;
    target.llRevokeContract = null;
  }
}
