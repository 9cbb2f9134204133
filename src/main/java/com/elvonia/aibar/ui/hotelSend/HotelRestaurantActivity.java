/*
 * Shows a store's hotel quick-delivery settings as five tappable rows and opens a separate editing
 * screen for each row. The store id, tag and isExpress come from the launching intent in initData.
 * Every onResume and every "refreshOpenStatus" event calls getHotelRestaurantInfo, which shows a
 * waiting dialog and asks the presenter for the store's data. The presenter answers through
 * showHotelRestaurantInfo, which copies the first record into fields, sets the row labels and
 * enables or disables rows by audit status, or through showErrorMsg. The click listeners read
 * those fields only when tapped, so each child screen gets the values of the latest fetch.
 */
package com.elvonia.aibar.ui.hotelSend;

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
import com.elvonia.aibar.mvp.presenter.impl.HotelRestaurantPresenterImpl;
import com.elvonia.aibar.mvp.view.HotelRestaurantView;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the HotelRestaurantView the presenter calls back, and as a WaitingDialog dismiss
 * listener whose onDismiss does nothing.
 */
public class HotelRestaurantActivity extends BaseActivity<HotelRestaurantPresenterImpl> implements
        HotelRestaurantView, WaitingDialog.onMyDismissListener {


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
     * Sent to the server as "id" and forwarded to every child screen; read from the intent extra
     * "storeId".
     */
    private String storeId;
    private String auditStatus;//审核状态
    private String noreason;//拒绝原因
    /**
     * Read from the launching intent and only forwarded to BusinessQualificationActivity.
     */
    private String tag;
    /**
     * This field and the ones below are copied from the first record of each fetch and stay null
     * until one succeeds; the row listeners read them at tap time.
     */
    private String businessLicense;
    private String foodBusineLice;
    private String isExpress;//开通快送
    /**
     * First set from the intent extra, then replaced by the server value on each successful fetch.
     */
    private String isIncoice;
    private String deliveryFree;
    private String startBustime;//营业时间
    private String endBustime;
    private String noticeInfo;//公告信息
    private String aboutpic1;
    private String aboutpic2;
    private String aboutpic3;
    private String robotDelivery;//机器人派送
    private String manualDelivery;//人工配送
    private String robotCost;//机器人成本费用
    private String manualCost;

    @Override
    protected HotelRestaurantPresenterImpl initPresener() {
        return new HotelRestaurantPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_restaurant);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("酒店快送");
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initData() {

        // Of these extras only storeId feeds the fetch, as the "id" parameter in
        // getHotelRestaurantInfo.
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        storeId=getIntent().getStringExtra("storeId");
        isExpress=getIntent().getStringExtra("isExpress");

        // Each listener builds its intent when tapped, so it forwards the field values of the most
        // recent fetch, not those present when initData ran. The audit status never disables this
        // qualification row, so it stays reachable while the other rows are locked.
        rlBusinessQualification.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BusinessQualificationActivity.class);
                intent.putExtra("isExpress",isExpress);
                intent.putExtra("auditStatus",auditStatus);
                intent.putExtra("noreason",noreason);
                intent.putExtra("storeId",storeId);
                intent.putExtra("tag",tag);
                intent.putExtra("businessLicense",businessLicense);
                intent.putExtra("foodBusineLice",foodBusineLice);
                startActivity(intent);
            }
        });

        rlBusinessServices.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, BusinessServicesAvtivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("deliveryFree",deliveryFree);
                intent.putExtra("isIncoice",isIncoice);
                intent.putExtra("robotDelivery",robotDelivery);
                intent.putExtra("manualDelivery",manualDelivery);
                intent.putExtra("robotCost",robotCost);
                intent.putExtra("manualCost",manualCost);
                // This screen always sends the constant "noRobot" under "flag", whatever
                // robotDelivery holds.
                intent.putExtra("flag", "noRobot");
                startActivity(intent);
            }
        });

        rlStorePicture.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(mContext, HotelPictureActivity.class);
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
                Intent intent = new Intent(mContext, NoticeInformationActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("noticeInfo",noticeInfo);
                startActivity(intent);
            }
        });

        // Registered as a plain View.OnClickListener, unlike the other four rows.
        rlBusinessTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BusinessTimeActivity.class);
                intent.putExtra("storeId",storeId);
                intent.putExtra("startBustime",startBustime);
                intent.putExtra("endBustime",endBustime);
                startActivity(intent);
            }
        });




    }

    @Override
    protected void onResume() {
        // Refetching on every resume makes edits made in a child screen appear when the user
        // returns here.
        super.onResume();
        //获取酒店餐饮信息
        getHotelRestaurantInfo();

    }

    /**
     * Runs on the main thread per ThreadMode.MAIN, so the refetch starts on the UI thread where
     * the dialog is created; other message texts are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage message) {
        if ("refreshOpenStatus".equals(message.getMessage())) {
            getHotelRestaurantInfo();
        }
    }

    /**
     * 获取酒店餐饮信息
     */
    private void getHotelRestaurantInfo() {
        // showHotelRestaurantInfo and showErrorMsg each close this dialog, so every request must
        // end in one of those two callbacks.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        // The store id goes under the key "id"; a null storeId is stored as a null value, which
        // HashMap allows.
        params.put("id", storeId);
        mPresener.getHotelRestaurantInfo(params);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showErrorMsg(String msg) {
        // The fields and labels keep their previous values; only the toast is shown and the dialog
        // closed.
        ToastUtil.showToast(mContext,msg);
        WaitingDialog.closeDialog();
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

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void showHotelRestaurantInfo(HotelRestaurantInfoBeans hotelRestaurantInfoBeans) {
        // The dialog is closed before the list is read, so it is dismissed whatever the list
        // holds.
        WaitingDialog.closeDialog();
        // Only the first element is used. A missing or empty list leaves the screen as it was.
        if (ToolUtil.isEmpty(hotelRestaurantInfoBeans.getPasList())) {
            return;
        }
        HotelRestaurantInfoBeans.PasListBean  data= hotelRestaurantInfoBeans.getPasList().get(0);
        businessLicense=data.getBusinessLicense();
        foodBusineLice=data.getFoodBusineLice();
        isExpress=data.getIsExpress();
        isIncoice=data.getIsIncoice();
        deliveryFree=data.getDeliveryFree();
        startBustime=data.getStartBustime();
        endBustime=data.getEndBustime();
        noticeInfo=data.getNoticeInfo();
        aboutpic1=data.getAboutpic1();
        aboutpic2=data.getAboutpic2();
        aboutpic3=data.getAboutpic3();

        noreason=data.getNoreason();//拒绝理由
        robotDelivery=data.getRobotDelivery();//机器人派送
        manualDelivery=data.getManualDelivery();//人工配送
        robotCost=data.getRobotCost();
        manualCost=data.getManualCost();
        auditStatus=data.getAuditStatus();
        // Only "0" (in review), "1" (open) and "2" (refused) change the screen: "0" and "2"
        // disable the other four rows, which then ignore taps, and "1" enables them. Any other
        // value, null included, keeps the label text, colour and enabled state from the previous
        // fetch.
        if("0".equals(auditStatus)){//审核中
            tvBusinessQualification.setText("审核中");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.blue11));
            rlBusinessServices.setEnabled(false);
            rlStorePicture.setEnabled(false);
            rlNotice.setEnabled(false);
            rlBusinessTime.setEnabled(false);
        }else if ("1".equals(auditStatus)){
            tvBusinessQualification.setText("已开通");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.black));
            rlBusinessServices.setEnabled(true);
            rlStorePicture.setEnabled(true);
            rlNotice.setEnabled(true);
            rlBusinessTime.setEnabled(true);
        }else if("2".equals(auditStatus)){
            tvBusinessQualification.setText("已拒绝");
            tvBusinessQualification.setTextColor(getResources().getColor(R.color.black));
            rlBusinessServices.setEnabled(false);
            rlStorePicture.setEnabled(false);
            rlNotice.setEnabled(false);
            rlBusinessTime.setEnabled(false);
        }


        // Example: an empty isIncoice with deliveryFree "5" still gives "查看", since one non-empty
        // field is enough. These labels are only ever set, never reset, so a later fetch returning
        // empty values keeps the earlier text.
        if(!(StringUtils.isEmpty(isIncoice))||!(StringUtils.isEmpty(deliveryFree))){
            tvBusinessServices.setText("查看");
        }
        if(!(StringUtils.isEmpty(noticeInfo))){
            tvNotice.setText("查看");
        }
        // Only the first picture decides the label; aboutpic2 and aboutpic3 are not checked.
        if(!(StringUtils.isEmpty(aboutpic1))){
            tvStorePicture.setText("查看");
        }
        // Only startBustime is checked; e.g. start "08:00" and end "22:00" display as
        // "08:00--22:00".
        if(!(StringUtils.isEmpty(startBustime))){
            tvBusinessTime.setText(startBustime+"--"+endBustime);
        }

    }

    @Override
    public void onDismiss() {

    }
}
