/*
 * Shows the stores linked to an agent whose id arrives as an intent extra, ten rows per page, in a
 * pull-to-refresh list. Refresh and resume restart at page 1, and load-more advances the page
 * before asking the presenter. The presenter answers through showStoreManagementList, which
 * appends rows, or showErrorMsg, which shows the empty-state layout when nothing is loaded.
 * getStoreList opens a waiting dialog for every request, and only these two callbacks close it.
 */
package com.elvonia.aibar.ui.store;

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
import com.elvonia.aibar.mvp.presenter.impl.RelationStoreListPresenterImpl;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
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
 * @描述 :关联门店列表
 */

public class RelationStoreListActivity extends BaseActivity<RelationStoreListPresenterImpl> implements StoreManagementListView ,WaitingDialog.onMyDismissListener{

  @BindView(R.id.iv_cancle)
  ImageView ivCancle;
  @BindView(R.id.recyclerView_store)
  RecyclerView recyclerViewStore;
  @BindView(R.id.refresh_Layout)
  SmartRefreshLayout refresh_Layout;
  private StoreManagementListAdapter adapter;
  /**
   * The same list object is handed to the adapter, and every clear or addAll here is followed by
   * notifyDataSetChanged.
   */
  private List<StoreManagementListBeans.ListBean> list;
  private String agentId;
  /**
   * One-based page index; the value 1 also tells getStoreList to wipe the rows already shown.
   */
  private int pageNum = 1;
  private int pageSize = 10;
  /**
   * Empty-state view: hidden whenever page 1 is requested, and shown by showErrorMsg only while
   * the list holds no rows.
   */
  @BindView(R.id.kkry_layout)
  RelativeLayout kkryLayout;

  @Override
  protected RelationStoreListPresenterImpl initPresener() {
    return new RelationStoreListPresenterImpl(this, this,mContext);
  }

  @Override
  protected void initBundleData() {

  }

  @Override
  protected void initContentView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_relation_store_list);
  }

  @Override
  protected void initToolBar(TextView _initToolBar) {
    _initToolBar.setText("关联门店");
  }

  @Override
  public void initViews() {
    ivCancle.setVisibility(View.VISIBLE);
    ivCancle.setOnClickListener(v -> finish());

  }

  @Override
  public void initData() {
    list = new ArrayList<>();
    // The extra may be absent, and the value is then sent as null under the agentId key.
    agentId = getIntent().getStringExtra("agentId");
    adapter = new StoreManagementListAdapter(mContext, list);
    recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
    recyclerViewStore.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int postion) {

      }
    });
    //刷新加载事件
    refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so getStoreList empties the list and the fresh first page replaces it.
        pageNum = 1;
        pageSize = 10;
        getStoreList();
        // The spinner stops as soon as the request is sent, not when the reply arrives; the
        // waiting dialog covers the wait.
        refreshLayout.finishRefresh();
      }
    });
    refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request. After page 1, the first load-more asks for page
        // 2 (rows 11 to 20 at size 10), and it advances even if the earlier request failed.
        pageNum ++;
        getStoreList();
        refreshLayout.finishLoadMore();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each return to the screen drops the loaded pages and fetches the first page again.
    list.clear();
    pageNum = 1;
    getStoreList();
  }

  private void getStoreList() {
    // Opened for every request and closed only in showStoreManagementList or showErrorMsg.
    WaitingDialog.createLoadingDialog(RelationStoreListActivity.this);
    // Only on the first page are the old rows cleared and the empty view hidden before sending, so
    // later pages append instead.
    if (pageNum == 1) {
      list.clear();
      adapter.notifyDataSetChanged();
      kkryLayout.setVisibility(View.GONE);
    }
    HashMap<String, Object> params = new HashMap<>();
    params.put("agentId", agentId);
    params.put("pageNum", pageNum);
    params.put("pageSize", pageSize);
    mPresener.getRelationStoreList(params);
  }

  //门店管理列表
  @Override
  public void showStoreManagementList(StoreManagementListBeans storeManagementListBeans) {
    // Adds this page's rows after those already shown; for page 1 the list was emptied in
    // getStoreList first.
    list.addAll(storeManagementListBeans.getList());
    adapter.notifyDataSetChanged();
    WaitingDialog.closeDialog();
  }

  @Override
  public void showErrorMsg(String msg) {
    ToastUtil.showToast(mContext, msg);
    // A failed later page keeps the rows already loaded and shows the empty view only when there
    // are none.
    if (list.size() == 0) {
      kkryLayout.setVisibility(View.VISIBLE);
    }
    WaitingDialog.closeDialog();
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void showToast(String toast) {

  }

  @Override
  public void closeLoading() {

  }

  @Override
  public void closeAPP(String des) {
    // The message goes straight to setToLogin.
    setToLogin(des);

  }

  @Override
  public void onDismiss() {

  }
}
