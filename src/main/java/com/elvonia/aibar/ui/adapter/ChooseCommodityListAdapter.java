/*
 * Binds personal commodity rows with a check mark, name, custom price, introduction and thumbnail,
 * using the same row layout as the classification picker. A tap on the row area goes to the
 * OnItemClickListener with the item view and position. The adapter never changes isChecked itself,
 * so the listener's owner must update the flags and notify. The optional CallBack runs first on
 * every bind.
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
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class ChooseCommodityListAdapter extends RecyclerView.Adapter<ChooseCommodityListAdapter.StockGoodsViewHolder> {

    private Context context;
    private List<PersonageCommodityBean.PmsEquipmentListBean> data;

    /**
     * Must be set before a row is tapped, since the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseCommodityListAdapter(Context context, List<PersonageCommodityBean.PmsEquipmentListBean> data) {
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
        // The adapter binds the name, price, introduction, check icon and image after this call.
        // The hook's changes therefore survive only on views such as tv_status, which this adapter
        // never sets.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // Reflects the stored flag only; a change appears after the owner updates the bean and
        // notifies the adapter.
        if (data.get(position).isChecked()){
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }
        holder.tv_name.setText(data.get(position).getCommodityName());
        // Shows the custom price rather than a sale price, with the currency sign prefixed.
        holder.tv_money.setText("￥"+data.get(position).getCustomPrice());
        holder.tv_introduce.setText(data.get(position).getIntroduce());
        // Loaded with no placeholder, error image or transform, unlike the classification picker.
        Glide
                .with(context)
                .load(data.get(position).getThumbnail())
                .into(holder.iv_head);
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
        /**
         * Found in the shared layout but never set by this adapter, so it keeps whatever the
         * layout or the CallBack gives it.
         */
        TextView tv_status;
        ImageView iv_head;
        TextView tv_introduce;
        public StockGoodsViewHolder(View view) {
            super(view);
            rl_goods = view.findViewById(R.id.rl_goods);
            iv_check = view.findViewById(R.id.iv_check);
            tv_name = view.findViewById(R.id.tv_name);
            tv_money = view.findViewById(R.id.tv_money);
            tv_status = view.findViewById(R.id.tv_status);
            iv_head = view.findViewById(R.id.iv_head);
            tv_introduce = view.findViewById(R.id.tv_introduce);
        }
    }
    CallBack mCallBack;

    public interface CallBack {
        <T> void convert(StockGoodsViewHolder holder, T item, int position);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

}
