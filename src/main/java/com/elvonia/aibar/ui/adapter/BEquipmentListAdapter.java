/*
 * Binds each EquipmentBean to a row of a draggable list, showing its number, remark, location,
 * replenisher, a model text and its assignment state, plus an online badge when board type and
 * distribute status are both "2". The edit button opens BEditEquipmentActivity for a result,
 * passing the item's fields as extras. While an item's isShow flag is set, a selection image
 * appears, and only unconfigured items whose distribute status is not "1" can be toggled. Each
 * toggle flips the item's checked flag, moves the shared checkedNum counter and rewrites the
 * caller's text view with that count; initChecknum sets the counter back to zero.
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
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;

import java.util.List;

/**
 * The layout resource and the data list go to the library base class, which inflates the rows and
 * calls convert each time a row is bound.
 */
public class BEquipmentListAdapter extends BaseItemDraggableAdapter<EquipmentBean, BaseViewHolder> {
    private Context mContext;

    private boolean isShow = false;
    /**
     * Text view owned by the hosting screen; every selection toggle rewrites it with the current
     * checkedNum.
     */
    private TextView textView;
    /**
     * The edit screen is launched through this activity's startActivityForResult, so the result
     * arrives here and not at mContext.
     */
    private Activity mActivity;
    private String type;
    /**
     * Counts the items checked through the selection images of this adapter; it changes only in
     * the click handler set in convert and goes back to zero through initChecknum.
     */
    public int checkedNum=0;

    public BEquipmentListAdapter(Context context,
                                 int layoutResId,
                                 @Nullable List<EquipmentBean> data,
                                 TextView textView,
                                 Activity mActivity,
                                 String type) {
        super(layoutResId, data);
        this.mContext = context;
        this.textView = textView;
        this.mActivity = mActivity;
        this.type = type;
    }

    /**
     * Rows are recycled, so each branch below sets visibility, text and listeners again instead of
     * relying on the inflated defaults. A null item returns at once and leaves whatever the row
     * showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final EquipmentBean item) {
        if (item == null) {
            return;
        }
        // Both conditions must hold for the badge; every other combination hides it, so a recycled
        // row does not keep the badge of an earlier item.
        if ("2".equals(item.getBoardType()) && "2".equals(item.getDistributeStatus())) {//START 如果是4G设备，则显示在线状态
            helper.getView(R.id.online_rel).setVisibility(View.VISIBLE);
            if ("0".equals(item.getIsOnline())) {//0：设备不在线 1在线
                StringUtils.setText(helper.getView(R.id.zxstate_tv), "离线");
            } else if ("1".equals(item.getIsOnline())) {
                StringUtils.setText(helper.getView(R.id.zxstate_tv), "在线");
            }
            //END如果是4G设备，则显示在线状态
        } else {
            helper.getView(R.id.online_rel).setVisibility(View.GONE);
        }
        helper.getView(R.id.edit_tv).setVisibility(View.VISIBLE);

        StringUtils.setText(helper.getView(R.id.sbh_tv), item.getEquipmentNumber());
        // When StringUtils.isEmpty reports the remark, location or replenisher name empty, that
        // field shows "无" instead of blank text.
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
        // Joins model, "门", specification and category: model "2", specification "A" and category
        // "B" give "2门AB", and a null part shows as "null" through string concatenation.
        StringUtils.setText(helper.getView(R.id.xh_tv), item.getModelValue() + "门" + item.getSpecificationValue() + item.getCategoryValue());

        // The listener is replaced on every bind, so a click always uses the bean this row was
        // last bound to.
        helper.getView(R.id.edit_tv).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BEditEquipmentActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("equipmentNumber", item.getEquipmentNumber());
                intent.putExtra("distributeStatus", item.getDistributeStatus());
                intent.putExtra("remark", item.getRemark());
                intent.putExtra("agentNumber", item.getAgentNumber());
                intent.putExtra("merchantNumber", item.getMerchantNumber());
                intent.putExtra("location", item.getLocation());
                intent.putExtra("StockVarnValue", item.getStockVarnValue());
                intent.putExtra("categoryValue", item.getCategoryValue());
                // Request code 100 lets mActivity's onActivityResult recognise the result coming
                // back from the edit screen.
                mActivity.startActivityForResult(intent, 100);
            }
        });


        // With configStatusReturn "1" the row texts use textColor4 and the state uses colorAccent,
        // and the state wording depends on distributeStatus; with "2" every text uses textColor2.
        if ("1".equals(item.getConfigStatusReturn())) { //START 未配置设备
            if ("1".equals(item.getDistributeStatus())) {
                StringUtils.setText(helper.getView(R.id.state_tv), "未使用未分配");
            } else {
                StringUtils.setText(helper.getView(R.id.state_tv), "未分配");
            }
            ((TextView) helper.getView(R.id.sbh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
            ((TextView) helper.getView(R.id.bz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
            ((TextView) helper.getView(R.id.xh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
            ((TextView) helper.getView(R.id.wz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor4));
            ((TextView) helper.getView(R.id.state_tv)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else if ("2".equals(item.getConfigStatusReturn())) {
            StringUtils.setText(helper.getView(R.id.state_tv), "已分配");
            ((TextView) helper.getView(R.id.sbh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            ((TextView) helper.getView(R.id.bz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            ((TextView) helper.getView(R.id.xh_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            ((TextView) helper.getView(R.id.wz_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
            ((TextView) helper.getView(R.id.state_tv)).setTextColor(mContext.getResources().getColor(R.color.textColor2));
        }//END 未配置设备

        //不管设备是否未分配
        //这个isShow是编辑按钮的状态，是否显示选择框，跟是否分配，和是否使用没关系
        if (item.isShow()) {
            // configStatusReturn "2", or "1" together with distributeStatus "1", get the
            // bunengxuan image and a disabled view, so their clicks never reach the listener
            // below; the remaining items show xuanzhong or the empty box according to isChecked.
            if ("1".equals(item.getConfigStatusReturn())) {//如果这个设备未分配
                if ("1".equals(item.getDistributeStatus())){//如果未使用未分配
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.bunengxuan);
                    helper.getView(R.id.pschoice_img).setEnabled(false);
                }else {
                    if (item.isChecked()) {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    } else {
                        ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                        helper.getView(R.id.pschoice_img).setEnabled(true);
                    }
                }
            } else if ("2".equals(item.getConfigStatusReturn())) {
                ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.bunengxuan);
                helper.getView(R.id.pschoice_img).setEnabled(false);
            }
            helper.getView(R.id.pschoice_img).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.pschoice_img).setVisibility(View.GONE);
        }
        // Set on every row, but a disabled image does not run it.
        helper.getView(R.id.pschoice_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter moves according to the state before the flip made below: with two
                // items checked, unchecking one brings checkedNum to 1 and the label to
                // "(1)选择补货员".
                if (item.isChecked()) {
                    checkedNum--;
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.mipmap.icon_fuxuankuan);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                } else {
                    checkedNum++;
                    ((ImageView) helper.getView(R.id.pschoice_img)).setImageResource(R.drawable.xuanzhong);
                    helper.getView(R.id.pschoice_img).setEnabled(true);
                }
                // The flag is kept on the bean, so the next convert of this row draws the same
                // image again.
                item.setChecked(!item.isChecked());
                textView.setText("(" + checkedNum + ")选择补货员");
            }
        });
    }

    /**
     * Resets only the counter; the items' checked flags and the label text stay as they are.
     */
    public void initChecknum(){
        checkedNum=0;
    }
}
