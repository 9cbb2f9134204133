/*
 * Lists replenishers (ReplenisherListBeans.ListBean) in the item_relation_shopowner_list layout,
 * with a name, a phone number and a selection icon per row. onCreateViewHolder builds the holder,
 * and onBindViewHolder fills it from the bean at that position. The bean's check flag chooses the
 * icon, and its show flag decides whether the icon is visible. Row taps pass the position to the
 * OnItemClickListener, which lets the caller toggle flags and notify the adapter.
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
import com.elvonia.aibar.entity.ReplenisherListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

/**
 * Extends the raw Adapter type, so binding receives the base ViewHolder and has to cast it.
 */
public class RelationReplenisherListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list by reference and must be non-null. Row count and binding both read
     * it directly.
     */
    private List<ReplenisherListBeans.ListBean> data;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RelationReplenisherListAdapter(Context context, List<ReplenisherListBeans.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_shopowner_list, parent, false);

        return new RelationShopownerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast always holds, because onCreateViewHolder creates only
        // RelationShopownerViewHolder.
        final RelationShopownerViewHolder relationShopownerViewHolder = (RelationShopownerViewHolder) holder;

        // The listener is replaced on each bind, and it is invoked without a null check, so set it
        // before rows can be tapped.
        relationShopownerViewHolder.rl_item_relation_shopowner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(relationShopownerViewHolder.itemView, position);
            }
        });

        relationShopownerViewHolder.tv_name.setText(data.get(position).getLeaderName());
        relationShopownerViewHolder.tv_telphone.setText(data.get(position).getMobilePhone());

        // A true check flag gives the xuanzhong drawable, and a false one gives bunengxuan.
        if (data.get(position).isCheck()){
            relationShopownerViewHolder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            relationShopownerViewHolder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        // When the show flag is false, the icon is GONE and takes no layout space, whatever its
        // check state.
        if (data.get(position).isShow()){
            relationShopownerViewHolder.iv_check.setVisibility(View.VISIBLE);
        }else {
            relationShopownerViewHolder.iv_check.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row views from item_relation_shopowner_list so that binding needs no lookups.
     */
    public class RelationShopownerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_item_relation_shopowner;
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
