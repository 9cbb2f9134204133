/*
 * Edits a store's address together with its latitude and longitude. initData reads the extras and,
 * only when a coordinate is 0, starts one Baidu location request. Its first usable fix fills the
 * coordinates, and fills the address text if the field is still empty, then stops. save checks the
 * text and the coordinates. It then either sends an update for storeId through the presenter,
 * which calls back updateStoreSuccess or showErrorMsg, or returns the values at once. The
 * MapView's lifecycle is passed on by hand in onResume, onPause and onDestroy.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.impl.StoreNameAddressPresenterImpl;
import com.elvonia.aibar.mvp.view.StoreNameAddressView;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 门店地址: the address text and its coordinates. The coordinates come in with the extras
 * "mCurrentLat"/"mCurrentLon" or from a location fix when there are none. Like StoreNameActivity,
 * with no "tag" the address is saved for "storeId" on the server first; either way it goes back
 * to the caller under "storeAddress", "mCurrentLat" and "mCurrentLon" with the result ADDRESS.
 */
public class StoreAddressActivity extends BaseActivity<StoreNameAddressPresenterImpl>
        implements StoreNameAddressView, WaitingDialog.onMyDismissListener {

    /**
     * The caller has to match result code 3; it is returned on both paths, after a server save or
     * straight back.
     */
    private final int ADDRESS = 3;

    private MapView mapView;
    private EditText etStoreAddress;
    private LocationClient mLocationClient;
    private String tag;
    private String storeId;
    /**
     * In both initData and save, 0 means no coordinates yet, so a real latitude or longitude of
     * exactly 0 counts as missing.
     */
    private double mCurrentLat;
    private double mCurrentLon;

    @Override
    protected StoreNameAddressPresenterImpl initPresener() {
        return new StoreNameAddressPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_address);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("门店地址");
    }

    @Override
    public void initViews() {
        mapView = findViewById(R.id.map_view);
        etStoreAddress = findViewById(R.id.et_store_address);
        Button btSave = findViewById(R.id.bt_save);
        btSave.setOnClickListener(view -> save());
    }

    @Override
    public void initData() {
        tag = getIntent().getStringExtra("tag");
        storeId = getIntent().getStringExtra("storeId");
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0);
        etStoreAddress.setText(getIntent().getStringExtra("storeAddress"));
        // Either coordinate at 0 is enough to ask for a fresh fix; for example, lat 0 with lon
        // 116.4 passed in still starts the location client.
        if (mCurrentLat == 0 || mCurrentLon == 0) {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            // bd09ll asks Baidu for coordinates in its own latitude/longitude system, so the saved
            // and returned values are in that system.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // mapView is set to null in onDestroy, so a fix that arrives after the screen
                    // is gone is dropped here.
                    if (location == null || mapView == null) {
                        return;
                    }
                    int locType = location.getLocType();
                    // Only GPS, network, offline and cached fixes are accepted. Any other type is
                    // ignored and the client keeps running for a later callback.
                    if (locType != BDLocation.TypeGpsLocation
                            && locType != BDLocation.TypeNetWorkLocation
                            && locType != BDLocation.TypeOffLineLocation
                            && locType != BDLocation.TypeCacheLocation) {
                        return;
                    }
                    mCurrentLat = location.getLatitude();
                    mCurrentLon = location.getLongitude();
                    // A typed or passed-in address is kept; only an empty field takes the located
                    // address text.
                    if (StringUtils.isEmpty(etStoreAddress.getText().toString())) {
                        etStoreAddress.setText(location.getAddrStr());
                    }
                    // Stopping after the first good fix means the coordinates do not follow the
                    // device afterwards.
                    mLocationClient.stop();
                }
            });
            mLocationClient.start();
        }
    }

    private void save() {
        String address = etStoreAddress.getText().toString();
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showToast(mContext, "请输入门店地址");
        } else if (mCurrentLat == 0 || mCurrentLon == 0) {
            ToastUtil.showToast(mContext, "请选择门店地址");
        } else if (StringUtils.isEmpty(tag)) {
            WaitingDialog.createLoadingDialog(this);
            Map<String, Object> map = new HashMap<>();
            map.put("id", storeId);
            map.put("agentId", SPUtils.getData("userId", ""));
            map.put("address", address);
            map.put("longitude", mCurrentLon);
            map.put("latitude", mCurrentLat);
            mPresener.updateStore(map);
        } else {
            backWithAddress();
        }
    }

    private void backWithAddress() {
        Intent intent = new Intent();
        // The field is read again here, so the returned text is whatever it holds at the moment of
        // return.
        intent.putExtra("storeAddress", etStoreAddress.getText().toString());
        intent.putExtra("mCurrentLat", mCurrentLat);
        intent.putExtra("mCurrentLon", mCurrentLon);
        setResult(ADDRESS, intent);
        finish();
    }

    @Override
    public void updateStoreSuccess() {
        WaitingDialog.closeDialog();
        // The screen only returns after the server accepts the update; on failure showErrorMsg
        // leaves it open so the user can retry.
        backWithAddress();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onResume() {
        // MapView does not follow the activity's lifecycle by itself, so resume, pause and destroy
        // are each passed on to it.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // mLocationClient exists only when initData needed a fix, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mapView.onDestroy();
        // With mapView cleared, a late location callback returns early at its null check.
        mapView = null;
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDismiss() {

    }
}
