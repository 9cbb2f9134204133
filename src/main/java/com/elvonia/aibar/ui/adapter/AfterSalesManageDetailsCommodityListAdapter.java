/*
 * Lists the commodity lines of an after-sales order's detail in a RecyclerView. Each row loads the
 * product picture with Glide, using a logo while loading and on failure, and fills in name, price,
 * spec name and quantity from the matching detail bean. The list is held by reference and its size
 * is the item count.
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
import com.elvonia.aibar.entity.AfterSalesManageDetailsBeans;

import java.util.List;

public class AfterSalesManageDetailsCommodityListAdapter extends RecyclerView.Adapter<AfterSalesManageDetailsCommodityListAdapter.OrderDetailsCommodityListViewHolder> {
    private Context context;
    private List<AfterSalesManageDetailsBeans.AfterOrderInfoBean.AfterOrderDetailBean> list;

    public AfterSalesManageDetailsCommodityListAdapter(Context context, List<AfterSalesManageDetailsBeans.AfterOrderInfoBean.AfterOrderDetailBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public OrderDetailsCommodityListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attach false keeps the root's layout params from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_after_sales_details_commodity, viewGroup, false);
        return new OrderDetailsCommodityListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailsCommodityListViewHolder orderDetailsCommodityListViewHolder, int i) {
        AfterSalesManageDetailsBeans.AfterOrderInfoBean.AfterOrderDetailBean listBean = list.get(i);
        // The same logo is used as placeholder and error image, so a failed load looks the same as
        // one still in progress.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        // Center-crop runs before the corner transform, so the image is cropped to fill the view
        // first and then rounded with a 10-pixel radius.
        Glide.with(context).load(listBean.getMasterpic()).apply(requestOptions).transform(new CenterCrop(), new RoundedCorners(10)).into(orderDetailsCommodityListViewHolder.iv_image);
        orderDetailsCommodityListViewHolder.tv_commodity_name.setText(listBean.getCommodityName());
        // String concatenation renders the price as given, e.g. 12.5 gives "￥12.5"; a null price
        // would show as "￥null".
        orderDetailsCommodityListViewHolder.tv_commodity_money.setText("￥" + listBean.getOrderPrice());
        orderDetailsCommodityListViewHolder.tv_commodity_specifications.setText(listBean.getSpecName());
        // Quantity is shown with an X prefix, e.g. 3 gives "X3".
        orderDetailsCommodityListViewHolder.tv_number.setText("X" + listBean.getOrderNumber());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to the adapter.
     */
    class OrderDetailsCommodityListViewHolder extends RecyclerView.ViewHolder {
        TextView tv_commodity_name;
        TextView tv_commodity_specifications;
        TextView tv_commodity_money;
        TextView tv_number;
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
