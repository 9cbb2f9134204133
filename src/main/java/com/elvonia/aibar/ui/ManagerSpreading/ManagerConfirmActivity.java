/*
 * Confirms the goods scheme for one device. initViews takes the equipment number from the "result"
 * extra, initData asks ManagerConfirmPresenter for the device's activation data, and then either
 * showDeviceActivation shows the plan and its slot list or erroDeviceActivation shows an error
 * dialog. Tapping the plan opens NewGoodsActivity for request 200, and its result triggers a
 * reload for the chosen scheme id. The next button sends the slot list through
 * ManagerIsDeliverPresenter; on success, showManagerIsCommodity opens ManagerSpreadingActivity
 * with the device, the activation data and the returned deliver id.
 */
package com.elvonia.aibar.ui.ManagerSpreading;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.entity.ManagerIsDeliverBean;
import com.elvonia.aibar.entity.NewCommodityCommitBean;
import com.elvonia.aibar.mvp.presenter.impl.ManagerConfirmPresenter;
import com.elvonia.aibar.mvp.presenter.impl.ManagerIsDeliverPresenter;
import com.elvonia.aibar.mvp.view.IManagerIsView;
import com.elvonia.aibar.mvp.view.ManagerConfirmView;
import com.elvonia.aibar.ui.adapter.ConfirmGoodsAdapter;
import com.elvonia.aibar.ui.home.HomeCommodity3Activity;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManagerConfirmActivity extends BaseActivity<ManagerConfirmPresenter> implements ManagerConfirmView, IManagerIsView {

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.programme_layout)
    RelativeLayout programme_layout;        //方案
    @BindView(R.id.btn_commodity)
    LinearLayout btn_commodity;             //商品
    @BindView(R.id.btn_next)
    TextView btn_next;                      //下一步
    @BindView(R.id.confirm_name)
    TextView confirm_name;                  //方案名称
    @BindView(R.id.confirm_type)
    TextView confirm_type;                  //适用设备
    @BindView(R.id.confirm_recycle)
    RecyclerView confirm_recycle;           //商品方案
    @BindView(R.id.goods_img)
    ImageView goods_img;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;                        //提示




    private ConfirmGoodsAdapter goodsAdapter;

    private Bundle bundle;

    private int pageSize = 10;
    private int pageNum = 1;

    private LinearLayoutManager linearLayoutManager;

    private List<DeviceActivationBean.DetaillistBean> listBeans = new ArrayList<>();

    private DeviceActivationBean.PlanBean planBean;

    private DeviceActivationBean.EquipBean equip;

    /**
     * Scratch list for the submit payload, filled and then cleared on each next tap.
     */
    private List<NewCommodityCommitBean.CommitBean> newCommitList = new ArrayList<>();

    private ManagerIsDeliverPresenter deliverPresenter;

    private String equipmentNumber;          //设备编码

    private double mCurrentLat = 0.0;   //经纬度

    private double mCurrentLon = 0.0;

    /**
     * The error dialog now shown, or null. showTypePop builds a new dialog only while this is
     * null, and both dialog buttons reset it.
     */
    private Dialog typeLayout;
    private String province;
    private String city;
    private String retMessage;                  //提示语

    /**
     * Latest activation response; the next button reads it, and it is passed whole to
     * ManagerSpreadingActivity.
     */
    private DeviceActivationBean activationBean;

    /**
     * initData loads device data only while this is 0; onActivityResult sets it from this
     * activity's own launching intent.
     */
    private int flag = 0;

    /**
     * Model id from the last response that carried equipment data, forwarded to NewGoodsActivity
     * and ManagerSpreadingActivity; null until such a response arrives.
     */
    private String equipModel;

    /**
     * 1 when the last response carried a slot list, which lets the next button submit; 0 when it
     * did not, or after error code 10.
     */
    private int NextFlag = 0;


    @Override
    protected ManagerConfirmPresenter initPresener() {
        return new ManagerConfirmPresenter(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_confirm);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("确认铺货方案");
    }

    @Override
    public void showInfoErro(Object erro) {

    }

    @Override
    public void initViews() {

        //关闭
        iv_cancle.setOnClickListener((v) -> finish());

        bundle = getIntent().getExtras();

        // The equipment number is everything after the first "=" in the "result" extra, e.g.
        // "code=A100" gives "A100". With no "=", indexOf returns -1 and adding 1 gives 0, so the
        // whole string is kept. The extra must be present.
        equipmentNumber = bundle.getString("result").substring(bundle.getString("result").indexOf("=") + 1);
        deliverPresenter = new ManagerIsDeliverPresenter(this, this, mContext);

        linearLayoutManager = new LinearLayoutManager(mContext);
        confirm_recycle.setLayoutManager(linearLayoutManager);
        confirm_recycle.setHasFixedSize(true);

        programme_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Request code 200 ties this launch to onActivityResult; flag 1 and startFlag "0"
                // are passed on to NewGoodsActivity as they are.
                Intent mIntent = new Intent(mContext, NewGoodsActivity.class);
                mIntent.putExtra("result",bundle.getString("result"));
                mIntent.putExtra("equip_model",equipModel);
                mIntent.putExtra("flag", 1);
                mIntent.putExtra("startFlag", "0");
                startActivityForResult(mIntent, 200);
            }
        });

        //下一步
        btn_next.setOnClickListener((v) -> {

            if (!Utils.isFastClick()) {
                return;
            }

            // activationBean is non-null here, because NextFlag only becomes 1 in
            // showDeviceActivation, right after activationBean is set.
            if (NextFlag == 1){
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("userId", SPUtils.getData("userId", ""));
                if (activationBean.getDetaillist() != null) {
                    // Each slot row becomes one replacement entry that carries its commodity id
                    // and door number.
                    for (int i = 0; i < activationBean.getDetaillist().size(); i++) {
                        NewCommodityCommitBean.CommitBean newCommitBean = new NewCommodityCommitBean.CommitBean();
                        newCommitBean.setNewCommodityId(activationBean.getDetaillist().get(i).getCommodity_id());
                        newCommitBean.setEquipmentDoorNumber(activationBean.getDetaillist().get(i).getDoor_number());
                        newCommitList.add(newCommitBean);
                    }
                }
                stringObjectHashMap.put("replacementInfoList", newCommitList);
                stringObjectHashMap.put("equipmentNumber", equipmentNumber);
                deliverPresenter.load(stringObjectHashMap);
                // Cleared after load so the next tap starts from an empty list instead of
                // appending to earlier rows.
                newCommitList.clear();
                return;
            }else {
                ToastUtil.showToast(mContext,"暂无方案");
            }


        });

        btn_commodity.setOnClickListener((v) -> {
            // Opens the commodity screen with the same "result" and type "2". It is not started
            // for a result, so nothing here reloads when it returns.
            Intent intent = new Intent(mContext, HomeCommodity3Activity.class);
            intent.putExtra("result", bundle.getString("result"));
            intent.putExtra("type", "2");
            startActivity(intent);
        });


    }

    @Override
    public void initData() {

        //设备信息
        if (flag == 0) {
            // The first query carries only the equipment number and the stored userId, unlike the
            // reload in onActivityResult, which also sends the chosen scheme id.
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("equipmentNumber", equipmentNumber);
            stringObjectHashMap.put("userId", (String) SPUtils.getData("userId", ""));
            mPresener.load(stringObjectHashMap);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    public void showTypePop(DeviceActivationBean deviceActivationBean) {

        // Only one dialog is built at a time: while typeLayout is non-null, further calls are
        // ignored, so a second error before the first dialog is closed shows nothing new.
        if (typeLayout == null) {

            typeLayout = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_confirm_type_layout, null);

            TextView cancelView = inflate.findViewById(R.id.btn_quit);   //取消
            TextView sureView = inflate.findViewById(R.id.btn_next);     //继续
            TextView tvContent = inflate.findViewById(R.id.tv_content);

            // For codes 1 to 10 the continue button is hidden, leaving cancel, which closes the
            // whole screen, as the only way out; code 8 shows an empty message. Any other code
            // keeps the layout's own text and both buttons.
            if (deviceActivationBean.getRetCode() == 1){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 2){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 3){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 4){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 5){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if(deviceActivationBean.getRetCode() == 6){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 7){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 8){
                tvContent.setText("");
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 9){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }else if (deviceActivationBean.getRetCode() == 10){
                tvContent.setText(deviceActivationBean.getRetMessage());
                sureView.setVisibility(View.GONE);
            }


            //取消
            cancelView.setOnClickListener((v) -> {
                // typeLayout is cleared before finishing so that the guard in showTypePop is
                // reset.
                typeLayout.dismiss();
                typeLayout = null;
                finish();
            });

            //继续
            sureView.setOnClickListener((v) -> {
                // Continue only closes the dialog and keeps the screen open.
                typeLayout.dismiss();
                typeLayout = null;
            });

            typeLayout.setContentView(inflate);
            Window dialogWindow = typeLayout.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
            lp.y = 0;
            // The dialog is centered and stretched to the full width of the window.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
            dialogWindow.setAttributes(lp);
            // Not cancelable, so the back key and taps outside do not close it; one of the two
            // buttons must be used.
            typeLayout.setCancelable(false);
            typeLayout.show();
        }
    }

    @Override
    public void showDeviceActivation(DeviceActivationBean deviceActivationBean) {

        activationBean = deviceActivationBean;

        // equip and equipModel keep their earlier values when a response has no equipment data.
        if (deviceActivationBean.getEquip() != null) {

            equip = deviceActivationBean.getEquip();

            equipModel = deviceActivationBean.getEquip().getModelId();

        }

        //方案列表
        if (deviceActivationBean.getPlan() != null) { //true方案列表
            tv_confirm.setVisibility(View.GONE);
            confirm_type.setVisibility(View.VISIBLE);
            goods_img.setVisibility(View.VISIBLE);
            confirm_name.setVisibility(View.VISIBLE);
            planBean = deviceActivationBean.getPlan();
            // Plan flag "1" picks the mr_fangan icon; any other value, including null, picks
            // fangan.
            if ("1".equals(deviceActivationBean.getPlan().getFlag())) {
                goods_img.setImageResource(R.mipmap.mr_fangan);
            } else {
                goods_img.setImageResource(R.mipmap.fangan);
            }
            confirm_name.setText(deviceActivationBean.getPlan().getName());
            confirm_type.setText("适用设备：" + deviceActivationBean.getPlan().getModelname());

        }else{
            // Without a plan, the name, type and icon are hidden and the tip text is shown
            // instead.
            tv_confirm.setVisibility(View.VISIBLE);
            goods_img.setVisibility(View.GONE);
            confirm_name.setVisibility(View.GONE);
            confirm_type.setVisibility(View.GONE);
            tv_confirm.setText("暂无商品方案");
        }

        //商品列表
        if (deviceActivationBean.getDetaillist() != null) {

            // A slot list allows the next button to submit; the adapter is rebuilt over the new
            // list each time.
            NextFlag = 1;
            listBeans = deviceActivationBean.getDetaillist();
            goodsAdapter = new ConfirmGoodsAdapter(mContext, listBeans);
            confirm_recycle.setAdapter(goodsAdapter);

        } else {

            // With no slot list, the previous adapter stays on the list view; only submitting is
            // blocked.
            NextFlag = 0;

        }

    }

    @Override
    public void erroDeviceActivation(DeviceActivationBean erroBean) {

        // Codes 1 to 10 all open the dialog; code 10 also blocks submitting and keeps its message
        // in retMessage. Any other code is ignored here.
        if (erroBean.getRetCode() == 1) {
            showTypePop(erroBean);
        }else if (erroBean.getRetCode() == 2) {
            showTypePop(erroBean);
        } else if (erroBean.getRetCode() == 3){
            showTypePop(erroBean);
        } else if (erroBean.getRetCode() == 4){
            showTypePop(erroBean);
        } else if (erroBean.getRetCode() == 5){
            showTypePop(erroBean);
        }else if (erroBean.getRetCode() == 6){
            showTypePop(erroBean);
        }else if (erroBean.getRetCode() == 7){
            showTypePop(erroBean);
        }else if(erroBean.getRetCode() == 8){
            showTypePop(erroBean);
        }else if (erroBean.getRetCode() == 9){
            showTypePop(erroBean);
        }else if (erroBean.getRetCode() == 10){
            NextFlag = 0;
            showTypePop(erroBean);
            retMessage = erroBean.getRetMessage();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 200 with RESULT_OK, that is, a scheme chosen in NewGoodsActivity, triggers
        // a reload.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            // flag comes from this activity's own intent, not from data; a non-zero value stops
            // initData from repeating the plain device query.
            flag = getIntent().getIntExtra("flag", 0);

            //在点击修改商品之后回传之后调用
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            // The reload adds the returned confirmId to the usual equipment number and userId, and
            // its response arrives through showDeviceActivation again.
            stringObjectHashMap.put("id", data.getStringExtra("confirmId"));
            stringObjectHashMap.put("equipmentNumber", equipmentNumber);
            stringObjectHashMap.put("userId", (String) SPUtils.getData("userId", ""));
            mPresener.load(stringObjectHashMap);

        }
    }

    @Override
    public void closeAPP(String result) {
        setToLogin(result);
    }

    @Override
    public void nullManagerIsCommodity(ManagerIsDeliverBean errorBean) {
        // A failed delivery request only shows the server message; the screen stays open.
        ToastUtil.showToast(mContext, errorBean.getRetMessage());
    }

    @Override
    public void showManagerIsCommodity(ManagerIsDeliverBean managerIsDelierBean) {
        Intent intent = new Intent(mContext, ManagerSpreadingActivity.class);
        intent.putExtra("result", bundle.getString("result").toString());
        intent.putExtra("equip_model",equipModel);
        // activationBean is passed as an extra, so its type must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("activationBean", activationBean);
        intent.putExtra("deliverId", managerIsDelierBean.getDeliverId());

        startActivity(intent);
    }
}
