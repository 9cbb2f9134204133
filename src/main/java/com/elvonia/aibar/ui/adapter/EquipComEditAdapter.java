/*
 * Editable version of the door list: each EquipComInfoBean entry in an item_equipcomedit row shows
 * the door number, commodity name and quantity, and tapping the name reports that row to the
 * OnItemClickListener. onCreateViewHolder records the name TextView's original colors on the
 * holder. onBindViewHolder then switches between a highlight color for empty names and those
 * original colors for set names. updateList replaces the list and redraws every row.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipComInfoBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class EquipComEditAdapter extends RecyclerView.Adapter<EquipComEditAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<EquipComInfoBean> mData;
    private  Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    public EquipComEditAdapter(Context context, List<EquipComInfoBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.item_equipcomedit,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.gnumber_tv = view.findViewById(R.id.gnumber_tv);
        viewHolder.goodsname_tv = view.findViewById(R.id.goodsname_tv);
        // The colors are captured once per holder, before any binding changes them, so a recycled
        // row can be given back the layout's own text colors.
        viewHolder.goodsname_color = viewHolder.goodsname_tv.getTextColors();
        viewHolder.count_tv = view.findViewById(R.id.count_tv);
        return viewHolder;
    }
    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // An empty name shows a prompt in the bluetext color, and a set name shows in the saved
        // colors. Both branches set the color because a recycled holder may still carry the color
        // from an earlier row.
        if( StringUtils.isEmpty(mData.get(position).getCommodityName())){
            holder.goodsname_tv.setText("去选择？");
            holder.goodsname_tv.setTextColor(mContext.getResources().getColor(R.color.bluetext));
        }else {
            holder.goodsname_tv.setText(mData.get(position).getCommodityName());
            holder.goodsname_tv.setTextColor(holder.goodsname_color);
        }

        // Only the name view is clickable, not the whole row. The lambda reads the listener field
        // when the tap happens and reports the position captured at this bind.
        holder.goodsname_tv.setOnClickListener(v -> {
            mOnItemClickListener.onItemClick(holder.itemView, position);
        });

        holder.gnumber_tv.setText(mData.get(position).getEquipmentDoorNumber());
        // The quantity is shown as stored, with no substitute for an empty value.
        holder.count_tv.setText(mData.get(position).getCommodityQuantity());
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
        ColorStateList goodsname_color;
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
        // Swapping the reference without notifyDataSetChanged would leave on-screen rows bound to
        // the old list.
        this.mData=mData;
        this.notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public Object getItem(int position) {
        return mData.get(position);
    }

}
