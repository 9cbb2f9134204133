/*
 * Supplies SelectBean values to an AdapterView such as a Spinner, one TextView row per bean
 * showing getValue(). Rows are recycled through convertView. The ViewHolder is stored as the
 * view's tag when a row is first inflated.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.SelectBean;

import java.util.ArrayList;

public class SpinnersAdapter extends BaseAdapter {

    private ArrayList<SelectBean> dataList;//数据集合
    private Context ctx;
    private LayoutInflater li;


    public SpinnersAdapter(Context ctx, ArrayList<SelectBean> dataList) {
        this.ctx = ctx;
        li = LayoutInflater.from(ctx);
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public SelectBean getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(ctx, R.layout.item_spinner, null);
            holder = new ViewHolder(view);
        }

        // Reading the tag works in both branches, because the ViewHolder constructor calls setTag
        // on each newly inflated view.
        holder = (ViewHolder) view.getTag();
        holder.spinner_item.setText(getItem(position).getValue());

        return view;
    }

    class ViewHolder {
        TextView spinner_item;

        /**
         * Looks up spinner_item once and attaches itself to the view, so recycled views reuse this
         * lookup.
         */
        public ViewHolder(View v) {
            spinner_item = v.findViewById(R.id.spinner_item);
            v.setTag(this);
        }

    }
}
