/*
 * Shows EquipComInfoBean entries as item_remind rows, each with a door number, a commodity name
 * (or "not configured") and a quantity. onCreateViewHolder inflates a row and stores its three
 * TextViews in the holder. onBindViewHolder fills them from the bean at that position and attaches
 * the click listener if one is set. updateList swaps in a new list and redraws every row, and
 * getItem returns the bean at a position.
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

public class RemindItemAdapter extends RecyclerView.Adapter<RemindItemAdapter.ViewHolder> {
    /**
     * Held by reference and replaced wholesale by updateList. It must be non-null for the count
     * and for binding.
     */
    private List<EquipComInfoBean> mData;
    private Context mContext;
    /**
     * Created once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater mInflater;


    public RemindItemAdapter(Context context, List<EquipComInfoBean> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The views are looked up here rather than in the holder's constructor, so a ViewHolder
        // built any other way would have null fields.
        View view = mInflater.inflate(R.layout.item_remind, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.doornumb_tv = view.findViewById(R.id.doornumb_tv);
        viewHolder.name_tv = view.findViewById(R.id.name_tv);
        viewHolder.count_tv = view.findViewById(R.id.count_tv);

        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name_tv;
        TextView doornumb_tv;
        TextView count_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A listener is attached only when one is set at bind time. Rows bound before
        // setOnItemClickListener get a listener only when they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // A commodity name that StringUtils.isEmpty reports empty shows as 未配置. Otherwise the name
        // is shown as given.
        if (StringUtils.isEmpty(mData.get(position).getCommodityName())){
            holder.name_tv.setText("未配置");
        }else {
            holder.name_tv.setText(mData.get(position).getCommodityName());
        }

        holder.doornumb_tv.setText(mData.get(position).getEquipmentDoorNumber());
        holder.count_tv.setText(mData.get(position).getCommodityQuantity());
    }

    //define interface
    public interface OnTfCallBack {
        void onValueCB(int num, String value);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces the list reference rather than copying it, and notifyDataSetChanged makes every
     * visible row bind again from the new list.
     */
    public void updateList(List<EquipComInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the bean typed as Object, so callers cast it to EquipComInfoBean.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }


}
