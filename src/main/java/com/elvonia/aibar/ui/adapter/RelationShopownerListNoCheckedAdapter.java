/*
 * Lists shop owners from RelationShopownerListBeans.ListBean in the
 * item_relation_shopowner_list_nochecked layout, with only a name and a phone number per row.
 * onCreateViewHolder inflates a row, onBindViewHolder sets the two texts, and a tap on the row
 * container reports the position to the OnItemClickListener. No bean flag affects the row's
 * appearance.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RelationShopownerListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class RelationShopownerListNoCheckedAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list by reference and must not be null. Its size is the number of rows.
     */
    private List<RelationShopownerListBeans.ListBean> data;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RelationShopownerListNoCheckedAdapter(Context context, List<RelationShopownerListBeans.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The layout differs from the other shop owner list, but it must still contain the ids
        // that the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_shopowner_list_nochecked, parent, false);

        return new RelationShopownerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Safe cast, because onCreateViewHolder returns only this holder type.
        final RelationShopownerViewHolder relationShopownerViewHolder = (RelationShopownerViewHolder) holder;

        // The listener is replaced on every bind and called without a null check, so it must be
        // set before any row is tapped.
        relationShopownerViewHolder.rl_item_relation_shopowner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(relationShopownerViewHolder.itemView, position);
            }
        });
        relationShopownerViewHolder.tv_name.setText(data.get(position).getLeaderName());
        relationShopownerViewHolder.tv_telphone.setText(data.get(position).getMobilePhone());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RelationShopownerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_item_relation_shopowner;
        /**
         * The holder looks up this icon, but the binding in this adapter never reads or changes
         * it.
         */
        ImageView iv_check;
        TextView tv_name;
        TextView tv_telphone;

        public RelationShopownerViewHolder(View itemView) {
            super(itemView);
            rl_item_relation_shopowner = itemView.findViewById(R.id.rl_item_relation_shopowner);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_telphone = itemView.findViewById(R.id.tv_telphone);
        }
    }
}
