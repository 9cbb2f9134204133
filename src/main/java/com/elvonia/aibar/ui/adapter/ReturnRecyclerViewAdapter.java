/*
 * A single-choice list of SelectBean options, with one equip_pop_item row per option. The checked
 * option gets white text on pop_bg2, and all others get textColor4 on pop_bg1. Tapping an option
 * flips its checked flag. If that turns the option on, every other bean is unchecked, and then the
 * whole list rebinds. add appends beans with a ranged insert notice. refresh swaps the contents
 * inside the same list object, so the caller's reference to that list sees the change.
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

public class ReturnRecyclerViewAdapter extends RecyclerView.Adapter<ReturnRecyclerViewAdapter.ViewHolder> {
    private List<SelectBean> mList;
    private Context mContext;

        public ReturnRecyclerViewAdapter(List<SelectBean> mList, Context mContext) {
                this.mList = mList;
                this.mContext = mContext;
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null parent, the root's XML layout params are dropped and the RecyclerView's
        // layout manager supplies its default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.equip_pop_item, null);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SelectBean bean = mList.get(position);
        // Text, colour and background are all set in both branches, so a recycled row never keeps
        // an earlier row's look.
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
            public void onClick(View view) {

                // Tapping the selected item unchecks it, which leaves nothing selected. For
                // example, with A checked, tapping B sets B to true and the loop below clears A.
                mList.get(position).setChecked(!bean.isChecked());


                //单选：选中当前项时取消其他项
                if (mList.get(position).isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {

                        if (i != position) {
                            mList.get(i).setChecked(false);
                        }
                    }
                }

                // The whole list is rebound because the loop may have changed any other row's
                // colours.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //追加数据
    public void add(List<SelectBean> list) {
        // New items go at the end, so existing positions stay valid and only the new range is
        // announced. For example, 5 items plus 3 gives notifyItemRangeInserted(5, 3).
        int startPosition = mList.size();
        mList.addAll(startPosition, list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    //替换全部数据
    public void refresh(List<SelectBean> list) {
        // removeAll(mList) empties the list in place and keeps the same object that the caller
        // shares; the new contents are then copied in.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
