/*
 * Shows a paged, searchable list of hotel or merchant records loaded through
 * WorshipHotelListPresenterImpl, and hands the tapped record's id, name, mobile and storeType back
 * to the calling activity with RESULT_OK. pageNum is the shared paging state: a search or a
 * pull-to-refresh resets it to 1, initRefreshData empties the list when it is 1, and showInfo
 * appends each returned page and then advances it. The presenter reports back through the
 * IWorshipHotelListView callbacks. Dismissing the waiting dialog cancels the pending load.
 */
package com.elvonia.aibar.ui.clockin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.WorshipHotelBean;
import com.elvonia.aibar.mvp.presenter.impl.WorshipHotelListPresenterImpl;
import com.elvonia.aibar.mvp.view.IWorshipHotelListView;
import com.elvonia.aibar.ui.adapter.HotelListAdapter;
import com.elvonia.aibar.utils.Utils;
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

public class WorshipHotelListActivity extends BaseActivity<WorshipHotelListPresenterImpl>
        implements IWorshipHotelListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;//刷新
    @BindView(R.id.search_et)
    EditText search_et;//查询框
    @BindView(R.id.search_btn)
    Button search_btn;//查询按钮

    /**
     * Backing list shared with the adapter; emptied only when page 1 is requested, appended to in
     * showInfo, and read by position on item click.
     */
    private List<WorshipHotelBean> mDateList = new ArrayList<WorshipHotelBean>();
    private LinearLayoutManager  linearLayoutManager;

    private HotelListAdapter listAdapter;
    private int pageSize = 10;
    /**
     * Next page to request. Only showInfo advances it, so a load that returns no list asks for the
     * same page again.
     */
    private int pageNum = 1;

    /**
     * Name filter sent with every request; it changes only when the search button is pressed, so
     * text typed but not searched does not affect load-more.
     */
    private String keyword = "";

    @Override
    protected WorshipHotelListPresenterImpl initPresener() {
        return new WorshipHotelListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equip_location_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("选择");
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

        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 1 makes initRefreshData clear the old rows before the filtered
                // query runs.
                pageNum = 1;
                keyword = search_et.getText().toString();
                initRefreshData();
            }
        });
        search_et.setHint("请输入酒店(商户)名称");

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new HotelListAdapter(mContext, mDateList);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new HotelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is returned only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    String id = mDateList.get(position).getId();
                    String name = mDateList.get(position).getName();
                    String mobile = mDateList.get(position).getMobile();
                    String storeType = mDateList.get(position).getStoreType();
                    // The caller reads the choice from the extras "name", "id", "mobile" and
                    // "storeType".
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    intent.putExtra("id",id);
                    intent.putExtra("mobile",mobile);
                    intent.putExtra("storeType",storeType);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                pageSize = 10;
                // Clearing both the box and keyword makes a refresh list all records again from
                // page 1.
                search_et.setText("");
                keyword = "";
                initRefreshData();
                // The refresh indicator is closed once the request is issued; the waiting dialog
                // opened in initRefreshData covers the load.
                refreshLayout.finishRefresh();

            }
        });

        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Reuses the current pageNum and keyword, so this fetches the page after the last
                // one shown.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

        initRefreshData();
    }

    /**
     * Builds and sends one page request. On page 1 it first hides both status layouts and empties
     * the list, so a new query never mixes with earlier pages; e.g. after two pages pageNum is 3,
     * and a search sets it to 1 and clears the 20 rows before loading.
     */
    private void initRefreshData(){
        if (pageNum == 1){
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
            mDateList.clear();
            listAdapter.notifyDataSetChanged();
        }

        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        // The agent id comes from the "userId" preference, with "" as the default.
        map.put("agentId", SPUtils.getData("userId",""));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("name", keyword);
        mPresener.load(map);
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
        // A message ends the load, so the waiting dialog is closed here as well.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext,msg);

    }

    @Override
    public void showInfo(List<WorshipHotelBean> list) {
        // Each page is appended, then pageNum moves on, e.g. from 1 to 2 after the first response,
        // so the next load-more asks for page 2.
        mDateList.addAll(list);
        listAdapter.notifyDataSetChanged();
        pageNum ++;
    }

    @Override
    public void showInfoErro(Object msg) {

    }

    /**
     * Status layouts are shown only while pageNum is still 1, i.e. no page has arrived yet; a
     * later failure keeps the rows already shown. flag 1 shows kkry_layout, 2 shows wlyc_layout,
     * any other value shows nothing.
     */
    @Override
    public void showlayout(int flag) {
        if (pageNum == 1) {
            if (flag == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (flag == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closing the waiting dialog cancels the outstanding request through the presenter.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }
}
