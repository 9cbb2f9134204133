/*
 * Binds a list of specification beans to rows of item_commodity_specifications, one row per list
 * entry. Each row shows the spec name, a price prefixed with ￥, a status name colored by its
 * status code, and a thumbnail that Glide loads, crops and rounds. Taps on the row container go to
 * the OnItemClickListener given through setOnItemClickListener, so that setter must be called
 * before any row can be tapped.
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

import java.util.List;

public class CommoditySpecificationsAdapter extends RecyclerView.Adapter<CommoditySpecificationsAdapter.StockGoodsViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list reach the screen
     * only after the matching notify call on the adapter.
     */
    private List<CommodityClassificationBeans.BcsListBean> data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommoditySpecificationsAdapter(Context context, List<CommodityClassificationBeans.BcsListBean> data) {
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
        // The listener receives the row's root view, not rl_goods, along with the position the row
        // had when it was bound.
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        CommodityClassificationBeans.BcsListBean item = data.get(position);

        // Status "0" gets textColor2 and any other value gets blue11; the equals call is made on
        // the literal, so a null status takes the blue11 branch.
        if ("0".equals(item.getStatus())) {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        } else {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }
        holder.tv_status.setText(item.getStatusName());

        holder.tv_name.setText(data.get(position).getSpecName());
        holder.tv_money.setText("￥" + data.get(position).getSalePrice());

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the cropped
        // image. The placeholder shows while loading, and the error drawable shows if the load
        // fails.
        Glide.with(context)
                .load(data.get(position).getMasterpic())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list gives no rows.
        return data.size();
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        TextView tv_name, tv_money;
        ImageView iv_head;
        TextView tv_status;

        /**
         * Looks up the five views once per holder so that binding does not search the view tree
         * again. Each id must exist in the inflated layout.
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
