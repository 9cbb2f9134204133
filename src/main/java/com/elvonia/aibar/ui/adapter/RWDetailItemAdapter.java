/*
 * Lists RWoutStockDetailsBean rows, each showing remark, store name, location, equipment number
 * and equipment remark, with "无" for empty text. Each row holds a nested RecyclerView whose
 * records are shown by a fresh RWDetailItemsItemAdapter built on every bind. Row clicks go to an
 * optional listener, and updateList swaps in a new list and redraws everything.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RWoutStockDetailsBean;
import com.elvonia.aibar.entity.RWoutStockRecord;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.List;

public class RWDetailItemAdapter extends RecyclerView.Adapter<RWDetailItemAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<RWoutStockDetailsBean> mData;
    private Context mContext;


    public RWDetailItemAdapter(Context context, List<RWoutStockDetailsBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData=data;
        this.mContext=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=mInflater.inflate(R.layout.rwdetail_item,parent,false);
        // Views are looked up here rather than in the holder's constructor, so the holder fields
        // are set only for holders made by this method.
        ViewHolder viewHolder=new ViewHolder(v);
        viewHolder.doornumb_tv = v.findViewById(R.id.doornumb_tv);
        viewHolder.equipnumb_tv = v.findViewById(R.id.equipnumb_tv);
        viewHolder.location_tv = v.findViewById(R.id.location_tv);
        viewHolder.recycle = v.findViewById(R.id.recycle);
        viewHolder.remark_tv = v.findViewById(R.id.remark_tv);
        viewHolder.tv_store_name = v.findViewById(R.id.tv_store_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        RWoutStockDetailsBean item = mData.get(position);

        if ( item  != null){

            // 监听事件
            if (mOnItemClickListener != null) {
                // The click listener is attached only if one was set before this bind; rows bound
                // earlier get it only after they are bound again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }

            // The item's remark goes into doornumb_tv, while the equipment remark goes into
            // remark_tv below.
            if (StringUtils.isEmpty(item.getRemark())){
                holder.doornumb_tv.setText("无");
            }else {
                holder.doornumb_tv.setText(mData.get(position).getRemark());
            }
            if (StringUtils.isEmpty(item.getStoreName())){
                holder.tv_store_name.setText("无");
            }else {
                holder.tv_store_name.setText(mData.get(position).getStoreName());
            }

            if (StringUtils.isEmpty(item.getLocation())){
                holder.location_tv.setText("无");
            }else {
                holder.location_tv.setText(mData.get(position).getLocation());
            }

            // The equipment number has no fallback text.
            holder.equipnumb_tv.setText(mData.get(position).getEquipmentNumber());

            if (StringUtils.isEmpty(item.getEquipmentRemark())){
                holder.remark_tv.setText("无");
            }else {
                holder.remark_tv.setText(mData.get(position).getEquipmentRemark());
            }



            // A new LinearLayoutManager and a new nested adapter are created on each bind.
            holder.recycle.setLayoutManager(new LinearLayoutManager(mContext));

            List<RWoutStockRecord> outStockRecord = mData.get(position).getOutStockRecord();

            if (!ToolUtil.isEmpty(outStockRecord)){
                RWDetailItemsItemAdapter adapter = new RWDetailItemsItemAdapter(mContext, outStockRecord);
                holder.recycle.setAdapter(adapter);
            } else {
                // Clearing the adapter stops a recycled row from still showing the previous item's
                // records.
                holder.recycle.setAdapter(null);
            }

        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView location_tv,equipnumb_tv,doornumb_tv,remark_tv,tv_store_name;
        RecyclerView recycle;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    // 声明接口变量
    private  OnItemClickListener mOnItemClickListener;
    // 通过set方法给接口类赋值
    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener ;
    }


    /**
     * Keeps the given list object itself and redraws all rows; a null list makes getItemCount
     * throw.
     */
    public void updateList(List<RWoutStockDetailsBean> list) {

        mData = list;

        notifyDataSetChanged();
    }

    /**
     * Returns the bean at that position; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView uses item ids only when stable ids are on. Here an id equals the row's
        // position, so ids move when rows are inserted or removed.
        return position;
    }
}
