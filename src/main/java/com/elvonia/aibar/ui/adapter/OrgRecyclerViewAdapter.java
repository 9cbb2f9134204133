/*
 * Shows a list of SelectBean options as chips and keeps at most one checked: tapping toggles an
 * option and, if that checks it, unchecks all the others before redrawing the whole list. The
 * constructor's list is used directly, so clicks, add and refresh all change the caller's list.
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

public class OrgRecyclerViewAdapter extends RecyclerView.Adapter<OrgRecyclerViewAdapter.ViewHolder> {
    private List<SelectBean> mList;
    private Context mContext;

    public OrgRecyclerViewAdapter(List<SelectBean> mList,Context mContext){
        this.mList = mList;
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.org_pop_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final SelectBean bean = mList.get(i);
        // Checked and unchecked rows differ only in text color and background drawable.
        if (bean.isChecked()){
            viewHolder.select_tv.setText(bean.getValue());
            viewHolder.select_tv.setTextColor(mContext.getResources().getColor(R.color.selectColor));
            viewHolder.select_tv.setBackgroundResource(R.drawable.bg_select1);
        }else{
            viewHolder.select_tv.setText(bean.getValue());
            viewHolder.select_tv.setTextColor(mContext.getResources().getColor(R.color.textColor4));
            viewHolder.select_tv.setBackgroundResource(R.drawable.bg_select2);
        }

        viewHolder.select_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the tapped option; tapping a checked one unchecks it and leaves nothing
                // selected.
                mList.get(i).setChecked(!bean.isChecked());
                // 单选：选中当前项时取消其他项
                if (mList.get(i).isChecked()){
                    for (int j=0;j<mList.size();j++){
                        if (j!=i){
                            mList.get(j).setChecked(false);
                        }
                    }
                }
                // Other rows may have changed too, so the whole list is redrawn, not just this
                // item.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends after the last item and notifies only the inserted range: with 5 existing and 3 new,
     * positions 5 to 7 are notified.
     */
    public void add(List<SelectBean> list){
        int pos = mList.size();
        mList.addAll(pos, list);
        notifyItemRangeInserted(pos, list.size());
    }

    public  void refresh(List<SelectBean> list){

        // Removing every element of the list from itself empties it in place, keeping the same
        // list object the caller shares.
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * myView keeps the root view, and select_tv is the chip that gets styled and clicked.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView select_tv;
        View myView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            myView = itemView;
            select_tv = itemView.findViewById(R.id.select_tv);
        }
    }
}
