/*
 * Shows a paged, searchable list of out-of-stock goods for one store. initData reads the store,
 * agent, pid and isDicre values from the launching intent, sets up pull-to-refresh and load-more,
 * and makes the first request; initViews builds the list and the search box. Every request goes
 * through initRefreshData, which puts the shared fields into a parameter map and hands it to the
 * presenter. The presenter answers through commInfo, which appends the rows and moves pageNum on.
 * initRefreshData uses the adapter made in initViews, so initViews must run before initData.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.RWcommodityDetailsBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.RwstatictisPresenterImpl;
import com.elvonia.aibar.mvp.view.IRWStatictisView;
import com.elvonia.aibar.ui.adapter.RStatictisAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  缺货统计
 */
public class RStatictisActivity extends BaseActivity<RwstatictisPresenterImpl> implements IRWStatictisView, Toolbar.OnMenuItemClickListener,WaitingDialog.onMyDismissListener {

    /**
     * Rows requested per page; set back to 20 on each pull-to-refresh.
     */
    private int pageSize = 20;
    /**
     * Next page to request, starting at 1. commInfo raises it only when a page comes back with
     * rows, and a value of 1 makes initRefreshData clear the list first.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter; each change here is followed by notifyDataSetChanged.
     */
    private List<RWcommodityDetailsBean> commodityDetailsBeans = new ArrayList<>();
    private RStatictisAdapter rStatictisAdapter;
    /**
     * keyword stays null until the search button is pressed; all four are sent as request
     * parameters.
     */
    private String detailId,storeId,pid,keyword;
    private String isDicre;
    @BindView(R.id.recycle)
    RecyclerView recycleService;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;

    @Override
    protected RwstatictisPresenterImpl initPresener() {
        return new RwstatictisPresenterImpl(this, this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rstatictis);
    }

    @Override
    protected void initBundleData() {


    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("缺货统计");
    }


    @Override
    public void initViews() {
        //左侧返回
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RStatictisActivity.this.finish();
            }
        });
        search_et.setHint("请输入商品名称");

        recycleService.setLayoutManager(new LinearLayoutManager(this));
        recycleService.setItemAnimator(new DefaultItemAnimator());
        recycleService.setHasFixedSize(true);
        rStatictisAdapter = new RStatictisAdapter(mContext,commodityDetailsBeans);
        recycleService.setAdapter(rStatictisAdapter);

        search_btn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A search starts again from page 1 with the typed text as commodityName, so old
                // results are replaced rather than appended.
                keyword = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

    }

    @Override
    public void initData() {
        storeId = getIntent().getStringExtra("storeId");
        detailId=getIntent().getStringExtra("agentid");
        pid=getIntent().getStringExtra("pid");
        isDicre = getIntent().getStringExtra("isDicre");

        // When the intent carries no agentid, the saved userId is used as the agent.
        if(StringUtils.isEmpty(detailId)){
            detailId =(String) SPUtils.getData("userId","");
        }
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts again from page 1. finishRefresh runs as soon as the request is
                // sent, not when commInfo answers.
                pageNum = 1;
                pageSize =20;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses pageNum as commInfo last left it. For example, after pages 1 and
                // 2 have arrived it asks for page 3.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        initRefreshData();
    }

    private void initRefreshData() {
        // Clearing on page 1 removes the old rows before the new first page arrives.
        if(pageNum==1){
            commodityDetailsBeans.clear();
            rStatictisAdapter.notifyDataSetChanged();
        }

        // Dismissing the waiting dialog cancels the pending load in the presenter; closeLoading
        // closes the same dialog once loading ends.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // Fields not yet set, such as keyword before any search, go in as null values, which
        // HashMap accepts.
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentid", detailId);
        params.put("pid", pid);
        params.put("commodityName", keyword);
        params.put("isDicre", isDicre);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("storeId", storeId);
        mPresener.load(params);
    }

    @Override
    public void callSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext,bean.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void callErro(Object serverErro) {
    }
    /**
     * 接收商品 缺货列表
     */
    @Override
    public void commInfo(List<RWcommodityDetailsBean> commodityList) {
        // When isEmpty reports no rows, only a toast is shown and pageNum stays the same, so the
        // next load-more asks for the same page again.
        if (ToolUtil.isEmpty(commodityList)) {
            ToastUtil.showToast(mContext, "暂无更多数据");
            return;
        }
        commodityDetailsBeans.addAll(commodityList);
        rStatictisAdapter.notifyDataSetChanged();
        pageNum++;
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
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu clicks unhandled.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void closeAPP(String msg) {
        // Passes the message on to setToLogin, which comes from the base class.
        setToLogin(msg);
    }
}
