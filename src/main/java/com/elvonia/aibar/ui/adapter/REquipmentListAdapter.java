/*
 * Binds EquipmentBean rows for a draggable list built on BaseItemDraggableAdapter, which handles
 * data and holders while convert fills each row. A row shows the equipment number, remark,
 * location, replenisher and a model line, with "无" for empty text. It shows an online state only
 * for board type "2" with distribute status "2". Its view button opens EquipmentInfoActivity with
 * the bean's fields as extras. In edit mode, taken per bean from isShow, a checkbox replaces the
 * edit button, and tapping it flips the bean's checked flag, so the selection lives in the beans
 * and survives rebinding.
 */
package com.elvonia.aibar.ui.adapter;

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
import com.elvonia.aibar.ui.equipment.EquipmentInfoActivity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class REquipmentListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder>{

    private Context mContext;
    private boolean isShow = false;

    /**
     * The base adapter inflates layoutResId for each row; data may be null.
     */
    public REquipmentListAdapter(Context context, int layoutResId, @Nullable List<EquipmentBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final EquipmentBean item) {
        if (item != null){
            // Both fields are compared as strings, and "2".equals(...) is false for null, so the
            // online row stays hidden when either field is missing.
            if ("2".equals(item.getBoardType())&&"2".equals(item.getDistributeStatus())){
                helper.getView(R.id.online_rel).setVisibility(View.VISIBLE);
                // Only "0" and "1" set the state label; any other value leaves the label's text as
                // it is.
                if ("0".equals(item.getIsOnline())){
                    StringUtils.setText(helper.getView(R.id.zxstate_tv), "离线");
                }else if ("1".equals(item.getIsOnline())){
                    StringUtils.setText(helper.getView(R.id.zxstate_tv), "在线");
                }
            }else {
                helper.getView(R.id.online_rel).setVisibility(View.GONE);
            }
            StringUtils.setText(helper.getView(R.id.sbh_tv),item.getEquipmentNumber());

            if (StringUtils.isEmpty(item.getRemark())){
                StringUtils.setText(helper.getView(R.id.bz_tv),"无");
            }else{
                StringUtils.setText(helper.getView(R.id.bz_tv),item.getRemark());
            }

            if (StringUtils.isEmpty(item.getLocation())){
                StringUtils.setText(helper.getView(R.id.wz_tv),"无");
            }else{
                StringUtils.setText(helper.getView(R.id.wz_tv),item.getLocation());
            }

            if (StringUtils.isEmpty(item.getReplenisherName())){
                StringUtils.setText(helper.getView(R.id.bhy_tv),"无");
            }else{
                StringUtils.setText(helper.getView(R.id.bhy_tv),item.getReplenisherName());
            }

            // Joins model, the fixed character, specification and category with no spaces: model
            // "4", specification "A" and category "B" give "4门AB", and a null part appears as
            // "null".
            StringUtils.setText(helper.getView(R.id.xh_tv),item.getModelValue()+"门"+item.getSpecificationValue()+item.getCategoryValue());

            helper.getView(R.id.chak_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.chak_tv).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The receiving screen can read these extras only by these exact keys.
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, so mContext should be an Activity.
                    Intent intent=new Intent(mContext, EquipmentInfoActivity.class);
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
            // The checkbox image follows the bean's checked flag on every bind, so a recycled row
            // shows the current item's choice.
            if (item.isShow()) {//判断是否为编辑状态
                if (item.isChecked()) {//判断是否被选中
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);//设为可点击状态
                } else {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                    helper.getView(R.id.pschoice_img).setEnabled(true);//设为可点击状态
                }
                helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);//若为编辑状态，则显示选中视图
                helper.getView(R.id.edit_tv).setVisibility(View.GONE);//隐藏编辑按钮
            } else {
                helper.getView(R.id.pschoice_img).setVisibility(View.GONE);//若不为编辑状态，则隐藏选中视图
                helper.getView(R.id.edit_tv).setVisibility(View.VISIBLE);//显示编辑按钮
            }
            // The listener is set in both modes, but while the checkbox is GONE it cannot be
            // tapped.
            helper.getView(R.id.pschoice_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChecked()) {//判断是否被选中
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                        helper.getView(R.id.pschoice_img).setEnabled(true);//设为可点击状态
                    } else {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);//设为可点击状态
                    }
                    // The image is chosen from the flag before it flips: a checked item shows the
                    // empty box, then becomes unchecked.
                    item.setChecked(!item.isChecked());
                }
            });
        }
    }





}
