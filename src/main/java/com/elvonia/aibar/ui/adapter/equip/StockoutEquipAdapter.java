/*
 * Fills each EquipmentBean row of a BaseRecyclerViewAdapterHelper draggable list with its
 * equipment number, agent name and creation time. Empty values show "无", or nothing for the count
 * view. Tapping the title area opens EquipmentInfoActivity with the item's fields as extras.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.ui.equipment.EquipmentInfoActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class StockoutEquipAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {

    public int checkedNum = 0;
    private Context mContext;

    /**
     * layoutId is the row layout the base adapter inflates for every item; data may be null.
     */
    public StockoutEquipAdapter(Context mContext, int layoutId, @Nullable List<EquipmentBean> data) {
        super(layoutId, data);

        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {

        // A null item binds nothing, so its recycled row keeps the previous item's text and click
        // handler.
        if (item != null) {

            StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());

            if (StringUtils.isEmpty(item.getAgentName())) {

                StringUtils.setText(helper.getView(R.id.sssh_tv), "无");

            } else {

                StringUtils.setText(helper.getView(R.id.sssh_tv), item.getAgentName());

            }
            if (StringUtils.isEmpty(item.getCreateTime())) {

                StringUtils.setText(helper.getView(R.id.ssyd_tv), "无");

            } else {

                StringUtils.setText(helper.getView(R.id.ssyd_tv), item.getCreateTime());

            }
            // ssjg_tv is filled from getCreateTime() as well, with the same "无" fallback as
            // ssyd_tv.
            if (StringUtils.isEmpty(item.getCreateTime())) {

                StringUtils.setText(helper.getView(R.id.ssjg_tv), "无");

            } else {

                StringUtils.setText(helper.getView(R.id.ssjg_tv), item.getCreateTime());

            }

            // stockcount_tv takes the creation time with 台 appended, or "" rather than "无" when it
            // is empty.
            if (StringUtils.isEmpty(item.getCreateTime())) {

                StringUtils.setText(helper.getView(R.id.stockcount_tv), "");

            } else {

                StringUtils.setText(helper.getView(R.id.stockcount_tv), item.getCreateTime() + "台");

            }
            // The handler is replaced on every bind and captures this item, so the extras are read
            // from the bean at tap time, not at bind time.
            helper.getView(R.id.title_layout).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {

                    Intent intent = new Intent(mContext, EquipmentInfoActivity.class);

                    // Each extra key is a string the receiving activity has to look up under the
                    // same name, so renaming a key here breaks that lookup.
                    intent.putExtra("id", item.getId());

                    intent.putExtra("equipmentNumber", item.getEquipmentNumber());

                    intent.putExtra("distributeStatus", item.getDistributeStatus());

                    intent.putExtra("remark", item.getRemark());

                    intent.putExtra("agentNumber", item.getAgentNumber());

                    intent.putExtra("merchantNumber", item.getMerchantNumber());

                    intent.putExtra("location", item.getLocation());

                    intent.putExtra("isRealName", item.getIsRealName());

                    intent.putExtra("StockVarnValue", item.getStockVarnValue());

                    mContext.startActivity(intent);

                }
            });

        }

    }

}
