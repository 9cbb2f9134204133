/*
 * Shows the goods lines of an outbound order in a RecyclerView, one item_order_good row per
 * OutOrderGoodBean. onBindViewHolder fills each row's image, name, price, count and introduction
 * from its bean. It hides the price when the stored "classify" value is "1". The bean's type and
 * the adapter-wide status decide whether the row button appears. That button opens
 * OutEuipListActivity with the line's name, count and ids. The list and status are fixed at
 * construction and read on every bind.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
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
import com.elvonia.aibar.entity.OutOrderGoodBean;
import com.elvonia.aibar.ui.order.outequip.OutEuipListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class OutEquipItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows read directly by getItemCount and onBindViewHolder, so it must not be null, and changes
     * to it only show after the adapter is notified.
     */
    private List<OutOrderGoodBean> list;

    private Context mContext;

    /**
     * Order status shared by every row; only "5" or "6" lets a line that is not type "1" show its
     * button.
     */
    private String status;

    public OutEquipItemAdapter(Context context, List<OutOrderGoodBean> list, String status) {
        mContext = context;
        this.list = list;
        this.status = status;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_good, null);
        return new OutEquipItemAdapter.ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A null bean skips all binding for the row, including the click listener.
        OutOrderGoodBean item = list.get(position);
        if (item != null) {
            // Thumbnails get 10-pixel rounded corners, and the app logo is shown while loading and
            // when the load fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(((OutEquipItemAdapter.ViewHolder) holder).goodsp_img);
            String commName = list.get(position).getCommName();
            ((OutEquipItemAdapter.ViewHolder) holder).goodsp_name.setText(commName);


            // The default "" makes a missing key count as not "1", so the price stays visible;
            // only the exact string "1" hides it, and the price text is set either way.
            Object classify = SPUtils.getData("classify", "");
            if ("1".equals(classify)) {
                ((OutEquipItemAdapter.ViewHolder) holder).good_inprice.setVisibility(View.GONE);
            } else {
                ((OutEquipItemAdapter.ViewHolder) holder).good_inprice.setVisibility(View.VISIBLE);
            }
            ((OutEquipItemAdapter.ViewHolder) holder).good_inprice.setText("\u00A5 " + (list.get(position).getCommPrice()));

            ((OutEquipItemAdapter.ViewHolder) holder).goodsp_count.setText("x " + (list.get(position).getCommNum()));

            // An empty introduction hides its view; otherwise the text is set and the view is made
            // visible again, since a recycled holder may have hidden it.
            if (StringUtils.isEmpty(list.get(position).getIntroduce())) {
                ((ViewHolder) holder).goodsp_introduce.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).goodsp_introduce.setText(list.get(position).getIntroduce());
                ((ViewHolder) holder).goodsp_introduce.setVisibility(View.VISIBLE);
            }

            // Type "1" lines never show the button or the count label. Other lines show the button
            // only for status "5" or "6", and in every branch the count label ends up hidden.
            // Example: type "2" with status "5" shows a "查看" button; with status "3" both are
            // hidden.
            if ("1".equals(list.get(position).getType())) {
                ((ViewHolder) holder).goodsp_btn.setVisibility(View.GONE);
                ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
            } else {
                if ("5".equals(status) || "6".equals(status)) {
                    ((ViewHolder) holder).goodsp_btn.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
                    ((ViewHolder) holder).goodsp_btn.setText("查看");
                } else {
                    ((ViewHolder) holder).goodsp_btn.setVisibility(View.GONE);
                    ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
                }
            }


            ((ViewHolder) holder).goodsp_btn.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A new listener is set on each bind and captures this bind's item, so a
                    // recycled button opens the line it currently shows.
                    Intent intent = new Intent(mContext, OutEuipListActivity.class);
                    intent.putExtra("commName", item.getCommName());
                    intent.putExtra("commNum", item.getCommNum());
                    // selectedNum is filled with the same commNum value, and the "activity" extra
                    // is "outorder" where OutEquipManageItemAdapter sends "manage".
                    intent.putExtra("selectedNum", item.getCommNum());
                    intent.putExtra("commId", item.getCommId());
                    intent.putExtra("detailId", item.getId());
                    intent.putExtra("activity", "outorder");
                    mContext.startActivity(intent);
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once per inflated item, so each bind reuses them instead of
     * searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView good_inprice;
        TextView goodsp_name;
        ImageView goodsp_img;
        TextView goodsp_introduce;
        TextView goodsp_count;

        Button goodsp_btn;
        TextView goodsp_choosecount;


        public ViewHolder(View view) {
            super(view);
            good_inprice = view.findViewById(R.id.good_inprice);
            goodsp_name = view.findViewById(R.id.goodsp_name);
            goodsp_img = view.findViewById(R.id.goodsp_img);
            goodsp_introduce = view.findViewById(R.id.goodsp_introduce);
            goodsp_count = view.findViewById(R.id.goodsp_count);

            goodsp_btn = view.findViewById(R.id.goodsp_btn);
            goodsp_choosecount = view.findViewById(R.id.goodsp_choosecount);
        }
    }


    private OutEquipItemAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Callback taking the clicked view and its adapter position, stored through
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OutEquipItemAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
