/*
 * Lists goods that can be bought in, with image, name, a ￥-prefixed price and an optional
 * description, plus a tap area that reports the row to the OnTfCallBack. Every bind resets the add
 * icon and re-enables the tap area. After each tap the whole list is rebound, so the position
 * captured by each row's listener is renewed.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * 进货列表
 *
 */

public class GoodbuyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held, not copied; rows are read from it at bind time.
     */
    private List<GoodsInBean> list;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    public GoodbuyListAdapter(Context mContext, List<GoodsInBean> list,OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack= mOnTfCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Null parent, so the item root's layout attributes are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_good,null);
        return new ViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        final GoodsInBean item = list.get(position);
        if (item!=null){
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners
                    (10)).placeholder(R.drawable.lovebarapplogo)
                    .error(R.drawable.lovebarapplogo);
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(holder.good_img);
            String name = list.get(position).getCommodityName();
            holder.good_name.setText(name);
            // The price is hidden when the stored "classify" value is "1". Both branches set
            // visibility because holders are recycled.
            if ("1".equals(SPUtils.getData("classify", ""))){
                holder.good_inprice.setVisibility(View.GONE);
            }else {
                holder.good_inprice.setVisibility(View.VISIBLE);
            }
            holder.good_inprice.setText("￥"+list.get(position).getCustomPrice());
            // Reset on every bind so a recycled row never keeps an icon or enabled state from
            // another row.
            holder.good_add_img.setImageResource(R.drawable.tianjiablue);
            holder.img1.setEnabled(true);
            if (StringUtils.isEmpty(item.getIntroduce())){
                holder.good_introduce.setVisibility(View.GONE);
            }else {
                holder.good_introduce.setVisibility(View.VISIBLE);
                holder.good_introduce.setText(item.getIntroduce());
            }
            holder.img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position and an empty string as the commodity id. Every row
                    // is then rebound, so changes the callback makes to the list are shown and the
                    // positions captured in listeners are refreshed.
                    mOnTfCallBack.onValue(position,"");
                    notifyDataSetChanged();
                }
            });


        }


    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView good_name,good_inprice,good_introduce;
        ImageView good_img,good_add_img;
        LinearLayout img1;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            good_introduce = itemView.findViewById(R.id.goodbuy_introduce);
            good_name = itemView.findViewById(R.id.goodbuy_name);
            good_inprice = itemView.findViewById(R.id.goodbuy_inprice);
            good_img = itemView.findViewById(R.id.goodbuy_img);
            good_add_img = itemView.findViewById(R.id.goodbuy_add_img);
            img1 = itemView.findViewById(R.id.img1);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener
    )
    {
        this.mOnItemClickListener = mOnItemClickListener;

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int pos);

    }
    /**
     * onValue receives the tapped row's position; the only call here passes "" as the id.
     */
    public interface OnTfCallBack{
        /**
         * 参数1下标  参数2值
         *
         */
        void onValue(int pos,String commodity_id);
    }
}
