/*
 * Shows the goods lines of an outbound order on the management screen, where the adapter-wide
 * status decides whether equipment can still be chosen for each line. With status "0", each row
 * whose type is not "1" compares selectedNum with commNum to show progress. Its button opens
 * ChooseOutEuipActivity for a result through OutOrderManageListActivity.activity. With any other
 * status the button only opens OutEuipListActivity to view the line. Image, name, price, count and
 * introduction are bound as in OutEquipItemAdapter, and the price hides when the stored "classify"
 * value is "1".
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
import com.elvonia.aibar.ui.order.OutOrderManageListActivity;
import com.elvonia.aibar.ui.order.outequip.ChooseOutEuipActivity;
import com.elvonia.aibar.ui.order.outequip.OutEuipListActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class OutEquipManageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    private List<OutOrderGoodBean> list;

    private Context mContext;

    /**
     * Order status for all rows; "0" selects the choosing flow, and any other value makes the
     * button view-only.
     */
    private String status;

    public OutEquipManageItemAdapter(Context context, List<OutOrderGoodBean> list, String status) {
        mContext = context;
        this.list = list;
        this.status = status;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_good, null);
        return new OutEquipManageItemAdapter.ViewHolder(view);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A null bean skips all binding for the row, including the click listener.
        OutOrderGoodBean item = list.get(position);
        if (item != null) {
            LogUtils.e("");

            // Thumbnails get 10-pixel rounded corners, and the app logo is shown while loading and
            // when the load fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            Glide.with(mContext).load(list.get(position).getThumbnail()).apply(options).into(((OutEquipManageItemAdapter.ViewHolder) holder).goodsp_img);
            String commName = list.get(position).getCommName();
            ((OutEquipManageItemAdapter.ViewHolder) holder).goodsp_name.setText(commName);


            // The default "" makes a missing key count as not "1", so the price stays visible;
            // only the exact string "1" hides it.
            Object classify = SPUtils.getData("classify", "");
            if ("1".equals(classify)) {
                ((OutEquipManageItemAdapter.ViewHolder) holder).good_inprice.setVisibility(View.GONE);
            } else {
                ((OutEquipManageItemAdapter.ViewHolder) holder).good_inprice.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).good_inprice.setText("¥" + (list.get(position).getCommPrice()));

            ((ViewHolder) holder).goodsp_count.setText("x" + (list.get(position).getCommNum()));

            // An empty introduction hides its view; otherwise the text is set and the view is
            // shown again, since a recycled holder may have hidden it.
            if (StringUtils.isEmpty(list.get(position).getIntroduce())) {
                ((ViewHolder) holder).goodsp_introduce.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).goodsp_introduce.setText(list.get(position).getIntroduce());
                ((ViewHolder) holder).goodsp_introduce.setVisibility(View.VISIBLE);
            }

            // Type "1" lines hide the button and count label in every status. For other lines both
            // start visible, and the status and counts then pick the labels or hide them again.
            if ("1".equals(list.get(position).getType())) {
                ((ViewHolder) holder).goodsp_btn.setVisibility(View.GONE);
                ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).goodsp_btn.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.VISIBLE);
                // Outside status "0" the count label is hidden and the button reads "查看".
                if ("0".equals(status)) {
                    // Both counts must be non-empty before parsing, and a non-numeric value makes
                    // parseInt throw NumberFormatException. Example: selectedNum "2" with commNum
                    // "3" gives "已选2台" and "去选择"; "3" with "3" gives "选定完毕" and "修改". If only
                    // commNum is present, the row shows zero selected. If commNum is empty, both
                    // controls are hidden even when selectedNum is set.
                    if (!StringUtils.isEmpty(item.getSelectedNum()) && !StringUtils.isEmpty(item.getCommNum())) {
                        int select = Integer.parseInt(item.getSelectedNum());
                        if (select == Integer.parseInt(item.getCommNum())) {
                            ((ViewHolder) holder).goodsp_choosecount.setText("选定完毕");
                            ((ViewHolder) holder).goodsp_btn.setText("修改");
                        } else {
                            ((ViewHolder) holder).goodsp_choosecount.setText("已选" + select + "台");
                            ((ViewHolder) holder).goodsp_btn.setText("去选择");
                        }
                    } else if (!StringUtils.isEmpty(item.getCommNum())) {
                        ((ViewHolder) holder).goodsp_choosecount.setText("已选" + "0" + "台");
                        ((ViewHolder) holder).goodsp_btn.setText("去选择");
                    } else {
                        ((ViewHolder) holder).goodsp_btn.setVisibility(View.GONE);
                        ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolder) holder).goodsp_choosecount.setVisibility(View.GONE);
                    ((ViewHolder) holder).goodsp_btn.setText("查看");
                }
            }




            ((ViewHolder) holder).goodsp_btn.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // status is fixed at construction, so this check takes the same branch that
                    // binding used to label the button.
                    if ("0".equals(status)) {
                        Intent intent = new Intent(mContext, ChooseOutEuipActivity.class);
                        intent.putExtra("commName", item.getCommName());
                        intent.putExtra("selectedNum", item.getSelectedNum());
                        intent.putExtra("commNum", item.getCommNum());
                        intent.putExtra("commId", item.getCommId());
                        intent.putExtra("detailId", item.getId());
                        intent.putExtra("type", item.getType());
                        // Launched through the static OutOrderManageListActivity.activity rather
                        // than mContext, so the result with request code 100 returns to that
                        // activity; the field must be non-null when the button is clicked.
                        OutOrderManageListActivity.activity.startActivityForResult(intent, 100);
                    } else {
                        Intent intent = new Intent(mContext, OutEuipListActivity.class);
                        intent.putExtra("commName", item.getCommName());
                        intent.putExtra("selectedNum", item.getSelectedNum());
                        intent.putExtra("commNum", item.getCommNum());
                        intent.putExtra("commId", item.getCommId());
                        intent.putExtra("detailId", item.getId());
                        // Same extras as the choosing branch, plus "activity" set to "manage"
                        // where OutEquipItemAdapter sends "outorder".
                        intent.putExtra("activity", "manage");
                        intent.putExtra("type", item.getType());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up the row's views once per inflated item so binds reuse them.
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


    private OutEquipManageItemAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Callback taking the clicked view and its adapter position, stored through
     * setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OutEquipManageItemAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
