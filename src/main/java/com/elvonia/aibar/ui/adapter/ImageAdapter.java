/*
 * Shows a list of image strings as item_order_manage_img tiles, each loaded by Glide into the
 * holder's iv_goods view. The holder finds that view once in its constructor, and binding only
 * starts a load for the string at the position.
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

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private List<String> list;
    private Context context;

    public ImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_manage_img, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The app logo stands in while the image loads and remains if the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);

        // Center crop runs before rounding, so the tile is filled first and then given corners of
        // radius 10 pixels.
        Glide.with(context).load(list.get(position))
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options).into(holder.iv_goods);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_goods;

        public ImageViewHolder(View itemView) {
            super(itemView);
            iv_goods = itemView.findViewById(R.id.iv_goods);
        }
    }
}
