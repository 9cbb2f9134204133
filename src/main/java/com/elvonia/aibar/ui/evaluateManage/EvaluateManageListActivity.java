/*
 * Shows a list of evaluation entries in a RecyclerView, with pull-to-refresh and load-more.
 * initData reads "orderType" and an optional "orderno" from the intent, builds the adapter over
 * the shared list, wires both refresh listeners and requests the first page. getEvaluateList
 * builds a request map and passes it to the presenter. The view callbacks handle the outcome:
 * showEvaluateManageList appends rows, and showToast shows a message and the empty-state layout.
 * When "orderno" is set, the request targets that one order and load-more does nothing.
 */
package com.elvonia.aibar.ui.evaluateManage;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.elvonia.aibar.entity.EvaluateListBeans;
import com.elvonia.aibar.mvp.presenter.impl.EvaluateManageListPresenterImpl;
import com.elvonia.aibar.mvp.view.EvaluateManageListView;
import com.elvonia.aibar.ui.adapter.EvaluateAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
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
 * @Description: 评价管理-列表
 */
public class EvaluateManageListActivity extends BaseActivity<EvaluateManageListPresenterImpl> implements EvaluateManageListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.recyclerView_evaluate)
    RecyclerView recyclerViewEvaluate;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;


    /**
     * The adapter was given this exact instance, so rows are cleared or added in place and then
     * announced with notifyDataSetChanged.
     */
    private List<EvaluateListBeans.OrderEvalListBean> list;
    private EvaluateAdapter adapter;
    private String orderno;
    /**
     * One-based page index: it is reset to 1 on refresh and incremented on load-more. Page 1 also
     * clears the list in getEvaluateList.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String orderType;

    @Override
    protected EvaluateManageListPresenterImpl initPresener() {
        return new EvaluateManageListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_evaluate_manage);
    }

    @Override
    protected void initToolBar(TextView mToolbarTitle) {
        mToolbarTitle.setText("评价管理");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // May be null if the extra is absent. It is put into the request map as-is in both modes.
        orderType = getIntent().getStringExtra("orderType");
        list = new ArrayList<>();
        adapter = new EvaluateAdapter(mContext, list);
        // A non-empty value switches to single-order mode, which changes the request keys and
        // disables load-more.
        orderno = getIntent().getStringExtra("orderno");
        recyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewEvaluate.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewEvaluate.setAdapter(adapter);
        // Clearing and notifying before the request removes stale rows at once. finishRefresh is
        // called right away rather than when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNum = 1;
                pageSize = 10;
                list.clear();
                adapter.notifyDataSetChanged();
                getEvaluateList();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Single-order mode has no further pages, but finishLoadMore must still be called
                // so the footer stops loading.
                if (!StringUtils.isEmpty(orderno)) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // Incremented before the request and never decremented, not even in showToast.
                // After the first page, for example, the next call asks for pageNum 2.
                pageNum++;
                getEvaluateList();
                refreshlayout.finishLoadMore();
            }
        });
        getEvaluateList();
    }

    private void getEvaluateList() {
        // Page 1 starts from an empty list with the empty-state layout hidden. showToast can show
        // it again if no rows arrive.
        if (pageNum == 1) {
            list.clear();
            kkryLayout.setVisibility(View.GONE);
        }
        // Closed again in showEvaluateManageList or showToast, whichever outcome arrives.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> maps = new HashMap<>();
        // Paged mode sends agentId, pageNum, pageSize and orderType. Single-order mode sends
        // orderno in place of the paging keys.
        if (StringUtils.isEmpty(orderno)) {
            // The agent id comes from the stored "userId" value, with "" as the default.
            maps.put("agentId", SPUtils.getData("userId", ""));
            maps.put("pageNum", pageNum);
            maps.put("pageSize", pageSize);
            maps.put("orderType", orderType);
        } else {
            maps.put("orderno", orderno);
            maps.put("orderType", orderType);
            maps.put("agentId", SPUtils.getData("userId", ""));
        }
        mPresener.getEvaluateManageList(maps);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(mContext, message);
        // The empty state appears only when there are no rows, so a message on a later page keeps
        // the rows already loaded.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String s) {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showEvaluateManageList(EvaluateListBeans orderEvalList) {
        // Appends to the rows already there. Page 1 was cleared beforehand, so only later pages
        // extend the list.
        list.addAll(orderEvalList.getOrderEvalList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }
}
