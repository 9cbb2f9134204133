/*
 * Binds a list of commodity entries to item_goods_list rows, each showing a check mark image,
 * name, price, stock count and a rounded thumbnail. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in StockGoodsViewHolder, then calls onBindViewHolder to fill
 * them from the entry at that position. The constructor keeps the caller's list by reference, so
 * the caller must call a notify method after changing it. An optional CallBack gets each holder
 * before the adapter fills it, and a row tap reports its position to the OnItemClickListener.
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
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class StockGoodsListAdapter extends RecyclerView.Adapter<StockGoodsListAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<PersonageCommodityBean.PmsEquipmentListBean> data;
    /**
     * Optional hook that stays null unless setCallBack is called; onBindViewHolder skips it while
     * it is null.
     */
    StockGoodsListAdapter.CallBack mCallBack;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public StockGoodsListAdapter(Context context, List<PersonageCommodityBean.PmsEquipmentListBean> data){
        this.context = context;
        this.data = data;
    }
    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_list,viewGroup,false);
        return new StockGoodsListAdapter.StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockGoodsListAdapter.StockGoodsViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The hook runs first, so anything it writes to the check, name, price, stock or thumbnail
        // views is overwritten by the lines below; only its changes to other parts of the row
        // last.
        if(mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must have
                // been called before any row is tapped.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // The entry's checked flag picks one of the two drawables on every bind, so a recycled row
        // never keeps the image from the entry it showed before.
        if(data.get(position).isChecked()){//选中
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else{
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }
        holder.tv_name.setText(data.get(position).getCommodityName());
        holder.tv_money.setText("￥"+data.get(position).getCustomPrice());
        // For a stock of 12 this shows 库存:12件.
        holder.tv_stock.setText("库存:"+data.get(position).getStock()+"件");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // CenterCrop fills the view first, then RoundedCorners rounds the cropped bitmap with a
        // 10-pixel radius; the logo shows while the image loads and also if the load fails.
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
    public void setCallBack(StockGoodsListAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
    public interface CallBack {
        <T> void convert(StockGoodsListAdapter.StockGoodsViewHolder holder, T t, int position);
    }
    public class StockGoodsViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout rl_goods;
        ImageView iv_check;
        ImageView iv_head;
        TextView tv_name;
        TextView tv_money;
        TextView tv_stock;

        public StockGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_goods = itemView.findViewById(R.id.rl_goods);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_stock = itemView.findViewById(R.id.tv_stock);
            iv_head = itemView.findViewById(R.id.iv_head);
        }
    }
}
