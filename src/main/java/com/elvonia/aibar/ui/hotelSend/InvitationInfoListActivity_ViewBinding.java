/*
 * Connects InvitationInfoListActivity's @BindView fields to the views of its layout. The
 * constructor looks up each id in the given root view and assigns the view, with its type, to the
 * matching field. A missing view or a view of the wrong type ends binding with an exception.
 * unbind sets those fields back to null, and it may run only once per binding.
 */
package com.elvonia.aibar.ui.hotelSend;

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

public class InvitationInfoListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and is null after that, which is how a second unbind is
   * detected.
   */
  private InvitationInfoListActivity target;

  @UiThread
  public InvitationInfoListActivity_ViewBinding(InvitationInfoListActivity target) {
    // Searches the window's decor view, so it must run after setContentView, or the lookups will
    // not find the layout's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationInfoListActivity_ViewBinding(InvitationInfoListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing or its view
    // has another type.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    InvitationInfoListActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are all null, so code that runs later and touches
    // them gets null.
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
