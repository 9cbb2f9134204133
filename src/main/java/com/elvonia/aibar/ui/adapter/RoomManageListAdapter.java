/*
 * Lists RoomNumberListBeans.PasrListBean room records in a RecyclerView using the item_roommanage
 * layout. Binding shows the room name, then uses the record's bind type to pick both a label and
 * which identifier to show beside it. After that come the bind type name, remark and creation
 * time. A tap on the row is passed to the OnItemClickListener with the bound position. The list is
 * held by reference and read on each bind and count.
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
import com.elvonia.aibar.entity.RoomNumberListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomManageListAdapter extends RecyclerView.Adapter<RoomManageListAdapter.RoomManageListViewHolder> {
    private Context context;
    /**
     * Backing data shared with the caller; row count and order come straight from it.
     */
    private List<RoomNumberListBeans.PasrListBean> list;

    public RoomManageListAdapter(Context context, List<RoomNumberListBeans.PasrListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public RoomManageListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_roommanage, parent, false);
        return new RoomManageListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RoomManageListViewHolder holder, int position) {
        // The position indexes directly into list, so it must match the list's current contents.
        RoomNumberListBeans.PasrListBean dataBean = list.get(position);

        // The listener is rebuilt on each bind so the reported position follows whichever record
        // the recycled holder now shows.
        holder.ll_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.tv_room_number.setText(StringUtils.isEmpty(dataBean.getRoomName()) ? "无" : dataBean.getRoomName());


        // Bind type "1" shows label "台码号:" with getQrId, "2" shows "设备号:" with getEquitmentId, and
        // any other value shows an empty label and "无"; calling equals on the literal means a null
        // bindType falls into the last case instead of throwing.
        String bindType = dataBean.getBindType();
        if ("1".equals(bindType)) {
            holder.tv_type_code.setText("台码号:");
            holder.tv_code.setText(StringUtils.isEmpty(dataBean.getQrId()) ? "无" : dataBean.getQrId());
        } else if ("2".equals(bindType)) {
            holder.tv_type_code.setText("设备号:");
            holder.tv_code.setText(StringUtils.isEmpty(dataBean.getEquitmentId()) ? "无" : dataBean.getEquitmentId());
        } else {
            // Both views are reset because holders are recycled; otherwise a row could keep the
            // label and code of a record bound earlier.
            holder.tv_type_code.setText("");
            holder.tv_code.setText("无");

        }

        // tv_type carries the bind type name from the record, separate from the label chosen
        // above.
        holder.tv_type.setText(StringUtils.isEmpty(dataBean.getBindTypeName()) ? "无" : dataBean.getBindTypeName());
        holder.tv_remark.setText(StringUtils.isEmpty(dataBean.getRemark()) ? "无" : dataBean.getRemark());
        // Unlike the other fields, the creation time is shown as returned, with no "无" fallback.
        holder.tv_create_time.setText(dataBean.getCreateTime());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RoomManageListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_room_number, tv_type, tv_code, tv_type_code, tv_remark, tv_create_time;

        public RoomManageListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_room_number = itemView.findViewById(R.id.tv_room_number);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_type_code = itemView.findViewById(R.id.tv_type_code);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_create_time = itemView.findViewById(R.id.tv_create_time);

        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
