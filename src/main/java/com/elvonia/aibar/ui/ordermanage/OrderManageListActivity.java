/*
 * Shows a paged list of orders for the agent whose id is stored under userId, filtered by one of
 * four status tabs, and drives the actions on each order: opening its details, confirming it,
 * confirming delivery and assigning a deliverer. Each request is built here as a parameter map and
 * handed to the presenter. Its results come back through the view callbacks, which append to the
 * order list, reload the first page or show a message. Paging (pageNum, pageSize) and the selected
 * status (currentPosition) are fields read by every list request, so each reset sets pageNum to 1
 * before reloading. The order and deliverer picked in one step are kept in fields for the
 * follow-up request.
 */
package com.elvonia.aibar.ui.ordermanage;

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
import com.elvonia.aibar.entity.DeliverPersonBeans;
import com.elvonia.aibar.entity.OrderManageListBeans;
import com.elvonia.aibar.mvp.presenter.impl.OrderManageListPresenterImpl;
import com.elvonia.aibar.mvp.view.OrderManageListView;
import com.elvonia.aibar.ui.adapter.OrderManageListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.DeliversDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.elvonia.aibar.view.NewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Passes itself as the click listener of the four tab rows, so onClick below handles them. The
 * waiting-dialog dismiss callback it also implements does nothing.
 */
public class OrderManageListActivity extends BaseActivity<OrderManageListPresenterImpl> implements OrderManageListView, WaitingDialog.onMyDismissListener {
    private OrderManageListAdapter adapter;
    /**
     * Holds the loaded orders across pages. The adapter is built on this list, each change to it
     * is followed by notifyDataSetChanged, and item clicks index into it by adapter position.
     */
    private List<OrderManageListBeans.OrderListBean> orderListBeans;
    /**
     * Deliverers for the order currently being assigned. It is cleared before each lookup, so it
     * holds only the latest response.
     */
    private List<DeliverPersonBeans.PmsAgentStoreBean> deliversList;
    private DeliversDialog dialog;
    /**
     * Status filter sent with each list request. onClick sets "0" for the all tab, and "1", "2" or
     * "3" for the other three tabs.
     */
    private String currentPosition = "0";
    /**
     * Id of the order chosen for delivery. The delivery button sets it, and both getDeliveryPerson
     * and arrangeDelivery read it.
     */
    private String orderId;
    /**
     * Deliverer picked in the dialog, preset to the first one listed; arrangeDelivery sends it.
     */
    private String memchatId;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    /**
     * Empty-state layout. It is shown when a message arrives while no orders are loaded, and
     * hidden again at every first-page request.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. Load-more adds one, and every reload path sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
//    标题
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
//    tab栏
    @BindView(R.id.all_rel)
    RelativeLayout allRel;
    @BindView(R.id.dfk_rel)
    RelativeLayout dfkRel;
    @BindView(R.id.dsy_rel)
    RelativeLayout dsyRel;
    @BindView(R.id.dpj_rel)
    RelativeLayout dpjRel;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.dfk_tv)
    TextView dfkTv;
    @BindView(R.id.dsy_tv)
    TextView dsyTv;
    @BindView(R.id.dpj_tv)
    TextView dpjTv;
    @BindView(R.id.lin_all)
    TextView linAll;
    @BindView(R.id.lin_dfk)
    TextView linDfk;
    @BindView(R.id.lin_dsy)
    TextView linDsy;
    @BindView(R.id.lin_dpj)
    TextView linDpj;
    //订单类型
    private String orderType;

    @Override
    protected OrderManageListPresenterImpl initPresener() {
        return new OrderManageListPresenterImpl(this, this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_manage);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("订单管理");
    }

    @Override
    public void initViews() {

        orderType = getIntent().getStringExtra("orderType");

        // Pull-to-refresh restarts from the first page. The spinner is finished as soon as the
        // request is sent rather than when the response arrives, and the waiting dialog opened by
        // getOrderManageList covers the wait.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                orderListBeans.clear();
                getOrderManageList();
                refreshLayout.finishRefresh();
            }
        });

        // Load-more asks for the next page, which showOrderManageList appends to the orders
        // already shown. The footer is finished right after sending, as with refresh.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getOrderManageList();
                refreshLayout.finishLoadMore();
            }
        });

        // The tab rows route to onClick, which switches currentPosition and reloads.
        allRel.setOnClickListener(this);
        dfkRel.setOnClickListener(this);
        dsyRel.setOnClickListener(this);
        dpjRel.setOnClickListener(this);

    }

    /**
     * Builds the list request from the current paging and tab state. A first-page request empties
     * the list and hides the empty-state layout before sending, so the response replaces the shown
     * orders instead of extending them. Later pages leave both untouched.
     */
    private void getOrderManageList() {
        if (pageNum == 1) {
            kkryLayout.setVisibility(View.GONE);
            orderListBeans.clear();
            adapter.notifyDataSetChanged();
        }
        // The waiting dialog opened here is closed by showOrderManageList, showToast or
        // statusChange, whichever one the presenter calls back.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("status", currentPosition);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("orderType", orderType);
        mPresener.getOrderManageList(map);
    }

