/*
 * Lets the user pick a receiving agent from a paged, searchable list and then submit the items
 * passed in through the intent to that agent. Paging state (pageNum, pageSize, keyword) shapes
 * each request that initRefreshData sends through mPresener. The presenter answers through
 * showInfo, showlayout, showToast and closeAPP. Tapping a row opens a confirmation dialog.
 * Confirming builds a quantity list from chechedList and sends it through a second presenter, and
 * on success the activity finishes with RESULT_OK.
 */
package com.elvonia.aibar.ui.personage;

import android.app.Activity;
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
import com.elvonia.aibar.entity.PersonageCheckedBean;
import com.elvonia.aibar.entity.PmsAgent;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.LeaderListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ReturnCommodityPresenterImpl;
import com.elvonia.aibar.mvp.view.ILeaderListView;
import com.elvonia.aibar.ui.adapter.LeaderListAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.CommodityDialog2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearderListActivity extends BaseActivity<LeaderListPresenterImpl>
        implements ILeaderListView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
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
     * The adapter is built on this same list object, so rows change only when this list changes
     * and notifyDataSetChanged is called.
     */
    private List<PmsAgent> mDateList = new ArrayList<>();
    /**
     * Holds the items to transfer. initViews replaces this default with the "list" intent extra,
     * and each entry adds an id and a checked count to the submit request.
     */
    private List<PersonageCheckedBean> chechedList = new ArrayList<>();
    private String chechedstr = "";
    /**
     * Id of the last tapped row, sent as returnagentid when the dialog is confirmed.
     */
    private String agentMerchantNumber;
    private ReturnCommodityPresenterImpl outCommodityGoods;//出库商品
    private int pageSize = 10;
    /**
     * Next page to request. A value of 1 makes initRefreshData clear the rows first, and showInfo
     * moves it forward after each page arrives.
     */
    private int pageNum = 1;
    private int listNum;
    /**
     * Blocks a second submit while one is in flight. showToast clears it.
     */
    private boolean isSubmit;
    private String keyword = "";

    @Override
    protected LeaderListPresenterImpl initPresener() {
        return new LeaderListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_equip_location_list);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initToolBar(TextView mTvTitle) {
        mTvTitle.setText("选择接收人");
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
        search_et.setHint("请输入代理/商户名称");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The cast is unchecked, so the extra must hold PersonageCheckedBean items.
        chechedList = (List<PersonageCheckedBean>) getIntent().getSerializableExtra("list");
        LogUtils.e("=====" + new Gson().toJson(chechedList));
        listAdapter = new LeaderListAdapter(mContext, mDateList);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new LeaderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is acted on only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    showDialog(mDateList.get(position));
                    // This is set after the dialog opens. The confirm handler reads it only on a
                    // later tap, so by then it holds this row's id.
                    agentMerchantNumber = mDateList.get(position).getId();
                }
            }
        });
        //搜索
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to page 1 makes initRefreshData clear the current rows. pageSize
                // keeps its value.
                pageNum = 1;
                keyword = search_et.getText().toString();
                initRefreshData();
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
                // Pull-to-refresh drops any search, so the full unfiltered list reloads.
                search_et.setText("");
                keyword = "";
                initRefreshData();
                // The indicator closes at once. The WaitingDialog opened in initRefreshData stays
                // up until closeLoading.
                refreshLayout.finishRefresh();
            }
        });
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current pageNum and keyword, so loading more continues the last search.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        initRefreshData();
    }

    private void initRefreshData() {
        // On the first page, the old rows and both status layouts are cleared so that showlayout
        // starts from a blank screen.
        if (pageNum == 1) {
            mDateList.clear();
            listAdapter.notifyDataSetChanged();
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // Passing this as the dismiss listener means that dismissing the dialog runs onDismiss,
        // which cancels mPresener's request.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> param = new HashMap<>();
        // The user id is read from SPUtils, with "" as the default.
        param.put("id", (String) SPUtils.getData("userId", ""));
        param.put("agentName", keyword);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        mPresener.load(param);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showInfoErro(Object errorObject) {
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }


    @Override
    public void showToast(String msg) {
        // Every message ends the submit lock, so a failed submit can be tried again.
        isSubmit = false;
        ToastUtil.showToast(mContext, msg);
        // A message containing the insufficient-stock text also closes the screen with RESULT_OK.
        if (!StringUtils.isEmpty(msg) && msg.contains("库存不足")) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showInfo(List<PmsAgent> list) {
        LogUtils.e("info====" + list.size());
        // Appends to the list, which was cleared first when pageNum was 1. For example, after a
        // first page of 10 items, pageNum becomes 2 and the next load-more asks for page 2.
        mDateList.addAll(list);
        listAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void subSuccess(SubmitCallBean data) {
        ToastUtil.showToast(mContext, data.getRetMessage());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void subErro(Object result) {

    }

    @Override
    public void showlayout(int lsitnum) {
        // pageNum rises only in showInfo, so these layouts can appear only before any page has
        // been added. A code of 1 shows kkry_layout, 2 shows wlyc_layout, and any other value
        // shows nothing.
        if (pageNum == 1) {
            if (lsitnum == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (lsitnum == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    private void showDialog(final PmsAgent pmsAgent) {
        // A new presenter is made each time the dialog opens. It is kept in a field so that the
        // loading dialog's dismiss handler can cancel it.
        outCommodityGoods =
                new ReturnCommodityPresenterImpl(LearderListActivity.this, this, mContext);
        final CommodityDialog2 dialog = new
                CommodityDialog2(LearderListActivity.this);
        dialog.setMessage(pmsAgent.getMobilePhone())
                .setTitle(pmsAgent.getAgentName() +
                        "(" + pmsAgent.getLeaderName() + ")")
                .setRecycleList(chechedList)
                .setSingle(false)
                .setOnClickBottomListener(new CommodityDialog2.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        //商品出库
                        if (isSubmit) {
                            return;
                        }
                        isSubmit = true;
                        // Unlike the list loading dialog, dismissing this one cancels the submit
                        // presenter rather than mPresener.
                        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                outCommodityGoods.cancleLoad();
                                WaitingDialog.closeDialog();
                            }
                        });
                        HashMap<String, Object> param1 = new HashMap<>();
                        List<Map<String, String>> numList = new ArrayList<>();
                        // For example, two checked items with counts 3 and 5 give [{value:"3",
                        // id:first id}, {value:"5", id:second id}].
                        for (int i = 0; i < chechedList.size(); i++) {
                            Map<String, String> paramsmap = new HashMap<>();
                            paramsmap.put("value", chechedList.get(i).getCheckednum() + "");
                            paramsmap.put("id", chechedList.get(i).getId());
                            numList.add(paramsmap);
                        }
                        // The current user goes in as toagentid and the tapped row's id as
                        // returnagentid.
                        param1.put("toagentid", SPUtils.getData("userId", ""));//被分配 被调拨代理商
                        param1.put("returnagentid", agentMerchantNumber);//分配 调拨代理商
                        param1.put("num", numList);//数量
                        outCommodityGoods.load(param1);
                    }
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onDismiss() {
        // Runs when the WaitingDialog opened by initRefreshData is dismissed, and stops the
        // pending list request.
        mPresener.cancleLoad();
    }

    @Override
    public void closeAPP(String data) {
        setToLogin(data);
    }
}
