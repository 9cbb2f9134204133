/*
 * Shows RelationCommoditySendBeans.BccrListBean items in the same item_choose_commodity_list rows
 * as the plain commodity list. The row shows a check icon, a name, a price or a "not priced"
 * label, a shelf status, an introduction and a rounded thumbnail. onCreateViewHolder inflates a
 * row, and StockGoodsViewHolder caches its views. onBindViewHolder first runs the optional
 * CallBack, then overwrites the views from the bean at that position. Row taps report the position
 * to the OnItemClickListener. The check icon and its visibility follow the bean's checked and show
 * flags, which the caller sets before notifying the adapter.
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
import com.elvonia.aibar.entity.RelationCommoditySendBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * 选择关联的商品
 */
public class RelationCommoditySendListAdapter extends RecyclerView.Adapter<RelationCommoditySendListAdapter.StockGoodsViewHolder> {

    /**
     * This is the caller's list by reference, and it must not be null. Its size is the row count,
     * and each bind indexes into it.
     */
    private List<RelationCommoditySendBeans.BccrListBean> data;
    /**
     * Supplies the resources for icons and colors and the context for Glide loads.
     */
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RelationCommoditySendListAdapter(Context context, List<RelationCommoditySendBeans.BccrListBean> data) {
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
        // This hook runs first, so the fixed binding below wins for every view it also sets.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        // Rebinding replaces the listener, so the position reported is the one from the latest
        // bind. The click listener must already be set when a row is tapped, since the call has no
        // null check.
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });


        // The icon shows the item's checked flag, and the next block decides, from the show flag,
        // whether the icon takes up space at all.
        if (data.get(position).isChecked()) {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        } else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        if (data.get(position).isShow()) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.GONE);
        }

        holder.tv_name.setText(data.get(position).getCommodityName());
        // When StringUtils.isEmpty reports the price empty, the row reads 暂未定价. Otherwise the
        // full-width currency sign is prefixed, so a price of "12.5" shows as that sign followed
        // by 12.5.
        if (StringUtils.isEmpty((data.get(position).getSalePrice()))){
            holder.tv_money.setText("暂未定价");
        }else {
            holder.tv_money.setText("\uffe5" + data.get(position).getSalePrice());
        }


        // The status "0" gives 未上架 in textColor2. Every other value, null included, gives 已上架 in
        // blue11.
        if ("0".equals(data.get(position).getStatus())) {
            holder.tv_status.setText("未上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        } else {
            holder.tv_status.setText("已上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }

        holder.tv_introduce.setText(data.get(position).getIntroduce());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The thumbnail is cropped to fill iv_head, then its corners are rounded with a 10 px
        // radius. The logo is used as both the loading placeholder and the error image.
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
     * Optional hook for extra per-row binding. When it is null, nothing extra is done.
     */
    CallBack mCallBack;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * T is inferred at the call site, so an implementer sees the bean only as T and must cast it
     * to the send bean type.
     */
    public interface CallBack {
        <T> void convert(StockGoodsViewHolder holder, T t, int position);
    }
}
