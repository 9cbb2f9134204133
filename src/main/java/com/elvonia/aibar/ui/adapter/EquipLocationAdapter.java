/*
 * Lists MemberBean entries in item_team rows, each with a round avatar, a name line and a mobile
 * phone number. The type passed to the constructor decides the name line: type 2 shows the agent
 * name with the leader name in parentheses, and any other value shows the leader name alone. Each
 * avatar is loaded through Glide from the member's head portrait address into the row's ImageView.
 * A row click is passed to the OnItemClickListener if one was set before the row was bound.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.MemberBean;

import java.util.List;

public class EquipLocationAdapter extends RecyclerView.Adapter<EquipLocationAdapter.ViewHolder>{
    private LayoutInflater mInflater;
    private List<MemberBean> mData;
    private  Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;
    /**
     * Fixed at construction; onBindViewHolder treats only the value 2 specially.
     */
    private int type;

    public EquipLocationAdapter(Context context, List<MemberBean> data,int type) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        this.type=type;
    }
    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.item_team,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The title and content views of the shared team row layout are used as the name and phone
        // fields.
        viewHolder.tvName = view.findViewById(R.id.tv_title);
        viewHolder.tvPhone = view.findViewById(R.id.tv_content);
        viewHolder.heagimg = view.findViewById(R.id.iv_tag_1);
        return viewHolder;
    }
    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //点击
        if (mOnItemClickListener != null) {
            // The listener is checked when the row is bound, and the position reported is the one
            // captured at that bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // While the avatar loads, icon2 is shown, and icon1 is shown if loading fails. The image
        // is center-cropped and then cut to a circle, and DiskCacheStrategy.ALL caches both the
        // source and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Cross-fades from the placeholder to the loaded avatar.
        DrawableTransitionOptions animation = DrawableTransitionOptions.withCrossFade();

        // Loading into the holder's ImageView replaces any earlier Glide request for that view, so
        // a recycled row does not end up showing the previous member's avatar.
        Glide.with(mContext)
                .load(mData.get(position).getHeadPortrait())//指定URL地址
                .transition(animation)//设置过渡动画
                .apply(options)//设置其他参数
                .into(holder.heagimg);

        // For an agent "A" with leader "B", type 2 shows "A(B)" and every other type shows "B".
        if(type==2) {
            holder.tvName.setText(mData.get(position).getAgentName() + "(" + mData.get(position).getLeaderName() + ")");
        }else {
            holder.tvName.setText(mData.get(position).getLeaderName());
        }

        holder.tvPhone.setText(mData.get(position).getMobilePhone());
    }
    @Override
    public int getItemCount() {
        return mData.size() ;
    }

    public interface OnTfCallBack{
        void onValueCB(int position, String value);
    }

    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        ImageView heagimg;
        public ViewHolder(View view) {
            super(view);
        }
    }
    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public Object getItem(int position) {
        return mData.get(position);
    }
}