    /**
     * Asks for up to 50 deliverers, in a single page, for the given store and order. orderId must
     * already be set; the delivery button sets it just before calling this.
     */
    private void getDeliveryPerson(String storeId, String expReciveTime, String status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("storeId", storeId);
        map.put("orderId", orderId);
        map.put("status", status);
        map.put("expReciveTime", expReciveTime);
        map.put("pageSize", 50);
        map.put("pageNum", 1);
        mPresener.getDeliveryPerson(map);
    }

    @Override
    public void initData() {
        // The lists are created here, so the refresh and load-more listeners set in initViews
        // depend on initData having run before they fire.
        orderListBeans = new ArrayList<>();
        deliversList = new ArrayList<>();
        adapter = new OrderManageListAdapter(mContext, orderListBeans);
        recyclerViewOrder.setLayoutManager(new LinearLayoutManager(this));
        // Keeps a second spacing decoration from being stacked if initData runs again on the same
        // RecyclerView.
        if (recyclerViewOrder.getItemDecorationCount() == 0) {
            recyclerViewOrder.addItemDecoration(new LinearLayoutItemDecoration(5));
        }
        recyclerViewOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderManageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on which child of the row was tapped. position indexes
                // orderListBeans, so it relies on the adapter showing that list in the same order.
                switch (view.getId()) {
                    case R.id.rl_one:
                    case R.id.rl_more:
                        // Both row layouts open the details screen with request code 100.
                        // onActivityResult reloads the list when that screen returns RESULT_OK.
                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                        intent.putExtra("orderId", orderListBeans.get(position).getId());
                        intent.putExtra("status", orderListBeans.get(position).getStatus());
                        intent.putExtra("teamStoreId", orderListBeans.get(position).getTeamStoreId());
                        startActivityForResult(intent, 100);
                        break;
                    case R.id.tv_confirm_order:
                        NewDialog confirmOrderDialog = new NewDialog(mContext);
                        confirmOrderDialog.setMessage("您确定要确认吗？")
                                .setTitle("确认接单")
                                .setNegtive("取消")
                                .setPositive("确定")
                                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        confirmOrderDialog.dismiss();
                                        // The prompt is dismissed before the request is sent. The
                                        // presenter reports the outcome through one of the view
                                        // callbacks below.
                                        comfirOrder(orderListBeans.get(position).getId());
                                    }
                                    @Override
                                    public void onNegtiveClick() {
                                        confirmOrderDialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.tv_confirm_receive:
                        //确认送达;
                        NewDialog confirmReceiveDialog = new NewDialog(mContext);
                        confirmReceiveDialog.setMessage("您确定要确认吗？")
                                .setTitle("确认送达")
                                .setNegtive("取消")
                                .setPositive("确定")
                                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        confirmReceiveDialog.dismiss();
                                        // Same flow as order confirmation, but the order id goes
                                        // to the delivery-confirmation request.
                                        comfirReceive(orderListBeans.get(position).getId());
                                    }
                                    @Override
                                    public void onNegtiveClick() {
                                        confirmReceiveDialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.tv_delivery:
                        // The order id is stored before the lookup because showDeliveryPerson and
                        // arrangeDelivery run later and read it from the field. Clearing the list
                        // keeps deliverers from an earlier order out of this one.
                        orderId = orderListBeans.get(position).getId();
                        deliversList.clear();
                        getDeliveryPerson(orderListBeans.get(position).getStoreId(), orderListBeans.get(position).getExpReciveTime(), orderListBeans.get(position).getStatus());
                        break;
                }
            }
        });

        getOrderManageList();

    }

    /**
     * Opens the waiting dialog, then sends only the order id for confirmation.
     */
    private void comfirOrder(String orderid) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        mPresener.comfirOrder(map);
    }

    private void comfirReceive(String orderid) {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderid);
        mPresener.comfirReceive(map);
    }

    /**
     * Sends whatever orderId and memchatId last held. The delivery button and the deliverer dialog
     * set them before the dialog's confirm button calls this.
     */
    private void arrangeDelivery() {
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("memchatId", memchatId);
        mPresener.arrangeDelivery(map);
    }

    @Override
    public void showOrderManageList(OrderManageListBeans entity) {
        // Always appends. First-page requests empty the list beforehand in getOrderManageList, so
        // the same code serves the first page and later pages. getOrderList() must not be null, or
        // addAll throws.
        orderListBeans.addAll(entity.getOrderList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void confirmSuccess() {
        // Resets paging and reloads the first page so that the list reflects the confirmed action.
        pageNum = 1;
        pageSize = 10;
        getOrderManageList();
    }

    @Override
    public void showDeliveryPerson(DeliverPersonBeans deliverPersonBeans) {
        deliversList.addAll(deliverPersonBeans.getPmsAgentStore());
        // With no deliverer, no dialog is shown. Otherwise the first is preselected, so
        // confirming without tapping a row still sends an id. Tapping a row in the dialog
        // replaces it.
        if (deliversList.isEmpty()) {
            ToastUtil.showToast(mContext, "暂无可用配送员");
            return;
        }
        memchatId = deliversList.get(0).getMemchatId();
        // A new dialog is built for each lookup and kept in the field so that the listener below
        // can dismiss it.
        dialog = new DeliversDialog(this);
        dialog.setList(deliversList)
                .setOnClickBottomListener(new DeliversDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        arrangeDelivery();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void itemClick(int i) {
                        memchatId = deliversList.get(i).getMemchatId();
                    }
                }).show();

    }

    @Override
    public void statusChange(String toastStr) {
        // Closes the waiting dialog of the request that produced this message, then shows it in a
        // prompt. Either button dismisses the prompt and reloads the first page, so the prompt
        // only acknowledges the message.
        WaitingDialog.closeDialog();
        NewDialog newDialog = new NewDialog(mContext);
        newDialog.setMessage(toastStr)
                .setTitle("提示")
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        newDialog.dismiss();
                        pageNum = 1;
                        getOrderManageList();
                    }

                    @Override
                    public void onNegtiveClick() {
                        newDialog.dismiss();
                        pageNum = 1;
                        getOrderManageList();
                    }
                }).show();
    }

    @Override
    public void showToast(String toastStr) {
        ToastUtil.showToast(mContext, toastStr);
        // An empty list here means nothing is on screen, so the empty-state layout appears along
        // with the toast. If orders are already listed, only the toast is shown.
        if(orderListBeans.size()==0){
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String toastStr) {
        // Passes the message to setToLogin from the base class.
        setToLogin(toastStr);
    }

    /**
     * Sets all four tabs to the unselected colour and hides every indicator, so onClick only has
     * to highlight the chosen tab.
     */
    private void initTab(){
        allTv.setTextColor(getResources().getColor(R.color.textColor2));
        dfkTv.setTextColor(getResources().getColor(R.color.textColor2));
        dsyTv.setTextColor(getResources().getColor(R.color.textColor2));
        dpjTv.setTextColor(getResources().getColor(R.color.textColor2));
        linAll.setVisibility(View.GONE);
        linDfk.setVisibility(View.GONE);
        linDpj.setVisibility(View.GONE);
        linDsy.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each tab sets its status code, restarts at page one and reloads, then restyles the tabs
        // so that only the chosen one is highlighted.
        switch (v.getId()) {
            case R.id.all_rel:
                currentPosition = "0";
                pageNum = 1;
                orderListBeans.clear();
                getOrderManageList();

                initTab();
                allTv.setTextColor(getResources().getColor(R.color.blue11));
                linAll.setVisibility(View.VISIBLE);
                break;
            case R.id.dfk_rel:
                currentPosition = "1";
                pageNum = 1;
                orderListBeans.clear();
                getOrderManageList();
                initTab();
                dfkTv.setTextColor(getResources().getColor(R.color.blue11));
                linDfk.setVisibility(View.VISIBLE);
                break;
            // This case sets "3" and the next one sets "2", so the codes follow the tab and not
            // the order of the cases.
            case R.id.dpj_rel:
                currentPosition = "3";
                pageNum = 1;
                orderListBeans.clear();
                getOrderManageList();
                initTab();
                dpjTv.setTextColor(getResources().getColor(R.color.blue11));
                linDpj.setVisibility(View.VISIBLE);
                break;
            case R.id.dsy_rel:
                currentPosition = "2";
                pageNum = 1;
                orderListBeans.clear();
                getOrderManageList();
                initTab();
                dsyTv.setTextColor(getResources().getColor(R.color.blue11));
                linDsy.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the details screen returns OK for
        // request 100.
        if(requestCode==100&&resultCode==RESULT_OK){
            pageNum=1;
            pageSize=10;
            getOrderManageList();
        }
    }

    /**
     * These callbacks are empty, so presenter calls to them have no visible effect here; loading
     * is shown through WaitingDialog instead.
     */
    @Override
    public void showSuccess(String toastStr) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Nothing happens when the waiting dialog is dismissed.
     */
    @Override
    public void onDismiss() {

    }
}
