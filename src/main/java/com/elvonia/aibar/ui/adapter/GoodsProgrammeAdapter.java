/*
 * Lists plan entries as rows, each with a type icon, a name and a device-model line, and passes
 * two kinds of taps back to the host screen. The edit button opens EditSchemeActivity for a result
 * through the given Activity, passing the plan id, entry id and flag. A tap on the row itself goes
 * to the registered listener with its position. The ViewHolder constructor looks up each row's
 * views once.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.ui.spreadingGoods.EditSchemeActivity;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class GoodsProgrammeAdapter extends RecyclerView.Adapter<GoodsProgrammeAdapter.ViewHolder> {
    private Context mContext;
    private List<ConfirmGoodsBean.PlanlistBean> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * This field is separate from mContext because starting an activity for a result needs an
     * Activity; the result returns to that Activity's onActivityResult.
     */
    private Activity mActivity;
    public GoodsProgrammeAdapter(Context context, List<ConfirmGoodsBean.PlanlistBean> list, Activity activity) {
        mContext = context;
        this.list = list;
        mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_programme, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConfirmGoodsBean.PlanlistBean planlistBean = list.get(position);
        // A null entry skips all binding, so the row keeps the text, icon and click listeners of
        // the entry it last showed.
        if (null != planlistBean) {
            // Flag "1" selects one icon; any other value, including null, selects the other.
            if ("1".equals(planlistBean.getFlag())) {
                holder.programme_type.setImageResource(R.mipmap.mr_fangan);
            } else {
                holder.programme_type.setImageResource(R.mipmap.fangan);
            }
            // An empty name is set to "" explicitly so a recycled row does not keep the previous
            // entry's text.
            if (!StringUtils.isEmpty(planlistBean.getName())) {
                holder.programme_name.setText(planlistBean.getName());
            } else {
                holder.programme_name.setText("");
            }
            if (!StringUtils.isEmpty(planlistBean.getModelname())) {
                // The model name gets a fixed label prefix. Without a model name the line is
                // cleared rather than showing the bare label.
                holder.programme_content.setText("适用设备：" + planlistBean.getModelname());
            } else {
                holder.programme_content.setText("");
            }



            holder.programme_update.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, EditSchemeActivity.class);
                intent.putExtra("planId", planlistBean.getPlan_id());
                intent.putExtra("id",planlistBean.getId());
                intent.putExtra("flag",planlistBean.getFlag());
                // Request code 100 identifies this launch when the result comes back to mActivity.
                mActivity.startActivityForResult(intent,100);
            });
            // The listener is read at click time, so a listener registered after binding still
            // receives taps. The position reported is the one captured at bind time.
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView programme_type;
        TextView programme_name;
        TextView programme_content;
        TextView programme_update;

        public ViewHolder(View itemView) {
            super(itemView);
            programme_type = itemView.findViewById(R.id.programme_type);
            programme_name = itemView.findViewById(R.id.programme_name);
            programme_content = itemView.findViewById(R.id.programme_content);
            programme_update = itemView.findViewById(R.id.programme_update);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
