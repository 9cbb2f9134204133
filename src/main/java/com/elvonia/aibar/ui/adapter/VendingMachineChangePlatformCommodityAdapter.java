/*
 * Lists platform commodities in item_goodschoice rows showing a thumbnail, name, stock, price and
 * a pricing button. The button's style and label depend on the item's isPrice flag. The button
 * opens EditGoodPActivity through the host Activity with request code 200, passing the item's
 * pricing fields and its row position. The role code stored in SPUtils under "code" hides that
 * button for three roles. Taps on the row body go to an OnItemClickListener that must be set
 * before any tap.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.ChageCommodityListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.ui.price.EditGoodPActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.List;

public class VendingMachineChangePlatformCommodityAdapter extends RecyclerView.Adapter<VendingMachineChangePlatformCommodityAdapter.VendingMachineChangePlatformCommodityViewHolder> {

    /**
     * Indexed directly by position, so it must be non-null. Null entries are allowed: their rows
     * skip all content binding.
     */
    private List<ChageCommodityListBeans.PmsCommodityListBean> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept apart from mContext because startActivityForResult needs an Activity, so that the
     * result returns to that Activity's onActivityResult.
     */
    private Activity activity;

    public VendingMachineChangePlatformCommodityAdapter(Context mContext,
                                                        List<ChageCommodityListBeans.PmsCommodityListBean> list, Activity activity) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public VendingMachineChangePlatformCommodityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's layout attributes are not converted into
        // RecyclerView layout params at inflation.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodschoice, null);
        return new VendingMachineChangePlatformCommodityViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final VendingMachineChangePlatformCommodityViewHolder holder, final int position) {
        final ChageCommodityListBeans.PmsCommodityListBean item = list.get(position);
        // For a null item the row's views keep whatever a recycled holder last showed, and only
        // the row click is wired.
        if (item != null) {
            // Rounded corners of 10 pixels, with the app logo shown while the thumbnail loads.
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.lovebarapplogo))
                    .into(holder.goods_img);
            String commodityName = list.get(position).getCommodityName();
            holder.goods_name.setText(commodityName);
            //库存
            holder.goods_count.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");
            // 角色权限对价格的控制
            if ("buhuoyuan".equals(SPUtils.getData("code", "")) ||
                    "BDjingli".equals(SPUtils.getData("code", "")) ||
                    "yunwei".equals(SPUtils.getData("code", ""))) {
                // INVISIBLE rather than GONE keeps the button's space, so row layout stays the
                // same across roles. The role code is read afresh on every bind.
                holder.goodsprice_edit_btn.setVisibility(View.INVISIBLE);
            }

            // An isPrice of "2" marks an unpriced item: grey price text, a "not priced" label, and
            // a filled blue "go set price" button. Any other value, including null, gets the
            // priced style with a "modify price" label.
            if ("2".equals(item.getIsPrice())) {

                holder.goods_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));

                // Text size is set in both branches so recycled rows never keep a size from the
                // other state.
                holder.goods_price.setTextSize(15);
                holder.goods_introduce.setText("未定价");
                holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.goodsprice_edit_btn.setText("去定价");
            } else {
                holder.goods_introduce.setText("已定价");
                holder.goods_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
                holder.goods_price.setTextSize(15);
                holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                holder.goodsprice_edit_btn.setText("修改定价");
            }
            holder.goods_price.setText("￥" + item.getCustomPrice());

            holder.goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads from the final item captured at bind time, so the extras describe the
                    // item shown when the row was last bound.
                    Intent intent = new Intent(mContext, EditGoodPActivity.class);
                    intent.putExtra("CommodityName", item.getCommodityName());//商品名称
                    intent.putExtra("MinimumPrice", item.getMinimumPrice());//建议最低售价
                    intent.putExtra("MaximumPrice", item.getMaximumPrice());//建议最高售价
                    intent.putExtra("CustomPrice", item.getCustomPrice());//定义的商品价格
                    intent.putExtra("Id", item.getId());
                    intent.putExtra("Introduce", item.getIntroduce());
                    intent.putExtra("Thumbnail", item.getThumbnail());
                    // The row position travels with the request so the receiving side can tell
                    // which row the new price belongs to.
                    intent.putExtra("position", position);
                    intent.putExtra("buyPrice", item.getBuyPrice()); // 代理商进货价
                    intent.putExtra("parentBuyPrice", item.getParentBuyPrice()); // 上级进货价
                    // Request code 200 identifies this launch in the host Activity's
                    // onActivityResult.
                    activity.startActivityForResult(intent, 200);
                }
            });
        }
        // Bound even for null items, and the lambda calls the listener without a null check, so
        // setOnItemClickListener must run before a row can be tapped.
        holder.ll_item.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public static class VendingMachineChangePlatformCommodityViewHolder extends RecyclerView.ViewHolder {

        TextView goods_name, goods_introduce, goods_price, goods_count;
        ImageView goods_img;
        Button goodsprice_edit_btn;
        LinearLayout ll_item;

        public VendingMachineChangePlatformCommodityViewHolder(View view) {
            super(view);
            goods_name = view.findViewById(R.id.goods_name);
            goods_img = view.findViewById(R.id.goods_img);
            goods_introduce = view.findViewById(R.id.goods_introduce);
            goods_price = view.findViewById(R.id.goods_price);
            goods_count = view.findViewById(R.id.goods_count);
            goodsprice_edit_btn = view.findViewById(R.id.goodsprice_edit_btn);
            ll_item = view.findViewById(R.id.ll_item);
        }
    }
}
