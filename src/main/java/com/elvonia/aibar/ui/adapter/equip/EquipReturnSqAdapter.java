/*
 * Reuses the approval adapter's row binding, then overrides button visibility and the row click
 * once super has run. The row click opens a detail screen chosen by type and passes the row's
 * fields as extras.
 */
package com.elvonia.aibar.ui.adapter.equip;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvonia.aibar.entity.PmsEquipmentReturn;
import com.elvonia.aibar.ui.equipnew.EquipReturnsqDetailActivity;
import com.elvonia.aibar.ui.equipnew.RobotReturnSqDetailActivity;

import java.util.List;

/**
 * The applicant's own return requests (我的申请), on the approval card: no agree or refuse buttons,
 * a refused request offers reapply, and a row opens the device (type 1) or robot (type 2) detail.
 */
public class EquipReturnSqAdapter extends EquipReturnSpAdapter {
    /**
     * Only 1 picks the device detail screen; any other value, not only 2, opens the robot detail
     * screen.
     */
    private int type = 1;//1设备退库，2机器人退回

    public EquipReturnSqAdapter(Context mContext, List<PmsEquipmentReturn> list, OnTfCallBack mOnTfCallBack) {
        super(mContext, list, mOnTfCallBack);
    }

    /**
     * The click lambda reads this field at tap time, so a change here reaches rows that are
     * already bound without rebinding them.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Super must run first. These lines overwrite the button visibility and the click listener
        // that super just set.
        super.onBindViewHolder(holder, position);
        PmsEquipmentReturn item = list.get(position);
        boolean refused = "2".equals(item.getStatus());
        // A refused row keeps button_layout visible, so refuse and agree are hidden here to leave
        // reapply as its only button.
        holder.refuse_tv.setVisibility(View.GONE);
        holder.agree_tv.setVisibility(View.GONE);
        holder.reapply_tv.setVisibility(refused ? View.VISIBLE : View.GONE);
        holder.button_layout.setVisibility(refused ? View.VISIBLE : View.GONE);
        // This replaces super's listener, so setOnItemClickListener has no effect on rows of this
        // adapter.
        holder.ll_item.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, type == 1 ? EquipReturnsqDetailActivity.class : RobotReturnSqDetailActivity.class);
            intent.putExtra("code", item.getCode());
            intent.putExtra("uptime", item.getCreatetime());
            intent.putExtra("leaderName", item.getLeaderName());
            intent.putExtra("agentName", item.getAgentName());
            intent.putExtra("phone", item.getMobilePhone());
            intent.putExtra("state", item.getStatus());
            intent.putExtra("storeName", item.getStoreName());
            intent.putExtra("total", item.getTotal());
            intent.putExtra("returnuser", item.getReturnuser());
            intent.putExtra("agentid", item.getAgentid());
            mContext.startActivity(intent);
        });
    }

    /**
     * 申请回调
     */
    public interface OnTfCallBack extends EquipReturnSpAdapter.OnTfCallBack {
    }
}
