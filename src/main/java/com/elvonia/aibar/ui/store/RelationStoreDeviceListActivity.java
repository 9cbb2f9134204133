/*
 * Shows the agent's stores as a paged list and returns the tapped store's name and id to the
 * calling screen. Paging state is split between the request method and its callbacks. getStoreList
 * clears the rows when asked for page 1, and showStoreManagementList appends each page and then
 * advances pageNum. onResume restarts from page 1, so the list is reloaded every time the screen
 * comes back to the front.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RelationStoreDeviceListPresenterImpl;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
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

public class RelationStoreDeviceListActivity extends BaseActivity<RelationStoreDeviceListPresenterImpl> implements StoreManagementListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    private List<StoreManagementListBeans.ListBean> list;
    /**
     * Read from the intent but not used by any request made here.
     */
    private String merchantNumber;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Result code passed to setResult together with the storeName and storeId extras.
     */
    private final int DEVICE = 100;//关联设备
    private StoreManagementListAdapter adapter;


    @Override
    protected void initBundleData() {

    }

    @Override
    protected RelationStoreDeviceListPresenterImpl initPresener() {
        return new RelationStoreDeviceListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_store_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("关联门店");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        merchantNumber = getIntent().getStringExtra("merchantNumber");
        adapter = new StoreManagementListAdapter(mContext, list);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewStore.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's name and id go back to the caller, and the activity closes at
                // once.
                Intent intent = new Intent();
                intent.putExtra("storeName", list.get(position).getStoreName());
                intent.putExtra("storeId", list.get(position).getId());
                setResult(DEVICE, intent);
                finish();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getStoreList clear the old rows before the request;
                // finishRefresh runs without waiting for the response.
                pageNum = 1;
                pageSize = 10;
                getStoreList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is not changed here because each successful page already advanced it in
                // showStoreManagementList.
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // list and adapter are created in initData, so initData must have run before the first
        // onResume; pageNum 1 makes getStoreList clear and refresh the view.
        list.clear();
        pageNum = 1;
        getStoreList();
    }

    private void getStoreList() {
        WaitingDialog.createLoadingDialog(RelationStoreDeviceListActivity.this);
        // Page 1 always starts from an empty list with the empty-state view hidden; e.g. after
        // pages 1 and 2 pageNum is 3, and a refresh sets it to 1, dropping those rows.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> params = new HashMap<>();
        // The agent id comes from SPUtils under "userId", with an empty string when none is
        // stored.
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        mPresener.getStoreManagementList(params);
    }

    @Override
    public void showStoreManagementList(StoreManagementListBeans storeManagementListBeans) {
        list.addAll(storeManagementListBeans.getList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        // Advancing only on success means a failed page is requested again by the next load-more,
        // since showErrorMsg leaves pageNum as it is.
        pageNum++;
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty-state view appears only when no rows are shown; a failed later page keeps the
        // existing rows visible.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {
        // The message is passed to setToLogin from BaseActivity, unlike the other empty view
        // callbacks.
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }
}
