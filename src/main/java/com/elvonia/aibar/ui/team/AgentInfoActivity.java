/*
 * Shows one team member's profile. initData sends the id extra to the presenter behind a
 * cancellable loading dialog. showInfo fills the avatar, names, join time, masked phone, share
 * value and role from the first entry of the result, and keeps the raw phone and share for the
 * dial and edit buttons. Dialing asks for confirmation first. Editing opens EditFRBActivity under
 * request code 100, and its RESULT_OK replaces the shown share. Which rows and buttons appear
 * depends on the currentPosition extra and on the role code saved in SPUtils.
 */
package com.elvonia.aibar.ui.team;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AgentInfoBean;
import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.mvp.presenter.impl.AgentInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IAgentInfoView;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;

import java.util.HashMap;

public class AgentInfoActivity extends BaseActivity<AgentInfoPresenterImpl> implements IAgentInfoView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lxrName_tv)
    TextView lxrName_tv;
    @BindView(R.id.lxrPhone)
    TextView lxrPhone;
    @BindView(R.id.frb)
    TextView frb;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.bddh_img)
    ImageView bddh_img;
    @BindView(R.id.edit_frb_img)
    ImageView edit_frb_img;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.zw_tv)
    TextView zw_tv;
    @BindView(R.id.frb_rel)
    RelativeLayout frb_rel;
    @BindView(R.id.zw_rel)
    RelativeLayout zw_rel;
    private Dialog editDialog;
    private EditText etKeyName;
    /**
     * Taken from the intent in initData and sent as the request's "id"; it is also passed to
     * EditFRBActivity.
     */
    private String id;
    /**
     * Raw, unmasked number from the last showInfo, used for dialing; it stays null until data
     * arrives.
     */
    private String phoneNum;
    /**
     * Share value from showInfo, replaced by the "frb" extra that EditFRBActivity returns.
     */
    private String getFrb;
    private int currentPosition;

    @Override
    protected AgentInfoPresenterImpl initPresener() {
        return new AgentInfoPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agent_info);
    }

    @Override
    protected void initToolBar(TextView titleTv) {
        titleTv.setText("资料");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bddh_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty number, as before data loads, shows a toast instead of the
                // confirmation dialog.
                if (phoneNum != null && phoneNum.length() > 0) {
                    initDialog(phoneNum);
                } else {
                    ToastUtil.showToast(mContext, "暂无号码");
                }
            }
        });
        edit_frb_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current share, phone and id; if showInfo has not run yet, the first
                // two extras are null.
                Intent intent = new Intent(mContext, EditFRBActivity.class);
                intent.putExtra("frb", getFrb);
                intent.putExtra("mobilePhone", phoneNum);
                intent.putExtra("id", id);
                startActivityForResult(intent
                        , 100);
            }
        });
        // currentPosition defaults to 0, and the codes gongsizongdai and tuijianren force it to 0.
        // For example, extra 1 with code tuijianren becomes 0 and hides edit_frb_img; only a value
        // of 1 shows it.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        if ("gongsizongdai".equals(SPUtils.getData("code", "")) || "tuijianren".equals(SPUtils.getData("code", ""))) {
            currentPosition = 0;
        }
        if (currentPosition == 1) {
            edit_frb_img.setVisibility(View.VISIBLE);
        } else {
            edit_frb_img.setVisibility(View.GONE);
        }
        // Profit-share row and role row are hidden for some user roles
        if ("yunwei".equals(SPUtils.getData("code", "")) || "tuijianren".equals(SPUtils.getData("code", ""))) {
            frb_rel.setVisibility(View.GONE);
        } else
            frb_rel.setVisibility(View.VISIBLE);
        // The role row is hidden for shanghu, dailishang, yunwei and tuijianren, and shown for any
        // other code, including the empty default.
        if ("shanghu".equals(SPUtils.getData("code", "")) || "dailishang".equals(SPUtils.getData("code", "")) || "yunwei".equals(SPUtils.getData("code", "")) || "tuijianren".equals(SPUtils.getData("code", ""))) {
            zw_rel.setVisibility(View.GONE);
        } else
            zw_rel.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // This activity is the dismiss listener itself, so closing the loading dialog cancels the
        // load through onDismiss.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        mPresener.load(map);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showInfo(AgentInfoBean model) {
        // Only the first MemberBean of the info list is shown, so the list must hold at least one
        // entry.
        MemberBean memberBean = model.getInfo().get(0);
        setImg(memberBean.getHeadPortrait(), headImg);
        // The title reads as agentName(leaderName); for example, agent "A" and leader "B" give
        // "A(B)".
        name.setText(memberBean.getAgentName() + "(" + memberBean.getLeaderName() + ")");
        lxrName_tv.setText(memberBean.getLeaderName());
        time_tv.setText(memberBean.getAddtime());
        // The displayed number is masked by FormatTools.getHideStr, while phoneNum below keeps the
        // full number for dialing.
        lxrPhone.setText(FormatTools.getHideStr(memberBean.getMobilePhone(), 3, 4));
        // A percent sign is appended to the stored string; for example, "30" is shown as "30%".
        frb.setText(memberBean.getFenrunThan() + "%");
        phoneNum = memberBean.getMobilePhone();
        getFrb = memberBean.getFenrunThan();
        zw_tv.setText(memberBean.getRoleName());
    }

    @Override
    public void showInfoErro(Object error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {
        // The loading dialog is closed before the toast so that the spinner does not stay over the
        // message.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    private void setImg(String imgPath, ImageView imageView) {
        // icon2 shows while loading and icon1 on failure; circleCrop after centerCrop gives a
        // round avatar, and DiskCacheStrategy.ALL caches both the source and the transformed
        // image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon2)
                .error(R.mipmap.icon1)
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(imgPath)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView);
    }

    private void initDialog(String phone) {
        CommonDialog dialog = new CommonDialog(mContext);
        // The prompt shows the masked number. Only the positive button dials, after dismissing the
        // dialog; the negative button just dismisses it.
        dialog.setMessage("是否拨打" + FormatTools.getHideStr(phone, 3, 4))
                .setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        telPhone(phone);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void telPhone(String mPhone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
        startActivity(in);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 100, the EditFRBActivity launch, updates the view. Storing
        // the value in getFrb lets a later edit start from the new share.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            getFrb = data.getStringExtra("frb");
            frb.setText(getFrb + "%");
        }
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

}
