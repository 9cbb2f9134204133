/*
 * Lists the equipment entries of an OutOfStockBean in an AdapterView, one item_stockoutequip row
 * each. Each row shows the equipment number, org name, merchant number, root name and a count
 * suffixed with 件. Rows are recycled through a tag-held view holder.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OutOfStockBean;

import java.util.List;

public class OutOfStockAdapter extends BaseAdapter {

    private Context context;

    private List<OutOfStockBean.EquipmentListBean> list;

    public OutOfStockAdapter(Context context, List<OutOfStockBean.EquipmentListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the entries.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        OutOfStockViewHolder holder;
        // A null view means a new row: it is inflated, its views are looked up once and the holder
        // is stored as its tag. A recycled row gets its holder back from the tag, which holds
        // because every row passed through this branch first.
        if (view == null) {
            holder = new OutOfStockViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_stockoutequip, null);
            holder.sbh_tv = view.findViewById(R.id.sbh_tv);
            holder.ssyd_tv = view.findViewById(R.id.ssyd_tv);
            holder.ssjg_tv = view.findViewById(R.id.ssjg_tv);
            holder.sssh_tv = view.findViewById(R.id.sssh_tv);
            holder.stockcount_tv = view.findViewById(R.id.stockcount_tv);
            view.setTag(holder);
        } else {
            holder = (OutOfStockViewHolder) view.getTag();
        }
        holder.sbh_tv.setText(list.get(position).getEquipmentNumber());
        holder.ssjg_tv.setText(list.get(position).getOrgName());
        holder.sssh_tv.setText(list.get(position).getMerchantNumber());
        holder.ssyd_tv.setText(list.get(position).getRootName());
        // Concatenation turns the count into text whatever its type, so setText never receives a
        // bare int, which it would treat as a resource id.
        holder.stockcount_tv.setText(list.get(position).getOutofstockcommoditynum() + "件");
        return view;
    }


    /**
     * Holds one row's text views so recycled rows skip findViewById.
     */
    public class OutOfStockViewHolder {
        TextView sbh_tv, ssyd_tv, ssjg_tv, sssh_tv, stockcount_tv;
    }
}
