package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.InvitationInfoDetailsOthPresenterImpl;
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

public class SendInvitationInfoOthActivity extends BaseActivity<InvitationInfoDetailsOthPresenterImpl> implements InvitationInfoDetailsView, WaitingDialog.onMyDismissListener {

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
     * Number of hours added to the invitation's apply time to get the countdown deadline; 0 if the
     * Intent lacks the extra.
     */
    private int inviteTime;
    private String fromStoreId;
    private String mobilePhone, status;
    /**
     * Set in initData; click handlers read this and the other fields only when tapped, so they see
     * whatever initData stored.
     */
    private InvitationFromInfoBeans.PscFromListBean infoBean;
    /**
     * Created only for status "1" after the apply time parses; otherwise it stays null, which is
     * why onDestroy checks it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Invitation id, sent as "id" in every status update request.
     */
    private String id;

    @Override
    protected InvitationInfoDetailsOthPresenterImpl initPresener() {
        return new InvitationInfoDetailsOthPresenterImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_invitation_info);
    }

    @Override
    public void initViews() {
        // Agree and refuse send operateType "6" and "7"; both rows are shown only for status "6"
        // when rescindUser does not match the party chosen by the user's role code.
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

        // Revoke sends operateType "3"; shown for status "6" when rescindUser matches that party.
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
        // Cancel sends operateType "2"; shown while status "1" is pending and hidden again when
        // the countdown ends.
        llCancleInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("2");
            }
        });
        // Re-invites through BusinessInfoOthActivity with request code 100; onActivityResult
        // closes this screen too when that returns RESULT_OK.
        llAgainInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, BusinessInfoOthActivity.class);
                mIntent.putExtra("tag", "again");
                mIntent.putExtra("infoBean1", infoBean);
                mIntent.putExtra("fromStoreId", fromStoreId);
                startActivityForResult(mIntent, 100);
            }
        });
        // Asks for confirmation before dialing; mobilePhone is read at tap time.
        llContactCustomers.setOnClickListener(view -> {
            CommonDialog dialog = new CommonDialog(mContext);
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
        });
    }

    @Override
    public void initData() {
        // The launching Intent must carry a PscFromListBean under "infoBean", since its fields are
        // read right away.
        inviteTime = getIntent().getIntExtra("inviteTime", 0);
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        infoBean = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean");
        id = infoBean.getId();
        mobilePhone = infoBean.getMobilePhone();//电话
        status = infoBean.getContractStatus();//状态
        tvInvitationBusiness.setText(infoBean.getStoreName());
        tvSendTime.setText(infoBean.getApplyTime());
        // Each status value selects the texts and the action rows to make visible; any other value
        // leaves the layout's defaults untouched.
        if ("1".equals(status)) {
            tvStatus.setText("待商家同意邀约");
            llCancleInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
            String applyTime = infoBean.getApplyTime();
            // applyTime must match this pattern; if parsing fails the ParseException is only
            // printed and no countdown starts.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime((dateFormat.parse(applyTime)));
                int hour = inviteTime;
                // Deadline is applyTime plus inviteTime hours. Example: inviteTime 48 with 10
                // hours already elapsed gives totleTime of 38 hours, 136,800,000 ms; a deadline
                // already past gives zero or negative totleTime, so the timer goes straight to
                // onFinish.
                calendar.add(Calendar.HOUR, hour);
                Date date2 = new Date();
                long totleTime = calendar.getTimeInMillis() - date2.getTime();
                countDownTimer = new CountDownTimer(totleTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time, but the text shows only whole hours with days
                        // folded back in: 90,000,000 ms gives day 1 and hour 1, so 25 hours are
                        // shown.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        long min = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
                        long s = (millisUntilFinished - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                        tvIntroduce.setText("剩余" + (hour + day * 24) + "小时,静待商家同意合作~");
                    }
                    @Override
                    public void onFinish() {
                        // On expiry the screen switches to the same layout as status "3", swapping
                        // the cancel row for the re-invite row.
                        tvStatus.setText("邀约已过期~");
                        tvIntroduce.setText("联系商家，可再次发起邀约~");
                        llAgainInvitation.setVisibility(View.VISIBLE);
                        llCancleInvitation.setVisibility(View.GONE);
                    }
                }.start();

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
            // The role code stored under "code" picks which party field to compare with
            // rescindUser: secondParty for the two listed codes, fristParty for any other.
            if ("ksShangjia".equals(SPUtils.getData("code", ""))||"ctShangjia".equals(SPUtils.getData("code", ""))) {
                // If that party is the rescinding user, only revoke is offered; otherwise agree
                // and refuse are offered.
                if (infoBean.getSecondParty().equals(infoBean.getRescindUser())) {
                    tvStatus.setText("待商家同意解约~");
                    tvIntroduce.setText("商家同意解约后，取消合作~");
                    llRevokeContract.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("待同意解约~");
                    tvIntroduce.setText("同意解约后，取消合作~");
                    llAgreeContract.setVisibility(View.VISIBLE);
                    llRefuseContract.setVisibility(View.VISIBLE);
                }
            } else {
                if (infoBean.getFristParty().equals(infoBean.getRescindUser())) {
                    tvStatus.setText("待商家同意解约~");
                    tvIntroduce.setText("商家同意解约后，取消合作~");
                    llRevokeContract.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText("待同意解约~");
                    tvIntroduce.setText("同意解约后，取消合作~");
                    llAgreeContract.setVisibility(View.VISIBLE);
                    llRefuseContract.setVisibility(View.VISIBLE);
                }
            }
            // Statuses "6" and "7" also show the remarks in the reason row.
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
        }else if("8".equals(status)){
            tvStatus.setText("已取消邀约~");
            tvIntroduce.setText("您已取消邀约，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 解除合作
     */
    private void relieveCooperation() {
        // Requires a non-empty reason: empty input shows a toast and keeps the dialog open;
        // otherwise it sends operateType "1" with the reason as remarks and shows the loading
        // dialog until the presenter answers.
        RefuseReasonDialog dialog = new RefuseReasonDialog(mContext);
        dialog.setTitle("解除合作理由").setContent("请填写解除合作理由").setOnClickBottomListener(new RefuseReasonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (!StringUtils.isEmpty(dialog.getMessage())) {
                    WaitingDialog.createLoadingDialog(SendInvitationInfoOthActivity.this);
                    HashMap<String, Object> childmap = new HashMap<>();
                    childmap.put("id", id);
                    childmap.put("remarks", dialog.getMessage());
                    childmap.put("operateType", "1");
                    childmap.put("updateUser", SPUtils.getData("userId", ""));
                    mPresener.updateInvitationInfoStatusOth(childmap);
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
     * 同意拒绝解约 取消邀约  撤销解约
     *
     * @param finalType 1解除合作  2取消邀约  3撤销解约  6同意解约  7拒绝解约
     */
    private void todo(final String finalType) {
        NewDialog dialog = new NewDialog(mContext);
        // Codes outside the listed ones fall through, and the raw code becomes the dialog title
        // and message text.
        String type = finalType;
        if ("1".equals(finalType)) {
            type = "解除合作";
        } else if ("2".equals(finalType)) {
            type = "取消邀约";
        } else if ("3".equals(finalType)) {
            type = "撤销解约";
        } else if ("6".equals(finalType)) {
            type = "同意解约";
        } else if ("7".equals(finalType)) {
            type = "拒绝解约";
        }
        dialog.setMessage("您确定要" + type + "吗？").setTitle(type).setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                WaitingDialog.createLoadingDialog(SendInvitationInfoOthActivity.this);
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);//邀请id
                // The raw code, not the label, is what the request carries.
                map.put("operateType", finalType);//操作类型
                map.put("updateUser", SPUtils.getData("userId", ""));//操作人
                mPresener.updateInvitationInfoStatusOth(map);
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
        // Cancelling stops ticks from writing to views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Failure path for updates: shows the message and closes the loading dialog, leaving the
        // screen open so the user can try again.
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    /**
     * Loading is shown and closed through WaitingDialog static calls, so this and the following
     * view callbacks are left empty.
     */
    @Override
    public void onDismiss() {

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
    protected void initToolBar(TextView toolbarTitle) {
        // Blank spaces leave the toolbar without visible title text.
        toolbarTitle.setText("            ");
    }

    @Override
    protected void initBundleData() {

    }

    //修改邀约信息状态
    @Override
    public void todoSuccess(InvitationFromInfoBeans requestInfoBean) {
        // The response body is not read; success closes the loading dialog, posts
        // "refreshCooperationSendList" on the default EventBus and returns RESULT_OK to the
        // caller.
        WaitingDialog.closeDialog();
        EventBus.getDefault().post(new EventBusMessage("refreshCooperationSendList"));
        setResult(RESULT_OK,new Intent());
        finish();
    }

    private void telPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the re-invite request (code 100) is handled; a successful re-invite also ends this
        // screen with RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
}
