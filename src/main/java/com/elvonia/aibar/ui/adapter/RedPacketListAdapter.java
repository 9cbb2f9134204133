/*
 * Fills equipment rows for a draggable BaseRecyclerViewAdapterHelper list, showing the number,
 * remark, location, merchant, creation time, model and distribution state, plus an optional
 * selection image. convert runs for each bound row, hides the merchant fields when the stored
 * "code" preference is "shanghu", and puts "无" in place of empty text. Tapping the selection image
 * flips the item's checked flag, moves checkedNum up or down, and writes "(count)" plus typeString
 * into the TextView given to the constructor. initChecknum seeds that count and label, and it is
 * the only place typeString is set.
 */
package com.elvonia.aibar.ui.adapter;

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

public class RedPacketListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {


    private Context mContext;
    private boolean isShow = false;
    /**
     * Running count of selected items, public so callers can read it. Only checkbox clicks and
     * initChecknum change it; it is never recomputed from the items.
     */
    public int checkedNum = 0;
    private Activity mActivity;
    /**
     * Counter label owned by the hosting screen; each checkbox tap rewrites its text.
     */
    private TextView textView;
    private String typeString;
    public RedPacketListAdapter(Context context,int resId, @Nullable List<EquipmentBean> data,TextView textView,
                             Activity activity){
        super(resId, data);
        this.mContext = context;
        this.textView=textView;
        this.mActivity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        if (item != null) {
            // In the "shanghu" role the merchant name and its label are hidden; the stored value
            // is converted with toString before the comparison.
            if (SPUtils.getData("code", "").toString().equals("shanghu")) {
                helper.getView(R.id.sssh_tv).setVisibility(View.GONE);
                helper.getView(R.id.tv6).setVisibility(View.GONE);
            }
            // Online state and its label are hidden for every row in this list.
            helper.getView(R.id.zxstate_tv).setVisibility(View.GONE);
            helper.getView(R.id.tv7).setVisibility(View.GONE);
            //设备号
            StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());
            //备注
            if (StringUtils.isEmpty(item.getRemark())) {
                StringUtils.setText(helper.getView(R.id.bz_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.bz_tv), item.getRemark());
            }
            //位置
            if (StringUtils.isEmpty(item.getLocation())) {
                StringUtils.setText(helper.getView(R.id.wz_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.wz_tv), item.getLocation());
            }
            //所属商户
            if (StringUtils.isEmpty(item.getAgentName())) {
                StringUtils.setText(helper.getView(R.id.sssh_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.sssh_tv), item.getAgentName());
            }

            //创建时间
            if (StringUtils.isEmpty(item.getCreateTime())) {
                StringUtils.setText(helper.getView(R.id.rktime_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.rktime_tv), item.getCreateTime());
            }

            //设备型号
            StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue() + "门" + item.getSpecificationValue() + item.getCategoryValue());
            //分配状态
            if ("1".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "未使用");
            }  else if ("2".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "已使用");
            }  else if ("3".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "撤库中");
            }  else {
                StringUtils.setText(helper.getView(R.id.state_tv), "");
            }


            // The selection image appears only when the item's isShow flag is set, and its image
            // follows isChecked on each bind so recycled rows match the data.
            if (item.isShow()) {
                if (item.isChecked()) {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                } else {
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.weixuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                }
                helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
            }
            // The listener captures this item and holder, so it is attached again on every bind.
            // The count changes before the flag is flipped, based on the old state: checkedNum 2
            // with an unchecked item becomes 3.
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
                    // Shows, for example, "(3)" followed by typeString; until initChecknum has
                    // run, typeString is null and is joined as "null".
                    textView.setText("(" + checkedNum + ")"+typeString);
                }
            });
        }
    }

    /**
     * Resets the counter without touching the items' checked flags, so the caller passes a number
     * that matches them, for example 0 after clearing all selections.
     */
    public void initChecknum(int num,String type){
        this.checkedNum = num;
        this.typeString=type;
    }
}
