/*
 * Shows a list of purchase orders (PmsOrderItemBean). Each row has the agent name, prices,
 * creation time, a status label and a nested list of the order's goods drawn by
 * NewInOrderCommodityListAdapter. Each bind first hides every action panel and the reason label.
 * The status string then picks one branch, which sets the label text and shows the matching panel;
 * type "1" changes which buttons appear in the unpaid and paid states. Row taps go to the
 * OnItemClickListener set afterwards, and button taps go to the OnTfCallBack given to the
 * constructor; both receive the row position.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.CommitGoodBean;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;

import java.util.List;

/**
 * 进销存订单列表
 */

public class NewInOrderItemAdapter extends RecyclerView.Adapter<NewInOrderItemAdapter.NewInOrderItemViewHolder> {

    private Context context;
    private List<PmsOrderItemBean> list;
    /**
     * Holds only the adapter from the latest bind; each row's nested RecyclerView keeps a
     * reference to its own adapter.
     */
    private NewInOrderCommodityListAdapter adapter;
    /**
     * Called without a null check when a row is tapped, so it must be set through
     * setOnItemClickListener before rows can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives the four order actions; it comes from the constructor, so it is available from the
     * first bind.
     */
    private OnTfCallBack mOnTfCallBack;

    public NewInOrderItemAdapter(Context context, List<PmsOrderItemBean> list, OnTfCallBack mOnTfCallBack) {
        this.context = context;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    @NonNull
    @Override
    public NewInOrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_inorder, parent, false);
        return new NewInOrderItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewInOrderItemViewHolder holder, int position) {
        // A recycled holder may still show panels from another order's status, so all four
        // optional views are hidden first. The branches below only turn on what their own status
        // needs.
        holder.ll_dsh.setVisibility(View.GONE);
        holder.ll_dfh.setVisibility(View.GONE);
        holder.ll_dfk.setVisibility(View.GONE);
        holder.tv_reason.setVisibility(View.GONE);

        PmsOrderItemBean pmsOrderItemBean = list.get(position);
        List<CommitGoodBean> listgoods = pmsOrderItemBean.getOrderDetails();

        // A new nested adapter is created on every bind and is given the order's status, so goods
        // rows show received counts for statuses "5" and "8".
        adapter = new NewInOrderCommodityListAdapter(context, listgoods, pmsOrderItemBean.getStatus());
        holder.recyclerView_commodity.setLayoutManager(new LinearLayoutManager(context));

        // 加分割线
        if (holder.recyclerView_commodity.getItemDecorationCount() == 0) {
            holder.recyclerView_commodity.addItemDecoration(new LinearLayoutItemDecoration(30));
        }

        holder.recyclerView_commodity.setAdapter(adapter);
        // Touches on the nested list are passed to ll_item's onTouchEvent, so a tap over the goods
        // still reaches the row's click handling; ll_item's return value tells the nested list
        // whether the event was consumed.
        holder.recyclerView_commodity.setOnTouchListener((view, event) -> holder.ll_item.onTouchEvent(event));


        holder.tv_name.setText(pmsOrderItemBean.getAgentName());
        // Totals, discount and amount paid are shown exactly as the bean's strings, with no
        // currency sign or formatting.
        holder.tv_total_money.setText(pmsOrderItemBean.getTotalprice());
        holder.tv_discount_money.setText(pmsOrderItemBean.getDiscountAmount());
        holder.tv_pay.setText(pmsOrderItemBean.getOfferprice());
        holder.tv_update_time.setText(pmsOrderItemBean.getCreateTime());

        // item点击
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the whole itemView, not ll_item, along with the position captured at
                // bind time.
                mOnItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        // Status and type are compared with equals on string constants, so a null status matches
        // no branch. Any status outside "1" to "10" also leaves every panel hidden and tv_status
        // unchanged from the previous bind.
        String status = pmsOrderItemBean.getStatus();
        String type = pmsOrderItemBean.getType();

        if ("1".equals(status) || "2".equals(status)) {
            // 等待买家付款
            holder.tv_status.setText("等待买家付款");

            // Statuses "1" and "2" use the unpaid panel; with type "1" only cancel is left,
            // because the pay button is hidden.
            holder.ll_dfk.setVisibility(View.VISIBLE);

            if ("1".equals(type)) {
                // 隐藏立即付款
                holder.tv_immediate_pay.setVisibility(View.GONE);
            }else {
                // The pay button is shown explicitly, because an earlier type "1" bind of this
                // holder may have hidden it.
                holder.tv_immediate_pay.setVisibility(View.VISIBLE);
            }

            // 取消订单
            holder.tv_cancle_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnTfCallBack.onCancleOrder(position);
                }
            });

            // 立即付款
            holder.tv_immediate_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnTfCallBack.onImmediatePay(position);
                }
            });
        } else if ("3".equals(status) || "4".equals(status)) {
            // 买家已付款
            holder.tv_status.setText("买家已付款");
            // In the paid state, type "1" reuses the unpaid panel with only cancel visible; other
            // types show ll_dfh, which carries the refund action.
            if ("1".equals(type)) {
                // 显示取消订单，隐藏立即付款
                holder.ll_dfk.setVisibility(View.VISIBLE);
                holder.tv_immediate_pay.setVisibility(View.GONE);
                // Cancel is set visible only here; the unpaid branch relies on the layout's own
                // visibility for this button.
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
            } else {
                // 待发货
                holder.ll_dfh.setVisibility(View.VISIBLE);
            }

            // 申请退款
            holder.tv_apply_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnTfCallBack.onApplyRefund(position);
                }
            });

            // 取消订单
            holder.tv_cancle_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnTfCallBack.onCancleOrder(position);
                }
            });
        } else if ("5".equals(status) || "8".equals(status)) {
            // 卖家已发货
            holder.tv_status.setText("卖家已发货");

            // 待收货：确认收货
            holder.ll_dsh.setVisibility(View.VISIBLE);
            holder.tv_confirm_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnTfCallBack.onConfirmReceive(position);
                }
            });
        } else if ("6".equals(status)) {
            // 已确认收货
            holder.tv_status.setText("已确认收货");
        } else if ("7".equals(status)) {
            // 交易关闭  原因：用户主动取消
            holder.tv_status.setText("交易关闭");
            // Statuses "7", "9" and "10" share the closed label and differ only in the reason
            // text.
            holder.tv_reason.setVisibility(View.VISIBLE);
            holder.tv_reason.setText("用户主动取消");
        } else if ("9".equals(status)) {
            // 交易关闭
            holder.tv_status.setText("交易关闭");
            holder.tv_reason.setVisibility(View.VISIBLE);
            holder.tv_reason.setText("用户已申请退款");
        } else if ("10".equals(status)) {
            // 支付超时自动取消
            holder.tv_status.setText("交易关闭");
            holder.tv_reason.setVisibility(View.VISIBLE);
            holder.tv_reason.setText("支付超时自动取消");
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the list must be non-null.
        return list.size();
    }

    /**
     * 进销存订单列表
     */
    class NewInOrderItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are found once in the constructor and reused on every bind of this holder.
         */
        TextView tv_name, tv_update_time, tv_total_money, tv_discount_money, tv_pay, tv_cancle_order, tv_immediate_pay;
        RecyclerView recyclerView_commodity;

        TextView tv_status,tv_reason;

        // 待付款
        LinearLayout ll_dfk;

        // 待发货
        LinearLayout ll_dfh;

        //买家已付款 申请退款
        TextView tv_apply_refund;

        // 待收货
        LinearLayout ll_dsh;
        TextView tv_confirm_receive;

        LinearLayout ll_item;

        public NewInOrderItemViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_update_time = itemView.findViewById(R.id.tv_update_time);
            tv_total_money = itemView.findViewById(R.id.tv_total_money);
            tv_discount_money = itemView.findViewById(R.id.tv_discount_money);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_cancle_order = itemView.findViewById(R.id.tv_cancle_order);
            tv_immediate_pay = itemView.findViewById(R.id.tv_immediate_pay);
            recyclerView_commodity = itemView.findViewById(R.id.recyclerView_commodity);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_reason = itemView.findViewById(R.id.tv_reason);

            tv_apply_refund = itemView.findViewById(R.id.tv_apply_refund);
            tv_confirm_receive = itemView.findViewById(R.id.tv_confirm_receive);

            ll_dfk = itemView.findViewById(R.id.ll_dfk);
            ll_dfh = itemView.findViewById(R.id.ll_dfh);
            ll_dsh = itemView.findViewById(R.id.ll_dsh);

            // ll_item receives both the row click listener and the touches forwarded from the
            // nested goods list.
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * item点击
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any previous listener; rows bound earlier use the new one, because onClick reads
     * the field when the tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position. onCreateViewHolder ignores the type and inflates the same layout for
        // every row.
        return position;
    }

    /**
     * 订单操作回调
     */
    public interface OnTfCallBack {
        /**
         * Each method receives the adapter position captured at bind time, which the receiver uses
         * to find the order in its own list.
         */
        void onImmediatePay(int position);

        void onCancleOrder(int position);

        void onApplyRefund(int position);

        void onConfirmReceive(int position);
    }
}
