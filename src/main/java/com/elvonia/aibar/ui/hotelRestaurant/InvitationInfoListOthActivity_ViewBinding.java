/*
 * Binds every @BindView field of InvitationInfoListOthActivity by looking up its id under a root
 * view and casting it to the field's type, and clears the same fields again in unbind. The
 * one-argument constructor uses the activity's decor view as that root. Binding and unbind have to
 * happen in that order, once each, because unbind throws when called a second time.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitationInfoListOthActivity_ViewBinding implements Unbinder {
  private InvitationInfoListOthActivity target;

  @UiThread
  public InvitationInfoListOthActivity_ViewBinding(InvitationInfoListOthActivity target) {
    // Using the window's decor view means lookups cover the whole activity layout, toolbar
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationInfoListOthActivity_ViewBinding(InvitationInfoListOthActivity target,
      View source) {
    // The target is kept only so unbind can clear the same fields later.
    this.target = target;

    // findRequiredViewAsType fails if the id is not found or the view has another type, and uses
    // the quoted field description in its error message.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    // lin_send is bound as a TextView, so the layout element with that id must be a TextView or a
    // subclass.
    target.linSend = Utils.findRequiredViewAsType(source, R.id.lin_send, "field 'linSend'", TextView.class);
    target.sendRel = Utils.findRequiredViewAsType(source, R.id.send_rel, "field 'sendRel'", RelativeLayout.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.linReceive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'linReceive'", TextView.class);
    target.receiveRel = Utils.findRequiredViewAsType(source, R.id.receive_rel, "field 'receiveRel'", RelativeLayout.class);
    target.recyclerViewInvitationInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_invitation_info, "field 'recyclerViewInvitationInfo'", RecyclerView.class);
    target.kkryImg = Utils.findRequiredViewAsType(source, R.id.kkry_img, "field 'kkryImg'", ImageView.class);
    target.kkryLayout = Utils.findRequiredViewAsType(source, R.id.kkry_layout, "field 'kkryLayout'", RelativeLayout.class);
    target.wlycImg = Utils.findRequiredViewAsType(source, R.id.wlyc_img, "field 'wlycImg'", ImageView.class);
    target.wlycLayout = Utils.findRequiredViewAsType(source, R.id.wlyc_layout, "field 'wlycLayout'", RelativeLayout.class);
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refresh_Layout'", SmartRefreshLayout.class);
  }

  /**
   * Releases the views held by the activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationInfoListOthActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as used.
    this.target = null;

    // Nulling each field lets the activity stop holding its view tree; any access to these fields
    // after unbind will see null.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvSend = null;
    target.linSend = null;
    target.sendRel = null;
    target.tvReceive = null;
    target.linReceive = null;
    target.receiveRel = null;
    target.recyclerViewInvitationInfo = null;
    target.kkryImg = null;
    target.kkryLayout = null;
    target.wlycImg = null;
    target.wlycLayout = null;
    target.refresh_Layout = null;
  }
}
