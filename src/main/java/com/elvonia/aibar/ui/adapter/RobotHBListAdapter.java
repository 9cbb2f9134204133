/*
 * Lists robot beans in item_robot_hb rows, with a check image on each row and "无" for any empty
 * text field. Tapping the image flips the bean's checked flag, adjusts the public checkedNum and
 * reports the new count through OnImageClick.changeNum. For this reason, setOnItemClick must be
 * called before the first tap. initChecknum sets the counter to a value the caller gives, so the
 * caller can match it to beans it has already marked checked.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RobotListBean;
import com.elvonia.aibar.mvp.model.callback.OnImageClick;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RobotHBListAdapter extends RecyclerView.Adapter<RobotHBListAdapter.RobotListViewHolder> {
    private Context context;
    private List<RobotListBean.PrListDTO> list;
    /**
     * Changed only by taps and by initChecknum. It is never recounted from the beans' flags.
     */
    public int checkedNum = 0;
    /**
     * Null until setOnItemClick is called; the click handler calls it without a null check.
     */
    OnImageClick onItemClick;

    public RobotHBListAdapter(Context context, List<RobotListBean.PrListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @NotNull
    @Override
    public RobotListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robot_hb,parent,false);
        return new RobotListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RobotListViewHolder holder,@SuppressLint("RecyclerView") int position) {
            final RobotListBean.PrListDTO bean = list.get(position);
            // Each text field falls back to "无" when empty. The creation time uses the inverted
            // condition, with the same effect.
            holder.tv_robot.setText(StringUtils.isEmpty(bean.getRobotNumber()) ? "无" : bean.getRobotNumber());
            holder.tv_isuse.setText(StringUtils.isEmpty(bean.getDistributeStatusName()) ? "无" : bean.getDistributeStatusName());
            holder.tv_robot_model.setText(StringUtils.isEmpty(bean.getModelText()) ? "无" : bean.getModelText());
            holder.tv_shanghu.setText(StringUtils.isEmpty(bean.getMerchantName()) ? "无" : bean.getMerchantName());
            holder.tv_mendian.setText(StringUtils.isEmpty(bean.getStoreName()) ? "无" : bean.getStoreName());
            holder.tv_nicheng.setText(StringUtils.isEmpty(bean.getNikename()) ? "无" : bean.getNikename());
            holder.tv_beizhu.setText(StringUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());
            holder.tv_income_time.setText(!StringUtils.isEmpty(bean.getCreateTimeStr()) ? bean.getCreateTimeStr() : "无");

            // The image is set from the bean's flag on every bind so that a recycled row shows its
            // own bean's state.
            if (bean.isChecked()) {
                holder.iv_check.setImageResource(
                        R.drawable.xuanzhong);
            } else {
                holder.iv_check.setImageResource(
                        R.drawable.weixuanzhong);
            }

            // The listener captures this bind's bean. For example, with checkedNum 1 and an
            // unchecked row, a tap gives 2, the xuanzhong image, a flag of true and changeNum(2).
            holder.iv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isChecked()) {
                        checkedNum--;
                        holder.iv_check.setImageResource(
                                R.drawable.weixuanzhong);
                        holder.iv_check.setEnabled(true);
                    } else {
                        checkedNum++;
                        holder.iv_check.setImageResource(
                                R.drawable.xuanzhong);
                        holder.iv_check.setEnabled(true);
                    }
                    // The flip comes after the branch so that the branch reads the state from
                    // before the tap.
                    bean.setChecked(!bean.isChecked());
                    onItemClick.changeNum(checkedNum);
                }
            });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Overwrites the counter with the given value and leaves the beans' checked flags untouched.
     */
    public void initChecknum(int num) {
        checkedNum = num;
    }

    /**
     * Caches the row's check image, container and eight text fields so that binding needs no
     * lookups.
     */
    class RobotListViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_check;
        LinearLayout ll_item;
        TextView tv_robot,tv_isuse,tv_robot_model,tv_shanghu,
                tv_mendian,tv_nicheng,tv_beizhu,tv_income_time;
        public RobotListViewHolder(View view) {
            super(view);
            iv_check = view.findViewById(R.id.iv_check);

            ll_item = view.findViewById(R.id.ll_item);
            tv_robot = view.findViewById(R.id.tv_robot);
            tv_isuse = view.findViewById(R.id.tv_isuse);
            tv_robot_model = view.findViewById(R.id.tv_robot_model);
            tv_shanghu = view.findViewById(R.id.tv_shanghu);
            tv_mendian = view.findViewById(R.id.tv_mendian);
            tv_nicheng = view.findViewById(R.id.tv_nicheng);
            tv_beizhu = view.findViewById(R.id.tv_beizhu);
            tv_income_time = view.findViewById(R.id.tv_income_time);
        }
    }

    /**
     * Must be called before any row can be tapped, because the click handler uses this listener
     * directly.
     */
    public void setOnItemClick(OnImageClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
