/*
 * Loads the user's name and today's sign-ins through ClockInPresenterImpl into showInfo. The hotel
 * comes from HotelNameListActivity and the place from ClockLocation. submit sends the sign-in
 * through ClockInSubPresenterImpl, and success finishes the screen with RESULT_OK. Dismissing the
 * waiting dialog cancels both presenters.
 */
package com.elvonia.aibar.ui.clockin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClockInBean;
import com.elvonia.aibar.entity.ClockInInfolBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.ClockInPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ClockInSubPresenterImpl;
import com.elvonia.aibar.mvp.view.IClockInView;
import com.elvonia.aibar.ui.adapter.ClockInListAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 签到: signs in at a hotel from where the user stands, and lists today's sign-ins.
 */
public class ClockInActivity extends BaseActivity<ClockInPresenterImpl> implements IClockInView, WaitingDialog.onMyDismissListener {
    /**
     * The only request code here, used for the hotel pick.
     */
    static final int CHOOSE_HOTEL = 100;

    TextView name_tv;
    TextView time_tv;
    TextView location_tv;
    TextView refreshloc_tv;
    RelativeLayout name_rel;
    TextView merchantname_tv;
    TextView count_tv;
    RecyclerView recyclerView;
    Button submit_btn;

    /**
     * createUser is shown at first, but submit sends it even after showInfo replaces the shown
     * name.
     */
    private String createUser;
    /**
     * These three are set only by a hotel pick and are sent as null when there was none.
     */
    private String hotelId;
    private String storeId;
    private String mobile;
    /**
     * The adapter shares this list, so showInfo refills it in place rather than replacing it.
     */
    private final List<ClockInBean> list = new ArrayList<>();
    private ClockInListAdapter adapter;
    private ClockInSubPresenterImpl subPresenter;
    final ClockLocation locationListener = new ClockLocation();

    @Override
    protected ClockInPresenterImpl initPresener() {
        return new ClockInPresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clock_in);
    }

    @Override
    protected void initBundleData() {
        createUser = getIntent().getStringExtra("createUser");
    }

    @Override
    protected void initToolBar(TextView title) {
        title.setText("签到");
    }

    @Override
    public void initViews() {
        name_tv = findViewById(R.id.name_tv);
        time_tv = findViewById(R.id.time_tv);
        location_tv = findViewById(R.id.location_tv);
        refreshloc_tv = findViewById(R.id.refreshloc_tv);
        name_rel = findViewById(R.id.name_rel);
        merchantname_tv = findViewById(R.id.merchantname_tv);
        count_tv = findViewById(R.id.count_tv);
        recyclerView = findViewById(R.id.recyclerView);
        submit_btn = findViewById(R.id.submit_btn);
        // Must be created here, before onDismiss can dereference it.
        subPresenter = new ClockInSubPresenterImpl(this, this, this);
        name_tv.setText(createUser);
        // The time is shown for display only and is not sent.
        time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClockInListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        name_rel.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, HotelNameListActivity.class);
            // The hotel list must return id, storeId, mobile and name, which onActivityResult
            // reads.
            intent.putExtra("clockType", "签到");
            startActivityForResult(intent, CHOOSE_HOTEL);
        });
        refreshloc_tv.setOnClickListener(v -> locationListener.refresh());
        submit_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {
        locationListener.start(this, location_tv);
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        mPresener.load(map);
    }

    private void submit() {
        // merchantname_tv is filled only by a hotel pick, so this check demands a pick.
        if (StringUtils.isEmpty(merchantname_tv.getText().toString())) {
            ToastUtil.showToast(mContext, "请选择签到酒店");
            return;
        }
        if (StringUtils.isEmpty(locationListener.address)) {
            ToastUtil.showToast(mContext, "定位失败，请刷新定位");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("createUser", createUser);
        // The type is fixed. Unlike ClockAddBaseActivity, no store type, photos or record text are
        // sent.
        map.put("type", "签到");
        map.put("hotelId", hotelId);
        map.put("storeId", storeId);
        map.put("name", merchantname_tv.getText().toString());
        map.put("mobile", mobile);
        map.put("address", locationListener.address);
        map.put("longitude", locationListener.longitude);
        map.put("latitude", locationListener.latitude);
        WaitingDialog.createLoadingDialog(this);
        subPresenter.load(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier hotel in place.
        if (requestCode == CHOOSE_HOTEL && resultCode == RESULT_OK && data != null) {
            hotelId = data.getStringExtra("id");
            storeId = data.getStringExtra("storeId");
            mobile = data.getStringExtra("mobile");
            merchantname_tv.setText(data.getStringExtra("name"));
        }
    }

    /**
     * The user's name, when the back end gives one, and today's sign-ins.
     */
    @Override
    public void showInfo(ClockInInfolBean bean) {
        // The leader name replaces createUser on screen only.
        if (bean.getPmsAgentRole() != null) {
            name_tv.setText(bean.getPmsAgentRole().getLeaderName());
        }
        // Example: a count of 3 shows "今日已签到3家酒店".
        count_tv.setText("今日已签到" + bean.getTodayHotelCount() + "家酒店");
        // Clearing first means a null list from the back end shows an empty list.
        list.clear();
        if (bean.getTodayHotelMessage() != null) {
            list.addAll(bean.getTodayHotelMessage());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, "签到成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String tip) {
        // Closes the waiting dialog first, so a failed load or sign-in also ends the wait.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, tip);
    }

    @Override
    public void closeAPP(String tip) {
        setToLogin(tip);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
        // Not null-checked, so it relies on initViews having run.
        subPresenter.cancleLoad();
    }

    @Override
    public void onDestroy() {
        // Location updates stop before the base teardown runs.
        locationListener.stop();
        super.onDestroy();
    }
}
