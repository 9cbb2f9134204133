/*
 * Shows one store's details and lets the user either invite that store or end an existing
 * cooperation with it. initData uses the "tag" extra to pick which bean to read and which store id
 * to load, and then requests the details, which showStoreDetail fills into the views. The bottom
 * button opens either a confirm dialog, which leads to cooperation, or a reason dialog, which
 * leads to updateInvitationInfoStatus. Both success callbacks set RESULT_OK and finish, which the
 * nearby list uses as its signal to reload.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.entity.EmptyBean;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.entity.StoreDetailBean;
import com.elvonia.aibar.mvp.presenter.impl.BusinessInfoPresenterImpl;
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
 * 商家信息页，发送邀约页
 */

public class BusinessInfoActivity extends BaseActivity<BusinessInfoPresenterImpl> implements BusinessInfoView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;
    @BindView(R.id.rl_store_name)
    RelativeLayout rlStoreName;
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @BindView(R.id.rl_store_address)
    RelativeLayout rlStoreAddress;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.rl_proportion)
    RelativeLayout rlProportion;
    @BindView(R.id.tv_hotel_type)
    TextView tvHotelType;
    @BindView(R.id.rl_hotel_type)
    RelativeLayout rlHotelType;
    @BindView(R.id.tv_shopowner)
    TextView tvShopowner;
    @BindView(R.id.rl_shopowner)
    RelativeLayout rlShopowner;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_business_send)
    TextView tvBusinessSend;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    /**
     * Only one of these three beans is set, according to tag. The others stay null.
     */
    private InvitationFromInfoBeans.PscFromListBean infoBean1;
    private AroundFiveHundredBusinessBeans.PasListBean infoBean;
    private CooperationSendBeans.PscListBean infoBean2;
    /**
     * Id of the store whose details are shown. It is set in every tag branch before
     * getBusinessInfo uses it.
     */
    private String storeId;
    /**
     * Acting store from the intent. It is sent as fromStoreId when inviting and as rescindUser
     * when ending cooperation.
     */
    private String fromStoreId;
    private String tag;
    /**
     * Cooperation record id. It is set only in the "relieve" branch, the only branch that enables
     * the rescind request.
     */
    private String id;

    @Override
    protected BusinessInfoPresenterImpl initPresener() {
        return new BusinessInfoPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_info);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("商家信息");
    }

    @Override
    public void initData() {
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        tag = getIntent().getStringExtra("tag");
        // "relieve" and the default branch both read the key "infoBean", but cast it to different
        // types. The caller's tag must therefore match the bean it serialized, or the cast fails.
        // A missing tag, as sent by the nearby list, takes the default branch.
        if ("again".equals(tag)) {
            infoBean1 = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean1");
            storeId = infoBean1.getStoreId();
        } else if ("relieve".equals(tag)) {
            infoBean2 = (CooperationSendBeans.PscListBean) getIntent().getSerializableExtra("infoBean");
            id = infoBean2.getId();
            storeId = infoBean2.getStoreId();
            // This label is what the click handler compares against, so setting it here is what
            // switches the button to the rescind flow.
            tvBusinessSend.setText("解除合作");
        } else {
            infoBean = (AroundFiveHundredBusinessBeans.PasListBean) getIntent().getSerializableExtra("infoBean");
            storeId = infoBean.getId();
        }
        tvBusinessSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flow is chosen by the button's current text rather than by tag.
                if ("解除合作".equals(tvBusinessSend.getText().toString())) {
                    RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
                    dialog.setTitle("解除合作理由").setContent("请填写解除合作理由").setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // An empty reason only shows a toast and keeps the dialog open for
                            // another try.
                            if (!StringUtils.isEmpty(dialog.getMessage())) {
                                WaitingDialog.createLoadingDialog(BusinessInfoActivity.this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("id", id);
                                map.put("rescindUser", fromStoreId);
                                map.put("remarks", dialog.getMessage());
                                map.put("operateType", "1");
                                map.put("updateUser", SPUtils.getData("userId", ""));
                                mPresener.updateInvitationInfoStatus(map);
                                dialog.dismiss();
                            } else {
                                ToastUtil.showToast(mContext, "请填写解除合作理由");
                            }
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    NewDialog dialog = new NewDialog(mContext);
                    dialog.setMessage("您确定邀约该商家吗？").setTitle("邀约商家").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            // The dialog is closed first, then cooperation sends the invitation,
                            // and cooperationSuccess or showErrorMsg closes the WaitingDialog it
                            // opens.
                            cooperation();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        // Runs for every tag, since storeId has been set in each branch above.
        getBusinessInfo();
    }

    /**
     * 获取商家信息
     */
    private void getBusinessInfo() {
        // Closed in showStoreDetail on success or in showErrorMsg on failure.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", storeId);
        map.put("isOwn", "1");
        map.put("serviceType", "1");
        map.put("roleCode", SPUtils.getData("code", ""));
        mPresener.getStoreDetail(map);
    }

    /**
     * 邀约商户
     */
    private void cooperation() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The login phone stored in SPUtils is sent as the creating user, with "" if none is
        // stored.
        map.put("createUser", SPUtils.getData("login_phone", ""));
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("fromStoreId", fromStoreId);
        // Outside the "again" tag, the target is the nearby-list entry's id. Otherwise it is the
        // store id of the "again" entry.
        if (!"again".equals(tag))
            map.put("toStoreId", infoBean.getId());
        else
            map.put("toStoreId", infoBean1.getStoreId());
        mPresener.cooperation(map);
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Failures only close the loading dialog and show the message. The screen stays open so the
     * user can retry.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void todoSuccess() {
        WaitingDialog.closeDialog();
        // Ending a cooperation reports RESULT_OK, which the caller uses to refresh its list.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void cooperationSuccess(EmptyBean bean) {
        WaitingDialog.closeDialog();
        // Invitation success also ends with RESULT_OK, so the nearby list reloads from page 1.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showStoreDetail(StoreDetailBean bean) {
        // The percent sign is added only to a non-empty profit. Otherwise tvProportion keeps its
        // layout text.
        if (!StringUtils.isEmpty(bean.getPmsAgentStore().getProfit()))
            tvProportion.setText(bean.getPmsAgentStore().getProfit() + "%");
        // The same drawable is shown while the photo loads and when it fails or is missing.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
        Glide.with(mContext).load(bean.getPmsAgentStore().getPhoto()).apply(options).into(ivTouxiang);
        tvHotelType.setText(bean.getPmsAgentStore().getMerchantTypeName());
        tvHotelName.setText(bean.getPmsAgentStore().getStoreName());
        tvHotelAddress.setText(bean.getPmsAgentStore().getAddress());
        tvShopowner.setText(bean.getPmsAgentStore().getLeaderName());
        // Closed only after every view is filled, so the loading dialog covers the whole update.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String key) {
        setToLogin(key);
    }
}
