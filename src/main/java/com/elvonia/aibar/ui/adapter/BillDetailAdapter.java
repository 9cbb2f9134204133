/*
 * Shows a BillDetailBeans.ListBean list as rows that put each property's name beside its value,
 * one row per list element.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.BillDetailBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class BillDetailAdapter extends RecyclerView.Adapter {
    private List<BillDetailBeans.ListBean> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public BillDetailAdapter(Context context, List<BillDetailBeans.ListBean> list){
        this.mContext=context;
        this.list=list;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate を使ってlayoutからViewを生成
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_detail,parent,false);
        // Every row uses the same layout, so viewType is not read.
        return new BillDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates BillDetailViewHolder.
        BillDetailViewHolder billDetailViewHolder = (BillDetailViewHolder) holder;
        BillDetailBeans.ListBean listBean = list.get(position);
        billDetailViewHolder.tv_name.setText(listBean.getPropertyName());
        billDetailViewHolder.tv_value.setText(listBean.getPropertyValue());
    }

    @Override
    public int getItemCount() {
        // The count is the current size of the list passed to the constructor, so later changes to
        // that list show only after the adapter is notified.
        return list.size();
    }


    class BillDetailViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_value;
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public BillDetailViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_value = v.findViewById(R.id.tv_value);

        }
    }
}
