/*
 * Lists stock items with a commodity name and a stock count, and greys and disables both texts
 * when the count is zero or below. The caller passes the backing list, which is kept by reference
 * and changed in place by add for appended pages and by refresh for a full reload. Each of these
 * calls notifies RecyclerView so the affected rows are bound again. Row taps go to the adapter's
 * own OnItemClickListener, which has to be set before the first tap.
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
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class KeepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in, so the changes made by add and refresh
     * are visible to the caller as well.
     */
    private List<KeepBean.PmsCommodityListBean> list;
    private OnItemClickListener mOnItemClickListener;

    public KeepAdapter(Context mContext, List<KeepBean.PmsCommodityListBean> mList) {
        this.mContext = mContext;
        this.list = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_keep, null);
        return new KeepAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The stock arrives as text. When StringUtils.isEmpty reports it as empty, no number is
        // parsed and the row is drawn as in stock.
        String stock=list.get(position).getPersonCommStockStr();
        if (!StringUtils.isEmpty(stock)) {
            // A stock of zero or below, e.g. "0" or "-3", greys and disables both text views. Every
            // branch sets the colour and the enabled state, so a recycled row never keeps a stale one.
            if (Integer.parseInt(stock) <= 0) {
                ((ViewHolder) holder).keep_goodsName.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((ViewHolder) holder).keep_goodsNum.setTextColor(mContext.getResources().getColor(R.color.textColor2));

                //不可点击
                ((ViewHolder) holder).keep_goodsName.setEnabled(false);
                ((ViewHolder) holder).keep_goodsNum.setEnabled(false);

                ((ViewHolder) holder).keep_goodsName.setText(list.get(position).getCommodityName());
                ((ViewHolder) holder).keep_goodsNum.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");
            } else {
                //可点击
                ((ViewHolder) holder).keep_goodsName.setText(list.get(position).getCommodityName());
                ((ViewHolder) holder).keep_goodsNum.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");
                ((ViewHolder) holder).keep_goodsName.setTextColor(mContext.getResources().getColor(R.color.black));
                ((ViewHolder) holder).keep_goodsNum.setTextColor(mContext.getResources().getColor(R.color.black));
                ((ViewHolder) holder).keep_goodsName.setEnabled(true);
                ((ViewHolder) holder).keep_goodsNum.setEnabled(true);
            }
        } else {
            //可点击
            ((ViewHolder) holder).keep_goodsName.setText(list.get(position).getCommodityName());
            ((ViewHolder) holder).keep_goodsNum.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");
            ((ViewHolder) holder).keep_goodsName.setTextColor(mContext.getResources().getColor(R.color.black));
            ((ViewHolder) holder).keep_goodsNum.setTextColor(mContext.getResources().getColor(R.color.black));
            ((ViewHolder) holder).keep_goodsName.setEnabled(true);
            ((ViewHolder) holder).keep_goodsNum.setEnabled(true);
        }


        // The lambda captures the position from this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.onItemClick(holder.itemView, position);
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder is static, so it holds no reference to the adapter; it only caches the two text
     * views found in item_keep.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView keep_goodsName;
        TextView keep_goodsNum;

        public ViewHolder(View view) {
            super(view);
            keep_goodsName = view.findViewById(R.id.keep_goodsName);
            keep_goodsNum = view.findViewById(R.id.keep_goodsNum);
        }


    }


    /**
     * Must be called before any row is tapped, because the row handler calls the listener without
     * a null check.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 点击监听
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 上拉 加载更多
     */
    public void add(List<KeepBean.PmsCommodityListBean> addLists) {
        // Appends after the current last item. For example, with 20 items held and 10 new ones,
        // the new items land at indices 20 to 29, and only that range is announced as inserted, so
        // existing rows are not bound again.
        int position = list.size();
        this.list.addAll(position, addLists);
        notifyItemRangeInserted(position, addLists.size());
    }

    /**
     * 下拉刷新
     *
     */
    public void refresh(List<KeepBean.PmsCommodityListBean> newLists) {
        // Empties the held list in place instead of replacing it, so the caller's reference still
        // points at the data on screen. The list is then filled from newLists, and every row is
        // bound again.
        list.removeAll(list);
        list.addAll(newLists);
        notifyDataSetChanged();//刷新数据
    }

}
