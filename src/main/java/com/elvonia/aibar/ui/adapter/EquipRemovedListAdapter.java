/*
 * Lists EquipmentBean entries in eqremowe_layout rows. Each row shows the equipment number after a
 * fixed label, and the same count text for every row. The views are looked up in
 * onCreateViewHolder and stored on the holder. A row click is passed to the OnItemClickListener
 * when one was set before the row was bound.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;

import java.util.List;

public class EquipRemovedListAdapter  extends RecyclerView.Adapter<EquipRemovedListAdapter.ViewHolder>{

    private LayoutInflater mInflater;
    private List<EquipmentBean> mData;
    private  Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public EquipRemovedListAdapter(Context context, List<EquipmentBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params
        // without attaching the view here.
        View view = mInflater.inflate(R.layout.eqremowe_layout,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.name);
        viewHolder.tvNumber = view.findViewById(R.id.number);
        return viewHolder;
    }
    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //点击
        if (mOnItemClickListener != null) {
            // The listener is checked at bind time, and the reported position is the one captured
            // at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        EquipmentBean equipmentBean = mData.get(position);
        // The number is added after the label, so equipment number "E01" shows as "设备号：E01".
        holder.tvName.setText("设备号："+equipmentBean.getEquipmentNumber());
        // Every row shows the same fixed text, whatever the bean holds.
        holder.tvNumber.setText("X1");
    }
    @Override
    public int getItemCount() {
        // The size is read from the list reference given to the constructor, so the owner must
        // notify the adapter after changing that list.
        return mData.size() ;
    }

    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;
        public ViewHolder(View view) {
            super(view);
        }
    }
    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
