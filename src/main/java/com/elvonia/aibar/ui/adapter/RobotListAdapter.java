/*
 * Binds a list of RobotListBean.PrListDTO records to rows inflated from item_robot in a
 * RecyclerView. Each holder looks up its row views once when it is created. onBindViewHolder then
 * fills eight text fields from the record at the given position and routes a tap on the row to the
 * listener given to setOnItemClickListener. The constructor's list is kept by reference, so
 * getItemCount and binding read whatever the list holds at that moment, and a caller that changes
 * it must notify the adapter. Empty values are shown as "无" rather than left blank.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 机器人列表适配器
 */
public class RobotListAdapter extends RecyclerView.Adapter<RobotListAdapter.RobotListViewHolder> {
    private Context context;
    /**
     * Same list object the caller passed in; its size is the row count and its order is the row
     * order.
     */
    private List<RobotListBean.PrListDTO> list;

    public RobotListAdapter(Context context, List<RobotListBean.PrListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public RobotListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving attachment to the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_robot, parent, false);
        return new RobotListViewHolder(inflate);
    }

    /**
     * The lint suppression covers capturing the position parameter in the click listener below;
     * the listener reports the position this holder was bound with.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RobotListViewHolder holder, int position) {
        RobotListBean.PrListDTO dataBean = list.get(position);

        // A new listener replaces the old one on every bind, so a recycled holder never reports an
        // earlier row's position; onItemClickListener is read when the tap happens, so the setter
        // may be called after binding.
        holder.ll_item.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        // Each field falls back to "无" when StringUtils.isEmpty reports it empty, e.g. a record
        // with robot number "R01" and no remark shows "R01" and "无".
        holder.tv_robot.setText(StringUtils.isEmpty(dataBean.getRobotNumber()) ? "无" : dataBean.getRobotNumber());
        holder.tv_isuse.setText(StringUtils.isEmpty(dataBean.getDistributeStatusName()) ? "无" : dataBean.getDistributeStatusName());
        // The emptiness test reads getModel while the shown text is getModelText, so the model
        // text appears only when getModel itself is non-empty.
        holder.tv_robot_model.setText(StringUtils.isEmpty(dataBean.getModel()) ? "无" : dataBean.getModelText());
        holder.tv_shanghu.setText(StringUtils.isEmpty(dataBean.getMerchantName()) ? "无" : dataBean.getMerchantName());
        holder.tv_mendian.setText(StringUtils.isEmpty(dataBean.getStoreName()) ? "无" : dataBean.getStoreName());
        holder.tv_nicheng.setText(StringUtils.isEmpty(dataBean.getNikename()) ? "无" : dataBean.getNikename());
        holder.tv_beizhu.setText(StringUtils.isEmpty(dataBean.getRemark()) ? "无" : dataBean.getRemark());
        holder.tv_income_time.setText(StringUtils.isEmpty(dataBean.getCreateTimeStr()) ? "无" : dataBean.getCreateTimeStr());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views so binding does no findViewById lookups.
     */
    class RobotListViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_robot, tv_isuse, tv_robot_model, tv_shanghu, tv_mendian, tv_nicheng, tv_beizhu, tv_income_time;

        public RobotListViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_robot = itemView.findViewById(R.id.tv_robot);
            tv_isuse = itemView.findViewById(R.id.tv_isuse);
            tv_robot_model = itemView.findViewById(R.id.tv_robot_model);
            tv_shanghu = itemView.findViewById(R.id.tv_shanghu);
            tv_mendian = itemView.findViewById(R.id.tv_mendian);
            tv_nicheng = itemView.findViewById(R.id.tv_nicheng);
            tv_beizhu = itemView.findViewById(R.id.tv_beizhu);
            tv_income_time = itemView.findViewById(R.id.tv_income_time);

        }
    }

    /**
     * Set through setOnItemClickListener and read only at click time, not at bind time.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
