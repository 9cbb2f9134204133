/*
 * Shows the logged-in agent's purchase orders as a paged list, narrowed by a status tab, an
 * order-number search and a filter dialog. Every load goes through initRefreshData, which builds a
 * request map from shared fields (tab, keyword, type, delivery, four dates, pageNum, pageSize) and
 * hands it to the presenter. The presenter answers through showInfo, which appends rows and
 * advances pageNum, or through showlayout, showToast or showSuccess. Pull-to-refresh, the
 * "action.refreshList" broadcast, onNewIntent, a result code of 400 from a child screen and
 * showSuccess all clear the filters and reload page 1. Row buttons reach this class through the
 * adapter's callbacks, which open payment or detail screens or confirm before cancelling or
 * refunding.
 */
package com.elvonia.aibar.ui.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsOrderItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.NewInOrderListPresenterImpl;
import com.elvonia.aibar.mvp.view.NewInOrderListView;
import com.elvonia.aibar.ui.adapter.ChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.NewInOrderItemAdapter;
import com.elvonia.aibar.ui.goodinout.ChooseZFActivity;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewInOrderListActivity extends BaseActivity<NewInOrderListPresenterImpl> implements NewInOrderListView , WaitingDialog.onMyDismissListener, NewInOrderItemAdapter.OnTfCallBack {

    /**
     * Set in initViews. onDestroy clears it only while it still points at this instance, so a
     * newer instance is not cleared by an older one's teardown.
     */
    public static NewInOrderListActivity activity;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.search_rel)
    RelativeLayout searchRel;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.all_rel)
    RelativeLayout allRel;
    @BindView(R.id.dfk_rel)
    RelativeLayout dfkRel;
    @BindView(R.id.dfh_rel)
    RelativeLayout dfhRel;
    @BindView(R.id.dsh_rel)
    RelativeLayout dshRel;
    @BindView(R.id.ywc_rel)
    RelativeLayout ywcRel;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.dfk_tv)
    TextView dfkTv;
    @BindView(R.id.dfh_tv)
    TextView dfhTv;
    @BindView(R.id.dsh_tv)
    TextView dshTv;
    @BindView(R.id.ywc_tv)
    TextView ywcTv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_all)
    TextView linAll;
    @BindView(R.id.lin_dfk)
    TextView linDfk;
    @BindView(R.id.lin_dfh)
    TextView linDfh;
    @BindView(R.id.lin_dsh)
    TextView linDsh;
    @BindView(R.id.lin_ywc)
    TextView linYwc;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Hidden again on every page-1 reload. showlayout reveals one of these panels when the
     * presenter reports type 1 or 2 for the first page.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkryLayout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlycLayout;
    @BindView(R.id.wlyc_img)
    ImageView wlycImg;
    @BindView(R.id.kkry_img)
    ImageView kkryImg;

    private String currentPosition = "";//状态筛选，对应当前选中的页签
    private NewInOrderItemAdapter inGoodsItemAdapter;

    /**
     * The adapter holds this same list. Every change here is followed by notifyDataSetChanged so
     * the RecyclerView matches it.
     */
    private List<PmsOrderItemBean> orderItemBeanList = new ArrayList<>();
    private String keyword = "";//订单编号
    /**
     * Page size is 10 on every path shown, and every reset puts it back to 10.
     */
    private int pageSize = 10;
    /**
     * The next page to request. showInfo increments it after each successful page, so load-more
     * asks for the following page. Example: the first load sends 1, its result makes it 2, and the
     * next load-more sends 2.
     */
    private int pageNum = 1;

    private Dialog dialog;
    private View inflate;
    private ToolTime toolTime;
    /**
     * starTime and endTime come from the search_start/end views and startDate1 and endDate1 from
     * the update_start/end views. They go out as startDate, endDate, startDate1 and endDate1.
     */
    private String starTime = "", endTime = "", startDate1 = "", endDate1 = "";
    // 订单类型查询
    private String type;
    //配送查询
    private String delivery;
    /**
     * Filter-dialog choices. Entry 0 of each list has key "" and is labelled as "all". The checked
     * flags live on these shared objects, so they persist between dialog openings until confirm
     * clears them.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();

    private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does the same full reset as pull-to-refresh: filters, search text, page and page
            // size, keeping only the selected tab.
            if (intent.getAction().equals("action.refreshList")) {
                resetFilters();
                searchEt.setText("");
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
            }
        }
    };


    /**
     * Each tab sets a status code "0" to "4" and restarts at page 1. Keyword and dialog filters
     * stay as they are. initTab greys every tab first, so only the tapped one ends up blue with
     * its underline showing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.all_rel:
                    currentPosition = "0";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    allTv.setTextColor(getResources().getColor(R.color.blue11));
                    linAll.setVisibility(View.VISIBLE);
                    break;
                case R.id.dfk_rel:
                    currentPosition = "1";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfkTv.setTextColor(getResources().getColor(R.color.blue11));
                    linDfk.setVisibility(View.VISIBLE);
                    break;
                case R.id.dfh_rel:
                    currentPosition = "2";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfhTv.setTextColor(getResources().getColor(R.color.blue11));
                    linDfh.setVisibility(View.VISIBLE);
                    break;
                case R.id.dsh_rel:
                    currentPosition = "3";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dshTv.setTextColor(getResources().getColor(R.color.blue11));
                    linDsh.setVisibility(View.VISIBLE);
                    break;
                case R.id.ywc_rel:
                    currentPosition = "4";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    ywcTv.setTextColor(getResources().getColor(R.color.blue11));
                    linYwc.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    protected NewInOrderListPresenterImpl initPresener() {
        // The view and the context are both this activity.
        return new NewInOrderListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_inorder_list);
    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("进货订单");
    }

    @Override
    public void initViews() {

        keyword = getIntent().getStringExtra("orderId");
        activity = this;
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarEnd = findViewById(R.id.toolbar_end);
        toolbarEnd.setText("筛选");
        toolbarEnd.setVisibility(View.VISIBLE);
        toolTime = new ToolTime();
        toolbarEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter dialog opens only when Utils.isFastClick returns true.
                if (Utils.isFastClick()) {
                    showPop();
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters must run before the keyword is read, because it blanks keyword. In
                // the reverse order every search would go out with an empty order number.
                resetFilters();
                keyword = searchEt.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        inGoodsItemAdapter = new NewInOrderItemAdapter(mContext, orderItemBeanList, this);
        recyclerView.setAdapter(inGoodsItemAdapter);
        // Row taps open the detail screen with request code 400. onActivityResult reloads when
        // that screen returns result code 400.
        inGoodsItemAdapter.setOnItemClickListener(new NewInOrderItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, NewInOrderDetailsActivity.class);
                intent.putExtra("orderNumber", orderItemBeanList.get(position).getOrderNumber());
                intent.putExtra("status", orderItemBeanList.get(position).getStatus());
                intent.putExtra("orderId", orderItemBeanList.get(position).getId());
                startActivityForResult(intent, 400);
            }
        });
        // Runs once per initViews. A second call would append the options again and duplicate them
        // in the dialog.
        initArray();
        initRefreshData();
    }


    /**
     * Keys: "" means no restriction, and "1" and "2" are sent as the type or delivery value.
     */
    private void initArray() {
        lxArray.add(new SelectBean("", "全部", false));
        lxArray.add(new SelectBean("1", "自营订单", false));
        lxArray.add(new SelectBean("2", "渠道订单", false));

        tdArray.add(new SelectBean("", "全部", false));
        tdArray.add(new SelectBean("1", "自提", false));
        tdArray.add(new SelectBean("2", "快递到付", false));
    }

    @Override
    public void initData() {
        searchEt.setHint("请输入订单编号");
        allRel.setOnClickListener(listener);
        dfkRel.setOnClickListener(listener);
        dfhRel.setOnClickListener(listener);
        dshRel.setOnClickListener(listener);
        ywcRel.setOnClickListener(listener);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetFilters();
                searchEt.setText("");
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });

