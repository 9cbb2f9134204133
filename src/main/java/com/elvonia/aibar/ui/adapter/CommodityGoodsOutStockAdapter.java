/*
 * Shows a PersonageCommodityBean.PmsEquipmentListBean list as rows in eqremowe_layout, each with a
 * commodity name and a quantity written as "X n". The two text views are found once per holder in
 * onCreateViewHolder, so binding only sets text.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;

import java.util.List;

public class CommodityGoodsOutStockAdapter extends RecyclerView.Adapter<CommodityGoodsOutStockAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied; the row count is its current size.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> mData;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public CommodityGoodsOutStockAdapter(Context context, List<PersonageCommodityBean.PmsEquipmentListBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same eqremowe_layout row as the removed-list and return-list adapters, with a
        // name view and a number view.
        View v = mInflater.inflate(R.layout.eqremowe_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        viewHolder.tvName = v.findViewById(R.id.name);
        viewHolder.tvNumber = v.findViewById(R.id.number);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PersonageCommodityBean.PmsEquipmentListBean bean = mData.get(position);
            holder.tvName.setText(bean.getCommodityName());
            // The checked count is joined to the text by string concatenation; for example, a
            // count of 3 shows as "X 3".
            holder.tvNumber.setText("X " + bean.getCheckednum());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
