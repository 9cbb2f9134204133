/*
 * Shows a list of agent stores in a RecyclerView, one row per bean with its store name, and
 * reports row taps to an OnItemClickListener. Rows are inflated from item_stock_store in
 * onCreateViewHolder and filled in onBindViewHolder, which first hands the holder and bean to an
 * optional CallBack, then sets the click handler and the name text. The adapter reads the list it
 * was given directly for both count and binding.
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
import com.elvonia.aibar.entity.AgentStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class AgentStoreListAdapter extends RecyclerView.Adapter<AgentStoreListAdapter.StockStoreViewHolder> {
    private Context context;
    private List<AgentStoreListBeans.AgentStoreListBean> data;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public AgentStoreListAdapter(Context context, List<AgentStoreListBeans.AgentStoreListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public StockStoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_store, parent, false);
        return new StockStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StockStoreViewHolder holder, int position) {
        // The CallBack runs before the name is set, so any text it writes to tv_store is replaced
        // by the store name below.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }

        // A new handler is attached on every bind because holders are recycled; it keeps the
        // position passed to this bind.
        holder.ll_stock_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any tap, as the listener is
                // invoked here without a null check.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });

        holder.tv_store.setText(data.get(position).getStoreName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class StockStoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_stock_store;
        TextView tv_store;

        public StockStoreViewHolder(View itemView) {
            super(itemView);
            ll_stock_store = itemView.findViewById(R.id.ll_stock_store);
            tv_store = itemView.findViewById(R.id.tv_store);
        }
    }

    /**
     * Optional hook; when left null, binding only sets the click handler and store name.
     */
    CallBack mCallBack;

    /**
     * T is inferred at the call in onBindViewHolder, where the bean is passed as an
     * AgentStoreListBean.
     */
    public interface CallBack {
        <T> void convert(StockStoreViewHolder holder, T data, int position);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }
}
