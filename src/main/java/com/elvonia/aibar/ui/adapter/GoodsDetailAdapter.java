/*
 * Shows a list of image URLs or paths as thumbnails that are center-cropped and given rounded
 * corners. A tap on an image passes the clicked view and its position to an externally set
 * OnItemClickListener. The list is held by reference, and the item count always follows its
 * current size.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class GoodsDetailAdapter extends RecyclerView.Adapter<GoodsDetailAdapter.StockGoodsViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Package-private and unset until setOnItemClickListener is called; it is read each time an
     * image is tapped.
     */
    OnItemClickListener onItemClickListener;

    public GoodsDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public StockGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_detail_img,
                viewGroup, false);
        return new GoodsDetailAdapter.StockGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockGoodsViewHolder stockGoodsViewHolder, int i) {
        // Copied into a final local so that the anonymous listener can capture the position bound
        // at this moment.
        final int position = i;
        stockGoodsViewHolder.iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // The image is cropped before the corners are rounded, so the rounding applies to the
        // cropped square. In the other order, the corners would be cut away by the crop.
        Glide.with(context)
                .load(list.get(i))
                .transform(
                        new CenterCrop(),//居中裁剪
                        new RoundedCorners(10))//裁剪成圆角
                .apply(options)
                .into(stockGoodsViewHolder.iv_goods);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class StockGoodsViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_goods;
        public StockGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
        }
    }
}
