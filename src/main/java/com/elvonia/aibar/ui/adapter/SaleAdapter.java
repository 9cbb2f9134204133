/*
 * Lists sale orders, one row per PmsCommoditySaleOrder, showing its payment time, quantity and
 * payment money. The row's TextViews are looked up in onCreateViewHolder rather than in the
 * holder's constructor. updateList swaps in a whole new list and then refreshes everything. Row
 * taps go to an optional listener.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsCommoditySaleOrder;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<PmsCommoditySaleOrder> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    public SaleAdapter(Context context, List<PmsCommoditySaleOrder> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the root layout_ attributes of
        // item_sale without adding the view yet; the RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.item_sale, parent,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The holder's constructor sets no fields, so these three assignments are the only place
        // the holder gets its views.
        viewHolder.comname_tv = view.findViewById(R.id.comname_tv);
        viewHolder.commcount_tv = view.findViewById(R.id.commcount_tv);
        viewHolder.commsale_tv = view.findViewById(R.id.commsale_tv);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click handler is attached only if a listener is already set. A listener set later
        // reaches only the rows bound after that point.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // comname_tv shows the order's payment time, not a name.
        holder.comname_tv.setText(mData.get(position).getPaymentTime());

        holder.commcount_tv.setText(mData.get(position).getQuantity());
        holder.commsale_tv.setText(mData.get(position).getPaymentMoney());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    //定义监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnTfCallBack {
        void onValueCB(int position, String str);
    }

    //添加监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView comname_tv, commcount_tv,
                commsale_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * This replaces the reference instead of copying it, so later changes to newDatas show up
     * after the next notify.
     */
    public void updateList(List<PmsCommoditySaleOrder> newDatas) {
        mData = newDatas;
        notifyDataSetChanged();
    }

    //拿到数据
    public Object getItem(int position) {
        // The return type is Object, so callers must cast the result to PmsCommoditySaleOrder.
        return mData.get(position);
    }
}
