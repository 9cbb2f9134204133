/*
 * Shows a map centred on the user's current position with nearby hotels as clustered markers,
 * today's visit count and hotel list, and a dialog for starting a new clock-in record. initViews
 * starts the Baidu location client and fires two presenter loads: clock types, which build the
 * dialog in showAddPlatform(CardTypeBean), and today's visit record, which fills the list and
 * createUser. The first location fix centres the map, stops the client and sends province, city,
 * district and coordinates to the main presenter; the nearby-hotel result arriving in
 * requestSuccess is drawn as clustered markers. Child record screens start with request code 400,
 * and a successful return reloads the record and restarts location.
 */
package com.elvonia.aibar.ui.VisitRecord;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.elvonia.aibar.R;
import com.elvonia.aibar.baidu.ClusterItem;
import com.elvonia.aibar.baidu.ClusterManager;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BaiDuLocationBean;
import com.elvonia.aibar.entity.CardTypeBean;
import com.elvonia.aibar.entity.PmsAgentRole;
import com.elvonia.aibar.entity.VisitHotelRecordBean;
import com.elvonia.aibar.mvp.presenter.impl.BaiDuMapLocationPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.CardTypePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.VisitRecordPresenterImpl;
import com.elvonia.aibar.mvp.view.BaiDuMapLocationView;
import com.elvonia.aibar.mvp.view.CardTypeView;
import com.elvonia.aibar.mvp.view.VisitRecordView;
import com.elvonia.aibar.ui.adapter.CardTypeAdapter;
import com.elvonia.aibar.ui.adapter.VisitHotelRecordAdapter;
import com.elvonia.aibar.ui.clockin.ClockInActivity;
import com.elvonia.aibar.ui.clockin.ClockInStatisticsHActivity;
import com.elvonia.aibar.ui.clockin.ColdCallAddActivity;
import com.elvonia.aibar.ui.clockin.FlloweUpAddActivity;
import com.elvonia.aibar.ui.clockin.LayEquipAddActivity;
import com.elvonia.aibar.ui.clockin.OperationAddActivity;
import com.elvonia.aibar.ui.clockin.SignAddActivity;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearbyActivity extends BaseActivity<BaiDuMapLocationPresenterImpl> implements BaiDuMapLocationView, CardTypeView, VisitRecordView {
    @BindView(R.id.map_view)
    MapView map_view;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.location_text)
    TextView location_text;
    @BindView(R.id.no_visit_record_layout)
    LinearLayout no_visit_record_layout;
    @BindView(R.id.hotel_data_layout)
    LinearLayout hotel_data_layout;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Built only once clock types arrive; until then showCardType does nothing.
     */
    private Dialog dialog;
    private LinearLayoutManager linearLayoutManager;
    private List<BaiDuLocationBean.PmsAgDevopsBean> pmsAgDevopsBeans;
    private BaiduMap baiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    private MyLocationData locData;
    private LatLng ll;
    private MapStatus.Builder builder;
    private List<MyItem> myItemList;
    /**
     * Query for the main presenter, replaced with a new map on every location fix; initViews and
     * getRecord use their own local maps instead.
     */
    HashMap<String, Object> map;
    private CardTypeAdapter cardTypeAdapter;
    private List<CardTypeBean.ClockTypeBean> clockTypeBeans;
    private LocationClientOption option;
    private CardTypePresenterImpl cardTypePresenter;
    private VisitRecordPresenterImpl visitRecordPresenter;
    private VisitHotelRecordAdapter adapter;
    private List<VisitHotelRecordBean.TodayHotelMessageBean> list;
    private Context mContext = this;
    /**
     * Leader name from the visit record's agent role; it stays null if the record has no role or
     * has not loaded yet, and is passed to every child screen as the createUser extra.
     */
    private String createUser;

    @Override
    protected BaiDuMapLocationPresenterImpl initPresener() {
        return new BaiDuMapLocationPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_nearby);

    }

    @Override
    public void initViews() {
        // A fix every 1000 ms is requested, but the listener stops the client after the first fix
        // it handles, so each start yields one map update and one presenter load.
        mLocationClient = new LocationClient(this);
        option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
        linearLayoutManager = new LinearLayoutManager(this);
        // Today's visited hotels scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridView.setLayoutManager(linearLayoutManager);
        baiduMap = map_view.getMap();
        baiduMap.setMyLocationEnabled(true);
        cardTypePresenter = new CardTypePresenterImpl(this, this, mContext);
        // The clock-type request is sent with no parameters; its result arrives in
        // showAddPlatform(CardTypeBean).
        HashMap<String, Object> map = new HashMap<>();
        cardTypePresenter.load(map);
        visitRecordPresenter = new VisitRecordPresenterImpl(this, this, mContext);
        getRecord();
    }

    /**
     * Requests today's visit record for the agent whose userId is saved through SPUtils, with an
     * empty string if none is saved; the result arrives in showAddPlatform(VisitHotelRecordBean).
     * Called on start and again when a child screen returns with code 400.
     */
    private void getRecord() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        visitRecordPresenter.load(map);
    }

    @OnClick(R.id.top_rel)
    public void finishThis() {
        finish();
    }
    /**
     * Builds the clock-type picker as a vertical list of clockTypeBeans. Each tapped item's value
     * is matched by exact text against six labels, each opening its own add screen with createUser
     * and request code 400, so the result triggers a record refresh in onActivityResult; a value
     * matching none of them just closes the dialog.
     */
    private void initDialog() {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_card_type_dialog, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        cardTypeAdapter = new CardTypeAdapter(mContext, clockTypeBeans);
        // The dialog body is 80% of the screen width, e.g. a 1080 px wide display gives (int)(1080
        // * 0.8) = 864 px.
        int mScreenWidth = (int) ((getWindowManager().getDefaultDisplay().getWidth()) * 0.8);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout father_layout = view.findViewById(R.id.father_layout);
        father_layout.setLayoutParams(layoutParams);
        recyclerView.setAdapter(cardTypeAdapter);
        cardTypeAdapter.setOnItemClickListener((view1, position) -> {
            if (("签到").equals(clockTypeBeans.get(position).getValue())) {
                Intent intent = new Intent(mContext, ClockInActivity.class);
                intent.putExtra("createUser", createUser);
                startActivityForResult(intent, 400);
            } else if (("陌拜").equals(clockTypeBeans.get(position).getValue())) {
               Intent intent = new Intent(mContext, ColdCallAddActivity.class);
                intent.putExtra("createUser", createUser);
                startActivityForResult(intent, 400);
            } else if (("跟进").equals(clockTypeBeans.get(position).getValue())) {
                Intent intent1 = new Intent(mContext, FlloweUpAddActivity.class);
                intent1.putExtra("createUser", createUser);
                startActivityForResult(intent1, 400);
            } else if (("签约").equals(clockTypeBeans.get(position).getValue())) {
                Intent intent2 = new Intent(mContext, SignAddActivity.class);
                intent2.putExtra("createUser", createUser);
                startActivityForResult(intent2, 400);
            } else if (("铺设设备").equals(clockTypeBeans.get(position).getValue())) {
                Intent intent3 = new Intent(mContext, LayEquipAddActivity.class);
                intent3.putExtra("createUser", createUser);
                startActivityForResult(intent3, 400);
            } else if (("售后运维").equals(clockTypeBeans.get(position).getValue())) {
                Intent intent4 = new Intent(mContext, OperationAddActivity.class);
                intent4.putExtra("createUser", createUser);
                startActivityForResult(intent4, 400);
            }
            // Dismissed whether or not a screen was opened.
            dialog.dismiss();
        });
        dialog.setContentView(view);
    }

    @OnClick({R.id.card_layout})
    public void showCardType() {
        // Null until clock types have loaded, so earlier taps are ignored.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override

    public void requestSuccess(BaiDuLocationBean bean) {
        // Receives the nearby hotels for the located position. A new ClusterManager is made the
        // map's status-change and marker-click listener, so map moves reach it and a tap on a
        // single hotel opens its statistics screen with the hotel's id and agreement state.
        baiduMap = map_view.getMap();
        clusterManager = new ClusterManager<>(mContext, baiduMap);
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                LogUtils.e("state=====" + item.state);
                Intent intent = new Intent(mContext, ClockInStatisticsHActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("isAgreement", item.state);
                startActivity(intent);
                return true;
            }
        });
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.setOnMarkerClickListener(clusterManager);

        pmsAgDevopsBeans = bean.getPmsAgDevops();
        myItemList = new ArrayList<>();
        for (int i = 0; i < pmsAgDevopsBeans.size(); i++) {
            // Hotels lacking either coordinate are skipped; coordinates arrive as strings and
            // Double.parseDouble throws on a non-numeric one.
            if (pmsAgDevopsBeans.get(i).getLatitude() != null && pmsAgDevopsBeans.get(i).getLongitude() != null) {
                LatLng deptLoc = new LatLng(Double.parseDouble(pmsAgDevopsBeans.get(i).getLatitude()), Double.parseDouble(pmsAgDevopsBeans.get(i).getLongitude()));
                myItemList.add(new MyItem(deptLoc, pmsAgDevopsBeans.get(i).getName(), pmsAgDevopsBeans.get(i).getIsAgreement(), pmsAgDevopsBeans.get(i).getId()));
            }
        }
        clusterManager.addItems(myItemList);
        clusterManager.cluster();
    }

    @Override
    public void erroAddPlatform(CardTypeBean bean) {

    }

    @Override
    public void showAddPlatform(CardTypeBean bean) {
        // The dialog is rebuilt each time clock types arrive, so it reflects the latest list.
        clockTypeBeans = bean.getClockType();
        initDialog();
    }

    @Override
    public void erroAddPlatform(VisitHotelRecordBean bean) {

    }

    @Override
    public void showAddPlatform(VisitHotelRecordBean bean) {
        PmsAgentRole pmsAgentRole = bean.getPmsAgentRole();
        if (pmsAgentRole != null) {
            createUser = pmsAgentRole.getLeaderName();
        }
        list = bean.getTodayHotelMessage();
        // The count comes from the record's todayHotelCount, not from the list size, so it is
        // shown even when the list is empty.
        number.setText("今日已拜访" + bean.getTodayHotelCount() + "家酒店");
        // A null or empty list hides the hotel list and shows the no-record layout instead.
        if (list != null && list.size() > 0) {
            adapter = new VisitHotelRecordAdapter(mContext, list);
            gridView.setAdapter(adapter);
            hotel_data_layout.setVisibility(View.VISIBLE);
            no_visit_record_layout.setVisibility(View.GONE);
        } else {
            hotel_data_layout.setVisibility(View.GONE);
            no_visit_record_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initToolBar(TextView tv_toolbar_title) {

    }


    @Override
    public void requestError(BaiDuLocationBean bean) {

    }


    //重写定位类MyLocationListener
    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Handles one fix: shows the position dot, animates the map to it at zoom 16.3, shows the
         * address text, and sends province, city, district, longitude and latitude to the main
         * presenter. Stopping the client and unregistering at the end make this a one-shot fix;
         * relocation and onActivityResult start it again.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || map_view == null)
                return;
            //设置定位数据，并显示定位图标
            locData = new MyLocationData.Builder().accuracy(1)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            //显示位置
            baiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            //更改地图状态
            builder = new MapStatus.Builder();
            //设置中心点坐标
            builder.target(ll)
                    //设置放大倍数
                    .zoom(16.3f);
            //给地图设置状态
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            location_text.setText(location.getAddrStr());
            map = new HashMap<>();
            map.put("province", location.getProvince());
            map.put("city", location.getCity());
            map.put("area", location.getDistrict());
            map.put("longitude", location.getLongitude());
            map.put("latitude", location.getLatitude());
            mPresener.load(map);
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(myLocationListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the picker when the activity stops; the dialog stays built and can be shown again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * 关闭加载等待对话框
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    /**
     * 显示toast
     */
    @Override
    public void showToast(String str) {
        ToastUtil.showToast(mContext, str);
    }

    @Override
    public void showInfoErro(Object o) {

    }

    @Override
    public void closeAPP(String str) {
        setToLogin(str);
    }

    @OnClick({R.id.reLocation})
    public void relocation() {
        // Repeats the initViews location setup on a fresh client and listener after stopping the
        // old client.
        mLocationClient.stop();
        mLocationClient = new LocationClient(this);
        option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode==" + requestCode + "resultCode==" + resultCode);
        // Only RESULT_OK results act: code 400 comes from the screens opened by the picker and
        // refreshes the record and the location, while any other code ends this screen with
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 400) {
                getRecord();
                if (mLocationClient != null) {
                    // Unregistering first keeps the listener from being registered twice when it
                    // has not yet removed itself after a fix.
                    mLocationClient.unRegisterLocationListener(myLocationListener);
                    mLocationClient.registerLocationListener(myLocationListener);
                    mLocationClient.start();
                }
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        // The MapView is resumed and paused together with the activity.
        map_view.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        map_view.onPause();
        super.onPause();
    }

    /**
     * Cluster item for one hotel, holding its position, name, agreement state and id; the click
     * listener passes id and state on to the statistics screen.
     */
    public class MyItem implements ClusterItem {
        private LatLng mPosition;
        private String name;
        private String state;
        private String id;

        public MyItem(LatLng latLng, String name, String state, String id) {
            mPosition = latLng;
            this.name = name;
            this.state = state;
            this.id = id;
        }

        @Override
        public LatLng getPosition() {

            return mPosition;
        }

        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Inflates a marker view showing the name and a state label: "1" shows 已签约, "2" shows
            // 洽谈中, and any other or null state leaves the label as laid out; the view is then
            // rendered to a bitmap. The view goes into the activity's shared view field, which
            // each call overwrites.
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_info_window, null);
            TextView textView = view.findViewById(R.id.name);
            textView.setText(name);
            TextView state_tv = view.findViewById(R.id.state);
            if (state != null) {
                if (state.equals("1")) {
                    state_tv.setText("已签约");
                } else if (state.equals("2")) {
                    state_tv.setText("洽谈中");
                }
            }
            return BitmapDescriptorFactory.fromView(view);
        }
    }

    /**
     * Last marker view built by any MyItem; read only inside getBitmapDescriptor.
     */
    private View view;
    /**
     * Replaced on each requestSuccess; null until the first nearby-hotel result.
     */
    private ClusterManager<MyItem> clusterManager;

    /**
     * Stops location and the map's location layer before destroying the MapView; map_view is then
     * nulled so a late location callback returns early.
     */
    @Override
    public void onDestroy() {
        // 关闭定位
        mLocationClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        map_view.onDestroy();
        map_view = null;
        super.onDestroy();
    }
}
