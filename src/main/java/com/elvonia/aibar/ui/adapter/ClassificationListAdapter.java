/*
 * Lists category names as tappable rows, reusing the stock store row layout. Each bind first calls
 * the optional CallBack and then sets the category name, so a hook that writes tv_store is
 * overridden. A tap on the row container passes the whole item view and position to the
 * OnItemClickListener.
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
import com.elvonia.aibar.entity.ClassificationListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

public class ClassificationListAdapter extends RecyclerView.Adapter<ClassificationListAdapter.StockStoreViewHolder> {

    private Context context;
    private List<ClassificationListBeans.CategoryListBean> data;

    /**
     * Must be set before a row is tapped, since the click handler calls it directly.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ClassificationListAdapter(Context context, List<ClassificationListBeans.CategoryListBean> data) {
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
    public void onBindViewHolder(@NonNull final StockStoreViewHolder holder,  final int position) {
        // Runs before tv_store is set, so only its other changes to the row last.
        if (mCallBack != null) {
            mCallBack.convert(holder, data.get(position), position);
        }
        holder.ll_stock_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler receives holder.itemView, not the ll_stock_store view that took the
                // tap.
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        holder.tv_store.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class StockStoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_stock_store;
        TextView tv_store;
        public StockStoreViewHolder(View view) {
            super(view);
            ll_stock_store = view.findViewById(R.id.ll_stock_store);
            tv_store = view.findViewById(R.id.tv_store);
        }
    }
    CallBack mCallBack;

    /**
     * T is fixed at each call, so an implementation sees the CategoryListBean only as T and must
     * cast it.
     */
    public interface CallBack {
        <T> void convert(StockStoreViewHolder holder, T item, int position);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

}
