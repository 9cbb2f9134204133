/*
 * Shows a paged list of stores near a given point, for the store id and coordinates passed in the
 * launching intent. initData builds the adapter over the shared list, wires pull-to-refresh and
 * load-more, and requests page 1. Each request is sent to the presenter with the current pageNum;
 * pages arrive in showAroundFiveHundredBusiness and are appended, and failures arrive in
 * showErrorMsg. Tapping an entry opens BusinessInfoActivity with request code 100, and a RESULT_OK
 * reply clears the list and reloads it from page 1.
 */
package com.elvonia.aibar.ui.hotelSend;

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
import com.elvonia.aibar.mvp.presenter.impl.AroundFiveHundredBusinessPresenterImpl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 周围500米商家列表
 */

public class AroundFiveHundredBusinessActivity extends BaseActivity<AroundFiveHundredBusinessPresenterImpl> implements AroundFiveHundredBusinessView, WaitingDialog.onMyDismissListener {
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
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * The same list instance is handed to the adapter, so adding or clearing items followed by
     * notifyDataSetChanged is how the screen is updated.
     */
    private List<AroundFiveHundredBusinessBeans.PasListBean> list;
    private AroundFiveHundredBusinessListAdapter adapter;
    /**
     * Stays 0.0 when the intent carries no coordinate extras, and the request is then sent with
     * 0.0.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * 1-based page index. It is reset to 1 on refresh and on a RESULT_OK return, raised by
     * load-more, and lowered again by showErrorMsg when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String storeId;

    @Override
    protected AroundFiveHundredBusinessPresenterImpl initPresener() {
        return new AroundFiveHundredBusinessPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_around_fivehundred_business);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("周围500米商家");
    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0.0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0.0);
        // These listeners read list and adapter only when they fire, so creating both further down
        // in the same method is enough.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the list before requesting, so the reply for page 1 replaces the
                // rows instead of being appended to them.
                pageNum = 1;
                pageSize = 10;
                list.clear();
                adapter.notifyDataSetChanged();
                getAroundFiveHundredBusiness();
                // The request is asynchronous, so the refresh indicator stops at once, while the
                // WaitingDialog stays up until a view callback closes it.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getAroundFiveHundredBusiness();
                refreshLayout.finishLoadMore();
            }
        });
        list = new ArrayList<>();
        // The adapter must exist before the first request at the end of this method, because the
        // result callbacks use it.
        adapter = new AroundFiveHundredBusinessListAdapter(mContext, list);
        recyclerViewBusiness.setLayoutManager(new LinearLayoutManager(AroundFiveHundredBusinessActivity.this));
        recyclerViewBusiness.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewBusiness.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BusinessInfoActivity.class);
                intent.putExtra("fromStoreId", storeId);
                // No "tag" extra is set, so BusinessInfoActivity takes its default branch and
                // reads this entry as a PasListBean under "infoBean".
                intent.putExtra("infoBean", list.get(position));
                // Request code 100 is the one onActivityResult checks before reloading.
                startActivityForResult(intent, 100);
            }
        });
        getAroundFiveHundredBusiness();
    }

    /**
     * 周围500米商家列表查询
     */
    private void getAroundFiveHundredBusiness() {
        // Opened once per request and closed in showAroundFiveHundredBusiness or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("longitude", mCurrentLon);
        map.put("latitude", mCurrentLat);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("storeId", storeId);
        mPresener.getAroundFiveHundredBusiness(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        // kkryLayout is shown only when nothing has loaded so far, so a failing later page keeps
        // the rows already on screen.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // Undoes the load-more increment so the failed page is requested again. Example: from page
        // 2, load-more asks for 3; on failure pageNum goes back to 2, and the next load-more asks
        // for 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showAroundFiveHundredBusiness(AroundFiveHundredBusinessBeans bean) {
        // Pages are appended in arrival order. An empty page leaves the list, and kkryLayout, as
        // they were.
        list.addAll(bean.getPasList());
        if (list.size() > 0) {
            kkryLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void closeAPP(String key) {
        setToLogin(key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page returns RESULT_OK after a successful action. The list is
        // then reloaded from page 1.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            list.clear();
            adapter.notifyDataSetChanged();
            getAroundFiveHundredBusiness();
        }
    }
}
