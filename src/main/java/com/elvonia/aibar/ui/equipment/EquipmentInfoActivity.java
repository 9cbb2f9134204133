/*
 * Shows a device's details without loading anything. initData fills each row from a string extra
 * of the same intent, shows 无 when the extra is missing or empty, and turns the distributeStatus
 * code into its label. No presenter is created.
 */
package com.elvonia.aibar.ui.equipment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.tools.StringUtils;

/**
 * 设备详情: shows the device row handed over in the extras; it sends no request.
 */
public class EquipmentInfoActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equipment_info);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("设备详情");
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_cancle).setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        show(R.id.sbh_tv, "equipmentNumber");
        show(R.id.bz_tv, "remark");
        show(R.id.wz_tv, "location");
        show(R.id.agent_number_tv, "agentNumber");
        show(R.id.merchant_number_tv, "merchantNumber");
        show(R.id.stock_varn_tv, "StockVarnValue");
        show(R.id.real_name_tv, "isRealName");
        // Codes 1 to 4 map to 未使用, 已使用, 撤库中 and 发货中; any other value, or none, shows 无. For
        // example, "3" shows 撤库中.
        String status = getIntent().getStringExtra("distributeStatus");
        ((TextView) findViewById(R.id.state_tv)).setText("1".equals(status) ? "未使用" : "2".equals(status) ? "已使用"
                : "3".equals(status) ? "撤库中" : "4".equals(status) ? "发货中" : "无");
    }

    /**
     * Each key is read with getStringExtra, so an extra that was put as a non-string value also
     * reads as missing and shows 无.
     */
    private void show(int id, String key) {
        String value = getIntent().getStringExtra(key);
        ((TextView) findViewById(id)).setText(StringUtils.isEmpty(value) ? "无" : value);
    }
}
