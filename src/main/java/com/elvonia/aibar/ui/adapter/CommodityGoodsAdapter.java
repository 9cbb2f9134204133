/*
 * Lists SortLocationModel entries as rows with a name, a phone text and a round head image loaded
 * with Glide. A tap on a row reports that row's id, name, phone and image URL through
 * OnItemClickListener. The listener is checked during binding, so only rows bound after
 * setOnItemClickListener has been called respond to taps.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SortLocationModel;

import java.util.List;

public class CommodityGoodsAdapter extends RecyclerView.Adapter<CommodityGoodsAdapter.ViewHolder> {
    private Context mContext;

    private List<SortLocationModel> list;

    private OnItemClickListener mOnItemClickListener;

    public CommodityGoodsAdapter(Context mContext, List<SortLocationModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chuku, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        holder.tvPhone.setText(list.get(position).getPhone());

        // Shows icon2 while loading and icon1 if loading fails; centerCrop fills the view, then
        // circleCrop cuts the result to a circle, and DiskCacheStrategy.ALL keeps both the source
        // and the transformed image in the disk cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon2).error(R.mipmap.icon1).centerCrop().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The cross-fade blends from the placeholder into the loaded image instead of switching at
        // once.
        Glide.with(mContext)
                .load(list.get(position).getHeadimg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.heagimg);
        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // The four values are read from the list when the row is tapped, using the position
            // this row was bound at.
            holder.item_layout.setOnClickListener(view -> mOnItemClickListener.onItemClick(list.get(position).getId(),
                    list.get(position).getName(), list.get(position).getPhone(), list.get(position).getHeadimg()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds its views once when created; heagimg is the round head image and item_layout is the
     * row that receives taps.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        ImageView heagimg;
        RelativeLayout item_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_title);
            tvPhone = itemView.findViewById(R.id.tv_content);
            heagimg = itemView.findViewById(R.id.iv_tag_1);
            item_layout = itemView.findViewById(R.id.item_layout);
        }
    }

    public interface OnItemClickListener {
        /**
         * The arguments follow the row's content: id, name shown as the title, phone shown as the
         * content, and the head image URL.
         */
        void onItemClick(String id, String title, String content, String head_img);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
