/*
 * Shows locations sorted by letter in a RecyclerView, with a letter header above the first row of
 * each letter group. A row's section is the character code of its letters string. Scanning for the
 * first row with that code decides whether the header is shown. updateList swaps the whole data
 * list and refreshes every row.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

/**
 * 普通适配器
 */
public class AddressSortAdapter extends RecyclerView.Adapter<AddressSortAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<SortLocationModel> mData;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public AddressSortAdapter(Context context, List<SortLocationModel> list) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false applies the item root's layout params without
        // adding the view yet.
        View view = mInflater.inflate(R.layout.item_choose_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvTag = view.findViewById(R.id.catalog);
        viewHolder.tv_content = view.findViewById(R.id.tv_content);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //根据position获取分类的首字母的char ascii值
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(mData.get(position).getLetters());
        } else {
            // INVISIBLE keeps the header's space so rows in a group line up with the first one.
            holder.tvTag.setVisibility(View.INVISIBLE);
        }
        holder.tv_content.setText(mData.get(position).getName());

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                public void onMultiClick(View view) {
                    // position is the bind-time index captured by the final parameter.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTag;
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    /**
     * The adapter keeps the caller's list reference and redraws all rows.
     */
    public void updateList(List<SortLocationModel> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the character code of the first character without changing case, e.g. "B" gives 66.
     * An empty letters string throws here.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetters().charAt(0);
    }

    /**
     * Linear scan that returns the first index whose uppercased first letter equals section, or -1
     * if none does. Each bind that calls it costs O(n).
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String currentLetter = mData.get(i).getLetters();
            char firstChar = currentLetter.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
