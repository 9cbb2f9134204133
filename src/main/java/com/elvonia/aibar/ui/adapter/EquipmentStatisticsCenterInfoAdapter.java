/*
 * Binds each EquipmentListBean to the same cell layout that DataSummaryAdapter uses, putting the
 * value into the value text and the title into the key text. The list is held by reference and is
 * not changed here. A caller that edits it must notify the adapter, because getItemCount and
 * binding both read the live list.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentStatisticsCenterInfoBean;

import java.util.List;

/**
 * 设备状态统计的一格：数量和状态名称
 */
public class EquipmentStatisticsCenterInfoAdapter extends RecyclerView.Adapter<EquipmentStatisticsCenterInfoAdapter.ViewHolder> {
    private Context context;
    private List<EquipmentStatisticsCenterInfoBean.EquipmentListBean> listBeans;

    public EquipmentStatisticsCenterInfoAdapter(Context context, List<EquipmentStatisticsCenterInfoBean.EquipmentListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell layout is shared with the performance overview, so both expose ids key and
        // value.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_performance_overview_top_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.value.setText(listBeans.get(position).getValue());
        // The value and title are read from the same list entry, so the count and the state name
        // in one cell always match.
        holder.key.setText(listBeans.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid.
        return listBeans == null ? 0 : listBeans.size();
    }

    /**
     * Each holder caches its two TextViews when it is created, and a holder reused for another
     * position keeps them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView key, value;

        ViewHolder(View itemView) {
            super(itemView);
            key = itemView.findViewById(R.id.key);
            value = itemView.findViewById(R.id.value);
        }
    }
}
