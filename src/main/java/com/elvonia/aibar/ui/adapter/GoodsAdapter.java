/*
 * Shows goods in a price list with image, name, description, a price label and an edit button. The
 * rows work in one of two modes, fixed by the type given to the constructor. With type 1 the label
 * and button follow the bean's own isPrice flag; with type 2 they follow merchantIsPrice and the
 * unpriced count. In either mode a stored "classify" of "1" turns the button into an outlined
 * "查看定价" button. Button taps go to the listener set through setOnItemClickListener.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.elvonia.aibar.entity.GoodsItemBean;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GoodsItemBean> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The value 1 or 2 selects a labelling mode in onBindViewHolder. Any other value leaves the
     * price label and button as the layout or a previous bind left them.
     */
    private int type;

    public GoodsAdapter(Context mContext, List<GoodsItemBean> list,int type) {
        this.mContext = mContext;
        this.list = list;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsprice,null);
        return new ViewHolder(view);

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder)viewHolder;
        final GoodsItemBean item = list.get(position);
        if (item!=null){
            // The image is center-cropped, then given corners of radius 10, with the app logo as
            // both placeholder and error image.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners
                    (10)).centerCrop()
                    .placeholder(R.drawable.lovebarapplogo)
                    .error(R.drawable.lovebarapplogo);
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(holder.goodsp_img);
            String name = list.get(position).getCommodityName();
            holder.goodsp_name.setText(name);
            holder.goodsp_introduce.setText(list.get(position).getIntroduce());

            if (type==1){
                // "2" marks the bean as unpriced, giving a small grey "未定价" label and a filled
                // blue "去定价" button. Any other value shows the custom price with ￥ and an outlined
                // "修改定价" button.
                if ("2".equals(item.getIsPrice())){
                    holder.goodsp_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                    holder.goodsp_price.setTextSize(12f);
                    holder.goodsp_price.setText("未定价");
                    holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                    holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.goodsprice_edit_btn.setText("去定价");
                }else {
                    holder.goodsp_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.goodsp_price.setTextSize(15f);
                    holder.goodsp_price.setText("￥"+item.getCustomPrice());
                    holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                    holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.goodsprice_edit_btn.setText("修改定价");
                }
                // Runs after the branch above, so it overrides only the button; the price label
                // keeps what that branch set.
                if ("1".equals(SPUtils.getData("classify", ""))){
                    holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                    holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.goodsprice_edit_btn.setText("查看定价");
                }

            }else if (type==2){
                // The label is the same in both branches, grey at 12sp; only the button differs.
                // It is a filled "去定价" button when merchantIsPrice is "2", and an outlined "修改定价"
                // button otherwise.
                if ("2".equals(item.getMerchantIsPrice())){
                    holder.goodsp_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                    holder.goodsp_price.setTextSize(12f);
                    // Compared as a string: "0" reads "全部已定价", and any other value is inserted as
                    // is, e.g. "3" gives "剩余3家未定价".
                    if ("0".equals(item.getUnPriceCount())){
                        holder.goodsp_price.setText("全部已定价");
                    }else {
                        holder.goodsp_price.setText("剩余"+item.getUnPriceCount()+"家未定价");
                    }

                    holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                    holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.goodsprice_edit_btn.setText("去定价");
                }else {
                    holder.goodsp_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                    holder.goodsp_price.setTextSize(12f);
                    if ("0".equals(item.getUnPriceCount())){
                        holder.goodsp_price.setText("全部已定价");
                    }else {
                        holder.goodsp_price.setText("剩余"+item.getUnPriceCount()+"家未定价");
                    }

                        holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                        holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                        holder.goodsprice_edit_btn.setText("修改定价");

                }

                if ("1".equals(SPUtils.getData("classify", ""))){
                    holder.goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                    holder.goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    holder.goodsprice_edit_btn.setText("查看定价");
                }
            }
            // The listener is called without a null check, so setOnItemClickListener must be
            // called before any button can be tapped. It receives the row view and the position
            // from this bind.
            holder.goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        return list.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView goodsp_name,goodsp_price,goodsp_introduce;
        ImageView goodsp_img;
        Button goodsprice_edit_btn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsp_name = itemView.findViewById(R.id.goodsp_name);
            goodsp_price = itemView.findViewById(R.id.goodsp_price);
            goodsp_introduce = itemView.findViewById(R.id.goodsp_introduce);
            goodsp_img = itemView.findViewById(R.id.goodsp_img);
            goodsprice_edit_btn = itemView.findViewById(R.id.goodsprice_edit_btn);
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
}
