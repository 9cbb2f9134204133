/*
 * Lists plan entries with an icon, name, equipment model name and a check mark shown only for
 * beans whose show flag is set. A tap on the update icon opens SchemeDetailsActivity with the plan
 * id under the "planId" extra. A tap anywhere on the row flips that bean's checked flag and moves
 * the public checkedNum counter. Checked state lives on the beans, and only row taps change the
 * counter.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PlatformSchemeBean;
import com.elvonia.aibar.ui.spreadingGoods.SchemeDetailsActivity;

import java.util.List;

public class PlatformSchemeAdapter extends RecyclerView.Adapter<PlatformSchemeAdapter.ViewHolder> {

    /**
     * Changes on every row tap, even for rows whose check mark is hidden, and starts at zero
     * whatever the beans hold.
     */
    public int checkedNum = 0;
    private Context mContext;

    /**
     * 数据列表
     */
    private List<PlatformSchemeBean.PlanlistBean> list;
    public PlatformSchemeAdapter(Context mContext, List<PlatformSchemeBean.PlanlistBean> list) {
        this.mContext = mContext;
        this.list = list;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_platform_scheme,null);
        return new ViewHolder(inflate);
    }
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, final int position) {

        h.programme_type.setImageResource(R.mipmap.fangan);
        // A null name is shown as empty text, so a recycled row does not keep the previous row's
        // name.
        if (list.get(position).getName() != null){
            h.programme_name.setText(list.get(position).getName());
        }else {
            h.programme_name.setText("");

        }
        // Whether equip_model is present decides if the line appears, but the text shown is the
        // model name, e.g. 设备型号： followed by getModelname().
        if (list.get(position).getEquip_model() != null){
            h.programme_content.setText("设备型号："+list.get(position).getModelname());
        }else {
            h.programme_content.setText("");

        }

        // Starts the activity from the adapter's context with the plan id of the bound row.
        h.programme_update.setOnClickListener(v -> {
            Intent intent =new Intent (mContext, SchemeDetailsActivity.class);
            intent.putExtra("planId",list.get(position).getId());
            mContext.startActivity(intent);
        });


        // The check mark image follows the bean's flag and is visible only when the show flag is
        // set.
        if (list.get(position).isShow()){
            if (list.get(position).isChecked()){

                h.programme_checked.setImageResource(R.drawable.xuanzhong);
                h.programme_checked.setEnabled(true);
            }else {
                h.programme_checked.setImageResource(R.drawable.weixuanzhong);
                h.programme_checked.setEnabled(true);
            }
            h.programme_checked.setVisibility(View.VISIBLE);
        }else {
            h.programme_checked.setVisibility(View.GONE);
        }

        // Reads the old flag, adjusts the counter and image, then flips the flag; e.g. a checked
        // row takes checkedNum from 4 to 3 and shows the unchecked image. Only this row's image
        // changes, since nothing asks the adapter to rebind.
        h.itemView.setOnClickListener(v -> {
            if (list.get(position).isChecked()){
                checkedNum--;
                h.programme_checked.setImageResource(R.drawable.weixuanzhong);
                h.programme_checked.setEnabled(true);
            }else {
                checkedNum++;
                h.programme_checked.setImageResource(R.drawable.xuanzhong);
                h.programme_checked.setEnabled(true);
            }
            list.get(position).setChecked(!list.get(position).isChecked());
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView programme_checked,programme_type,programme_update;
        TextView  programme_name,programme_content;

        public ViewHolder(View view) {
            super(view);
            programme_checked = view.findViewById(R.id.programme_checked);
            programme_type = view.findViewById(R.id.programme_type);
            programme_name = view.findViewById(R.id.programme_name);
            programme_content = view.findViewById(R.id.programme_content);
            programme_update = view.findViewById(R.id.programme_update);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position,ImageView imageView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }




}
