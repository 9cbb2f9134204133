/*
 * Shows a list of commodities as rows with a rounded thumbnail, name, stock count and a price
 * whose styling and button label depend on whether the item has been priced. The adapter keeps the
 * caller's list by reference, so add appends to it and refresh empties and refills it in place,
 * each followed by the matching RecyclerView notification. Tapping the price button opens
 * EditGoodPActivity for a result through the supplied Activity. Tapping the row goes to the
 * listener given to setOnItemClickListener, which must be set before any row is tapped.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.KeepBean;
import com.elvonia.aibar.ui.price.EditGoodPActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.List;

public class SGoodsChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<KeepBean.PmsCommodityListBean> list;
    private OnItemClickListener mOnItemClickListener;
    private Activity activity;



    /**
     * The list is stored, not copied, so add and refresh change the caller's list as well. The
     * Activity is kept apart from the Context because startActivityForResult needs an Activity.
     */
    public SGoodsChoiceAdapter(Context context, List<KeepBean.PmsCommodityListBean> data, Activity activity) {
        super();
        this.mContext = context;
        this.list = data;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root layout_ attributes in item_goodschoice are
        // not applied to the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodschoice, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @SuppressWarnings({"unchecked"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoldes, int i) {
        // The index is captured at bind time and both click handlers report it, so a row that
        // moves without being rebound still reports its old index.
        final int position = i;
        final KeepBean.PmsCommodityListBean item = list.get(position);
        if (item != null) {

            // RoundedCorners(10) rounds the thumbnail by 10 pixels, and the app logo is shown
            // until the image has loaded.
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(list.get(position).getThumbnail()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo));
            builder.into(((ViewHolder) viewHoldes).goods_img);

            String goodsname = list.get(position).getCommodityName();

            ((ViewHolder) viewHoldes).goods_name.setText(goodsname );
            ((ViewHolder) viewHoldes).goods_count.setText("库存: " + list.get(position).getPersonCommStockStr() + "件");

            //补货员隐藏编辑定价按钮
            Object code = SPUtils.getData("code", "");
            // The stored "code" is read from SPUtils on every bind. Only an exact match with
            // "buhuoyuan" hides the button, and INVISIBLE keeps the button's space so the row
            // layout does not shift.
            if ("buhuoyuan".equals(code)){
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setVisibility(View.INVISIBLE);
            }

            // Only the string "2" selects the unpriced styling: a textColor2 price, a bg_bluegoods
            // button with white text and the go-price label. Any other value, including null,
            // takes the priced styling with a blue11 price and a bg_whitegoods button.
            if ("2".equals(item.getIsPrice())) {
                ((ViewHolder) viewHoldes).goods_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((ViewHolder) viewHoldes).goods_price.setTextSize(15);
                ((ViewHolder) viewHoldes).goods_introduce.setText("未定价");
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setText("去定价");
            } else {
                ((ViewHolder) viewHoldes).goods_introduce.setText("已定价");
                ((ViewHolder) viewHoldes).goods_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
                ((ViewHolder) viewHoldes).goods_price.setTextSize(15);
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                ((ViewHolder) viewHoldes).goodsprice_edit_btn.setText("修改定价");
            }

            ((ViewHolder) viewHoldes).goods_price.setText("￥" + item.getCustomPrice());


            ((ViewHolder) viewHoldes).goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every extra that the edit screen reads is taken from the bound item. The
                    // Activity receives request code 200 in onActivityResult, and the row index
                    // travels with the intent as "position".
                    Intent intent = new Intent(mContext, EditGoodPActivity.class);
                    intent.putExtra("CommodityName", item.getCommodityName());
                    intent.putExtra("MinimumPrice", item.getMinimumPrice());
                    intent.putExtra("MaximumPrice", item.getMaximumPrice());
                    intent.putExtra("CustomPrice", item.getCustomPrice());
                    intent.putExtra("Id", item.getId());
                    intent.putExtra("Introduce", item.getIntroduce());
                    intent.putExtra("Thumbnail", item.getThumbnail());
                    intent.putExtra("position", position);
                    intent.putExtra("buyPrice", item.getBuyPrice());
                    intent.putExtra("parentBuyPrice", item.getParentBuyPrice());
                    activity.startActivityForResult(intent, 200);
                }
            });
        }

        //item点击事件
        viewHoldes.itemView.setOnClickListener((v) -> {
            // This handler is set even when the item is null, so every row is clickable;
            // mOnItemClickListener must be registered before the first tap.
            mOnItemClickListener.onItemClick(viewHoldes.itemView, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //添加监听事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    //定义监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView goods_name, goods_introduce, goods_price, goods_count;
        Button goodsprice_edit_btn;
        ImageView goods_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goods_name = itemView.findViewById(R.id.goods_name);
            goods_img = itemView.findViewById(R.id.goods_img);
            goods_introduce = itemView.findViewById(R.id.goods_introduce);
            goods_price = itemView.findViewById(R.id.goods_price);
            goods_count = itemView.findViewById(R.id.goods_count);
            goodsprice_edit_btn = itemView.findViewById(R.id.goodsprice_edit_btn);
        }
    }

    /**
     * 加载更多
     */
    public void add(List<KeepBean.PmsCommodityListBean> listBeen) {
        // New rows are inserted at the current end. For example, with 10 rows and 5 new beans,
        // rows 10 to 14 are reported as inserted, so only those rows are bound and animated.
        int len = list.size();
        list.addAll(len,listBeen);
        //刷新插入数据
        notifyItemRangeInserted(len, listBeen.size());
    }

    /**
     * 刷新
     */
    public void refresh(List<KeepBean.PmsCommodityListBean> listBeen) {
        // Removing the list from itself empties it while keeping the same object, so the caller's
        // reference stays in step. notifyDataSetChanged then rebinds every visible row.
        list.removeAll(list);
        list.addAll(listBeen);
        notifyDataSetChanged();
    }
}
