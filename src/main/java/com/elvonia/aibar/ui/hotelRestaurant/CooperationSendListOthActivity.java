/*
 * Shows a store's cooperating restaurants as a paged list, using the storeId and coordinates from
 * the launching intent. Each request goes through getCooperationSendList to the presenter, which
 * answers through showCooperationSend or showErrorMsg; both close the waiting dialog the request
 * opened. Pull-down refresh, an OK result from the detail screen and a
 * "refreshCooperationSendList" event each clear the list and reload from page 1, while pull-up
 * asks for the next page and appends it. The list row, the toolbar action and the new-business row
 * each open another screen with the same storeId.
 */
package com.elvonia.aibar.ui.hotelRestaurant;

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
import com.elvonia.aibar.mvp.presenter.impl.CooperationSendOthPresenterImpl;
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

public class CooperationSendListOthActivity extends BaseActivity<CooperationSendOthPresenterImpl>
        implements CooperationSendView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.tv_new)
    TextView tv_new;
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


    private CooperationSendListAdapter adapter;
    /**
     * Coordinates default to 0.0 when the intent lacks them; they are only passed on to the
     * nearby-business search screen.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;

    /**
     * One-based page index sent with each request; the paths that reload from the top reset it to
     * 1, and load-more raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Rows of every page loaded so far, in arrival order; it is created in initData before the
     * first request.
     */
    private List<CooperationSendBeans.PscListBean> list;
    private String storeId;

    @Override
    protected CooperationSendOthPresenterImpl initPresener() {
        return new CooperationSendOthPresenterImpl(this, this, this);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cooperation_send);
    }

    @Override
    protected void initToolBar(TextView titleText) {
        titleText.setText("合作餐厅");
    }

    @Override
    public void initViews() {
        tv_new.setText("寻找新合作餐厅商家");
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("邀约信息");
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
        toolbarEnd.setTextSize(14);
    }

    @Override
    public void initData() {
        mCurrentLat = getIntent().getDoubleExtra("mCurrentLat", 0.0);
        mCurrentLon = getIntent().getDoubleExtra("mCurrentLon", 0.0);
        storeId = getIntent().getStringExtra("storeId");

        //下拉刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts paging, so the next response is page 1 and becomes the whole list.
                pageNum = 1;
                pageSize = 10;
                list.clear();
                adapter.notifyDataSetChanged();
                getCooperationSendList();
                // The refresh header is closed as soon as the request is sent, not when data
                // arrives; the waiting dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After page 1 has loaded, this asks for page 2, whose rows showCooperationSend
                // appends after the first ten.
                pageNum++;
                getCooperationSendList();
                refreshLayout.finishLoadMore();
            }
        });
        list = new ArrayList<>();
        adapter = new CooperationSendListAdapter(mContext, list);
        recyclerViewBusiness.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBusiness.addItemDecoration(new LinearLayoutItemDecoration(5));
        recyclerViewBusiness.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //跳转商家详情
                Intent intent = new Intent(mContext, BusinessInfoOthActivity.class);
                // The clicked row's bean is sent whole, so it must be Serializable for the cast
                // and the extra to work.
                intent.putExtra("infoBean", (Serializable) list.get(position));
                intent.putExtra("tag", "relieve");
                intent.putExtra("fromStoreId", storeId); // 发起合作的门店
                // Request code 200 is the one onActivityResult checks before reloading the list.
                startActivityForResult(intent, 200);

            }
        });

        //寻找新合作餐厅商家
        llNewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AroundFiveHundredBusinessOthActivity.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("mCurrentLon", mCurrentLon);
                intent.putExtra("mCurrentLat", mCurrentLat);
                startActivity(intent);
            }
        });
        //邀约信息
        toolbarEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InvitationInfoListOthActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
            }
        });
        //合作餐厅  商家列表
        getCooperationSendList();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusMessage message) {
        // Any other message text is ignored.
        if ("refreshCooperationSendList".equals(message.getMessage())) {
            pageNum = 1;
            pageSize = 10;
            // Clears and notifies the adapter; the rows are replaced when the new page
            // arrives.
            list.clear();
            adapter.notifyDataSetChanged();
            getCooperationSendList();
        }
    }

    private void getCooperationSendList() {
        // Opened for every request and closed only in showCooperationSend or showErrorMsg.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        // roleCode is read from stored preferences under "code", with "" when nothing is stored.
        map.put("roleCode", SPUtils.getData("code", ""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The presenter answers asynchronously through this view's callbacks below.
        mPresener.getCooperationSendOth(map);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        // A failed load-more rolls the page back so the same page is asked for again next time;
        // for example, if page 3 fails, pageNum returns to 2 and the next pull-up asks for 3
        // again. Page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String reLogin) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showCooperationSend(CooperationSendBeans cbs) {
        // Pages are appended; reloads clear the list before asking, so a page 1 response replaces
        // the old rows instead of adding to them.
        list.addAll(cbs.getPscList());
        adapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the detail screen's request code reloads; cancels and other
        // request codes leave the list as it is.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            pageNum = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getCooperationSendList();
        }
    }
}
