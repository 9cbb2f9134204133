/*
 * Shows EquipPriceItemBean entries in item_equipprice rows, each with a rounded thumbnail, name,
 * introduction, a price line and an edit button. The bean's hasPrice value picks one of two
 * styles. "0" shows an unpriced label and a filled button prompting to set a price. Any other
 * value shows the buy price after a currency sign, with an outlined button for changing it.
 * Tapping the button reports the row to the OnItemClickListener, and the ViewHolder constructor
 * looks up the views once so binding only sets content.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.elvonia.aibar.entity.EquipPriceItemBean;

import java.util.List;

public class EquipPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<EquipPriceItemBean> list;
    private int type;
    private OnItemClickListener mOnItemClickListener;
    public EquipPriceAdapter(Context context, List<EquipPriceItemBean> mlist,int type) {
        this.mContext = context;
        this.list = mlist;
        this.type=type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because no parent is passed, the inflated root gets no layout params from the
        // RecyclerView, and the layout manager assigns its own when the view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_equipprice, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EquipPriceItemBean bean = list.get(position);
        // For a null entry nothing in the row is set.
        if (bean != null) {
            // The thumbnail is clipped to rounded corners with a radius of 10 pixels, and the app
            // logo is shown while it loads and if loading fails.
            RequestBuilder<Drawable> builder =  Glide.with(mContext).load(list.get(position).getThumbnail())//指定URL地址
                    .apply( new RequestOptions()
                            .transform(new RoundedCorners(10))
                            .placeholder(R.drawable.lovebarapplogo)
                            .error(R.drawable.lovebarapplogo));
              builder.into(((EquipPriceAdapter.ViewHolder) holder).goodsp_img);

            String name = list.get(position).getName();
            ((ViewHolder) holder).goodsp_name.setText(name);
            ((ViewHolder) holder).goodsp_introduce.setText(list.get(position).getIntroduce());
            // Putting the literal first means a null hasPrice falls into the priced branch instead
            // of throwing. Both branches set the price color, size and text and the button
            // background, text color and label, because a recycled row may come from the other
            // style. The sizes 12 and 15 are in sp, the unit setTextSize(float) uses by default.
            if("0".equals(bean.getHasPrice())){
                ((ViewHolder) holder).goodsp_price.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((ViewHolder) holder).goodsp_price.setTextSize(12);
                ((ViewHolder) holder).goodsp_price.setText("未定价");
                ((ViewHolder) holder).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_bluegoods);
                ((ViewHolder) holder).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.white));
                ((ViewHolder) holder).goodsprice_edit_btn.setText("去定价");
            }else {
                ((ViewHolder) holder).goodsp_price.setTextColor(mContext.getResources().getColor(R.color.blue11));
                ((ViewHolder) holder).goodsp_price.setTextSize(15);
                ((ViewHolder) holder).goodsp_price.setText("￥"+bean.getBuyPrice());
                ((ViewHolder) holder).goodsprice_edit_btn.setBackgroundResource(R.drawable.bg_whitegoods);
                ((ViewHolder) holder).goodsprice_edit_btn.setTextColor(mContext.getResources().getColor(R.color.blue11));
                ((ViewHolder) holder).goodsprice_edit_btn.setText("修改定价");
            }
//            点击
            ((ViewHolder) holder).goodsprice_edit_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the button reports a click, not the whole row. The listener field is
                    // read when the tap happens, and the position is the one captured at this
                    // bind.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list reference given to the constructor, so changes to that list
        // show only after the owner notifies the adapter.
        return list.size();
    }
    /**
     * 定义viewHolder
     *
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodsp_name;
        TextView goodsp_introduce;
        TextView goodsp_price;
        Button  goodsprice_edit_btn;
        ImageView goodsp_img;
        public ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder here, so each rebind of a recycled row skips
            // findViewById.
            goodsp_name= view.findViewById(R.id.goodsp_name);
            goodsp_img= view.findViewById(R.id.goodsp_img);
            goodsp_introduce= view.findViewById(R.id.goodsp_introduce);
            goodsp_price= view.findViewById(R.id.goodsp_price);
            goodsprice_edit_btn= view.findViewById(R.id.goodsprice_edit_btn);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