//加载更多监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is deliberately left as is here. The value that the last showInfo
                // advanced is requested, and its rows are appended to the list.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 绑定广播
     */
    @Override
    protected void initBundleData() {
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refreshList");
        registerReceiver(mRefreshBroadcastReceiver, intentFilter);
    }

    /**
     * Resets the text colour and underline of all five tabs. Callers then highlight the chosen
     * one.
     */
    private void initTab() {
        allTv.setTextColor(getResources().getColor(R.color.textColor2));
        dfkTv.setTextColor(getResources().getColor(R.color.textColor2));
        dfhTv.setTextColor(getResources().getColor(R.color.textColor2));
        dshTv.setTextColor(getResources().getColor(R.color.textColor2));
        ywcTv.setTextColor(getResources().getColor(R.color.textColor2));
        linAll.setVisibility(View.GONE);
        linDfk.setVisibility(View.GONE);
        linDfh.setVisibility(View.GONE);
        linDsh.setVisibility(View.GONE);
        linYwc.setVisibility(View.GONE);
    }

    /**
     * Sets everything to "" rather than null. It leaves currentPosition, pageNum, pageSize and the
     * search box alone, so callers clear those themselves where needed.
     */
    private void resetFilters() {
        type = "";
        keyword = "";
        delivery = "";
        starTime = "";
        endTime = "";
        startDate1 = "";
        endDate1 = "";
    }

    /**
     * Builds a new dialog and view tree on each call. Both adapters wrap the long-lived lxArray
     * and tdArray, so earlier ticks are still shown.
     */
    private void showPop() {

        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.order_seach_pop, null);
        RecyclerView lxrecyclerView = inflate.findViewById(R.id.lx_recycler);
        RecyclerView tdrecyclerView = inflate.findViewById(R.id.td_recycler);
        ChooseRecyclerViewAdapter lxAdapter = new ChooseRecyclerViewAdapter(lxArray, mContext);
        ChooseRecyclerViewAdapter tdAdapter = new ChooseRecyclerViewAdapter(tdArray, mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        lxrecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        lxrecyclerView.setAdapter(lxAdapter);
        tdrecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tdrecyclerView.setAdapter(tdAdapter);

        TextView tv_start_time = inflate.findViewById(R.id.search_start_time);
        TextView tv_finish_time = inflate.findViewById(R.id.search_end_time);
        TextView tv_start_time1 = inflate.findViewById(R.id.update_start_time);
        TextView tv_finish_time1 = inflate.findViewById(R.id.update_end_time);

        TextView tv_qx = inflate.findViewById(R.id.qx_tv);
        TextView tv_qd = inflate.findViewById(R.id.qd_tv);
        // Confirm later reads the filter dates from the text of these four views.
        tv_start_time.setOnClickListener((v) -> {

            toolTime.ShowTime(mContext, 0, tv_start_time);
        });
        tv_finish_time.setOnClickListener((v) -> {
            toolTime.ShowTime(mContext, 0, tv_finish_time);
        });
        tv_start_time1.setOnClickListener((v) -> {
            toolTime.ShowTime(mContext, 0, tv_start_time1);
        });
        tv_finish_time1.setOnClickListener((v) -> {
            toolTime.ShowTime(mContext, 0, tv_finish_time1);
        });

        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops every filter and the keyword and reloads the current tab from page
                // 1.
                dialog.dismiss();
                resetFilters();
                pageNum = 1;
                initRefreshData();
            }
        });

        tv_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetFilters clears the keyword and any earlier filters, so only what is picked
                // now applies. Cancel does the same without reading the picks.
                dialog.dismiss();
                resetFilters();
                // Starts at 1, so the "all" entry never sets type. If several entries are checked,
                // the last one wins and each is unchecked. Example: with "1" and "2" both checked,
                // type ends as "2".
                for (int i = 1; i < lxArray.size(); i++) {
                    if (lxArray.get(i).isChecked()) {
                        type = lxArray.get(i).getKey();
                        lxArray.get(i).setChecked(false);
                    }
                }

                for (int i = 0; i < tdArray.size(); i++) {
                    // The isEmpty guard makes the first checked entry with a non-empty key win. A
                    // checked "all" entry sets delivery to "", which keeps the guard open.
                    // Example: with "all" and "2" checked, delivery ends as "2".
                    if (tdArray.get(i).isChecked() && StringUtils.isEmpty(delivery)) {
                        delivery = tdArray.get(i).getKey();
                        tdArray.get(i).setChecked(false);
                    }
                }


                // Whatever text the four views show is sent as is, with no parsing here.
                starTime = tv_start_time.getText().toString();
                endTime = tv_finish_time.getText().toString();
                startDate1 = tv_start_time1.getText().toString();
                endDate1 = tv_finish_time1.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });


        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Pins the sheet to the top of the screen at y 0 and full width.
        dialogWindow.setGravity(Gravity.TOP | Gravity.TOP);//从顶部弹出
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.y = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads page 1 with all filters and the search box cleared, keeping the selected tab.
        // The new intent's extras are not read.
        super.onNewIntent(intent);
        resetFilters();
        searchEt.setText("");
        pageNum = 1;
        pageSize = 10;
        initRefreshData();
    }

    private void initRefreshData() {
        // The loading dialog opened here is closed by showInfo, showlayout, showToast or
        // showSuccess.
        WaitingDialog.createLoadingDialog(this);
        // A page-1 load empties the list and hides both status panels before the request, so old
        // rows never mix with a new query. Later pages append. The null check covers calls made
        // before initViews builds the adapter.
        if (pageNum == 1 && inGoodsItemAdapter != null) {
            orderItemBeanList.clear();
            inGoodsItemAdapter.notifyDataSetChanged();
            kkryLayout.setVisibility(View.GONE);
            wlycLayout.setVisibility(View.GONE);
        }
        // Unset filters go out as empty strings after resetFilters has run. Before that, type and
        // delivery are still null. currentPosition stays "" until a tab is picked.
        HashMap<String, Object> map = new HashMap<>();
        // Every request carries the stored "userId" under agentId, or "" when nothing is stored.
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", keyword);
        map.put("type", type);
        map.put("delivery", delivery);
        map.put("endDate", endTime);
        map.put("startDate", starTime);
        map.put("endDate1", endDate1);
        map.put("startDate1", startDate1);
        map.put("status", currentPosition);
        // currentPage is the 1-based pageNum, and pageSize is the row count asked for.
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresener.getInOrderList(map);
    }

    @Override
    public void showInfo(List<PmsOrderItemBean> pmsOrderItemBeans) {
        WaitingDialog.closeDialog();
        orderItemBeanList.addAll(pmsOrderItemBeans);
        inGoodsItemAdapter.notifyDataSetChanged();
        pageNum++;

    }

    @Override
    public void showlayout(int type) {
        if (pageNum == 1) {
            if (type == 1) {
                kkryLayout.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                wlycLayout.setVisibility(View.VISIBLE);
            }
        }
        WaitingDialog.closeDialog();
    }

    @Override
    public void showSuccess(String msg) {
        // After the toast it does a full reset and reload from page 1, as after a refresh.
        ToastUtil.showToast(mContext, msg);
        resetFilters();
        searchEt.setText("");
        pageNum = 1;
        pageSize = 10;
        initRefreshData();
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        // Delegates to setToLogin from BaseActivity with the message.
        setToLogin(msg);
    }

    /**
     * 取消订单
     */
    @Override
    public void onCancleOrder(int position) {
        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("您确定要取消订单吗？")
                .setTitle("取消订单")
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        WaitingDialog.createLoadingDialog(NewInOrderListActivity.this);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("agentId", SPUtils.getData("userId", ""));
                        map.put("orderNumber", orderItemBeanList.get(position).getOrderNumber());
                        map.put("orderId", orderItemBeanList.get(position).getId());
                        mPresener.cancleOrder(map);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 立即支付
     */
    @Override
    public void onImmediatePay(int position) {
        // Passes orderNumber, the row's offerprice under "fkje" and orderId. Request code 400
        // brings a reload when the screen returns result 400.
        Intent intent = new Intent(mContext, ChooseZFActivity.class);
        intent.putExtra("orderNumber", orderItemBeanList.get(position).getOrderNumber());
        intent.putExtra("fkje", orderItemBeanList.get(position).getOfferprice());
        intent.putExtra("orderId", orderItemBeanList.get(position).getId());
        startActivityForResult(intent, 400);
    }

    @Override
    public void onApplyRefund(int position) {
        NewDialog dialog = new NewDialog(mContext);
        dialog.setMessage("您确定要申请退款吗？")
                .setTitle("申请退款")
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("agentId", SPUtils.getData("userId", ""));
                        map.put("id", orderItemBeanList.get(position).getId());
                        mPresener.applyRefund(map);
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 确认收货
     */
    @Override
    public void onConfirmReceive(int position) {
        // Opens the same detail screen as a row tap but sends only orderNumber and status, with no
        // orderId extra.
        Intent intent = new Intent(mContext, NewInOrderDetailsActivity.class);
        intent.putExtra("orderNumber", orderItemBeanList.get(position).getOrderNumber());
        intent.putExtra("status", orderItemBeanList.get(position).getStatus());
        startActivityForResult(intent, 400);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400 && resultCode == 400) {
            resetFilters();
            searchEt.setText("");
            pageNum = 1;
            pageSize = 10;
            initRefreshData();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mRefreshBroadcastReceiver);
        if (activity == this) {
            activity = null;
        }


    }
}
