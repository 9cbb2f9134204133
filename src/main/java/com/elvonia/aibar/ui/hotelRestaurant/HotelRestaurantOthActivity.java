/*
 * Shows a hotel/restaurant store's status page. It fetches the store record for the storeId taken
 * from the launching intent and keeps the first returned entry's values in fields. It uses those
 * values to label and enable five rows and to fill the extras of the sub-screen each row opens. A
 * fetch runs on every onResume and whenever a refreshOpenStatus event arrives, so changes made on
 * a sub-screen appear on return. Row click handlers read the fields at click time, so they forward
 * whatever the latest fetch stored.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.HotelRestaurantInfoBeans;
import com.elvonia.aibar.mvp.presenter.impl.HotelRestaurantOthPresenterImpl;
import com.elvonia.aibar.mvp.view.HotelRestaurantView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 酒店/餐厅的其他页面
 */
public class HotelRestaurantOthActivity extends BaseActivity<HotelRestaurantOthPresenterImpl>
        implements HotelRestaurantView, WaitingDialog.onMyDismissListener{


    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl_business_qualification)
    RelativeLayout rlBusinessQualification;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.rl_business_time)
    RelativeLayout rlBusinessTime;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.rl_business_services)
    RelativeLayout rlBusinessServices;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.rl_store_picture)
    RelativeLayout rlStorePicture;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_business_qualification)
    TextView tvBusinessQualification;
    @BindView(R.id.tv_business_services)
    TextView tvBusinessServices;
    @BindView(R.id.tv_store_picture)
    TextView tvStorePicture;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;

    /**
     * tag and storeId are set only from the launching intent. The remaining fields are copied from
     * the latest response and stay null until the first one arrives; they are later forwarded to
     * sub-screens as intent extras.
     */
    private String tag;
    private String storeId;
    private String businessLicense;
    private String foodBusineLice;
    /**
     * Starts as the intent extra and is replaced by the server value once a response arrives.
     */
    private String isRestaurant;
    /**
     * Expected values are "0", "1" and "2"; it decides the qualification label and whether the
     * other rows are enabled.
     */
    private String auditStatus;
    private String startBustime;
    private String endBustime;
    private String noticeInfo;
    private String aboutpic1;
    private String aboutpic2;
    private String aboutpic3;
    private String isIncoice;
    private String deliveryFree;
    private String robotDelivery;
    private String manualDelivery;
    private String robotCost;
    private String manualCost;
    private String noreason;


    @Override
    protected HotelRestaurantOthPresenterImpl initPresener() {
        return new HotelRestaurantOthPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_restaurant);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView centerTitle) {
        centerTitle.setText("酒店餐厅");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // storeId must be read here because getHotelRestaurantInfo sends it as the only request
        // parameter.
        tag = getIntent().getStringExtra("tag");
        storeId = getIntent().getStringExtra("storeId");
        isRestaurant = getIntent().getStringExtra("isRestaurant");

        // Each listener builds its intent when clicked, not when registered, so the extras carry
        // values from the most recent response; before any response they are null.
        rlBusinessQualification.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BusinessQualificationOthActivity.class);
                intent.putExtra("isRestaurant",isRestaurant);
                intent.putExtra("auditStatus",auditStatus);
                intent.putExtra("noreason",noreason);
                intent.putExtra("storeId", storeId);
                intent.putExtra("tag", tag);
                intent.putExtra("businessLicense", businessLicense);
                intent.putExtra("foodBusineLice", foodBusineLice);
                startActivity(intent);
            }
        });

        rlBusinessServices.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BusinessServicesOthAvtivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("deliveryFree",deliveryFree);
                intent.putExtra("isIncoice",isIncoice);
                intent.putExtra("robotDelivery",robotDelivery);
                intent.putExtra("manualDelivery",manualDelivery);
                intent.putExtra("robotCost",robotCost);
                intent.putExtra("manualCost",manualCost);
                // Constant extra: this page always sends "noRobot" to the services screen,
                // whatever robotDelivery holds.
                intent.putExtra("flag","noRobot");
                startActivity(intent);
            }
        });

        rlStorePicture.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, HotelPictureOthActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("aboutpic1",aboutpic1);
                intent.putExtra("aboutpic2",aboutpic2);
                intent.putExtra("aboutpic3",aboutpic3);
                startActivity(intent);
            }
        });

        rlNotice.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, NoticeInformationOthActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("noticeInfo",noticeInfo);
                startActivity(intent);
            }
        });

        // Unlike the other four rows, this one uses a plain View.OnClickListener rather than
        // OnMultiClickListener.
        rlBusinessTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BusinessTimeOthActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("startBustime",startBustime);
                intent.putExtra("endBustime",endBustime);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showErrorMsg(String msg) {
        // Error path: besides the toast, it closes the waiting dialog that getHotelRestaurantInfo
        // opened.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String code) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen becomes visible, including after returning from any
        // sub-screen opened above, so their edits are shown.
        getHotelRestaurantInfo();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage message) {
        //商家资质
        if ("refreshOpenStatus".equals(message.getMessage())) {
            // Only the refreshOpenStatus message triggers a refetch; other messages are ignored.
            // The handler runs on the main thread, so it can open the dialog directly.
            getHotelRestaurantInfo();
        }
    }

    private void getHotelRestaurantInfo() {
        // The dialog stays up until showHotelRestaurantInfo or showErrorMsg closes it.
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        // The store id is sent under the key "id"; a null storeId is put into the HashMap as is.
        params.put("id", storeId);
        mPresener.getHotelRestaurantInfoOth(params);//酒店餐厅详情
    }

    @Override
    public void showHotelRestaurantInfo(HotelRestaurantInfoBeans beans) {
        // Closed before the empty check so that an empty response still dismisses the dialog.
        WaitingDialog.closeDialog();
        // Only the first pasList entry is read. A missing or empty list leaves the screen as it
        // was.
        if (ToolUtil.isEmpty(beans.getPasList())) {
            return;
        }
        HotelRestaurantInfoBeans.PasListBean bean = beans.getPasList().get(0);
        // Each field is overwritten even with null, so a value missing from this response replaces
        // the previous one in the extras of the next click.
        businessLicense = bean.getBusinessLicense();
        foodBusineLice = bean.getFoodBusineLice();
        isRestaurant = bean.getIsRestaurant();
        isIncoice = bean.getIsIncoice();
        deliveryFree = bean.getDeliveryFree();
        startBustime = bean.getStartBustime();
        endBustime = bean.getEndBustime();
        noticeInfo = bean.getNoticeInfo();// 商家通知信
        aboutpic1 = bean.getAboutpic1();
        aboutpic2 = bean.getAboutpic2();
        aboutpic3 = bean.getAboutpic3();
        noreason = bean.getNoreason();//审核不通过原因

        robotDelivery = bean.getRobotDelivery();
        manualDelivery = bean.getManualDelivery();
        robotCost = bean.getRobotCost();
        manualCost = bean.getManualCost();


        //审核状态
        auditStatus = bean.getAuditStatus();
        // Only "1" enables the four dependent rows; "0" and "2" disable them. Any other value,
        // including null, leaves the label and enabled states from the earlier response. The
        // qualification row is never disabled, so its screen stays reachable while the audit is
        // pending or rejected.
        if ("0".equals(auditStatus)){
            //审核中
            tvBusinessQualification.setText("审核中");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.blue11));
            // A disabled view does not deliver clicks, so these rows stop opening their screens.
            rlBusinessServices.setEnabled(false);//商家服务
            rlStorePicture.setEnabled(false);//商家图片
            rlNotice.setEnabled(false);//商家通知信
            rlBusinessTime.setEnabled(false);//商家营业时间

        }else if ("1".equals(auditStatus)){
            //已开通
            tvBusinessQualification.setText("已开通");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.black));
            rlBusinessServices.setEnabled(true);//商家服务
            rlStorePicture.setEnabled(true);//商家图片
            rlNotice.setEnabled(true);//商家通知信
            rlBusinessTime.setEnabled(true);//商家营业时间

        }else if ("2".equals(auditStatus)){
            //已拒绝
            tvBusinessQualification.setText("已拒绝");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.black));
            rlBusinessServices.setEnabled(false);//商家服务
            rlStorePicture.setEnabled(false);//商家图片
            rlNotice.setEnabled(false);//商家通知信
            rlBusinessTime.setEnabled(false);//商家营业时间
        }

        //商家服务
        if (!StringUtils.isEmpty(isIncoice) || !StringUtils.isEmpty(deliveryFree)){
            // Set when either the invoice or the delivery-free value is present; otherwise the
            // label keeps its current text.
            tvBusinessServices.setText("查看");
        }

        //商家通知信
        if (!StringUtils.isEmpty(noticeInfo)){
            tvNotice.setText("查看");
        }

        //商家图片
        if (!StringUtils.isEmpty(aboutpic1)){
            // Only the first picture decides the label; aboutpic2 and aboutpic3 are not checked.
            tvStorePicture.setText("查看");
        }

        //营业时间
        if (!StringUtils.isEmpty(startBustime)){
            // Only the start time is checked before joining. For example, start "09:00" and end
            // "22:00" display as "09:00--22:00".
            tvBusinessTime.setText(startBustime + "--" + endBustime);
        }
    }
}
