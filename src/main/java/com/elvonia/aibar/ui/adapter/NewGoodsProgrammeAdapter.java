/*
 * Lists programme plans from a ConfirmGoodsBean plan list. Each row shows a type icon, the plan
 * name and the model name it applies to. The row's "查看" button starts CheckSchemeActivity
 * directly, passing the plan's planId, id and flag as extras. A tap elsewhere on the row goes,
 * with the position only, to an optional item-click listener.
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
import com.elvonia.aibar.entity.ConfirmGoodsBean;
import com.elvonia.aibar.ui.ManagerSpreading.CheckSchemeActivity;

import java.util.List;

public class NewGoodsProgrammeAdapter extends RecyclerView.Adapter<NewGoodsProgrammeAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<ConfirmGoodsBean.PlanlistBean>list;
    public NewGoodsProgrammeAdapter(Context context,List<ConfirmGoodsBean.PlanlistBean>list) {
        this.mContext = context;
        this.list=list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_goods_programme,null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // A flag of "1" picks the mr_fangan icon; any other flag, including null, picks fangan.
        if("1".equals(list.get(i).getFlag())){
            viewHolder.programme_type.setImageResource(R.mipmap.mr_fangan);
        }else{
            viewHolder.programme_type.setImageResource(R.mipmap.fangan);
        }
        // Null fields are written as empty text rather than skipped, so a recycled holder never
        // shows the previous plan's values.
        if(list.get(i).getName()!=null) {
            viewHolder.programme_name.setText(list.get(i).getName());
        }else{
            viewHolder.programme_name.setText("");
        }
        if(list.get(i).getModelname()!=null){
            // The model name follows the fixed prefix "适用设备：". For example, a model name of "X1"
            // displays as "适用设备：X1".
            viewHolder.programme_content.setText("适用设备："+list.get(i).getModelname());

        }else {
            viewHolder.programme_content.setText("");
        }
        viewHolder.programme_update.setText("查看");
        // The extras are read from the list when the button is tapped, using the index captured at
        // bind time. Changes made to that entry after binding are therefore passed to the
        // activity.
        viewHolder.programme_update.setOnClickListener(view -> {
            Intent checkDetail=new Intent(mContext, CheckSchemeActivity.class);
            checkDetail.putExtra("planId",list.get(i).getPlan_id());
            checkDetail.putExtra("id",list.get(i).getId());
            checkDetail.putExtra("flag",list.get(i).getFlag());
            mContext.startActivity(checkDetail);
        });
        viewHolder.itemView.setOnClickListener(v -> {
            // The null check makes the listener optional; without one, taps on the row body do
            // nothing.
            if(mOnItemClickListener!=null){
                mOnItemClickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView programme_name, programme_content,programme_update;
        ImageView programme_type;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            programme_type=itemView.findViewById(R.id.programme_type);
            programme_name=itemView.findViewById(R.id.programme_name);
            programme_content=itemView.findViewById(R.id.programme_content);
            programme_update=itemView.findViewById(R.id.programme_update);
        }
    }
    /**
     * Reports only the tapped position, without the view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
