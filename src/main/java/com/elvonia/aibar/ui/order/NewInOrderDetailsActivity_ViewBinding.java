/*
 * Fills each view field of the activity by looking up its id under one root view and checking its
 * class, and unbind sets all of them back to null. The constructor that takes only the activity
 * searches its window's decor view, so the activity's content must be set before binding. Once
 * unbound, the object keeps no target, and unbinding again throws.
 */
package com.elvonia.aibar.ui.order;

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

/**
 * Binds the views of NewInOrderDetailsActivity's @BindView fields, in the form of the other
 * screens' bindings: every id is required and must be of the field's type.
 */
public class NewInOrderDetailsActivity_ViewBinding implements Unbinder {
    private NewInOrderDetailsActivity target;

    @UiThread
    public NewInOrderDetailsActivity_ViewBinding(NewInOrderDetailsActivity target) {
        // Delegates to the two-argument form with the decor view as root, so the lookups cover the
        // whole window, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInOrderDetailsActivity_ViewBinding(NewInOrderDetailsActivity target, View source) {
        // Kept so unbind knows which activity to clear; it is set before any lookup.
        this.target = target;

        // Each findRequiredViewAsType call throws when its id is missing under the root or the
        // view is not of the given class, and the quoted field text names the field in that error.
        // The calls do not depend on each other, so their order can change freely.
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.llOrderClose = Utils.findRequiredViewAsType(source, R.id.ll_order_close, "field 'llOrderClose'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tvDiscountMoney'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvReceivePerson = Utils.findRequiredViewAsType(source, R.id.tv_receive_person, "field 'tvReceivePerson'", TextView.class);
        target.tvMobilephone = Utils.findRequiredViewAsType(source, R.id.tv_mobilephone, "field 'tvMobilephone'", TextView.class);
        target.tvInStore = Utils.findRequiredViewAsType(source, R.id.tv_in_store, "field 'tvInStore'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDeliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
        // A RecyclerView shows nothing until a layout manager and an adapter are set on it, and
        // this binding sets neither.
        target.recyclerViewCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerViewCommodity'", RecyclerView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
        // The LinearLayout fields are only looked up here; nothing in the binding changes their
        // visibility.
        target.llOrderWaitpay = Utils.findRequiredViewAsType(source, R.id.ll_order_waitpay, "field 'llOrderWaitpay'", LinearLayout.class);
        target.llCancleOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancle_order, "field 'llCancleOrder'", LinearLayout.class);
        target.llImmediatePay = Utils.findRequiredViewAsType(source, R.id.ll_immediate_pay, "field 'llImmediatePay'", LinearLayout.class);
        target.llOrderAlreadypay = Utils.findRequiredViewAsType(source, R.id.ll_order_alreadypay, "field 'llOrderAlreadypay'", LinearLayout.class);
        target.llOrderAlreadydelivery = Utils.findRequiredViewAsType(source, R.id.ll_order_alreadydelivery, "field 'llOrderAlreadydelivery'", LinearLayout.class);
        target.recyclerViewDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.recyclerView_delivery_info, "field 'recyclerViewDeliveryInfo'", RecyclerView.class);
        target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
        // The toolbar views are bound under the same rule, so if the layout lacks any of them, the
        // whole binding fails.
        target.llToolbarEnd = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_end, "field 'llToolbarEnd'", LinearLayout.class);
        target.toolbarEnd = Utils.findRequiredViewAsType(source, R.id.toolbar_end, "field 'toolbarEnd'", TextView.class);
        target.ivCancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarCicle = Utils.findRequiredViewAsType(source, R.id.toolbar_cicle, "field 'toolbarCicle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, so the field can be cleared before the views are
        // released.
        NewInOrderDetailsActivity target = this.target;
        // The null check makes a repeated unbind fail loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here. A field added to one list must be
        // added to the other, or the activity keeps a reference to a view after unbind.
        target.tvAgentName = null;
        target.llOrderClose = null;
        target.tvStatus = null;
        target.tvIntroduce = null;
        target.tvTotalMoney = null;
        target.tvDiscountMoney = null;
        target.tvPay = null;
        target.tvReceivePerson = null;
        target.tvMobilephone = null;
        target.tvInStore = null;
        target.tvAddress = null;
        target.tvDeliveryType = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvUpdateTime = null;
        target.recyclerViewCommodity = null;
        target.tvOrderType = null;
        target.tvPayType = null;
        target.tvCopy = null;
        target.tvOrderRemark = null;
        target.llOrderWaitpay = null;
        target.llCancleOrder = null;
        target.llImmediatePay = null;
        target.llOrderAlreadypay = null;
        target.llOrderAlreadydelivery = null;
        target.recyclerViewDeliveryInfo = null;
        target.llDeliveryInfo = null;
        target.llToolbarEnd = null;
        target.toolbarEnd = null;
        target.ivCancle = null;
        target.toolbarTitle = null;
        target.toolbarCicle = null;
    }
}
