package com.elvonia.aibar.ui.spreadingGoods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CommodityCommitBean;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.entity.HomeCommodityBean;
import com.elvonia.aibar.entity.ReplenishmentCommodityBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.SaveSpreadingGoodsPresenter;
import com.elvonia.aibar.mvp.presenter.impl.SaveSpreadingPresenter;
import com.elvonia.aibar.mvp.presenter.impl.SpreadingGoodsPresenter;
import com.elvonia.aibar.mvp.view.SaveSpreadingGoodsView;
import com.elvonia.aibar.mvp.view.SaveSpreadingView;
import com.elvonia.aibar.mvp.view.SpreadingGoodsView;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Spreads (stocks) the confirmed plan onto a device, opened by ConfirmGoodsActivity with the
 * scanned "result", "equip_model" and the "activationBean" of its last query. The device's
 * commodities are loaded first (SaveSpreadingGoodsPresenter); the submit sends the plan's detail
 * rows (SpreadingGoodsPresenter), and the returned replacement list is saved
 * (SaveSpreadingPresenter). The merchant's own variant of ManagerSpreadingActivity, without its
 * delivery id.
 */
public class NewSpreadingGoodsActivity extends BaseActivity<SaveSpreadingGoodsPresenter>
        implements SaveSpreadingGoodsView, SpreadingGoodsView, SaveSpreadingView {
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.img_spread)
    ImageView img_spread;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    private String equipmentNumber;
    private DeviceActivationBean activationBean;
    private SpreadingGoodsPresenter goodsPresenter;
    private SaveSpreadingPresenter spreadingPresenter;
    private List<CommodityCommitBean.CommitBean> commitBeanList = new ArrayList<>();
    private boolean isSubmit = false;

    @Override
    protected SaveSpreadingGoodsPresenter initPresener() {
        return new SaveSpreadingGoodsPresenter(this, this, mContext);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_spreading_goods);
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("一键铺货");
    }

    @Override
    public void initViews() {
        String result = getIntent().getStringExtra("result");
        equipmentNumber = result.substring(result.indexOf("=") + 1);
        activationBean = (DeviceActivationBean) getIntent().getSerializableExtra("activationBean");
        goodsPresenter = new SpreadingGoodsPresenter(this, this, mContext);
        spreadingPresenter = new SaveSpreadingPresenter(this, this, mContext);
        iv_cancle.setOnClickListener(v -> finish());
        Glide.with(mContext)
                .load(SPUtils.getData("logo", "").toString())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(img_spread);
        tv_title.setText("#设备连接");
        btn_submit.setText("一键铺货");
        btn_submit.setOnClickListener(v -> {
            if (!Utils.isFastClick()) {
                return;
            }
            if (isSubmit) {
                ToastUtil.showToast(mContext, "正在铺货中，请稍候.......");
                return;
            }
            submit();
        });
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
        mPresener.load(map);
    }

    private HashMap<String, Object> userMap() {
        HashMap<String, Object> map = new HashMap<>();
        if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("userId", SPUtils.getData("parentid", ""));
        } else {
            map.put("userId", SPUtils.getData("userId", ""));
        }
        map.put("replenisher", SPUtils.getData("userId", ""));
        map.put("type", "1");
        return map;
    }

    private void submit() {
        DeviceActivationBean.EquipBean equip = activationBean.getEquip();
        for (DeviceActivationBean.DetaillistBean detail : activationBean.getDetaillist()) {
            CommodityCommitBean.CommitBean commitBean = new CommodityCommitBean.CommitBean();
            commitBean.setCommodityId(detail.getCommodity_id());
            commitBean.setEquipmentNumber(equip.getEquipmentNumber());
            commitBean.setCommodityQuantity(detail.getQuantity());
            commitBean.setEquipmentDoorNumber(detail.getDoor_number());
            commitBean.setEquipmentLocation("".equals(equip.getLocation()) ? "无地址" : equip.getLocation());
            commitBeanList.add(commitBean);
        }
        HashMap<String, Object> map = userMap();
        map.put("equip", commitBeanList);
        isSubmit = true;
        WaitingDialog.createLoadingDialog(() -> goodsPresenter.cancleLoad());
        goodsPresenter.load(map);
        commitBeanList.clear();
    }

    @Override
    public void showCommodity(HomeCommodityBean bean) {
        tv_type.setText("连接成功");
        btn_submit.setBackgroundResource(R.drawable.bg_white_kuang2);
    }

    @Override
    public void showDialog(int type, String message) {
        tv_type.setText("连接失败");
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void resultSuccess(ReplenishmentCommodityBean commodityBean) {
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
        isSubmit = false;
        WaitingDialog.closeDialog();
        img_spread.setImageResource(R.mipmap.wancheng);
        tv_title.setText("铺货完成");
        tv_type.setText("");
        btn_submit.setText("返回");
        btn_submit.setOnClickListener(v -> {
            startActivity(new Intent(mContext, SpreadingScanActivity.class));
            finish();
        });
    }

    @Override
    public void showView(SubmitCallBean bean) {
        showToast(bean.getRetMessage());
    }

    @Override
    public void showToast(String msg) {
        isSubmit = false;
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
