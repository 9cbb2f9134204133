/*
 * Fills draggable rows from replenishment info beans. convert writes the equipment number, update
 * time, remark ("无" when empty), location and merchant name. It also wires arrow_rel to open
 * RRemindDetailActivity, passing the row's equipment number and update time as the extras
 * "equipmentNumber" and "uptime". The public checkedNum is never changed in this class.
 */
package com.elvonia.aibar.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsReplacementInfoBean;
import com.elvonia.aibar.ui.replenishment.RRemindDetailActivity;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class ReplenishmentList2Adapter extends BaseItemDraggableAdapter<PmsReplacementInfoBean, BaseViewHolder> {
    private Context mContext;
    public int checkedNum = 0;

    public ReplenishmentList2Adapter(Context context, int layoutId, @Nullable List<PmsReplacementInfoBean> data) {
        super(layoutId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmsReplacementInfoBean item) {
        if (item != null) {
            StringUtils.setText(helper.getView(R.id.number_tv), item.getEquipmentNumber());
            StringUtils.setText(helper.getView(R.id.time_tv), item.getUpdateTime());
            String remark = item.getRemark();
            // An empty remark shows "无"; the other text fields are written as they are.
            if (StringUtils.isEmpty(remark)) {
                StringUtils.setText(helper.getView(R.id.txt_remark), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.txt_remark), remark);
            }
            StringUtils.setText(helper.getView(R.id.wz_tv), item.getLocation());

            StringUtils.setText(helper.getView(R.id.sssh_tv), item.getMerchantName());


            // A new listener is attached on every bind so that it captures the current item rather
            // than a bean that a recycled row showed earlier.
            helper.getView(R.id.arrow_rel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent intent = new Intent(mContext, RRemindDetailActivity.class);
                  intent.putExtra("equipmentNumber", item.getEquipmentNumber());
                  intent.putExtra("uptime",item.getUpdateTime());
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
