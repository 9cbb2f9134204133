/*
 * Binds the goods of one delivery, a list of DeliverDetailsBean, to rows of
 * item_new_inorder_delivery_commodity. Each row shows the same image and text fields as the order
 * goods list, plus a tv_look action. The bean's type decides whether tv_look is visible. A tap on
 * it is passed, with the row position, to the OnItemClickListener set through
 * setOnItemClickListener, so that listener has to be set before any row can be tapped.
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
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;

import java.util.List;

/**
 * 订单详情包裹商品列表
 */

public class NewInOrderDeliveryDetailsCommodityListAdapter extends RecyclerView.Adapter<NewInOrderDeliveryDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder> {

    private Context context;
    private List<NewInOrderDetailsBean.DetailInfoBean.DeliverDetailsBean> list;

    public NewInOrderDeliveryDetailsCommodityListAdapter(Context context, List<NewInOrderDetailsBean.DetailInfoBean.DeliverDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderDetailsCommodityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout must contain a tv_look view as well as the common commodity ids, because the
        // holder looks up all of them.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_inorder_delivery_commodity, parent, false);
        return new OrderDetailsCommodityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsCommodityListViewHolder holder, int position) {
        NewInOrderDetailsBean.DetailInfoBean.DeliverDetailsBean orderDetailsBean = list.get(position);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);// 加载成功之前占位图
        // CenterCrop is followed by RoundedCorners(10), with the app logo shown while the image
        // loads and when it fails.
        Glide.with(context).load(orderDetailsBean.getThumbnail()).transform(new CenterCrop(),new RoundedCorners(10)).apply(options).into(holder.iv_image);

        holder.tv_commodity_name.setText(orderDetailsBean.getCommName());
        holder.tv_commodity_money.setText("￥" + orderDetailsBean.getCommPrice());
        holder.tv_commodity_specifications.setText(orderDetailsBean.getIntroduce());
        // The quantity is shown with an "X" prefix, so a count of 2 shows as "X2".
        holder.tv_number.setText("X" + orderDetailsBean.getCommNum());

        // Only type "1" hides tv_look; any other value, including null, shows it, because
        // "1".equals never throws on a null type.
        if ("1".equals(orderDetailsBean.getType())) {
            holder.tv_look.setVisibility(View.GONE);
        } else {
            holder.tv_look.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a recycled holder reports the position from
        // its latest bind. That captured position goes stale if items move without a rebind.
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tv_look view itself, not the whole row, along with the bound
                // position.
                onItemClickListener.onItemClick(holder.tv_look,position);
            }
        });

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
        TextView tv_commodity_name, tv_commodity_specifications, tv_commodity_money, tv_number;
        ImageView iv_image;
        TextView tv_look;

        public OrderDetailsCommodityListViewHolder(View itemView) {
            super(itemView);

            tv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            tv_commodity_specifications = itemView.findViewById(R.id.tv_commodity_specifications);
            tv_commodity_money = itemView.findViewById(R.id.tv_commodity_money);
            tv_number = itemView.findViewById(R.id.tv_number);
            iv_image = itemView.findViewById(R.id.iv_image);
            // tv_look is the only view here that reacts to taps; the other views only show text
            // and the image.
            tv_look = itemView.findViewById(R.id.tv_look);


        }
    }

    /**
     * This field is called without a null check when tv_look is tapped, so it must be set before
     * the user can tap.
     */
    OnItemClickListener onItemClickListener;

    /**
     * tv_look 点击
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        // Calling this again replaces the previous listener, and rows bound earlier use the new
        // one because onClick reads this field when the tap happens.
        this.onItemClickListener = onItemClickListener;
    }
}
