/*
 * Lists the goods of an order from CommitGoodBean items. Each row shows image, name, price, count
 * and an optional introduction, plus a button that opens InEuipListActivity for that item. Whether
 * the button appears depends on the status passed to the constructor and on the item's detail
 * type. Whether the price appears depends on a value stored under the "classify" key through
 * SPUtils. The button's handler copies the item's name, count, selected count, commodity id and
 * detail id into the Intent it starts.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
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
import com.elvonia.aibar.entity.CommitGoodBean;
import com.elvonia.aibar.ui.order.outequip.InEuipListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommitGoodBean> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Order status fixed at construction; only "5" and "6" let the button show, and only for items
     * whose detail type is "2".
     */
    private String status;
    public OrderItemAdapter(Context context, List<CommitGoodBean> list, String status) {
        this.mContext = context;
        this.list = list;
        this.status = status;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_good, null);
        return new ViewHolder(view);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final CommitGoodBean item = list.get(i);
        // Image, name, price, count and introduction are set only for a non-null item.
        if (item != null) {
            Glide.with(mContext)
                    .load(list.get(i).getThumbnail())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                            .placeholder(R.drawable.lovebarapplogo)
                            .error(R.drawable.lovebarapplogo))
                    .into(((ViewHolder) viewHolder).goodsp_img);
            String commName = list.get(i).getCommName();
            ((ViewHolder) viewHolder).goodsp_name.setText(commName);
            // When the stored classify value is "1" the price view is hidden; the price text is
            // set either way.
            if ("1".equals(SPUtils.getData("classify", ""))) {
                ((ViewHolder) viewHolder).good_inprice.setVisibility(View.GONE);
            } else {
                ((ViewHolder) viewHolder).good_inprice.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) viewHolder).good_inprice.setText("¥ " + list.get(i).getCommPrice());
            ((ViewHolder) viewHolder).goodsp_count.setText("x " + list.get(i).getCommNum());
            // An empty introduction hides its view. Otherwise the text is set and the view is made
            // visible again, which a recycled holder needs after showing an empty row.
            if (StringUtils.isEmpty(list.get(i).getIntroduce())) {
                ((ViewHolder) viewHolder).goodsp_introduce.setVisibility(View.GONE);
            } else {
                ((ViewHolder) viewHolder).goodsp_introduce.setText(list.get(i).getIntroduce());
                ((ViewHolder) viewHolder).goodsp_introduce.setVisibility(View.VISIBLE);
            }
        }
        // Detail type "2" with status "5" or "6" shows the button with a view label, and every
        // other combination hides it. The choose-count view ends up hidden in all three branches.
        if ("2".equals(list.get(i).getDetailtype())) {
            if ("5".equals(status) || "6".equals(status)) {
                ((ViewHolder) viewHolder).goodsp_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).goodsp_choosecount.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).goodsp_choosecount.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).goodsp_btn.setText("查看");
            } else {
                ((ViewHolder) viewHolder).goodsp_btn.setVisibility(View.GONE);
                ((ViewHolder) viewHolder).goodsp_choosecount.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolder) viewHolder).goodsp_btn.setVisibility(View.GONE);
            ((ViewHolder) viewHolder).goodsp_choosecount.setVisibility(View.GONE);
        }
        ((ViewHolder) viewHolder).goodsp_btn.setOnClickListener(new OnMultiClickListener() {
            // The listener is attached on every bind, even while the button is hidden, and reads
            // the item captured in this bind.
            @Override
            public void onMultiClick(View v) {
                // The extras are filled from the item captured when the row was bound, not from
                // the list at click time.
                Intent intent = new Intent(mContext, InEuipListActivity.class);
                intent.putExtra("commName", item.getCommName());
                intent.putExtra("commNum", item.getCommNum());
                intent.putExtra("selectedNum", item.getSelectedNum());
                intent.putExtra("commId", item.getCommId());
                intent.putExtra("detailId", item.getDetailId());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Looks up the row views by id once per holder. The casts in onBindViewHolder rely on
     * onCreateViewHolder returning only this type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView goodsp_name, goodsp_count,goodsp_introduce;
        TextView good_inprice;
        ImageView goodsp_img;
        Button goodsp_btn;
        TextView goodsp_choosecount;
        public ViewHolder(View itemView) {
            super(itemView);

            good_inprice = itemView.findViewById(R.id.good_inprice);
            goodsp_name = itemView.findViewById(R.id.goodsp_name);
            goodsp_img = itemView.findViewById(R.id.goodsp_img);
            goodsp_introduce = itemView.findViewById(R.id.goodsp_introduce);
            goodsp_count = itemView.findViewById(R.id.goodsp_count);
            goodsp_choosecount = itemView.findViewById(R.id.goodsp_choosecount);
            goodsp_btn = itemView.findViewById(R.id.goodsp_btn);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Callback type stored in mOnItemClickListener by setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }
}
