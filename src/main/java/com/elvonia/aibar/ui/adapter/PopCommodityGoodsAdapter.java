/*
 * Shows a read-only list of chosen commodities, each row giving the commodity name and its
 * selected quantity from the bean's checkednum.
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
import com.elvonia.aibar.entity.PersonageCheckedBean;

import java.util.List;

public class PopCommodityGoodsAdapter extends RecyclerView.Adapter<PopCommodityGoodsAdapter.ViewHolder> {

    /**
     * 内容
     */
    private List<PersonageCheckedBean> list;

    private Context mContext;

    public PopCommodityGoodsAdapter(Context mContext, List<PersonageCheckedBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods,null);
        return new ViewHolder(inflate);
    }
    /**
     * 填充内容
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.comm_goodsName.setText(list.get(position).getCommodityName());
        // The quantity is prefixed with "X ", e.g. a checkednum of 3 reads X 3. The appended empty
        // string makes this the CharSequence overload of setText rather than the resource-id one.
        holder.comm_goodsNum.setText("X "+list.get(position).getCheckednum()+"");


    }


    @Override
    public int getItemCount() {
        // The row count follows the list handed to the constructor, so changes to that list show
        // once the adapter is told to refresh.
        return list.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView comm_goodsName,comm_goodsNum;

        public ViewHolder(View inflate) {
            super(inflate);

            comm_goodsName = inflate.findViewById(R.id.comm_goodsName);
            comm_goodsNum = inflate.findViewById(R.id.comm_goodsNum);


        }
    }


}
