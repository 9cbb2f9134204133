/*
 * Presents SelectBean options as toggleable chips. Checked chips use textWhite on pop_bg2, and
 * unchecked ones use textColor4 on pop_bg1. Position 0 acts as an exclusive option: checking it
 * unchecks every other entry, and checking any other entry unchecks position 0. Each tap changes
 * the beans and then redraws the whole list. add appends to, and refresh replaces the contents of,
 * the list object given to the constructor.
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
import com.elvonia.aibar.entity.SelectBean;

import java.util.List;

public class EquiRecyclerViewAdapter extends RecyclerView.Adapter<EquiRecyclerViewAdapter.ViewHolder> {

    private List<SelectBean> mList;
    private Context mContext;
    public EquiRecyclerViewAdapter(List<SelectBean> list,Context context) {
        this.mList = list;
        this.mContext = context;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView select_tv;

        public ViewHolder(View view) {
            super(view);
            myView = view;
            select_tv =  view.findViewById(R.id.select_tv);
        }
    }

    @NonNull
    @Override
    public EquiRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.equip_pop_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,  final int position) {

        // The bean is captured for the click handler below, which reads its state before toggling.
        final SelectBean bean = mList.get(position);
        if (bean.isChecked()){
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textWhite));
            holder.select_tv.setBackgroundResource(R.drawable.pop_bg2);

        }else{
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textColor4));
            holder.select_tv.setBackgroundResource(R.drawable.pop_bg1);

        }

        holder.select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取实体
                SelectBean current = mList.get(position);
                //true:被筛选
                //false：未被筛选
                current.setChecked(!bean.isChecked());

                // The new state decides the exclusivity. With [all, A, B] and A checked, tapping
                // all checks it and clears A and B. Tapping B afterwards checks B and clears all.
                // Unchecking an entry changes nothing else.
                if (position == 0){
                    if (mList.get(position).isChecked()){
                        for (int i = 1; i <mList.size() ; i++) {
                            mList.get(i).setChecked(false);
                        }
                    }
                }else {
                    if (mList.get(position).isChecked()){
                        if (mList.get(0).isChecked()){
                            mList.get(0).setChecked(false);
                        }
                    }
                }

                //设置点击效果
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //添加数据
    public void add(List<SelectBean> hotWordList) {
        // Inserting at the old size appends. With 3 items and 2 added, the range notified starts
        // at 3 with a count of 2.
        int position = mList.size();
        mList.addAll(position,hotWordList);
        notifyItemRangeInserted(position, hotWordList.size());
    }

    /**
     * 清除之前全部数据，应用现在的数据
     * 并通知 数据集有调整
     */
    public void refresh(List<SelectBean> hotWordList){
        // Empties the list while keeping the same object the constructor received, then fills it
        // with the new entries.
        mList.removeAll(mList);
        mList.addAll(hotWordList);
        notifyDataSetChanged();
    }

}
