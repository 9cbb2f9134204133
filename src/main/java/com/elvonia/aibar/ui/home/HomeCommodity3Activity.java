/*
 * Loads one machine's doors for the signed-in user and shows them as a list with totals.
 * initBundleData takes the machine number from the launching intent, and initData sends it with
 * the role's id parameters to the presenter. The presenter answers through showCommodity, which
 * refills the shared list, builds a new adapter and sums the quantities. Tapping a door starts the
 * commodity choice for that row, and its result edits the same list entry in place. The error and
 * toast callbacks close the waiting dialog that initData opened.
 */
package com.elvonia.aibar.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GetResultBean;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.HomeCommodityPresenterImpl;
import com.elvonia.aibar.mvp.view.IHomeCommodityView;
import com.elvonia.aibar.ui.adapter.HomeCommodityAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.BatteryView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A machine's page, opened from a scanned code ("result", the machine number after '=') or a
 * commodity choice: its doors and their commodities, counts, location, and for a Bluetooth
 * board (type 4) the connection state.
 */
public class HomeCommodity3Activity extends BaseActivity<HomeCommodityPresenterImpl> implements IHomeCommodityView {

    TextView toolbar_end;
    TextView toolbar_title;
    TextView commodity_quantity;
    TextView commodity_num;
    RecyclerView commodity_recy;
    ImageView iv_cancle;
    LinearLayout bluetooth4_lin;
    TextView bluetooth_state;
    TextView location_et;
    BatteryView batteryView;

    /**
     * Starts empty, so initData still sends a value when no "result" extra was given.
     */
    private String equipmentNumber = "";
    private String type;
    /**
     * One list instance serves the whole screen: showCommodity clears and refills it, each adapter
     * it builds reads it, and onActivityResult edits its entries by position.
     */
    private final List<HomeCommodityBean.PmsReplacementListBean> list = new ArrayList<>();
    private HomeCommodityAdapter adapter;

    @Override
    protected void initBundleData() {
        String result = getIntent().getStringExtra("result");
        if (result != null) {
            // Keeps everything after the first '=', so "no=M01" gives "M01". Without an '=',
            // indexOf returns -1, the start index becomes 0, and the whole string is kept.
            equipmentNumber = result.substring(result.indexOf("=") + 1);
        }
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_commodity3);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("设备商品");
    }

    @Override
    protected HomeCommodityPresenterImpl initPresener() {
        return new HomeCommodityPresenterImpl(this, this, this);
    }

    @Override
    public void initViews() {
        commodity_recy.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // The dismiss callback is empty, so closing the dialog does not cancel the request.
        WaitingDialog.createLoadingDialog(() -> { });
        HashMap<String, Object> map = new HashMap<>();
        // The stored role code selects the id parameter, as the distribution screen does.
        String code = (String) SPUtils.getData("code", "");
        if ("buhuoyuan".equals(code)) {
            map.put("parentid", (String) SPUtils.getData("parentid", ""));
            map.put("replenisherId", (String) SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(code)) {
            map.put("merchantNumber", (String) SPUtils.getData("userId", ""));
        } else if ("dailishang".equals(code)) {
            map.put("agentNumber", (String) SPUtils.getData("userId", ""));
        }
        // A code other than the three roles adds no id parameter, so only this key and systemType
        // are sent.
        map.put("equipmentNumber", equipmentNumber);
        map.put("systemType", "0");
        mPresener.load(map);
    }

    @Override
    public void showCommodity(HomeCommodityBean commodityBean) {
        list.clear();
        if (commodityBean.getPmsReplacementList() != null) {
            list.addAll(commodityBean.getPmsReplacementList());
        }
        // A new adapter is built for each answer and given the stock flag and the "type" extra
        // from the intent.
        adapter = new HomeCommodityAdapter(mContext, list, commodityBean.getStockflag(), type);
        // A door's swap opens the commodity choice; its answer fills that door (onActivityResult).
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(mContext, KeepActivity.class);
            intent.putExtra("equipmentNumber", equipmentNumber);
            // The row index comes back in the result and selects the list entry to edit.
            intent.putExtra("position", position);
            startActivityForResult(intent, 200);
        });
        commodity_recy.setAdapter(adapter);
        // Example: quantities "3", "x" and "5" sum to 8, and commodity_num shows 3.
        int quantity = 0;
        for (HomeCommodityBean.PmsReplacementListBean bean : list) {
            try {
                quantity += Integer.parseInt(bean.getCommodityQuantity());
            } catch (NumberFormatException e) {
                // a door without a number counts as empty
            }
        }
        commodity_num.setText(String.valueOf(list.size()));
        commodity_quantity.setText(String.valueOf(quantity));
        // Location and board type come from the first door only. On an empty list these views keep
        // what they showed before.
        if (!list.isEmpty()) {
            HomeCommodityBean.PmsReplacementListBean first = list.get(0);
            location_et.setText(first.getLocation());
            // Board type "4" shows the Bluetooth panel with a not-connected status. Any other type
            // hides the panel and clears the text.
            boolean bluetooth = "4".equals(first.getBoardType());
            bluetooth4_lin.setVisibility(bluetooth ? View.VISIBLE : View.GONE);
            bluetooth_state.setText(bluetooth ? "蓝牙未连接" : "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // A missing "position" extra falls back to row 0. The chosen commodity replaces the
            // door's fields, and its quantity is set to "0".
            HomeCommodityBean.PmsReplacementListBean door = list.get(data.getIntExtra("position", 0));
            door.setCommodityId(data.getStringExtra("keepId"));
            door.setCommodityName(data.getStringExtra("keepCommodityName"));
            door.setIntroduce(data.getStringExtra("keepIntroduce"));
            door.setStock(data.getStringExtra("keepPersonCommStock"));
            door.setThumbnail(data.getStringExtra("keepThumbnail"));
            door.setCommodityQuantity("0");
            // Redraws every row, since the edited entry is the same object the adapter holds.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openCommodity(SubmitCallBean comBean) {
    }

    @Override
    public void showInfoErro(Object message) {
        ToastUtil.showToast(mContext, String.valueOf(message));
    }

    @Override
    public void getOnLine(GetResultBean getResultBean) {
    }

    @Override
    public void replenishmentSuccess(ReplenishmentCommodityBean commodityBean) {
    }

    @Override
    public void resultSuccess(ReplenishmentCommodityBean commodityBean) {
    }

    @Override
    public void showDialog(int type, String message) {
        // Closes the waiting dialog before showing the message, as showToast does.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void showSuccess(ReplenishmentCommodityBean commodityBean) {
    }

    @Override
    public void saveRep(SubmitCallBean getResultBean) {
    }

    @Override
    public void showView() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String tip) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, tip);
    }

    @Override
    public void closeAPP(String tip) {
        setToLogin(tip);
    }
}
