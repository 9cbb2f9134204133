/*
 * Shows replacement record beans as a list, one row per element, built from the
 * item_replenish_record layout. onCreateViewHolder inflates a row, and ViewHolder looks up its
 * nine TextViews once. onBindViewHolder then copies the fields of the bean at that position into
 * those views. The constructor stores the caller's list itself, so later changes to that list show
 * only after a notify call on this adapter.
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
import com.elvonia.aibar.entity.PmsReplacementRecordBean;

import java.util.List;

public class ReplacementRecordAdapter extends RecyclerView.Adapter<ReplacementRecordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference and read for its size by getItemCount, so it must not be null.
     */
    private List<PmsReplacementRecordBean.ReplacementRecordBean> list;
    private boolean hasMore = true;
    private int loadState = 2;
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;
    public ReplacementRecordAdapter(Context mContext,List<PmsReplacementRecordBean.ReplacementRecordBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the row's XML layout params from the
        // RecyclerView but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_replenish_record,
            viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(holder instanceof ReplacementRecordAdapter.ViewHolder) {
            // Every field is written on each bind, null values included, because TextView shows
            // null as empty text. This way a recycled row never keeps text from an earlier record.
            holder.record_device.setText(list.get(position).getEquipmentNumber());
            String time = list.get(position).getCreateTime();
            holder.record_time.setText(time);
            holder.record_apartment.setText(list.get(position).getEquipmentLocation());
            holder.record_principal.setText(list.get(position).getEquipmentDoorNumber());
            holder.record_commodity.setText(list.get(position).getCommodityName());
            holder.record_name.setText(list.get(position).getReplenisher());
            holder.txt_remark.setText(list.get(position).getRemark());
            holder.sssh_tv.setText(list.get(position).getAgentName());
            holder.ssmd_tv.setText(list.get(position).getStoreId());
        }    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Stores the new state and rebinds every row through notifyDataSetChanged.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
    /**
     * Holds the looked-up views so that binding a recycled row needs no further findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView record_device;
        TextView record_time;
        TextView record_apartment;
        TextView record_principal;
        TextView record_commodity;
        TextView record_name;
        TextView txt_remark, sssh_tv, ssmd_tv;

        public ViewHolder(View view) {
            super(view);
            record_device = view.findViewById(R.id.record_device);
            record_time = view.findViewById(R.id.record_time);
            record_apartment = view.findViewById(R.id.record_apartment);
            record_principal = view.findViewById(R.id.record_principal);
            record_commodity = view.findViewById(R.id.record_commodity);
            record_name = view.findViewById(R.id.record_name);
            txt_remark  = view.findViewById(R.id.txt_remark);
            sssh_tv  = view.findViewById(R.id.sssh_tv);
            ssmd_tv  = view.findViewById(R.id.ssmd_tv);

        }
    }
}
