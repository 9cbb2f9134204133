/*
 * Shows the commodities of one vending-machine list as rows with thumbnail, door number, name,
 * specification and quantity, and turns taps on the add, remove and change controls into
 * item-click callbacks. Apart from filling an empty count, the adapter never changes dataList or
 * the count text itself. The registered listener does the actual update, telling the action apart
 * by the tapped view and finding the row by position. Removal is gated by stockflag, which callers
 * set through setStockflag.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.VendingMachineInfoBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VendingMachineCommodityAdapter extends RecyclerView.Adapter<VendingMachineCommodityAdapter.VendingMachineCommodityViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. Item count and binding read it directly, so the caller must
     * notify the adapter after changing it.
     */
    private List<VendingMachineInfoBean.PmsReplacementList2Bean.PmsEquipListBean> dataList;
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setStockflag is called; any value other than "1", including null, allows removal.
     */
    private String stockflag;

    public void setStockflag(String stockflag) {
        this.stockflag = stockflag;
    }

    public VendingMachineCommodityAdapter(Context context, List<VendingMachineInfoBean.PmsReplacementList2Bean.PmsEquipListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @NotNull
    @Override
    public VendingMachineCommodityViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vending_machine_commodity, parent, false);
        return new VendingMachineCommodityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VendingMachineCommodityViewHolder holder, int position) {
        VendingMachineInfoBean.PmsReplacementList2Bean.PmsEquipListBean pmsEquipListBean = dataList.get(position);
        // Placeholder and error image are the same app logo, so a thumbnail that is loading,
        // missing or failed to load all show the logo.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.lovebarapplogo)
                .error(R.drawable.lovebarapplogo);
        // Center-crops first and then rounds the corners with a 10-pixel radius, so the rounding
        // applies to the cropped image.
        Glide.with(context)
                .load(pmsEquipListBean.getThumbnail())
                .apply(mRequestOptions)
                .transform(new CenterCrop(), new RoundedCorners(10))
                .into(holder.ivImg);
        holder.tvHuodao.setText(pmsEquipListBean.getEquipmentDoorNumber());
        holder.tvName.setText(pmsEquipListBean.getCommodityName());
        holder.tvSpecifications.setText(pmsEquipListBean.getSpecName());
        // The click handlers below read this text back and parse it as an int, so it must hold
        // digits or be empty.
        holder.etCount.setText(pmsEquipListBean.getCommodityQuantity());
        holder.rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count becomes 1 locally without calling the listener, and a count of 99
                // or more is refused with a toast. Only counts below 99 reach the listener; for
                // example, 5 is passed to onItemClick with rlAdd.
                if (StringUtils.isEmpty(holder.etCount.getText().toString())) {
                    holder.etCount.setText("1");
                } else if (Integer.parseInt(holder.etCount.getText().toString()) >= 99) {
                    ToastUtil.showToast(context, "已经最多了");
                } else {
                    // The listener must be set before the first tap, since it is called without a
                    // null check.
                    onItemClickListener.onItemClick(holder.rlAdd, position);
                }
            }
        });


        holder.rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stockflag "1" means the current user may not reduce stock
                if (!"1".equals(stockflag)) {

                    // Mirrors add: an empty count becomes 0 without a callback, and 0 is refused
                    // with a toast. Any other value, for example 3, is passed on with rlDel so the
                    // listener can decrement it.
                    if (StringUtils.isEmpty(holder.etCount.getText().toString())) {
                        holder.etCount.setText("0");
                    } else if (Integer.parseInt(holder.etCount.getText().toString()) == 0) {
                        ToastUtil.showToast(context, "已经最少了");
                    } else {
                        onItemClickListener.onItemClick(holder.rlDel, position);
                    }
                }else {
                    ToastUtil.showToast(context, "当前用户不可减库存！");

                }

            }
        });


        holder.ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Change taps always reach the listener, with no count or stockflag check.
                onItemClickListener.onItemClick(holder.ivChange, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class VendingMachineCommodityViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_huodao)
        TextView tvHuodao;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_change)
        ImageView ivChange;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.rl_del)
        RelativeLayout rlDel;
        @BindView(R.id.et_count)
        TextView etCount;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;

        public VendingMachineCommodityViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields above from itemView, matching each one
            // by its resource id.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
