/*
 * Displays an order's commodity lines from a list of OrderDetailsBean, one row each with image,
 * name, specification, quantity and price. The ViewHolder's fields are filled by ButterKnife from
 * the @BindView ids. onBindViewHolder copies the bean's values into those fields and starts a
 * Glide image load for the row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OrderManageDetailsBeans;

import java.util.List;

public class OrderDetailsCommodityListAdapter extends RecyclerView.Adapter<OrderDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder> {
    /**
     * Backing list kept as passed in and indexed directly by position; its size is the row count.
     */
    private List<OrderManageDetailsBeans.OrderInfoBean.OrderDetailsBean> list;
    private Context context;

    public OrderDetailsCommodityListAdapter(Context context, List<OrderManageDetailsBeans.OrderInfoBean.OrderDetailsBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public OrderDetailsCommodityListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_details_commodity, viewGroup, false);
        return new OrderDetailsCommodityListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsCommodityListViewHolder viewHolder, int position) {
        OrderManageDetailsBeans.OrderInfoBean.OrderDetailsBean bean = list.get(position);
        viewHolder.tvCommodityName.setText(bean.getCommodityName());
        viewHolder.tvCommoditySpecifications.setText(bean.getSpecName());
        // Quantity and price are prefixed for display: a quantity of 3 shows as X3 and a price of
        // 12.5 as ￥12.5, using whatever string the values concatenate to.
        viewHolder.tvNumber.setText("X" + bean.getCommQuantity());
        viewHolder.tvMoney.setText("￥" + bean.getCommPrice());
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)//加载成功前显示的图片
                .error(R.drawable.lovebarapplogo);//加载失败后显示的图片
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
        // fills the view. Calling into() on a recycled ImageView replaces any load still pending
        // for it.
        Glide.with(context)
                .load(bean.getMasterpic())
                .transform(new CenterCrop(), new RoundedCorners(10))
                .apply(options)
                .into(viewHolder.ivImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderDetailsCommodityListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_commodity_name)
        TextView tvCommodityName;
        @BindView(R.id.tv_commodity_specifications)
        TextView tvCommoditySpecifications;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public OrderDetailsCommodityListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; every id must
            // exist in item_order_details_commodity, or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
