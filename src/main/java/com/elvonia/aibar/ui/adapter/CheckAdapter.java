/*
 * Shows a list of filter options as tappable text chips, where the first entry acts as an "all"
 * choice that excludes every other one. Each bound row styles its chip from the bean's checked
 * flag. A tap changes flags in the shared list and then redraws every row. The adapter keeps the
 * caller's list, so add and refresh modify that same list object and the caller sees the new
 * checked states.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.CheckSelectBean;

import java.util.List;

public class CheckAdapter extends RecyclerView.Adapter<CheckAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so checked flags set here are visible to whoever passed the
     * list in.
     */
    private List<CheckSelectBean.QryBillCondBean> mList;
    private Context mContext;

    public CheckAdapter(List<CheckSelectBean.QryBillCondBean> list, Context context) {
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
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CheckSelectBean.QryBillCondBean bean = mList.get(position);
        Log.d("xiao", "onBindViewHolder: "+bean.getValue());
        if (bean.isChecked()) {
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.colorAll));
            holder.select_tv.setBackgroundResource(R.mipmap.xuanzhong_bill);
        } else {
            holder.select_tv.setText(bean.getValue());
            holder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textColor4));
            holder.select_tv.setBackgroundResource(R.drawable.bg_textview_gray);
        }

        holder.select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped entry; bean is the same object as mList.get(position), so the
                // flip reads its current state.
                mList.get(position).setChecked(!bean.isChecked());
                // Index 0 clears all others when it becomes checked, and checking any other entry
                // unchecks index 0. For example, [true, false, false] with a tap on index 2 gives
                // [false, false, true]; a tap then on index 0 gives [true, false, false].
                if (position == 0){//全部
                    if (mList.get(position).isChecked()){
                        for (int i = 1; i < mList.size(); i++) {
                            mList.get(i).setChecked(false);
                        }
                    }
                }else {
                    if (mList.get(position).isChecked() && mList.get(0).isChecked() ){
                        mList.get(0).setChecked(false);
                    }
                }
                // A full refresh is needed because one tap can change rows other than the tapped
                // one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<CheckSelectBean.QryBillCondBean> addMessageList) {
        // Appends at the end and reports only the new range; with 5 rows and 3 added, positions 5
        // to 7 are announced as inserted.
        int lastIndex = mList.size();
        mList.addAll(lastIndex, addMessageList);
        notifyItemRangeInserted(lastIndex, addMessageList.size());
    }

    public void refresh(List<CheckSelectBean.QryBillCondBean> newlist) {
        // Empties the held list in place instead of replacing the reference, so the caller's list
        // is emptied too before newlist is copied in.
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
