/*
 * Lists stores in a RecyclerView, each row showing a name, address, leader, phone number and a
 * round photo loaded by Glide. onCreateViewHolder inflates item_store_management into a
 * StoreManagementViewHolder that caches its views. onBindViewHolder fills those views from the
 * store bean at that position and routes taps on the row layout to the OnItemClickListener given
 * to setOnItemClickListener. The listener has to be set before rows can be tapped, because the
 * click handler calls it directly.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍:门店Adapter
 */

public class ReceiveStoreListAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by the constructor argument, so the list passed in
     * becomes the data source and must not be null.
     */
    private List<ReceiveStoreListBeans.PmsAgentListBean> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ReceiveStoreListAdapter(Context context, List<ReceiveStoreListBeans.PmsAgentListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_management, parent, false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only creates StoreManagementViewHolder
        // instances.
        final StoreManagementViewHolder viewHolder = (StoreManagementViewHolder) holder;
        // A new listener is attached on every bind, so a recycled row reports the position it was
        // last bound to; the position is captured at bind time and does not follow items that move
        // without a rebind.
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });
        viewHolder.tv_address.setText(list.get(position).getAddress());
        viewHolder.tv_name.setText(list.get(position).getStoreName());
        viewHolder.tv_shoeowner.setText(list.get(position).getLeaderName());
        viewHolder.tv_telphone.setText(list.get(position).getMobilePhone());
        // The app logo is shown both while the photo loads and if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        // Glide ties the request to the adapter's context, and loading into the same view again
        // replaces the earlier request, which keeps a recycled row from ending up with a previous
        // store's photo.
        Glide.with(context).load(list.get(position).getPhoto()).apply(options).into(viewHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_name, tv_address, tv_shoeowner, tv_telphone;
        CircleImageView civ_head;

        public StoreManagementViewHolder(View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_shoeowner = itemView.findViewById(R.id.tv_shoeowner);
            tv_telphone = itemView.findViewById(R.id.tv_telphone);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }
}
