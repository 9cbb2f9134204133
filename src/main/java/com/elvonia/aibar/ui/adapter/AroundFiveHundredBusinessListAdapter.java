/*
 * Shows nearby businesses in a RecyclerView from a list of PasListBean, each row giving address,
 * store name, owner, phone number and a centre-cropped photo, and forwards row taps to an
 * OnItemClickListener. The adapter is declared with the raw RecyclerView.ViewHolder type, so
 * onBindViewHolder casts each holder to StoreManagementViewHolder, which holds because
 * onCreateViewHolder creates only that holder for every view type. Rows are inflated from
 * item_cooperation_send and bound by position from the list passed to the constructor.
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
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AroundFiveHundredBusinessListAdapter  extends RecyclerView.Adapter {
    private Context context;
    private List<AroundFiveHundredBusinessBeans.PasListBean> list;
    private OnItemClickListener onItemClickListener;

    public AroundFiveHundredBusinessListAdapter(Context context, List<AroundFiveHundredBusinessBeans.PasListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Must be called before a row is tapped; the click handler invokes the listener without
     * checking for null.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout and holder class.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cooperation_send, parent, false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast relies on onCreateViewHolder returning StoreManagementViewHolder; any other
        // holder type would throw ClassCastException here.
        StoreManagementViewHolder viewHolder = (StoreManagementViewHolder) holder;

        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(viewHolder.itemView, position);
            }
        });

        viewHolder.tv_address.setText(list.get(position).getAddress());//地址
        viewHolder.tv_name.setText(list.get(position).getStoreName());//名字
        viewHolder.tv_shoeowner.setText(list.get(position).getLeaderName());//店主
        viewHolder.tv_telphone.setText(list.get(position).getMobilePhone());//电话
        // centerCrop scales the photo to fill the circular view, and the app logo shows both while
        // loading and on failure, so a recycled row does not keep the previous business's photo.
        RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        Glide.with(context).load(list.get(position).getPhoto()).apply(requestOptions).into(viewHolder.civ_head);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the clickable root, four text views and the circular image once per inflated row.
     */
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
