/*
 * Binds a list of PmsCommodityHot ranking entries into a RecyclerView, one item_hotcom row per
 * entry. Row views are looked up once in onCreateViewHolder and kept on the holder, then
 * onBindViewHolder fills them from the entry at that position. The first three ranks show a medal
 * image instead of a number. A listener set through setOnItemClickListener before binding receives
 * the row view and its position when a row is tapped.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsCommodityHot;

import java.util.List;

public class HotComAdapter  extends RecyclerView.Adapter<HotComAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Held by reference exactly as passed to the constructor; getItemCount reads its size, so a
     * null list fails on the first layout pass.
     */
    private List<PmsCommodityHot> mData;
    private Context mContext;
    private OnTfCallBack mOnTfCallBack;

    public HotComAdapter(Context context, List<PmsCommodityHot> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = datas;
        this.mContext = context;
    }
    @Override
    public HotComAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_hotcom, parent, false);
        final HotComAdapter.ViewHolder viewHolder = new HotComAdapter.ViewHolder(view);
        viewHolder.ph_tv =  view.findViewById(R.id.ph_tv);
        viewHolder.comname_tv =  view.findViewById(R.id.comname_tv);
        viewHolder.commcount_tv =  view.findViewById(R.id.commcount_tv);
        viewHolder.commsale_tv =  view.findViewById(R.id.commsale_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final HotComAdapter.ViewHolder holder, final int position) {
        // The listener is checked at bind time, so setOnItemClickListener must be called before
        // rows are bound; a row bound while it is null gets no handler from this call.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured when the row was bound is what the listener receives.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });

        }
        // Ranks are compared as strings. Rownum "1", "2" or "3" shows the matching medal drawable
        // with empty text, so a row reading "2" displays the second image and no digits.
        if("1".equals(mData.get(position).getRownum())){
            holder.ph_tv.setBackgroundResource(R.mipmap.first);
            holder.ph_tv.setText("");
        }else   if("2".equals(mData.get(position).getRownum())){
            holder.ph_tv.setBackgroundResource(R.mipmap.second);
            holder.ph_tv.setText("");
        }else   if("3".equals(mData.get(position).getRownum())){
            holder.ph_tv.setBackgroundResource(R.mipmap.third);
            holder.ph_tv.setText("");
        }else {
            // Other ranks clear the background, which matters when a recycled holder last showed a
            // medal. For example, rownum "7" shows the text 7 on no background.
            holder.ph_tv.setBackground(null);
            holder.ph_tv.setText(mData.get(position).getRownum());
        }
        holder.comname_tv.setText(mData.get(position).getCommodityName());
        holder.commcount_tv.setText(mData.get(position).getQuantity());
        holder.commsale_tv.setText(mData.get(position).getPaymentMoney());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView ph_tv,comname_tv,commcount_tv,commsale_tv;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private HotComAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(View v, int position);
    }

    //define callback interface
    public interface OnTfCallBack {
        void onValueCB(int position, String resultTv);
    }


    public void setOnItemClickListener(HotComAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
