/*
 * Shows people sorted by a letter key, with a letter header above the first row of each letter
 * group, plus a round avatar, a name and a phone number. The grouping relies on the list already
 * being ordered by getLetters, because the header test only asks whether a row is the earliest one
 * whose key starts with that row's letter. getSectionForPosition and getPositionForSection work as
 * a pair: the first turns a row into a character code, and the second scans from the top for the
 * first row with that code. updateList replaces the list and redraws all rows.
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
import com.elvonia.aibar.entity.SortLocationModel;

import java.util.List;

public class LocationNewSortAdapter extends RecyclerView.Adapter<LocationNewSortAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SortLocationModel> mData;//这是一个model类
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public LocationNewSortAdapter(Context mContext, List<SortLocationModel> data) {//构造器中初始化
        mInflater = LayoutInflater.from(mContext);
        this.mData = data;
        this.mContext = mContext;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        TextView tvName;
        TextView letter_line;
        TextView tvPhone;
        ImageView heagimg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.location_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = view.findViewById(R.id.catalog);
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.tvPhone = view.findViewById(R.id.tv_content);
        viewHolder.heagimg = view.findViewById(R.id.iv_tag_1);
        viewHolder.letter_line = view.findViewById(R.id.letter_line);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
            holder.letter_line.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.letter_line.setVisibility(View.GONE);
        }

        //点击事件
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        holder.tvName.setText(mData.get(position).getName());
        // Setting even an empty listener makes tvName clickable, so a tap on the name is taken by
        // the name view and does not reach the row's click handler.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // icon2 is shown while the image loads and icon1 if it fails. circleCrop makes the avatar
        // round, and DiskCacheStrategy.ALL keeps both the source image and the resized result on
        // disk.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()//圆形设置
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The cross-fade blends the placeholder into the loaded avatar rather than swapping it
        // abruptly.
        Glide.with(mContext).load(mData.get(position).getHeadimg())
                //淡入淡出动画
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(requestOptions)
                .into(holder.heagimg);

        holder.tvPhone.setText(mData.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }


    public void updateList(List<SortLocationModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    //根据ListView的当前位置获取分类的首字母的Char ascii值
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetters().charAt(0);
    }

    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    public int getPositionForSection(int section) {
        // This is a linear scan, so each bind costs time in proportion to the rows above the
        // group's first row. It returns -1 when no key starts with the given code, and -1 never
        // equals a real position, so no header is shown in that case.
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
