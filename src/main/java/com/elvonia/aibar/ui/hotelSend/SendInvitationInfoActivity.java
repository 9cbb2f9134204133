package com.elvonia.aibar.ui.hotelSend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.mvp.presenter.impl.InvitationInfoDetailsPresenterImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoDetailsView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.RefuseReasonDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SendInvitationInfoActivity extends BaseActivity<InvitationInfoDetailsPresenterImpl> implements InvitationInfoDetailsView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_cancle_invitation)
    LinearLayout llCancleInvitation;
    @BindView(R.id.ll_again_invitation)
    LinearLayout llAgainInvitation;
    @BindView(R.id.ll_relieve_cooperation)
    LinearLayout llRelieveCooperation;
    @BindView(R.id.ll_revoke_contract)
    LinearLayout llRevokeContract;
    @BindView(R.id.ll_contact_customers)
    LinearLayout llContactCustomers;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_invitation_business)
    TextView tvInvitationBusiness;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_agree_contract)
    LinearLayout llAgreeContract;
    @BindView(R.id.ll_refuse_contract)
    LinearLayout llRefuseContract;

    /**
     * Created only for status "1" and cancelled in onDestroy, so ticks stop updating views once
     * the activity is gone.
     */
    private CountDownTimer countDownTimer;
    private InvitationFromInfoBeans.PscFromListBean infoBean;
    private String fromStoreId;
    /**
     * Server id of the invitation, sent as "id" in every status update map.
     */
    private String id;
    private String mobilePhone;
    private String status;
    /**
     * Hours added to applyTime to get the deadline; a missing extra gives 0, which makes the
     * deadline equal to the apply time.
     */
    private int inviteTime;//邀约有效时间

    @Override
    protected InvitationInfoDetailsPresenterImpl initPresener() {
        return new InvitationInfoDetailsPresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_invitation_info);
    }

    @Override
    protected void initToolBar(TextView mTitle) {
        // The title is filled with spaces, so the toolbar shows no visible text.
        mTitle.setText("            ");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        llAgreeContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("6");
            }
        });
        llRefuseContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("7");
            }
        });
        llRevokeContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("3");
            }
        });
        llRelieveCooperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relieveCooperation();
            }
        });
        llCancleInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("2");
            }
        });
        llAgainInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "again" tag, the current item and the store id are passed on; request code
                // 100 is matched in onActivityResult.
                Intent intent1 = new Intent(mContext, BusinessInfoActivity.class);
                intent1.putExtra("tag", "again");
                intent1.putExtra("infoBean1", infoBean);
                intent1.putExtra("fromStoreId", fromStoreId);
                startActivityForResult(intent1, 100);
            }
        });
        llContactCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonDialog dialog = new CommonDialog(mContext);
                // The number is only dialled after the user confirms, and telPhone opens the
                // dialer rather than placing the call.
                dialog.setMessage("是否拨打" + mobilePhone + "联系电话").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        telPhone(mobilePhone);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

    }


    @Override
    public void initData() {
        inviteTime = getIntent().getIntExtra("inviteTime", 0);
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        // infoBean is dereferenced on the next line, so the "infoBean" extra must be present or a
        // NullPointerException is thrown.
        infoBean = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean");
        id = infoBean.getId();
        mobilePhone = infoBean.getMobilePhone();
        status = infoBean.getContractStatus();

        tvInvitationBusiness.setText(infoBean.getStoreName());
        tvSendTime.setText(infoBean.getApplyTime());

        // Each status code sets its own status text and set of visible rows; a code outside "1" to
        // "8" leaves the layout defaults untouched.
        if ("1".equals(status)) {
            tvStatus.setText("待商家同意邀约");
            llCancleInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
            String applyTime = infoBean.getApplyTime();
            // applyTime must match this pattern. On a ParseException the stack trace is printed
            // and no countdown starts, so tvIntroduce keeps its layout text.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(simpleDateFormat.parse(applyTime));
                // Calendar rolls days over when adding hours; for example, an apply time of
                // 10:00:00 plus 48 hours gives a deadline two days later at 10:00:00.
                calendar.add(Calendar.HOUR, inviteTime);
                long curTimeMillis = new Date().getTime();
                long endTimeMillis = calendar.getTimeInMillis();

                // If the deadline has already passed, leftTime is zero or negative, and
                // CountDownTimer then goes straight to onFinish, which shows the expired layout.
                long leftTime = endTimeMillis - curTimeMillis;
                countDownTimer = new CountDownTimer(leftTime, 1000) {
                    // 文字显示格式
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 毫秒换算成天、时、分、秒
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        // Whole days are removed before the hours are taken; for example,
                        // 90,061,000 ms gives day 1 and a remainder of 3,661,000 ms, so hour is 1.
                        long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                        // Days are folded back into hours for display, so in the example above the
                        // text shows 25 hours left.
                        long h = day * 24 + hour;
                        tvIntroduce.setText("剩余" + h + "小时,静待商家同意合作~");
                    }

                    // 时间完结要做的事情
                    @Override
                    public void onFinish() {
                        // At the deadline the screen switches to the expired state and swaps the
                        // cancel row for the re-invite row.
                        tvStatus.setText("邀约已过期~");
                        tvIntroduce.setText("联系商家，可再次发起邀约~");
                        llAgainInvitation.setVisibility(View.VISIBLE);
                        llCancleInvitation.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if ("2".equals(status)) {
            tvStatus.setText("商家已拒绝邀约");
            tvIntroduce.setText("联系商家，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvStatus.setText("邀约已过期~");
            tvIntroduce.setText("联系商家，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            tvStatus.setText("平台审核中~");
            tvIntroduce.setText("平台审核通过后，达成合作~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("5".equals(status)) {
            tvStatus.setText("已达成合作~");
            tvIntroduce.setText("恭喜双方达成合作~");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("6".equals(status)) {
            // For these two stored codes the second party is compared with rescindUser, and for
            // any other code the first party is. When they differ the agree and refuse rows
            // appear; when they match only the revoke row does.
            if ("ksShangjia".equals(SPUtils.getData("code", "")) || "ctShangjia".equals(SPUtils.getData("code", ""))) {
                if (!infoBean.getSecondParty().equals(infoBean.getRescindUser())) {
                    tvStatus.setText("待同意解约~");
                    tvIntroduce.setText("同意解约后，取消合作~");
                    llAgreeContract.setVisibility(View.VISIBLE);
                    llRefuseContract.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("待商家同意解约~");
                    tvIntroduce.setText("商家同意解约后，取消合作~");
                    llRevokeContract.setVisibility(View.VISIBLE);
                }
            } else {
                if (!infoBean.getFristParty().equals(infoBean.getRescindUser())) {
                    tvStatus.setText("待同意解约~");
                    tvIntroduce.setText("同意解约后，取消合作~");
                    llAgreeContract.setVisibility(View.VISIBLE);
                    llRefuseContract.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("待商家同意解约~");
                    tvIntroduce.setText("商家同意解约后，取消合作~");
                    llRevokeContract.setVisibility(View.VISIBLE);
                }
            }
            // Statuses "6" and "7" both show the remarks as the rescission reason and relabel
            // tvStatus1.
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(infoBean.getRemarks());
            tvStatus1.setText("解约商家");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("7".equals(status)) {
            tvStatus.setText("已成功解约~");
            tvIntroduce.setText("期待有机会再合作吧~");
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(infoBean.getRemarks());
            tvStatus1.setText("解约商家");
            llContactCustomers.setVisibility(View.VISIBLE);
        } else if ("8".equals(status)) {
            tvStatus.setText("已取消邀约~");
            tvIntroduce.setText("您已取消邀约，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a non-empty reason. With one, it sends operateType "1" and the reason as "remarks";
     * without one, it shows a toast and leaves the dialog open for another try.
     */
    private void relieveCooperation() {
        final RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
        dialog.setTitle("解除合作理由").setContent("请填写解除合作理由").setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (!StringUtils.isEmpty(dialog.getMessage())) {
                    WaitingDialog.createLoadingDialog(SendInvitationInfoActivity.this);
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", id);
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
    }

    /**
     * Turns the operateType code into the action label used for the dialog's title and message; an
     * unknown code is shown as it is. On confirm it sends id, operateType and the stored userId,
     * with no remarks.
     */
    private void todo(final String finalType) {
        String tip = "";
        final String finalTip1;
        if ("1".equals(finalType)) {
            tip = "解除合作";
        } else if ("2".equals(finalType)) {
            tip = "取消邀约";
        } else if ("3".equals(finalType)) {
            tip = "撤销解约";
        } else if ("6".equals(finalType)) {
            tip = "同意解约";
        } else if ("7".equals(finalType)) {
            tip = "拒绝解约";
        } else {
            tip = finalType;
        }
        finalTip1 = tip;
        final NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("您确定要" + finalTip1 + "吗？").setTitle(finalTip1).setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        WaitingDialog.createLoadingDialog(SendInvitationInfoActivity.this);
                        HashMap<String, Object> map = new HashMap<String, Object>();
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
    public void onDestroy() {
        super.onDestroy();
        // The timer is null unless the status was "1", hence the check.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /*************************************************对外接口****************************************************/
    @Override
    public void todoSuccess(InvitationFromInfoBeans invitationSendInfoBeans) {
        // The refresh message lets whoever subscribes to it reload the sent list, and RESULT_OK
        // tells the caller a status changed.
        WaitingDialog.closeDialog();
        EventBus.getDefault().post(new EventBusMessage("refreshCooperationSendList"));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful re-invite result, request 100 with RESULT_OK, is passed upward and
        // closes this screen; any other result keeps it open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErrorMsg(String s) {
        // This failure path closes the loading dialog; todoSuccess closes it on success.
        ToastUtil.showToast(mContext, s);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String s) {

    }

    private void telPhone(String mobile) {
        // ACTION_DIAL opens the dialer with the number filled in, so no call is placed without the
        // user pressing call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        startActivity(intent);
    }
}
