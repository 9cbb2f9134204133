/*
 * Binds commodity beans to rows of item_commodity_manage_commondity. Each row shows a check mark,
 * the name, a price or a no-spec label, a colored status name and a rounded thumbnail. Two tap
 * targets share one OnItemClickListener: the check icon and the row container. Each target passes
 * its own view, so the listener can tell them apart. An optional CallBack sees every holder before
 * the adapter fills it in, and the checked state comes from each bean's isChecked flag.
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
import com.elvonia.aibar.entity.CommodityManageCommodityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class CommondityManageCommondityAdapter extends RecyclerView.Adapter<CommondityManageCommondityAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<CommodityManageCommodityListBeans.BcListBean> data;
    private OnItemClickListener onItemClickListener;
    /**
     * Optional per-row hook, skipped while null.
     */
    CallBack mCallBack;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The list is kept by reference, so the caller's edits need a notify call before they show.
     */
    public CommondityManageCommondityAdapter(Context context, List<CommodityManageCommodityListBeans.BcListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commondity_manage_commondity, parent, false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // convert runs first, so the texts, images and listeners set below override anything it
        // sets on the same views.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        // Tapping the check icon passes iv_check as the view, while tapping the row passes
        // rl_goods. A listener can compare the view or its id to decide between toggling selection
        // and opening the item, and it must be set before the first tap.
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.iv_check, position);
            }
        });
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.rl_goods, position);
            }
        });
        // The mark is set on every bind, so flipping a bean's flag and rebinding its row is enough
        // to update it.
        if (data.get(position).isChecked()) {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        } else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }
        String status = data.get(position).getStatus();
        // Only "1" (blue11) and "0" (textColor2) change the color. Any other status keeps whatever
        // color the recycled view last had.
        if ("1".equals(status)) {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        } else if ("0".equals(status)) {
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }
        holder.tv_name.setText(data.get(position).getCommodityName());
        // The price is compared as a number. Zero shows "暂无规格", and any other value follows ￥ in
        // its default string form.
        if (data.get(position).getSalePrice() == 0) {
            holder.tv_money.setText("暂无规格");
        } else {
            holder.tv_money.setText("￥" + data.get(position).getSalePrice());
        }
        // The text is set separately from the color above, so the visible name and the color can
        // come from different fields of the same bean.
        holder.tv_status.setText(data.get(position).getStatusName());


        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The thumbnail is center-cropped, then rounded with radius 10, and falls back to the
        // placeholder while loading or on error.
        Glide.with(context)
                .load(data.get(position).getThumbnail())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        // One row per bean; an empty list shows no rows.
        return data.size();
    }

    /**
     * Replaces any earlier callback; passing null turns the hook off for later binds.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * T is inferred at each call. The item passed here is always the BcListBean at pos, which an
     * implementation can cast back.
     */
    public interface CallBack {
        <T> void convert(StockGoodsViewHolder viewHolder, T item, int pos);
    }

    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_goods;
        ImageView iv_check, iv_head;
        TextView tv_name, tv_money,tv_status;

        /**
         * Looks up the six views once per holder; each id must exist in the inflated layout.
         */
        public StockGoodsViewHolder(View view) {
            super(view);
            rl_goods = view.findViewById(R.id.rl_goods);
            iv_check = view.findViewById(R.id.iv_check);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_status = view.findViewById(R.id.tv_status);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }
}
