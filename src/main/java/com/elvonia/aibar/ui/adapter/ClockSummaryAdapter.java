/*
 * Shows ClockSummaryInfoBean.InfoBean entries as title and content rows in a RecyclerView.
 * onCreateViewHolder inflates item_clock_summary and finds the two text views once per holder, so
 * onBindViewHolder only sets text. updateList swaps the whole backing list and redraws every row.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ClockSummaryInfoBean;

import java.util.List;

public class ClockSummaryAdapter extends RecyclerView.Adapter<ClockSummaryAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so the row count is always the current size of whichever list
     * was last given.
     */
    private List<ClockSummaryInfoBean.InfoBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public ClockSummaryAdapter(Context context, List<ClockSummaryInfoBean.InfoBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_clock_summary, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The views are looked up here, once per holder, so binding does not repeat findViewById.
        viewHolder.tvName = v.findViewById(R.id.title_tv);
        viewHolder.tvContent = v.findViewById(R.id.content_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry shows an empty row.
        if (mData.get(position) != null) {
            holder.tvName.setText(mData.get(position).getName());
            holder.tvContent.setText(mData.get(position).getData());
        } else {
            // Clearing both texts is needed because a recycled holder would otherwise keep the
            // previous row's text.
            holder.tvName.setText(null);
            holder.tvContent.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row;
     * the new list must not be null because getItemCount reads its size.
     */
    public void updateList(List<ClockSummaryInfoBean.InfoBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the raw entry, which may be null; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
