/*
 * Home screen for a replenisher account. On start it asks for runtime permissions, wires five
 * tiles to open other screens, and loads the page through the main presenter using the user id
 * kept in SPUtils. The combined page result fills the equipment and reminder counts. When the
 * server reports a newer version, it also shows a non-cancelable upgrade dialog whose button
 * downloads the package. Pull-to-refresh reloads through a second presenter that exists only after
 * initData has run, each request opens the shared waiting dialog first, and a double back press
 * within two seconds ends the process.
 */
package com.elvonia.aibar.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.net.DownloadInstall;
import com.elvonia.aibar.entity.RHomePageBean;
import com.elvonia.aibar.entity.RHomePayBean;
import com.elvonia.aibar.entity.VersionUpResponseBean;
import com.elvonia.aibar.mvp.presenter.impl.RHomePagePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.RHomePayPresenterImpl;
import com.elvonia.aibar.mvp.view.IRHomePageView;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerScanActivity;
import com.elvonia.aibar.ui.equipnew.BhyEquipManageListActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.redpacket.RedPacketMainActivity;
import com.elvonia.aibar.ui.replenishment.Replenishment2Activity;
import com.elvonia.aibar.utils.APKVersionCodeUtils;
import com.elvonia.aibar.utils.ActivityStackManager;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.Validate;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * onDismiss from WaitingDialog.onMyDismissListener is where in-flight loads of both presenters are
 * cancelled.
 */
public class RHomePayActivity extends BaseActivity<RHomePagePresenterImpl> implements IRHomePageView, WaitingDialog.onMyDismissListener {

    private String TAG = RHomePayActivity.class.getName();
    private SmartRefreshLayout refreshLayout;
    @BindView(R.id.bhtx_rel)
    RelativeLayout bhtx_rel;
    @BindView(R.id.equip_rel)
    RelativeLayout equip_rel;
    @BindView(R.id.equipbx_rel)
    RelativeLayout equipbx_rel;
    @BindView(R.id.wdcc_rel)
    RelativeLayout wdcc_rel;
    @BindView(R.id.layout_manager)
    RelativeLayout layout_manager;
    @BindView(R.id.equipcount)
    TextView equipcount;
    @BindView(R.id.alarmcount)
    TextView alarmcount;


    /**
     * Second presenter, used only by pull-to-refresh; it stays null until initData creates it.
     */
    private RHomePayPresenterImpl rHomePayPresenter;
    /**
     * Time of the last back press that showed the exit hint. It is 0 at start, so the first press
     * always falls outside the two-second window.
     */
    private long exitTime;

