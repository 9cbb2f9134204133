/*
 * Shows selectable plan rows for a list of EquipmentBean. Each row has a fixed tag icon, a title
 * from getAgentName(), a content line from getCreateTime() and a check image that mirrors
 * isChecked(). Tapping the check image flips both the image and the bean's flag, so selection
 * lives in the data and survives rebinding. Row taps go to an optional listener, and updateList
 * swaps the whole list and redraws.
 */
package com.elvonia.aibar.ui.adapter.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;

import java.util.List;

public class PTProjectListAdapter extends RecyclerView.Adapter<PTProjectListAdapter.ViewHolder> {
    /**
     * Created once from the constructor context and reused for every row.
     */
    private LayoutInflater mInflater;
    
    private List<EquipmentBean> mData;
    private Context mContext;

    public PTProjectListAdapter(Context context, List<EquipmentBean> data) {
        this.mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The holder's views are resolved here once, so onBindViewHolder only sets values.
        View view = mInflater.inflate(R.layout.ptproject_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.tvTag = view.findViewById(R.id.iv_tag_1);
        
        holder.tvName = view.findViewById(R.id.tv_title);
        holder.tvPhone = view.findViewById(R.id.tv_content);
        holder.check_img = view.findViewById(R.id.check_img);
        holder.arrow_img = view.findViewById(R.id.arrow_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With no listener set, no row handler is attached on this bind. A recycled holder still
        // keeps a handler from an earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }
        holder.tvTag.setBackgroundResource(R.mipmap.mr_fangan);
        // The image is derived from the bean on every bind, so a recycled holder never shows
        // another row's check state.
        holder.check_img.setImageResource(mData.get(position).isChecked() ? R.mipmap.xuanzhong : R.mipmap.weixuan);

        // The title is the fixed label, then four spaces, then the agent name.
        holder.tvName.setText("商品方案    " + mData.get(position).getAgentName());
        holder.tvPhone.setText("适用设备："+mData.get(position).getCreateTime());

        holder.arrow_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.check_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is set from the old state before the flag flips. A checked bean shows
                // weixuan and becomes false; an unchecked bean shows xuanzhong and becomes true.
                if (mData.get(position).isChecked()) {
                    holder.check_img.setImageResource(R.mipmap.weixuan);
                } else {
                    holder.check_img.setImageResource(R.mipmap.xuanzhong);
                }
                mData.get(position).setChecked(!mData.get(position).isChecked());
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
        ImageView check_img;
        ImageView arrow_img;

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
     * Returns Object, so callers cast to EquipmentBean. A position outside 0 to size minus 1 makes
     * List.get throw.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }
}
