/*
 * Shows sale detail rows, each with the commodity name, equipment number, payment money, payment
 * time and location taken from a PerCommListBean. The list is held by reference and read on every
 * bind, so the row count is simply its current size.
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
import com.elvonia.aibar.entity.SaleDetailBean;

import java.util.List;

public class SaleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SaleDetailBean.PerCommListBean> list;


    public SaleDetailAdapter(Context context, List<SaleDetailBean.PerCommListBean> data) {
        super();
        this.mContext = context;
        this.list = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // item_saledetali is inflated without a parent, so its root layout_ attributes are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_saledetali, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only ever creates this adapter's ViewHolder, so the check passes for
        // every row. The money gets a "¥" prefix, so a payment of 3.5 shows as "¥3.5".
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).saledetali_equipment_nume.setText(list.get(i).getCommodityName());
            ((ViewHolder) viewHolder).saledetali_equipment_number.setText(list.get(i).getEquipmentNumber());
            ((ViewHolder) viewHolder).saledetali_equipment_money.setText("¥" + list.get(i).getPaymentMoney());
            ((ViewHolder) viewHolder).saledetali_equipment_time.setText(list.get(i).getPaymentTime());
            ((ViewHolder) viewHolder).saledetali_equipment_seat.setText(list.get(i).getLocation());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each inflated row looks up its five TextViews once. The field names differ from the view ids
     * (saledetali_nume, saledetali_seat and so on), so match views by id when changing the layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView saledetali_equipment_nume, saledetali_equipment_number,
                saledetali_equipment_money, saledetali_equipment_time, saledetali_equipment_seat;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            saledetali_equipment_nume =  itemView.findViewById(R.id.saledetali_nume);
            saledetali_equipment_number = itemView.findViewById(R.id.saledetali_number);
            saledetali_equipment_money =  itemView.findViewById(R.id.saledetali_money);
            saledetali_equipment_seat =  itemView.findViewById(R.id.saledetali_seat);
            saledetali_equipment_time =  itemView.findViewById(R.id.saledetali_time);
        }
    }
}
