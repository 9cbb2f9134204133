/*
 * Shows equipment commodity records in a RecyclerView, one item_record row per EquipComInfoBean
 * with its door number, commodity name and quantity. onCreateViewHolder inflates the row and fills
 * the holder's text fields itself, because the ViewHolder constructor only stores the view.
 * onBindViewHolder then copies values from the bean at that position. updateList swaps in a new
 * list and redraws everything, and getItem exposes a single entry to callers.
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

import java.util.List;

public class RecordItemAdapter extends RecyclerView.Adapter<RecordItemAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<EquipComInfoBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    /**
     * 初始化传递数据
     */
    public RecordItemAdapter(Context context, List<EquipComInfoBean> mData) {
        mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.mContext = context;

    }

    /**
     * Fields are package-visible and left unset by the constructor; onCreateViewHolder assigns
     * them right after construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView doornumb_tv, yname_tv, count_tv, xname_tv, xcount_tv;



        public ViewHolder(View itemView) {
            super(itemView);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_record, parent,
                false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.doornumb_tv = view.findViewById(R.id.doornumb_tv);
        viewHolder.yname_tv = view.findViewById(R.id.yname_tv);
        viewHolder.count_tv = view.findViewById(R.id.count_tv);
        // xname_tv is looked up by R.id.name_tv, while the other fields use ids that match their
        // names.
        viewHolder.xname_tv = view.findViewById(R.id.name_tv);
        viewHolder.xcount_tv = view.findViewById(R.id.count_tv);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The click listener is attached only if one was registered before this row was bound; a
        // listener set later reaches only rows bound afterwards, for example after updateList
        // triggers a rebind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }

            });
        }
        // Name and quantity are each written to two views, so both show the same values for a row.
        holder.doornumb_tv.setText(mData.get(position).getEquipmentDoorNumber());
        holder.yname_tv.setText(mData.get(position).getCommodityName());
        holder.count_tv.setText(mData.get(position).getCommodityQuantity());
        holder.xname_tv.setText(mData.get(position).getCommodityName());
        holder.xcount_tv.setText(mData.get(position).getCommodityQuantity());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnTfCallBack {
        void onValueCB(int value, String flag);
    }
    /**
     * Replaces the reference instead of copying into the old list, then notifyDataSetChanged
     * rebinds every visible row; the new list must not be null because getItemCount reads its
     * size.
     */
    public void updateList(List<EquipComInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the raw entry typed as Object; a position outside the list makes List.get throw.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

}
