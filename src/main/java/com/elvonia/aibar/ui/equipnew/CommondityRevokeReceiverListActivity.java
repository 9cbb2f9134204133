/*
 * Shows a paged list of higher-level agents that the chosen commodities can be returned to, and
 * submits the return once the user confirms one agent in a dialog. The source store id and the
 * chosen items come from the launching Intent. initData wires up the list, the adapter and the
 * refresh listeners, and onResume loads the first page. getHigherList requests a page through the
 * presenter. showHigherList appends the rows, showErrorMsg shows the empty view when nothing is
 * loaded, and removeStockSuccess returns RESULT_OK and closes the screen. pageNum is shared by the
 * request builder, the refresh listener, onResume and the success callback.
 */
package com.elvonia.aibar.ui.equipnew;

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
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.PersonageCommodityBean;
import com.elvonia.aibar.entity.ReceiveStoreListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RemoveStockHigherListPresenterImpl;
import com.elvonia.aibar.mvp.view.RemoveStockHigherListView;
import com.elvonia.aibar.ui.adapter.ReceiveStoreListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.GoodsOutStockDialog;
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
 * 商品收回, 点击选择上级
 */

public class CommondityRevokeReceiverListActivity extends BaseActivity<RemoveStockHigherListPresenterImpl> implements RemoveStockHigherListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    /**
     * Agents shown by the adapter. The adapter holds this same instance, so it is cleared and
     * appended in place, and each change is followed by notifyDataSetChanged.
     */
    private List<ReceiveStoreListBeans.PmsAgentListBean> list;
    private ReceiveStoreListAdapter removeAdapter;
    private int pageNum = 1; //分页,第几页
    private int pageSize = 10; //每页的数量
    private List<EquipmentBean> chechedList = new ArrayList<>();
    private String keyword = "";
    /**
     * Items chosen on the previous screen. initData replaces the empty default with the "list"
     * extra, the dialog displays them, and onPositiveClick converts each one into an id/value
     * entry.
     */
    private List<PersonageCommodityBean.PmsEquipmentListBean> checkList = new ArrayList<>();
    /**
     * Store id from the "storeId" extra. It is used only as "fromstoreId" in the submit request,
     * not for listing agents.
     */
    private String upStoreId;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected RemoveStockHigherListPresenterImpl initPresener() {
        return new RemoveStockHigherListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_store_list);
    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("选择接收人");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        upStoreId = getIntent().getStringExtra("storeId");
        checkList = ((ArrayList<PersonageCommodityBean.PmsEquipmentListBean>) getIntent().getSerializableExtra("list"));
        //list列表
        list = new ArrayList<>();
        removeAdapter = new ReceiveStoreListAdapter(mContext, list);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStore.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewStore.setAdapter(removeAdapter);
        removeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog opens only when Utils.isFastClick() returns true; otherwise the tap
                // is ignored.
                if(Utils.isFastClick()){
                    showDialog(list.get(position));
                }
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so getHigherList clears the list first.
                // finishRefresh runs right after the request is sent, not when the response
                // arrives.
                pageNum = 1;
                pageSize = 10;
                getHigherList();
                refreshLayout.finishRefresh();
            }
        });
        // Load-more keeps pageNum, which showHigherList has already advanced, so it asks for the
        // next page. For example, after page 1 loads successfully pageNum is 2, and this requests
        // page 2 with pageSize 10.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getHigherList(); // 调用网络请求更新加载更多数据刷新列表
                refreshLayout.finishLoadMore();
            }
        });
    }

    /*
     *   商品调拨弹出提示框
     * */
    private void showDialog(ReceiveStoreListBeans.PmsAgentListBean infoBean) {
        // A new dialog is built per tap. It shows the agent's phone, photo and store name, the
        // chosen items, and a positive button labelled "提交".
        GoodsOutStockDialog messageDialog1 = new GoodsOutStockDialog(mContext);
        messageDialog1.setMessage(infoBean.getMobilePhone())
                .setImageResId(infoBean.getPhoto())
                .setFirst("撤库给:")
                .setPositive("提交")
                .setTitle(infoBean.getStoreName(),"").setSingle(false)
                .setRecycleList(checkList)
                .setOnClickBottomListener(new GoodsOutStockDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Each chosen item becomes a map of its id and its checked count as a
                        // string; for example, a getCheckednum() of 3 becomes value "3".
                        List<Map<String, Object>> value = new ArrayList<>();
                        for (int i = 0; i < checkList.size(); i++) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("value", "" + checkList.get(i).getCheckednum());
                            map.put("id", checkList.get(i).getId());
                            value.add(map);
                        }
                        // The loading dialog opened here is closed by removeStockSuccess or
                        // showErrorMsg.
                        WaitingDialog.createLoadingDialog(CommondityRevokeReceiverListActivity.this);
                        HashMap<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("num", value);
                        // Unlike the move screen, the tapped agent supplies both "returnagentid"
                        // (its id) and "storeId" (its store id). The stored user id and upStoreId
                        // fill the remaining fields.
                        stringObjectMap.put("toagentid", SPUtils.getData("userId",""));
                        stringObjectMap.put("returnagentid", infoBean.getId());
                        stringObjectMap.put("storeId", infoBean.getStoreId());
                        stringObjectMap.put("fromstoreId", upStoreId);
                        mPresener.removeStock(stringObjectMap);
                    }

                    @Override
                    public void onNegtiveClick() {
                        // The negative button only closes the dialog; nothing is sent.
                        messageDialog1.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first start after initData, empties the list and requests
        // page 1 again.
        list.clear();
        pageNum = 1;
        getHigherList();
    }

    /*
    * 查询所有上一级的接口
    * */
    private void getHigherList() {
        // Every request opens the loading dialog, and only showHigherList or showErrorMsg closes
        // it.
        WaitingDialog.createLoadingDialog(this);
        // Page 1 means a fresh list: old rows are removed and the empty view is hidden before the
        // request is sent.
        if (pageNum == 1) {
            list.clear();
            removeAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // Agents are looked up by the stored user id under "id" (an empty string if none is
        // stored), not by upStoreId.
        stringObjectMap.put("id", SPUtils.getData("userId",""));
        stringObjectMap.put("pageNum", pageNum);
        stringObjectMap.put("pageSize", pageSize);
        mPresener.getHigherList(stringObjectMap);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showHigherList(ReceiveStoreListBeans receiveStoreListBeans) {
        // Appends the page's agents to the rows already shown, which is why a page-1 request
        // clears the list first.
        list.addAll(receiveStoreListBeans.getPmsAgentList());
        removeAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        // pageNum advances only after a successful response, so a failed load-more asks for the
        // same page again next time.
        pageNum += 1; //分页+1
    }

    @Override
    public void showErrorMsg(String error) {
        // The empty view appears only when no rows are loaded. A failure on a later page keeps the
        // existing rows and just shows the toast.
        if(list.size() == 0){
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext, error);
        WaitingDialog.closeDialog();
    }

    @Override
    public void removeStockSuccess() {
        ToastUtil.showToast(mContext, "操作成功");
        WaitingDialog.closeDialog();
        // RESULT_OK with an empty Intent tells the caller the return succeeded; no other data is
        // passed back.
        setResult(RESULT_OK,new Intent());
        finish();
    }
}
