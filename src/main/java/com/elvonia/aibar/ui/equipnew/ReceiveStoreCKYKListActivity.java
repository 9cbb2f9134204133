/*
 * Lets the user choose a receiver for a set of robots, either for an outbound transfer or, when
 * the "type" extra is "yiku", for a move. initData reads the intent extras and creates only the
 * adapter for that mode; onResume and the pull-to-refresh and load-more listeners request pages
 * through the presenter, whose show callbacks append rows and advance pageNum. Tapping a row
 * remembers the receiver ids and opens a confirm dialog, and its positive button submits
 * robotOutStock or robotMoveStock with the stored robot ids. outStockSuccess, used for both modes,
 * shows a toast and closes the screen.
 */
package com.elvonia.aibar.ui.equipnew;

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
import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.ReceiveStoreListPresenterImpl;
import com.elvonia.aibar.mvp.view.ReceiveStoreListView;
import com.elvonia.aibar.ui.adapter.ReceiveStoreListAdapter;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipmentCKDialog2;
import com.elvonia.aibar.view.EquipmentYKDialog2;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择接收人（出库/移库）
 */

public class ReceiveStoreCKYKListActivity extends BaseActivity<ReceiveStoreListPresenterImpl> implements ReceiveStoreListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Only one of the two adapters is created, depending on type, so the other stays null and must
     * not be touched in the other mode.
     */
    private ReceiveStoreListAdapter adapter;
    private StoreManagementListAdapter storeAdapter;
     private List<ReceiveStoreListBeans.PmsAgentListBean> list;//接收商列表
     private List<StoreManagementListBeans.ListBean> moveList;//接收商列表


    /**
     * Next page to request: reset to 1 on refresh and resume, and incremented only by the success
     * callbacks, so a failed request retries the same page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Exactly "yiku" selects move mode; any other value, including null, sets up the outbound
     * list.
     */
    private String type;   //区分是出库  移库
    /**
     * Set only by an outbound row tap and sent as "storeId" in the out-stock request.
     */
    private String robotStoreId;  //出库接收商门店id
    /**
     * Holds the tapped row's id: sent as "toAgentId" for outbound and as "storeId" for a move.
     */
    private String agentMerchantNumber;  //接收商id
    /**
     * Passed on unchanged as "isAllIds" in both submit requests.
     */
    private String  isRevoke  ;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    /**
     * Robot count shown in the dialog title; it is 0 when the extra is absent.
     */
    private int listNum;
    private List<String> robotIdList = new ArrayList<>();


    @Override
    protected ReceiveStoreListPresenterImpl initPresener() {
        return new ReceiveStoreListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_store_list);
    }

    @Override
    protected void initToolBar(TextView mToolbarTitle) {
        mToolbarTitle.setText("选择接收人");
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());

    }

    @Override
    public void initData() {
        type=getIntent().getStringExtra("type");
        isRevoke = getIntent().getStringExtra("isRevoke");
        // The unchecked cast replaces the empty default list; if the extra is missing,
        // getSerializableExtra returns null and null is what gets submitted.
        robotIdList = (List<String>) getIntent().getSerializableExtra("robotIdList");
        listNum = getIntent().getIntExtra("listNum", 0);
        list = new ArrayList<>();
        moveList = new ArrayList<>();

          if(!"yiku".equals(type))//出库
          {
              adapter = new ReceiveStoreListAdapter(mContext, list);
              recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
              recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
              recyclerViewStore.setAdapter(adapter);
              adapter.setOnItemClickListener(new OnItemClickListener() {
                  @Override
                  public void onItemClick(View view, int position) {
                      // The tap is handled only when Utils.isFastClick() returns true.
                      if (Utils.isFastClick()) {
                          // The ids are stored in fields because onPositiveClick reads the fields,
                          // not the bean, when it builds the request.
                          robotStoreId = list.get(position).getStoreId();
                          agentMerchantNumber = list.get(position).getId();

                          showDialog(list.get(position));
                      }
                  }
              });
          }else{//移库
              storeAdapter = new StoreManagementListAdapter(mContext,moveList);
              recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
              recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
              recyclerViewStore.setAdapter(storeAdapter);
              storeAdapter.setOnItemClickListener(new OnItemClickListener() {
                  @Override
                  public void onItemClick(View view, int position) {
                      if(Utils.isFastClick()){
                          agentMerchantNumber = moveList.get(position).getId();
                          showDialogYK(moveList.get(position));
                      }
                  }
              });
          }

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the loader clear the list before the new response
                // arrives.
                pageNum = 1;
                pageSize = 10;
                if("yiku".equals(type)){//移库
                    getMoveReceiveStoreList();
                }else{
                    getOutReceiveStoreList();  //出库
                }
                // Finishes the refresh animation right after the request is sent, not when the
                // response comes back.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageNum, which the last successful load already advanced; for
                // example, after page 1 loads, pageNum is 2 and this call requests page 2.
                if("yiku".equals(type)){//移库
                    getMoveReceiveStoreList();
                }else{
                    getOutReceiveStoreList();  //出库
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    //出库放弹窗
    private void showDialog(ReceiveStoreListBeans.PmsAgentListBean bean) {
        EquipmentCKDialog2 dialog = new EquipmentCKDialog2(mContext);
        // The title reads the count plus "台"; with listNum 5 it shows "5台".
        dialog.setMessage(bean.getMobilePhone()).setImageResId(bean.getPhoto())
                .setTitle(bean.getStoreName(), "设备总计", listNum + "台")
                .setSingle(false).setOnClickBottomListener(new EquipmentCKDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The waiting dialog is opened before the confirm dialog is dismissed; the stored
                // userId goes into both "updateUser" and "agentId".
                WaitingDialog.createLoadingDialog(ReceiveStoreCKYKListActivity.this);
                dialog.dismiss();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("updateUser", SPUtils.getData("userId", ""));
                map.put("agentId", SPUtils.getData("userId", ""));
                map.put("roleCode", SPUtils.getData("code", ""));
                map.put("toAgentId", agentMerchantNumber);
                map.put("storeId", robotStoreId);
                map.put("robotIdList", robotIdList);
                map.put("isAllIds", isRevoke);

                mPresener.robotOutStock(map);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    //移库放弹窗
    private void showDialogYK(StoreManagementListBeans.ListBean bean) {
        EquipmentYKDialog2 dialog = new EquipmentYKDialog2(mContext);
        dialog.setMessage(bean.getMobilePhone()).setImageResId(bean.getPhoto())
                .setTitle(bean.getStoreName(), "设备总计", listNum+"台")
                .setPositive("确认")
                .setSingle(false).setOnClickBottomListener(new EquipmentYKDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Same request shape as outbound, minus "toAgentId": here the tapped row's id is
                // sent as "storeId".
                WaitingDialog.createLoadingDialog(ReceiveStoreCKYKListActivity.this);
                dialog.dismiss();
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("updateUser", SPUtils.getData("userId", ""));
                map.put("agentId", SPUtils.getData("userId", ""));
                map.put("roleCode", SPUtils.getData("code", ""));
                map.put("storeId", agentMerchantNumber);
                map.put("robotIdList", robotIdList);
                map.put("isAllIds", isRevoke);
                mPresener.robotMoveStock(map);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Runs on every return to the foreground, including right after initData, and reloads from
     * page 1; for a type other than "yiku" or "cheku", nothing loads until the user pulls to
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared without notifying the adapters; the loader's page-1 branch sends
        // the notification.
        list.clear();
        moveList.clear();
        pageNum = 1;
        if("yiku".equals(type)){//移库
            getMoveReceiveStoreList();
        }else if("cheku".equals(type)){
            getOutReceiveStoreList();  //出库
        }
    }

    private void getOutReceiveStoreList() {  //接收商出库列表
        WaitingDialog.createLoadingDialog(this);
        // On page 1 the old rows are dropped and the empty-state view is hidden until the response
        // decides again.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", SPUtils.getData("userId", ""));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        mPresener.getOutReceiveStoreList(hashMap);
    }

    private void getMoveReceiveStoreList() {  //接收商移库列表
        WaitingDialog.createLoadingDialog(this);
        if (pageNum == 1) {
            moveList.clear();
            storeAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        mPresener.getMoveReceiveStoreList(hashMap);
    }

    @Override
    public void showOutReceiveStoreList(ReceiveStoreListBeans list) {
        // Rows are appended, and pageNum advances even when the page comes back empty.
        this.list.addAll(list.getPmsAgentList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
       pageNum++;
    }

    @Override
    public void showMoveReceiveStoreList(StoreManagementListBeans list) {
        // The move mode works the same way, with storeAdapter and moveList.
        this.moveList.addAll(list.getList());
        storeAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
       pageNum++;
    }

    /**
     * The empty-state view appears only when the list for the current mode has no rows, so a
     * failed later page keeps the rows that are already loaded; for a type other than "yiku" or
     * "cheku", it never appears.
     */
    @Override
    public void showErrorMsg(String msg) {
        if (moveList.size() == 0 && "yiku".equals(type)) {
            kkryLayout.setVisibility(View.VISIBLE);
        } else if (list.size() == 0 && "cheku".equals(type)) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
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

    /**
     * Empty: messages reach the user through showErrorMsg and outStockSuccess.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * Shared by both submit paths; finishing returns to the screen that started this one.
     */
    @Override
    public void outStockSuccess() {//出库，移仓库成功
        ToastUtil.showToast(mContext, "操作成功");
        WaitingDialog.closeDialog();
        finish();
    }


    /**
     * Empty, so dismissing the waiting dialog leaves any pending request running.
     */
    @Override
    public void onDismiss() {

    }
}
