/*
 * Fills rows of the shared item_new_inorder_commodity layout from the order-detail goods in
 * NewInOrderDetailsBean, showing thumbnail, name, price, specification and quantity. The status
 * given to the constructor applies to every row. When that status is "6", the received label is
 * made visible; no text is set on it here.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.NewInOrderDetailsBean;

import java.util.List;

/**
 * 订单详情商品列表
 */

public class NewInOrderDetailsCommodityListAdapter extends RecyclerView.Adapter<NewInOrderDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder> {

    private Context context;
    private List<NewInOrderDetailsBean.OrderInfoBean.OrderDetailsBean> list;
    /**
     * Order status shared by all rows; "6" is the only value checked.
     */
    private String status;

    public NewInOrderDetailsCommodityListAdapter(Context context, List<NewInOrderDetailsBean.OrderInfoBean.OrderDetailsBean> list, String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @NonNull
    @Override
    public OrderDetailsCommodityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as NewInOrderCommodityListAdapter, so both adapters rely on the
        // same view ids, tv_already_reveive included.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_inorder_commodity, parent, false);
        return new OrderDetailsCommodityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsCommodityListViewHolder holder, int position) {
        NewInOrderDetailsBean.OrderInfoBean.OrderDetailsBean orderDetailsBean = list.get(position);
        // The app logo is both the placeholder and the error image, so a missing thumbnail still
        // leaves a picture in the row.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);// 加载成功之前占位图
        Glide.with(context).load(orderDetailsBean.getThumbnail()).transform(new CenterCrop(),new RoundedCorners(10)).apply(options).into(holder.iv_image);

        holder.tv_commodity_name.setText(orderDetailsBean.getCommName());
        // The price and the "X" quantity are concatenated as given, so price "9" and count 4 show
        // as "￥9" and "X4".
        holder.tv_commodity_money.setText("￥" + orderDetailsBean.getCommPrice());
        holder.tv_commodity_specifications.setText(orderDetailsBean.getIntroduce());
        holder.tv_number.setText("X" + orderDetailsBean.getCommNum());

        //已完成订单 显示已收件数
        if ("6".equals(status)){
            // This branch can only make the label visible; nothing in this adapter hides it or
            // sets its text, so it keeps whatever the layout or an earlier bind left.
            holder.tv_already_reveive.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // The row count equals the list size; the list must be non-null.
        return list.size();
    }

    /**
     * 订单详情商品列表
     */
    class OrderDetailsCommodityListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder keeps direct references to its views, so onBindViewHolder can set them
         * without looking them up again.
         */
        TextView tv_commodity_name, tv_commodity_specifications, tv_commodity_money, tv_number;
        ImageView iv_image;
        TextView tv_already_reveive;

        public OrderDetailsCommodityListViewHolder(View itemView) {
            super(itemView);

            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            tv_commodity_specifications = itemView.findViewById(R.id.tv_commodity_specifications);
            tv_commodity_money = itemView.findViewById(R.id.tv_commodity_money);
            tv_number = itemView.findViewById(R.id.tv_number);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_already_reveive = itemView.findViewById(R.id.tv_already_reveive);


        }
    }
}
