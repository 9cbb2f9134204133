/*
 * Renders red packet reward entries, each row showing the equipment sn, receiver, remark,
 * quantity, store, replacement time and a claim status. onBindViewHolder turns the receive status
 * code into a label, colours and a stamp image. Status "0" shows a blue claim button with no
 * stamp, "1" shows the claimed stamp with amount and time, and "2" shows the expired stamp. Taps
 * on the status label are passed with the row position to the OnItemClickListener, if one is set.
 * Empty strings become blank text or "--" so rows read cleanly.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.RedPacketBean;

import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter <RedPacketAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Read by reference on every bind and for the item count, so it must not be null.
     */
    private List<RedPacketBean.RewardlistBean> list;
    private OnItemClickListener mOnItemClickListener;

    public RedPacketAdapter(Context mContext, List<RedPacketBean.RewardlistBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_red_packet, parent, false);
        return new ViewHolder(root);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // "0":立即领取，"1"：已领取，"2"：已失效
        if ("".equals(list.get(position).getEquipment_id())){
            holder.tv_sn.setText("");
        }else {
            holder.tv_sn.setText(list.get(position).getEquipment_id());//设备sn
        }
        if ("".equals(list.get(position).getAgent_name())){
            holder.tv_name.setText("");
        }else {
            holder.tv_name.setText(list.get(position).getAgent_name());//领取人
        }
        // Unlike the other fields, remark is checked for null rather than for the empty string.
        if (list.get(position).getRemark()==null){
            holder.tv_content.setText("");
        }else {
            holder.tv_content.setText(list.get(position).getRemark());//备注
        }
        if ("".equals(list.get(position).getQuantity())){
            holder.tv_nm.setText("");
        }else {
            // Quantity gets a 件 unit suffix, so "3" is shown as "3件".
            holder.tv_nm.setText(list.get(position).getQuantity()+"件");//数量
        }
        holder.tv_store_name.setText(list.get(position).getStoreId());//门店名称
        // An empty status hides both label and stamp. A status that is not empty and not "0", "1"
        // or "2" sets none of tv_type, img_type, tv_money or tv_time2, so those keep whatever the
        // recycled holder showed last.
        if ("".equals(list.get(position).getReceive_status())){
            holder.tv_type.setVisibility(View.GONE);
            holder.img_type.setVisibility(View.GONE);
        }else {
            // Unclaimed: white text on the blue rounded background offers the claim, and amount
            // and time are dashed because nothing has been received yet.
            if ("0".equals(list.get(position).getReceive_status())){//"0":立即领取，"1"：已领取，"2"：已失效
                holder.tv_type.setVisibility(View.VISIBLE);
                ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.white);
                holder.tv_type.setTextColor(colorStateList);
                holder.tv_type.setText("立即领取");
                holder.tv_type.setBackgroundResource(R.drawable.bg_blue20);
                holder.img_type.setVisibility(View.GONE);
                holder.tv_money.setText("--");
                holder.tv_time2.setText("--");
            }else if ("1".equals(list.get(position).getReceive_status())){//"0":立即领取，"1"：已领取，"2"：已失效
                holder.tv_type.setVisibility(View.VISIBLE);
                ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.colorAccent);
                holder.tv_type.setTextColor(colorStateList);
                holder.tv_type.setBackgroundResource(R.color.white);
                holder.tv_type.setText("已领取");
                holder.img_type.setVisibility(View.VISIBLE);
                holder.img_type.setImageResource(R.mipmap.yilingqu);
                // The amount gets a 元 suffix, so "5.00" becomes "5.00元"; an empty amount or time
                // is shown as "--".
                if ("".equals(list.get(position).getReceive_price())){
                    holder.tv_money.setText("--");
                }else {
                    holder.tv_money.setText(list.get(position).getReceive_price()+"元");//领取金额
                }
                if ("".equals(list.get(position).getReceive_time())){
                    holder.tv_time2.setText("--");
                }else {
                    holder.tv_time2.setText(list.get(position).getReceive_time());//领取时间
                }
            }else if ("2".equals(list.get(position).getReceive_status())){//"0":立即领取，"1"：已领取，"2"：已失效
                holder.tv_type.setVisibility(View.VISIBLE);
                ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.textColor2);
                holder.tv_type.setTextColor(colorStateList);
                holder.tv_type.setBackgroundResource(R.color.white);
                holder.tv_type.setText("已失效");
                holder.img_type.setVisibility(View.VISIBLE);
                holder.img_type.setImageResource(R.mipmap.yishixiao);
                holder.tv_money.setText("--");
                holder.tv_time2.setText("--");
            }
        }
        if ("".equals(list.get(position).getReplace_time())){
            holder.tv_time.setText("");
        }else {
            holder.tv_time.setText(list.get(position).getReplace_time());//替换时间
        }
        // Clicks are passed on for every status, including claimed and expired rows, so any
        // filtering by status is up to the listener. The field is read at click time, so a
        // listener set after binding still takes effect.
        holder.tv_type.setOnClickListener((View.OnClickListener) v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only the position is passed, so the receiver has to map it back to its own list entry.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sn,tv_store_name,tv_name,tv_content,tv_nm,tv_money,tv_time,tv_time2,tv_type;
        ImageView img_type;

        public ViewHolder(View view) {
            super(view);
            tv_sn=view.findViewById(R.id.tv_sn);
            tv_store_name=view.findViewById(R.id.tv_store_name);
            tv_name=view.findViewById(R.id.tv_name);
            tv_content=view.findViewById(R.id.tv_content);
            tv_nm=view.findViewById(R.id.tv_nm);
            tv_type=view.findViewById(R.id.tv_type);
            tv_money=view.findViewById(R.id.tv_money);
            tv_time=view.findViewById(R.id.tv_time);
            tv_time2=view.findViewById(R.id.tv_time2);
            img_type=view.findViewById(R.id.img_type);
        }
    }
}