    @Override
    protected RHomePagePresenterImpl initPresener() {
        return new RHomePagePresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rhomepay);
    }

    @Override
    protected void initToolBar(TextView headTitleTv) {
        headTitleTv.setText("融邦智能");
    }

    @Override
    public void initViews() {
        // Permissions are asked before the views are wired; requestPermission guards against
        // asking twice on this instance.
        requestPermission();
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);//先禁用加载更多功能
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // finishRefresh runs right after the request is issued, so the pull spinner stops
            // without waiting for the response; the waiting dialog covers the load instead.
            getDataRefresh();
            refreshLayout1.finishRefresh();
        });
    }

    @Override
    public void initData() {

        bhtx_rel.setOnClickListener(listener);
        equip_rel.setOnClickListener(listener);
        equipbx_rel.setOnClickListener(listener);
        wdcc_rel.setOnClickListener(listener);
        layout_manager.setOnClickListener(listener);
        // Created after the listeners and before getData; getDataRefresh depends on this field
        // being set.
        rHomePayPresenter = new RHomePayPresenterImpl(this, this, mContext);
        getData();
    }

    private void getData() {
        // The loading dialog is opened before each request and closed by closeLoading, getFailed
        // or onDismiss.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The key is the user id read from SPUtils with an empty-string default; the cast assumes
        // the stored value is a String.
        map.put("replenisherId", (String) SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    /**
     * Builds the same request map as getData but sends it through rHomePayPresenter instead of the
     * page presenter.
     */
    private void getDataRefresh() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("replenisherId", (String) SPUtils.getData("userId", ""));
        rHomePayPresenter.load(map);
    }

    /**
     * Shows counts only when retCode is 0, appending the unit to each number, so 12 becomes "12台".
     * Any other code shows the server message, and a null bean is only logged.
     */
    public void setHomePay(RHomePayBean rHomePayBean) {
        if (rHomePayBean != null) {
            if (rHomePayBean.getRetCode() == 0) {
                equipcount.setText(rHomePayBean.getReplenisherEquipCount() + "台");
                alarmcount.setText(rHomePayBean.getReplenisherRemindCount() + "条");
            } else {
                ToastUtil.showToast(mContext, rHomePayBean.getRetMessage());
            }
        } else {
            LogUtils.e("RHomePayBean 返回值为null");
        }
    }

    @Override
    public void getSucceed(RHomePageBean rHomePageBean) {
        if (rHomePageBean != null) {
            setHomePay(rHomePageBean.getHomePayBean());
            getversion(rHomePageBean.getVersionUpResponseBean());
        } else {
            ToastUtil.showToast(mContext, "系统返回数据异常！");
        }

    }

    @Override
    public void getHomePaySucceed(RHomePayBean rHomePayBean) {

        equipcount.setText(rHomePayBean.getReplenisherEquipCount() + "台");
        alarmcount.setText(rHomePayBean.getReplenisherRemindCount() + "条");
    }

    @Override
    public void getFailed(Exception e) {
        WaitingDialog.closeDialog();
    }



    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void closeAPP(String content) {
        setToLogin(content);
    }

    @Override
    public void onDismiss() {
        if (mPresener != null) {
            mPresener.cancleLoad();
        }
        if (rHomePayPresenter != null) {
            rHomePayPresenter.cancleLoad();
        }
        WaitingDialog.closeDialog();
    }

    /**
     * One listener serves all five tiles; the switch maps each tile id to the activity it opens,
     * and ids not listed do nothing.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.bhtx_rel://补货提醒
                    startActivity(new Intent(mContext, Replenishment2Activity.class));
                    break;
                case R.id.equip_rel: //设备
                    startActivity(new Intent(mContext, BhyEquipManageListActivity.class));
                    break;
                case R.id.equipbx_rel:
                    startActivity(new Intent(mContext, RedPacketMainActivity.class));
                    break;
                case R.id.wdcc_rel://我的仓储
                    startActivity(new Intent(mContext, PersonageCommoditActivity.class));
                    break;
                case R.id.layout_manager:
                    startActivity(new Intent(mContext, ManagerScanActivity.class));
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // A press more than 2000 ms after the stored time only shows a hint and restarts the
        // window. Presses at 10000 and 11500 ms exit (difference 1500), while presses at 10000 and
        // 12500 ms show the hint twice (difference 2500).
        if ((System.currentTimeMillis() - this.exitTime) > 2000) {
            ToastUtil.showToast(mContext, "再按一次退出“融邦智能”");
            this.exitTime = System.currentTimeMillis();
        } else {
            // Finishes this screen, lets ActivityStackManager close the rest of the stack, then
            // ends the process with System.exit(0).
            this.finish();
            ActivityStackManager.getManager().exitApp(mContext);
            System.exit(0);
            return;
        }
    }

    private String title;
    private String url;

    /**
     * Prompts only when retCode is 0, versionNo is non-empty and isNeedUpdate finds it newer than
     * the installed name. A null bean shows a toast, and other codes are logged.
     */
    public void getversion(VersionUpResponseBean versionUpResponseBean){
        if(versionUpResponseBean != null && versionUpResponseBean.getRetCode() == 0){
            final String downUrl = versionUpResponseBean.getDownUrl();
            final String versionNo = versionUpResponseBean.getVersionNo();
            if(!StringUtils.isEmpty(versionNo)  && isNeedUpdate(versionNo)){//以后在做强制更新，先显示不强制
                showUpdateDialog(versionNo, downUrl);
            }

        }else {
            if(versionUpResponseBean == null){
                ToastUtil.showToast(mContext,"系统返回版本信息异常");
            }else{
                LogUtils.e("VersionUpResponseBean 返回为null");
            }
        }
    }


    public void showUpdateDialog(String title, final String url) {
        // The dialog has no negative button and cannot be cancelled, so the user can leave it only
        // through the confirm button.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setIcon(android.R.drawable.ic_dialog_info);
        dialog.setTitle("请升级APP至版本: " + title);
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The download starts only when external storage reports MEDIA_MOUNTED;
                        // otherwise a toast is shown and nothing is fetched.
                        String media = Environment.getExternalStorageState();
                        // 判断sdcard是否可用
                        if (media.equals(Environment.MEDIA_MOUNTED)) {
                            new DownloadInstall(mContext).execute(url);
                        } else {
                            Toast.makeText(mContext, "SD卡不可用，请插入SD卡", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        dialog.create().show();
    }


    /**
     * 判断软件是否需要更新
     *
     * @param localVersion,最新版本号
     */
    public boolean isNeedUpdate(final String localVersion) {
        // Both sides go through Validate.isNullTodefault with "1.0" as the default, then checkup
        // compares the installed version name as old against the given string as new.
        String mLocalVer = Validate.isNullTodefault(APKVersionCodeUtils.getVerName(mContext), "1.0");
        String mWebVer = Validate.isNullTodefault(localVersion, "1.0");

        boolean isVerCheckup = checkup(mLocalVer, mWebVer);
        if (isVerCheckup) {
            Log.e(TAG, "isNeedUpdate: 只有当当前版本号小于最新版本时才更新！");
            return true;
        } else {
            return false;
        }
    }


    /**
     * 检查升级，如果当前版本小于升级版本则提升升级；如果当前为3.1类型，而需要升级到3.1.1类型，也可以；
     *
     * @param oldVersion 当前版本；
     * @param newVerson  升级版本；
     */
    private static boolean checkup(String oldVersion, String newVerson) {
        boolean flag = true;
        // Dots become commas before splitting because String.split takes a regular expression, in
        // which a bare dot matches any character.
        oldVersion = oldVersion.replace(".", ",");
        newVerson = newVerson.replace(".", ",");
        String[] verArray = oldVersion.split(",");
        String[] newVerArray = newVerson.split(",");
        // Compares segment by segment over the shorter length; flag records whether the new
        // version has extra segments beyond the old one.
        int len = verArray.length < newVerArray.length ? verArray.length
                : newVerArray.length;
        if (verArray.length < newVerArray.length) {
            len = verArray.length;
            flag = true;
        } else {
            len = newVerArray.length;
            flag = false;
        }
        for (int i = 0; i < len; i++) {
            // Each segment must parse as an int, so a segment such as "1a" throws
            // NumberFormatException out of the update check.
            int before = Integer.parseInt(verArray[i]);
            int later = Integer.parseInt(newVerArray[i]);
            // Segments compare as numbers, and the first differing segment decides: "3.2" against
            // "3.10" gives true at the second segment, and "3.2" against "3.1" gives false.
            if (before < later) {
                return true;
            }
            if (before != later) {
                return false;
            }
            // At the last common segment, with all segments equal, the extra segments decide.
            // "3.1" against "3.1.1" gives true because the extra 1 is above 0. "3.1" against
            // "3.1.0" gives false, and so does "3.1.1" against "3.1", since flag is false there.
            if (i == len - 1) {
                if (flag) {
                    // 升级版本多出的位数中只要有一位大于0就需要升级
                    for (int j = len, n = newVerArray.length; j < n; j++) {
                        int edtion = Integer.parseInt(newVerArray[j]);
                        if (edtion > 0) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    private boolean isPermissionRequested;//是否已经请求过权限

    private void requestPermission() {
        //如果已经请求过权限，就不需要请求了
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isPermissionRequested)
            return;
        isPermissionRequested = true;
        ArrayList<String> permissionList = new ArrayList<>();
        //网络权限
        permissionList.add(Manifest.permission.ACCESS_NETWORK_STATE);
        permissionList.add(Manifest.permission.INTERNET);
        //定位权限
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        //权限需要动态申请。
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //去除已经授予的权限
        for (int i = 0; i < permissionList.size(); ) {
            // Granted entries are removed without advancing i, because removal shifts the next
            // entry into index i.
            if (this.checkSelfPermission(permissionList.get(i)) == PackageManager.PERMISSION_GRANTED) {
                permissionList.remove(i);
            } else {
                i++;
            }
        }
        if (permissionList.isEmpty()) {
            return;
        }
        String[] reqPermissions = new String[permissionList.size()];
        permissionList.toArray(reqPermissions);
        // Asks only for the permissions still missing, with request code 0.
        this.requestPermissions(reqPermissions, 0);
    }

    /**
     * Logs the outcome of an SDK key check by matching the intent action against three fixed
     * strings; an empty or any other action is ignored.
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if (action.equals("permission check error")) {

                LogUtils.e("key 验证出错! 错误码 :" + intent.getIntExtra("error_code", 0)
                        + " ; 错误信息 ：" + intent.getStringExtra("error_message"));

            } else if (action.equals("permission check ok")) {

                LogUtils.e("key 验证成功! 功能可以正常使用");

            } else if (action.equals("network error")) {

                LogUtils.e("网络出错");
            }
        }

    }


}
