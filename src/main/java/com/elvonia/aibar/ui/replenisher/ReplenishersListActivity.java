/*
 * Shows a paged, searchable list of members and, when one is tapped, opens a confirmation dialog
 * that submits the equipment passed in through the intent extra "list" together with that member's
 * id. initData wires search, pull-to-refresh and load-more to initRefreshData, which builds the
 * query map and hands it to the list presenter. Results come back through showInfo, showlayout and
 * the other view callbacks. pageNum, keyword and mDateList are state shared by all these paths. A
 * confirmed submission goes to a second presenter, and subSuccess returns RESULT_OK and closes the
 * screen.
 */
package com.elvonia.aibar.ui.replenisher;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.google.gson.Gson;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.MemberBean;
import com.elvonia.aibar.entity.SortLocationModel;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.BEquipRemovePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReplenisherListPresenterImpl;
import com.elvonia.aibar.mvp.view.IReplenishListView;
import com.elvonia.aibar.ui.adapter.EquipLocationAdapter;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.PinyinUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipCommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplenishersListActivity extends BaseActivity<ReplenisherListPresenterImpl> implements IReplenishListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    /**
     * This same list object is handed to the adapter in initViews, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<MemberBean> mDateList = new ArrayList<>();
    private EquipLocationAdapter listAdapter;
    private PinyinEComparator mComparator;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced in initViews by the "list" intent extra; these are the items listed in the dialog
     * and whose ids are submitted.
     */
    private List<EquipmentBean> chechedList=new ArrayList<>();
    private BEquipRemovePresenterImpl removePresenter;
    private int pageSize=10;
    /**
     * Next page to request. Search and refresh reset it to 1, and only showInfo advances it, and
     * only when a non-empty page arrives, so an empty load asks for the same page again.
     */
    private int pageNum=1;
    /**
     * Sent as "leaderName"; it is empty on the first load and after a refresh.
     */
    private  String keyword="";
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    /**
     * Id of the last tapped member, read when the dialog's positive button is pressed.
     */
    private String agentMerchantNumber;

    @Override
    protected ReplenisherListPresenterImpl initPresener() {
        return new ReplenisherListPresenterImpl(this,this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replenisher_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView tvTitle) {
        tvTitle.setText("选择补货员");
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
        search_et.setHint("请输入姓名搜索");
        mComparator = new PinyinEComparator();
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        chechedList= (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        // Logs the received equipment list as JSON.
        LogUtils.e("====="+new Gson().toJson(chechedList));
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewData) {
                pageNum=1;
                keyword=search_et.getText().toString();
                initRefreshData();
            }
        });
        listAdapter=new EquipLocationAdapter(mContext,mDateList,1);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new EquipLocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View viewData, int position) {
                // It is assigned right after the dialog opens, which is in time because it is only
                // read on the positive click.
                showDialog(mDateList.get(position));
                agentMerchantNumber=mDateList.get(position).getId();
            }
        });

    }
    @Override
    public void initData() {
        // Replaces the search listener set in initViews with one doing the same reset: back to
        // page 1 with the typed text as keyword.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword=search_et.getText().toString();
                pageNum=1;
                initRefreshData();
            }
        });
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Pull-to-refresh also clears the search text and keyword, so the list reloads
                // unfiltered from page 1.
                pageNum=1;
                pageSize=10;
                search_et.setText("");
                keyword="";
                initRefreshData();
                // The indicator is finished as soon as the request is issued, not when results
                // arrive; the waiting dialog covers the wait.
                refresh.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                // Uses the current pageNum, which showInfo already advanced, e.g. page 2 after a
                // first page of 10 rows.
                initRefreshData();
                refresh.finishLoadMore();

            }
        });
        initRefreshData();
    }

    private void initRefreshData() {
        // A fresh query clears the old rows first so new results are not appended to a previous
        // query's list.
        if(pageNum==1) {
            mDateList.clear();
            listAdapter.notifyDataSetChanged();

        }
        // Both placeholder layouts are hidden; showlayout may show one again if the first page
        // comes back empty.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // Passes this activity as the dismiss listener, whose onDismiss cancels the list request.
        WaitingDialog.createLoadingDialog(ReplenishersListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        // The stored "userId" is sent as parentId, or an empty string if none is stored.
        map.put("parentId", (String) SPUtils.getData("userId",""));
        map.put("leaderName", keyword);
        map.put("agentLevel","2");
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }
    /**
     * Converts members to SortLocationModel rows, taking the index letter from the first pinyin
     * character of the name, uppercased. An empty name, or a first character outside A-Z, gives
     * "#". For example, a name whose pinyin starts with "w" gets "W", and one starting with a
     * digit gets "#".
     */
    private List<SortLocationModel> filledData(List<MemberBean> data) {
        List<SortLocationModel> mSortList = new ArrayList<SortLocationModel>();
        for (int i = 0; i < data.size(); i++) {
            SortLocationModel sortModel = new SortLocationModel();
            sortModel.setName(data.get(i).getLeaderName());
            sortModel.setPhone(data.get(i).getMobilePhone());
            sortModel.setHeadimg(data.get(i).getHeadPortrait());
            sortModel.setId(data.get(i).getId());
            if (StringUtils.isEmpty(data.get(i).getLeaderName())){
                sortModel.setLetters("#");
            }else {
                String sortString = PinyinUtils.getPingYin(data.get(i).getLeaderName()).substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    sortModel.setLetters(sortString.toUpperCase());
                } else {
                    sortModel.setLetters("#");
                }
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // Also closes the waiting dialog, since a message ends the pending request.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }
    @Override
    public void showInfo(List<MemberBean> object) {
        // A null or empty page leaves pageNum and the rows unchanged; the adapter is refreshed
        // either way.
        if(!ToolUtil.isEmpty(object)){
            pageNum++;
            // the adapter holds mDateList, so new pages are appended to it
            mDateList.addAll(object);
        }
        listAdapter.notifyDataSetChanged();

    }

    @Override
    public void showInfoErro(Object object) {

    }

    @Override
    public void subSuccess(SubmitCallBean object) {
        // Shows the server's message, then reports RESULT_OK to the caller and closes this screen.
        ToastUtil.showToast(mContext,object.getRetMessage());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void subErro(Object object) {

    }

    @Override
    public void showLoading() {

    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves menu item clicks unhandled here.
        return false;
    }
    private void showDialog(MemberBean memerBean){
        // A new presenter is created for each dialog. The waiting dialog's dismiss callback
        // cancels this one, not the list presenter.
        removePresenter = new BEquipRemovePresenterImpl(ReplenishersListActivity.this, this, mContext);
        final EquipCommonDialog dialog = new EquipCommonDialog(ReplenishersListActivity.this);
        // The dialog shows the member's phone, head image and name, and receives the equipment
        // list.
        dialog.setMessage(memerBean.getMobilePhone()).setImageResId(memerBean.getHeadPortrait()).setTitle(memerBean.getLeaderName())
                .setRecycleList(chechedList).setSingle(false)
                .setOnClickBottomListener(new EquipCommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                removePresenter.cancleLoad();
                                WaitingDialog.closeDialog();
                            }
                        });
                        // comma-separated ids of the selected equipment
                        String ids="";
                        // For example, items with ids "A1" and "B2" give "A1,B2"; an empty list
                        // sends an empty string.
                        for (int i = 0; i <chechedList.size() ; i++) {
                            if (i==0){
                                ids=chechedList.get(i).getId();
                            }else {
                                ids=ids+","+chechedList.get(i).getId();
                            }
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // Sends the equipment ids, the stored user id and the tapped member's id.
                        map.put("equipmentNumbers", ids);
                        map.put("agentNumber", SPUtils.getData("userId",""));
                        map.put("agentMerchantNumber", agentMerchantNumber);

                        removePresenter.load(map);

                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }
    @Override
    public void showlayout(int type) {

        // If pageNum is still 1, the first page produced nothing, so type 1 or 2 picks which
        // placeholder layout appears. On later pages a toast says there is no more data instead.
        if(pageNum==1){
            if (type==1){
                kkry_layout.setVisibility(View.VISIBLE);
            }else if(type==2){
                wlyc_layout.setVisibility(View.VISIBLE);

            }
        }else {
            showToast("暂无更多数据");
        }
    }

    @Override
    public void onDismiss() {
        // Cancels the list request when the waiting dialog is dismissed.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to BaseActivity's setToLogin.
        setToLogin(msg);
    }
}
