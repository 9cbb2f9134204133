/*
 * Binds one EquipmentBean per row of a draggable BaseItemDraggableAdapter. Each bind hides three
 * views, fills the text rows with a fallback when a value is empty, composes the model label from
 * three values, and turns the distribute status code into the state text.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * Equipment rows for the replenisher ("buhuoyuan") role: the same card as the manage list, shown
 * read-only, so the check image and the agent name stay hidden.
 */
public class BhyEquipManageListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    private Context mContext;

    public BhyEquipManageListAdapter(Context ctx, int layoutId, @Nullable List<EquipmentBean> data) {
        super(layoutId, data);
        mContext = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        // A null entry binds nothing, so the row keeps whatever its views already show.
        if (item == null) {
            return;
        }
        // These three views are hidden on every bind, and nothing here makes them visible again.
        helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
        helper.getView(R.id.sssh_tv).setVisibility(View.GONE);
        helper.getView(R.id.tv6).setVisibility(View.GONE);
        StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());
        // The equipment remark falls back to an empty string, while the four rows below fall back
        // to "无".
        StringUtils.setText(helper.getView(R.id.remark_tv), StringUtils.isEmpty(item.getEquipmentRemark()) ? "" : item.getEquipmentRemark());
        StringUtils.setText(helper.getView(R.id.bz_tv), StringUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark());
        StringUtils.setText(helper.getView(R.id.wz_tv), StringUtils.isEmpty(item.getLocation()) ? "无" : item.getLocation());
        StringUtils.setText(helper.getView(R.id.ssmd_tv), StringUtils.isEmpty(item.getStoreName()) ? "无" : item.getStoreName());
        StringUtils.setText(helper.getView(R.id.rktime_tv), StringUtils.isEmpty(item.getCreateTime()) ? "无" : item.getCreateTime());
        // Example: model "4", specification "A" and category "B" give "4门AB". There is no empty
        // check here, so a null part is concatenated as the text "null".
        StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue() + "门" + item.getSpecificationValue() + item.getCategoryValue());
        // Codes 1 to 4 each set a state text. Any other code sets none, so state_tv keeps the text
        // it last showed.
        if ("1".equals(item.getDistributeStatus())) {
            StringUtils.setText(helper.getView(R.id.state_tv), "未使用");
        } else if ("2".equals(item.getDistributeStatus())) {
            StringUtils.setText(helper.getView(R.id.state_tv), "已使用");
        } else if ("3".equals(item.getDistributeStatus())) {
            StringUtils.setText(helper.getView(R.id.state_tv), "撤库中");
        } else if ("4".equals(item.getDistributeStatus())) {
            StringUtils.setText(helper.getView(R.id.state_tv), "发货中");
        }
    }
}
