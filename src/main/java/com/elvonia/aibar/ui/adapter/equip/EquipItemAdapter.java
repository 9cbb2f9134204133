/*
 * A plain RecyclerView adapter showing EquipStockBean.infoBean entries, with value in equipnumb_tv
 * and category in type_tv. An optional listener, set through setOnItemClickListener, is attached
 * at bind time and receives the row view and its position. updateList swaps the backing list and
 * redraws every row.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipStockBean;

import java.util.List;

public class EquipItemAdapter extends RecyclerView.Adapter<EquipItemAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<EquipStockBean.infoBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private OnTfCallBack mOnTfCallBack;
    public EquipItemAdapter(Context context, List<EquipStockBean.infoBean> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = mInflater.inflate(R.layout.item_equipdetail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The views are looked up once here and cached in the holder, so binding needs no
        // findViewById.
        holder.equipnumb_tv = view.findViewById(R.id.equipnumb_tv);
        holder.type_tv = view.findViewById(R.id.type_tv);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is attached only if it was set before this bind. Rows bound earlier get it
        // only when rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        holder.equipnumb_tv.setText(mData.get(position).getValue());
        holder.type_tv.setText(mData.get(position).getCategory());
    }

    @Override
    public int getItemCount() {
        // mData must be non-null here, because a null list from the constructor or updateList
        // would fail on size().
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView equipnumb_tv,type_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnTfCallBack{
        void onValueCB(int id,String name);
    }

    /**
     * notifyDataSetChanged makes every visible row rebind against the new list.
     */
    public void updateList( List<EquipStockBean.infoBean> list ){
        mData=list;
        notifyDataSetChanged();
    }
    /**
     * Returns the raw element as Object, so callers cast it. An index outside the list throws from
     * List.get.
     */
    public Object getItem( int i ){
        return mData.get(i);
    }
}
