/*
 * Shows a paged list of businesses near the store and coordinates passed in the launching intent,
 * and opens a detail screen for a tapped entry. initData reads the intent extras, wires
 * pull-to-refresh and load-more, builds the list and adapter, and requests page 1. Each request
 * goes to the presenter, which answers through showAroundFiveHundredBusiness (append rows) or
 * showErrorMsg (roll back the page and show the empty state). The list and pageNum are shared by
 * the refresh, load-more and detail-result paths; each of them either resets to page 1 or advances
 * the page before fetching.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AroundFiveHundredBusinessBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.AroundFiveHundredBusinessOthPresenterImpl;
import com.elvonia.aibar.mvp.view.AroundFiveHundredBusinessView;
import com.elvonia.aibar.ui.adapter.AroundFiveHundredBusinessListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Function:周围五百米商家
 */
public class AroundFiveHundredBusinessOthActivity extends BaseActivity<AroundFiveHundredBusinessOthPresenterImpl> implements AroundFiveHundredBusinessView, WaitingDialog.onMyDismissListener {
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
    @BindView(R.id.recyclerView_business)
    RecyclerView recyclerViewBusiness;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    /**
     * Store id from the intent; sent as "storeId" in every request and passed to the detail screen
     * as "fromStoreId".
     */
    private String storeId;
    /**
     * Latitude and longitude fall back to 0.0 when the intent lacks the extras, and those zeros
     * are still sent.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * One-based page counter. Load-more increments it before the request and showErrorMsg
     * decrements it if the request fails, so a failed page is asked for again next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private AroundFiveHundredBusinessListAdapter adapter;
    /**
     * Rows shown by the adapter; the code mutates this list and then calls notifyDataSetChanged,
     * so any change must go through this same object.
     */
    private List<AroundFiveHundredBusinessBeans.PasListBean> list;

    @Override
    protected AroundFiveHundredBusinessOthPresenterImpl initPresener() {
        return new AroundFiveHundredBusinessOthPresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_around_fivehundred_business);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("周围500米商家");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0.0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0.0);

        //刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing first keeps the fresh first page from being
                // appended after the old rows.
                pageNum = 1;
                pageSize = 10;
                list.clear();
                adapter.notifyDataSetChanged();
                getAroundFiveHundredBusiness();

                // Ends the refresh indicator right after sending the request; the WaitingDialog
                // covers the wait for the response.
                refreshLayout.finishRefresh(); //结束刷新
            }
        });
        //加载
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 loaded this asks for page 3; on failure
                // showErrorMsg puts it back to 2.
                pageNum = pageNum + 1;
                getAroundFiveHundredBusiness();

                refreshLayout.finishLoadMore();
            }
        });

        // The list is created after the listeners are set but before the first fetch, and the
        // listeners only run on user gestures, so it is non-null whenever they or the callbacks
        // use it.
        list = new ArrayList<>();
        adapter = new AroundFiveHundredBusinessListAdapter(mContext, list);
        recyclerViewBusiness.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBusiness.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewBusiness.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(mContext, BusinessInfoOthActivity.class);
                intent.putExtra("fromStoreId", storeId);
                // The tapped row is sent whole; the cast requires PasListBean to be Serializable
                // or it throws ClassCastException. Request code 100 is matched in
                // onActivityResult.
                intent.putExtra("infoBean", (Serializable) list.get(position));
                startActivityForResult(intent, 100);
            }
        });

        getAroundFiveHundredBusiness();
    }

    /**
     * 获取周围五百米商家列表
     */
    private void getAroundFiveHundredBusiness() {
        // Opens the loading dialog; it is closed by showErrorMsg or showAroundFiveHundredBusiness.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> params = new HashMap<>();
        // Role code comes from SPUtils under "code", defaulting to an empty string.
        params.put("roleCode", SPUtils.getData("code", ""));
        params.put("longitude", mCurrentLon);
        params.put("latitude", mCurrentLat);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeId", storeId);
        mPresener.getAroundFiveHundredBusinessOth(params);
    }

    @Override
    public void showErrorMsg(String message) {
        // The empty-state layout appears only when nothing has been loaded; rows already shown
        // stay visible after a failed load-more.
        if(list.size() == 0){
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
        ToastUtil.showToast(mContext, message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showAroundFiveHundredBusiness(AroundFiveHundredBusinessBeans beans) {
        // Appends rather than replaces; callers that want a fresh list clear it first.
        list.addAll(beans.getPasList());
        // Hides the empty state on any successful response, even one whose page holds no rows.
        kkryLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String message) {
        // Hands the message to BaseActivity's setToLogin.
        setToLogin(message);
    }

    @Override
    public void showToast(String toastMsg) {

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from the detail screen's success callbacks after an invite or an ended
        // cooperation; the list is then reloaded from page 1 so it reflects the change.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            list.clear();
            adapter.notifyDataSetChanged();
            getAroundFiveHundredBusiness();
        }
    }
}
