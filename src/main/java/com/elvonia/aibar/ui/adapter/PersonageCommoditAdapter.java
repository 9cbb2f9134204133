/*
 * Lists equipment commodities with name, rounded thumbnail, introduction, stock and frozen stock,
 * plus a selection toggle shown only for beans whose show flag is set. Selection state lives on
 * the beans. A toggle tap flips the bean's checked flag, moves checkedNum, writes the count and
 * suffix onto the TextView given to the constructor, and rebinds every row. setBtn_outpersonage
 * supplies that suffix and zeroes the count.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * 添加商品适配器
 */
public class PersonageCommoditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rises when a toggle tap checks a row and falls when one unchecks it; it is not computed from
     * the beans, so beans already checked when the adapter is built are not counted.
     */
    public int checkedNum = 0;
    private Context mContext;
    /**
     * External label that receives the parenthesised count followed by the suffix after each
     * toggle tap.
     */
    private TextView btn_outpersonage;
    private String suffix;
    /**
     * 数据列表
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> list;
    public PersonageCommoditAdapter(Context mContext, List<PersonageCommodityBean.PmsEquipmentListBean> list, TextView btn_outpersonage) {
        this.mContext = mContext;
        this.list = list;
        this.btn_outpersonage = btn_outpersonage;

    }
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.personage_item,null);
        return new ViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder h = (ViewHolder) holder;
        h.personage_name.setText(list.get(position).getCommodityName());
        // The thumbnail is drawn with 10-pixel rounded corners, and the app logo stands in both
        // while loading and when loading fails.
        Glide.with(mContext)
                .load(list.get(position).getThumbnail())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .placeholder(R.drawable.lovebarapplogo)
                        .error(R.drawable.lovebarapplogo))
                .into(h.personage_img);
        h.personage_introduce.setText(list.get(position).getIntroduce());
        // Stock and frozen stock are shown as raw values, e.g. a stock of "5" reads 剩余5件.
        h.personage_surplus.setText("剩余"+list.get(position).getStock()+"件");
        h.djkc_tv.setText("冻结库存"+ list.get(position).getFreezeNum()+"件");
        h.personage_price.setVisibility(View.GONE);


        // Only rows with the show flag get a toggle; otherwise it is gone and the row cannot be
        // selected here.
        if(list.get(position).isShow()){
            //设备可用库存
            String stock = list.get(position).getStock();
            //判断不可用
            if(StringUtils.isEmpty(stock)||"0".equals(stock)||Integer.parseInt(list.get(position).getStock())<=0){
                // Reached when stock is empty, "0", or parses to zero or less, e.g. "-2" passes
                // the first two tests and is caught by the parse; a non-numeric stock makes
                // parseInt throw. A disabled view does not deliver clicks, so the listener below
                // does not fire for this row.
                h.personage_pschoice.setImageResource(R.drawable.bunengxuan);
                h.personage_pschoice.setEnabled(false);
            }else {
                //再判断是否选中
                if(list.get(position).isChecked()){
                    list.get(position).setChecked(true);
                    h.personage_pschoice.setImageResource(R.drawable.xuanzhong);
                    h.personage_pschoice.setEnabled(true);
                }else {
                    list.get(position).setChecked(false);
                    h.personage_pschoice.setImageResource(R.mipmap.icon_fuxuankuan);
                    h.personage_pschoice.setEnabled(true);
                }
            }

            h.personage_pschoice.setVisibility(View.VISIBLE);
        }else {

            h.personage_pschoice.setVisibility(View.GONE);
        }

        //弹窗的 选 中
        h.personage_pschoice.setOnClickListener(v -> {


            // Flips the bean first and then branches on the new value, e.g. an unchecked row
            // becomes checked and checkedNum goes from 2 to 3.
            list.get(position).setChecked(!list.get(position).isChecked());
            if( list.get(position).isChecked() ){
                checkedNum++;
                h.personage_pschoice.setImageResource(R.drawable.xuanzhong);

                h.personage_pschoice.setEnabled(true);
            }else {
                checkedNum--;
                h.personage_pschoice.setImageResource(R.mipmap.icon_fuxuankuan);
                h.personage_pschoice.setEnabled(true);
            }

            // With checkedNum 3 and suffix "X" the label reads (3)X.
            btn_outpersonage.setText("(" + checkedNum + ")" + suffix);
            // Rebinds every row so each toggle image and enabled state is redrawn from the beans.
            notifyDataSetChanged();
        });
        // Runs on every bind, not on a tap, passing the position just bound.
        if (mOnItemClickListener != null) {

            mOnItemClickListener.onClick(position);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView personage_img,personage_pschoice;
        TextView personage_name, personage_introduce, personage_surplus, personage_price, djkc_tv;

        public ViewHolder(View view) {
            super(view);
            personage_img = view.findViewById(R.id.personage_img);
            personage_name = view.findViewById(R.id.personage_name);
            personage_introduce = view.findViewById(R.id.personage_introduce);
            personage_surplus = view.findViewById(R.id.personage_surplus);
            personage_pschoice = view.findViewById(R.id.personage_pschoice);
            personage_price = view.findViewById(R.id.personage_price);
            djkc_tv = view.findViewById(R.id.djkc_tv);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Zeroes the count and stores the label suffix; the beans' checked flags are left as they are.
     */
    public void setBtn_outpersonage(String labelSuffix) {
        checkedNum = 0;
        suffix = labelSuffix;
    }


}
