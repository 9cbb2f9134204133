/*
 * RecyclerView adapter that renders commodity rows, each showing a name, a price, a status label
 * coloured by status code, a check icon picked from the item's checked flag and a rounded
 * thumbnail loaded with Glide. On each bind, the optional CallBack runs first, and the adapter's
 * own assignments come after it, so they win on any view both touch. Taps on the check icon and on
 * the row container both go to the one OnItemClickListener with the tapped view and position, so
 * the receiver tells them apart by view. The list is kept by reference and getItemCount reads its
 * live size, so callers must notify after changing it.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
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
import com.elvonia.aibar.entity.CommodityManageCommoditySendListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class CommondityManageCommonditySendAdapter extends RecyclerView.Adapter<CommondityManageCommonditySendAdapter.StockGoodsViewHolder> {
    /**
     * Package-private and set through setCallBack; while null, only the adapter's own binding
     * runs.
     */
    CommondityManageCommonditySendAdapter.CallBack mCallBack;
    private Context context;
    private List<CommodityManageCommoditySendListBeans.BcListBean>data;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommondityManageCommonditySendAdapter(Context context,  List<CommodityManageCommoditySendListBeans.BcListBean>list) {
        this.context = context;
        this.data = list;
    }


    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commondity_manage_commondity,parent,false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //绑定数据
        if (mCallBack != null) {
            // The item is passed as a BcListBean into a generic parameter, so the receiver has to
            // cast it back.
            mCallBack.convert(holder, data.get(position), position);
        }

        // A new listener is set on every bind, replacing the one from the holder's previous row,
        // and it captures the position as it was at bind time.
        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check icon itself is passed, so the receiver can tell this tap from a row
                // tap.
                onItemClickListener.onItemClick(holder.iv_check,position);
            }
        });

        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.rl_goods,position);
            }
        });

        // Only status "1" and "0" get a colour; any other value gets the layout's own status
        // colour back.
        if ("1".equals(data.get(position).getStatus())){
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));

        }else if ("0".equals(data.get(position).getStatus())){
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else{
            // Holders are recycled, so without this reset a row with an unknown status would keep
            // the colour left by the last row shown in that holder.
            holder.tv_status.setTextColor(holder.defaultStatusColors);
        }
        holder.tv_name.setText(data.get(position).getCommodityName());

        // An empty price shows the unpriced text with no currency sign, while a price of "12.5"
        // shows as "￥12.5".
        if (StringUtils.isEmpty(data.get(position).getSalePrice())){
            holder.tv_money.setText("暂未定价");
        }else{
            holder.tv_money.setText("￥"+ data.get(position).getSalePrice());
        }
        holder.tv_status.setText(data.get(position).getStatusName());

        // Both branches set a drawable so a recycled holder never keeps the previous row's check
        // state.
        if (data.get(position).isChecked()){
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else{
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // CenterCrop runs before RoundedCorners, so the image is first cropped to the view's
        // bounds and the 10-pixel corners are then cut from the cropped bitmap.
        Glide.with(context)
                .load(data.get(position).getThumbnail())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ViewHolder
     *
     */
    public class StockGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_check,iv_head;
        RelativeLayout rl_goods;
        TextView tv_name, tv_money,tv_status;
        /**
         * Captured once in the constructor, before any bind recolours the view, so
         * onBindViewHolder can restore the layout's colours for unknown statuses.
         */
        ColorStateList defaultStatusColors;

        public StockGoodsViewHolder(View itemView) {
            super(itemView);
            rl_goods=itemView.findViewById(R.id.rl_goods);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_status = itemView.findViewById(R.id.tv_status);
            defaultStatusColors = tv_status.getTextColors();
            iv_head = itemView.findViewById(R.id.iv_head);

        }
    }

    public void setCallBack(CommondityManageCommonditySendAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Hook for extra per-row binding; it runs before the adapter's own binding.
     */
    public interface CallBack {
        <T> void convert(CommondityManageCommonditySendAdapter.StockGoodsViewHolder holder, T item, int position);
    }

}
