/*
 * Binds specification beans to rows of item_commodity_specifications_pop. Each row shows the spec
 * name, a price or a fixed not-yet-priced label, a status label chosen by status code, and a
 * rounded thumbnail. Only the status text reacts to taps, and it forwards them to the
 * OnItemClickListener with the row's root view and bound position.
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
import com.elvonia.aibar.entity.CommodityClassificationBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class CommoditySpecificationsPopAdapter extends RecyclerView.Adapter<CommoditySpecificationsPopAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<CommodityClassificationBeans.BcsListBean> data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is stored by reference, so the caller owns it and must notify the adapter after
     * changing it.
     */
    public CommoditySpecificationsPopAdapter(Context context, List<CommodityClassificationBeans.BcsListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_specifications_pop, parent, false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The listener is attached to tv_status and not to rl_goods, so taps elsewhere in the row
        // do nothing. setOnItemClickListener must have been called before the first tap.
        holder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        // The label comes from the status code: "0" shows "上架商品", and every other value, null
        // included, shows "下架商品".
        if ("0".equals(data.get(position).getStatus())) {
            holder.tv_status.setText("上架商品");
        } else {
            holder.tv_status.setText("下架商品");
        }
        holder.tv_name.setText(data.get(position).getSpecName());
        // A price such as "38" shows as "￥38". When StringUtils.isEmpty reports the price empty,
        // the row shows "暂未定价" instead.
        if (!StringUtils.isEmpty(data.get(position).getSalePrice())) {
            holder.tv_money.setText("￥" + data.get(position).getSalePrice());
        } else {
            holder.tv_money.setText("暂未定价");
        }

        // These options ask for centerCrop, but the transform call that comes after apply sets
        // CenterCrop followed by RoundedCorners(10). The thumbnail therefore ends up both cropped
        // and rounded.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // Glide.with(context) ties the load to that context's lifecycle. The image URL comes from
        // getMasterpic, and the placeholder covers both loading and failure.
        Glide.with(context)
                .load(data.get(position).getMasterpic())
                .apply(options)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing.
        return data.size();
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        TextView tv_name, tv_money;
        ImageView iv_head;
        TextView tv_status;

        /**
         * Each id must exist in the pop layout, because binding uses every field except rl_goods.
         */
        public StockGoodsViewHolder(View view) {
            super(view);
            rl_goods = view.findViewById(R.id.rl_goods);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_status = view.findViewById(R.id.tv_status);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }
}
