/*
 * Lets the user pick one staff member for duty and returns the person's name, staffId and
 * mobilePhone to the caller with RESULT_OK. initData wires the list, search and refresh controls
 * and then loads page 1 for the storeId and week from the intent. The search button, the keyboard
 * search action and pull-to-refresh all restart at page 1, and load-more raises pageNum. Results
 * are appended by showAllDutyPersonList. showToast handles the empty case by showing kkryLayout.
 */
package com.elvonia.aibar.ui.duty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.AllDutyPersonBeans;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.DutyPersonListPresenterImpl;
import com.elvonia.aibar.mvp.view.DutyPersonListView;
import com.elvonia.aibar.ui.adapter.AllDutyPersonAdapter;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DutyPersonListActivity extends BaseActivity<DutyPersonListPresenterImpl>  implements DutyPersonListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;

    @BindView(R.id.recyclerView_duty_person)
    RecyclerView recyclerViewDutyPerson;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_btn)
    Button searchBtn;
    private String storeId;
    private String week;
    /**
     * The adapter wraps this list directly, so it is filled in place and then the adapter is
     * notified.
     */
    private List<AllDutyPersonBeans.StoreStaffListBean> list;
    private AllDutyPersonAdapter allDutyPersonAdapter;

    private int pageNum=1;
    private int pageSize=10;
    /**
     * keyWord stays null until the first search and is sent as leaderName with every request.
     */
    private String keyWord;

    @Override
    protected DutyPersonListPresenterImpl initPresener() {
        return new DutyPersonListPresenterImpl(this,this,this);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_duty_person);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView toolbar_title) {
        toolbar_title.setText("选择值班人员");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        searchEt.setHint("请输入姓名");
        // storeId and week come from the caller and are sent unchanged with each page request.
        storeId=getIntent().getStringExtra("storeId");
        week=getIntent().getStringExtra("week");

        list=new ArrayList<>();
        allDutyPersonAdapter=new AllDutyPersonAdapter(mContext,list);
        recyclerViewDutyPerson.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDutyPerson.addItemDecoration(new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL));
        recyclerViewDutyPerson.setAdapter(allDutyPersonAdapter);
        // Puts the tapped person's name, staffId and mobilePhone in the result intent, returns
        // RESULT_OK and closes the screen.
        allDutyPersonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                intent.putExtra("name",list.get(position).getLeaderName());
                intent.putExtra("staffId",list.get(position).getStaffId());
                intent.putExtra("mobilePhone",list.get(position).getMobilePhone());
                setResult(RESULT_OK,intent);
                DutyPersonListActivity.this.finish();
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is read when searching, not while typing, and paging restarts at
                // page 1 so the old results are replaced.
                keyWord=searchEt.getText().toString();
                pageNum=1;
                pageSize=10;
                pageNum=1;
                getAllDutyPersonList();
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed by returning true; any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    keyWord=searchEt.getText().toString();
                    pageNum=1;
                    pageSize=10;
                    pageNum=1;
                    getAllDutyPersonList();
                    return true;
                }
                return false;
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps the current keyWord, so it reloads the filtered list from page 1.
                pageNum=1;
                getAllDutyPersonList();
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is raised before the request, and the next request uses the new value.
                pageNum++;
                getAllDutyPersonList();
                refreshLayout.finishLoadMore();
            }
        });

        // First load: page 1 with keyWord still null.
        getAllDutyPersonList();
    }

    private void getAllDutyPersonList() {
        // Page 1 empties the list and hides kkryLayout, which shows again only if this request
        // ends with the list still empty.
        if(pageNum==1){
            list.clear();
            kkryLayout.setVisibility(View.GONE);
        }
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("storeId",storeId);
        paramMap.put("week",week);
        paramMap.put("pageNum",pageNum);
        paramMap.put("pageSize",pageSize);
        // A search with a blank field sends an empty string here, whereas the first load sends
        // null.
        paramMap.put("leaderName",keyWord);

        mPresener.getAllDutyPersonList(paramMap);
    }

    @Override
    public void showToast(String msg) {
        // The message text is ignored; kkryLayout is shown only when no rows are loaded, and the
        // dialog is closed in either case.
        if(list.size()==0){
            kkryLayout.setVisibility(View.VISIBLE);
            allDutyPersonAdapter.notifyDataSetChanged();
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void closeAPP(String msg) {

    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void showAllDutyPersonList(AllDutyPersonBeans beans) {
        // Appends this page's staff after the rows already shown; page 1 started from an empty
        // list.
        list.addAll(beans.getStoreStaffList());
        allDutyPersonAdapter.notifyDataSetChanged();
        WaitingDialog.closeDialog();
    }
}
