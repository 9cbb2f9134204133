/*
 * Shows a list of commodity entries as rows, each with a rounded thumbnail, name, stock count,
 * price state and a price-edit button that starts EditGoodPActivity for a result. The backing list
 * is held by reference and shared with the caller. add appends a page of items and refresh
 * replaces every item in place, and each then sends the matching RecyclerView notification. Taps
 * on a whole row go to the listener registered through setOnItemClickListener.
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
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.ui.price.EditGoodPActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.List;

public class GoodsChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private Activity activity;
    /**
     * Same list object the caller passed in; add and refresh change it in place, so the caller's
     * reference sees every change.
     */
    private List<KeepBean.PmsCommodityListBean> list;

    public GoodsChoiceAdapter(Context context, List<KeepBean.PmsCommodityListBean>list,Activity activity) {
        mContext = context;
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodschoice, null);
            return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Declared final so the click listener below can read this row's item after binding has
        // returned.
        final KeepBean.PmsCommodityListBean item=list.get(position);
        if(item!=null){
            // Corner radius is 10 px; the app logo shows until the thumbnail has loaded.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.lovebarapplogo);
            Glide.with(mContext)
                    .load(list.get(position).getThumbnail())
                    .apply(options)
                    .into(((ViewHolder) holder).goods_img);
            String name = list.get(position).getCommodityName();
            ((ViewHolder) holder).goods_name.setText(name);
            ((ViewHolder) holder).goods_count.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");
            // Reads the saved account code; the default is an empty string when nothing is stored,
            // and that never matches the check below.
            String userAccounts = (String) SPUtils.getData("code","");//获取当前用户账号
            // The edit button is made visible only here, when the stored code equals "dailishang";
            // this method has no branch that hides it again.
            if ("dailishang".equals(userAccounts)){
                ((ViewHolder) holder).goodsprice_edit_btn.setVisibility(View.VISIBLE);
            }
             // Only the exact string "2" counts as unpriced; any other value, null included, takes
             // the priced branch with the "修改定价" button text.
             if ("2".equals(item.getIsPrice())) {//是否定价（2否）
                 ((ViewHolder) holder).goods_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                 ((ViewHolder) holder).goods_price.setTextSize(15);
                 ((ViewHolder) holder).goods_introduce.setText("未定价");
                 ((ViewHolder) holder).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                 ((ViewHolder) holder).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                 ((ViewHolder) holder).goodsprice_edit_btn.setText("去定价");
             }else {
                 ((ViewHolder) holder).goods_introduce.setText("已定价");
                 ((ViewHolder) holder).goods_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
                 ((ViewHolder) holder).goods_price.setTextSize(15);
                 ((ViewHolder) holder).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                 ((ViewHolder) holder).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                 ((ViewHolder) holder).goodsprice_edit_btn.setText("修改定价");
             }
            ((ViewHolder) holder).goods_price.setText("￥"+item.getCustomPrice());
            ((ViewHolder) holder).goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the item's fields and its adapter position as extras, so the editing
                    // screen can return the position and the host can find the row to update.
                    Intent intent=new Intent(mContext, EditGoodPActivity.class);
                    intent.putExtra("CommodityName",item.getCommodityName());
                    intent.putExtra("MinimumPrice",item.getMinimumPrice());
                    intent.putExtra("MaximumPrice",item.getMaximumPrice());
                    intent.putExtra("CustomPrice",item.getCustomPrice());
                    intent.putExtra("Id",item.getId());
                    intent.putExtra("Introduce",item.getIntroduce());
                    intent.putExtra("Thumbnail",item.getThumbnail());
                    intent.putExtra("position",position);
                    intent.putExtra("buyPrice",item.getBuyPrice());//进货价格
                    intent.putExtra("parentBuyPrice",item.getParentBuyPrice());//代理商进货价格
                    // Launched through the hosting activity rather than mContext, so the result
                    // comes back to that activity's onActivityResult with request code 200.
                    activity.startActivityForResult(intent, 200);
                }
            });
        }
        // Set for every row, even when item is null; it passes the row view and the position
        // captured at bind time.
        holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(holder.itemView, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once when the holder is created, so binding only fills them in.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView goods_name;
        TextView goods_introduce;
        TextView goods_price;
        TextView goods_count;
        ImageView goods_img;
        Button goodsprice_edit_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_img =  itemView.findViewById(R.id.goods_img);
            goods_introduce =  itemView.findViewById(R.id.goods_introduce);
            goods_price =  itemView.findViewById(R.id.goods_price);
            goods_count =  itemView.findViewById(R.id.goods_count);
            goodsprice_edit_btn = itemView.findViewById(R.id.goodsprice_edit_btn);
        }
    }

    /****************************点击事件*******************************/
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The listener is read on every row tap, so it should be set before the first row is bound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 加载更多
     */
    public void add(List<KeepBean.PmsCommodityListBean> list){
        // Insertion starts at the old size. For example, with 10 items and a page of 5, the new
        // items take positions 10 to 14 and notifyItemRangeInserted(10, 5) is sent.
        int position = this.list.size();
        this.list.addAll(position, list);
        notifyItemRangeInserted(position, list.size());//插入刷新
    }

    /**
     * 下拉刷新
     */
    public void refresh(List<KeepBean.PmsCommodityListBean> list){
        // Removing every element empties the same list object rather than replacing the reference,
        // so the caller's list stays in step. A full notifyDataSetChanged follows because every
        // position may have changed.
        this.list.removeAll(this.list);//清除
        this.list.addAll(list);
        notifyDataSetChanged();//全部刷新
    }
}
