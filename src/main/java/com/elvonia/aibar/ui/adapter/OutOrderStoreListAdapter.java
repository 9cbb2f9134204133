/*
 * Shows store names in a RecyclerView and reports which row was tapped through the shared
 * OnItemClickListener. The caller passes the list in and sets the listener. onCreateViewHolder
 * inflates item_out_order_store, and onBindViewHolder fills the name and wires the row tap.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OutOrderStoreListAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * The empty ArrayList is replaced by the constructor argument, which is kept by reference.
     */
    private List<OrderOutStoreBeans.StoreListBean> list = new ArrayList<>();

    public OutOrderStoreListAdapter(Context context, List<OrderOutStoreBeans.StoreListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Must be set before any row is tapped, since the click handler calls it with no null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_out_order_store, parent, false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  @SuppressLint("RecyclerView") final int position) {
        final StoreManagementViewHolder viewHolder = (StoreManagementViewHolder) holder;
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole item view and the position captured at bind. A row moved
                // without a rebind reports its old index.
                onItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });
        viewHolder.tv_store_name.setText(list.get(position).getStoreName());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Caches the tap target and the name view for each inflated row.
     */
    class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_store_name;

        public StoreManagementViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
        }
    }
}
