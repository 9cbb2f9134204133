/*
 * Shows the replenishers linked to one store in a paged list; the store id comes from the
 * launching intent as "storeId". Pull-to-refresh reloads from page 1, and load-more adds one page
 * of 10 at a time. Requests go to the presenter, and its replies come back through the
 * ReplenisherView callbacks, which append rows to replenisherList and ids to replenisherIdList.
 * The toolbar end label is also the mode flag: "编辑" means browsing and "完成" means selection. In
 * selection mode, row taps are counted into checkSum and the bottom button sends the checked ids
 * for unbinding instead of closing the screen. Each time the screen resumes, all of this state is
 * reset and page 1 is loaded again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ReplenisherListBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherPresenterImpl;
import com.elvonia.aibar.mvp.view.ReplenisherView;
import com.elvonia.aibar.ui.adapter.RelationReplenisherListAdapter;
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

public class ReplenisherActivity extends BaseActivity<ReplenisherPresenterImpl> implements ReplenisherView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.recyclerView_replenisher)
    RecyclerView recyclerViewReplenisher;
    @BindView(R.id.ll_relation_replenisher)
    LinearLayout llRelationReplenisher;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Rows the adapter is built with; every change to this list is followed by
     * notifyDataSetChanged so the screen matches it.
     */
    private List<ReplenisherListBeans.ListBean> replenisherList;
    private RelationReplenisherListAdapter relationReplenisherListAdapter;
    private String storeId;
    /**
     * Ids of all rows loaded so far, in load order. It is cleared whenever the list restarts at
     * page 1 so ids are not repeated, and it is handed to the relation screen as
     * "oldReplenisherIdList".
     */
    private ArrayList<String> replenisherIdList;
    /**
     * Ids of checked rows, rebuilt from the row flags on each unbind button press.
     */
    private ArrayList<String> unBindIdList;
    /**
     * Number of checked rows. Each tap moves it by one, in step with that row's check flag, and it
     * goes back to 0 whenever the list restarts at page 1.
     */
    private int checkSum = 0;
    /**
     * Page cursor for the list request. With pageSize 10, the first load asks for page 1 and each
     * load-more raises it, so two pulls after a refresh request pages 2 and 3.
     */
    private int pageNum = 1, pageSize = 10;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected ReplenisherPresenterImpl initPresener() {
        return new ReplenisherPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
     setContentView(R.layout.activity_replenisher);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
     toolbarTitle.setText("补货员");
    }

    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(view -> ReplenisherActivity.this.finish());
        // The end label starts as "编辑", which the handlers below treat as browsing mode.
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("编辑");
        toolbarEnd.setTextSize(14);
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        // This is null if the extra is absent, and it is sent unchanged in both list and unbind
        // requests.
        storeId = mIntent.getStringExtra("storeId");
        replenisherList = new ArrayList<>();
        replenisherIdList = new ArrayList<>();
        unBindIdList = new ArrayList<>();
        relationReplenisherListAdapter = new RelationReplenisherListAdapter(mContext, replenisherList);
        recyclerViewReplenisher.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewReplenisher.setAdapter(relationReplenisherListAdapter);
        recyclerViewReplenisher.addItemDecoration(new LinearLayoutItemDecoration(5));
        relationReplenisherListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Toggles the row's check flag and keeps checkSum matched. With 2 rows checked,
                // checking a third gives 3; unchecking one of the first two then gives 2.
                if (replenisherList.get(i).isCheck()) {
                    replenisherList.get(i).setCheck(false);
                    checkSum--;
                } else {
                    replenisherList.get(i).setCheck(true);
                    checkSum++;
                }
                relationReplenisherListAdapter.notifyDataSetChanged();
                String edit = toolbarEnd.getText().toString();
                // The button shows the count only in selection mode; in browsing mode the flag
                // still changes but the label is left alone.
                if ("编辑".equals(edit)) {

                } else if ("完成".equals(edit)) {
                    btnCancel.setText("解绑(" + checkSum + ")个");
                }
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh discards the loaded rows, ids and check count, then requests page 1
                // again; the count label is reset only in selection mode.
                pageNum = 1;
                pageSize = 10;
                replenisherList.clear();
                replenisherIdList.clear();
                checkSum = 0;
                if ("完成".equals(toolbarEnd.getText().toString())) {
                    btnCancel.setText("解绑(" + checkSum + ")个");
                }
                getReplenisherList();
                // The spinner is dismissed as soon as the request is sent, not when the reply
                // arrives; the waiting dialog opened in getReplenisherList covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page; showReplenisher appends the reply rather than replacing
                // the list.
                pageNum++;
                getReplenisherList();
                refreshLayout.finishLoadMore();
            }
        });
        llRelationReplenisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, RelationReplenisherListActivity.class);
                // Only ids from pages loaded so far are passed, so rows past the last loaded page
                // are not in this list.
                mIntent.putStringArrayListExtra("oldReplenisherIdList", replenisherIdList);
                mIntent.putExtra("storeId", storeId);
                startActivity(mIntent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "返回" label closes the screen; any other label makes the press an unbind of
                // the currently checked rows.
                if("返回".equals(btnCancel.getText().toString())){
                    finish();
                }else{
                    // Cleared first so ids from an earlier press are not sent again.
                    unBindIdList.clear();
                    for (ReplenisherListBeans.ListBean replenisher : replenisherList) {
                        if (replenisher.isCheck()) {
                            unBindIdList.add(replenisher.getId());
                        }
                    }
                    unBindReplenisher();
                }
            }
        });

        toolbarEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edit = toolbarEnd.getText().toString();
                // Entering selection mode sets every loaded row's show flag and puts the current
                // count on the button. Leaving it clears the flags and restores "返回" but keeps the
                // check flags and checkSum, so entering again shows the same count.
                if ("编辑".equals(edit)) {
                    runOnUiThread(() -> {
                        toolbarEnd.setText("完成");
                        btnCancel.setText("解绑(" + checkSum + ")个");
                        for (int i = 0; i < replenisherList.size(); i++) {
                            replenisherList.get(i).setShow(true);
                        }
                        relationReplenisherListAdapter.notifyDataSetChanged();
                    });
                } else if ("完成".equals(edit)) {
                    runOnUiThread(() -> {
                        toolbarEnd.setText("编辑");
                        btnCancel.setText("返回");

                        for (int i = 0; i < replenisherList.size(); i++) {
                            replenisherList.get(i).setShow(false);
                        }
                        relationReplenisherListAdapter.notifyDataSetChanged();
                    });
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground, including coming back from the relation screen, restarts
        // at page 1 so changes made there appear; pageSize keeps its current value.
        pageNum = 1;
        replenisherList.clear();
        replenisherIdList.clear();
        checkSum = 0;
        if ("完成".equals(toolbarEnd.getText().toString())) {
            btnCancel.setText("解绑(" + checkSum + ")个");
        }
        getReplenisherList();
    }

    private void unBindReplenisher() {
        // An empty selection only shows a toast and sends no request.
        if (unBindIdList.size() == 0) {
            ToastUtil.showToast(mContext, "请选择补货员");
        } else {
            WaitingDialog.createLoadingDialog(this);
            HashMap<String, Object> map = new HashMap<>();
            map.put("storeId", storeId);
            // The agent id is read from stored preferences under "userId", defaulting to an empty
            // string.
            map.put("agentId", SPUtils.getData("userId", ""));
            map.put("ids", unBindIdList);

            mPresener.unBindReplenisher(map);
        }
    }

    private void getReplenisherList() {
        // The dialog opened here is closed by showReplenisher, showEmpty or showErrorMsg,
        // whichever the presenter calls.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        mPresener.selectStoreReplenisherList(map);
    }

    @Override
    public void showReplenisher(ReplenisherListBeans replenisherListBeans) {
        // Each new row's show flag is set from the current mode so it matches the rows already
        // loaded, even if the mode changed while the request was pending.
        for (ReplenisherListBeans.ListBean replenisher : replenisherListBeans.getList()) {
            String edit = toolbarEnd.getText().toString();
            if ("编辑".equals(edit)) {
                replenisher.setShow(false);
            } else {
                replenisher.setShow(true);
            }
            replenisherIdList.add(replenisher.getId());
        }

        // Rows are appended after the existing ones, which is how load-more grows the list; the
        // page-1 paths clear it beforehand.
        replenisherList.addAll(replenisherListBeans.getList());
        relationReplenisherListAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showErrorMsg(String info) {
        // Failures of either request end here and leave the loaded rows unchanged.
        ToastUtil.showToast(mContext, info);
        WaitingDialog.closeDialog();
    }

    @Override
    public void unBindReplenisherSuccess() {
        // After a successful unbind, the selection and loaded rows are discarded and page 1 is
        // requested again. The button is then set to the zero count whatever the mode.
        unBindIdList.clear();
        replenisherList.clear();
        replenisherIdList.clear();
        pageNum = 1;
        getReplenisherList();
        checkSum = 0;
        btnCancel.setText("解绑(" + checkSum + ")个");
        WaitingDialog.closeDialog();
    }

    @Override
    public void showEmpty() {
         // The adapter is refreshed only when nothing is loaded; an empty later page leaves the
         // existing rows as they are.
         if(replenisherList.size() == 0){
             replenisherList.clear();
             relationReplenisherListAdapter.notifyDataSetChanged();
         }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String toastInfo) {

    }

    @Override
    public void closeAPP(String toast) {

    }

    @Override
    public void onDismiss() {

    }
}
