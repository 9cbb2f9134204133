package com.elvonia.aibar.ui.spreadingGoods;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.SaveSpreadingGoodsPresenter;
import com.elvonia.aibar.mvp.presenter.impl.SaveSpreadingPresenter;
import com.elvonia.aibar.mvp.view.SaveSpreadingGoodsView;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerSpreadingActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Spreads (stocks) the confirmed plan onto a device, opened by ConfirmGoodsActivity with the
 * scanned "result", "equip_model" and the "activationBean" of its last query. The merchant's own
 * variant of ManagerSpreadingActivity, without its delivery id: the device's commodities are
 * loaded first (SaveSpreadingGoodsPresenter), and the board type, category, MAC and check key of
 * that answer start the board's connection. Boards 1, 4 and 5 then go through
 * ManagerSpreadingActivity's lock steps (the door is opened before the spreading is saved); any
 * other board saves the returned replacement list straight away (SaveSpreadingPresenter).
 */
public class NewSpreadingGoodsActivity extends ManagerSpreadingActivity implements SaveSpreadingGoodsView {

    private String equipmentNumber;
    private SaveSpreadingPresenter spreadingPresenter;
    /** True once the device's answer names a board with a Bluetooth lock (1, 4 or 5). */
    private boolean lock = false;

    @Override
    protected SaveSpreadingGoodsPresenter initPresener() {
        return new SaveSpreadingGoodsPresenter(this, this, mContext);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("一键铺货");
    }

    @Override
    public void initViews() {
        super.initViews();
        String result = getIntent().getStringExtra("result");
        equipmentNumber = result.substring(result.indexOf("=") + 1);
        spreadingPresenter = new SaveSpreadingPresenter(this, this, mContext);
        tv_title.setText("#设备连接");
        btn_submit.setText("一键铺货");
    }

    @Override
    public void initData() {
        HashMap<String, Object> map = new HashMap<>();
        String code = (String) SPUtils.getData("code", "");
        if ("buhuoyuan".equals(code)) {
            map.put("parentid", SPUtils.getData("parentid", ""));
            map.put("replenisherId", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(code)) {
            map.put("merchantNumber", SPUtils.getData("userId", ""));
        } else if ("dailishang".equals(code)) {
            map.put("agentNumber", SPUtils.getData("userId", ""));
        }
        map.put("equipmentNumber", equipmentNumber);
        map.put("systemType", "0");
        ((SaveSpreadingGoodsPresenter) mPresener).load(map);
    }

    /**
     * The merchant's device record comes with its commodities (showCommodity), not with the plan,
     * so nothing connects before that answer.
     */
    @Override
    protected void connectEquip(String boardType, String category, String mac, String checkey) {
    }

    @Override
    protected String replacementType() {
        return "1";
    }

    private HashMap<String, Object> userMap() {
        HashMap<String, Object> map = new HashMap<>();
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", SPUtils.getData("userId", ""));
        }
        map.put("replenisher", SPUtils.getData("userId", ""));
        map.put("type", replacementType());
        return map;
    }

    @Override
    public void showCommodity(HomeCommodityBean bean) {
        List<HomeCommodityBean.PmsReplacementListBean> equips = bean.getPmsReplacementList();
        if (equips != null && !equips.isEmpty()) {
            HomeCommodityBean.PmsReplacementListBean equip = equips.get(0);
            lock = "1".equals(equip.getBoardType()) || "4".equals(equip.getBoardType()) || "5".equals(equip.getBoardType());
            super.connectEquip(equip.getBoardType(), equip.getCategory(), equip.getMac(), equip.getCheckey());
        } else {
            tv_type.setText("连接失败");
            return;
        }
        if (!lock) {
            tv_type.setText("连接成功");
            btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
        }
    }

    @Override
    public void showDialog(int type, String message) {
        tv_type.setText("连接失败");
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void resultSuccess(ReplenishmentCommodityBean commodityBean) {
        if (lock) {
            super.resultSuccess(commodityBean);
            return;
        }
        if (commodityBean.getReplacementInfoList() == null || commodityBean.getReplacementInfoList().isEmpty()) {
            ToastUtil.showToast(mContext, "暂无补货记录");
            finish();
            return;
        }
        HashMap<String, Object> map = userMap();
        map.put("replacementInfoList", commodityBean.getReplacementInfoList());
        spreadingPresenter.load(map);
    }

    @Override
    public void saveRep(SubmitCallBean bean) {
        super.saveRep(bean);
        tv_title.setText("铺货完成");
    }

    /** Back closes the screen (the manager's goes back to its pack confirmation instead). */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
