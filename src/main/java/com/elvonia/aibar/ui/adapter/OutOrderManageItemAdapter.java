/*
 * Binds outbound orders into cards showing the agent, the counts, the amounts, the recipient, the
 * logistics and a nested list built from the order's deliver details. onBindViewHolder reads one
 * OutOrderItemBean per row and sets each view from it. Labels and visibility come from the order's
 * type, delivery and status codes. The adapter reads the caller's list by reference, so the caller
 * edits that list and then notifies. The reapply tap goes out through OnTfCallBack, while the two
 * copy buttons write to the clipboard through copy.
 */
package com.elvonia.aibar.ui.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OutOrderItemBean;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.List;

public class OutOrderManageItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<OutOrderItemBean> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives the reapply tap. It is set only in the constructor and called with no null check,
     * so callers must pass a non-null callback.
     */
    private OnTfCallBack mOnTfCallBack;

    /**
     * Keeps the given list reference rather than a copy, so binding and getItemCount read the
     * caller's current contents.
     */
    public OutOrderManageItemAdapter(Context mContext, List<OutOrderItemBean> list, OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    /**
     * Inflates against the parent so the layout's own params apply, with attachToRoot false
     * because RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_outmanage_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one order card. Holders are recycled, so each branch below resets the views it
     * touches. Everything up to the reapply listener runs only for a non-null item.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Final so the click listeners created below can read this row's item.
        final OutOrderItemBean item = list.get(position);
        if (item != null) {
            ((ViewHolder) holder).name_tv.setText(item.getAgentName());
            ((ViewHolder) holder).time_tv.setText("(" + item.getCreateTime() + ")");
            ((ViewHolder) holder).goodcount_tv.setText("共 " + item.getTotalCount() + " 件商品");
             ((ViewHolder) holder).sfje_tv.setText("¥ " + item.getOfferprice());
            // An empty total still shows the label with no amount. A non-empty total such as
            // "12.5" is passed through FormatTools.getFormatAmt.
            if (!StringUtils.isEmpty(item.getTotalprice())) {
                ((ViewHolder) holder).moneycount_tv.setText("合计：¥ " + FormatTools.getFormatAmt(item.getTotalprice()));
            } else {
                ((ViewHolder) holder).moneycount_tv.setText("合计：¥ ");
            }
            // The discount is highlighted only when it parses above zero. "5" gives blue11 text
            // and "-¥ " plus the formatted amount, while "0", "-2" or empty give textColor2 and a
            // fixed "-¥ 0.00". A non-numeric string makes Double.parseDouble throw
            // NumberFormatException.
            if (!StringUtils.isEmpty(item.getDiscountAmount()) && !(Double.parseDouble(item.getDiscountAmount()) <= 0)) {
                ((ViewHolder) holder).ddyh_et.setTextColor(mContext.getResources().getColor(R.color.blue11));
                ((ViewHolder) holder).ddyh_et.setText("-¥ " + FormatTools.getFormatAmt(item.getDiscountAmount()));
            } else {
                ((ViewHolder) holder).ddyh_et.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((ViewHolder) holder).ddyh_et.setText("-¥ 0.00");
            }
            // Type "1" hides the discount, total and paid-amount rows, and type "2" shows them.
            // Any other type leaves the type label and these three rows as the recycled holder
            // last had them.
            if ("1".equals(item.getType())) {
                ((ViewHolder) holder).ddlx_tv.setText("自营订单");
                ((ViewHolder) holder).yh_layout.setVisibility(View.GONE);
                ((ViewHolder) holder).moneycount_tv.setVisibility(View.GONE);
                ((ViewHolder) holder).sfje_layout.setVisibility(View.GONE);
            } else if ("2".equals(item.getType())) {
                ((ViewHolder) holder).ddlx_tv.setText("渠道订单");
                ((ViewHolder) holder).yh_layout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).moneycount_tv.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).sfje_layout.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).ddbz_et.setText(item.getRemark());

            ((ViewHolder) holder).sjr_tv.setText(item.getDeliverName());
            ((ViewHolder) holder).lxfs_tv.setText(item.getDeliverMobile());
            ((ViewHolder) holder).shdz_tv.setText(item.getAddress());
            ((ViewHolder) holder).ddnumber_tv.setText(item.getOrderNumber());
            ((ViewHolder) holder).wlnumber_tv.setText(item.getLogisticid());
            ((ViewHolder) holder).jhmd_tv.setText(item.getStoreName());

            // Delivery codes "1" and "2" map to fixed labels. Any other value, such as "3", is
            // shown as it came.
            if ("1".equals(item.getDelivery())) {
                ((ViewHolder) holder).psfs_tv.setText("自提");
            } else if ("2".equals(item.getDelivery())) {
                ((ViewHolder) holder).psfs_tv.setText("快递到付");
            } else {
                ((ViewHolder) holder).psfs_tv.setText(item.getDelivery());
            }
            // Every status sets state_tv. Only status "0" makes reapply_tv visible. Statuses "1",
            // "2", "3" and others hide the whole button row.
            if ("0".equals(item.getStatus())) {
                // 0待发货，1待确认收货，2已收货，3交易关闭，其他已完成
                ((ViewHolder) holder).state_tv.setText("待发货订单");
                ((ViewHolder) holder).reapply_tv.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).button_layout.setVisibility(View.VISIBLE);
            }  else if ("1".equals(item.getStatus())) {
                ((ViewHolder) holder).state_tv.setText("待确认收货");
                ((ViewHolder) holder).button_layout.setVisibility(View.GONE);
            } else if ("2".equals(item.getStatus())) {
                ((ViewHolder) holder).state_tv.setText("买家已收货");
                ((ViewHolder) holder).button_layout.setVisibility(View.GONE);
            } else if ("3".equals(item.getStatus())) {
                ((ViewHolder) holder).state_tv.setText("交易关闭");
                ((ViewHolder) holder).button_layout.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).state_tv.setText("已完成订单");
                ((ViewHolder) holder).button_layout.setVisibility(View.GONE);
            }
            // Runs after wlnumber_tv was already set above. An empty logistics id therefore
            // overrides that text with "" and hides the whole logistics row.
            if (StringUtils.isEmpty(item.getLogisticid())) {
                ((ViewHolder) holder).wlnumber_tv.setText("");
                ((ViewHolder) holder).wl_layout.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).wlnumber_tv.setText(item.getLogisticid());
                ((ViewHolder) holder).wl_layout.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).editje_layout.setVisibility(View.GONE);
            ((ViewHolder) holder).ddyh_et.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).recycle.setLayoutManager(new LinearLayoutManager(mContext));
            // The child list gets a new adapter on each bind, built from the order status. With no
            // details, the child list's adapter is cleared.
            if (!ToolUtil.isEmpty(item.getDeliverDetails())) {
                // The status string goes to the child adapter together with the details. A new
                // adapter per bind means a recycled holder never shows the previous order's rows.
                OutEquipManageItemAdapter outEquipManageItemAdapter = new OutEquipManageItemAdapter(mContext, item.getDeliverDetails(), item.getStatus());
                ((ViewHolder) holder).recycle.setAdapter(outEquipManageItemAdapter);
            } else {
                ((ViewHolder) holder).recycle.setAdapter(null);
            }
            //重新申请
            ((ViewHolder) holder).reapply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only when Utils.isFastClick() returns true.
                    if (Utils.isFastClick()) {
                        // Reports the position captured at bind time, and the second argument is
                        // always an empty string.
                        mOnTfCallBack.onValueReapply(position, "");
                    }
                }
            });
        }

        //复制订单号
        ((ViewHolder) holder).cppydd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Copies the order number of the item bound to this holder at the time of the
                    // tap.
                    copy(item.getOrderNumber());
                }
            }
        });

        //复制物流号
        ((ViewHolder) holder).cppywl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Copies the logistics id, which may be empty when the logistics row is
                    // hidden.
                    copy(item.getLogisticid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list must be non-null.
        return list.size();
    }

    /**
     * 复制到剪贴板
     */
    private void copy(String number) {
        // Replaces the system clipboard's primary clip with the text as plain data labelled
        // "Label", then confirms with a toast.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", number);
        cmb.setPrimaryClip(clipData);
        ToastUtil.showToast(mContext,"复制成功");
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * This adapter calls only onValueReapply. Implementers still have to provide onValueAgree and
     * onValueRefuse.
     */
    public interface OnTfCallBack {

        void onValueReapply(int position, String desage);   //重新申请这笔订单

        void onValueAgree(int position, String remark);     //同意

        void onValueRefuse(int position, String remark);    //拒绝
    }

    /**
     * Looks up each view once per inflated card so binding does not repeat findViewById. An id
     * missing from item_outmanage_order leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView sfje_tv;
        TextView time_tv, state_tv, goodcount_tv, moneycount_tv;
        RecyclerView recycle;
        LinearLayout button_layout;
        TextView notice_tv, wlnumber_tv;
        LinearLayout wl_layout;
        TextView name_tv, ddlx_tv, psfs_tv, ddnumber_tv, lxfs_tv, shdz_tv, sjr_tv;
        TextView cppydd_tv,cppywl_tv;
        EditText ddyh_et, ddbz_et;
        EditText ddyhet_et;
        TextView reapply_tv, jhmd_tv;
        LinearLayout editje_layout, yh_layout, sfje_layout, jhmd_layout;

        public ViewHolder(View view) {
            super(view);

            sfje_tv = view.findViewById(R.id.sfje_tv);
            time_tv = view.findViewById(R.id.time_tv);
            state_tv = view.findViewById(R.id.state_tv);   //订单状态
            goodcount_tv = view.findViewById(R.id.goodcount_tv);  //商品数量 合计
            moneycount_tv = view.findViewById(R.id.moneycount_tv); //订单金额
            recycle = view.findViewById(R.id.recycle); //商品信息
            button_layout = view.findViewById(R.id.button_layout); //重新申请按钮View
            reapply_tv = view.findViewById(R.id.reapply_tv);//重新申请
            notice_tv = view.findViewById(R.id.notice_tv);
            wl_layout = view.findViewById(R.id.wl_layout); //物流单号
            wlnumber_tv = view.findViewById(R.id.wlnumber_tv); //物流单号
            cppywl_tv = view.findViewById(R.id.cppywl_tv);
            name_tv = view.findViewById(R.id.name_tv); //代理商名称
            ddlx_tv = view.findViewById(R.id.ddlx_tv); //订单类型
            psfs_tv = view.findViewById(R.id.psfs_tv);//发货方式
            ddnumber_tv = view.findViewById(R.id.ddnumber_tv); //申请单号
            lxfs_tv = view.findViewById(R.id.lxfs_tv); //联系方式
             cppydd_tv = view.findViewById(R.id.cppydd_tv); //复制订单号
            shdz_tv = view.findViewById(R.id.shdz_tv); //收货地址
            sjr_tv = view.findViewById(R.id.sjr_tv); //收件人
            ddyh_et = view.findViewById(R.id.ddyh_et);
            ddbz_et = view.findViewById(R.id.ddbz_et);  //订单备注
            //收发货门店
            jhmd_tv = view.findViewById(R.id.jhmd_tv);

            editje_layout = view.findViewById(R.id.editje_layout);
            ddyhet_et = view.findViewById(R.id.ddyhet_et);
            yh_layout = view.findViewById(R.id.yh_layout);
            sfje_layout = view.findViewById(R.id.sfje_layout);
            //收发货门店
            jhmd_layout = view.findViewById(R.id.jhmd_layout);
        }
    }
}
