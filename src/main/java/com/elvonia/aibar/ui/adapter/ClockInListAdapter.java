/*
 * Shows clock-in records as rows of a name and its creation time. Views are looked up once in
 * onCreateViewHolder and stored on the holder, so binding only sets text. updateList swaps in a
 * new list and redraws everything, and getItem reads from whichever list is current.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ClockInBean;

import java.util.List;

/**
 * RecyclerView的adapter
 *
 */

public class ClockInListAdapter extends RecyclerView.Adapter<ClockInListAdapter.ViewHolder> {

    private List<ClockInBean> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;


    public ClockInListAdapter(Context context, List<ClockInBean> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_clockin, parent, false);
        // The holder's constructor finds no views, so these lookups are what fill tvTag and
        // tv_content before any bind.
        ViewHolder holder = new ViewHolder(view);
        holder.tvTag =  view.findViewById(R.id.catalog);
        holder.tv_content =  view.findViewById(R.id.tv_content);
        return holder;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tvTag.setText(mData.get(position).getName());
        // The creation time is shown exactly as the bean returns it, with no formatting here.
        holder.tv_content.setText(mData.get(position).getCreateTime());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Plain holder whose fields stay null until onCreateViewHolder sets them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        TextView tv_content;

        public ViewHolder(View v) {
            super(v);

        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 更新数据
     */
    public void updateList(List<ClockInBean> mData) {
        // Replaces the reference rather than copying, so later edits to the passed list show after
        // the next notify.
        this.mData = mData;
        this.notifyDataSetChanged();
    }

    /**
     * 获取指定位置的item
     */
    public Object getItem(int position) {
        // Returns the bean typed as Object, so callers cast it to ClockInBean.
        return mData.get(position);
    }
}
