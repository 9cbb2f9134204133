/*
 * Shows PmsContent entries as image-only rows, loading each picture address with Glide into the
 * single ImageView of item_service. Non-null entries get a click handler that passes the bind-time
 * position to the listener from setOnItemClickListener, which must be set before a row is tapped.
 * Null entries get no image load and no handler.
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

import com.bumptech.glide.Glide;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsContent;

import java.util.List;

public class Service2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<PmsContent> list;
    private OnItemClickListener mOnItemClickListener;


    public Service2Adapter(Context context, List<PmsContent> data) {
        super();
        this.mContext = context;
        this.list = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings({"unchecked"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoldes, int i) {
        final int position = i;
        if (list.get(i) != null) {
            // Glide.with(mContext) ties the load to that Context's lifecycle. No placeholder or
            // error drawable is set for this request.
            Glide.with(mContext).load(list.get(position).getPictureAddress()).into(((ViewHolder) viewHoldes).imgeView);

            //item点击事件
            viewHoldes.itemView.setOnClickListener((v) -> {
                // The position is the one captured when the row was bound, not read again from the
                // holder at tap time.
                mOnItemClickListener.onItemClick(viewHoldes.itemView, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //添加监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //定义监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The holder looks up only R.id.img, the one view item_service offers here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgeView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgeView = itemView.findViewById(R.id.img);

        }
    }
}
