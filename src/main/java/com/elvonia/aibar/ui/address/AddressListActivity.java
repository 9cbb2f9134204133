/*
 * Shows the signed-in agent's saved addresses as a paged list with pull-to-refresh and load-more,
 * and in one mode lets the user pick an entry and return it to the caller. getData builds the
 * request from pageNum and pageSize and hands it to the presenter, which answers through showInfo,
 * showlayout, showToast and closeLoading. pageNum is the shared paging cursor: resetting it to 1
 * makes getData clear the list, and showInfo advances it after each delivered page. Adding an
 * address goes through AddAddressActivity, and a successful return reloads from the first page.
 */
package com.elvonia.aibar.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsAgentAddress;
import com.elvonia.aibar.mvp.presenter.impl.AddressListPresenterImpl;
import com.elvonia.aibar.mvp.view.IAddressListView;
import com.elvonia.aibar.ui.adapter.AddressItemAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListPresenterImpl> implements IAddressListView, WaitingDialog.onMyDismissListener{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private AddressItemAdapter listAdapter;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    /**
     * Backing list handed to the adapter in initData; each change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<PmsAgentAddress> mDateList = new ArrayList<>();
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;//智能下拉刷新框架
    private int pageSize = 10;
    /**
     * Next page to request, starting at 1; it only moves forward in showInfo, so a request that
     * delivers no page leaves the same page to be asked for again.
     */
    private int pageNum = 1;
    private int isChoose;//isChoose为1时候，可以点击选择条目

    @Override
    protected AddressListPresenterImpl initPresener() {
        return new AddressListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_list);
    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("我的地址");
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar_end.setText("添加新地址");
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setVisibility(View.VISIBLE);

        linearLayoutManager = new LinearLayoutManager(AddressListActivity.this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData() {

        toolbar_end.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent i = new Intent(mContext,AddAddressActivity.class);
                startActivityForResult(i,100);
            }
        });

        // Selection mode comes from the launching intent and defaults to 0, in which taps on items
        // do nothing.
        isChoose = getIntent().getIntExtra("isChoose",0);
        listAdapter = new AddressItemAdapter(mContext,mDateList,this);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new AddressItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(isChoose==1){//返回选中的地址
                    Intent i = new Intent();
                    i.putExtra("name", mDateList.get(position).getName());
                    // City and street are joined with no separator, so a city "A" and an address
                    // "B" come back as "AB".
                    i.putExtra("address",mDateList.get(position).getCity()+mDateList.get(position).getAddress());
                    i.putExtra("phone",mDateList.get(position).getMobile());
                    setResult(RESULT_OK,i);
                    finish();

                }
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
           @Override
           public void onRefresh(@NonNull RefreshLayout refreshlayout) {
               pageNum = 1;
               pageSize = 10;
               getData();
               // The refresh indicator is closed as soon as the request is sent, not when the page
               // arrives.
               refreshlayout.finishRefresh();
           }
       });
       refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more reuses the current pageNum, which showInfo has already advanced past
                // the last delivered page.
                getData();
                refreshlayout.finishLoadMore();
            }
       });

        getData();

    }

    private void getData() {
        // Only a request for the first page wipes the list and hides both status layouts, so
        // paging appends while a refresh starts over.
        if(pageNum == 1){
            mDateList.clear();
            listAdapter.notifyDataSetChanged();

            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);

        }
        // The activity is the dismiss listener, so closing the loading dialog calls onDismiss and
        // cancels the pending presenter request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId", (String) SPUtils.getData("userId",""));
        params.put("currentPage",pageNum);
        params.put("pageSize",pageSize);
        mPresener.load(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object o) {

    }

    @Override
    public void showToast(String s) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,s);
    }

    @Override
    public void showInfo(List<PmsAgentAddress> address) {
        // Pages are appended in arrival order; after the first page pageNum becomes 2, which also
        // stops showlayout from changing the status layouts.
        mDateList.addAll(address);
        listAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showlayout(int type) {
        // Status layouts only change while no page has been delivered since the last reset; type 1
        // shows kkry_layout, type 2 shows wlyc_layout, and any other value changes nothing.
        if(pageNum==1){
            if(type == 1){
                kkry_layout.setVisibility(View.VISIBLE);
            }else if(type==2){//网络异常
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==RESULT_OK){
            // A successful add from request 100 discards the current pages and fetches from the
            // first one again.
            mDateList.clear();
            listAdapter.notifyDataSetChanged();
            pageNum = 1;
            getData();
        }
    }

    @Override
    public void closeAPP(String s) {
        setToLogin(s);
    }
}
