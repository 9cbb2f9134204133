/*
 * Binds the views of the order details screen to fields of an OrderDetailsActivity and later
 * clears them. The constructor looks up each view id in a source view, checks the view's type and
 * assigns it to the matching activity field. unbind then nulls the same fields and drops the
 * stored activity. They must run in that order, once each, because a second unbind throws, and the
 * activity's view fields are filled only between binding and unbinding.
 */
package com.elvonia.aibar.ui.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonia.aibar.R;

/**
 * Keeps the activity it filled in so that unbind can reach the same fields. The fields cleared in
 * unbind match the fields assigned in the constructor one for one, so a view added to one list
 * must also be added to the other.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which sets it to null; a repeated unbind
   * detects that null.
   */
  private OrderDetailsActivity target;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so any
   * id in the activity's layout can be found. The content view must already be set when this runs,
   * or the required lookups below fail.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the search root apart from the target, so the views can come from any view tree and not
   * only the activity's window. Each lookup below is required: Butter Knife throws if the id is
   * missing from source or the view is not of the requested class, and the quoted field name is
   * used in that error.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // The first five lookups are the toolbar views. The order list screen binds the same ids.
    target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
    target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
    target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_status_introduce, "field 'tvStatusIntroduce'", TextView.class);
    target.llConfirmReceive = Utils.findRequiredViewAsType(source, R.id.ll_confirm_receive, "field 'llConfirmReceive'", LinearLayout.class);
    target.llDeleivery = Utils.findRequiredViewAsType(source, R.id.ll_deleivery, "field 'llDeleivery'", LinearLayout.class);
    target.llContactCustomers = Utils.findRequiredViewAsType(source, R.id.ll_contact_customers, "field 'llContactCustomers'", LinearLayout.class);
    target.llSeeEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_see_evaluate, "field 'llSeeEvaluate'", LinearLayout.class);
    target.llConfirmOrder = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order, "field 'llConfirmOrder'", LinearLayout.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    // This is the only RecyclerView bound here. Binding only supplies the reference; the activity
    // fills the list.
    target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
    target.tvDeliveryMoney = Utils.findRequiredViewAsType(source, R.id.tv_delivery_money, "field 'tvDeliveryMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
    target.tvDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.tv_delivery_person, "field 'tvDeliveryPerson'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
    target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
    target.tvAddressMessage = Utils.findRequiredViewAsType(source, R.id.tv_address_message, "field 'tvAddressMessage'", TextView.class);
    // The invoice number row is bound as a RelativeLayout, while the other row containers are
    // LinearLayouts. The class given must match the view in the layout, or the lookup throws.
    target.rlInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.rl_invoice_number, "field 'rlInvoiceNumber'", RelativeLayout.class);
    target.llDeliveryPerson = Utils.findRequiredViewAsType(source, R.id.ll_delivery_person, "field 'llDeliveryPerson'", LinearLayout.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    // Whatever its field name suggests, the view must be a HorizontalScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
  }

  /**
   * Reverses the constructor. After it returns, every view field the constructor assigned is null,
   * and the activity no longer holds references into the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds the stored target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared first, through the local copy taken above. The remaining
    // steps can still reach the activity, while this binding already counts as unbound.
    this.target = null;

    target.ivCancle = null;
    target.toolbarTitle = null;
    target.toolbarEnd = null;
    target.llToolbarEnd = null;
    target.toolbarCicle = null;
    target.tvStatus = null;
    target.tvStatusIntroduce = null;
    target.llConfirmReceive = null;
    target.llDeleivery = null;
    target.llContactCustomers = null;
    target.llSeeEvaluate = null;
    target.llConfirmOrder = null;
    target.tvAgentName = null;
    target.recyclerViewCommodity = null;
    target.tvDeliveryMoney = null;
    target.tvPay = null;
    target.tvDeliveryTime = null;
    target.tvDeliveryAddress = null;
    target.tvDeliveryType = null;
    target.tvDeliveryPerson = null;
    target.tvOrderNumber = null;
    target.tvCopy = null;
    target.tvPayType = null;
    target.tvOrderSource = null;
    target.tvOrderTime = null;
    target.tvOrderRemark = null;
    target.tvInvoiceType = null;
    target.tvInvoiceTitle = null;
    target.tvInvoiceNumber = null;
    target.tvAddressMessage = null;
    target.rlInvoiceNumber = null;
    target.llDeliveryPerson = null;
    target.iv_1 = null;
    target.scrollView = null;
    target.llInvoice = null;
  }
}
