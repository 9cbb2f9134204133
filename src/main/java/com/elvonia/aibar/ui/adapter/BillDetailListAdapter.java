/*
 * Shows statement entries as rows of type, payment description, trade time and amount. Each row is
 * tinted by the sign of its amount, and a tap on a row goes to the OnItemClickListener given
 * through the setter, along with the row's position.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.BillDetailListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class BillDetailListAdapter extends RecyclerView.Adapter {
    private List<BillDetailListBeans.PmsTranceStatementListBean> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BillDetailListAdapter(Context context, List<BillDetailListBeans.PmsTranceStatementListBean> list) {
        this.mContext = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_detail_list,parent,false);
        return  new BillDetailViewHolder(view);
    }

    /**
     * The lint suppression allows the click listener to capture the bound position; since the
     * listener is replaced on every bind, a recycled row reports the position it was last bound
     * to.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,@SuppressLint("RecyclerView") final int position) {
        BillDetailViewHolder billDetailViewHolder = (BillDetailViewHolder) holder;
        BillDetailListBeans.PmsTranceStatementListBean beans = list.get(position);
        billDetailViewHolder.tv_bill_type.setText(beans.getType());
        // The parsed value is used only to choose colours, and the text keeps the money string as
        // given; a string that parseDouble cannot read throws NumberFormatException during
        // binding.
        double v = Double.parseDouble(beans.getMoney());
        billDetailViewHolder.tv_money.setText(beans.getMoney());
        // Only amounts above zero get blue text and the blue circle; zero and negative amounts
        // both get yellow and orange, so "12.50" goes blue while "0" and "-3" go orange.
        if (v>(double) 0){
            billDetailViewHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.blue11));
            billDetailViewHolder.tv_bill_type.setBackgroundResource(R.drawable.bg_circle_blue);
        }else {
            billDetailViewHolder.tv_money.setTextColor(mContext.getResources().getColor(R.color.yellowtext));
            billDetailViewHolder.tv_bill_type.setBackgroundResource(R.drawable.bg_circle_orange);
        }

        billDetailViewHolder.tv_describe.setText(beans.getPayment());
        billDetailViewHolder.tv_time.setText(beans.getTradeTime());
        billDetailViewHolder.rl_item_bill_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener field when the tap happens, so a listener set after binding
                // still receives the taps.
                onItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BillDetailViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_bill_type,tv_describe,tv_time,tv_money;
        RelativeLayout rl_item_bill_detail;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public BillDetailViewHolder(View v) {
            super(v);
            tv_bill_type = v.findViewById(R.id.tv_bill_type);
            tv_describe = v.findViewById(R.id.tv_describe);
            tv_time = v.findViewById(R.id.tv_time);
            tv_money = v.findViewById(R.id.tv_money);
            rl_item_bill_detail = v.findViewById(R.id.rl_item_bill_detail);

        }
    }
}
