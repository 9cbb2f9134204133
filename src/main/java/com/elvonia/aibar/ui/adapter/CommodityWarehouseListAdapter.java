/*
 * Binds warehouse spec-info beans to rows of item_commodity_warehouse. Each row shows a check
 * mark, the commodity name, the spec name, a stock count and a rounded thumbnail. Selection state
 * lives in each bean's checked flag, so the mark changes only when that flag changes and the row
 * is rebound. An optional CallBack sees every holder before the adapter fills it, and row taps go
 * to the OnItemClickListener.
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
import com.elvonia.aibar.entity.CommodityWarehousingCommidityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class CommodityWarehouseListAdapter extends RecyclerView.Adapter<CommodityWarehouseListAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<CommodityWarehousingCommidityListBeans.SelectCommSpecInfoBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional hook. While it is null, binding skips it.
     */
    CallBack mCallBack;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommodityWarehouseListAdapter(Context context, List<CommodityWarehousingCommidityListBeans.SelectCommSpecInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_warehouse, parent, false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // convert runs before the adapter's own binding. Any value it sets on the holder's views
        // is overwritten by the steps below, which set the click listener, the check image, all
        // three texts and the thumbnail.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        // The listener receives the root item view and the bound position, and must be set before
        // any tap.
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        // The check image is set on every bind, xuanzhong when checked and bunengxuan otherwise,
        // so a recycled row never shows a stale mark.
        if (data.get(position).isChecked()) {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        } else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        holder.tv_name.setText(data.get(position).getCommodityName());
        holder.tv_specification.setText(data.get(position).getSpecName());
        // A stock of "12" shows as "库存:12件". When StringUtils.isEmpty reports the stock empty, the
        // row shows "库存:0件".
        if (!StringUtils.isEmpty(data.get(position).getStock())) {
            holder.tv_stock.setText("库存:" + data.get(position).getStock() + "件");
        } else {
            holder.tv_stock.setText("库存:0件");
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The thumbnail comes from getThumbnail. The transform call after apply makes the image
        // center-cropped and then rounded with radius 10.
        Glide.with(context)
                .load(data.get(position).getThumbnail())
                .apply(options)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; the list is the caller's own and is not copied.
        return data.size();
    }

    /**
     * A new callback takes effect from the next bind, so rows already on screen keep what they
     * showed until they are rebound.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * T is a method type parameter that each call infers. This adapter always passes the
     * SelectCommSpecInfoBean at pos, so an implementation can cast the item to that type.
     */
    public interface CallBack {
        <T> void convert(StockGoodsViewHolder viewHolder, T item, int pos);
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        ImageView iv_check, iv_head;
        TextView tv_name, tv_specification, tv_stock;

        /**
         * Each of these ids must exist in item_commodity_warehouse, because binding writes to
         * every field.
         */
        public StockGoodsViewHolder(View view) {
            super(view);
            rl_goods = view.findViewById(R.id.rl_goods);
            iv_check = view.findViewById(R.id.iv_check);
            tv_name = view.findViewById(R.id.tv_name);
            tv_specification = view.findViewById(R.id.tv_specification);
            tv_stock = view.findViewById(R.id.tv_stock);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }
}
