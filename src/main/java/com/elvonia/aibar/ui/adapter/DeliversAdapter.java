/*
 * Minimal adapter that shows each string of a list in one item_gridview cell. DeliversListAdapter
 * builds one per row to show a delivery person's time ranges as "start-end" strings.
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

import java.util.List;

/**
 * 配送员配送时间
 */
public class DeliversAdapter extends RecyclerView.Adapter<DeliversAdapter.DutyTimeViewHolder> {
    private Context context;
    private List<String> list;

    public DeliversAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DutyTimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gridview, viewGroup, false);
        return new DutyTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DutyTimeViewHolder dutyTimeViewHolder, int i) {
        // The string is shown as given; formatting is up to the caller.
        dutyTimeViewHolder.tv_title.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only holds the title view, looked up once per created cell.
     */
    class DutyTimeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        public DutyTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = (itemView).findViewById(R.id.tv_title);
        }
    }
}
