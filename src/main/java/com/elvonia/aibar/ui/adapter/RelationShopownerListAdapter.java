/*
 * Lists shop owners (RelationShopownerListBeans.ListBean) in item_relation_shopowner_list rows
 * that show a leader name, a phone number and a check icon. onCreateViewHolder creates the holder,
 * onBindViewHolder fills it from the bean at that position, and row taps report the position to
 * the OnItemClickListener. Unlike the replenisher list, binding never changes the icon's
 * visibility, so the icon stays as the layout defines it.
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

/**
 * Uses the raw Adapter type, so the holder arrives as the base class and is cast during binding.
 */
public class RelationShopownerListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list, not a copy, and it must be non-null. The caller updates each
     * bean's check flag and then notifies the adapter.
     */
    private List<RelationShopownerListBeans.ListBean> data;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RelationShopownerListAdapter(Context context, List<RelationShopownerListBeans.ListBean> data) {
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

        // The cast is valid because this adapter creates only RelationShopownerViewHolder.
        final RelationShopownerViewHolder relationShopownerViewHolder = (RelationShopownerViewHolder) holder;

        // Each bind installs a fresh listener that reports the position. Calling
        // setOnItemClickListener beforehand is required, because the call has no null check.
        relationShopownerViewHolder.rl_item_relation_shopowner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(relationShopownerViewHolder.itemView, position);
            }
        });

        // Only the icon drawable follows the check flag: xuanzhong when true, bunengxuan when
        // false.
        if (data.get(position).isCheck()){
            relationShopownerViewHolder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            relationShopownerViewHolder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        relationShopownerViewHolder.tv_name.setText(data.get(position).getLeaderName());
        relationShopownerViewHolder.tv_telphone.setText(data.get(position).getMobilePhone());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the container, the icon, the name and the phone views once per inflated row.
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
