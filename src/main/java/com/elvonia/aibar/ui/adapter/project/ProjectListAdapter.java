/*
 * Lists EquipmentBean entries as plan rows with a tag icon, a title from getAgentName() and a
 * content line from getCreateTime(). The tv_bj view starts EditProjectActivity for result with
 * request code 100 and the row's bind-time position as the "position" extra. The Activity passed
 * in therefore receives the outcome in its onActivityResult and maps that index back to its own
 * list. Row taps go to an optional listener, and updateList swaps the list.
 */
package com.elvonia.aibar.ui.adapter.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.ui.goodproject.EditProjectActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<EquipmentBean> mData;
    private Context mContext;
    /**
     * startActivityForResult is called on this Activity, so the edit result returns to it and not
     * to the adapter.
     */
    private Activity mActivity;

    public ProjectListAdapter(Context context, List<EquipmentBean> data, Activity activity) {
        this.mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated against parent without attaching, so the row gets RecyclerView layout params.
        View view = mInflater.inflate(R.layout.project_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tvTag = view.findViewById(R.id.iv_tag_1);
        holder.tvName = view.findViewById(R.id.tv_title);
        holder.tvPhone = view.findViewById(R.id.tv_content);
        holder.tv_bj = view.findViewById(R.id.tv_bj);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // No handler is attached while the listener is null, but a recycled holder keeps one from
        // an earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }

        holder.tvTag.setBackgroundResource(R.mipmap.mr_fangan);

        holder.tvName.setText("商品方案    " + mData.get(position).getAgentName());
        holder.tvPhone.setText("适用设备：" + mData.get(position).getCreateTime());

        // The handler captures this bind's position, so the index sent is the one from the
        // holder's latest bind.
        holder.tv_bj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, EditProjectActivity.class);
                intent.putExtra("position", position);
                // Request code 100 is the value the Activity's onActivityResult has to match to
                // recognise this edit.
                mActivity.startActivityForResult(intent, 100);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTag;
        TextView tvPhone;
        TextView tv_bj;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the passed list itself and rebinds every row through notifyDataSetChanged.
     */
    public void updateList(List<EquipmentBean> data) {
        this.mData = data;
        this.notifyDataSetChanged();

    }

    /**
     * Returns Object, so callers cast to EquipmentBean. A position out of range makes List.get
     * throw.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
