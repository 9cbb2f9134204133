/*
 * Shows SortTeamModel entries as rows built from teamsort_item, each with a name, a phone line, a
 * circular Glide avatar and a letter header. While binding, getSectionForPosition reads a row's
 * first letter and getPositionForSection finds the first row with that letter, and only that first
 * row shows the header. The list is held by reference and replaced through updateList. A row-click
 * listener is attached only to rows bound after it was registered.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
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
import com.elvonia.aibar.entity.SortTeamModel;

import java.util.List;

public class TeamNewSortAdapter extends RecyclerView.Adapter<TeamNewSortAdapter.ViewHolder> {
    /**
     * Every lookup and getItemCount index straight into this list, so it must be non-null.
     */
    private List<SortTeamModel> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;

    public TeamNewSortAdapter(Context context,List<SortTeamModel> data) {
        this.mInflater=LayoutInflater.from(context);
        this.mData = data;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= mInflater.inflate(R.layout.teamsort_item,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.tvTag=view.findViewById(R.id.catalog);
        viewHolder.tvName=view.findViewById(R.id.tv_title);
        viewHolder.tvPhone=view.findViewById(R.id.tv_content);
        viewHolder.heagimg=view.findViewById(R.id.iv_tag_1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        //设置TextView显示tag
        if(position == getPositionForSection(getSectionForPosition(position))){
            // Reached only for the first row of its letter group. For letters A, A, B, row 0 gives
            // 'A' and the first 'A' is at 0, so its header shows. Row 1 also finds 0, so its
            // header is hidden. Row 2 finds 2, so its header shows B.
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        }else {
            // GONE is set explicitly because a recycled holder may still show the header of the
            // row it held before.
            holder.tvTag.setVisibility(View.GONE);
        }
        // Attached only if a listener exists at bind time, so register it before the list is
        // shown. The position is captured when the row binds and stays fixed until the row binds
        // again.
        if(mOnItemClickListener !=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }

        holder.tvName.setText(mData.get(position).getName());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Shows icon2 while loading and icon1 if the load fails, and DiskCacheStrategy.ALL keeps
        // both the fetched data and the transformed image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // into() cancels any earlier request on this recycled ImageView, so a late image from the
        // row's previous item does not overwrite this one.
        Glide.with(mContext)
                .load(mData.get(position).getHeadimg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.heagimg);

        holder.tvPhone.setText(mData.get(position).getPhone());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag, tvName, tvPhone ;
        ImageView  heagimg;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    /*对点击事件的监听*/
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }



    /**
     * 当ListView数据发生变化时,调用此方法更新列表
     */
    public void updateList(List<SortTeamModel> list) {
        // Swaps the reference rather than copying it, then rebinds every row so headers and
        // captured click positions are recomputed.
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /* 根据ListView的当前位置获取分类的首字母的Char ascii值 */
    public int getSectionForPosition(int position) {
        // Returns the first char of getLetters as stored, widened to int (for example 'A' gives
        // 65). The letters string must be non-empty.
        return mData.get(position).getLetters().charAt(0);
    }

    /* 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置 */
    public int getPositionForSection(int section) {

        // Linear scan from the top, run once per bound row. Each row's letters are upper-cased
        // before comparing, the first match wins, and -1 means no row starts with that letter,
        // which no position can equal.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;

            }
        }
        return -1;
    }
}
