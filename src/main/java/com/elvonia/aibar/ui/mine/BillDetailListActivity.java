/*
 * Shows a paged list of bill entries with income and expense totals, filtered by a month or a
 * start/end date range and optionally by amount bounds and payment types. The period comes first
 * from the "getTime" extra and later from the time picker's result. The filter popup supplies
 * minmoney, maxmoney and lx. Each change resets pageNum to 1 and calls getData, which builds the
 * request map from these shared fields and passes it to the main presenter. The presenter answers
 * through showBillDetail, showErrorMsg or showOtherMsg, which append to or empty groupList; a
 * second presenter fills the popup's type choices through getBillCondition.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BillDetailListBeans;
import com.elvonia.aibar.entity.CheckSelectBean;
import com.elvonia.aibar.mvp.model.callback.OnItemClickListener;
import com.elvonia.aibar.mvp.presenter.impl.BillDetailListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.BillDetailTypePresenterImpl;
import com.elvonia.aibar.mvp.view.BillDetailListView;
import com.elvonia.aibar.ui.adapter.BillDetailListAdapter;
import com.elvonia.aibar.ui.adapter.CheckAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 账单明细
 */

public class BillDetailListActivity extends BaseActivity<BillDetailListPresenterImpl> implements BillDetailListView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.recyclerView_bill)
    RecyclerView recyclerViewBill;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_toolbar_end)
    LinearLayout llToolbarEnd;
    private BillDetailListAdapter billDetailListAdapter;
    private BillDetailTypePresenterImpl billDetailTypePresenter;
    /**
     * Rows per page; reset to 10 on init and on refresh, and passed unchanged to every request.
     */
    private int pageSize = 10;
    /**
     * Next page to request, counting from 1. Setting it to 1 makes getData clear groupList, and
     * showBillDetail advances it only when a page returns rows.
     */
    private int pageNum = 1;
    private int count = 1;
    /**
     * Rows backing the adapter. The adapter is built over this list in initData, so afterwards the
     * list is cleared and appended in place rather than reassigned.
     */
    private List<BillDetailListBeans.PmsTranceStatementListBean> groupList = new ArrayList<>();
    private TextView tv_type;
    private PopupWindow popupWindow;
    private RecyclerView lx_recycler;
    private CheckAdapter lxAdapter;
    private TextView et_minmoney;
    private TextView et_maxmoney;
    private TextView search_sure;
    /**
     * Popup content, inflated once in initViews and reused each time the filter popup opens.
     */
    private View view;
    private TextView search_cancel;
    /**
     * Payment-type choices shown in the popup. getBillCondition replaces the list wholesale, and
     * the confirm button reads the checked entries back from it.
     */
    private List<CheckSelectBean.QryBillCondBean> lxArray = new ArrayList<>();
    private SpaceItemDecoration spaceItemDecoration;
    /**
     * Comma-joined keys of the checked payment types, empty when none are checked; sent as
     * paymentType.
     */
    private String lx;
    private String maxmoney;
    private String minmoney;
    /**
     * Month for month mode; cleared when a date range is picked.
     */
    private String date;
    private String getTime;
    /**
     * Range bounds for date mode; cleared when a month is picked.
     */
    private String startdate;
    private String enddate;
    /**
     * Either "month" or "date". Any value other than "date" makes getData send a tradeMonth.
     */
    private String queryType = "month";//默认以月查询

    @Override
    protected void initBundleData() {

    }

    @Override
    protected BillDetailListPresenterImpl initPresener() {
        return new BillDetailListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_detail_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("账单");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Wires the toolbar and period row. Back closes the screen, the filter label fetches type
     * options and opens the popup, and the time row opens the period picker under request code
     * 999, whose reply arrives in onActivityResult.
     */
    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("筛选");
        toolbarEnd.setTextSize(14);
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
        toolbarEnd.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                initSelect();
                initSearchPopWindow();
            }
        });
        pageNum = 1;
        pageSize = 10;
        llTime.setOnClickListener(v -> {
            //选择时间
            startActivityForResult(new Intent(mContext, BillDetailChooseTimeActivity.class), 999);
        });

        // Inflated with no parent because it becomes a PopupWindow's content view.
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_bill_seach, null);
        lxAdapter = new CheckAdapter(lxArray, mContext);
        // Kept as a single instance so initSearchPopWindow can remove it before re-adding it to
        // the reused RecyclerView.
        spaceItemDecoration = new SpaceItemDecoration(15);
    }

    /*
    查询条件
     */
    private void initSelect() {
        // Builds a fresh type presenter on every opening and requests the condition list with an
        // empty map. The answer comes back through getBillCondition, which writes into lx_recycler
        // and tv_type as looked up by initSearchPopWindow.
        billDetailTypePresenter = new BillDetailTypePresenterImpl(this, this, mContext);
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        billDetailTypePresenter.load(map);
    }

    //查询弹窗
    private void initSearchPopWindow() {
        // Looks views up in the shared inflated view on every opening, then wraps that view in a
        // new PopupWindow that fills the screen and is anchored under the toolbar.
        tv_type = view.findViewById(R.id.tv_type);
        lx_recycler = view.findViewById(R.id.lx_recycler);
        lx_recycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The same RecyclerView is reused across openings. Removing the decoration first keeps the
        // 15-unit spacing from stacking once per opening.
        lx_recycler.removeItemDecoration(spaceItemDecoration);
        lx_recycler.addItemDecoration(spaceItemDecoration);

        et_minmoney = view.findViewById(R.id.et_minmoney);
        et_maxmoney = view.findViewById(R.id.et_maxmoney);
        search_sure = view.findViewById(R.id.search_sure);
        search_cancel = view.findViewById(R.id.search_cancel);

        // Cancel clears the amount bounds and type keys, then reloads page 1 with only the period
        // filter. The checked states inside lxArray are left as they are.
        search_cancel.setOnClickListener(v -> {
            //清空数据
            et_minmoney.setText("");
            et_maxmoney.setText("");
            minmoney = "";
            maxmoney = "";
            lx = "";
            popupWindow.dismiss();
            pageNum = 1;
            getData(pageNum, pageSize);
        });
        // Confirm reads the amount fields as typed strings, collects the checked keys from index 1
        // onward, unchecks them, clears the fields and reloads page 1. Example: with entries 1 and
        // 3 checked and holding keys K1 and K3, lx becomes "K1,K3"; entry 0 is never read.
        search_sure.setOnClickListener(v -> {
            //有筛选返回数据
            count = 1;
            minmoney = et_minmoney.getText().toString();
            maxmoney = et_maxmoney.getText().toString();
            pageNum = 1;
            lx = "";
            for (int i = 1; i < lxArray.size(); i++) {
                if (lxArray.get(i).isChecked()) {
                    if (StringUtils.isEmpty(lx)) {
                        lx = lxArray.get(i).getKey();
                    } else {
                        lx = lx + "," + lxArray.get(i).getKey();
                    }
                    lxArray.get(i).setChecked(false);
                }
            }
            et_maxmoney.setText("");
            et_minmoney.setText("");
            popupWindow.dismiss();
            getData(pageNum, pageSize);
        });
        // Making both the view and the window focusable lets the popup receive key events, so the
        // key listener below can close it on back.
        view.setFocusable(true); // 这个很重要
        view.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);// 这个很重要
        popupWindow.setOutsideTouchable(true); //点击外部可以进行隐藏
        // Back is consumed here, so it dismisses only the popup and does not also leave the
        // activity.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });
        popupWindow.showAsDropDown(toolbar);
    }

    /**
     * Sets the starting period from the "getTime" extra. T and Y switch to date mode with the same
     * day as both start and end; M uses month mode with the current month. Any other value leaves
     * month mode with no month chosen.
     */
    @Override
    public void initData() {
        //传过来的时间类型 T 今天 Y 昨天 M 本月
        getTime = getIntent().getStringExtra("getTime");
        if ("T".equals(getTime)) {
            queryType = "date";
            startdate = getToday();
            enddate = getToday();
            tvDate.setText(startdate +"\n"+ enddate);
        } else if ("Y".equals(getTime)) {
            queryType = "date";
            startdate = getYesterday();
            enddate = getYesterday();
            tvDate.setText(startdate +"\n"+ enddate);
        } else if ("M".equals(getTime)) {
            queryType = "month";
            date = Utils.getNowMonth();
            tvDate.setText(date);
        }
        // Pull-to-refresh restarts from page 1 so that getData empties the list. The indicator is
        // finished right after the request is sent, not when the data arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 1;
            pageSize = 10;
            count = 1;
            getData(pageNum, pageSize);
            refreshLayout.finishRefresh();
        });
        // Load-more requests pageNum as it stands, which showBillDetail has already moved past the
        // last non-empty page.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getData(pageNum, pageSize);
            refreshlayout.finishLoadMore();
        });
        // Recreated just before the adapter is built over it. Later code only mutates this same
        // instance.
        groupList = new ArrayList<>();
        billDetailListAdapter = new BillDetailListAdapter(mContext, groupList);
        billDetailListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BillDetailActivity.class);

                // Passes the tapped row's id and paymentType to the detail screen.
                intent.putExtra("id", groupList.get(position).getId());
                intent.putExtra("paymentType", groupList.get(position).getPaymentType());
                startActivity(intent);
            }
        });
        recyclerViewBill.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewBill.setAdapter(billDetailListAdapter);
        getData(pageNum, pageSize);
    }

    // 获取账单列表数据
    public void getData(int pageNo, int pageRows) {
        // The clear is keyed on the field pageNum, not on the pageNo argument. Every caller passes
        // pageNum, so the two agree and page 1 always starts from an empty list.
        if (pageNum == 1) {
            llEmpty.setVisibility(View.GONE);
            groupList.clear();
        }
        // closeLoading closes this dialog.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNo);
        map.put("pageSize", pageRows);
        // The agent id is the stored "userId", defaulting to empty.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("queryType", queryType);
        //按月查询
        if (!"date".equals(queryType)) {
            // In month mode, tradeMonth starts as Utils.getNowMonth(). A non-empty date below
            // overwrites it, so a picked month wins.
            map.put("tradeMonth", Utils.getNowMonth());
        }
        // 查询交易金额最小最大值
        if (!StringUtils.isEmpty(minmoney)) {
            map.put("minMoney", minmoney);
        }
        if (!StringUtils.isEmpty(maxmoney)) {
            map.put("maxMoney", maxmoney);
        }
        // Each optional filter is sent only when non-empty, so cleared filters drop out of the
        // request.
        if (!StringUtils.isEmpty(lx)) {
            map.put("paymentType", lx);
        }
        if (!StringUtils.isEmpty(date)) {
            map.put("tradeMonth", date);
        }
        // In either mode the other mode's fields are null or emptied, so a request carries either
        // a picked month or a start/end range, not both.
        if (!StringUtils.isEmpty(startdate)) {
            map.put("tradeTimeStart", startdate);
        }
        if (!StringUtils.isEmpty(enddate)) {
            map.put("tradeTimeEnd", enddate);
        }
        mPresener.load(map);
    }


    /**
     * Appends the returned page and advances pageNum only when the page is non-empty. Example:
     * page 1 returns 10 rows, pageNum becomes 2, and the next load-more requests page 2; after an
     * empty page the same page is requested again. Totals change only when inCome is non-null.
     */
    @Override
    public void showBillDetail(BillDetailListBeans detailBean) {
        llEmpty.setVisibility(View.GONE);
        List<BillDetailListBeans.PmsTranceStatementListBean> pmsTranceStatementList = detailBean.getPmsTranceStatementList();
        if (detailBean.getInCome() != null) {
            tvIncome.setText(detailBean.getInCome());
            tvPay.setText(detailBean.getOutCome());
        }
        groupList.addAll(pmsTranceStatementList);
        if (pmsTranceStatementList.size() > 0) {
            pageNum++;
        }
        billDetailListAdapter.notifyDataSetChanged();
    }

    /**
     * Always shows a toast. It switches to the empty view only when nothing has been loaded yet;
     * otherwise the rows already shown stay in place.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showToast(mContext, msg);
        if (groupList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            groupList.clear();
            billDetailListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces lxArray and its adapter with the returned list, so the confirm button reads checks
     * from this new list.
     */
    @Override
    public void getBillCondition(CheckSelectBean billDetailType) {
        lx_recycler.setVisibility(View.VISIBLE);
        tv_type.setVisibility(View.VISIBLE);
        lxArray = billDetailType.getQryBillCond();
        lxAdapter = new CheckAdapter(lxArray, mContext);
        lx_recycler.setAdapter(lxAdapter);
    }

    /**
     * When no rows are loaded, shows the empty view along with the returned totals. In every case
     * it then shows the response's retMessage as a toast.
     */
    @Override
    public void showOtherMsg(BillDetailListBeans detailBean) {
        if (groupList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            List<BillDetailListBeans.PmsTranceStatementListBean> pmsTranceStatementList = detailBean.getPmsTranceStatementList();
            tvIncome.setText(detailBean.getInCome());
            tvPay.setText(detailBean.getOutCome());
            groupList.clear();
            billDetailListAdapter.notifyDataSetChanged();

        }
        ToastUtil.showToast(mContext, detailBean.getRetMessage());
    }

    /**
     * Closes the dialog opened by getData or initSelect.
     */
    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String retMessage) {
        setToLogin(retMessage);
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Accepts only the picker's reply, with request code 999 and result code 888. A non-empty date
     * switches to month mode and clears the range; otherwise the range is shown on two lines and
     * date is cleared. In both cases page 1 is reloaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 888) {
            //接收传递过来的值
            date = data.getStringExtra("date");
            startdate = data.getStringExtra("startdate");
            enddate = data.getStringExtra("enddate");
            if (!StringUtils.isEmpty(date)) {
                queryType = "month";
                tvDate.setText(date);
                startdate = "";
                enddate = "";
            } else {
                tvDate.setText(startdate+"\n"+enddate);
                date = "";
                queryType = "date";
            }
            pageNum = 1;
            getData(pageNum, pageSize);
        }
    }

    /**
     * Returns today as yyyy-MM-dd. The time fields zeroed on c2 never reach the formatted string.
     */
    public String getToday() {
        //获取当前时间
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        //将某天的时分秒设定为0:0:0，否则会有误差
        c2.set(Calendar.YEAR, c1.get(Calendar.YEAR));
        c2.set(Calendar.MONTH, c1.get(Calendar.MONTH));
        c2.set(Calendar.DATE, c1.get(Calendar.DATE));
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);

        //获取今天起始
        Date date = c2.getTime();
        String startDate = new SimpleDateFormat(
                "yyyy-MM-dd").format(date);

        return startDate;
    }

    /**
     * Subtracts one from the day of the month and relies on Calendar's default lenient mode to
     * roll over. On 1 March, day 0 becomes the last day of February.
     */
    public String getYesterday() {
        //获取当前时间
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        //将某天的时分秒设定为0:0:0，否则会有误差
        c2.set(Calendar.YEAR, c1.get(Calendar.YEAR));
        c2.set(Calendar.MONTH, c1.get(Calendar.MONTH));
        c2.set(Calendar.DATE, c1.get(Calendar.DATE) - 1);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);

        //获取昨天起始
        Date date = c2.getTime();
        String startDate = new SimpleDateFormat(
                "yyyy-MM-dd").format(date);

        return startDate;
    }
}
