/*
 * Shows the outcome of a 补换货 request from intent extras and, on success, may offer a red packet to
 * open. initViews reads "type" to choose the success or failure image and text; on success it
 * opens a dialog unless "price" or "packetId" is "0". Tapping the dialog's open image sends the
 * packet id to packetPresenter and closes the dialog. The presenter's showRedPacket(EquipListBean)
 * callback then starts PacketDetailsActivity with the same price and id, and closes this screen.
 */
package com.elvonia.aibar.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipListBean;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.impl.RedPacketOpenPresenter;
import com.elvonia.aibar.mvp.view.RedPacketPoenView;
import com.elvonia.aibar.ui.redpacket.PacketDetailsActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;

public class SuccessReplenishActivity extends BaseActivity implements RedPacketPoenView, WaitingDialog.onMyDismissListener{
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
              @BindView(R.id.img_type)
              ImageView img_type;
              @BindView(R.id.tv_type)
              TextView tv_type;
              @BindView(R.id.btn_back)
              TextView btn_back;
    /**
     * Built in initViews rather than by initPresener, which returns null; its only caller here is
     * the open image of the red packet dialog.
     */
    private RedPacketOpenPresenter packetPresenter;
    /**
     * Non-null only while the red packet dialog exists; both dialog buttons dismiss it and reset
     * this field to null.
     */
    private Dialog redPacketLayout;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_success_replenish);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("补换货");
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
        // Created before the type check below, so it already exists when the dialog's open image
        // can call it.
        packetPresenter = new RedPacketOpenPresenter(this,this,mContext);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the exact string "1" counts as success; a missing type extra falls through to the
        // failure branch.
        if("1".equals(getIntent().getStringExtra("type"))){
            img_type.setImageResource(R.mipmap.chengg);
            tv_type.setText("补换货成功");
            // The dialog is skipped when either extra is exactly "0"; a missing extra does not
            // equal "0", so it does not skip the dialog.
            if(!"0".equals(getIntent().getStringExtra("price"))&&!"0".equals(getIntent().getStringExtra("packetId"))){
                //有红包
                showRedPacket();
            }
        }else{
            img_type.setImageResource(R.mipmap.shibai);
            tv_type.setText("补换货失败");
        }
    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    public void initData() {

    }

    public void showRedPacket(){
        // The null check keeps a second call from stacking another dialog while one is open;
        // because both buttons null the field, a later call builds a fresh dialog.
        if(redPacketLayout==null){
            redPacketLayout = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            View mView = LayoutInflater.from(mContext).inflate(R.layout.pop_receive_redpacket, null);
            ImageView orgLogo = mView.findViewById(R.id.pop_logo);
            TextView title = mView.findViewById(R.id.tv_title);
            // Glide rounds the logo's corners with a 10 px radius, on top of options that show the
            // app logo while loading and when the stored logo URL fails.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.lovebarapplogo).error(R.drawable.lovebarapplogo);
            RequestOptions cropTransform = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(mContext).load(SPUtils.getData("logo", "").toString()).apply(requestOptions).apply(cropTransform).into(orgLogo);
            title.setText(SPUtils.getData("orgName","").toString()+"红包");
            // The open image's background must be an AnimationDrawable in pop_receive_redpacket,
            // since the code casts it to one to start the animation.
            ImageView ivOpen = mView.findViewById(R.id.pop_open);
            ImageView ivClose = mView.findViewById(R.id.pop_close);
            ((AnimationDrawable)ivOpen.getBackground()).start();
            ivOpen.setOnClickListener(view -> {//开收
                // The request carries only the packet id from the launching intent; the dialog is
                // dismissed right after the call, without waiting for the presenter's result.
                HashMap<String,Object> request = new HashMap<>();
                request.put("id",getIntent().getStringExtra("packetId"));
                packetPresenter.load(request);
                redPacketLayout.dismiss();
                redPacketLayout = null;
            });
            ivClose.setOnClickListener(view -> {//关闭
                redPacketLayout.dismiss();
                redPacketLayout = null;
            });
            redPacketLayout.setContentView(mView);
            Window window = redPacketLayout.getWindow();
            window.setGravity(Gravity.CENTER);
            // 获取窗口属性
            WindowManager.LayoutParams lp = window.getAttributes();
            // Centre gravity with no vertical offset and full width places the dialog across the
            // middle of the screen; the edited params take effect only when passed back through
            // setAttributes.
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // 将属性设置给窗体
            window.setAttributes(lp);
            // Not cancelable, so the back key cannot close it; only the open or close image ends
            // it.
            redPacketLayout.setCancelable(false);
            redPacketLayout.show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRedPacket(EquipListBean equipListBean) {
        // The bean argument is not read; price and id come from this activity's own intent, and
        // finish removes this screen once the details screen starts.
        Intent intent = new Intent(mContext, PacketDetailsActivity.class);
        intent.putExtra("price",getIntent().getStringExtra("price"));
        intent.putExtra("id",getIntent().getStringExtra("packetId"));
        startActivity(intent);
        finish();
    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog through a static call, not through any instance held by this
        // activity.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void erroRedPacket(EquipListBean equipListBean) {

    }
}
