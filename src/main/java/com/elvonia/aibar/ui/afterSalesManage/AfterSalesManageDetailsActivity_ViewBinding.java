/*
 * Binds twenty-two views of the after-sales detail layout into AfterSalesManageDetailsActivity's
 * @BindView fields and releases them. Every lookup happens once, in the constructor, against
 * either the window's decor view or a given root. unbind() nulls each field and drops the activity
 * reference. It must be called at most once, and the activity must not touch these fields after
 * it.
 */
package com.elvonia.aibar.ui.afterSalesManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

public class AfterSalesManageDetailsActivity_ViewBinding implements Unbinder {
  private AfterSalesManageDetailsActivity target;

  /**
   * Searches the activity's whole window, so the content view has to be set before the binding is
   * created, or the first missing id throws.
   */
  @UiThread
  public AfterSalesManageDetailsActivity_ViewBinding(AfterSalesManageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if its id is absent or its view is not of the named
   * class. The quoted field name is used in that error, so a missing view in the layout stops
   * binding at that field.
   */
  @UiThread
  public AfterSalesManageDetailsActivity_ViewBinding(AfterSalesManageDetailsActivity target, View source) {
    this.target = target;

    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_status_introduce, "field 'tvStatusIntroduce'", TextView.class);
    target.llContactCustomers = Utils.findRequiredViewAsType(source, R.id.ll_contact_customers, "field 'llContactCustomers'", LinearLayout.class);
    target.llRefuseRefund = Utils.findRequiredViewAsType(source, R.id.ll_refuse_refund, "field 'llRefuseRefund'", LinearLayout.class);
    // The field llAgreeReund is bound to the id ll_agree_refund. The activity uses this field for
    // the agree button, so the field name and the id have to be renamed together.
    target.llAgreeReund = Utils.findRequiredViewAsType(source, R.id.ll_agree_refund, "field 'llAgreeReund'", LinearLayout.class);
    target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.recyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.recyclerView_picture, "field 'recyclerViewPicture'", RecyclerView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvSupplement = Utils.findRequiredViewAsType(source, R.id.tv_supplement, "field 'tvSupplement'", TextView.class);
    target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
    target.llRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'llRefuseReason'", LinearLayout.class);
  }

  /**
   * The target is read and cleared before the fields are nulled, so the binding no longer holds
   * the activity afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    AfterSalesManageDetailsActivity target = this.target;
    // A repeated call finds no target and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, including the toolbar views that the
    // activity never reads itself.
    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvStatus = null;
    target.tvStatusIntroduce = null;
    target.llContactCustomers = null;
    target.llRefuseRefund = null;
    target.llAgreeReund = null;
    target.recyclerViewCommodity = null;
    target.tvDeliveryMoney = null;
    target.tvRefundMoney = null;
    target.tvRefundReason = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvPayType = null;
    target.recyclerViewPicture = null;
    target.llStatus = null;
    target.tvSupplement = null;
    target.tvRefuseReason = null;
    target.llRefuseReason = null;
  }
}
