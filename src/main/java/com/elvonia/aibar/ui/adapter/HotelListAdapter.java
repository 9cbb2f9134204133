/*
 * Shows WorshipHotelBean entries as item_team rows. Each row has a round avatar loaded by Glide, a
 * title built from the name and leader name, and a mobile number below it. Views are found once
 * per holder in onCreateViewHolder and filled per position in onBindViewHolder. updateList swaps
 * in a new list and redraws every row, and getItem returns the entry at a position, for example
 * for a click handler.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.WorshipHotelBean;

import java.util.List;

public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<WorshipHotelBean> mData;
    private Context mContext;
    private OnTfCallBack mOnTfCallBack;

    public HotelListAdapter(Context context, List<WorshipHotelBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = datas;
        this.mContext = context;
    }

    @Override
    public HotelListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_team, parent, false);
        final HotelListAdapter.ViewHolder viewHolder = new HotelListAdapter.ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.tvPhone = view.findViewById(R.id.tv_content);
        viewHolder.heagimg =  view.findViewById(R.id.iv_tag_1);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotelListAdapter.ViewHolder viewHolder, final int i) {
        // A click handler is attached only if a listener was set before this row bound. The
        // listener gets the position captured here.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        // icon2 shows while the image loads and icon1 if the load fails. centerCrop followed by
        // circleCrop gives a round avatar, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon2).error(R.mipmap.icon1).centerCrop().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(mData.get(i).getHeadPortrait()).
                transition(DrawableTransitionOptions.withCrossFade())
                .apply(options).into(viewHolder.heagimg);


        // The title reads name(leader); for example, name "X" with leader "Y" gives "X(Y)". A null
        // part shows as the text null through string concatenation.
        viewHolder.tvName.setText(mData.get(i).getName() + "(" + mData.get(i).getLeaderName() + ")");
        viewHolder.tvPhone.setText(mData.get(i).getMobile());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone;
        ImageView heagimg;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    //define callback interface
    public interface OnTfCallBack {
        void onValueCB(int position, String resultTv);
    }


    public void setOnItemClickListener(HotelListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the list reference rather than copying its contents, then calls
     * notifyDataSetChanged so every visible row rebinds against the new list.
     */
    public void updateList(List<WorshipHotelBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


}
