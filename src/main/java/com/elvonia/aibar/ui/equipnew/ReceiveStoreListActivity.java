/*
 * Lets the user pick who receives a set of checked equipment, then submits the stock transfer
 * through the presenter. The "type" extra picks the mode: "yiku" shows stores from
 * StoreManagementListAdapter and submits moveStock, while any other value shows agents from
 * ReceiveStoreListAdapter and submits outStock. Lists load page by page, and pageNum is the shared
 * cursor: the request methods read it, the show callbacks advance it, and refresh or onResume
 * reset it to 1. Tapping a row stores its id in agentMerchantNumber and opens a confirm dialog
 * whose positive button builds the request map.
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
import com.elvonia.aibar.entity.EquipmentBean;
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
import java.util.Map;

/**
 * 接收人列表页
 */
public class ReceiveStoreListActivity extends BaseActivity<ReceiveStoreListPresenterImpl> implements ReceiveStoreListView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    /**
     * Rows for the non-"yiku" mode; the adapter holds this same list, so changes here must be
     * followed by adapter.notifyDataSetChanged().
     */
    private List<ReceiveStoreListBeans.PmsAgentListBean> list;
    /**
     * Rows for the "yiku" mode, shared with storeAdapter in the same way as list.
     */
    private List<StoreManagementListBeans.ListBean> moveList;
    private ReceiveStoreListAdapter adapter;
    private StoreManagementListAdapter storeAdapter;
    /**
     * Next page to request; it is raised by one only after a page arrives, so a failed load-more
     * asks for the same page again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Id of the row last tapped, set just before its dialog opens and read when that dialog is
     * confirmed.
     */
    private String agentMerchantNumber;
    /**
     * Intent extras passed through unchanged into the submit map.
     */
    private String type, isRevoke, equipmentNumber, remark, startTime, endTime, category, agentName;
    /**
     * Equipment being transferred, taken from the "list" extra; each entry becomes one element of
     * the "num" array.
     */
    private List<EquipmentBean> chechedList = new ArrayList<>();
    private boolean isSubmit;
    private String keyword = "";
    /**
     * Device count shown in the dialog title, e.g. 3 gives "3台"; it defaults to 0 when the extra
     * is absent.
     */
    private int listNum;

    @Override
    protected ReceiveStoreListPresenterImpl initPresener() {
        return new ReceiveStoreListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_store_list);
    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("选择接收人");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // Only one of the two adapters is created, so code must read the same type before touching
        // adapter or storeAdapter.
        type = getIntent().getStringExtra("type");
        isRevoke = getIntent().getStringExtra("isRevoke");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        remark = getIntent().getStringExtra("remark");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        category = getIntent().getStringExtra("category");
        agentName = getIntent().getStringExtra("agentName");
        chechedList = (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        listNum = getIntent().getIntExtra("listNum", 0);

        list = new ArrayList<>();
        moveList = new ArrayList<>();
        if (!"yiku".equals(type)) {
            adapter = new ReceiveStoreListAdapter(mContext, list);
            recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
            recyclerViewStore.setAdapter(adapter);
            //Adapter里面条目的点击事件
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tap is handled only when Utils.isFastClick() returns true.
                    if (Utils.isFastClick()) {
                        agentMerchantNumber = list.get(position).getId();
                        showDialog(list.get(position));
                    }
                }
            });
        } else {
            storeAdapter = new StoreManagementListAdapter(mContext, moveList);
            recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
            recyclerViewStore.setAdapter(storeAdapter);
            //Adapter里面条目的点击事件
            storeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (Utils.isFastClick()) {
                        agentMerchantNumber = moveList.get(position).getId();
                        showDialogYK(moveList.get(position));
                    }
                }
            });
        }

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, which makes the request method clear the current
                // rows before fetching.
                pageNum = 1;
                pageSize = 10;

                if ("yiku".equals(type)) {
                    getMoveReceiveStoreList();
                } else {
                    //人员收货
                    getOutReceiveStoreList();
                }
                // The indicator stops as soon as the request is issued; the rows themselves arrive
                // later through the show callbacks.
                refreshLayout.finishRefresh();
            }
        });
        // Load-more keeps pageNum, so it fetches the page after the last one received.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if ("yiku".equals(type)) {
                    getMoveReceiveStoreList();
                } else {
                    //人员收货
                    getOutReceiveStoreList();
                }

                refreshLayout.finishLoadMore();
            }
        });
    }

    private void showDialog(ReceiveStoreListBeans.PmsAgentListBean infoBean) {
        EquipmentCKDialog2 dialog = new EquipmentCKDialog2(mContext);
        dialog.setMessage(infoBean.getMobilePhone())
                .setImageResId(infoBean.getPhoto())
                .setTitle(infoBean.getStoreName(), "设备总计", listNum + "台")
                .setSingle(false).setOnClickBottomListener(new EquipmentCKDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The loading dialog is opened here and is closed by outStockSuccess or
                // showErrorMsg.
                WaitingDialog.createLoadingDialog(ReceiveStoreListActivity.this);
                dialog.dismiss();
                // This local list shadows the field list; each map pairs the equipment number as a
                // string ("value") with its id.
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < chechedList.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("value", chechedList.get(i).getEquipmentNumber() + "");
                    map.put("id", chechedList.get(i).getId());
                    list.add(map);
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("num", list);
                map.put("agentid", SPUtils.getData("userId", ""));
                // The tapped agent's id goes in as "returnuser", while "storeId" comes from the
                // row itself.
                map.put("returnuser", agentMerchantNumber);
                map.put("isRevoke", isRevoke);
                map.put("equipmentNumber", equipmentNumber);
                map.put("remark", remark);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("category", category);
                map.put("agentName", agentName);
                map.put("storeId", infoBean.getStoreId());
                mPresener.outStock(map);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    private void showDialogYK(StoreManagementListBeans.ListBean infoBean) {
        EquipmentYKDialog2 dialog = new EquipmentYKDialog2(mContext);
        dialog.setMessage(infoBean.getMobilePhone())
                .setImageResId(infoBean.getPhoto())
                .setTitle(infoBean.getStoreName(), "设备总计", listNum + "台")
                .setPositive("确认").setSingle(false).setOnClickBottomListener(new EquipmentYKDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                WaitingDialog.createLoadingDialog(ReceiveStoreListActivity.this);
                dialog.dismiss();
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = 0; i < chechedList.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("value", chechedList.get(i).getEquipmentNumber() + "");
                    map.put("id", chechedList.get(i).getId());
                    list.add(map);
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("num", list);
                map.put("agentid", SPUtils.getData("userId", ""));
                // In this mode the tapped store's id is sent as "storeId", and no "returnuser" key
                // is set.
                map.put("storeId", agentMerchantNumber);
                map.put("isRevoke", isRevoke);
                map.put("equipmentNumber", equipmentNumber);
                map.put("remark", remark);
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("category", category);
                map.put("agentName", agentName);
                mPresener.moveStock(map);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied so the reload below replaces the rows instead of adding a second
        // copy of them.
        list.clear();
        moveList.clear();
        pageNum = 1;

        // Only "yiku" and "cheku" reload here; any other type shows rows only after a
        // pull-to-refresh.
        if ("yiku".equals(type)) {
            getMoveReceiveStoreList();
        } else {
            //人员收货
            if ("cheku".equals(type)) {
                getOutReceiveStoreList();
            }
        }

    }

    /**
     * 出库收货人
     */
    private void getOutReceiveStoreList() {
        WaitingDialog.createLoadingDialog(this);
        // On the first page the old rows are cleared and the empty view hidden; showErrorMsg shows
        // it again if nothing comes back.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The logged-in user id from SPUtils is sent as "id" here, whereas the move request sends
        // it as "agentId".
        map.put("id", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getOutReceiveStoreList(map);
    }

    /**
     * 移库收货人
     */
    private void getMoveReceiveStoreList() {
        WaitingDialog.createLoadingDialog(this);
        if (pageNum == 1) {
            moveList.clear();
            storeAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getMoveReceiveStoreList(map);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * 出库收货人
     */
    @Override
    public void showOutReceiveStoreList(ReceiveStoreListBeans bean) {
        // Rows are appended, so page 2 follows page 1 in the list; pageNum then moves on to the
        // next page.
        list.addAll(bean.getPmsAgentList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        pageNum++;

    }

    /**
     * 移库收货人列表
     */
    @Override
    public void showMoveReceiveStoreList(StoreManagementListBeans bean) {
        // Same append-then-advance step as showOutReceiveStoreList, for the store rows.
        moveList.addAll(bean.getList());
        storeAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        pageNum++;
    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty view is shown only when the current mode's list has no rows; on a failed
        // load-more with rows present, only the toast appears.
        if (moveList.size() == 0 && "yiku".equals(type)) {
            kkryLayout.setVisibility(View.VISIBLE);
        } else if (list.size() == 0 && "cheku".equals(type)) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * 出库成功
     */
    @Override
    public void outStockSuccess() {
        // Closing the loading dialog before finish() avoids leaving it attached to a finishing
        // activity.
        ToastUtil.showToast(mContext, "操作成功");
        WaitingDialog.closeDialog();
        finish();
    }


    @Override
    public void closeAPP(String msg) {
        // The presenter calls this to leave for the login screen with the given message.
        setToLogin(msg);
    }
}
