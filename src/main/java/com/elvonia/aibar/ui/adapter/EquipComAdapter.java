/*
 * Shows a list of EquipComInfoBean entries in a RecyclerView, one item_equipcom row per entry,
 * each showing a door number, a commodity name and a quantity. onCreateViewHolder looks up the
 * three TextViews once and stores them on the ViewHolder, so onBindViewHolder only fills in text.
 * getItemCount, getItem and binding all read the same list reference, and updateList swaps that
 * reference and redraws every row. A click listener set before binding is attached to each row's
 * whole view.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipComInfoBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class EquipComAdapter extends RecyclerView.Adapter<EquipComAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<EquipComInfoBean> mData;
    private  Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    public EquipComAdapter(Context context, List<EquipComInfoBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves adding the view to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_equipcom,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.gnumber_tv = view.findViewById(R.id.gnumber_tv);
        viewHolder.goodsname_tv = view.findViewById(R.id.goodsname_tv);
        viewHolder.count_tv = view.findViewById(R.id.count_tv);
        return viewHolder;
    }
    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        //点击
        if (mOnItemClickListener != null) {
            // The listener field is checked at bind time, so a listener set after rows are bound
            // only reaches those rows when they are bound again; the reported position is the one
            // captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // When StringUtils.isEmpty reports the commodity name as empty, the row shows a fixed
        // placeholder label instead of blank text.
        if( StringUtils.isEmpty(mData.get(position).getCommodityName())){
            holder.goodsname_tv.setText("未配置");
        }else {
            holder.goodsname_tv.setText(mData.get(position).getCommodityName());
        }
        holder.gnumber_tv.setText(mData.get(position).getEquipmentDoorNumber());
        // An empty quantity is shown as "0"; any other value is shown exactly as stored.
        holder.count_tv.setText(StringUtils.isEmpty(mData.get(position).getCommodityQuantity()) ? "0" : mData.get(position).getCommodityQuantity());
    }
    @Override
    public int getItemCount() {
        return mData.size() ;
    }

    public interface OnTfCallBack{
        void onValueCB(int position, String value);
    }

    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView gnumber_tv;
        TextView goodsname_tv;
        TextView count_tv;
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
    //    更新数据
    public void updateList(List<EquipComInfoBean> mData){
        // The new reference takes effect for getItemCount and binding at once, and
        // notifyDataSetChanged makes visible rows rebind instead of keeping stale content.
        this.mData=mData;
        this.notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Returns the bean at the position; an index outside 0 to size-1 throws from List.get.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

}
