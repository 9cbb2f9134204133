/*
 * Shows stock movement records in a RecyclerView, one row per record. onCreateViewHolder inflates
 * the item layout, and the holder's constructor binds its view fields. onBindViewHolder then loads
 * the record's thumbnail with Glide and fills the text. It chooses one of two layouts: the inbound
 * layout shows the source user in blue with a plus count, and the layout for every other type
 * shows the recipient in red with a minus count. The list is stored by reference, so the rows and
 * getItemCount always follow the caller's list.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.InOutWarehouseListBeans;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InOutWarehouseAdapter extends RecyclerView.Adapter<InOutWarehouseAdapter.InOutWarehouseViewHolder> {
    /**
     * Shared with the caller, not copied. Whoever changes it must notify the adapter, or
     * RecyclerView will show stale rows.
     */
    List<InOutWarehouseListBeans.SelectCommRecordListBean> list;
    /**
     * Used to inflate rows, for Glide requests and for colour lookups.
     */
    private Context context;

    public InOutWarehouseAdapter(Context context, List<InOutWarehouseListBeans.SelectCommRecordListBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public InOutWarehouseViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_in_out_warehouse, parent, false);

        return new InOutWarehouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull InOutWarehouseViewHolder holder, int position) {
        InOutWarehouseListBeans.SelectCommRecordListBean bean = list.get(position);
        // 请求选项
        RequestOptions options = new RequestOptions()
                // 请求数据过程中显示加载中图片
                .placeholder(R.drawable.lovebarapplogo)
                // 加载出错时显示错误图片
                .error(R.drawable.lovebarapplogo);

        // into() on a recycled ImageView cancels any earlier request for that view, so a reused
        // row doesn't show the previous record's image.
        Glide.with(context)
                .load(bean.getThumbnail())
                // 设置请求选项
                .apply(options)
                // 设置图片变换方式
                .transform(
                        // 等比例压缩，直到图片宽度大于或等于imageView的宽度，然后截取中间的显示。（有可能显示不完整）
                        new CenterCrop(),
                        // 具体圆角大小根据需求自己设定
                        new RoundedCorners(10))
                // 显示图片的ImageView
                .into(holder.ivImg);
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvName.setText(bean.getCommodityName());
        // Only an exact match of the inbound label takes the first branch. Any other value, null
        // included, falls into the else branch, because equals on a literal never throws.
        String skuType = bean.getSkuType(); //商品入库
        if ("商品入库".equals(skuType)) {
            // Each branch sets all four containers, because holders are recycled. A row last bound
            // to the other type would otherwise keep its stale visibility.
            holder.llReceive.setVisibility(View.GONE);
            holder.llReceiveType.setVisibility(View.GONE);
            holder.llOut.setVisibility(View.VISIBLE);
            holder.llOutType.setVisibility(View.VISIBLE);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.blue11));
            holder.tvOut.setText(bean.getFromUser());
            holder.tvOutType.setText(bean.getFromType());
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.blue11));
            // For example, skuNum 5 gives "+5件" in blue.
            holder.tvCount.setText("+" + bean.getSkuNum() + "件");
        } else {
            holder.llReceive.setVisibility(View.VISIBLE);
            holder.llReceiveType.setVisibility(View.VISIBLE);
            holder.llOut.setVisibility(View.GONE);
            holder.llOutType.setVisibility(View.GONE);
            holder.tvType.setTextColor(context.getResources().getColor(R.color.red));
            holder.tvReceive.setText(bean.getToUser());
            holder.tvReceiveType.setText(bean.getToType());
            holder.tvCount.setTextColor(context.getResources().getColor(R.color.red));
            // Same example in this branch: skuNum 5 gives "-5件" in red.
            holder.tvCount.setText("-" + bean.getSkuNum() + "件");
        }
        // The type label shows the raw skuType text; only its colour differs by branch.
        holder.tvType.setText(skuType);
        holder.tvStoreName.setText(bean.getStoreName());

    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so it reflects the caller's current contents.
        return list.size();
    }


    /**
     * Non-static inner class, so each holder keeps a reference to the adapter. Its fields are
     * filled by the binding class.
     */
    class InOutWarehouseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_out_type)
        TextView tvOutType;
        @BindView(R.id.ll_out_type)
        LinearLayout llOutType;
        @BindView(R.id.tv_out)
        TextView tvOut;
        @BindView(R.id.ll_out)
        LinearLayout llOut;
        @BindView(R.id.tv_receive_type)
        TextView tvReceiveType;
        @BindView(R.id.ll_receive_type)
        LinearLayout llReceiveType;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.ll_receive)
        LinearLayout llReceive;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public InOutWarehouseViewHolder(View view) {
            super(view);
            // Must run before onBindViewHolder touches any field; until then, every annotated view
            // is null.
            ButterKnife.bind(this, view);
        }
    }
}
