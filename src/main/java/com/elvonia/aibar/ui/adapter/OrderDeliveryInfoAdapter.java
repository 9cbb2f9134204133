/*
 * Shows each delivery of an order as a row with its logistics number, creation time, a receipt
 * status label and a nested list of the delivered commodities. onBindViewHolder turns the bean's
 * status code into a label and decides whether the confirm-receipt view appears. It then builds a
 * fresh NewInOrderDeliveryDetailsCommodityListAdapter over the row's getDeliverDetails list.
 * Nested item clicks go to the listener given to setOnChildPositionListener, with both the inner
 * and outer positions. Confirm clicks go to the listener given to setOnItemClickListener. Both
 * setters should be called before rows are clicked, since the handlers call the listeners with no
 * null check.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.NewInOrderDetailsBean;
import com.elvonia.aibar.mvp.model.callback.OnChildClickListener;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;

import java.util.List;

public class OrderDeliveryInfoAdapter extends RecyclerView.Adapter<OrderDeliveryInfoAdapter.OrderDeliveryInfoViewHolder> {
    /**
     * Backing list read directly by getItemCount and onBindViewHolder; the caller's list is kept
     * as given, so the caller must notify the adapter after changing it.
     */
    private List<NewInOrderDetailsBean.DetailInfoBean> list;
    private Context context;
    private OnChildClickListener onChildClickListener;
    /**
     * Holds only the nested adapter built by the most recent bind; every onBindViewHolder replaces
     * it, so it does not belong to any particular row.
     */
    private NewInOrderDeliveryDetailsCommodityListAdapter secondAdapter;

    public OrderDeliveryInfoAdapter(Context context, List<NewInOrderDetailsBean.DetailInfoBean> list) {
        this.context = context;
        this.list = list;
    }



    @NonNull
    @Override
    public OrderDeliveryInfoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_delivery_info, viewGroup, false);
        return new OrderDeliveryInfoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDeliveryInfoViewHolder viewHolder, int position) {
        NewInOrderDetailsBean.DetailInfoBean bean = list.get(position);
        viewHolder.tv_number.setText(bean.getLogisticid());
        viewHolder.tv_delivery_time.setText(bean.getCreateTime());
        // Status "1" shows the shipped label and the confirm-receipt view, "2" the received label
        // and "0" the not-shipped label, and both of those hide confirm. Any other value touches
        // neither view, so a recycled holder keeps the label and visibility of the row it last
        // showed.
        String status = bean.getStatus();
        if ("1".equals(status)){
            viewHolder.tv_reveive_status.setText("已发货");
            viewHolder.tv_confirm_receive.setVisibility(View.VISIBLE);
        }else if ("2".equals(status)){
            viewHolder.tv_reveive_status.setText("已收货");
            viewHolder.tv_confirm_receive.setVisibility(View.GONE);

        }else if ("0".equals(status)){
            viewHolder.tv_reveive_status.setText("未发货");
            viewHolder.tv_confirm_receive.setVisibility(View.GONE);
        }
        // A new nested adapter and layout manager are set on every bind, so a recycled holder's
        // inner list is rebuilt from this bean's delivery details.
        secondAdapter = new NewInOrderDeliveryDetailsCommodityListAdapter(context,bean.getDeliverDetails());
        viewHolder.recyclerView_commodity.setLayoutManager(new LinearLayoutManager(context));

        viewHolder.recyclerView_commodity.setAdapter(secondAdapter);
        // Reports the nested position together with this row's bound position; the third commodity
        // of the second delivery arrives as pos 2, position 1.
        secondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                onChildClickListener.success(view,pos,position);
            }
        });
        // The confirm view itself and the position captured at bind time are passed to
        // onItemClickListener.
        viewHolder.tv_confirm_receive.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onItemClick(viewHolder.tv_confirm_receive,position);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class OrderDeliveryInfoViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_delivery_time;
        TextView tv_reveive_status;
        TextView tv_confirm_receive;
        RecyclerView recyclerView_commodity;

        public OrderDeliveryInfoViewHolder(View itemView) {
            super(itemView);
            recyclerView_commodity = itemView.findViewById(R.id.recyclerView_commodity);
            // The decoration is added once per holder here rather than in onBindViewHolder, where
            // each rebind would stack one more decoration on the same RecyclerView.
            recyclerView_commodity.addItemDecoration(new LinearLayoutItemDecoration(10));
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_delivery_time = itemView.findViewById(R.id.tv_delivery_time);
            tv_reveive_status = itemView.findViewById(R.id.tv_reveive_status);
            tv_confirm_receive = itemView.findViewById(R.id.tv_confirm_receive);

        }
    }
    /**
     * Receives confirm-receipt clicks; package-private and assigned through
     * setOnItemClickListener.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Stores the listener that receives nested commodity clicks as success(view, innerPos,
     * outerPos).
     */
    public void setOnChildPositionListener(OnChildClickListener onChildPositionListener) {
        this.onChildClickListener = onChildPositionListener;
    }
}
