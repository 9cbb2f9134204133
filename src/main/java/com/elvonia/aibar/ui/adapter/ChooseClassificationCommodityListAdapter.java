/*
 * Binds commodity rows showing a check mark, name, listing status, introduction, sale price and a
 * rounded thumbnail. Selection is not changed here. A tap on the row area is passed with the item
 * view and position to the OnItemClickListener, whose owner is expected to update the isChecked
 * flags and notify the adapter. An optional CallBack is invoked first in each bind, so any view it
 * sets that the adapter also sets is overwritten by the adapter's own values.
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ChooseCommodityBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class ChooseClassificationCommodityListAdapter extends RecyclerView.Adapter<ChooseClassificationCommodityListAdapter.StockGoodsViewHolder> {

    private Context context;
    private List<ChooseCommodityBeans.BcListBean> data;

    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChooseClassificationCommodityListAdapter(Context context, List<ChooseCommodityBeans.BcListBean> data) {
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
        // Runs before the adapter's own binding, so only the hook's effects on views the adapter
        // leaves alone survive.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole row view rather than rl_goods, together with the position
                // captured at bind time.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // The icon mirrors the bean's checked flag only; nothing in this adapter flips it.
        if (data.get(position).isChecked()){
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }
        holder.tv_name.setText(data.get(position).getCommodityName());
        // Comparing with "0".equals keeps a null status from throwing; null or any value other
        // than "0" falls through to the listed label in blue11.
        if ("0".equals(data.get(position).getStatus())){
            holder.tv_status.setText("未上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.textColor2));
        }else {
            holder.tv_status.setText("已上架");
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue11));
        }
        holder.tv_introduce.setText(data.get(position).getIntroduce());
        holder.tv_money.setText("￥"+data.get(position).getSalePrice());

        // Built anew on each bind; the app logo stands in both while loading and when the load
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo) // 占位图
                .error(R.drawable.lovebarapplogo); // 错误图
        // The image is center-cropped to the view first and then given 10-pixel rounded corners,
        // so the corners apply to the cropped result.
        Glide
                .with(context)
                .load(data.get(position).getThumbnail())
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(10))
                .apply(options)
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
    /**
     * Optional per-row hook; when null, no extra binding happens.
     */
    CallBack mCallBack;

    /**
     * T is chosen at each call, so an implementation receives the BcListBean typed only as T and
     * must cast it to use it.
     */
    public interface CallBack {
        <T> void convert(StockGoodsViewHolder holder, T item, int position);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

}
