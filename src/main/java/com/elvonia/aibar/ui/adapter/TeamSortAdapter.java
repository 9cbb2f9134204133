/*
 * Shows SortTeamModel entries as rows built from teamsort_item, filling only the name, the phone
 * line and a circular Glide avatar. The catalog view is never looked up, so no letter header is
 * set here. The list is held by reference and replaced through updateList, which rebinds all rows.
 * getSectionForPosition and getPositionForSection map between a row and the first row sharing its
 * first letter, and binding does not call them.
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

public class TeamSortAdapter extends RecyclerView.Adapter<TeamSortAdapter.ViewHolder>{
    /**
     * Every lookup and getItemCount index straight into this list, so it must be non-null.
     */
    private List<SortTeamModel> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;

    private Context mContext;

    public TeamSortAdapter(Context context,List<SortTeamModel> data) {
        this.mInflater=LayoutInflater.from(context);
        this.mData = data;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= mInflater.inflate(R.layout.teamsort_item,parent,false);
        final ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.tvName=view.findViewById(R.id.tv_title);
        viewHolder.tvPhone=view.findViewById(R.id.tv_content);
        viewHolder.heagimg=view.findViewById(R.id.iv_tag_1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Attached only if a listener was registered before this row bound. The captured position
        // stays fixed until the row is bound again.
        if(mOnItemClickListener !=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }



        // Shows icon2 while loading and icon1 on failure, and DiskCacheStrategy.ALL caches both
        // the source data and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // into() cancels any pending load on this recycled ImageView before starting the new one,
        // so a previous item's avatar cannot land late.
        Glide.with(mContext)
                .load(mData.get(position).getHeadimg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.heagimg);




        holder.tvName.setText(mData.get(position).getName());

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
        TextView tvName, tvPhone ;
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
        // Replaces the reference without copying and then rebinds every row.
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /* 根据ListView的当前位置获取分类的首字母的Char ascii值 */
    public int getSectionForPosition(int position) {
        // First char of getLetters as stored, widened to int. The letters string must be non-empty
        // or charAt throws.
        return mData.get(position).getLetters().charAt(0);
    }

    /* 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置 */
    public int getPositionForSection(int section) {

        // Scans from the top and compares each row's upper-cased first letter. It returns the
        // first matching index, or -1 when none matches.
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
