/*
 * Shows a list of outgoing order records as card rows in a RecyclerView, inflating one
 * item_out_goods layout per record. onBindViewHolder fills the text fields from the record. It
 * then uses the record's type, status and delivery codes to choose labels and to show or hide
 * sections and action buttons, and last hides the actions when the stored "code" preference read
 * through SPUtils matches one value. Each card nests its own RecyclerView that lists the order's
 * detail lines through OutEquipItemAdapter. Button clicks pass through Utils.isFastClick and go to
 * the OnTfCallBack given to the constructor with the bound position, while the copy buttons put
 * the order number, logistic id or shown address on the clipboard.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.OutOrderItemBean;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;

import java.util.List;

/**
 * Keeps the caller's list by reference. Changes made to that list show on screen only after the
 * caller sends RecyclerView's usual notify calls.
 */
public class OutOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OutOrderItemBean> list;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private OnTfCallBack mOnTfCallBack;

    /**
     * Stores the list without copying it. The callback has to be non-null before any action button
     * is clicked, because the click handlers call it directly.
     */
    public OutOrderItemAdapter(Context context, List<OutOrderItemBean> list, OnTfCallBack mOnTfCallBack) {
        this.mContext = context;
        this.list = list;
        this.mOnTfCallBack = mOnTfCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching (false), so the layout's own parameters
        // are kept and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_out_goods, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders are reused for other rows, so each field below is set on every bind. A field
        // left unset would still show the previous order's value.
        final OutOrderItemBean item = list.get(position);
        if (null != item) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.name_tv.setText(item.getAgentName());
            viewHolder.time_tv.setText("(" + item.getCreateTime() + ")");
            viewHolder.goodcount_tv.setText("共" + item.getTotalCount() + "件商品");
            viewHolder.sfje_tv.setText("¥ " + item.getOfferprice());
            // An empty total still writes the bare prefix, which overwrites any amount left over
            // from a recycled row.
            if (!StringUtils.isEmpty(item.getTotalprice())) {
                viewHolder.moneycount_tv.setText("合计：¥ " + FormatTools.getFormatAmt(item.getTotalprice()));
            } else {
                viewHolder.moneycount_tv.setText("合计：¥ ");
            }
            // A non-empty discount must be numeric text, because Double.parseDouble throws
            // otherwise. For example, "5" parses to 5.0 > 0 and fills both discount fields with
            // the formatted amount, while "0" or "" shows the fixed zero label and clears the
            // editable field.
            if (!StringUtils.isEmpty(item.getDiscountAmount()) && Double.parseDouble(item.getDiscountAmount()) > 0) {
                viewHolder.ddyh_et.setTextColor(mContext.getResources().getColor(R.color.blue11));
                viewHolder.ddyh_et.setText("-¥ " + FormatTools.getFormatAmt(item.getDiscountAmount()));
                viewHolder.ddyhet_et.setText(FormatTools.getFormatAmt(item.getDiscountAmount()));
            } else {
                viewHolder.ddyh_et.setTextColor(mContext.getResources().getColor(R.color.textColor2));
                viewHolder.ddyh_et.setText("-¥ 0.00");
                viewHolder.ddyhet_et.setText("");
            }
            // Type "1" hides the discount row, the total and the paid-amount section, and type "2"
            // shows them again. Any other type leaves these views as the recycled holder had them.
            if ("1".equals(item.getType())) {
                viewHolder.ddlx_tv.setText("自营订单");

                viewHolder.yh_layout.setVisibility(View.GONE);
                viewHolder.moneycount_tv.setVisibility(View.GONE);
                viewHolder.sfje_layout.setVisibility(View.GONE);
            } else if("2".equals(item.getType())){
                viewHolder.ddlx_tv.setText("渠道订单");

                viewHolder.yh_layout.setVisibility(View.VISIBLE);
                viewHolder.moneycount_tv.setVisibility(View.VISIBLE);
                viewHolder.sfje_layout.setVisibility(View.VISIBLE);
            }
            viewHolder.ddbz_et.setText(item.getRemark());
            viewHolder.sjr_tv.setText(item.getReceiver());
            viewHolder.lxfs_tv.setText(item.getMobilePhone());
            viewHolder.shdz_tv.setText(item.getAddress());
            viewHolder.ddnumber_tv.setText(item.getOrderNumber());
            viewHolder.jhmd_tv.setText(item.getStoreName());
            // The logistic id view is hidden when the id is empty and shown again when it has a
            // value, so a reused row can't keep a stale id.
            if (StringUtils.isEmpty(item.getLogisticid())) {
                viewHolder.wlnumber_tv.setVisibility(View.GONE);
            } else {
                viewHolder.wlnumber_tv.setVisibility(View.VISIBLE);
                viewHolder.wlnumber_tv.setText(item.getLogisticid());
            }
            // Delivery codes "1" and "2" map to fixed labels. Any other value is displayed as it
            // is.
            if ("1".equals(item.getDelivery())) {
                viewHolder.psfs_tv.setText("自提");
            } else if ("2".equals(item.getDelivery())) {
                viewHolder.psfs_tv.setText("快递到付");
            } else {
                viewHolder.psfs_tv.setText(item.getDelivery());
            }
            // Statuses "1" and "2" share one label. Only type "1" shows the action bar for these
            // statuses, with reapply0_tv as the single visible button.
            if ("1".equals(item.getStatus())||"2".equals(item.getStatus())) {
                viewHolder.state_tv.setText("等待买家付款");
                if ("1".equals(item.getType())){
                    viewHolder.reapply0_tv.setVisibility(View.VISIBLE);
                    viewHolder.refuse_tv.setVisibility(View.GONE);
                    viewHolder.reapply_tv.setVisibility(View.GONE);
                    viewHolder.button_layout.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.button_layout.setVisibility(View.GONE);
                }
            }else if ("3".equals(item.getStatus())||"4".equals(item.getStatus())) {
                viewHolder.state_tv.setText("待发货");
                // Of the two pending-shipment statuses, only status "3" on a type "2" order shows
                // reapply_tv. Every other combination hides all three buttons and the bar.
                if ("2".equals(item.getType())&&"3".equals(item.getStatus())){
                    viewHolder.reapply_tv.setVisibility(View.VISIBLE);
                    viewHolder.refuse_tv.setVisibility(View.GONE);
                    viewHolder.reapply0_tv.setVisibility(View.GONE);
                    viewHolder.button_layout.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.reapply_tv.setVisibility(View.GONE);
                    viewHolder.refuse_tv.setVisibility(View.GONE);
                    viewHolder.reapply0_tv.setVisibility(View.GONE);
                    viewHolder.button_layout.setVisibility(View.GONE);
                }
            }else if ("5".equals(item.getStatus())) {
                viewHolder.state_tv.setText("待确认收货");
                viewHolder.button_layout.setVisibility(View.GONE);
            }else  if ("6".equals(item.getStatus())){
                viewHolder.state_tv.setText("买家已收货");
                viewHolder.button_layout.setVisibility(View.GONE);
            }else {
                viewHolder.state_tv.setText("交易关闭");
                viewHolder.button_layout.setVisibility(View.GONE);
            }

            // While the status is "1" or "2" the discount is edited through editje_layout
            // (ddyhet_et). For all other statuses the read-only ddyh_et label is shown in its
            // place.
            if ("1".equals(item.getStatus())||"2".equals(item.getStatus())) {
                viewHolder.editje_layout.setVisibility(View.VISIBLE);
                viewHolder.ddyh_et.setVisibility(View.GONE);
            }else {
                viewHolder.editje_layout.setVisibility(View.GONE);
                viewHolder.ddyh_et.setVisibility(View.VISIBLE);
            }
            // "yunwei" accounts only view orders: no actions, no discount editing
            if ("yunwei".equals(SPUtils.getData("code", ""))) {
                // Runs after the status blocks on purpose, so these visibility settings replace
                // whatever those blocks chose.
                viewHolder.button_layout.setVisibility(View.GONE);
                viewHolder.editje_layout.setVisibility(View.GONE);
                viewHolder.ddyh_et.setVisibility(View.VISIBLE);
            }
            // A new LinearLayoutManager and a new OutEquipItemAdapter are built on each bind, and
            // the row status is passed along to the detail adapter.
            viewHolder.recycle.setLayoutManager(new LinearLayoutManager(mContext));
            if (!ToolUtil.isEmpty(item.getOrderDetails())) {
                OutEquipItemAdapter adapter1 = new OutEquipItemAdapter(mContext, item.getOrderDetails(), item.getStatus());
                viewHolder.recycle.setAdapter(adapter1);
            } else {
                // Clearing the adapter stops a recycled card from still listing the previous
                // order's detail lines.
                viewHolder.recycle.setAdapter(null);
            }
            // These listeners are replaced on every bind, so each one captures this bind's
            // position and never an earlier row's.
            viewHolder.reapply0_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        // Reapply sends an empty discount string, as the callback contract
                        // describes.
                        mOnTfCallBack.onValueReapply(position, "");
                    }
                }
            });
            viewHolder.agree_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        // The discount is read when the button is clicked, not when the row is
                        // bound, so any edit the user made in the field is included.
                        String discount = viewHolder.ddyhet_et.getText().toString();
                        mOnTfCallBack.onValueAgree(position, discount);
                    }
                }
            });
            viewHolder.reapply_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClick()) {
                        mOnTfCallBack.onValueReapply(position, "");
                    }
                }
            });

        }
        // The order-number and logistic-id handlers copy values from the item captured at this
        // bind, not from the on-screen text.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.cppydd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    copy(item.getOrderNumber());
                }
            }
        });
        viewHolder.cppywl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    copy(item.getLogisticid());
                }
            }
        });
        viewHolder.tv_copy_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // Copies the address text currently displayed in shdz_tv, which was set from
                    // item.getAddress() above.
                    copy(viewHolder.shdz_tv.getText().toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the size of the shared list, so the row count follows that list's current
        // contents.
        return list.size();
    }
    /**
     * Puts the text on the primary clip as plain text under the label "Label", replacing any
     * existing clip, and then shows a confirmation toast.
     */
    private void copy(String text) {
        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        clip.setPrimaryClip(clipData);
        ToastUtil.showToast(mContext, "复制成功");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, time_tv, state_tv, goodcount_tv, moneycount_tv, notice_tv, cppydd_tv, wlnumber_tv, cppywl_tv, jhmd_tv, shdz_tv, ddlx_tv, ddnumber_tv, psfs_tv, sfje_tv, reapply0_tv;
        EditText ddyh_et,ddbz_et;
        EditText ddyhet_et;
        RecyclerView recycle;
        LinearLayout button_layout, wl_layout,  jhmd_layout,yh_layout,sfje_layout;
        RelativeLayout editje_layout;
        TextView reapply_tv, refuse_tv, agree_tv;
        TextView sjr_tv, lxfs_tv, tv_copy_address;

        /**
         * Looks up each child view once per inflated row, so binding only updates the cached
         * references and does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_copy_address = itemView.findViewById(R.id.tv_copy_address);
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
            reapply0_tv = itemView.findViewById(R.id.reapply0_tv);
            yh_layout = itemView.findViewById(R.id.yh_layout);
            sfje_layout = itemView.findViewById(R.id.sfje_layout);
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
            editje_layout = itemView.findViewById(R.id.editje_layout);
            jhmd_layout = itemView.findViewById(R.id.jhmd_layout);
            ddyhet_et = itemView.findViewById(R.id.ddyhet_et);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Stores the listener and replaces any earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives card actions. position is the adapter position at bind time. discount carries the
     * discount text for agree and an empty string for reapply.
     */
    public interface OnTfCallBack {
        /**
         * Called from agree_tv with the text of ddyhet_et at click time. That text may be empty
         * when the bound discount was zero or missing.
         */
        void onValueAgree(int position, String discount);

        void onValueRefuse(int position, String discount);

        /**
         * Called from both reapply0_tv (type "1" orders with status "1" or "2") and reapply_tv
         * (type "2" orders with status "3"). Both pass an empty discount.
         */
        void onValueReapply(int position, String discount);
    }
}
