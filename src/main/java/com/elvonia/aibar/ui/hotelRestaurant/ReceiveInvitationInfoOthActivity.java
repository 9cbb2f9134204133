package com.elvonia.aibar.ui.hotelRestaurant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
 * 收到的邀约详情页
 */
public class ReceiveInvitationInfoOthActivity extends BaseActivity<InvitationInfoDetailsOthPresenterImpl> implements InvitationInfoDetailsView, WaitingDialog.onMyDismissListener {

    /**
     * These fields are assigned directly by ReceiveInvitationInfoOthActivity_ViewBinding from the
     * activity_receive_invitation_info layout, so they cannot be private and their ids must exist
     * in that layout.
     */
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
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Action rows: initData makes visible the set that fits the status, and the timer's onFinish
     * hides the accept and refuse pair once the deadline passes.
     */
    @BindView(R.id.ll_agree_invitation)
    LinearLayout llAgreeInvitation;
    @BindView(R.id.ll_again_invitation)
    LinearLayout llAgainInvitation;
    @BindView(R.id.ll_refuse_contract)
    LinearLayout llRefuseContract;
    @BindView(R.id.ll_contact_customers)
    LinearLayout llContactCustomers;


    @BindView(R.id.tv_invitation_business)
    TextView tvInvitationBusiness;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;

    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @BindView(R.id.ll_refuse_invitation)
    LinearLayout llRefuseInvitation;
    @BindView(R.id.ll_agree_contract)
    LinearLayout llAgreeContract;
    @BindView(R.id.ll_revoke_contract)
    LinearLayout llRevokeContract;

    /**
     * Created only for status "1", so it stays null for every other status; that is why onDestroy
     * checks it.
     */
    private CountDownTimer countDownTimer;

    /**
     * contractStatus copied from infoBean; it selects one branch of the status chain in initData.
     */
    private String status;
    private String fromStoreId;
    private String id;
    /**
     * Shown in the call confirmation and handed to telPhone.
     */
    private String mobilePhone;

    /**
     * Record read from the "infoBean" extra; it is forwarded under the key "infoBean1" when the
     * user sends the invitation again.
     */
    private InvitationFromInfoBeans.PscFromListBean infoBean;

    /**
     * Hours the invitation stays open after applyTime; it defaults to 0 when the extra is absent,
     * which puts the deadline at the apply time itself.
     */
    private int inviteTime;

    @Override
    protected InvitationInfoDetailsOthPresenterImpl initPresener() {
        return new InvitationInfoDetailsOthPresenterImpl(this, this, this);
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
        // Sets the toolbar title to a run of spaces, so the title area looks empty.
        tv.setText("             ");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }

