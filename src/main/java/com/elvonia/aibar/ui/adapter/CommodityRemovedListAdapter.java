/*
 * Shows PersonageCheckedBean entries as rows in eqremowe_layout, each with a commodity name and a
 * quantity written as "X n". If a click listener has been set before a row is bound, tapping that
 * row reports its view and position through OnItemClickListener.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCheckedBean;

import java.util.List;

public class CommodityRemovedListAdapter extends RecyclerView.Adapter<CommodityRemovedListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference; the row count is its size at each call.
     */
    private List<PersonageCheckedBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public CommodityRemovedListAdapter(Context context, List<PersonageCheckedBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.eqremowe_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        viewHolder.tvName = v.findViewById(R.id.name);
        viewHolder.tvNumber = v.findViewById(R.id.number);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is checked at bind time, so rows bound before setOnItemClickListener is
        // called get no click handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the row's item view and the position captured when this holder was
                    // bound.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        PersonageCheckedBean bean = mData.get(position);
        holder.tvName.setText(bean.getCommodityName());
        // For example, an entry with a checked count of 2 shows as "X 2" next to its name.
        holder.tvNumber.setText("X " + bean.getCheckednum());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder is where the
     * click handler is attached.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
