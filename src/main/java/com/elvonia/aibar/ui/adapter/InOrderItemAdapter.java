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
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.List;

/**
 * Adapter for incoming orders. Each row shows one PmsOrderItemBean with a nested list of its
 * details, and passes refuse, agree and reapply clicks to OnTfCallBack with the row position.
 */
public class InOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<PmsOrderItemBean> list;
    private OnTfCallBack mOnTfCallBack;


    /**
     * The list is kept as given, not copied, and getItemCount reads its size on each call, so the
     * caller's list changes show up after a notify call.
     */
    public InOrderItemAdapter(Context mContext, List<PmsOrderItemBean> list, OnTfCallBack mOnTfCallBack) {
        this.mContext = mContext;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_in_goods, null);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
       final PmsOrderItemBean item  = list.get(position);
        if (item != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.name_tv.setText(item.getAgentName());//供货商
            viewHolder.time_tv.setText("("+item.getCreateTime()+")");
            viewHolder.goodcount_tv.setText("共 " + item.getTotalCount() + " 件商品");
            viewHolder.moneycount_tv.setText("合计：¥ " + FormatTools.getFormatAmt(item.getTotalprice()));
            // An empty discount, or one of 0 or less, shows "-¥ 0.00" in grey. Otherwise the raw
            // string is shown unformatted in blue, so "5" shows as "-¥ 5".
            if (StringUtils.isEmpty(item.getDiscountAmount()) || (Double.parseDouble(item.getDiscountAmount()) <= 0)) {
                viewHolder.ddyh_et.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                viewHolder.ddyh_et.setText("-¥ 0.00");
            } else {
                viewHolder.ddyh_et.setTextColor(mContext.getResources().getColor(R.color.blue11));
                viewHolder.ddyh_et.setText("-¥ " + item.getDiscountAmount());
            }

            viewHolder.sfje_tv.setText("¥ " + item.getOfferprice());
            // Type "1" hides the total, discount and paid rows, and "2" shows them. Any other type
            // changes neither the label nor these three rows.
            if ("1".equals(item.getType())) {
                viewHolder.ddlx_tv.setText("自营订单");
                viewHolder.moneycount_tv.setVisibility(View.GONE);
                viewHolder.ddyh_layout.setVisibility(View.GONE);//订单优惠
                viewHolder.sfje_layout.setVisibility(View.GONE);//实付金额
            } else if ("2".equals(item.getType())) {
                viewHolder.ddlx_tv.setText("渠道订单");
                viewHolder.moneycount_tv.setVisibility(View.VISIBLE);
                viewHolder.ddyh_layout.setVisibility(View.VISIBLE);
                viewHolder.sfje_layout.setVisibility(View.VISIBLE);
            }
            viewHolder.ddbz_et.setText(item.getRemark());//订单备注
            viewHolder.jhmd_tv.setText(item.getStoreName());//进货门店

            viewHolder.sjr_tv.setText(item.getReceiver());
            viewHolder.lxfs_tv.setText(item.getMobilePhone());
            viewHolder.shdz_tv.setText(item.getAddress());
            viewHolder.ddnumber_tv.setText(item.getOrderNumber());
            // This order number in wlnumber_tv is always replaced by the logistics check below,
            // with either empty text or the logistic id.
            viewHolder.wlnumber_tv.setText(item.getOrderNumber());

            // A delivery value other than "1" or "2" leaves psfs_tv unchanged.
            if ("1".equals(item.getDelivery())) {
                viewHolder.psfs_tv.setText("自提");
            } else if ("2".equals(item.getDelivery())) {
                viewHolder.psfs_tv.setText("快递到付");
            }

            // Status 1 or 2 is awaiting payment. Type "1" offers only refuse, and other types
            // offer refuse and agree. Status 5 offers only reapply. Status 3, 4, 6 and any other
            // value hide the button row. notice_tv is set only for statuses 1, 2 and 5.
            if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
                viewHolder.state_tv.setText("等待买家付款");
                if ("1".equals(item.getType())) {
                    viewHolder.notice_tv.setText("订单即将关闭，建议尽快确认订单");
                    viewHolder.reapply_tv.setVisibility(View.GONE);
                    viewHolder.refuse_tv.setVisibility(View.VISIBLE);
                    viewHolder.agree_tv.setVisibility(View.GONE);
                    viewHolder.button_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.notice_tv.setText("订单即将关闭，建议尽快付款");
                    viewHolder.reapply_tv.setVisibility(View.GONE);
                    viewHolder.refuse_tv.setVisibility(View.VISIBLE);
                    viewHolder.agree_tv.setVisibility(View.VISIBLE);
                    viewHolder.button_layout.setVisibility(View.VISIBLE);
                }
            } else if ("3".equals(item.getStatus()) || "4".equals(item.getStatus())) {
                viewHolder.state_tv.setText("待发货");
                viewHolder.button_layout.setVisibility(View.GONE);
            } else if ("5".equals(item.getStatus())) {
                viewHolder.state_tv.setText("卖家已发货");
                viewHolder.notice_tv.setText("");
                viewHolder.reapply_tv.setVisibility(View.VISIBLE);
                viewHolder.refuse_tv.setVisibility(View.GONE);
                viewHolder.agree_tv.setVisibility(View.GONE);
                viewHolder.button_layout.setVisibility(View.VISIBLE);
            } else if ("6".equals(item.getStatus())) {
                viewHolder.state_tv.setText("已确认收货");
                viewHolder.button_layout.setVisibility(View.GONE);
            } else {
                viewHolder.state_tv.setText("交易关闭");
                viewHolder.button_layout.setVisibility(View.GONE);
            }
            // An empty logistic id hides the whole logistics row.
            if (StringUtils.isEmpty(item.getLogisticid())) {
                viewHolder.wlnumber_tv.setText("");
                viewHolder.wl_layout.setVisibility(View.GONE);
            } else {
                viewHolder.wlnumber_tv.setText(item.getLogisticid());
                viewHolder.wl_layout.setVisibility(View.VISIBLE);
            }

            // A new LinearLayoutManager is set on every bind. The nested adapter is replaced only
            // when the details are non-empty; otherwise the nested list is left as it was.
            viewHolder.recycle.setLayoutManager(new LinearLayoutManager(mContext));

            if (!ToolUtil.isEmpty(item.getOrderDetails())) {
                OrderItemAdapter adapter = new OrderItemAdapter(mContext, item.getOrderDetails(), item.getStatus());
                viewHolder.recycle.setAdapter(adapter);
            }

            //拒绝
            viewHolder.refuse_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 防止快速点击
                    if (Utils.isFastClick()) {
                        mOnTfCallBack.onValueRefuse(position, "");
                    }

                }
            });

            //同意
            viewHolder.agree_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 防止快速点击
                    if (Utils.isFastClick()) {
                        mOnTfCallBack.onValueAgree(position, "");
                    }

                }
            });

            //重新申请
            viewHolder.reapply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 防止快速点击
                    if (Utils.isFastClick()) {
                        mOnTfCallBack.onValueReapply(position, "");

                    }

                }
            });
        }

        // Copy listeners are set on every bind and copy from the item captured at bind time.
        ViewHolder viewHolder = (ViewHolder) holder;
        //复制订单号
        viewHolder.cppydd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    copy(item.getOrderNumber());
                }
            }
        });
        //复制物流编号
        viewHolder.cppywl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastClick()) {
                    copy(item.getLogisticid());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sfje_tv, time_tv, state_tv, goodcount_tv, moneycount_tv, refuse_tv, agree_tv, reapply_tv,
                notice_tv, wlnumber_tv, cppywl_tv, name_tv, ddlx_tv, psfs_tv, ddnumber_tv, lxfs_tv, cppydd_tv, shdz_tv, sjr_tv, jhmd_tv;
        EditText ddyh_et, ddbz_et;
        RecyclerView recycle;
        LinearLayout wl_layout, button_layout, ddyh_layout, sfje_layout, jhmd_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sfje_tv = itemView.findViewById(R.id.sfje_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            state_tv = itemView.findViewById(R.id.state_tv);
            goodcount_tv = itemView.findViewById(R.id.goodcount_tv);
            moneycount_tv = itemView.findViewById(R.id.moneycount_tv);
            recycle = itemView.findViewById(R.id.recycle);
            button_layout = itemView.findViewById(R.id.button_layout);
            refuse_tv = itemView.findViewById(R.id.refuse_tv);
            agree_tv = itemView.findViewById(R.id.agree_tv);
            reapply_tv = itemView.findViewById(R.id.reapply_tv);
            notice_tv = itemView.findViewById(R.id.notice_tv);
            wl_layout = itemView.findViewById(R.id.wl_layout);
            wlnumber_tv = itemView.findViewById(R.id.wlnumber_tv);
            cppywl_tv = itemView.findViewById(R.id.cppywl_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            sfje_tv = itemView.findViewById(R.id.sfje_tv);
            ddlx_tv = itemView.findViewById(R.id.ddlx_tv);
            psfs_tv = itemView.findViewById(R.id.psfs_tv);
            ddnumber_tv = itemView.findViewById(R.id.ddnumber_tv);
            lxfs_tv = itemView.findViewById(R.id.lxfs_tv);
            cppydd_tv = itemView.findViewById(R.id.cppydd_tv);
            shdz_tv = itemView.findViewById(R.id.shdz_tv);
            sjr_tv = itemView.findViewById(R.id.sjr_tv);
            ddyh_et = itemView.findViewById(R.id.ddyh_et);
            ddbz_et = itemView.findViewById(R.id.ddbz_et);
            jhmd_tv = itemView.findViewById(R.id.jhmd_tv);
            ddyh_layout = itemView.findViewById(R.id.ddyh_layout);
            sfje_layout = itemView.findViewById(R.id.sfje_layout);
            jhmd_layout = itemView.findViewById(R.id.jhmd_layout);

        }
    }

    /**
     * Kept through setOnItemClickListener; this adapter does not call it itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Puts the value on the clipboard as plain text under the label "Label", and always shows the
     * success toast afterwards.
     */
    private void copy(String value) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", value);
        cm.setPrimaryClip(mClipData);
        ToastUtil.showToast(mContext, "复制成功");
    }
    /**
     * Actions for a row. The value argument is always "" from this adapter.
     */
    public interface OnTfCallBack {
        void onValueRefuse(int position, String value);

        void onValueAgree(int position, String value);

        void onValueReapply(int position, String value);

    }
}
