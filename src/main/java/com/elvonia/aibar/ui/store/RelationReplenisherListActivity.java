/*
 * Lets the user pick replenishers from a paged, searchable server list, then either hands the
 * chosen IDs back to the calling screen or sends them to the server to link with a store. Intent
 * extras set the mode: isNew chooses returning over sending, storeId names the store, and
 * oldReplenisherIdList goes along with list requests when not new. Requests go through the
 * presenter, and its answers come back to showRelationReplenisher, showErrorMsg and
 * relationSuccess, which update the shared row list, the empty-state view and the loading dialog.
 * The page counter advances only when a page arrives, so search, refresh and load-more all reuse
 * getReplenisherList.
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ReplenisherListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.RelationReplenisherListPresenterImpl;
import com.elvonia.aibar.mvp.view.RelationReplenisherListView;
import com.elvonia.aibar.ui.adapter.RelationReplenisherListAdapter;
import com.elvonia.aibar.utils.DpOrPx;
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
import java.util.Map;

/**
 * 关联补货员
 */
public class RelationReplenisherListActivity extends BaseActivity<RelationReplenisherListPresenterImpl> implements RelationReplenisherListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.recyclerView_replenisher)
    RecyclerView recyclerViewReplenisher;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    /**
     * Next page to request, starting at 1; showRelationReplenisher adds one after each page that
     * arrives, and search or refresh set it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows shown by the adapter, each carrying its own check state; it is created once and
     * afterwards only cleared or appended to, with notifyDataSetChanged after the changes.
     */
    private List<ReplenisherListBeans.ListBean> list;
    private RelationReplenisherListAdapter relationReplenisherListAdapter;
    private boolean isNew;
    /**
     * Result code passed to setResult when the selected IDs are returned in new mode.
     */
    private final int REPLENISHER = 1;
    private String storeId;
    private String keyWord = ""; // 查询的补货员姓名
    private ArrayList<String> replenisherIdList; // 所有补货员ID集合
    private ArrayList<String> relationReplenisherIdList; // 关联补货员ID集合
    /**
     * Null when the caller passed no such extra; getReplenisherList then leaves the ids parameter
     * out.
     */
    private ArrayList<String> oldReplenisherIdList; // 旧的补货员ID集合，传递进来

    @Override
    protected RelationReplenisherListPresenterImpl initPresener() {
        return new RelationReplenisherListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_replenisher);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("关联补货员");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        // 当键盘弹起时， 隐藏提交按钮
        final View decorView = getWindow().getDecorView();
        // Runs on every layout pass of the window, so it fires after the keyboard opens or closes
        // and also after the submit button's own params change.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                // 屏幕高度
                int screenHeight = decorView.getRootView().getHeight();
                // 键盘高度
                int keyHeight = screenHeight - rect.bottom;

                // Counts the gap as a keyboard only when it exceeds a quarter of the root height,
                // so small gaps do not count; e.g. a 1920 px root with a visible bottom at 1100
                // gives 820, above 480, so the button is collapsed.
                if (keyHeight > screenHeight / 4) {
                    // 开启
                    if (tvSubmit.getHeight() != 0) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 在父节点的底部对齐
                        params.setMargins(DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext,
                                50), DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 20));
                        tvSubmit.setLayoutParams(params);
                    }
                } else {
                    // Restores the 46 dp height only while the button is collapsed, keeping the
                    // same bottom alignment and 70/50/70/20 dp margins, so the two states differ
                    // only in height.
                    if (tvSubmit.getHeight() == 0) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                DpOrPx.dip2px(mContext, 46));
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);// 在父节点的底部对齐
                        params.setMargins(DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext,
                                50), DpOrPx.dip2px(mContext, 70), DpOrPx.dip2px(mContext, 20));
                        tvSubmit.setLayoutParams(params);
                    }
                }
            }
        });
        searchEt.setHint("请输入姓名");
        list = new ArrayList<>();
        replenisherIdList = new ArrayList<>();
        relationReplenisherIdList = new ArrayList<>();
        oldReplenisherIdList = getIntent().getStringArrayListExtra("oldReplenisherIdList");
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search resets paging and clears the rows, so the first page for the new
                // keyword replaces the old results.
                keyWord = searchEt.getText().toString();
                pageNum = 1;
                pageSize = 10;
                list.clear();
                getReplenisherList();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false so their default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = searchEt.getText().toString();
                    pageNum = 1;
                    pageSize = 10;
                    list.clear();
                    getReplenisherList();
                    return true;
                }
                return false;
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                list.clear();
                getReplenisherList();
                // Ends the pull indicator right after the request is issued, not when data
                // arrives; the rows fill in later through showRelationReplenisher.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 页码在上一页加载成功后已经递增
                getReplenisherList();
                refreshLayout.finishLoadMore();
            }
        });
        relationReplenisherListAdapter = new RelationReplenisherListAdapter(mContext, list);
        recyclerViewReplenisher.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewReplenisher.setAdapter(relationReplenisherListAdapter);
        recyclerViewReplenisher.addItemDecoration(new LinearLayoutItemDecoration(5));
        relationReplenisherListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggles the row's check flag; the selection lives in the list items themselves,
                // and the submit handler reads it back from there.
                if (list.get(position).isCheck())
                    list.get(position).setCheck(false);
                else
                    list.get(position).setCheck(true);
                relationReplenisherListAdapter.notifyDataSetChanged();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every tap, in list order, so it holds only rows that are currently
                // loaded and checked.
                relationReplenisherIdList.clear();
                for (ReplenisherListBeans.ListBean listBean : list) {
                    if (listBean.isCheck())
                        relationReplenisherIdList.add(listBean.getId());
                }
                // In new mode nothing is sent: the IDs go back to the caller under the key ids
                // with result code 1, and an empty selection is refused with a toast.
                if (isNew) {
                    if (relationReplenisherIdList.size() == 0) {
                        ToastUtil.showToast(mContext, "请选择补货员");
                    } else {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("ids", relationReplenisherIdList);
                        RelationReplenisherListActivity.this.setResult(REPLENISHER, intent);
                        finish();
                    }
                } else {
                    // Otherwise the link is made on the server, and the screen closes only once
                    // relationSuccess is called.
                    relationReplenisher();
                }
            }
        });
        getReplenisherList();
    }

    // 关联补货员
    private void relationReplenisher() {
        // Returns before the loading dialog is shown, so an empty selection sends no request.
        if (relationReplenisherIdList.size() == 0) {
            ToastUtil.showToast(mContext, "请选择补货员");
            return;
        }
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        // The agent is the user ID kept in shared preferences, or empty text if none is stored;
        // storeId comes from the intent and is null if the caller omitted it.
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("storeId", storeId);
        params.put("ids", relationReplenisherIdList);
        mPresener.relationStoreReplenisher(params);
    }

    // 获取补货员
    private void getReplenisherList() {
        // A first-page request wipes the rows and hides the empty-state view up front, so old
        // results are not shown while the new page loads.
        if (pageNum == 1) {
            list.clear();
            relationReplenisherListAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("agentId", SPUtils.getData("userId", ""));
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The keyword is sent as leaderName; it stays empty text until a search sets it.
        params.put("leaderName", keyWord);
        // Previously linked IDs are sent only outside new mode and only when the caller supplied
        // them.
        if(!isNew && oldReplenisherIdList != null){
            params.put("ids", oldReplenisherIdList);
        }
        mPresener.selectReplenisherList(params);
    }

    @Override
    protected void initBundleData() {
        // Defaults to false, so a caller that sets no flag gets the server-linking mode.
        isNew = getIntent().getBooleanExtra("isNew", false);
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void showRelationReplenisher(ReplenisherListBeans bean) {
        // 添加数据
        for (ReplenisherListBeans.ListBean listBean : bean.getList()) {
            replenisherIdList.add(listBean.getId());
            listBean.setShow(true);
        }
        list.addAll(bean.getList());
        relationReplenisherListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        // Advances the page only after a successful response, which is why load-more simply calls
        // getReplenisherList again; e.g. after pages 1 and 2 arrive, pageNum is 3.
        pageNum++;

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtil.showToast(mContext, errorMsg);
        // The empty-state view appears only when the error leaves no rows at all; rows already
        // loaded stay on screen.
        if (list.size() == 0)
            kkryLayout.setVisibility(View.VISIBLE);
        WaitingDialog.closeDialog();
    }

    @Override
    public void relationSuccess() {
        // Closes the screen without setting a result, so the caller receives no result data from
        // this path.
        ToastUtil.showToast(mContext, "关联成功");
        WaitingDialog.closeDialog();
        finish();
    }

    /**
     * showToast, showLoading, closeLoading, closeAPP and onDismiss have empty bodies; messages and
     * the loading dialog are handled in the callbacks above instead.
     */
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
    public void closeAPP(String errorMsg) {

    }

    @Override
    public void onDismiss() {

    }
}
