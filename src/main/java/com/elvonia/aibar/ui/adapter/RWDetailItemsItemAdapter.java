/*
 * Shows stock-out records in a RecyclerView, one item_rwdetail_item row per record.
 * onCreateViewHolder inflates the row, and the ViewHolder looks up its four text views once.
 * onBindViewHolder then copies the creation time, count, commodity name and door number from the
 * record at that position into those views. The adapter reads the list it was given at
 * construction directly, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RWoutStockRecord;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class RWDetailItemsItemAdapter extends RecyclerView.Adapter<RWDetailItemsItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on every call, so
     * it must not be null.
     */
    private List<RWoutStockRecord> list;
    private OnItemClickListener mOnItemClickListener;

    public RWDetailItemsItemAdapter(Context context, List<RWoutStockRecord> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = mInflater.inflate(R.layout.item_rwdetail_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RWoutStockRecord rWoutStockRecord = list.get(position);
        // A null entry still counts as a row, but its views are left untouched, so a recycled
        // holder keeps the texts it showed before.
        if (rWoutStockRecord != null) {

            holder.itemtime_tv.setText(rWoutStockRecord.getCreateTime());
            holder.itemcount_tv.setText(rWoutStockRecord.getCommCount());
            // An empty commodity name is shown as the fixed "未配置" text instead of a blank cell.
            if (StringUtils.isEmpty(rWoutStockRecord.getCommodityName())) {
                holder.itemname_tv.setText("未配置");
            } else {
                holder.itemname_tv.setText(rWoutStockRecord.getCommodityName());
            }
            holder.itemdoor_tv.setText(rWoutStockRecord.getEquipmentDoorNumber());
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemdoor_tv, itemname_tv, itemcount_tv, itemtime_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            itemdoor_tv = itemView.findViewById(R.id.itemdoor_tv);
            itemname_tv = itemView.findViewById(R.id.itemname_tv);
            itemcount_tv = itemView.findViewById(R.id.itemcount_tv);
            itemtime_tv = itemView.findViewById(R.id.itemtime_tv);

        }

    }

    /**
     * Stores the listener in mOnItemClickListener; passing null clears it.
     */
    public void setOnItemClickListener(RWDetailItemsItemAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }

}
