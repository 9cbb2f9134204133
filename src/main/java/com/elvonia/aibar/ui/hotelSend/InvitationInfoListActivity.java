/*
 * Shows one store's invitations in a paged, pull-to-refresh list with two tabs, and opens a detail
 * screen for a tapped row. The tab is kept in currentPosition as "1" or "2". initData wires the
 * refresh, load-more, row-click and tab-click handlers and then asks for page one of tab "1". Each
 * fetch sends a parameter map to the presenter and shows a waiting dialog. The presenter answers
 * through showInvitationFromInfo, showInvitationToInfo or showErrorMsg, and each of these closes
 * the dialog. Both tabs share one row list that the adapter reads, and pageNum records which page
 * to ask for next.
 */
package com.elvonia.aibar.ui.hotelSend;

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
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.entity.InvitationToInfoBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.InvitationInfoPresenterImpl;
import com.elvonia.aibar.mvp.view.InvitationInfoView;
import com.elvonia.aibar.ui.adapter.InvitationInfoListAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.LinearLayoutItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The row list, page counter and current tab are shared by the refresh, load-more, tab-switch and
 * result callbacks, so each handler resets or moves them before it fetches.
 */
public class InvitationInfoListActivity extends BaseActivity<InvitationInfoPresenterImpl> implements InvitationInfoView, WaitingDialog.onMyDismissListener {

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
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.lin_send)
    TextView linSend;
    @BindView(R.id.send_rel)
    RelativeLayout sendRel;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.lin_receive)
    TextView linReceive;
    @BindView(R.id.receive_rel)
    RelativeLayout receiveRel;
    @BindView(R.id.recyclerView_invitation_info)
    RecyclerView recyclerViewInvitationInfo;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * Reads the same list instance as the list field, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private InvitationInfoListAdapter adapter;
    /**
     * Rows for both tabs are stored as PscFromListBean. Rows from the other tab are converted into
     * this type in showInvitationToInfo so that one adapter can show them.
     */
    private List<InvitationFromInfoBeans.PscFromListBean> list;
    private String storeId;//门店ID
    /**
     * The page to request, counted from 1. Load more raises it, a failed later page lowers it
     * again, and a refresh, a tab switch or a result from a detail screen sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Reset to 10 on refresh and on returning from a detail screen, and never set to anything
     * else, so every request asks for 10 rows.
     */
    private int pageSize = 10;
    /**
     * Taken from the last successful response of either tab and passed to the detail screen when a
     * row is tapped. It stays 0 until a response arrives.
     */
    private int inviteTime = 0;//有效期

    /**
     * Sent as queryType and used to pick the fetch method, so the tab-click listener sets it
     * before it fetches.
     */
    private String currentPosition = "1";//己方发起1，对方发起2

    @Override
    protected InvitationInfoPresenterImpl initPresener() {
        return new InvitationInfoPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String message) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invitation_list);
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("邀约信息");
    }

    @Override
    public void initData() {
        // The store id is passed unchanged into every request map, even when the extra is missing
        // and the value is null.
        storeId = getIntent().getStringExtra("storeId");
        list = new ArrayList<>();

        // Pull-to-refresh reloads the current tab from page one. The fetch method clears the list
        // again because pageNum is 1.
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                list.clear();
                if ("1".equals(currentPosition)) {
                    getInvitationFromInfo();
                } else {
                    getInvitationToInfo();
                }
                // Ends the refresh animation as soon as the request has been issued, without
                // waiting for a result callback. The waiting dialog is what shows that the load is
                // still running.
                refreshLayout.finishRefresh();
            }
        });

        // Load more raises the page before fetching. For example, pageNum goes from 2 to 3, and if
        // that request fails showErrorMsg sets it back to 2, so the next load more asks for page 3
        // again.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                if ("1".equals(currentPosition)) {
                    getInvitationFromInfo();
                } else {
                    getInvitationToInfo();
                }
                refreshLayout.finishLoadMore();
            }
        });

        // The adapter must be built after list is created and before the first fetch, because
        // every callback notifies this adapter.
        adapter = new InvitationInfoListAdapter(mContext, list);
        recyclerViewInvitationInfo.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewInvitationInfo.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewInvitationInfo.setAdapter(adapter);

        // Both branches send the same extras and use request code 100. Only the target screen
        // differs. The Serializable cast needs the row bean to be Serializable.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("1".equals(currentPosition)) {
                    Intent sendIntent = new Intent(mContext, SendInvitationInfoActivity.class);
                    sendIntent.putExtra("infoBean", (Serializable) list.get(position));
                    sendIntent.putExtra("fromStoreId", storeId);
                    sendIntent.putExtra("inviteTime", inviteTime);
                    startActivityForResult(sendIntent, 100);
                } else {
                    Intent sendIntent = new Intent(mContext, ReceiveInvitationInfoActivity.class);
                    sendIntent.putExtra("infoBean", (Serializable) list.get(position));
                    sendIntent.putExtra("fromStoreId", storeId);
                    sendIntent.putExtra("inviteTime", inviteTime);
                    startActivityForResult(sendIntent, 100);
                }
            }
        });

        // One listener serves both tabs and tells them apart by view id.
        sendRel.setOnClickListener(listener);
        receiveRel.setOnClickListener(listener);

        // The first load matches the default tab "1" at page 1.
        getInvitationFromInfo();
    }

    /**
     * 己方发起
     */
    private void getInvitationFromInfo() {
        // Before a page-one load, removes the old rows, even those of the other tab, and hides the
        // empty view. Only showErrorMsg shows the empty view again, so a successful load with no
        // rows leaves it hidden.
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // The role code comes from stored preferences under "code" and defaults to "". queryType
        // repeats the current tab, which is "1" on every path that calls this method.
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("queryType", currentPosition);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The result comes back through showInvitationFromInfo or showErrorMsg, and both close the
        // waiting dialog opened above.
        mPresener.getInvitationFromInfo(map);
    }

    /**
     * 对方发起
     */
    private void getInvitationToInfo() {
        // Works like getInvitationFromInfo but calls the presenter's getInvitationToInfo, whose
        // result comes back through showInvitationToInfo. It runs when the tab is "2", so
        // queryType is "2".
        if (pageNum == 1) {
            list.clear();
            adapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("queryType", currentPosition);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getInvitationToInfo(map);
    }

    /**
     * A tab switch sets the tab and page one before fetching, so the request map and later
     * load-more calls use the new tab. initTab then dims both tabs and hides both underlines, and
     * the chosen tab is highlighted.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.send_rel:
                    currentPosition = "1";
                    pageNum = 1;
                    getInvitationFromInfo();
                    initTab();
                    tvSend.setTextColor(getResources().getColor(R.color.blue11));
                    linSend.setVisibility(View.VISIBLE);
                    break;
                case R.id.receive_rel:
                    currentPosition = "2";
                    pageNum = 1;
                    getInvitationToInfo();
                    initTab();
                    tvReceive.setTextColor(getResources().getColor(R.color.blue11));
                    linReceive.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Puts both tabs in the inactive state. The click listener calls this first and then
        // highlights one tab.
        tvSend.setTextColor(getResources().getColor(R.color.textColor2));
        tvReceive.setTextColor(getResources().getColor(R.color.textColor2));
        linSend.setVisibility(View.GONE);
        linReceive.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String msg) {
        // A failure after rows are already loaded keeps them on screen and shows the toast. A failed
        // later page is requested again on the next load more.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty view appears only when no rows are loaded, for example when page one fails.
        if (list.size() == 0) {
            kkryLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInvitationFromInfo(InvitationFromInfoBeans invitationFromInfoBeans) {
        // Appends the page to the rows already shown. Integer.parseInt throws
        // NumberFormatException when the response's inviteTime is null or not numeric, and then
        // the adapter is not notified and the dialog stays open.
        list.addAll(invitationFromInfoBeans.getPscFromList());
        inviteTime = Integer.parseInt(invitationFromInfoBeans.getInviteTime());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInvitationToInfo(InvitationToInfoBeans invitationToInfoBeans) {
        // inviteTime is parsed before any rows are added, so a value that is not numeric leaves
        // the list unchanged.
        inviteTime = Integer.parseInt(invitationToInfoBeans.getInviteTime());
        List<InvitationToInfoBeans.PscToListBean> tempList = invitationToInfoBeans.getPscToList();
        List<InvitationFromInfoBeans.PscFromListBean> listBeans = new ArrayList<>();
        // Copies each PscToListBean field by field into a new PscFromListBean, so the shared list,
        // the adapter and the detail screens all get one type. Fields without a setter call here
        // keep the bean's defaults.
        for (int i = 0; i < tempList.size(); i++) {
            InvitationToInfoBeans.PscToListBean toBean = tempList.get(i);
            InvitationFromInfoBeans.PscFromListBean fromBean = new InvitationFromInfoBeans.PscFromListBean();
            fromBean.setId(toBean.getId());
            fromBean.setContractStatus(toBean.getContractStatus());
            fromBean.setApplyTime(toBean.getApplyTime());
            fromBean.setStoreId(toBean.getStoreId());
            fromBean.setPhoto(toBean.getPhoto());
            fromBean.setStoreName(toBean.getStoreName());
            fromBean.setAddress(toBean.getAddress());
            fromBean.setStoreType(toBean.getStoreType());
            fromBean.setStoreTypeName(toBean.getStoreTypeName());
            fromBean.setRemarks(toBean.getRemarks());
            fromBean.setLeaderName(toBean.getLeaderName());
            fromBean.setMobilePhone(toBean.getMobilePhone());
            fromBean.setFristParty(toBean.getFristParty());
            fromBean.setSecondParty(toBean.getSecondParty());
            fromBean.setRescindUser(toBean.getRescindUser());
            listBeans.add(fromBean);
        }

        // The converted page is appended in one step, after the whole response has been converted.
        list.addAll(listBeans);
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100 and RESULT_OK reloads the current tab from page one.
        // A canceled detail screen leaves the list as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNum = 1;
            pageSize = 10;
            list.clear();
            if ("1".equals(currentPosition)) {
                getInvitationFromInfo();
            } else {
                getInvitationToInfo();
            }
        }
    }

    @Override
    public void onDismiss() {

    }
}
