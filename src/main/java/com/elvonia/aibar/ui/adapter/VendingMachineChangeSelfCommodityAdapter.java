/*
 * Lists self-managed commodities in item_goodschoice rows with a thumbnail, name, stock, spec
 * name, sale price and an edit button. Every row uses the same priced style. The button opens
 * SelfCommofityInfoActivity through the host Activity with request code 200, passing the item's
 * spec id and commodity id. The role code stored in SPUtils under "code" hides the button for
 * three roles. Taps anywhere on the row go to an OnItemClickListener that must be set first.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ChageCommodityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.ui.home.SelfCommofityInfoActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.List;

public class VendingMachineChangeSelfCommodityAdapter
        extends RecyclerView.Adapter<VendingMachineChangeSelfCommodityAdapter.VendingMachineChangeSelfCommodityViewHolder> {

    /**
     * Indexed directly by position, so it must be non-null. Null entries skip content binding and
     * only get the row click.
     */
    private List<ChageCommodityListBeans.PmsCommodityList2Bean> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Needed because startActivityForResult is an Activity method, and the result returns to this
     * Activity's onActivityResult.
     */
    private Activity activity;

    public VendingMachineChangeSelfCommodityAdapter(Context mContext, List<ChageCommodityListBeans.PmsCommodityList2Bean> list,
                                                    Activity activity) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public VendingMachineChangeSelfCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's layout attributes are not applied as
        // RecyclerView layout params at inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodschoice, null);
        return new VendingMachineChangeSelfCommodityViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final VendingMachineChangeSelfCommodityViewHolder holder, final int position) {
        final ChageCommodityListBeans.PmsCommodityList2Bean item = list.get(position);
        // A null item leaves the recycled holder's previous content in place, and only the row
        // click is set.
        if (item != null) {
            // Thumbnail gets 10-pixel rounded corners, and the app logo shows until it loads.
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.lovebarapplogo)).into(holder.goods_img);
            String commodityName = list.get(position).getCommodityName();
            holder.goods_name.setText(commodityName);
            //库存
            holder.goods_count.setText("库存: " + list.get(position).getStock() + "件");

            // The role code is looked up on every bind. For the three listed codes the button
            // becomes INVISIBLE, which keeps its space in the row.
            if ("buhuoyuan".equals(SPUtils.getData("code", "")) ||
                    "BDjingli".equals(SPUtils.getData("code", "")) ||
                    "yunwei".equals(SPUtils.getData("code", ""))) {
                holder.goodsprice_edit_btn.setVisibility(View.INVISIBLE);
            }

            // The spec name fills the slot where the platform adapter shows its priced or unpriced
            // label.
            holder.goods_introduce.setText(item.getSpecName());
            // Color, size and button style are set on every bind so a recycled holder always ends
            // up in the same priced look.
            holder.goods_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
            holder.goods_price.setTextSize(15);
            holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
            holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
            holder.goodsprice_edit_btn.setText("修改定价");
            holder.goods_price.setText("￥" + item.getSalePrice());

            holder.goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spec id goes under the key commodityClassificationId, paired with the
                    // item's own id, read from the final item captured at bind time.
                    Intent intent = new Intent(mContext, SelfCommofityInfoActivity.class);
                    intent.putExtra("commodityClassificationId", item.getSpecid());
                    intent.putExtra("commodityId", item.getId());
                    // Request code 200 lets the host Activity pick this launch out in
                    // onActivityResult.
                    activity.startActivityForResult(intent, 200);
                }
            });
        }
        // Uses itemView, because this holder has no ll_item. The listener is called without a null
        // check, so setOnItemClickListener must run before any row is tapped.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class VendingMachineChangeSelfCommodityViewHolder extends RecyclerView.ViewHolder {

        TextView goods_name, goods_introduce, goods_price, goods_count;
        ImageView goods_img;
        Button goodsprice_edit_btn;

        public VendingMachineChangeSelfCommodityViewHolder(View view) {
            super(view);
            goods_name = view.findViewById(R.id.goods_name);
            goods_img = view.findViewById(R.id.goods_img);
            goods_introduce = view.findViewById(R.id.goods_introduce);
            goods_price = view.findViewById(R.id.goods_price);
            goods_count = view.findViewById(R.id.goods_count);
            goodsprice_edit_btn = view.findViewById(R.id.goodsprice_edit_btn);
        }
    }
}
