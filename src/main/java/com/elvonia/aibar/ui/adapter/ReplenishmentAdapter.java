/*
 * A plain RecyclerView adapter that lists replenishment info beans using the replenishment_item
 * layout. ViewHolder caches six TextViews, and onBindViewHolder fills them from the bean at each
 * position. Only the remark gets a fallback: "无" when it is null or empty. All other fields are
 * written as they are.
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
import com.elvonia.aibar.entity.PmsReplacementInfoBean;

import java.util.List;

public class ReplenishmentAdapter extends RecyclerView.Adapter<ReplenishmentAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference; its size is the item count.
     */
    private List<PmsReplacementInfoBean> list;

    public ReplenishmentAdapter(Context mContext,List<PmsReplacementInfoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating against the parent with attachToRoot false keeps the row's XML layout
            // params and lets the RecyclerView attach the row itself.
            View view = LayoutInflater.from(mContext).inflate(R.layout.replenishment_item,
                viewGroup, false);
            return new ViewHolder(view);

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(holder instanceof ReplenishmentAdapter.ViewHolder) {
            holder.txt_device.setText(list.get(position).getEquipmentNumber());
            String time = list.get(position).getUpdateTime();
            holder.txt_time.setText(time);
            String remark = list.get(position).getRemark();
            // The null test comes before equals so that a null remark does not throw; null and ""
            // both show "无".
            if(remark == null || remark.equals("")){
                holder.txt_remark.setText("无");
            }else {
                holder.txt_remark.setText(remark);
            }
            // Location, replenisher and door number are written on every bind, even when null, so
            // a recycled row never keeps old values.
            holder.txt_apartment.setText(list.get(position).getLocation());
            holder.txt_principal.setText(list.get(position).getReplenisher());
            holder.txt_cabinet.setText(list.get(position).getEquipmentDoorNumber());

        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the six text views of a replenishment_item row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_device;
        TextView txt_time;
        TextView txt_remark;
        TextView txt_apartment;
        TextView txt_principal;
        TextView txt_cabinet;
        public ViewHolder(View view) {
            super(view);
            txt_device = view.findViewById(R.id.txt_device);
            txt_time = view.findViewById(R.id.txt_time);
            txt_remark = view.findViewById(R.id.txt_remark);
            txt_apartment = view.findViewById(R.id.txt_apartment);
            txt_principal = view.findViewById(R.id.txt_principal);
            txt_cabinet = view.findViewById(R.id.txt_cabinet);


        }
    }
}
