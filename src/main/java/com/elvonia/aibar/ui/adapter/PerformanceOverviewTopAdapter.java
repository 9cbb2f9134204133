/*
 * Feeds title and value pairs to an AdapterView through BaseAdapter. getView reuses a passed-in
 * row along with its TopViewHolder tag. It inflates layout_performance_overview_top_item only when
 * no row is given.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PerformanceOverviewBean;

import java.util.List;

public class PerformanceOverviewTopAdapter extends BaseAdapter {
    private List<PerformanceOverviewBean.PcsoListBean> listBeans;
    private Context context;

    public PerformanceOverviewTopAdapter(Context context, List<PerformanceOverviewBean.PcsoListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return listBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TopViewHolder topViewHolder = null;
        // A recycled row already carries its TopViewHolder in its tag, so lookups run once per
        // inflated row. Both texts are reset on every call.
        if (view == null) {
            topViewHolder = new TopViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_performance_overview_top_item, null);
            topViewHolder.key = view.findViewById(R.id.key);
            topViewHolder.value = view.findViewById(R.id.value);
            view.setTag(topViewHolder);
        } else {
            topViewHolder = (TopViewHolder) view.getTag();
        }
        topViewHolder.value.setText(listBeans.get(i).getValue());
        topViewHolder.key.setText(listBeans.get(i).getTitle());
        return view;
    }

    class TopViewHolder {
        TextView key, value;
    }
}
