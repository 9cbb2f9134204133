/*
 * Binds specification beans to rows of item_commodity_specifications, the same layout the plain
 * specifications adapter uses. Each row shows the spec name, a status name colored by status code,
 * a rounded thumbnail, and either a ￥ price or a not-yet-priced label. Taps anywhere on the row
 * container go to the OnItemClickListener with the row's root view and bound position.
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

public class CommoditySpecificationsSendAdapter extends RecyclerView.Adapter<CommoditySpecificationsSendAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<CommodityClassificationBeans.BcsListBean> data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list itself, so later edits to it need a notify call before they show.
     */
    public CommoditySpecificationsSendAdapter(Context context, List<CommodityClassificationBeans.BcsListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_specifications, parent, false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position reported is the one captured at bind time. setOnItemClickListener must be
        // set before a row is tapped.
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        // The entry is fetched once for the status fields. The later data.get(position) calls
        // return this same entry.
        CommodityClassificationBeans.BcsListBean item = data.get(position);

        // Status "0" uses textColor2 and anything else, including null, uses blue11. Because the
        // color is set on every bind, a recycled row never keeps the previous row's color.
        if ("0".equals(item.getStatus())) {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        } else {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }
        holder.tv_status.setText(item.getStatusName());
        holder.tv_name.setText(data.get(position).getSpecName());
        // When StringUtils.isEmpty reports the price empty, the row shows "暂未定价". Otherwise a
        // price such as "38" shows as "￥38".
        if (StringUtils.isEmpty(data.get(position).getSalePrice())) {
            holder.tv_money.setText("暂未定价");
        } else {
            holder.tv_money.setText("￥" + data.get(position).getSalePrice());
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The image is center-cropped first and then rounded with radius 10, with the placeholder
        // shown while loading or on error.
        Glide.with(context)
                .load(data.get(position).getMasterpic())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list on each call.
        return data.size();
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        TextView tv_name, tv_money;
        ImageView iv_head;
        TextView tv_status;

        /**
         * The ids are looked up once here and reused for every later bind of this holder.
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
