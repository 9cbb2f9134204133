/*
 * Lists store entries in item_stock_store rows, each showing only the store name. RecyclerView
 * inflates rows in onCreateViewHolder, and onBindViewHolder fills the name from the list passed to
 * the constructor, which is kept by reference. Before that, an optional CallBack may customise the
 * holder, and a tap on the row layout reports its position to the OnItemClickListener.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class StockStoreListAdapter extends RecyclerView.Adapter<StockStoreListAdapter.StockStoreViewHolder> {
    private Context context;
    private List<StoreManagementListBeans.ListBean> data;
    /**
     * Null until setCallBack is called; onBindViewHolder skips it while it is null.
     */
    StockStoreListAdapter.CallBack mCallBack;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public StockStoreListAdapter(Context context, List<StoreManagementListBeans.ListBean> data){
        this.context = context;
        this.data = data;
    }
    @NonNull
    @Override
    public StockStoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stock_store,viewGroup,false);
        return new StockStoreListAdapter.StockStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockStoreListAdapter.StockStoreViewHolder holder, int position) {
        if(mCallBack != null) {
            // The hook runs before the store name is set, so any text it puts into tv_store is
            // replaced right after.
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.ll_stock_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is invoked without a null check, so setOnItemClickListener has to
                // be called before the list can be tapped.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        holder.tv_store.setText(data.get(position).getStoreName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setCallBack(StockStoreListAdapter.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }
    public interface CallBack {
        <T> void convert(StockStoreListAdapter.StockStoreViewHolder holder, T t, int position);
    }
    public class StockStoreViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_stock_store;
        TextView tv_store;


        public StockStoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_stock_store = itemView.findViewById(R.id.ll_stock_store);
            tv_store = itemView.findViewById(R.id.tv_store);
        }
    }
}
