/*
 * Shows SelectBean values as a single-choice list: a checked item gets the accent text color, the
 * bg_rwchoose background and a tick, and the others get the plain look. Tapping an item toggles it
 * and, if it became checked, unchecks all the others before redrawing every row. add appends to,
 * and refresh replaces the contents of, the same list object handed to the constructor.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SelectBean;

import java.util.List;

public class RWChooseRecyclerViewAdapter extends RecyclerView.Adapter<RWChooseRecyclerViewAdapter.ViewHolder> {

    /**
     * This is the caller's list, not a copy; add and refresh mutate it, so it must be modifiable
     * or addAll throws UnsupportedOperationException.
     */
    private List<SelectBean> mList;
    private Context mContext;


    public RWChooseRecyclerViewAdapter(List<SelectBean> itemList, Context context) {
        this.mList = itemList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rwchoose, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( RWChooseRecyclerViewAdapter.ViewHolder holder, final int position) {

        final SelectBean bean = mList.get(position);
        if (bean.isChecked()) {
            holder.title.setText(bean.getValue());
            holder.title.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.item_rel.setBackgroundResource(R.drawable.bg_rwchoose);
            holder.choose_img.setVisibility(View.VISIBLE);
        } else {
            holder.title.setText(bean.getValue());
            holder.title.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            holder.item_rel.setBackgroundResource(R.drawable.bg_rwchoose1);
            holder.choose_img.setVisibility(View.GONE);
        }

        holder.item_rel.setOnClickListener(new View.OnClickListener() {
            //监听item点击事件  切换点击项的选中状态，若变为选中，则其他项设为未选中
            @Override
            public void onClick(View view) {
                // Example with A checked and B not: tapping B checks it and the loop clears A;
                // tapping B again only unchecks it, leaving nothing selected.
                mList.get(position).setChecked(!bean.isChecked());
                if (mList.get(position).isChecked()) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (i != position) {
                            mList.get(i).setChecked(false);
                        }
                    }
                }

                // A full refresh is needed because unchecking other items changes rows besides the
                // tapped one.
                notifyDataSetChanged();
            }

        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void add(List<SelectBean> list) {
        // Appends at the end and notifies only the new range: adding 2 to 3 items inserts
        // positions 3 and 4.
        int lastIndex = this.mList.size();
        this.mList.addAll(lastIndex, list);
        notifyItemRangeInserted(lastIndex, list.size());
    }



    public void refresh(List<SelectBean> list) {
        // removeAll empties the list first, so passing the adapter's own list object leaves it
        // empty.
        this.mList.removeAll(mList);
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        View myView;
        RelativeLayout item_rel;
        ImageView choose_img;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            item_rel = myView.findViewById(R.id.item_rel);
            choose_img = myView.findViewById(R.id.choose_img);
            title = myView.findViewById(R.id.title);


        }
    }
}
