/*
 * Shows agents as rows with an icon, the agent name and a phone number. onCreateViewHolder looks
 * up the views once and stores them on a bare ViewHolder, and onBindViewHolder fills them from the
 * agent at each position. updateList swaps in a new list and redraws every row, and getItem
 * returns the agent at a given index.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAgent;

import java.util.List;

public class LeaderListAdapter extends RecyclerView.Adapter<LeaderListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<PmsAgent> mData;//这是一个model类
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;
    public  LeaderListAdapter(Context mContext, List<PmsAgent> data){//构造器中初始化
        mInflater = LayoutInflater.from(mContext);
        this.mData = data;
        this.mContext = mContext;
    }


    /**
     * The holder does no lookups of its own; onCreateViewHolder fills its three fields right after
     * constructing it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPhone;
        ImageView heagimg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_team, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.tvPhone = view.findViewById(R.id.tv_content);
        viewHolder.heagimg = view.findViewById(R.id.iv_tag_1);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //点击事件
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // An agent whose name equals this literal gets the zglpt icon, and every other name, null
        // included, gets sjdl. Both branches set an image, so a recycled row never keeps the other
        // icon.
        if ("公司总代".equals(mData.get(position).getAgentName())) {
            holder.heagimg.setImageResource(R.mipmap.zglpt);
        }else {
            holder.heagimg.setImageResource(R.mipmap.sjdl);
        }
        holder.tvName.setText(mData.get(position).getAgentName());
        holder.tvPhone.setText(mData.get(position).getMobilePhone());
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnTfCallBack{ public void onValueCB(int position,String value); }//定义一个接口

    /**
     * Replaces the reference rather than copying the list, so later edits the caller makes to data
     * show up after the next notify.
     */
    public  void  updateList(List<PmsAgent> data){
        this.mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }
}
