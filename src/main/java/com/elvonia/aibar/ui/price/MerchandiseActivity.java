/*
 * A paged product list used as a picker. initData sets up the adapter and requests page 1 through
 * the presenter. The presenter answers through showList, which replaces or appends rows and
 * advances pageNum. Pull-to-refresh resets to page 1, while load-more asks for whatever page
 * pageNum holds. Each request opens a waiting dialog that closeLoading shuts, and the dialog's
 * dismiss callback cancels the pending load. Tapping a row hands that item's fields back to the
 * caller as the activity result and finishes.
 */
package com.elvonia.aibar.ui.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.MarchandisBean;
import com.elvonia.aibar.mvp.presenter.impl.CommodityListPresenterImpl;
import com.elvonia.aibar.mvp.view.ICommodityListView;
import com.elvonia.aibar.ui.adapter.MarchandisListAdapter;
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

/**
 *商品定价列表
 */

public class MerchandiseActivity extends BaseActivity<CommodityListPresenterImpl> implements ICommodityListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    private LinearLayoutManager linearLayoutManager;
    private MarchandisListAdapter marchandisListAdapter;
    /**
     * pageNum is the next page to request. It starts at 1, is reset only by pull-to-refresh, and
     * is advanced only in showList once a page arrives. pageSize stays 10 throughout.
     */
    private int pageSize=10,pageNum=1;


    /**
     * This list is passed to the adapter and is also what the item click handler indexes by
     * position, so the two must stay in step.
     */
    private List<MarchandisBean> marchandisList=new ArrayList<>();
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    @Override
    protected CommodityListPresenterImpl initPresener() {
        return new CommodityListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merchandise);
    }

    @Override
    protected void initToolBar(TextView tv_toolbarTitle) {
        tv_toolbarTitle.setText("商品定价");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);

        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting pageNum to 1 makes initRefreshData clear the current rows and showList
                // replace rather than append.
                pageNum=1;pageSize=10;
                initRefreshData();
                // The refresh indicator is stopped right after the request is sent, before any
                // data returns. The waiting dialog covers the actual wait.
                refreshlayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // No increment happens here. pageNum was already advanced by the previous
                // showList, so this requests the following page.
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    public void initData() {
        marchandisListAdapter=new MarchandisListAdapter(mContext,R.layout.item_marchandise,marchandisList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator( new DefaultItemAnimator());
        recyclerView.setAdapter(marchandisListAdapter);
        marchandisListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's name, price bounds, id, introduction and thumbnail are packed as
                // extras. The intent is only returned through setResult and is never started.
                Intent intent=new Intent(mContext,SetPriceActivity.class);
                intent.putExtra("CommodityName",marchandisList.get(position).getCommodityName());
                intent.putExtra("MinimumPrice",marchandisList.get(position).getMinimumPrice());
                intent.putExtra("MaximumPrice",marchandisList.get(position).getMaximumPrice());
                intent.putExtra("Id",marchandisList.get(position).getId());
                intent.putExtra("Introduce",marchandisList.get(position).getIntroduce());
                intent.putExtra("Thumbnail",marchandisList.get(position).getThumbnail());
                // RESULT_OK with these extras reaches the caller only if it launched this screen
                // for a result.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        initRefreshData();
    }

    private void initRefreshData() {
        // On a page-1 request with rows already present, the old rows are cleared at once so stale
        // data is not shown during the wait. showList clears again for page 1 anyway.
        if (marchandisList.size()>0&&pageNum==1) {
            marchandisList.clear();
            marchandisListAdapter.notifyDataSetChanged();
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String,Object> param=new HashMap<>();
        // userId comes from stored preferences, defaulting to an empty string. commodityName is
        // always sent empty.
        param.put("userId", SPUtils.getData("userId",""));
        param.put("commodityName","");
        param.put("pageNum",pageNum);
        param.put("pageSize",pageSize);
        mPresener.load(param);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showList(List<MarchandisBean> list) {
        // Page 1 replaces the list and later pages append to it. For example, a refresh with 10
        // rows returned leaves 10 rows and pageNum 2, and a load-more with 10 more leaves 20 rows
        // and pageNum 3. An empty page still advances pageNum.
        if (pageNum==1) {
            marchandisList.clear();
        }
        marchandisList.addAll(list);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;


    }

    @Override
    public void showListErro(Object ex) {
    }

    @Override
    public void onDismiss() {
        // Dismissing the waiting dialog cancels the presenter's in-flight request, so no later
        // showList arrives for it.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // The presenter's message is handed to the base class's setToLogin.
        setToLogin(msg);
    }

    @Override
    public void showMoreList(List<MarchandisBean> list) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes without calling setResult, so the caller receives RESULT_CANCELED
                // and no extras. Returning false leaves the key unconsumed.
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
