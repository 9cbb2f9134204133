/*
 * Shows store entries in item_store_management rows with a round photo, name, address, leader name
 * and phone number. The adapter uses the raw RecyclerView.Adapter type, so onCreateViewHolder
 * returns a StoreManagementViewHolder typed as the base holder, and onBindViewHolder casts it back
 * before filling the views. Each bind reads the entry list passed to the constructor, and a row
 * tap reports its position to the OnItemClickListener.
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
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreManagementListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty ArrayList with its argument, so the field holds it only
     * until construction finishes.
     */
    private List<StoreManagementListBeans.ListBean> list = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public StoreManagementListAdapter(Context context, List<StoreManagementListBeans.ListBean> list){
        this.context = context;
        this.list =list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the adapter's own context rather than the parent's; the parent
        // is still passed so the row gets its layout params, and false leaves attaching the row to
        // RecyclerView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_store_management,viewGroup,false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever returns StoreManagementViewHolder.
        StoreManagementViewHolder storeManagementViewHolder = (StoreManagementViewHolder)viewHolder;

        storeManagementViewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setOnItemClickListener must run before a row is
                // tapped.
                onItemClickListener.onItemClick(storeManagementViewHolder.itemView,position);
            }
        });

        storeManagementViewHolder.tv_address.setText(list.get(position).getAddress());
        storeManagementViewHolder.tv_name.setText(list.get(position).getStoreName());
        storeManagementViewHolder.tv_shoeowner.setText(list.get(position).getLeaderName());
        storeManagementViewHolder.tv_telphone.setText(list.get(position).getMobilePhone());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // No crop transform is applied here; civ_head is a CircleImageView, which draws the loaded
        // photo as a circle, and the logo stands in while loading or after a failed load.
        Glide.with(context)
                .load(list.get(position).getPhoto())
                .apply(options)
                .into(storeManagementViewHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class StoreManagementViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_item;
        TextView tv_name;
        TextView tv_address;
        TextView tv_shoeowner;
        TextView tv_telphone;
        CircleImageView civ_head;


        public StoreManagementViewHolder(@NonNull View itemView) {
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
