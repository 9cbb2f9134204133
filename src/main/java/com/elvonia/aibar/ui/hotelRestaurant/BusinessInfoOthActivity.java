/*
 * Shows one business's details and lets the user either invite it to cooperate or end an existing
 * cooperation. The "tag" extra picks the mode: "again" reads the bean under "infoBean1", "relieve"
 * reads a cooperation record under "infoBean" and relabels the action button, and any other value
 * reads a nearby-list row under "infoBean". The store id taken from that bean drives
 * getStoreDetail, whose answer fills the views in showStoreDetail. The button's click chooses its
 * dialog by the button's current text, and both actions end in setResult(RESULT_OK) and finish,
 * which the caller can use to reload.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.entity.StoreDetailBean;
import com.elvonia.aibar.mvp.presenter.impl.BusinessInfoOthPresenterImpl;
import com.elvonia.aibar.mvp.view.BusinessInfoView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.RefuseReasonDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Function:商家详情
 */
public class BusinessInfoOthActivity extends BaseActivity<BusinessInfoOthPresenterImpl> implements BusinessInfoView, WaitingDialog.onMyDismissListener{
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.tv_business_send)
    TextView tvBusinessSend;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.tv_shopowner)
    TextView tvShopowner;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_hotel_type)
    RelativeLayout rlHotelType;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.rl_store_address)
    RelativeLayout rlStoreAddress;
    @BindView(R.id.rl_proportion)
    RelativeLayout rlProportion;
    @BindView(R.id.rl_shopowner)
    RelativeLayout rlShopowner;

    /**
     * The caller's own store; sent as "rescindUser" when ending a cooperation and as "fromStoreId"
     * when inviting.
     */
    private String fromStoreId;
    /**
     * Cooperation record id, set only in "relieve" mode and sent as "id" when ending the
     * cooperation.
     */
    private String id;
    /**
     * Exactly one of infoBean, infoBean1 and infoBean2 is read from the intent, depending on tag;
     * the other two stay null.
     */
    private AroundFiveHundredBusinessBeans.PasListBean infoBean;
    private InvitationFromInfoBeans.PscFromListBean infoBean1;
    private CooperationSendBeans.PscListBean infoBean2;
    /**
     * Store whose details are loaded. In the default mode it is the row's getId(); the other modes
     * use getStoreId().
     */
    private String storeId;
    private String tag;

    @Override
    protected BusinessInfoOthPresenterImpl initPresener() {
        return new BusinessInfoOthPresenterImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_info);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商家信息");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        tag = getIntent().getStringExtra("tag");
        // The "again" mode reads the extra "infoBean1", while the other two modes read "infoBean",
        // so callers must use the matching key.
        if("again".equals(tag)){
            infoBean1 = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean1");
            storeId = infoBean1.getStoreId();
        }else if("relieve".equals(tag)){
            infoBean2 = (CooperationSendBeans.PscListBean) getIntent().getSerializableExtra("infoBean");
            id = infoBean2.getId();
            storeId = infoBean2.getStoreId();
            // The click handler compares the button text with this exact string, so both must be
            // changed together or "relieve" mode falls into the invite branch.
            tvBusinessSend.setText("解除合作");
        }else {
            infoBean = (AroundFiveHundredBusinessBeans.PasListBean) getIntent().getSerializableExtra("infoBean");
            storeId = infoBean.getId();
        }

        tvBusinessSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is detected from the button text, not from tag.
                if("解除合作".equals(tvBusinessSend.getText().toString())){
                    final RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
                    dialog.setTitle("解除合作理由")
                            .setContent("请填写解除合作理由")
                            .setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    // An empty reason shows a toast and leaves the dialog open; a
                                    // filled one sends the request and then closes the dialog.
                                    if(!StringUtils.isEmpty(dialog.getMessage())){
                                        WaitingDialog.createLoadingDialog(BusinessInfoOthActivity.this);

                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("id", id);
                                        params.put("rescindUser", fromStoreId);
                                        params.put("remarks", dialog.getMessage());
                                        // Together with the record id, the caller store, the
                                        // reason and the user id from SPUtils "userId",
                                        // operateType "1" marks this update.
                                        params.put("operateType", "1");
                                        params.put("updateUser", SPUtils.getData("userId", ""));
                                        mPresener.updateInvitationInfoStatusOth(params);

                                        dialog.dismiss();
                                    }else{
                                        ToastUtil.showToast(mContext, "请填写解除合作理由");
                                    }
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }else {
                    final NewDialog dialog = new NewDialog(mContext);
                    dialog.setMessage("您确定邀约该商家吗？")
                            .setTitle("邀约商家")
                            .setNegtive("取消")
                            .setPositive("确定")
                            .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    //邀约商家
                                    dialog.dismiss();
                                    cooperation();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        getBusinessInfo();
    }

    /**
     * 获取商家详情
     */
    private void getBusinessInfo() {
        // The loading dialog opened here is closed by showStoreDetail or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", storeId);
        // isOwn "1", serviceType "2" and the role code from SPUtils "code" are sent with every
        // detail request.
        params.put("isOwn", "1");
        params.put("serviceType", "2");
        params.put("roleCode", SPUtils.getData("code", ""));
        mPresener.getStoreDetail(params);
    }

    private void cooperation(){
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> params = new HashMap<>();
        // createUser is the phone number saved under "login_phone"; the role code comes from
        // "code".
        params.put("createUser", SPUtils.getData("login_phone", ""));
        params.put("roleCode", SPUtils.getData("code", ""));
        params.put("fromStoreId", fromStoreId);
        // Outside the "again" tag the screen came from the nearby list. Otherwise infoBean1 is
        // used, since "relieve" never reaches here.
        if(!"again".equals(tag)){
            params.put("toStoreId", infoBean.getId());
        }else {
            params.put("toStoreId", infoBean1.getStoreId());
        }
        // Success arrives in cooperationSuccess, failure in showErrorMsg.
        mPresener.cooperationOth(params);
    }
    @Override
    public void showErrorMsg(String message) {
        // On failure the screen stays open and no result is set, so the caller does not reload.
        ToastUtil.showToast(mContext, message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void todoSuccess() {
        WaitingDialog.closeDialog();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void cooperationSuccess(EmptyBean bean) {
        WaitingDialog.closeDialog();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showStoreDetail(StoreDetailBean bean) {
        // The share is shown with a percent sign, for example "10" becomes "10%"; an empty value
        // leaves the view's text unchanged.
        if(!StringUtils.isEmpty(bean.getPmsAgentStore().getProfit())){
            tvProportion.setText(bean.getPmsAgentStore().getProfit() +"%");
        }
        // The same drawable is used while the photo loads and when loading fails.
        RequestOptions options = new RequestOptions() // 图片加载出来前，显示的图片
                .placeholder(R.drawable.lovebarapplogo)
                // 图片加载失败后，显示的图片
                .error(R.drawable.lovebarapplogo);
        Glide.with(mContext).load(bean.getPmsAgentStore().getPhoto()).apply(options).into(ivTouxiang);
        tvHotelType.setText(bean.getPmsAgentStore().getMerchantTypeName());
        tvHotelName.setText(bean.getPmsAgentStore().getStoreName());
        tvHotelAddress.setText(bean.getPmsAgentStore().getAddress());
        tvShopowner.setText(bean.getPmsAgentStore().getLeaderName());

        // The loading dialog is closed only after every view has been filled.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String message) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(message);
    }

    @Override
    public void showToast(String toastMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
