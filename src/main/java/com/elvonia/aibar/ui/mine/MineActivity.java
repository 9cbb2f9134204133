/*
 * Shows the signed-in user's profile screen. On setup it wires the click handlers, shows the
 * business-join section for five stored role codes, and asks the presenter to load info for the
 * stored userId. The presenter answers through showInfo, which fills the header views and caches
 * the fields that the row click handlers later pass as extras to the screens they open. A loading
 * dialog is opened before each load and is closed by closeLoading, showToast or onDismiss. Coming
 * back to the screen reloads the data through onResume once initData has run, and back presses go
 * through a two-press exit that ends the whole app.
 */
package com.elvonia.aibar.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MineInfoBean;
import com.elvonia.aibar.mvp.presenter.impl.MineInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.IMineInfoView;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.mine.tx.Bill2Activity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.utils.APKVersionCodeUtils;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.StatusBarUtil;
import com.elvonia.aibar.utils.tools.FormatTools;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommonDialog;
import com.elvonia.aibar.view.CommonDialog2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Acts as both the presenter's view and the waiting dialog's dismiss listener, so a dismissed
 * dialog can cancel the pending load through onDismiss.
 */
public class MineActivity extends BaseActivity<MineInfoPresenterImpl> implements IMineInfoView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.txt_information)
    RelativeLayout txtInformation;
    @BindView(R.id.txt_bill)
    LinearLayout txtBill;
    @BindView(R.id.txt_wallet)
    LinearLayout txt_wallet;
    @BindView(R.id.txt_Warehouse)
    LinearLayout txtWarehouse;
    @BindView(R.id.txt_abouts)
    LinearLayout txtAbouts;
    @BindView(R.id.txt_setup)
    LinearLayout txtSetup;
    @BindView(R.id.custom_phone_lin)
    LinearLayout custom_phone_lin;
    @BindView(R.id.ll_express_business_join)
    LinearLayout llExpressBusinessJoin;
    @BindView(R.id.ll_restaurant_business_join)
    LinearLayout llRestaurantBusinessJoin;
    @BindView(R.id.ll_business_join)
    LinearLayout llBusinessJoin;

    @BindView(R.id.mine_img)
    CircleImageView mineImg;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.detail_tv)
    TextView detail_tv;
    @BindView(R.id.mine_phone)
    TextView minePhone;
    @BindView(R.id.mine_account)
    TextView mineAccount;
    @BindView(R.id.customphone_tv)
    TextView customphone_tv;
    @BindView(R.id.app_version)
    TextView appVersion;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press shows the toast.
     */
    private long exitTime;
    /**
     * Customer service number from the last showInfo; while it is null or empty, tapping the phone
     * row does nothing.
     */
    private String customphone;
    /**
     * These profile values are cached by showInfo and sent as extras by the row click handlers;
     * each is null until the first successful load.
     */
    private String currentBalance;
    private String leaderName;
    private String realName;
    private String headPortrait;
    private String accountName;
    private String agentName;
    private String frb;
    private String phone;
    private String parentAgentName;
    /**
     * Set at the end of initData; onResume reloads only once this is true.
     */
    private boolean isResume = false;
    /**
     * A static reference to this instance, set in initViews and cleared in onDestroy.
     */
    public static Activity mActivity;

    @Override
    protected MineInfoPresenterImpl initPresener()
    {
        return new MineInfoPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_mine_new);
    }

    @Override
    protected void initToolBar(TextView tv_title)
    {
        tv_title.setText("我的");
    }

    @Override
    protected void initBundleData()
    {

    }

    @Override
    public void initViews()
    {
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorAccent);
        setToBack(false);
        String verName = APKVersionCodeUtils.getVerName(this);
        appVersion.setText("版本号" + verName);
        mActivity = this;
    }

    @Override
    public void initData()
    {
        txtInformation.setOnClickListener(listener);
        txtBill.setOnClickListener(listener);
        txtWarehouse.setOnClickListener(listener);
        txtAbouts.setOnClickListener(listener);
        txtSetup.setOnClickListener(listener);
        detail_tv.setOnClickListener(listener);
        txt_wallet.setOnClickListener(listener);
        llExpressBusinessJoin.setOnClickListener(listener);
        llRestaurantBusinessJoin.setOnClickListener(listener);
        // The phone row uses OnMultiClickListener rather than the shared listener, and it opens
        // the call confirmation dialog.
        custom_phone_lin.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                initDialog();
            }
        });

        // The business-join section keeps its layout visibility unless the stored role code is one
        // of these five values; each check reads the code from SPUtils again.
        if("dailishang".equals(SPUtils.getData("code", ""))
                || "shanghu".equals(SPUtils.getData("code", ""))
                || "BDjingli".equals(SPUtils.getData("code", ""))
                || "yunwei".equals(SPUtils.getData("code", ""))
                || "dianzhang".equals(SPUtils.getData("code", ""))){
            llBusinessJoin.setVisibility(View.VISIBLE);
        }

        // A loading dialog is shown before the first request; closeLoading, showToast or onDismiss
        // close it.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();
        // The user id saved in SPUtils under userId is the only request parameter, and it defaults
        // to an empty string when nothing is stored.
        map.put("id", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);

        isResume = true;
    }

    /**
     * Shared click handler that routes by view id. The information, wallet and detail rows use
     * startActivityForResult, but onActivityResult only logs the codes, so the data is refreshed
     * on return by onResume.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_information:
                    Intent intent1 = new Intent(mContext, InformationActivity.class);
                    intent1.putExtra("headPortrait", headPortrait);
                    intent1.putExtra("accountName", accountName);
                    intent1.putExtra("leaderName", leaderName);
                    intent1.putExtra("agentName", agentName);
                    intent1.putExtra("parentAgentName", parentAgentName);
                    intent1.putExtra("frb", frb);
                    intent1.putExtra("phone", phone);
                    startActivityForResult(intent1, 100);
                    break;
                case R.id.txt_bill:
                    Intent billIntent = new Intent(mContext, BillDetailListActivity.class);
                    billIntent.putExtra("type", "mine");
                    startActivity(billIntent);
                    break;
                case R.id.detail_tv:
                    // Same target and extras as the wallet row below, and both use request code
                    // 200.
                    Intent intent2 = new Intent(mContext, Bill2Activity.class);
                    intent2.putExtra("bill", currentBalance);
                    intent2.putExtra("leaderName", leaderName);
                    intent2.putExtra("realName", realName);
                    startActivityForResult(intent2, 200);
                    break;
                case R.id.txt_Warehouse:
                    Intent intent3 = new Intent(mContext, PersonageCommoditActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.txt_wallet:
                    Intent intent4 = new Intent(mContext, Bill2Activity.class);
                    intent4.putExtra("bill", currentBalance);
                    intent4.putExtra("leaderName", leaderName);
                    intent4.putExtra("realName", realName);
                    startActivityForResult(intent4, 200);
                    break;
                case R.id.txt_abouts:
                    Intent intent5 = new Intent(mContext, AboutsActivity.class);
                    intent5.putExtra("leaderName", leaderName);
                    startActivity(intent5);
                    break;
                case R.id.txt_setup:
                    Intent intent6 = new Intent(mContext, SetUpActivity.class);
                    // Passes the phone as it is displayed, which is the masked form when showInfo
                    // masked it, not the raw phone field.
                    intent6.putExtra("phone", minePhone.getText().toString());
                    intent6.putExtra("leaderName", leaderName);
                    startActivity(intent6);
                    break;
                case R.id.ll_express_business_join:
                    startActivity(new Intent(mContext, ExpressBusinessJoinActivity.class));
                    break;
                case R.id.ll_restaurant_business_join:
                    startActivity(new Intent(mContext, RestaurantBusinessJoinActivity.class));
                    break;
            }
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();

        if(isResume){
            getInfo(); // 刷新
        }

    }

    private void getInfo()
    {
        // Unlike initData, this dialog gets an empty dismiss listener, so dismissing it does not
        // reach the activity's onDismiss and does not cancel the request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss()
            {

            }
        });

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    private void initDialog()
    {
        // There is no number before showInfo has run, or when the server sent none, and then no
        // dialog is shown.
        if (customphone == null || customphone.isEmpty()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("是否拨打" + customphone + "客服电话")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick()
            {
                dialog.dismiss();
                telPhone(customphone);
            }

            @Override
            public void onNegtiveClick()
            {
                dialog.dismiss();
            }
        }).show();
    }

    private void telPhone(String customphone)
    {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + customphone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unBinder.unbind();
        // The identity check keeps an older instance that is being destroyed from clearing a newer
        // instance that has already set mActivity.
        if (mActivity == this) {
            mActivity = null;
        }
    }


    @Override
    public void showInfo(MineInfoBean bean)
    {
        // Reads only the first entry of agentInfo; an empty list throws here.
        setheadImg(bean.getAgentInfo().get(0).getHeadPortrait());

        // Only 11-character numbers are masked and shown. Any other length leaves minePhone with
        // its previous text, while the raw number is still saved and cached below.
        if(bean.getAgentInfo().get(0).getMobilePhone().length() == 11){
            minePhone.setText(FormatTools.getHideStr(bean.getAgentInfo().get(0).getMobilePhone(),3,4));
        }
        SPUtils.putData("phone",bean.getAgentInfo().get(0).getMobilePhone());
        currentBalance = bean.getAgentInfo().get(0).getCurrentBalance();
        mineAccount.setText(currentBalance);
        headPortrait = bean.getAgentInfo().get(0).getHeadPortrait();
        accountName = bean.getAgentInfo().get(0).getAccountName();
        agentName = bean.getAgentInfo().get(0).getAgentName();
        parentAgentName = bean.getAgentInfo().get(0).getParentAgentName();
        leaderName = bean.getAgentInfo().get(0).getLeaderName();
        phone = bean.getAgentInfo().get(0).getMobilePhone();
        frb = bean.getAgentInfo().get(0).getFenrunThan();
        realName = bean.getAgentInfo().get(0).getRealName();
        customphone = bean.getAgentInfo().get(0).getCsTelephone();
        // The leader name, not realName, is shown as the display name.
        mineName.setText(leaderName);
        customphone_tv.setText(customphone);
    }

    @Override
    public void closeLoading()
    {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg)
    {
        // Closes the loading dialog before showing the message, so an error message also ends the
        // loading state.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss()
    {
        // Closes the dialog and asks the presenter to cancel the pending load.
        WaitingDialog.closeDialog();
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
    }

    private void setheadImg(String url)
    {
        // The default avatar is shown while loading and when the URL fails to load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.morentx)
                .error(R.mipmap.morentx);

        Glide.with(mContext)
                .load(url)
                .apply(options)
                .into(mineImg);
    }

    //------------ 重写返回键，退出当前程序时调用 -------
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Every back press is consumed and passed to exit, so the default back handling never
        // closes this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK))
        {
            //退出程序
            exit();
            return true;//禁用 “返回键”
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit()
    {
        // Example: the first press at time T shows the toast and stores T. A press at T+1500 gives
        // 1500, which is not above 2000, so the app exits. A press at T+2500 shows the toast again
        // and stores the new time. A gap of exactly 2000 ms also exits.
        if ((System.currentTimeMillis() - exitTime) > 2000)
        {
            ToastUtil.showToast(mContext, "再按一次退出“星河应用”");
            exitTime = System.currentTimeMillis();
        }
        else
        {
            // Finishes this screen, calls the stack manager's exitApp, then ends the process with
            // System.exit(0).
            finish();
            ActivityStackManager.getManager().exitApp(mContext);
            System.exit(0);
        }
    }

    @Override
    public void closeAPP(String msg)
    {
        // Single-button dialog; confirming opens Login2Activity without finishing this activity.
        CommonDialog2 dialog = new CommonDialog2(mContext);
        dialog.setMessage(msg)
                .setSingle(true).setOnClickBottomListener(new CommonDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick()
            {
                dialog.dismiss();
                Intent intent = new Intent(mContext, Login2Activity.class);
                startActivity(intent);
            }

            @Override
            public void onNegtiveClick()
            {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showInfoErro(Object msg)
    {

    }

    @Override
    public void showLoading()
    {

    }
}
