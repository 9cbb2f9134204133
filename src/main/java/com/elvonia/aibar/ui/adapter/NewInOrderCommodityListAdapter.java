/*
 * Binds each CommitGoodBean of one order to a row of item_new_inorder_commodity, filling in its
 * thumbnail, name, price, specification and quantity. The status string given to the constructor
 * applies to every row and decides whether the received-count label is shown.
 * NewInOrderItemAdapter creates one of these for each order row and passes that order's goods and
 * status.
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
import com.elvonia.aibar.entity.CommitGoodBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * 订单详情商品列表
 */

public class NewInOrderCommodityListAdapter extends RecyclerView.Adapter<NewInOrderCommodityListAdapter.OrderDetailsCommodityListViewHolder> {

    private Context context;
    private List<CommitGoodBean> list;
    /**
     * Order status shared by all rows; only "5" and "8" turn on the received-count label, and any
     * other value, null included, hides it.
     */
    private String status;

    public NewInOrderCommodityListAdapter(Context context, List<CommitGoodBean> list, String status) {
        this.context = context;
        this.list = list;
        this.status = status;
    }

    @NonNull
    @Override
    public OrderDetailsCommodityListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_inorder_commodity, parent, false);
        return new OrderDetailsCommodityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsCommodityListViewHolder holder, int position) {
        // Holders are recycled, so each bind starts with the label hidden and only the status
        // check below can show it again.
        holder.tv_already_reveive.setVisibility(View.GONE);

        CommitGoodBean commitGoodBean = list.get(position);
        // The app logo is both the placeholder and the error image, so a null or failed thumbnail
        // URL still leaves a picture in the row.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);// 加载成功之前占位图
        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the cropped
        // image and not on the source image.
        Glide.with(context).load(commitGoodBean.getThumbnail()).transform(new CenterCrop(),new RoundedCorners(10)).apply(options).into(holder.iv_image);

        holder.tv_commodity_name.setText(commitGoodBean.getCommName());
        // The price is concatenated without formatting, so a price of "12.5" shows as "￥12.5".
        holder.tv_commodity_money.setText("￥" + commitGoodBean.getCommPrice());
        holder.tv_commodity_specifications.setText(commitGoodBean.getIntroduce());
        // The quantity is prefixed with "X", so a count of 3 shows as "X3".
        holder.tv_number.setText("X" + commitGoodBean.getCommNum());

        if ("5".equals(status) || "8".equals(status)) {
            holder.tv_already_reveive.setVisibility(View.VISIBLE);
            // An empty received total falls back to a fixed count of 0, so the label never shows a
            // blank number; a total of "2" gives "已收2件".
            if (StringUtils.isEmpty(commitGoodBean.getReceivedTotal())) {
                holder.tv_already_reveive.setText("已收0件");
            } else {
                holder.tv_already_reveive.setText("已收" + commitGoodBean.getReceivedTotal() + "件");
            }
        } else {
            holder.tv_already_reveive.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the backing list, which must be non-null.
        return list.size();
    }

    /**
     * 订单详情商品列表
     */
    class OrderDetailsCommodityListViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once for each inflated row, so binding does not repeat findViewById.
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
