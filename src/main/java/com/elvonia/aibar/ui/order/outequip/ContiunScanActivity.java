/*
 * Collects equipment numbers by continuous QR scanning and submits them in one request for a
 * delivery detail. Each decoded code is cut to the text after its first "=", added to a list that
 * the two-column grid adapter also holds, and de-duplicated in order. Pressing the confirm button
 * sends that list, with ids read from the launching intent, through OutEquipAddPresenterImpl. An
 * issubmit flag blocks a second send until showSuccess or showToast clears it. On success the
 * count of collected numbers is returned to the caller and the screen closes. The camera starts
 * after permission is granted and in onStart, and stops in onStop.
 */
package com.elvonia.aibar.ui.order.outequip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.mvp.presenter.impl.OutEquipAddPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutEquipListView;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.adapter.EquipScanItemAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.ItemGridDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ContiunScanActivity extends BaseActivity implements  IOutEquipListView,QRCodeView.Delegate {
    private static final String TAG = TestScanActivity.class.getSimpleName();
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.recycle_menu)
     RecyclerView recycleService;
    @BindView(R.id.iv_cancle)
     ImageView iv_cancle;
    @BindView(R.id.zxingview)
     ZXingView mZXingView;
    @BindView(R.id.sure_btn)
    Button sure_btn;
    /**
     * Holds the scanned equipment numbers and is the same list the adapter shows. It is changed in
     * place and never reassigned, so notifyDataSetChanged is enough to redraw it.
     */
    private  List<String> equipItemBeanList = new ArrayList<>();
    /**
     * Filled from the launching intent in initData. Of these fields, detailId and commId go into
     * the submit request.
     */
    private String detailId,selectedNum,commName,commId,commNum;
    /**
     * Guards against overlapping submissions. It is set in tosubmit and cleared by showSuccess or
     * showToast.
     */
    private boolean  issubmit;
    EquipScanItemAdapter equipitemAdapter;

    private OutEquipAddPresenterImpl outEquipListPresenter;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle mSavedInstanceState) {
        setContentView(R.layout.activity_contiun_scan);

    }

    @Override
    protected void initToolBar(TextView mTitleTextView) {
        mTitleTextView.setText("扫码");
    }

    @Override
    public void initViews() {
        recycleService.setLayoutManager(new GridLayoutManager(this,2));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        //设置固定大小
        recycleService.setHasFixedSize(true);
        equipitemAdapter = new EquipScanItemAdapter(mContext, equipItemBeanList);
        recycleService.addItemDecoration(new ItemGridDecoration(this, ScreenUtil.dip2px(mContext,1), R.color.white));
        recycleService.setAdapter(equipitemAdapter);

        // 初始化 zxing 二维码识别
        mZXingView.setDelegate(this);
        // Camera and coarse-location permission are requested before the camera starts. Once they
        // are granted, the preview and spotting begin.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION","android.permission.CAMERA")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mZXingView.startCamera();
                        mZXingView.startSpotAndShowRect();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial only shows a toast and leaves the screen open. Any
                        // other denial closes the activity.
                        if (never) {
                            ToastUtil.showToast(ContiunScanActivity.this, "未开启定位和相机权限");
                        } else {
                            ContiunScanActivity.this.finish();
                        }
                    }
                });


    }

    @Override
    public void initData() {

        // A missing extra leaves its field null, and that null is passed on as is in the request
        // map.
        detailId = getIntent().getStringExtra("detailId");
        selectedNum = getIntent().getStringExtra("selectedNum");
        commName = getIntent().getStringExtra("commName");
        commId = getIntent().getStringExtra("commId");
        commNum = getIntent().getStringExtra("commNum");
        // The presenter is created here, so tosubmit depends on initData having run first.
        outEquipListPresenter = new OutEquipAddPresenterImpl(this,this,mContext);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes ahead only when Utils.isFastClick returns true. The issubmit
                // check in tosubmit separately stops a resend while a request is pending.
                if(Utils.isFastClick()) {
                    tosubmit(equipItemBeanList);
                }
            }
        });
    }

    /**
     * Builds the request map and hands it to the presenter. An empty list only shows a toast, and
     * a pending submission returns without doing anything. Dismissing the waiting dialog cancels
     * the load through the presenter. The list itself goes in as equipmentNumbers, in scan order:
     * scans of "a=X1", "a=X2" and "a=X1" send [X1, X2].
     */
    private void tosubmit(List<String> selectEquips) {
        if (ToolUtil.isEmpty(selectEquips)) {
            ToastUtil.showToast(mContext, "请选择设备");
            return;
        }
        if(issubmit)
            return;
        issubmit = true;
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                 outEquipListPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> formMap = new HashMap<>();
        // agentId is read from stored preferences under the key "userId", with "" passed as the
        // default.
        formMap.put("agentId", SPUtils.getData("userId", ""));
        formMap.put("deliverDetailId", detailId);
        formMap.put("modelId", commId);
        formMap.put("equipmentNumbers", selectEquips);
        formMap.put("isScanCode","0");
        outEquipListPresenter.load(formMap);
    }

    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    public void showlayout(int num) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInfoErro(Object object) {

    }

    @Override
    public void showInfo(List<String> equipList, int count) {

    }

    @Override
    public void showSuccess(SubmitCallBean submitCallBean) {
        // The flag is cleared before finishing. checkNum is the de-duplicated size, so three scans
        // of two distinct codes give 2.
        issubmit = false;
        ToastUtil.showToast(mContext,submitCallBean.getRetMessage());
        Intent intent= new Intent();
        intent.putExtra("checkNum",equipItemBeanList.size());
        setResult(RESULT_OK,intent);
        ContiunScanActivity.this.finish();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera restarts here only if permission is already granted. The first launch relies
        // on onGranted in initViews instead.
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }
    }

    /**
     * The camera is released here, and onStart restarts it.
     */
    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the scanner view's resources before the activity is torn down.
        mZXingView.onDestroy();
        super.onDestroy();
    }
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(2000);
    }
    /**
     * Called for each decoded code. A result with no "=" adds no entry; otherwise everything
     * after the first "=" is kept, so "a=X1" gives "X1" and "a=b=c" gives "b=c". Spotting resumes
     * only after the list and adapter are updated.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);

        String equipNum="";
        if(StringUtils.isEmpty(result)){
            return;
        }
        // 设备编号取 "=" 之后的部分
        if(result.contains("=")){
          int index = result.indexOf("=");
          equipNum = result.substring(index+1);
        }
        // A result ending in "=", such as "a=", also leaves equipNum empty. In that case nothing
        // is added, but the list is still de-duplicated and redrawn.
        if (!StringUtils.isEmpty(equipNum)) {
            equipItemBeanList.add(equipNum);
        }
        // Duplicates are removed after every add, so a repeated code keeps the position of its
        // first scan.
        removeDuplicate(equipItemBeanList);
        equipitemAdapter.notifyDataSetChanged();
        mZXingView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When the scene is dark, the hint is appended to the scan-box tip once. When it is light,
        // the hint and anything after it are cut off. Because of these checks, repeated callbacks
        // never stack the hint.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting restarts on every returned result, before the request code is checked.
        mZXingView.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // Only the first selected photo is decoded.
            final String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);

            mZXingView.decodeQRCode(picturePath);

        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Any message reported here re-enables submission, so the user can press confirm again.
        issubmit = false;
        ToastUtil.showToast(mContext,msg);
    }

    /**
     * List<String>去重，保持原有顺序
     */
    private List<String> removeDuplicate(List<String> list) {
        // Copying through a LinkedHashSet keeps the first occurrences in order, so [X1, X2, X1]
        // becomes [X1, X2].
        Set set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
