/*
 * Shows a flat list of preformatted duty time strings, one TextView from item_duty_person_time per
 * entry. DutyPersonListAdapter builds the strings and creates one instance per person row. The
 * list is held by reference, so later edits to it appear only after a notify call.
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
 * 值班责任人时间
 */

public class DutyTimeAdapter extends RecyclerView.Adapter<DutyTimeAdapter.DutyTimeViewHolder> {
    private Context context;
    private List<String> list;

    public DutyTimeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DutyTimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duty_person_time, parent, false);

        return new DutyTimeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DutyTimeViewHolder holder, int position) {
        // Shows the string as given. The formatting is done by the caller.
        holder.tv_time.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DutyTimeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;

        public DutyTimeViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
        }
    }
}
