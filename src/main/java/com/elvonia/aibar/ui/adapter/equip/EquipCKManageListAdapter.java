/*
 * Binds EquipmentBean rows into a draggable list. Each row shows the equipment number, remarks,
 * location, agent, store and creation time, a composed model string, and a status label chosen
 * from a status code. When an item's show flag is set, a selection image mirrors its checked flag.
 * Tapping that image flips the flag, moves checkedNum up or down, and rewrites the TextView given
 * to the constructor as the prefix plus the count. Call initChecknum before any tap; otherwise the
 * prefix is null and the label starts with "null".
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class EquipCKManageListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    private Context mContext;
    private TextView textView;
    private Activity mActivity;
    private String typeString;
    private boolean isShow = false;
    /**
     * This is the running count of checked items. Only taps and initChecknum change it; it is
     * never recomputed from the data list.
     */
    public int checkedNum = 0;

    /**
     * mTextView is the counter label that every tap rewrites. layoutId goes to the base adapter,
     * which inflates it for each row.
     */
    public EquipCKManageListAdapter(Context ctx, int layoutId, @Nullable List<EquipmentBean> data, TextView mTextView, Activity mActivity) {
        super(layoutId, data);
        mContext = ctx;
        textView = mTextView;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        int viewType = helper.getItemViewType();
        if (item != null) {
            // Hides the agent view sssh_tv and tv6 when the value SPUtils returns for key "code"
            // equals "shanghu". Nothing here sets them visible again.
            if(SPUtils.getData("code","").toString().equals("shanghu")){
                helper.getView(R.id.sssh_tv).setVisibility(View.GONE);
                helper.getView(R.id.tv6).setVisibility(View.GONE);
            }
            // An empty equipment remark shows as blank text, while the fields below fall back to
            // "无".
            if(StringUtils.isEmpty(item.getEquipmentRemark())){
                StringUtils.setText(helper.getView(R.id.remark_tv), "");
            }else{
                StringUtils.setText(helper.getView(R.id.remark_tv), item.getEquipmentRemark());
            }
            // zxstate_tv and tv7 are hidden on every row, whatever the item holds.
            helper.getView(R.id.zxstate_tv).setVisibility(View.GONE);
            helper.getView(R.id.tv7).setVisibility(View.GONE);
            StringUtils.setText(helper.getView(R.id.sbh_tv),item.getEquipmentNumber());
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
            if (StringUtils.isEmpty(item.getAgentName())) {
                StringUtils.setText(helper.getView(R.id.sssh_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.sssh_tv), item.getAgentName());
            }
            if (StringUtils.isEmpty(item.getStoreName())) {
                StringUtils.setText(helper.getView(R.id.ssmd_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.ssmd_tv), item.getStoreName());
            }
            if (StringUtils.isEmpty(item.getCreateTime())) {
                StringUtils.setText(helper.getView(R.id.rktime_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.rktime_tv), item.getCreateTime());
            }
            // The model string is model, a fixed "门", then specification and category with no
            // separators. For example, model "6", specification "A" and category "B" give "6门AB".
            StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue()+"门"+item.getSpecificationValue()+item.getCategoryValue());
            // Only the codes "1" to "4" set state_tv. Any other value, null included, leaves its
            // previous text in place.
            if("1".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"未使用");
            }else if("2".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"已使用");
            }else if("3".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"撤库中");
            }else if("4".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"发货中");
            }
            // The image is shown only while item.isShow() is true, and its drawable follows
            // isChecked() at bind time.
            if (item.isShow()) {
                if (item.isChecked()) {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                } else {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.weixuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                }
                helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);
            }  else {
                helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
            }

            // The listener is set again on each bind and captures the item being bound. The count
            // and image are updated from the old checked value before the flag is flipped. For
            // example, count 2 and an unchecked item: the count becomes 3, the item becomes
            // checked, and the label reads prefix + "(3)".
            helper.getView(R.id.pschoice_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isChecked()) {
                        checkedNum--;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.weixuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    } else {
                        checkedNum++;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    }
                    item.setChecked(!item.isChecked());
                    textView.setText(typeString + "(" + checkedNum + ")");
                }
            });
        }
    }

    /**
     * Sets the starting count and the label prefix for later taps. It does not inspect the data,
     * so taps add to or subtract from whatever number is passed.
     */
    public void initChecknum(int checknum, String typeString) {
        this.checkedNum = checknum;
        this.typeString = typeString;
    }
}
