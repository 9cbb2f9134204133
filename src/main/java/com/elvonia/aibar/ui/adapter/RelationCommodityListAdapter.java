/*
 * Shows RelationCommodityBeans.BccrListBean items as rows of item_choose_commodity_list, each with
 * a check icon, a name, a price, a shelf status, an introduction and a thumbnail loaded by Glide.
 * onCreateViewHolder inflates a row, and StockGoodsViewHolder looks up its views once.
 * onBindViewHolder first passes the row to an optional CallBack, then fills every view from the
 * item at that position. Taps on the row container go to the OnItemClickListener with the
 * position. The check icon and its visibility follow each bean's checked and show flags, so a
 * caller changes those flags and notifies the adapter to redraw the icons.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RelationCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

/**
 * 选择关联的商品
 */
public class RelationCommodityListAdapter extends RecyclerView.Adapter<RelationCommodityListAdapter.StockGoodsViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so changes the caller makes show after a
     * notify. It must be non-null because getItemCount and every bind read it directly.
     */
    private List<RelationCommodityBeans.BccrListBean> data;
    /**
     * Used for drawable and color lookups and as the context of each Glide request.
     */
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RelationCommodityListAdapter(Context context, List<RelationCommodityBeans.BccrListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_commodity_list, parent, false);

        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The callback runs before the adapter's own binding, so anything it sets on iv_check, the
        // texts or the image is overwritten by the steps below.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }

        // Each bind replaces the listener, so a recycled holder reports the position it was last
        // bound to. A listener must be set before the first tap, because it is called without a
        // null check.
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });


        if (data.get(position).isChecked()){
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        // Visibility is set apart from the icon, so a checked item whose show flag is false keeps
        // its checked drawable but takes up no space (GONE).
        if (data.get(position).isShow()){
            holder.iv_check.setVisibility(View.VISIBLE);
        }else {
            holder.iv_check.setVisibility(View.GONE);
        }

        holder.tv_name.setText(data.get(position).getCommodityName());
        holder.tv_money.setText("\uffe5"+data.get(position).getSalePrice());

        // Only the exact string "0" counts as not listed and shows 未上架 in textColor2. Any other
        // value, including null, shows 已上架 in blue11, because "0".equals(null) is false.
        if ("0".equals(data.get(position).getStatus())){
            holder.tv_status.setText("未上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else {
            holder.tv_status.setText("已上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }

        holder.tv_introduce.setText(data.get(position).getIntroduce());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // CenterCrop runs before RoundedCorners(10), so the 10 px corners are cut from the cropped
        // image rather than the raw one. The logo placeholder shows while the image loads and also
        // when the load fails.
        Glide.with(context).load(data.get(position).getThumbnail()).transform(new CenterCrop(), new RoundedCorners(10)).apply(options).into(holder.iv_head);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_goods;
        ImageView iv_check;
        TextView tv_name;
        TextView tv_money;
        TextView tv_status;
        ImageView iv_head;
        TextView tv_introduce;


        public StockGoodsViewHolder(View itemView) {
            super(itemView);
            rl_goods = itemView.findViewById(R.id.rl_goods);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_status = itemView.findViewById(R.id.tv_status);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);


        }
    }

    /**
     * Optional per-row hook with package visibility. Null means no extra binding happens.
     */
    CallBack mCallBack;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * The caller of convert chooses T, so an implementation receives the BccrListBean typed only
     * as T and must cast it itself.
     */
    public interface CallBack {
        <T> void convert(StockGoodsViewHolder holder, T t, int position);
    }
}
