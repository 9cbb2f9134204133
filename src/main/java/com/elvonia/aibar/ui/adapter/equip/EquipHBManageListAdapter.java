/*
 * Binds EquipmentBean rows for a draggable list in the same way as EquipCKManageListAdapter. It
 * shows number, remarks, location, agent, store, time, model string and a status label from codes
 * "1" to "4". A selection image appears only for items whose show flag is set. Tapping it toggles
 * the item's checked flag and keeps checkedNum and the external counter TextView in step.
 * initChecknum supplies the starting count and label prefix and should run before the first tap,
 * or the label begins with "null".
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

public class EquipHBManageListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    private Context mContext;
    private TextView textView;
    private Activity mActivity;
    private String typeString;
    private boolean isShow = false;
    /**
     * This counts checked items. It is public and changed only by taps and initChecknum, never by
     * scanning the data.
     */
    public int checkedNum = 0;

    /**
     * The TextView passed here is rewritten on every tap. layoutId is handed to the base adapter
     * for row inflation.
     */
    public EquipHBManageListAdapter(Context ctx, int layoutId, @Nullable List<EquipmentBean> data, TextView mTextView, Activity mActivity) {
        super(layoutId, data);
        mContext = ctx;
        textView = mTextView;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        if (item != null) {
            // Hides sssh_tv and tv6 when SPUtils yields "shanghu" for key "code". Neither is made
            // visible elsewhere in this method.
            if(SPUtils.getData("code","").toString().equals("shanghu")){
                helper.getView(R.id.sssh_tv).setVisibility(View.GONE);
                helper.getView(R.id.tv6).setVisibility(View.GONE);
            }
            // These two views are hidden for every item.
            helper.getView(R.id.zxstate_tv).setVisibility(View.GONE);
            helper.getView(R.id.tv7).setVisibility(View.GONE);
            // An empty equipment remark becomes blank text, not the "无" placeholder used for the
            // fields below.
            if(StringUtils.isEmpty(item.getEquipmentRemark())){
                StringUtils.setText(helper.getView(R.id.remark_tv), "");
            }else{
                StringUtils.setText(helper.getView(R.id.remark_tv), item.getEquipmentRemark());
            }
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
            // Joins model, "门", specification and category directly. For example, "8", "X", "Y"
            // gives "8门XY".
            StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue()+"门"+item.getSpecificationValue()+item.getCategoryValue());
            // Status codes outside "1" to "4", or null, skip all branches, so state_tv keeps its
            // earlier text.
            if("1".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"未使用");
            }else if("2".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"已使用");
            }else if("3".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"撤库中");
            }else if("4".equals(item.getDistributeStatus())){
                StringUtils.setText(helper.getView(R.id.state_tv),"发货中");
            }
            // Visibility follows isShow(), and the drawable follows isChecked() when the row is
            // bound.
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

            // The click handler captures this row's item and is replaced on each bind. It adjusts
            // the count and drawable from the current flag, then flips the flag. For example,
            // count 1 and a checked item gives count 0, unchecked, and the label prefix + "(0)".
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
     * Seeds the count and prefix that taps build on. The list contents are not consulted.
     */
    public void initChecknum(int checknum, String typeString) {
        this.checkedNum = checknum;
        this.typeString = typeString;
    }
}