    /**
     * The handlers read id, infoBean, fromStoreId and mobilePhone only when clicked, so they see
     * whatever initData stored, whichever of the two methods runs first.
     */
    @Override
    public void initViews() {

        /*****************************ll_revoke_contract 撤销解约****************************************************************************/
        llRevokeContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("3");
            }
        });
        /*****************************ll_agree_invitation 同意邀约****************************************************************************/
        llAgreeInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("4");
            }
        });

        /*****************************ll_refuse_invitation 拒绝邀约****************************************************************************/
        llRefuseInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("5");
            }
        });

        /*****************************ll_agree_contract 同意解约****************************************************************************/
        llAgreeContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("6");
            }
        });
        /*****************************ll_refuse_contract 拒绝解约****************************************************************************/
        llRefuseContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                todo("7");
            }
        });
        /*****************************ll_again_invitation 再次邀约****************************************************************************/
        llAgainInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BusinessInfoOthActivity in "again" mode with the current record and store
                // id, expecting a result under request code 100.
                Intent intent = new Intent(mContext, BusinessInfoOthActivity.class);
                intent.putExtra("tag", "again");
                intent.putExtra("infoBean1", infoBean);
                intent.putExtra("fromStoreId", fromStoreId);
                startActivityForResult(intent, 100);
            }
        });
        /*****************************ll_contact_customers 拨打联系电话****************************************************************************/
        llContactCustomers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Asks before dialing; the positive button dismisses the dialog first and then
                // opens the dialer.
                final CommonDialog dialog = new CommonDialog(mContext);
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

        // The "infoBean" extra is required, because its getters are called right away; fromStoreId
        // may be null and is only forwarded.
        inviteTime = getIntent().getIntExtra("inviteTime", 0);
        fromStoreId = getIntent().getStringExtra("fromStoreId");
        infoBean = (InvitationFromInfoBeans.PscFromListBean) getIntent().getSerializableExtra("infoBean");

        id = infoBean.getId();
        mobilePhone = infoBean.getMobilePhone();
        // A null or unlisted status matches no branch below, so only the store name and apply time
        // are filled in.
        status = infoBean.getContractStatus();

        tvInvitationBusiness.setText(infoBean.getStoreName());
        tvSendTime.setText(infoBean.getApplyTime());


        /********************************************contractStatus: 1待确认邀约  2已拒绝邀约 3邀约过期 4平台审核中  5已同意邀约 6待解约 7已解约 8已取消邀约****************************************************************************************************************************************************************************************************************************************************************************/
        if ("1".equals(status)) {

            tvStatus.setText("待确认邀约");
            llRefuseInvitation.setVisibility(View.VISIBLE);
            llAgreeInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);


            // applyTime must match "yyyy-MM-dd HH:mm:ss". On a parse failure no timer starts, the
            // accept, refuse and contact rows stay visible and tvIntroduce keeps its layout text.
            String applyTime = infoBean.getApplyTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // 邀约截止时间 = 申请时间 + inviteTime 小时
                Calendar cal = Calendar.getInstance();
                cal.setTime(format.parse(applyTime));
                // Deadline = applyTime + inviteTime hours; for example, applied at 10:00:00 with
                // inviteTime 24 gives 10:00:00 on the next day.
                cal.add(Calendar.HOUR, inviteTime);
                long startTimes=new Date().getTime();
                long endTimes=cal.getTimeInMillis();
                // Remaining milliseconds; for example, at 14:30 with that next-day 10:00 deadline
                // this is 19.5 h = 70,200,000 ms. A deadline already past gives a non-positive
                // value, and CountDownTimer then calls onFinish at once.
                long time = endTimes - startTimes;
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Splits the remaining time into days, hours, minutes and seconds. Only
                        // days*24+hours is shown, so partial hours are dropped: 70,200,000 ms
                        // gives 0 days, 19 hours and 30 minutes, which is shown as 19 hours.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hours = (millisUntilFinished - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minutes = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * 60000) / 1000;

                        tvIntroduce.setText("剩余" + (days * 24 + hours) + "小时,静待商家同意合作~");
                    }

                    @Override
                    public void onFinish() {

                        // Matches the status "3" layout; the contact row stays visible from the
                        // pending branch above.
                        tvStatus.setText("邀约已过期~");
                        tvIntroduce.setText("联系商家，可再次发起邀约~");
                        llAgainInvitation.setVisibility(View.VISIBLE);
                        llRefuseInvitation.setVisibility(View.GONE);
                        llAgreeInvitation.setVisibility(View.GONE);

                    }
                };
                countDownTimer.start();//启动定时器

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if ("2".equals(status)){

            tvStatus.setText("已拒绝邀约");
            tvIntroduce.setText("很可惜，没能达成合作~");
            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("3".equals(status)){

            tvStatus.setText("邀约已过期~");
            tvIntroduce.setText("联系商家，可再次发起邀约~");
            llAgainInvitation.setVisibility(View.VISIBLE);
            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)){

            tvStatus.setText("平台审核中~");
            tvIntroduce.setText("平台审核通过后，达成合作~");
            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("5".equals(status)){

            tvStatus.setText("已同意邀约~");
            tvIntroduce.setText("恭喜双方达成合作~");
            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("6".equals(status)){

            // The stored login "code" chooses which party counts as the current side: "ksShangjia"
            // and "ctShangjia" users are checked against getSecondParty, all others against
            // getFristParty.
            if ("ksShangjia".equals(SPUtils.getData("code", "")) || "ctShangjia".equals(SPUtils.getData("code", ""))){

                // 解约申请人不是乙方时，由当前用户确认解约
                if (!infoBean.getSecondParty().equals(infoBean.getRescindUser())){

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

                // 解约申请人不是甲方时，由当前用户确认解约
                if (!infoBean.getFristParty().equals(infoBean.getRescindUser())){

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

            // The rescission reason from getRemarks is shown for statuses 6 and 7 only.
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(infoBean.getRemarks());

            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("7".equals(status)){

            tvStatus.setText("已成功解约~");
            tvIntroduce.setText("期待有机会再合作吧~");
            llReason.setVisibility(View.VISIBLE);
            tvReason.setText(infoBean.getRemarks());

            llContactCustomers.setVisibility(View.VISIBLE);

        } else if ("8".equals(status)){

            tvStatus.setText("已取消邀约~");
            tvIntroduce.setText("您已取消邀约，可再次发起邀约~");
            llContactCustomers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * finalType is the numeric code sent to the server, while operateType becomes its label for
     * the dialog title and message. For example, "6" shows 同意解约 but sends operateType "6"; a code
     * outside 3 to 7 would show the raw code.
     */
    private void todo(String finalType) {

        String operateType = finalType;

        final NewDialog dialog = new NewDialog(mContext);

        if ("4".equals(finalType)){
            operateType = "同意邀约";
        } else if ("5".equals(finalType)){
            operateType = "拒绝邀约";
        } else if ("6".equals(finalType)){
            operateType = "同意解约";
        } else if ("7".equals(finalType)){
            operateType = "拒绝解约";
        } else if ("3".equals(finalType)){
            operateType = "撤销解约";
        }

        dialog.setMessage("您确定要"+operateType+"吗？")
                .setTitle(operateType)
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {

                        WaitingDialog.createLoadingDialog(ReceiveInvitationInfoOthActivity.this);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("operateType", finalType);
                        // updateUser is the stored userId, or an empty string when none is saved.
                        map.put("updateUser", SPUtils.getData("userId",""));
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
        // Stops the timer so that onTick and onFinish cannot update the views after the activity
        // is destroyed.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void todoSuccess(InvitationFromInfoBeans invitationFromInfoBeans) {

        WaitingDialog.closeDialog();
        // Tells list screens to reload, and RESULT_OK below does the same for the caller that
        // started this activity for a result.
        EventBus.getDefault().post(new EventBusMessage("refreshCooperationSendList"));
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * 拨打电话函数
     */
    private void telPhone(String telPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhone));
        startActivity(intent);
    }
}
