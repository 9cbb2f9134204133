/*
 * Adapter for delivery-person rows, each showing "name(phone)", a circular head portrait and a
 * nested two-column grid of delivery time ranges. On each bind, the optional CallBack runs first,
 * then the row's click and touch handling is set, a fresh DeliversAdapter is built from the item's
 * times, and the text and image are filled. Touches on the nested grid are passed to the row
 * container, so tapping the time grid acts like tapping the row.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送员
 */
public class DeliversListAdapter extends RecyclerView.Adapter<DeliversListAdapter.StoreManagementViewHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument.
     */
    private List<DeliverPersonBeans.PmsAgentStoreBean> list = new ArrayList<>();
    /**
     * Reassigned on every bind, so it only ever refers to the grid adapter of the most recently
     * bound row.
     */
    private DeliversAdapter dutyTimeAdapter;

    private OnItemClickListener onItemClickListener;
    CallBack mCallBack;

    public DeliversListAdapter(Context context, List<DeliverPersonBeans.PmsAgentStoreBean> list) {
        this.context = context;
        this.list = list;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public StoreManagementViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_delivers, viewGroup, false);
        return new StoreManagementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreManagementViewHolder holder, @SuppressLint("RecyclerView") int position) {
        //绑定数据
        if (mCallBack != null) {
            // The item arrives as a PmsAgentStoreBean in a generic parameter, so the receiver has
            // to cast it.
            mCallBack.convert(holder, list.get(position), position);
        }
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row root and the position captured at bind time.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        // Returning the row's own onTouchEvent result lets the row container handle touches that
        // land on the nested grid, including its click.
        holder.recyclerView_time.setOnTouchListener((view, event) -> {
            return holder.rl_item.onTouchEvent(event);
        });

        //配送时间
        List<String> timeList = new ArrayList<>();
        // Each time entry becomes "start-end"; for example, a start of "9:00" and an end of
        // "18:00" give "9:00-18:00". Null times leave the grid empty.
        if (list.get(position).getTimes() != null) {
            for (int j = 0; j < list.get(position).getTimes().size(); j++) {
                timeList.add(list.get(position).getTimes().get(j).getStartTime() + "-" + list.get(position).getTimes().get(j).getEndTime());
            }
        }
        dutyTimeAdapter = new DeliversAdapter(context, timeList);
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // holder showed before.
        holder.recyclerView_time.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView_time.setAdapter(dutyTimeAdapter);

        // A leader name of "A" and a phone of "123" display as "A(123)".
        holder.tv_name.setText(list.get(position).getLeaderName() + "(" + list.get(position).getMobilePhone() + ")");

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        Glide.with(context)
                .load(list.get(position).getHeadPortrait())
                .apply(options)
                .into(holder.civ_head);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class StoreManagementViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_item;
        TextView tv_name;
        RecyclerView recyclerView_time;
        CircleImageView civ_head;

        public StoreManagementViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_item = itemView.findViewById(R.id.rl_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            recyclerView_time = itemView.findViewById(R.id.recyclerView_time);
            civ_head = itemView.findViewById(R.id.civ_head);


        }
    }

    public void setCallBack(DeliversListAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Hook for extra per-row binding; it runs before the adapter's own binding.
     */
    public interface CallBack {
        <T> void convert(DeliversListAdapter.StoreManagementViewHolder holder, T item, int position);
    }

}
