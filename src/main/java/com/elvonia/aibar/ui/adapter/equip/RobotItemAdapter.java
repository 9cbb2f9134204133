/*
 * Binds each PerListBean of a robot return request to the two text views of the item_equipdetail
 * row layout.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RobotReturnSpBean;

import java.util.List;

/**
 * The robots of one return request: robot number and model, one row each (the robot counterpart of
 * EquipItemAdapter, on the same row layout).
 */
public class RobotItemAdapter extends RecyclerView.Adapter<RobotItemAdapter.ViewHolder> {
    /**
     * The inflater is made once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    /**
     * Held by reference and must be non-null, since getItemCount reads its size directly.
     */
    private List<RobotReturnSpBean.PerListBean> mData;

    public RobotItemAdapter(Context context, List<RobotReturnSpBean.PerListBean> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_equipdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The robot number fills equipnumb_tv and the model text fills type_tv, the layout's two
        // columns.
        holder.equipnumb_tv.setText(mData.get(position).getRobotNumber());
        holder.type_tv.setText(mData.get(position).getModelText());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView equipnumb_tv, type_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            equipnumb_tv = itemView.findViewById(R.id.equipnumb_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
        }
    }
}
