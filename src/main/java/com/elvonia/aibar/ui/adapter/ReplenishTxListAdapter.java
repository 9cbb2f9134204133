/*
 * Binds equipment beans into draggable rows and shows "无" in place of empty text fields. When a
 * bean's isShow flag is set, a check image appears on its row. Tapping the image flips the bean's
 * checked flag and moves the shared checkedNum counter up or down. The count is then written to
 * the caller's TextView as "(n)" followed by the suffix given to initChecknum. The caller should
 * call initChecknum before each selection round so that the counter and suffix start fresh, and it
 * can read the public checkedNum for the number of selected items.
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
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

public class ReplenishTxListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    private Context mContext;
    private boolean isShow = false;
    /**
     * Changed only by the click listener and by initChecknum. It is never recomputed from the
     * beans' checked flags.
     */
    public int checkedNum = 0;
    /**
     * Label outside the list that receives the count text on every toggle.
     */
    private TextView textView;
    private Activity mActivity;
    /**
     * Text placed after the count in the label; set through initChecknum.
     */
    private String typeString;
    public ReplenishTxListAdapter(Context context, int layoutId, @Nullable List<EquipmentBean> data, TextView textView, Activity mActivity) {
        super(layoutId, data);
        mContext = context;
        this.textView = textView;
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean item) {
        if (item != null) {

            //主板类型与分货状态均为2时才显示在线状态
            if ("2".equals(item.getBoardType())) {
                // The online indicator zxstate_tv and its companion tv7 show only when board type
                // and distribute status are both "2". Every other combination hides both, which
                // also resets a recycled row that had shown them.
                if ("2".equals(item.getDistributeStatus())) {
                    helper.getView(R.id.zxstate_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv7).setVisibility(View.VISIBLE);
                    //是否在线: 0-离线，1-在线
                    if ("0".equals(item.getIsOnline())) {
                        StringUtils.setText(helper.getView(R.id.zxstate_tv), "离线");
                    } else if ("1".equals(item.getIsOnline())) {
                        StringUtils.setText(helper.getView(R.id.zxstate_tv), "在线");

                    }

                } else {
                    helper.getView(R.id.zxstate_tv).setVisibility(View.GONE);
                    helper.getView(R.id.tv7).setVisibility(View.GONE);


                }

            } else {
                helper.getView(R.id.zxstate_tv).setVisibility(View.GONE);
                helper.getView(R.id.tv7).setVisibility(View.GONE);

            }

            StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());
            // An empty remark, location, replenisher name or update time each falls back to "无"
            // rather than a blank field.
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
                StringUtils.setText(helper.getView(R.id.sssh_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.sssh_tv), item.getReplenisherName());
            }

            if (StringUtils.isEmpty(item.getUpdateTime())) {
                StringUtils.setText(helper.getView(R.id.rktime_tv), "无");
            } else {
                StringUtils.setText(helper.getView(R.id.rktime_tv), item.getUpdateTime());
            }

            // Joins model value, "门", specification value and category value. For example, model
            // "4", spec "A" and category "B" give "4门AB".
            StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue() + "门" + item.getSpecificationValue() + item.getCategoryValue());

            // Statuses other than "1" and "2" clear the text here.
            if ("1".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "未使用");
            } else if ("2".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "已使用");

            } else {
                StringUtils.setText(helper.getView(R.id.state_tv), "");
            }


            // In selection mode, items with status "0" or "1" can be selected, and their image
            // follows the checked flag. Items with status "2" get the bunengxuan image and are
            // disabled.
            if (item.isShow()) {
                if ("0".equals(item
                    .getDistributeStatus()) ||
                    "1".equals(item
                        .getDistributeStatus())) {

                    if (item.isChecked()) {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(
                            R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);

                    }
                    else {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(
                            R.drawable.weixuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);

                    }

                } else if ("2".equals(item.getDistributeStatus())) {
                    //已使用的不可选
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(
                        R.drawable.bunengxuan);
                    helper.getView(R.id.pschoice_img).setEnabled(false);
                    // Clears the flag so a used item is never marked checked in the bean data,
                    // even if it was selected earlier.
                    item.setChecked(false);
                }

                // The check image shows only in selection mode and is removed from layout
                // otherwise.
                helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
            }


            // A new listener is set on every bind so that it captures this row's current item. A
            // disabled image does not fire clicks, so status "2" items cannot be toggled.
            helper.getView(R.id.pschoice_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter moves by the flag's old value. For example, with checkedNum 2
                    // and this item unchecked, the count becomes 3, the image becomes xuanzhong,
                    // the flag becomes true and the label reads "(3)" plus the suffix.
                    if (item.isChecked()) {
                        checkedNum--;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(
                            R.drawable.weixuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    } else {
                        checkedNum++;
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(
                            R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    }
                    // The flip comes after the branch above so that the branch sees the state from
                    // before the tap.
                    item.setChecked(!item.isChecked());
                    textView.setText("(" + checkedNum + ")"+typeString);
                }
            });
        }
    }

    /**
     * Resets the counter to zero and stores the label suffix. The beans' checked flags are left as
     * they are, so the caller must clear them to keep the count in step.
     */
    public void initChecknum(String typeString) {
        checkedNum = 0;
        this.typeString = typeString;
    }
}
