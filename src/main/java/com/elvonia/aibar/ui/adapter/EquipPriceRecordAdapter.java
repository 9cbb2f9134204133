/*
 * Lists EquipPriceRecordBean entries in item_equippricerecord rows. Each row shows a rounded
 * thumbnail, name, introduction, creation time and buy price after a currency sign. The ViewHolder
 * looks up its five views when it is created, and onBindViewHolder only fills them from the bean
 * at the position. setOnItemClickListener stores a listener in a field.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipPriceRecordBean;

import java.util.List;

public class EquipPriceRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<EquipPriceRecordBean> list;
    private OnItemClickListener mOnItemClickListener;
    public EquipPriceRecordAdapter(Context context, List<EquipPriceRecordBean> mlist) {
        this.mContext = context;
        this.list = mlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed, so the row gets no layout params from the RecyclerView until the
        // layout manager assigns its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equippricerecord, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipPriceRecordBean bean = list.get(position);
        // For a null entry neither the image nor any text in the row is set.
        if (bean != null) {
            // The thumbnail is clipped to rounded corners with a radius of 10 pixels, with the app
            // logo shown while it loads.
            RequestBuilder<Drawable> builder =  Glide.with(mContext).load(list.get(position).getThumbnail())//指定URL地址
                    .apply( new RequestOptions()
                            .transform(new RoundedCorners(10))
                            .placeholder(R.drawable.lovebarapplogo));

              // After the image request starts, the four text views are filled. The price is built
              // by string concatenation, so a buy price of 12.5 shows as "￥12.5", and the creation
              // time is shown as stored.
              builder.into(((ViewHolder) holder).goods_img);

             ((ViewHolder) holder).goods_name.setText(bean.getName());
             ((ViewHolder) holder).goods_introduce.setText(bean.getIntroduce());
             ((ViewHolder) holder).goods_time.setText(list.get(position).getCreateTime());
             ((ViewHolder) holder).goods_price.setText("￥"+bean.getBuyPrice());

        }


    }

    @Override
    public int getItemCount() {
        // The count reads the list reference passed to the constructor.
        return list.size();
    }
    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goods_img ;
        TextView goods_name;
        TextView goods_time;
        TextView goods_introduce;
        TextView goods_price;
        public ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so rebinding a recycled row needs no
            // further searches.
            goods_name= view.findViewById(R.id.goods_name);
            goods_time= view.findViewById(R.id.goods_time);
            goods_img= view.findViewById(R.id.goods_img);
            goods_introduce= view.findViewById(R.id.goods_introduce);
            goods_price= view.findViewById(R.id.goods_price);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
