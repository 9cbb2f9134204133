/*
 * Binds library commodity rows with a check mark, name, description and a rounded thumbnail. Row
 * taps go to the OnItemClickListener with the rl_goods view and position. The adapter only reads
 * isChecked, so selection changes happen in the listener's owner, which must notify the adapter
 * afterwards. There is no CallBack hook here, unlike the other commodity adapters.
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
import com.elvonia.aibar.entity.ClassificationCommodityListBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class ClassificationCommondityAdapter extends RecyclerView.Adapter<ClassificationCommondityAdapter.StockGoodsViewHolder> {

    private Context context;
    private List<ClassificationCommodityListBean.LibCommdityListBean> data;

    /**
     * Required before the first row tap, since the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ClassificationCommondityAdapter(Context context, List<ClassificationCommodityListBean.LibCommdityListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classification_commodity, parent, false);
        return new StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StockGoodsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes rl_goods itself, not holder.itemView as the sibling adapters do, so a
                // handler that uses the view argument gets the inner layout.
                onItemClickListener.onItemClick(holder.rl_goods, position);
            }
        });
        // Shows selection state only; toggling must happen outside this adapter and be followed by
        // a notify call.
        if (data.get(position).isChecked()){
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.xuanzhong));
        }else {
            holder.iv_check.setImageDrawable(context.getResources().getDrawable(R.drawable.bunengxuan));
        }
        holder.tv_name.setText(data.get(position).getCommodityName());
        // The introduction goes into the describe view; this layout has no price or status fields.
        holder.tv_describe.setText(data.get(position).getIntroduce());

        // Built anew for each bind; the logo stands in while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo) // 占位图
                .error(R.drawable.lovebarapplogo); // 错误图
        // The thumbnail comes from getThumbNail and is center-cropped, then rounded with a
        // 10-pixel radius, in that order.
        Glide
                .with(context)
                .load(data.get(position).getThumbNail())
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
        TextView tv_describe;
        ImageView iv_head;
        public StockGoodsViewHolder(View view) {
            super(view);
            rl_goods = view.findViewById(R.id.rl_goods);
            iv_check = view.findViewById(R.id.iv_check);
            tv_name = view.findViewById(R.id.tv_name);
            tv_describe = view.findViewById(R.id.tv_describe);
            iv_head = view.findViewById(R.id.iv_head);
        }
    }
}
