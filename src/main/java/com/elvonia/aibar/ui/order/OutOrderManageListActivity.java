/*
 * Shows a paged list of outgoing orders with four status tabs, an order-number search, a filter
 * dialog and per-row shipping actions. initRefreshData builds a query map from the shared filter
 * fields (currentPosition, keyword, type, delivery, starTime, endTime, pageNum, pageSize) and
 * hands it to mPresener. Results come back through showInfo, which fills the list and advances
 * pageNum, or showlayout, which shows the empty or error layout. Shipping a row starts in
 * onValueReapply, which stores yjfhPosition and calls yjfhPresenter; showAllMes then either
 * reloads the list or opens the logistics-number dialog, whose input goes to yjfhconfirmPresenter.
 * Search, the tabs, pull-to-refresh, the filter dialog and a return from request 100 all set
 * pageNum back to 1 before reloading.
 */
package com.elvonia.aibar.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.core.converter.RxApiManager;
import com.elvonia.aibar.entity.OrderOutStoreBeans;
import com.elvonia.aibar.entity.OutOrderItemBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.SubmitCallBean;
import com.elvonia.aibar.mvp.presenter.impl.OrderOutManageListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYjfhConfirmPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYjfhPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.ui.adapter.ChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.OutOrderManageItemAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出货管理
 */
