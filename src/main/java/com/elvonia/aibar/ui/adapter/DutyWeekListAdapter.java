/*
 * Lists week entries from DutyWeekBeans. Each row shows the entry's value and reports taps on
 * ll_day to OnItemClickListener with the bound position. An optional CallBack can adjust each
 * holder before the default binding runs. Because tv_name is set after the callback, any text the
 * callback puts on that view is replaced.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DutyWeekBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class DutyWeekListAdapter extends RecyclerView.Adapter<DutyWeekListAdapter.StockStoreViewHolder> {
    private Context context;
    private List<DutyWeekBeans.WeekListBean> list;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DutyWeekListAdapter(Context context, List<DutyWeekBeans.WeekListBean> list) {
        this.context = context;
        this.list = list;

    }
    @Override
    @NonNull
    public StockStoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_duty_week,parent,false);
        return new StockStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockStoreViewHolder holder, final int position) {
        // The callback runs first and is skipped when none has been set.
        if (mCallBack!=null){
            mCallBack.convert(holder,list.get(position),position);
        }
        holder.ll_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The listener receives the whole item
                // view, not ll_day.
                onItemClickListener.onItemClick(holder.itemView,position);
            }
        });
        holder.tv_name.setText(list.get(position).getValue());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class StockStoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_day;
        TextView tv_name;
        public StockStoreViewHolder(View view) {
            super(view);
            ll_day = view.findViewById(R.id.ll_day);
            tv_name = view.findViewById(R.id.tv_name);

        }
    }
    DutyWeekListAdapter.CallBack mCallBack;

    public void setCallBack(DutyWeekListAdapter.CallBack mCallBack) {
        this.mCallBack=mCallBack;
    }
    /**
     * The type parameter belongs to the method and is inferred at the call. Implementations see
     * the item only as T and must cast it to reach WeekListBean members.
     */
    public interface  CallBack{
        <T> void convert(StockStoreViewHolder holder, T item, int position);
    }
}
