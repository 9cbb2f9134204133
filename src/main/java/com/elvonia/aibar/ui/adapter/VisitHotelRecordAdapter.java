/*
 * Shows a list of hotel visits, one row per entry with the hotel name and its creation time, read
 * straight from the supplied list at bind time. The list is kept by reference, so the caller must
 * notify the adapter after adding entries before the new rows show.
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
import com.elvonia.aibar.entity.VisitHotelRecordBean;

import java.util.List;

public class VisitHotelRecordAdapter extends RecyclerView.Adapter<VisitHotelRecordAdapter.VisitHotelRecordViewHolder> {
    private Context context;
    private List<VisitHotelRecordBean.TodayHotelMessageBean> list;

    public VisitHotelRecordAdapter(Context context, List<VisitHotelRecordBean.TodayHotelMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public VisitHotelRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's. Passing false means the
        // parent is used only for layout parameters, and the view is not attached yet.
        View itemview = LayoutInflater.from(context).inflate(R.layout.layout_visit_hotel_record_item, parent, false);
        return new VisitHotelRecordViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull VisitHotelRecordViewHolder holder, int position) {
        holder.hotelName.setText(list.get(position).getName());
        // The time is shown exactly as the bean returns it; no formatting happens here.
        holder.visitTime.setText(list.get(position).getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class VisitHotelRecordViewHolder extends RecyclerView.ViewHolder {
        TextView hotelName;
        TextView visitTime;

        public VisitHotelRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // hotel_name and time must exist in the item layout, or these fields stay null and
            // binding fails.
            hotelName=itemView.findViewById(R.id.hotel_name);
            visitTime=itemView.findViewById(R.id.time);
        }
    }
}
