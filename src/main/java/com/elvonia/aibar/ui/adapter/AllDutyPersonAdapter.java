/*
 * Lists store staff in a RecyclerView, each row showing a circular head portrait loaded with
 * Glide, the leader name and a fixed role text, and forwards row taps to an OnItemClickListener.
 * onCreateViewHolder inflates item_all_duty_person with the adapter's own Context, and
 * onBindViewHolder fills the views the holder looked up once. The list passed to the constructor
 * is read directly for both the item count and each bind.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.AllDutyPersonBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AllDutyPersonAdapter extends RecyclerView.Adapter<AllDutyPersonAdapter.AllDutyPersonViewHolder> {
    private Context context;
    private List<AllDutyPersonBeans.StoreStaffListBean> list;
    /**
     * Set through setOnItemClickListener; it must be set before rows are tapped, since onClick
     * calls it directly.
     */
    OnItemClickListener onItemClickListener;

    public AllDutyPersonAdapter(Context context, List<AllDutyPersonBeans.StoreStaffListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AllDutyPersonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor Context rather than the parent's, so that Context's theme
        // applies to the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_duty_person, parent, false);
        return new AllDutyPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllDutyPersonViewHolder holder, int position) {
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped RelativeLayout as the view, not holder.itemView, together with
                // the position captured at bind time.
                onItemClickListener.onItemClick(v,position);
            }
        });
        // The same icon1 image shows while loading and when the load fails, so a recycled row does
        // not keep showing the previous person's portrait.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon1).error(R.mipmap.icon1);
        Glide.with(context).load(list.get(position).getHeadPortrait()).apply(requestOptions).into(holder.iv_head);
        holder.tv_name.setText(list.get(position).getLeaderName());
        // Every row gets the same role text; no field of the bean is read for it.
        holder.tv_role.setText("值班人员");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * View references are found once per inflated row and reused on each rebind.
     */
    class AllDutyPersonViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_head;
        TextView tv_name,tv_role;
        RelativeLayout rl_item;
        public AllDutyPersonViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_role = itemView.findViewById(R.id.tv_role);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
