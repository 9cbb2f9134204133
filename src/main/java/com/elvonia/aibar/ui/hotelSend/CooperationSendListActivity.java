/*
 * Shows a paged list of cooperation delivery entries for one store and keeps it in step with other
 * screens. initData reads the store id and coordinates from the launching intent, wires
 * pull-to-refresh, load-more, item taps and toolbar taps, then asks the presenter for page 1. The
 * presenter answers through showCooperationSend, which appends the page, or through showErrorMsg.
 * pageNum, list and adapter are shared by every path: each reload sets pageNum back to 1 and
 * empties list before fetching, while load-more raises pageNum and appends. A detail screen
 * returning RESULT_OK for request code 200, or an event bus message, triggers a full reload.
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
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.CooperationSendBeans;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.CooperationSendPresenterImpl;
import com.elvonia.aibar.mvp.view.CooperationSendView;
import com.elvonia.aibar.ui.adapter.CooperationSendListAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CooperationSendListActivity extends BaseActivity<CooperationSendPresenterImpl> implements CooperationSendView, WaitingDialog.onMyDismissListener {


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
    @BindView(R.id.ll_new_business)
    LinearLayout llNewBusiness;
    @BindView(R.id.recyclerView_business)
    RecyclerView recyclerViewBusiness;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;


    /**
     * Coordinates from the launching intent, 0 when absent; they are only passed on to the
     * nearby-business screen.
     */
    private double mCurrentLat = 0d;
    private double mCurrentLon = 0d;
    private String storeId;
    /**
     * 1-based page asked for next; pageSize is only ever set to 10 in this class.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, and it
     * is not replaced after initData assigns it.
     */
    private List<CooperationSendBeans.PscListBean> list;
    private CooperationSendListAdapter adapter;


    @Override
    protected CooperationSendPresenterImpl initPresener() {
        return new CooperationSendPresenterImpl(this, this, this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cooperation_send);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("合作快送");
    }

    @Override
    public void initViews() {
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("邀约信息");
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
        toolbarEnd.setTextSize(14);

    }

    @Override
    public void initData() {
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0d);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0d);
        storeId = getIntent().getStringExtra("storeId");
        //加载更多，下拉刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset paging and empty the screen before asking for page 1. finishRefresh runs
                // as soon as the request is issued, so the spinner stops before data arrives while
                // the waiting dialog stays up.
                pageNum = 1;
                pageSize = 10;
                list.clear();
                adapter.notifyDataSetChanged();
                getCooperationSendList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance to the next page; if that request fails, showErrorMsg steps pageNum back
                // so the same page is asked for again.
                pageNum++;
                getCooperationSendList();
                refreshLayout.finishLoadMore();
            }
        });


        list = new ArrayList<>();
        adapter = new CooperationSendListAdapter(mContext, list);
        recyclerViewBusiness.setLayoutManager(new LinearLayoutManager(CooperationSendListActivity.this));
        recyclerViewBusiness.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewBusiness.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BusinessInfoActivity.class);
                // The cast needs the list item to be Serializable. Request code 200 is checked in
                // onActivityResult to reload after the detail screen reports RESULT_OK.
                intent.putExtra("infoBean", (Serializable) list.get(position));
                intent.putExtra("tag", "relieve");
                intent.putExtra("fromStoreId", storeId);
                startActivityForResult(intent, 200);
            }

        });


        llNewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AroundFiveHundredBusinessActivity.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("mCurrentLon", mCurrentLon);
                intent.putExtra("mCurrentLat", mCurrentLat);
                startActivity(intent);
            }
        });

        toolbarEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InvitationInfoListActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });

        // First load, page 1, once all listeners and the adapter are in place.
        getCooperationSendList();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage messageEvent) {
        // Any other message is ignored; this one reloads from page 1 the same way a
        // pull-to-refresh does, but without touching the refresh layout.
        if ("refreshCooperationSendList".equals(messageEvent.getMessage())) {
            pageNum = 1;
            pageSize = 10;
            list.clear();
            adapter.notifyDataSetChanged();
            getCooperationSendList();

        }
    }






    /**
     * 合作快送列表
     */
    private void getCooperationSendList() {
        // Page 1 always starts from an empty list even when a caller did not clear it; later pages
        // append to what is already there.
        if (pageNum == 1) {
            list.clear();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("storeId", storeId);
        // roleCode falls back to an empty string when nothing is saved under "code".
        paramsMap.put("roleCode", SPUtils.getData("code", ""));
        paramsMap.put("pageNum", pageNum);
        paramsMap.put("pageSize", pageSize);


        mPresener.getCooperationSend(paramsMap);
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String message) {
        // Undoes a failed load-more: after a failed request for page 3, pageNum goes back to 2, so
        // the next load-more asks for 3 again. Page 1 is left as it is.
        if (pageNum > 1) {
            pageNum--;
        }
        adapter.notifyDataSetChanged();
        ToastUtil.showToast(mContext, message);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showCooperationSend(CooperationSendBeans cooperationSendBeans) {
        // Appends rather than replaces, so a reload relies on list having been cleared first. The
        // waiting dialog opened in getCooperationSendList is closed here or in showErrorMsg.
        list.addAll(cooperationSendBeans.getPscList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void closeAPP(String msg) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the detail screen started with code 200 returning RESULT_OK forces a reload; any
        // other result keeps the pages already loaded.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getCooperationSendList();
        }
    }


}
