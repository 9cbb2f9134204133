/*
 * Shows a paged, searchable list of PmsAgent entries fetched through LeaderListPresenterImpl, and
 * lets the user pick one as receiver of the equipment items passed in the intent. initViews wires
 * the widgets and reads the checked items and listNum, and initData reads the other extras, sets
 * the refresh and load-more handlers and requests the first page. Each request runs through
 * initRefreshData; the presenter answers with showInfo, which appends rows and advances pageNum,
 * or with showlayout on the first page. Confirming a row in the dialog sends the items and extras
 * through EquipReturnPresenterImpl, and subSuccess returns RESULT_OK and finishes.
 */
package com.elvonia.aibar.ui.equipnew;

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
import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.EquipReturnPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.LeaderListPresenterImpl;
import com.elvonia.aibar.mvp.view.ILeaderListView;
import com.elvonia.aibar.ui.adapter.LeaderListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.PinyinEComparator;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.EquipmentCKDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ELearderListActivity extends BaseActivity<LeaderListPresenterImpl> implements ILeaderListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    private LinearLayoutManager linearLayoutManager;
    private LeaderListAdapter listAdapter;
    /**
     * The adapter is built over this same list, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    private List<PmsAgent> mDateList = new ArrayList<>();
    /**
     * Replaced in initViews by the "list" extra; each entry becomes one map of value and id in the
     * submit request.
     */
    private List<EquipmentBean> chechedList = new ArrayList<>();

    private PinyinEComparator mComparator;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected LeaderListPresenterImpl initPresener() {
        return new LeaderListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equip_location_list);
    }

    @Override
    protected void initToolBar(TextView mTitle) {
        mTitle.setText("选择接收人");
    }

    /**
     * pageNum is the next page to request; it resets to 1 for a search or pull-to-refresh and
     * advances only in showInfo, after a page arrives.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private String keyword = "";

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
                // Going back to page 1 makes initRefreshData clear the current rows before the
                // filtered results come in.
                pageNum = 1;
                keyword = search_et.getText().toString();
                initRefreshData();
            }
        });
        mComparator = new PinyinEComparator();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        chechedList = (List<EquipmentBean>) getIntent().getSerializableExtra("list");
        listNum = getIntent().getIntExtra("listNum", 0);
        LogUtils.e("=====" + new Gson().toJson(chechedList));
        returnPresenter = new EquipReturnPresenterImpl(this, this, mContext);
        listAdapter = new LeaderListAdapter(mContext, mDateList);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new LeaderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The dialog opens only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    showDialog(mDateList.get(pos));
                    // The tapped agent's id is kept here and sent later as "returnuser" when the
                    // dialog is confirmed.
                    agentMerchantNumber = mDateList.get(pos).getId();
                }
            }
        });
    }

    private EquipReturnPresenterImpl returnPresenter;
    /**
     * These strings are copied from intent extras in initData and sent unchanged in the submit
     * request; a missing extra stays null.
     */
    private String isRevoke;
    private String equipmentNumber;
    private String agentMerchantNumber;
    private String remark;
    private String startTime;
    private String endTime;
    private String category;
    private String agentName;

    @Override
    public void initData() {
        isRevoke = getIntent().getStringExtra("isRevoke");
        equipmentNumber = getIntent().getStringExtra("equipmentNumber");
        remark = getIntent().getStringExtra("remark");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        category = getIntent().getStringExtra("category");
        agentName = getIntent().getStringExtra("agentName");
        //上下拉加载
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh also clears the search box and keyword, so it always reloads the
                // unfiltered first page.
                pageNum = 1;
                pageSize = 10;
                search_et.setText("");
                keyword = "";
                initRefreshData();
                // The refresh animation ends at once, not when data arrives; the waiting dialog
                // covers the request.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for pageNum as it stands; if the last request brought no
                // showInfo, pageNum has not advanced and the same page is requested again.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        initRefreshData();
    }

    private void initRefreshData() {
        // On page 1 both placeholder layouts are hidden and the rows cleared first, so old rows
        // never mix with a new result set.
        if (pageNum == 1) {
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);

            mDateList.clear();
            listAdapter.notifyDataSetChanged();

        }
        // The activity is passed as the dismiss listener, so dismissing this dialog runs onDismiss
        // and cancels the list request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Request body: stored userId, paging values, and keyword as leaderName; e.g. the second
        // unfiltered page sends pageNum 2, pageSize 10 and an empty leaderName.
        map.put("id", ((String) SPUtils.getData("userId", "")));
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("leaderName", keyword);
        mPresener.load(map);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object errorString) {
    }

    @Override
    public void showToast(String result) {
        // Besides the toast, this closes the waiting dialog and clears isSubmit, so the user can
        // confirm a receiver again.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, result);
        isSubmit = false;
    }

    private boolean isSubmit;

    @Override
    public void showInfo(List<PmsAgent> splist) {
        // Appends rather than replaces, since page 1 was cleared beforehand; after page 1 arrives
        // pageNum becomes 2, which load-more asks for next.
        mDateList.addAll(splist);
        listAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void subSuccess(SubmitCallBean bean) {
        ToastUtil.showToast(mContext, bean.getRetMessage());
        // The starting activity receives RESULT_OK before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void subErro(Object errorString) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    private int listNum;

    @Override
    public void showlayout(int num) {
        // Placeholders are shown only while on page 1: num 1 shows kkry_layout, num 2 shows
        // wlyc_layout, any other value shows neither.
        if (pageNum == 1) {
            if (num == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (num == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDialog(PmsAgent pmsAgent) {
        final EquipmentCKDialog2 dialog = new EquipmentCKDialog2(this);
        // The title joins the agent name with the leader name in parentheses, and the count shows
        // listNum followed by a unit suffix.
        dialog.setMessage(pmsAgent.getMobilePhone())
                .setTitle(pmsAgent.getAgentName() + "(" + pmsAgent.getLeaderName() + ")", "设备总计", listNum + "台").setSingle(false).setOnClickBottomListener(new EquipmentCKDialog2.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                dialog.dismiss();
                // isSubmit blocks a second submit while one is pending; only showToast clears it,
                // and subSuccess finishes the screen.
                if (isSubmit) {
                    return;
                } else {
                    isSubmit = true;
                }
                // Dismissing this waiting dialog cancels the submit request in returnPresenter,
                // not the list request.
                WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        returnPresenter.cancleLoad();
                        WaitingDialog.closeDialog();
                    }
                });
                List<Map<String, String>> listSub = new ArrayList<>();
                Map<String, String> map;
                // Each checked item becomes one map holding its equipment number as a string and
                // its id; e.g. two items give a two-element "num" list.
                for (int i = 0; i < chechedList.size(); i++) {
                    map = new HashMap<>();
                    map.put("value", chechedList.get(i).getEquipmentNumber() + "");
                    map.put("id", chechedList.get(i).getId());
                    listSub.add(map);
                }
                HashMap<String, Object> map2 = new HashMap<String, Object>();
                map2.put("num", listSub);
                // agentid is the stored user id, while returnuser is the id of the agent tapped in
                // the list.
                map2.put("agentid", SPUtils.getData("userId", ""));
                map2.put("returnuser", agentMerchantNumber);
                map2.put("isRevoke", isRevoke);
                map2.put("equipmentNumber", equipmentNumber);
                map2.put("remark", remark);
                map2.put("startTime", startTime);
                map2.put("endTime", endTime);
                map2.put("category", category);
                map2.put("agentName", agentName);
                returnPresenter.load(map2);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onDismiss() {
        // Runs when the waiting dialog from initRefreshData is dismissed and cancels the pending
        // list load.
        mPresener.cancleLoad();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

}
