/*
 * Lists HotelBean entries in the same item_team layout used for other team rows. Each row has a
 * Glide-loaded round avatar, an "agent(leader)" title and a mobile phone line. Holders cache their
 * views at creation, and binding writes the entry at the position into them. updateList points the
 * adapter at a new list and refreshes all rows, and getItem exposes the entry at an index.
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
import com.elvonia.aibar.entity.HotelBean;

import java.util.List;

public class HotelNameListAdapter extends RecyclerView.Adapter<HotelNameListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<HotelBean> mData;
    private Context mContext;
    private OnTfCallBack mOnTfCallBack;

    public HotelNameListAdapter(Context context, List<HotelBean> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = datas;
        this.mContext = context;
    }

    @Override
    public HotelNameListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_team, parent, false);
        final HotelNameListAdapter.ViewHolder viewHolder = new HotelNameListAdapter.ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.tvPhone = view.findViewById(R.id.tv_content);
        viewHolder.heagimg =  view.findViewById(R.id.iv_tag_1);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HotelNameListAdapter.ViewHolder viewHolder, final int i) {
        // The listener is read when the row binds, so it must be registered before the list is
        // shown for the first rows to respond to taps.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, i);
                }
            });
        }
        // Loading uses placeholder icon2 and fallback icon1. A center crop and then a circle crop
        // make the avatar round, and all disk caching is enabled so both original and cropped
        // images can be reused.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon2).error(R.mipmap.icon1).centerCrop().circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(mData.get(i).getHeadPortrait()).
                transition(DrawableTransitionOptions.withCrossFade())
                .apply(options).into(viewHolder.heagimg);

        // Agent name and leader name combine as agent(leader); for example, "A" and "B" yield
        // "A(B)".
        viewHolder.tvName.setText(mData.get(i).getAgentName() + "(" + mData.get(i).getLeaderName() + ")");
        viewHolder.tvPhone.setText(mData.get(i).getMobilePhone());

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


    public void setOnItemClickListener(HotelNameListAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Swaps the whole list object and triggers a full rebind, so later edits to the old list no
     * longer affect the display.
     */
    public void updateList(List<HotelBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Returns the entry by index; an index not below getItemCount throws.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


}