public class OutOrderManageListActivity extends BaseActivity<OrderOutManageListPresenterImpl> implements IOutOrderListView, WaitingDialog.onMyDismissListener, OutOrderManageItemAdapter.OnTfCallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.search_btn)
    Button search_img;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.all_rel)
    RelativeLayout all_rel;
    @BindView(R.id.dfh_rel)
    RelativeLayout dfh_rel;
    @BindView(R.id.dsh_rel)
    RelativeLayout dsh_rel;
    @BindView(R.id.ywc_rel)
    RelativeLayout ywc_rel;
    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.dfh_tv)
    TextView dfh_tv;
    @BindView(R.id.dsh_tv)
    TextView dsh_tv;
    @BindView(R.id.ywc_tv)
    TextView ywc_tv;
    /**
     * lin_all, lin_dfh, lin_dsh and lin_ywc mark the selected tab; initTab hides all four and the
     * tab listener shows one.
     */
    @BindView(R.id.lin_all)
    TextView lin_all;
    @BindView(R.id.lin_dfh)
    TextView lin_dfh;
    @BindView(R.id.lin_dsh)
    TextView lin_dsh;
    @BindView(R.id.lin_ywc)
    TextView lin_ywc;
    /**
     * Made visible by showlayout(1) when the first page is empty.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    /**
     * Made visible by showlayout(2) when the first page fails.
     */
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    /**
     * Date picker that writes the picked time into the filter dialog's start and end text views.
     */
    private ToolTime toolTime;
    /**
     * Rebuilt on each showChoosePop call; the sure and cancel handlers dismiss whichever instance
     * is current.
     */
    private Dialog dialog1;
    private OutOrderManageItemAdapter orderItemAdapter;
    /**
     * Filter dialog, rebuilt on each showPop call.
     */
    private Dialog dialog;
    /**
     * Built on the first showAddressPop call and reused after that.
     */
    private Dialog addressdialog;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set in initViews and cleared in onDestroy only if it still points at this instance.
     */
    public static Activity activity;

    /**
     * Sent as "status": "0", "2", "3" or "4", set by the tab listener.
     */
    private String currentPosition = "0";
    //订单数据
    private List<OutOrderItemBean> orderItemBeanList = new ArrayList<>();
    /**
     * Sent to OrderManageActivity as the "list" extra by showChoosePop.
     */
    private List<OutOrderItemBean> checkedList = new ArrayList<>();
    private String keyword = ""; //关键字
    private int pageSize = 10;
    /**
     * Page to request next. 1 means the response replaces the list. showInfo increments it, so a
     * failed load-more asks for the same page again.
     */
    private int pageNum = 1;
    private String starTime = "";
    private String endTime = "";
    /**
     * Null until resetFilters runs, then empty unless the filter dialog picks a key.
     */
    private String delivery;//配送方式 1 自提 2 快递到付
    private String type;//空全部 1自营订单 2渠道订单
    /**
     * 0 or 1 chosen in showChoosePop, sent as the "type" extra.
     */
    private int choosefh = 0;
    /**
     * Order-type options for the filter dialog. The same objects persist across dialogs, so a
     * check survives until the sure handler reads and clears it.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    //视图变量
    private View inflate;
    //暂存操作点击的行
    private int actionPosition = 0;
    /**
     * Row index used by showAllMes and toyjhh after a ship request; it must still index the same
     * row when they run.
     */
    private int yjfhPosition = 0;
    private int checkPosition;
    private OrderYjfhConfirmPresenterImpl yjfhconfirmPresenter;
    private OrderYjfhPresenterImpl yjfhPresenter;
    @Override
    protected OrderOutManageListPresenterImpl initPresener() {
        // The returned presenter is mPresener, which runs the list loads and is cancelled when a
        // loading dialog is dismissed.
        return new OrderOutManageListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_outordermanage_list);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("出货管理");
    }

    @Override
    public void initViews() {
        activity = this;
        // The "orderId" extra becomes the first search keyword. It may be null, and is then sent
        // as a null orderNumber.
        keyword = getIntent().getStringExtra("orderId");
        if (keyword != null && !"".equals(keyword)) {
            search_et.setText(keyword);
        }
        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(view -> {
            finish();
        });
        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.VISIBLE);
        toolTime = new ToolTime();
        // Opens the filter dialog only when Utils.isFastClick() returns true.
        toolbar_end.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                //筛选
                showPop();
            }

        });
        search_img.setOnClickListener(view -> {
            // resetFilters also clears keyword, so it must run before the search text is read.
            resetFilters();
            keyword = search_et.getText().toString();
            pageNum = 1;
            initRefreshData();
        });
        search_et.setHint("请输入订单号");
        //创建默认的线性LayoutManager
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建并设置Adapter
        orderItemAdapter = new OutOrderManageItemAdapter(mContext, orderItemBeanList,this);
        recyclerView.setAdapter(orderItemAdapter);
        //刷新数据
        initRefreshData();
        yjfhPresenter = new OrderYjfhPresenterImpl(this, this, mContext);
        yjfhconfirmPresenter = new OrderYjfhConfirmPresenterImpl(this, this, mContext);
    }

    @Override
    public void initData() {
        initArray();
        all_rel.setOnClickListener(listener);
        dfh_rel.setOnClickListener(listener);
        dsh_rel.setOnClickListener(listener);
        ywc_rel.setOnClickListener(listener);
        //下拉刷新
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resetFilters();
                search_et.setText("");
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载更多
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void initRefreshData() {
        // On a first-page load, the list and both empty/error layouts are hidden until showInfo or
        // showlayout shows one of them.
        if (pageNum == 1 && orderItemAdapter != null) {
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // Dismissing the loading dialog cancels the pending list request.
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        });
        // Null fields (keyword from a missing extra, or delivery and type before resetFilters) go
        // into the map as null values.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cztype", "manage");
        hashMap.put("agentId", SPUtils.getData("userId", ""));
        hashMap.put("orderNumber", keyword);
        hashMap.put("delivery", delivery);//送货方式 1 自提 2 快递到付
        hashMap.put("type", type);//订单类型：1自营 2渠道
        hashMap.put("endDate", endTime);
        hashMap.put("startDate", starTime);
        // Example: after tapping the tab with id dfh_rel, status is "2".
        hashMap.put("status", currentPosition);//订单状态 0全部 2待发货 3待收货 4已完成
        hashMap.put("currentPage", pageNum);
        hashMap.put("pageSize", pageSize);

        mPresener.load(hashMap);
    }

    //设置点击事件
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.all_rel://全部
                    currentPosition = "0";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    all_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_all.setVisibility(View.VISIBLE);
                    break;
                case R.id.dfh_rel://待发货
                    currentPosition = "2";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfh_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_dfh.setVisibility(View.VISIBLE);
                    break;
                case R.id.dsh_rel://待收货
                    currentPosition = "3";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dsh_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_dsh.setVisibility(View.VISIBLE);
                    break;
                case R.id.ywc_rel://已完成
                    currentPosition = "4";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    ywc_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_ywc.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Puts all four tabs in the unselected colour and hides every underline.
     */
    private void initTab() {
        all_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dfh_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dsh_tv.setTextColor(getResources().getColor(R.color.textColor2));
        ywc_tv.setTextColor(getResources().getColor(R.color.textColor2));
        lin_all.setVisibility(View.GONE);
        lin_dfh.setVisibility(View.GONE);
        lin_dsh.setVisibility(View.GONE);
        lin_ywc.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the WaitingDialog opened by any of the three request builders.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showInfoErro(Object errMsg) {

    }

    @Override
    public void closeAPP(String msg) {
        // Passes the message to setToLogin from BaseActivity.
        setToLogin(msg);
    }

    /**
     * 首页数据为空或异常时显示对应布局
     *
     * @param dataType 1 空数据 2 异常
     */
    @Override
    public void showlayout(int dataType) {
        // Only a first-page result shows a layout, so an empty or failed load-more leaves the rows
        // already on screen. Example: showlayout(1) on page 1 shows kkry_layout, while the list
        // stays hidden from initRefreshData.
        if (pageNum == 1) {
            if (dataType == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (dataType == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * type 0 preselects choice 0. Any other value preselects choice 1 and disables the
     * zzfhchoice_img button. Confirming opens OrderManageActivity with request code 100, which
     * onActivityResult uses to reload.
     */
    public void showChoosePop(int type) {
        dialog1 = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_order_choose, null);
        ImageView zzfhchoice_img = inflate.findViewById(R.id.zzfhchoice_img);//支持自取选择按钮
        TextView zzfh_tv = inflate.findViewById(R.id.zzfh_tv);//支持自取选择文字
        ImageView jtfhchoice_img = inflate.findViewById(R.id.jtfhchoice_img);//集团发货选择按钮
        TextView jtfh_tv = inflate.findViewById(R.id.jtfh_tv);//集团发货选择文字
        ImageView cancelView = inflate.findViewById(R.id.search_cancel);
        TextView sureView = inflate.findViewById(R.id.search_sure);
        //初始化数据
        if (type == 0) {
            choosefh = 0;
            zzfhchoice_img.setImageResource(R.drawable.xuanzhong);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            //集团发货设为未选中
            jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        } else {
            choosefh = 1;
            zzfhchoice_img.setImageResource(R.drawable.bunengxuan);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            // A disabled view gets no clicks, so its listener below cannot switch choosefh back to
            // 0.
            zzfhchoice_img.setEnabled(false);

            //将集团发货选中状态设置为true
            jtfhchoice_img.setImageResource(R.drawable.xuanzhong);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
        }

        // The two images act as a radio pair: tapping the selected one does nothing, and tapping
        // the other swaps choosefh and both highlights.
        zzfhchoice_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (choosefh == 1) {
                    choosefh = 0;

                    zzfhchoice_img.setImageResource(R.drawable.xuanzhong);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));

                    jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
                }

            }
        });

        jtfhchoice_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (choosefh == 0) {
                    choosefh = 1;
                    jtfhchoice_img.setImageResource(R.drawable.xuanzhong);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));

                    zzfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
                }

            }
        });
        cancelView.setOnClickListener(view1 -> dialog1.dismiss());
        // Dismisses before starting the activity. The result comes back to onActivityResult under
        // code 100.
        sureView.setOnClickListener(view1 -> {
            dialog1.dismiss();
            Intent intent = new Intent(mContext, OrderManageActivity.class);
            intent.putExtra("list", (Serializable) checkedList);
            intent.putExtra("type", choosefh);
            startActivityForResult(intent, 100);
        });

        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Pushes the centred dialog 200 px down. The width is 80% of the screen, so a 1080 px
        // display gives 864 px.
        p.y = 200;
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        dialog1.show();
    }

    //筛选条件显示点击事件
    private void showPop() {
        // The grid adapters wrap the persistent lxArray and tdArray, so checks set here are read
        // by the sure handler below.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.order_seach_pop, null);
        RecyclerView lxRecycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView tdRecycler = inflate.findViewById(R.id.td_recycler);
        ChooseRecyclerViewAdapter adapter = new ChooseRecyclerViewAdapter(lxArray, mContext);
        ChooseRecyclerViewAdapter adapter1 = new ChooseRecyclerViewAdapter(tdArray, mContext);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        lxRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        lxRecycler.setAdapter(adapter);
        tdRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        tdRecycler.setAdapter(adapter1);

        TextView updateTv = inflate.findViewById(R.id.tv_update);
        LinearLayout updateLayout = inflate.findViewById(R.id.ll_update);
        // Hides the update row of the shared filter layout.
        updateTv.setVisibility(View.GONE);
        updateLayout.setVisibility(View.GONE);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView cancelTv = inflate.findViewById(R.id.qx_tv);
        TextView sureTv = inflate.findViewById(R.id.qd_tv);
        // Both pickers are called with mode 0 and write into the text views, which the sure
        // handler reads.
        search_start_time.setOnClickListener(view ->
                toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(view -> toolTime.ShowTime(mContext, 0,
                search_end_time));
        //点击取消
        cancelTv.setOnClickListener(new View.OnClickListener() {
            // Cancel also clears all filters and reloads page 1, so it acts as a filter reset.
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resetFilters();
                pageNum = 1;
                initRefreshData();
            }
        });
        //点击确定
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                resetFilters();
                // Starts at index 1 to skip the "全部" entry, whose key is empty. If no other entry
                // is checked, type keeps the empty value set by resetFilters(), which asks for all order
                // types. A checked entry is unchecked once read, so its check does not carry into
                // the next filter.
                for (int i = 1; i < lxArray.size(); i++) {
                    // Each checked entry overwrites type, so the last one wins: with entries 1 and
                    // 2 both checked, type ends as "2" and both are unchecked.
                    if (lxArray.get(i).isChecked()) {
                        type = lxArray.get(i).getKey();
                        lxArray.get(i).setChecked(false);
                    }
                }
                for (int i = 0; i < tdArray.size(); i++) {
                    if (tdArray.get(i).isChecked()) {
                        // resetFilters() has just emptied delivery, so only the first checked delivery
                        // entry is used. Checked entries after it stay checked. Index 0 ("全部") has
                        // an empty key, so picking it leaves delivery empty.
                        if (StringUtils.isEmpty(delivery)) {
                            delivery = tdArray.get(i).getKey();
                            tdArray.get(i).setChecked(false);
                        }
                    }
                }

                // Sent as the exact text the date views show.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });

        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Pins the filter dialog to the top edge at full screen width.
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 0;
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Clears only the query filters. It leaves currentPosition, pageNum, pageSize and the search
     * box text unchanged.
     */
    private void resetFilters() {
        type = "";
        keyword = "";
        delivery = "";
        starTime = "";
        endTime = "";
    }


    /**
     * Index 0 of both lists carries an empty key, which the sure handler's loops depend on.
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
    public void showInfo(List<OutOrderItemBean> list) {
        // Page 1 replaces the rows, and even an empty first page shows the list. Later pages
        // append. Example: after the first load pageNum is 2, so load-more asks for page 2.
        if (pageNum == 1) {
            orderItemBeanList.clear();
            recyclerView.setVisibility(View.VISIBLE);
        }
        orderItemBeanList.addAll(list);
        orderItemAdapter.notifyDataSetChanged();
        pageNum++;
    }

    @Override
    public void showSuccess(SubmitCallBean submitCallBean) {
        // Shows the server message, then reloads page 1 with the current filters.
        ToastUtil.showToast(mContext, submitCallBean.getRetMessage());
        pageNum = 1;
        initRefreshData();
    }

    @Override
    public void showAllMes(OrderOutStoreBeans beans) {
        // retCode 0 counts as success. If the stored row's delivery is "1", the list reloads. Any
        // other delivery opens the logistics-number dialog to finish shipping.
        if (beans.getRetCode() == 0) {
            if ("1".equals(orderItemBeanList.get(yjfhPosition).getDelivery())) {
                //自提展示
                ToastUtil.showToast(mContext, beans.getRetMessage());
                pageNum = 1;
                initRefreshData();
            } else {
                //快递到付
                showAddressPop();
            }
        } else {
            ToastUtil.showToast(mContext, beans.getRetMessage());
        }
    }

    @Override
    public void onValueAgree(int position, String orderId) {
        // Only records the row; no request is made.
        actionPosition = position;
    }

    @Override
    public void onValueRefuse(int position, String orderId) {

    }

    /**
     * 快递到付，详细信息确认
     *
     * @param logisticsNo
     */
    private void toyjhh(String logisticsNo) {
        if (StringUtils.isEmpty(logisticsNo)) {
            ToastUtil.showToast(mContext, "请输入物流单号");
        }

        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing this loading dialog cancels the confirm request, not the list load.
                yjfhconfirmPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverId", orderItemBeanList.get(yjfhPosition).getId());
        map.put("logisticiId", logisticsNo);//物流单号
        map.put("type", 2);
        yjfhconfirmPresenter.load(map);

    }

    public void showAddressPop() {
        // Listeners are attached only on first creation. Both buttons clear the input field, so a
        // reused dialog opens empty. Empty input shows a toast and keeps the dialog open.
        if (addressdialog == null) {
            addressdialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
            inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_add_wlnum, null);
            TextView cancelTv = inflate.findViewById(R.id.search_cancel);
            TextView sureTv = inflate.findViewById(R.id.search_sure);
            EditText search_wlnumb_et = inflate.findViewById(R.id.search_wlnumb_et);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressdialog.dismiss();
                    search_wlnumb_et.setText("");
                }
            });
            sureTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String logisticsNo = search_wlnumb_et.getText().toString();
                    if (StringUtils.isEmpty(logisticsNo)) {
                        ToastUtil.showToast(mContext, "请输入物流单号!");
                        return;
                    }
                    addressdialog.dismiss();
                    search_wlnumb_et.setText("");
                    toyjhh(logisticsNo);
                }
            });
            addressdialog.setContentView(inflate);
            Window dialogWindow = addressdialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            p.y = 0;
            // Width is 90% of the screen, so a 1080 px display gives 972 px.
            p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(p);
            addressdialog.show();
        } else {
            addressdialog.show();
        }
    }

    /**
     * 发货
     *
     * @param position
     * @param orderId
     */
    @Override
    public void onValueReapply(int position, String orderId) {//发货
        // Stored before the request so that showAllMes and toyjhh can find the same row later.
        yjfhPosition = position;
        toYjfhconfirm(position);
    }

    /**
     * 发货确认
     *
     * @param position
     */
    private void toYjfhconfirm(int position) {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing this loading dialog cancels the ship request.
                yjfhPresenter.cancleLoad();
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("deliverId", orderItemBeanList.get(position).getId());
        // The row's own delivery value is sent as isSelf, and showAllMes checks the same field to
        // choose its branch.
        map.put("isSelf", orderItemBeanList.get(position).getDelivery());//  1 自提，2 快递到付
        yjfhPresenter.load(map);
    }


    @Override
    public void onDismiss() {
        // WaitingDialog callback. It cancels the list presenter's load.
        mPresener.cancleLoad();
    }

    //返回后刷新列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 from showChoosePop triggers a reload, whatever the result code. It
        // clears the keyword and search text but keeps the other filters and the tab.
        if (requestCode == 100) {
            search_et.setText("");
            keyword = "";
            pageNum = 1;
            initRefreshData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if it still points here, so a newer instance keeps
        // its own.
        if (activity == this) {
            activity = null;
        }
        // Cancels every request tracked by RxApiManager.
        RxApiManager.getInstance().cancelall();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 隐藏软键盘
     *
     * @param et
     */
    public void hideKeyboard(View et) {
        // 虚拟键盘隐藏
        InputMethodManager imm = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds the given view; flag 0 hides it
        // unconditionally.
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
