package com.elvonia.aibar.ui.hotelSend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.mvp.presenter.impl.InvitationInfoDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoDetailsView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.NewDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到的邀约详情页 (快送): the express twin of ReceiveInvitationInfoOthActivity. The contract
 * status of the "infoBean" extra decides the texts and the actions shown; each action sends its
 * operateType, and success closes the screen with RESULT_OK.
 */
public class ReceiveInvitationInfoActivity extends BaseActivity<InvitationInfoDetailsPresenterImpl> implements InvitationInfoDetailsView, WaitingDialog.onMyDismissListener {

    private TextView tvStatus, tvIntroduce, tvInvitationBusiness, tvSendTime, tvReason;
    private LinearLayout llAgreeInvitation, llAgainInvitation, llRefuseContract, llContactCustomers,
            llReason, llRefuseInvitation, llAgreeContract, llRevokeContract;

    private CountDownTimer countDownTimer;
    private String fromStoreId;
    private String id;
    private String mobilePhone;
    private InvitationFromInfoBeans.PscFromListBean infoBean;
    /**
     * Hours an invitation stays open after its apply time.
     */
    private int inviteTime;

    @Override
    protected InvitationInfoDetailsPresenterImpl initPresener() {
        return new InvitationInfoDetailsPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_receive_invitation_info);
    }

    @Override
    protected void initToolBar(TextView tv) {
        tv.setText("             ");
    }

    @Override
    public void initViews() {
        tvStatus = findViewById(R.id.tv_status);
        tvIntroduce = findViewById(R.id.tv_introduce);
        tvInvitationBusiness = findViewById(R.id.tv_invitation_business);
        tvSendTime = findViewById(R.id.tv_send_time);
        tvReason = findViewById(R.id.tv_reason);
        llAgreeInvitation = findViewById(R.id.ll_agree_invitation);
        llAgainInvitation = findViewById(R.id.ll_again_invitation);
        llRefuseContract = findViewById(R.id.ll_refuse_contract);
        llContactCustomers = findViewById(R.id.ll_contact_customers);
        llReason = findViewById(R.id.ll_reason);
        llRefuseInvitation = findViewById(R.id.ll_refuse_invitation);
        llAgreeContract = findViewById(R.id.ll_agree_contract);
        llRevokeContract = findViewById(R.id.ll_revoke_contract);

        llRevokeContract.setOnClickListener(v -> todo("3"));
        llAgreeInvitation.setOnClickListener(v -> todo("4"));
        llRefuseInvitation.setOnClickListener(v -> todo("5"));
        llAgreeContract.setOnClickListener(v -> todo("6"));
        llRefuseContract.setOnClickListener(v -> todo("7"));
        llAgainInvitation.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BusinessInfoActivity.class);
            intent.putExtra("tag", "again");
            intent.putExtra("infoBean1", infoBean);
            intent.putExtra("fromStoreId", fromStoreId);
            startActivityForResult(intent, 100);
        });
        llContactCustomers.setOnClickListener(v -> {
            final CommonDialog dialog = new CommonDialog(mContext);
            dialog.setMessage("是否拨打" + mobilePhone + "联系电话").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobilePhone)));
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            }).show();
        });
    }

    @Override
    public void initData() {
        inviteTime = getIntent().getIntExtra("inviteTime", 0);
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        infoBean = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean");
        id = infoBean.getId();
        mobilePhone = infoBean.getMobilePhone();
        String status = infoBean.getContractStatus();
        tvInvitationBusiness.setText(infoBean.getStoreName());
        tvSendTime.setText(infoBean.getApplyTime());

        // contractStatus: 1待确认邀约 2已拒绝邀约 3邀约过期 4平台审核中 5已同意邀约 6待解约 7已解约 8已取消邀约
        if ("1".equals(status)) {
            tvStatus.setText("待确认邀约");
            llRefuseInvitation.setVisibility(View.VISIBLE);
            llAgreeInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
            startCountDown(infoBean.getApplyTime());
        } else if ("2".equals(status)) {
            showState("已拒绝邀约", "很可惜，没能达成合作~");
        } else if ("3".equals(status)) {
            showState("邀约已过期~", "联系商家，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            showState("平台审核中~", "平台审核通过后，达成合作~");
        } else if ("5".equals(status)) {
            showState("已同意邀约~", "恭喜双方达成合作~");
        } else if ("6".equals(status)) {
            // Merchant roles are the second party, the others the first; the party that did not
            // ask to end the cooperation answers the request.
            String code = (String) SPUtils.getData("code", "");
            String ownParty = "ksShangjia".equals(code) || "ctShangjia".equals(code)
                    ? infoBean.getSecondParty() : infoBean.getFristParty();
            if (!ownParty.equals(infoBean.getRescindUser())) {
                showState("待同意解约~", "同意解约后，取消合作~");
                llAgreeContract.setVisibility(View.VISIBLE);
                llRefuseContract.setVisibility(View.VISIBLE);
            } else {
                showState("待商家同意解约~", "商家同意解约后，取消合作~");
                llRevokeContract.setVisibility(View.VISIBLE);
            }
            showReason();
        } else if ("7".equals(status)) {
            showState("已成功解约~", "期待有机会再合作吧~");
            showReason();
        } else if ("8".equals(status)) {
            showState("已取消邀约~", "您已取消邀约，可再次发起邀约~");
        }
    }

    private void showState(String state, String introduce) {
        tvStatus.setText(state);
        tvIntroduce.setText(introduce);
        llContactCustomers.setVisibility(View.VISIBLE);
    }

    private void showReason() {
        llReason.setVisibility(View.VISIBLE);
        tvReason.setText(infoBean.getRemarks());
    }

    /**
     * Counts down to apply time + inviteTime hours; at the end the invitation shows as expired.
     */
    private void startCountDown(String applyTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(format.parse(applyTime));
            cal.add(Calendar.HOUR, inviteTime);
            long time = cal.getTimeInMillis() - new Date().getTime();
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvIntroduce.setText("剩余" + millisUntilFinished / (1000 * 60 * 60) + "小时,静待商家同意合作~");
                }

                @Override
                public void onFinish() {
                    tvStatus.setText("邀约已过期~");
                    tvIntroduce.setText("联系商家，可再次发起邀约~");
                    llAgainInvitation.setVisibility(View.VISIBLE);
                    llRefuseInvitation.setVisibility(View.GONE);
                    llAgreeInvitation.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void todo(String finalType) {
        String operateType = finalType;
        if ("4".equals(finalType)) {
            operateType = "同意邀约";
        } else if ("5".equals(finalType)) {
            operateType = "拒绝邀约";
        } else if ("6".equals(finalType)) {
            operateType = "同意解约";
        } else if ("7".equals(finalType)) {
            operateType = "拒绝解约";
        } else if ("3".equals(finalType)) {
            operateType = "撤销解约";
        }
        final NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("您确定要" + operateType + "吗？")
                .setTitle(operateType)
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        WaitingDialog.createLoadingDialog(ReceiveInvitationInfoActivity.this);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("operateType", finalType);
                        map.put("updateUser", SPUtils.getData("userId", ""));
                        mPresener.updateInvitationInfoStatus(map);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new invitation sent from the business screen closes this one too.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void todoSuccess(InvitationFromInfoBeans invitationFromInfoBeans) {
        WaitingDialog.closeDialog();
        EventBus.getDefault().post(new EventBusMessage("refreshCooperationSendList"));
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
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

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }
}
