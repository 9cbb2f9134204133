/*
 * Shows stock movement records as rows and chooses the layout from each record's type string.
 * Inbound rows ("商品入库") and damage rows with a count of zero or more show the source section in
 * blue with a "+" before the count. Outbound, sale and negative damage rows show the receiver
 * section in red. Views are bound through ButterKnife when each holder is created. A listener can
 * be stored through setOnItemClickListener.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsPersonageCommodityRecord;

import java.util.List;

public class GoodsCrclsAdapter extends RecyclerView.Adapter<GoodsCrclsAdapter.GoodsCrclsViewHolder> {
    private Context mContext;
    private List<PmsPersonageCommodityRecord> list;

    public GoodsCrclsAdapter(Context context, List<PmsPersonageCommodityRecord> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public GoodsCrclsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the row's layout params come from
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodscrcls, parent, false);
        return new GoodsCrclsViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull GoodsCrclsViewHolder holder, final int position) {
        PmsPersonageCommodityRecord crcls = list.get(position);
        if(crcls != null){
            // Cleared first so that a record whose type matches none of the branches below shows
            // an empty count rather than a recycled row's count.
            holder.tvCount.setText("");
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            Glide.with(mContext)
                    .load(crcls.getThumbnail())
                    .apply(options)
                    .into(holder.ivGoods);
            String name = crcls.getCommodityName();
            holder.tvName.setText(name);
            holder.tvTime.setText(crcls.getCreateTime());

            holder.tvType.setText(crcls.getSkuType());
            // Fills the store line with the value of getStoreId.
            holder.tvStoreName.setText(crcls.getStoreId());
            // Inbound record: the receiver section is hidden and the source section shown. For
            // example, a count of 3 is shown in blue as "+3件".
            if ("商品入库".equals(crcls.getSkuType())){
                holder.llReceive.setVisibility(View.GONE);
                holder.llReceiveType.setVisibility(View.GONE);
                holder.llOut.setVisibility(View.VISIBLE);
                holder.llOutType.setVisibility(View.VISIBLE);
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.blue11));
                // When the source type is "设备", the equipment name is shown; for any other type,
                // the agent name is shown.
                if ("设备".equals(crcls.getFromType())){
                    holder.tvOut.setText(crcls.getFromEquip());
                } else {
                    holder.tvOut.setText(crcls.getFromAgentName());
                }
                holder.tvOutType.setText(crcls.getFromType());
                holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.blue11));
                holder.tvCount.setText("+"+crcls.getCommodityNum() + "件");
            }
            else if ("商品出库".equals(crcls.getSkuType())){
                holder.llReceive.setVisibility(View.VISIBLE);
                holder.llReceiveType.setVisibility(View.VISIBLE);
                holder.llOut.setVisibility(View.GONE);
                holder.llOutType.setVisibility(View.GONE);
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                if ("设备".equals(crcls.getToType())){
                    holder.tvReceive.setText(crcls.getToEquip());
                } else {
                    holder.tvReceive.setText(crcls.getToAgentName());
                }
                holder.tvReceiveType.setText(crcls.getToType());
                holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvCount.setText(crcls.getCommodityNum()+ "件");
            }
            else if("商品出售".equals(crcls.getSkuType())){
                holder.llReceive.setVisibility(View.VISIBLE);
                holder.llReceiveType.setVisibility(View.VISIBLE);
                holder.llOut.setVisibility(View.GONE);
                holder.llOutType.setVisibility(View.GONE);
                holder.tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvReceive.setText(crcls.getToAgentName());
                holder.tvReceiveType.setText(crcls.getToType());
                holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tvCount.setText(crcls.getCommodityNum()+ "件");
            }
            else if ("货损".equals(crcls.getSkuType())){
                if (crcls.getCommodityNum() < 0){ //出库
                    holder.llReceive.setVisibility(View.VISIBLE);
                    holder.llReceiveType.setVisibility(View.VISIBLE);
                    holder.llOut.setVisibility(View.GONE);
                    holder.llOutType.setVisibility(View.GONE);
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.tvReceive.setText(crcls.getToAgentName());
                    holder.tvReceiveType.setText(crcls.getToType());
                    holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.red));
                    holder.tvCount.setText(crcls.getCommodityNum()+ "件");
                }else { //入库
                    holder.llReceive.setVisibility(View.GONE);
                    holder.llReceiveType.setVisibility(View.GONE);
                    holder.llOut.setVisibility(View.VISIBLE);
                    holder.llOutType.setVisibility(View.VISIBLE);
                    holder.tvType.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.tvOut.setText(crcls.getFromAgentName());
                    holder.tvOutType.setText(crcls.getFromType());
                    holder.tvCount.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.tvCount.setText("+"+crcls.getCommodityNum() + "件");
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-private so the ButterKnife binding class in this package can assign them.
     */
    public static class GoodsCrclsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_out_type)
        TextView tvOutType;
        @BindView(R.id.ll_out_type)
        LinearLayout llOutType;
        @BindView(R.id.tv_type)
        TextView tvType;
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
        @BindView(R.id.tv_time)
        TextView tvTime;

        public GoodsCrclsViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row's view and fails if any of those ids is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /****************************点击事件*******************************/
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
