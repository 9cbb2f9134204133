/*
 * Renders duty persons. Each row shows the name with the phone in brackets, an avatar loaded
 * through Glide, and a nested two-column grid of that person's time ranges backed by
 * DutyTimeAdapter. Taps on the row layout go to OnItemClickListener with the bound position. Touch
 * events on the nested grid are passed to the row layout's own touch handling. The listener has to
 * be set through setOnItemClickListener before rows are tapped.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DutyPersonListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DutyPersonListAdapter extends RecyclerView.Adapter<DutyPersonListAdapter.DutyPersonListViewHolder> {
    private Context context;
    private List<DutyPersonListBeans.WeekStoreDutyListBean> list;
    DutyTimeAdapter dutyTimeAdapter;
    OnItemClickListener mOnItemClickListener;
    public DutyPersonListAdapter(Context context, List<DutyPersonListBeans.WeekStoreDutyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DutyPersonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duty_person, parent, false);

        return new DutyPersonListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DutyPersonListViewHolder holder, int position) {
        // Turns each TimesBean into "start-end", so a start of 08:00 and an end of 12:00 give
        // "08:00-12:00". An empty times list leaves the grid empty.
        List<String> list2 = new ArrayList<>();
        List<DutyPersonListBeans.WeekStoreDutyListBean.TimesBean> times = list.get(position).getTimes();
        for (int i = 0; i <times.size() ; i++) {
            DutyPersonListBeans.WeekStoreDutyListBean.TimesBean timesBean = times.get(i);
            list2.add(timesBean.getStartTime()+"-"+timesBean.getEndTime());
        }
        // Builds a new DutyTimeAdapter on every bind. The field keeps only the adapter of the row
        // bound most recently.
        dutyTimeAdapter = new DutyTimeAdapter(this.context,list2);
        dutyTimeAdapter.notifyDataSetChanged();
        // Ranges fill the left column and then the right, so three ranges take two grid rows.
        holder.recyclerView_time.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView_time.setAdapter(dutyTimeAdapter);
        holder.ll_duty_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,position);
            }
        });
        // Returns the row layout's result, so the grid reports a touch as consumed exactly when
        // the row consumes it.
        holder.recyclerView_time.setOnTouchListener((v, event) -> holder.ll_duty_person.onTouchEvent(event));
        // A leader name N and a phone P are shown as "N(P)".
        holder.tv_name.setText(list.get(position).getLeaderName()+"("+ list.get(position).getMobilePhone()+")");
        // Glide shows icon1 while the image loads and again if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon1)
                .error(R.mipmap.icon1);
        Glide.with(context)
                .load(list.get(position).getHeadPortrait())
                .apply(requestOptions)
                .into(holder.iv_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DutyPersonListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView_time;
        LinearLayout ll_duty_person;
        CircleImageView iv_image;
        TextView tv_name;

        public DutyPersonListViewHolder(View itemView) {
            super(itemView);
            recyclerView_time = itemView.findViewById(R.id.recyclerView_time1);
            ll_duty_person = itemView.findViewById(R.id.ll_duty_person);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);

        }
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener =mOnItemClickListener;
    }
}
