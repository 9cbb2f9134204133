/*
 * Binds EquipmentBean rows in a draggable list built on BaseItemDraggableAdapter, whose convert
 * method is called for each row as it is bound. The item's show flag puts each row in one of two
 * modes. In normal mode the row offers an edit link that opens BEditEquipmentActivity for a
 * result. In selection mode the link is hidden and a checkbox image appears, and its taps keep
 * checkedNum and the caller's label in step. The distribution status decides the state label, the
 * text colours and whether the row can be selected.
 */
package com.elvonia.aibar.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.ui.replenisher.BEditEquipmentActivity;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class EquipmentListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    /**
     * Used only to start the edit screen for a result, so the reply comes back to this activity
     * with request code 100.
     */
    private Activity mActivity;
    private Context mContext;
    private boolean isShow = false;
    private TextView textView;
    /**
     * Running number of items ticked through this adapter. It is public so the screen can read it,
     * and initChecknum resets it.
     */
    public int checkedNum = 0;//已选

    public EquipmentListAdapter(Context context, int layoutResId, @Nullable List<EquipmentBean> data, TextView textView, Activity mActivity) {
        super(layoutResId, data);
        mContext = context;
        this.textView = textView;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EquipmentBean item) {
        if (item != null) {
            // The online block is shown only when the board type is "2" and the distribution
            // status is also "2". Any other combination hides it.
            if ("2".equals(item.getBoardType()) && "2".equals(item.getDistributeStatus())) {
                helper.getView(R.id.online_rel).setVisibility(View.VISIBLE);
                if ("0".equals(item.getIsOnline())) {
                    StringUtils.setText(helper.getView(R.id.zxstate_tv), "离线");
                } else if ("1".equals(item.getIsOnline())) {
                    StringUtils.setText(helper.getView(R.id.zxstate_tv), "在线");
                }

            } else {
                helper.getView(R.id.online_rel).setVisibility(View.GONE);
            }
            StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());
            // Remark, location and replenisher fall back to the text "无" when StringUtils.isEmpty
            // reports them empty.
            if (StringUtils.isEmpty(item.getRemark())) {
                StringUtils.setText(helper.getView(R.id.bz_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.bz_tv), item.getRemark());
            }
            if (StringUtils.isEmpty(item.getLocation())) {
                StringUtils.setText(helper.getView(R.id.wz_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.wz_tv), item.getLocation());
            }
            if (StringUtils.isEmpty(item.getReplenisherName())) {
                StringUtils.setText(helper.getView(R.id.bhy_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.bhy_tv), item.getReplenisherName());
            }
            // The model line is plain string concatenation: model "4", specification "S" and
            // category "C" give "4门SC". A null part prints as "null".
            StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue() + "门" + item.getSpecificationValue() + item.getCategoryValue());
            helper.getView(R.id.edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ten of the item's fields are passed as string-keyed extras. The key
                    // StockVarnValue starts with a capital letter, unlike the others, so any
                    // reader must use that exact spelling.
                    Intent intent = new Intent(mContext, BEditEquipmentActivity.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("equipmentNumber", item.getEquipmentNumber());
                    intent.putExtra("distributeStatus", item.getDistributeStatus());
                    intent.putExtra("remark", item.getRemark());
                    intent.putExtra("agentNumber", item.getAgentNumber());
                    intent.putExtra("merchantNumber", item.getMerchantNumber());
                    intent.putExtra("location", item.getLocation());
                    intent.putExtra("isRealName", item.getIsRealName());
                    intent.putExtra("categoryValue", item.getCategoryValue());
                    intent.putExtra("StockVarnValue", item.getStockVarnValue());
                    // Started from mActivity rather than mContext, because a plain Context has no
                    // startActivityForResult.
                    mActivity.startActivityForResult(intent, 100);
                }
            });

            // Statuses "1" and "2" each set a state label and text colours. Any other status clears
            // the label and uses the same text colours as status "1".
            if ("1".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "未使用");
                ((TextView) helper.getView(R.id.sbh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.bz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.xh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.wz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.state_tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));


            } else if ("2".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "已使用");
                ((TextView) helper.getView(R.id.sbh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((TextView) helper.getView(R.id.bz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((TextView) helper.getView(R.id.xh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((TextView) helper.getView(R.id.wz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
                ((TextView) helper.getView(R.id.state_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            } else {
                StringUtils.setText(helper.getView(R.id.state_tv), "");
                ((TextView) helper.getView(R.id.sbh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.bz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.xh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.wz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
                ((TextView) helper.getView(R.id.state_tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }


            // In selection mode, statuses "0" and "1" get an enabled image that matches the
            // checked flag. Status "2" gets bunengxuan and is disabled. A disabled view does not
            // deliver clicks, so those rows cannot be ticked.
            if (item.isShow()) {
                if ("0".equals(item.getDistributeStatus()) || "1".equals(item.getDistributeStatus())) {
                    if (item.isChecked()) {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    } else {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    }
                } else if ("2".equals(item.getDistributeStatus())) {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.bunengxuan);
                    helper.getView(R.id.pschoice_img).setEnabled(false);
                }

                // Selection mode and the edit link exclude each other: one is VISIBLE exactly when
                // the other is GONE.
                helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.edit_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
                helper.getView(R.id.edit_tv).setVisibility(View.VISIBLE);
            }

            // The listener is registered again on every bind, so it holds this row's current item
            // and helper rather than the ones the recycled view last showed.
            helper.getView(R.id.pschoice_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The image changes before the flag flips, and the label is rewritten
                    // afterwards with the new count. Starting from 0, ticking three rows shows
                    // "(3)铺设", and then unticking one shows "(2)铺设".
                    if (item.isChecked()) {
                        checkedNum = checkedNum - 1;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    } else {
                        checkedNum = checkedNum + 1;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    }
                    item.setChecked(!item.isChecked());
                    textView.setText("(" + checkedNum + ")铺设");
                }
            });

        }
    }

    /**
     * Resets only the counter. The items' checked flags and the label stay as they are until the
     * next tap or bind.
     */
    public void initChecknum() {
        checkedNum = 0;
    }


}
