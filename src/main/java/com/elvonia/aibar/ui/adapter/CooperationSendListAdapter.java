/*
 * Adapter for store rows that shows each store's name, address, leader name, mobile phone and a
 * photo in a circular image view. It extends the raw RecyclerView.Adapter, so binding casts the
 * generic holder back to its own holder type. A tap on the row container reports the row's root
 * view and its position to the OnItemClickListener. The list is kept by reference, and
 * getItemCount reads its current size.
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
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 门店加盟
 */
public class CooperationSendListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CooperationSendBeans.PscListBean> list;
    private OnItemClickListener onItemClickListener;

    public CooperationSendListAdapter(Context context, List<CooperationSendBeans.PscListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cooperation_send, viewGroup, false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates StoreManagementViewHolder.
        StoreManagementViewHolder viewHolder = (StoreManagementViewHolder) holder;
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes itemView, the row root, rather than the tapped rl_item, together with the
                // position captured at bind time.
                onItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });

        viewHolder.tv_address.setText(list.get(position).getAddress());

        viewHolder.tv_name.setText(list.get(position).getStoreName());
        viewHolder.tv_shoeowner.setText(list.get(position).getLeaderName());
        viewHolder.tv_telphone.setText(list.get(position).getMobilePhone());


        // centerCrop fills the view, and CircleImageView itself gives the round shape, so no
        // rounding transform is added.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        Glide.with(context)
                .load(list.get(position).getPhoto())
                .apply(options)
                .into(viewHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Package-private holder; its view ids must exist in item_cooperation_send.
     */
    class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_name, tv_address, tv_shoeowner,tv_telphone;
        CircleImageView civ_head;
        public StoreManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_shoeowner = itemView.findViewById(R.id.tv_shoeowner);
            tv_telphone=itemView.findViewById(R.id.tv_telphone);
            civ_head = itemView.findViewById(R.id.civ_head);
        }
    }
}
