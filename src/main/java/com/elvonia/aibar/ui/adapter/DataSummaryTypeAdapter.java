/*
 * ListView-style adapter that shows statistic type titles, highlighting the chosen ones. isChoice
 * is a parallel list of flags read at the same index as listBeans, so it must be at least as long.
 * A chosen title is drawn in colorAll and bold, and the rest in black with the default typeface.
 * Row views are reused, with their holder kept in the view tag.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DataSummaryTypeBean;

import java.util.List;

public class DataSummaryTypeAdapter extends BaseAdapter {
    private Context context;
    private List<DataSummaryTypeBean.StatisticsTypeBean> listBeans;
    private List <Boolean> isChoice;

    public DataSummaryTypeAdapter(Context context,List<DataSummaryTypeBean.StatisticsTypeBean> listBeans, List<Boolean> isChoice) {
        this.context = context;
        this.listBeans = listBeans;
        this.isChoice = isChoice;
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
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and view lookup run only when no reusable view is passed in; a reused view's
        // holder comes back from its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_data_summary_type_item, null);
            holder.title = view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.title.setText(listBeans.get(i).getValue());
        // Both branches set colour and typeface, so a reused view drops the styling of the row it
        // last showed.
        if (isChoice.get(i) == true){
            holder.title.setTextColor(context.getResources().getColor(R.color.colorAll));
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            holder.title.setTextColor(context.getResources().getColor(R.color.black));
            holder.title.setTypeface(Typeface.DEFAULT);
        }
        return view;
    }
    class ViewHolder {
        TextView title;
    }
}
