/*
 * Renders SelectBean options as text chips and changes their flags directly in the caller's list
 * on each tap, so a tap leaves at most one checked. Checked chips use white text on pop_bg2 and
 * unchecked ones use textColor4 on pop_bg1. After a tap, every row is redrawn. add and refresh
 * modify the same list object the caller passed in.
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

/**
 * 单选列表的适配器
 */
public class ChooseRecyclerViewAdapter extends RecyclerView.Adapter<ChooseRecyclerViewAdapter.ViewHolder> {

    private List<SelectBean> mList;
    private Context mContext;

    public ChooseRecyclerViewAdapter(List<SelectBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.equip_pop_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SelectBean bean = mList.get(position);
        if (bean.isChecked()) {
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textWhite));
            holder.select_tv.setBackgroundResource(R.drawable.pop_bg2);
        } else {
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textColor4));
            holder.select_tv.setBackgroundResource(R.drawable.pop_bg1);
        }

        holder.select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped entry, so tapping the selected chip again leaves nothing
                // selected: [false, true, false] with a tap on index 1 becomes all false.
                mList.get(position).setChecked(!bean.isChecked());
                // Only a newly checked entry clears the others: [false, true, false] with a tap on
                // index 0 becomes [true, false, false].
                if (mList.get(position).isChecked()){
                    for (int i = 0; i < mList.size(); i++) {
                        if (i!=position){
                            mList.get(i).setChecked(false);
                        }
                    }
                }
                // Redraws all rows, because the chip that was checked elsewhere changed too.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<SelectBean> addMessageList) {
        // Appends at the end and announces just that range; for example, 4 rows plus 2 new ones
        // report positions 4 and 5 as inserted.
        int lastIndex = mList.size();
        mList.addAll(lastIndex, addMessageList);
        notifyItemRangeInserted(lastIndex, addMessageList.size());
    }

    public void refresh(List<SelectBean> newlist) {
        // Clears the held list in place, so the caller's list is emptied before newlist is copied
        // into it.
        mList.removeAll(mList);
        mList.addAll(newlist);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        TextView select_tv;

        public ViewHolder(View view) {
            super(view);
            myView = view;
            select_tv = view.findViewById(R.id.select_tv);
        }
    }
}
