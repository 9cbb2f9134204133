/*
 * Shows a paged list of stores for the agent id stored under "userId", loads it through the
 * presenter and draws it with StoreManagementListAdapter. getStoreList sends pageNum and pageSize
 * to the presenter. showStoreManagementList appends the returned rows and advances pageNum, so the
 * next load-more asks for the following page. onResume and pull-to-refresh reset pageNum to 1, and
 * this makes getStoreList clear the list first. onResume needs list and adapter, so initData must
 * run before it. Tapping a row opens NewStoreActivity with that store, and the add button opens it
 * with tag "add".
 */
package com.elvonia.aibar.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.StoreManagementListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.StoreManagementListPresenterImpl;
import com.elvonia.aibar.mvp.view.StoreManagementListView;
import com.elvonia.aibar.ui.adapter.StoreManagementListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 门店管理
 */
public class StoreManagementListActivity extends BaseActivity<StoreManagementListPresenterImpl> implements StoreManagementListView
    , WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;

    @BindView(R.id.recyclerView_store)
    RecyclerView recyclerViewStore;

    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.add_btn)
    Button addBtn;

    /**
     * The adapter holds this same list instance, so every clear or addAll here must be followed by
     * notifyDataSetChanged for the screen to match.
     */
    private StoreManagementListAdapter adapter;
    private List<StoreManagementListBeans.ListBean> list;

    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;

    /**
     * 默认当前页
     */
    private int pageNum = 1;
    /**
     * Both values go into every request; pageSize stays at 10, and pageNum is the next page to
     * fetch.
     */
    private int pageSize = 10;

    @Override
    protected StoreManagementListPresenterImpl initPresener() {
        return new StoreManagementListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_store_management_list);
    }

    @Override
    protected void initToolBar(TextView toolbar) {
        toolbar.setText("门店管理");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initData() {
        // When the stored "code" equals "dianzhang" the add button is hidden, so only the row taps
        // lead to NewStoreActivity.
        if ("dianzhang".equals(SPUtils.getData("code", ""))){
            addBtn.setVisibility(View.GONE);
        }
        list = new ArrayList<>();
        adapter = new StoreManagementListAdapter(mContext, list);
        recyclerViewStore.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewStore.setAdapter(adapter);
        recyclerViewStore.setFocusableInTouchMode(false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewStoreActivity.class);
                // The cast to Serializable requires ListBean to be Serializable, because the whole
                // row is put into the extras along with its id.
                intent.putExtra("storeId",list.get(position).getId());
                intent.putExtra("storeInfo",(Serializable)list.get(position));
                startActivity(intent);
            }
        });

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,NewStoreActivity.class);
                intent.putExtra("tag","add");
                startActivity(intent);
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, which makes getStoreList drop the rows
                // already shown.
                pageNum = 1;
                pageSize = 10;
                getStoreList();
                // finishRefresh is called right after the request is issued, not in the response
                // callback; the waiting dialog stays up until a result or an error arrives.
                refreshLayout.finishRefresh();
            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the pageNum left by the last success: after page 1 has loaded it is 2, so
                // the request asks for page 2.
                getStoreList();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, for example after returning from
        // NewStoreActivity, so edits show up.
        list.clear();
        pageNum = 1;
        getStoreList();
    }

    private void getStoreList() {
        WaitingDialog.createLoadingDialog(this);
        // Only the first page wipes the old rows and hides the empty layout; later pages append
        // below what is already there.
        if (pageNum == 1){
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The agent id is read from the "userId" key, with "" passed as the default.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }

    @Override
    public void showStoreManagementList(StoreManagementListBeans storeManagementListBeans) {
        // pageNum is incremented only here on success; a failed request leaves it unchanged, so a
        // retry asks for the same page. With pages 1 and 2 loaded, it is 3.
        list.addAll(storeManagementListBeans.getList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
        pageNum++;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showErrorMsg(String msg) {
        // The empty-state layout is shown only when no rows are held, so a failed load-more keeps
        // the rows already shown.
        if (list.size() == 0){
            kkryLayout.setVisibility(View.VISIBLE);
        }
        ToastUtil.showToast(mContext,msg);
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

    @Override
    public void onDismiss() {

    }
}
