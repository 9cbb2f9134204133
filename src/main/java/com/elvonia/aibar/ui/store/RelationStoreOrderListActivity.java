/*
 * Lets the signed-in agent choose one of their stores from a paged list and send that choice to
 * the presenter. If the intent carried a codeId, a tap opens a room-number dialog and saves the
 * store and room for that code. Otherwise the tap confirms the intent's order with the tapped
 * store. Paging state lives in pageNum, which moves forward only after a page arrives. Success of
 * either action closes the screen, and only confirmSuccess returns RESULT_OK.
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
import com.elvonia.aibar.mvp.presenter.impl.RelationStoreOrderListPresenterImpl;
import com.elvonia.aibar.mvp.view.RelationStoreOrderListView;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.RoomNumberDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 :选择门店列表
 */

public class RelationStoreOrderListActivity extends BaseActivity<RelationStoreOrderListPresenterImpl> implements RelationStoreOrderListView,WaitingDialog.onMyDismissListener {

  @BindView(R.id.iv_cancle)
  ImageView ivCancle;
  @BindView(R.id.recyclerView_store)
  RecyclerView recyclerViewStore;
  @BindView(R.id.refresh_Layout)
  SmartRefreshLayout refresh_Layout;
  private StoreManagementListAdapter adapter;
  private List<StoreManagementListBeans.ListBean> list;

  /**
   * Intent extra sent unchanged by confirmOrder.
   */
  private String orderId;
  private int pageNum = 1;
  private int pageSize = 10;
  @BindView(R.id.kkry_layout)
  RelativeLayout kkryLayout;
  /**
   * When non-empty, it switches item taps from confirming the order to entering a room number.
   */
  private String codeId;
  /**
   * Intent extra passed unchanged to confirmOrder.
   */
  private String chooseType;
  /**
   * One dialog built in initData and reused; each tap sets its store name, texts and button
   * listener again.
   */
  RoomNumberDialog dialog ;

  @Override
  protected RelationStoreOrderListPresenterImpl initPresener() {
    return new RelationStoreOrderListPresenterImpl(this, this,mContext);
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
    _initToolBar.setText("选择门店");
  }

  @Override
  public void initViews() {
    ivCancle.setVisibility(View.VISIBLE);
    ivCancle.setOnClickListener(v -> finish());

  }

  @Override
  public void initData() {

    dialog = new RoomNumberDialog(mContext);
    codeId = getIntent().getStringExtra("codeId");
    chooseType = getIntent().getStringExtra("chooseType");
    list = new ArrayList<>();
    orderId = getIntent().getStringExtra("orderId");
    adapter = new StoreManagementListAdapter(mContext, list);
    recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
    recyclerViewStore.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int postion) {
        // With a codeId a room number is needed before saving, so the dialog opens; without one
        // the order is confirmed at once with the tapped store.
        if(!StringUtils.isEmpty(codeId)){
          //有codeId时先填写房间号
          dialog.setStoreName(list.get(postion).getStoreName())
                  .setTitle("填写房间号")
                  .setNegtive("上一步")
                  .setPositive("确定")
                  .setOnClickBottomListener(new RoomNumberDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                      // A blank room number only raises a toast, and the dialog stays open for
                      // another try.
                      if(StringUtils.isEmpty(dialog.getRoomnumber())){
                        ToastUtil.showToast(mContext,"请输入房间号");
                      }else {
                        // The tapped store's id is sent along with the typed room number.
                        saveCode(list.get(postion).getId(),dialog.getRoomnumber());
                      }
                    }

                    @Override
                    public void onNegtiveClick() {
                        // The back button just closes the dialog and returns to the list without
                        // saving.
                        dialog.dismiss();
                    }
                  }).show();

        }else {
          confirmOrder(list.get(postion).getId());
        }
      }
    });
    //刷新加载事件
    refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so getStoreList clears the rows first.
        pageNum = 1;
        pageSize = 10;
        getStoreList();
        // Ends the spinner right after sending; the waiting dialog stays until the reply.
        refreshLayout.finishRefresh();
      }
    });
    refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum is not touched here; it was already advanced by the last successful page. After
        // page 1 loads, pageNum is 2 and this asks for page 2; if that fails, pageNum stays 2 and
        // the next pull retries page 2.
        getStoreList();
        refreshLayout.finishLoadMore();
      }
    });
  }
   //保存codeId对应的门店和房间号
    private void saveCode(String storeId,String roomName) {
      HashMap<String, Object> params = new HashMap<>();
      // The agent is the stored userId, falling back to an empty string.
      params.put("agentId", SPUtils.getData("userId", ""));
      params.put("codeId", codeId);
      // The store id is sent under the roomId key.
      params.put("roomId", storeId);
      params.put("roomName", roomName);
      mPresener.saveCode(params);
    }
  //点击确认
  private void confirmOrder(String storeId) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("agentId", SPUtils.getData("userId", ""));
    params.put("orderId", orderId);
    params.put("storeId", storeId);
    params.put("chooseType", chooseType);
    mPresener.confirmOrder(params);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each resume reloads from the first page, throwing away pages loaded before.
    list.clear();
    pageNum = 1;
    getStoreList();
  }

  private void getStoreList() {
    WaitingDialog.createLoadingDialog(RelationStoreOrderListActivity.this);
    // True on the first request and after a refresh, since a successful page moves pageNum
    // forward.
    if (pageNum == 1) {
      list.clear();
      adapter.notifyDataSetChanged();
      kkryLayout.setVisibility(View.GONE);
    }
    // The list is queried for the stored user, not for any intent value.
    HashMap<String, Object> params = new HashMap<>();
    params.put("agentId", SPUtils.getData("userId", ""));
    params.put("pageNum", pageNum);
    params.put("pageSize", pageSize);
    mPresener.getStoreManagementList(params);
  }

  //门店管理列表
  @Override
  public void showStoreManagementList(StoreManagementListBeans storeManagementListBeans) {
    list.addAll(storeManagementListBeans.getList());
    adapter.notifyDataSetChanged();
    WaitingDialog.closeDialog();
    // Advancing only on success makes the next load-more ask for the following page: after page 1,
    // pageNum becomes 2.
    pageNum ++;
  }

  @Override
  public void showErrorMsg(String msg) {
    // The empty view shows only when no rows are loaded, so a failed later page leaves the current
    // rows visible.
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
  public void showToast(String toast) {
    ToastUtil.showToast(mContext,toast);
  }

  @Override
  public void closeLoading() {

  }

  @Override
  public void closeAPP(String des) {
      setToLogin(des);
  }

  @Override
  public void confirmSuccess() {
    // The caller receives RESULT_OK with an empty intent, and the screen closes.
    WaitingDialog.closeDialog();
    setResult(RESULT_OK,new Intent());
    finish();
  }

   //保存门店错误信息
  @Override
  public void saveCodeErr(String msg) {
    // The room-number dialog stays open on error so the user can change the entry and resend.
    ToastUtil.showToast(mContext, msg);
  }

  //保存门店成功
  @Override
  public void saveCodeSuccess(String data) {
    // No setResult here, so the caller gets Android's default canceled result, unlike
    // confirmSuccess.
    ToastUtil.showToast(mContext, data);
    dialog.dismiss();
    finish();
  }

  @Override
  public void onDismiss() {

  }
}
