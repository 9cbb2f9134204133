/*
 * Shows a list of stores with name, address, leader name, phone and a round photo, and reports
 * taps to an OnItemClickListener from the callback package. Because the adapter uses the raw
 * Adapter type, each bind casts the holder to StoreManagementViewHolder, which onCreateViewHolder
 * always creates. The list passed to the constructor replaces the initial empty ArrayList.
 * setOnItemClickListener must be called before any row is tapped.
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

public class ScanStoreListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * This empty ArrayList is overwritten by the constructor, which stores the caller's list
     * instead.
     */
    private List<StoreManagementListBeans.ListBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ScanStoreListAdapter(Context context, List<StoreManagementListBeans.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the root layout_ attributes of
        // item_scan_store, and RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_scan_store, viewGroup, false);
        return new StoreManagementViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {


        final StoreManagementViewHolder viewHolder1 = (StoreManagementViewHolder) viewHolder;

        // The tap is caught on rl_item but is reported with the whole itemView and the bind-time
        // index i.
        viewHolder1.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder1.itemView, i);
            }
        });

        // tv_shoeowner is filled with the leader name and tv_telphone with the mobile phone.
        viewHolder1.tv_address.setText(list.get(i).getAddress());
        viewHolder1.tv_name.setText(list.get(i).getStoreName());
        viewHolder1.tv_shoeowner.setText(list.get(i).getLeaderName());
        viewHolder1.tv_telphone.setText(list.get(i).getMobilePhone());

        // The same logo is used while the photo loads and when the load fails, so the circle shows
        // the logo in both cases.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);

        Glide.with(context).load(list.get(i).getPhoto()).apply(options).into(viewHolder1.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_name, tv_address, tv_shoeowner, tv_telphone;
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
