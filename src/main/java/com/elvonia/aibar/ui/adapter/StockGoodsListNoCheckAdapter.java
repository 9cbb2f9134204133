/*
 * Binds commodity entries to item_goods_list_nocheck rows showing name, price, stock, frozen count
 * and a rounded thumbnail, with no selection mark. onCreateViewHolder inflates a row and caches
 * its views in StockGoodsViewHolder, and onBindViewHolder fills them from the entry at the
 * position RecyclerView asks for. The list is kept by reference, so the caller's edits only show
 * up after a notify call. A row tap passes its position to the OnItemClickListener set through
 * setOnItemClickListener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class StockGoodsListNoCheckAdapter extends RecyclerView.Adapter<StockGoodsListNoCheckAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<PersonageCommodityBean.PmsEquipmentListBean> data;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public StockGoodsListNoCheckAdapter(Context context, List<PersonageCommodityBean.PmsEquipmentListBean> data){
        this.context = context;
        this.data = data;
    }
    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_list_nocheck,viewGroup,false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockGoodsViewHolder holder, int position) {
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before rows can
                // be tapped.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        holder.tv_name.setText(data.get(position).getCommodityName());
        // The price is appended after the yuan sign exactly as the bean returns it, with no number
        // formatting here.
        holder.tv_money.setText("￥"+data.get(position).getCustomPrice());
        holder.tv_stock.setText("库存:"+data.get(position).getStock()+"件");
        // For 3 frozen units this reads 冻结:3件, shown alongside the stock line above.
        holder.tv_freeze.setText("冻结:"+data.get(position).getFreezeNum()+"件");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The 10-pixel corner radius is applied after CenterCrop, so the corners are rounded on
        // the already cropped image; the logo covers both the loading state and a failed load.
        Glide.with(context)
                .load(data.get(position).getThumbnail())
                .apply(options)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(holder.iv_head);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class StockGoodsViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_goods;
        ImageView iv_head;
        TextView tv_name;
        TextView tv_money;
        TextView tv_stock;
        TextView tv_freeze;

        public StockGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_goods = itemView.findViewById(R.id.rl_goods);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_stock = itemView.findViewById(R.id.tv_stock);
            tv_freeze = itemView.findViewById(R.id.tv_freeze);
        }
    }
}
