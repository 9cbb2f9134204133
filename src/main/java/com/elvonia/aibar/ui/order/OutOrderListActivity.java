/*
 * Lists outbound orders page by page, filtered by a status tab, a searched order number and a
 * filter dialog, and lets the user apply a discount to an order or start shipping it. Every list
 * request goes through initRefreshData, which reads the shared filter fields and pageNum; showInfo
 * appends the returned rows and advances pageNum, so load-more simply asks for the next page.
 * Shipping is a chain: toConfirm records the row in actionPos and sends it, showAllMes turns a
 * return code into a choice dialog, and the confirmed choice is sent for that same row, sometimes
 * after a store is picked. Each request opens a waiting dialog whose dismissal cancels the
 * matching presenter's load.
 */
package com.elvonia.aibar.ui.order;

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
import android.view.ViewGroup;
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
import com.elvonia.aibar.mvp.presenter.impl.OrderOutConfirmPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderOutListPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYhPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.OrderYjfhConfirmPresenterImpl;
import com.elvonia.aibar.mvp.view.IOutOrderListView;
import com.elvonia.aibar.ui.adapter.ChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.OutOrderItemAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.NewDialog;
import com.elvonia.aibar.view.OutOrderStoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 出货订单
 */
public class OutOrderListActivity extends BaseActivity<OrderOutListPresenterImpl> implements IOutOrderListView, WaitingDialog.onMyDismissListener, OutOrderItemAdapter.OnTfCallBack {
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.all_rel)
    RelativeLayout all_rel;
    @BindView(R.id.dfk_rel)
    RelativeLayout dfk_rel;
    @BindView(R.id.dfh_rel)
    RelativeLayout dfh_rel;
    @BindView(R.id.dsh_rel)
    RelativeLayout dsh_rel;
    @BindView(R.id.ywc_rel)
    RelativeLayout ywc_rel;

    @BindView(R.id.all_tv)
    TextView all_tv;
    @BindView(R.id.dfk_tv)
    TextView dfk_tv;
    @BindView(R.id.dfh_tv)
    TextView dfh_tv;
    @BindView(R.id.dsh_tv)
    TextView dsh_tv;
    @BindView(R.id.ywc_tv)
    TextView ywc_tv;

    @BindView(R.id.lin_all)
    TextView lin_all;
    @BindView(R.id.lin_dfk)
    TextView lin_dfk;
    @BindView(R.id.lin_dfh)
    TextView lin_dfh;
    @BindView(R.id.lin_dsh)
    TextView lin_dsh;
    @BindView(R.id.lin_ywc)
    TextView lin_ywc;

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_img;


    /**
     * Status sent as "status": "0" to "4" for the all, dfk, dfh, dsh and ywc tabs in that order.
     * Only the tab listener changes it, and no reset touches it.
     */
    private String currentPosition = "0";   //当前tab页签
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /*暂无数据*/
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;

    private OutOrderItemAdapter orderItemAdapter;
    private OrderOutConfirmPresenterImpl confirmPresenter;
    private OrderYjfhConfirmPresenterImpl yjfhconfirmPresenter;
    private OrderYhPresenterImpl yhPresenter;
    /**
     * The adapter is built over this same list, so showInfo clears or appends in place and then
     * only has to notify the adapter.
     */
    private List<OutOrderItemBean> orderItemBeanList = new ArrayList<>();

    /**
     * dialog is the filter dialog and dialog1 the shipping-choice dialog. Both are rebuilt on
     * every opening, and inflate holds the content view of whichever was built last.
     */
    private Dialog dialog, dialog1;
    private View inflate;
    private String keyword = "";
    /**
     * Rows per request; the pull-to-refresh and result handlers set it back to 10.
     */
    private int pageSize = 10;
    /**
     * The next page to request, counted from 1. It is set to 1 before any reload that replaces the
     * list and raised by one in showInfo after each page arrives.
     */
    private int pageNum = 1;

    private ToolTime toolTime;
    /**
     * Start and end dates as the plain text of the filter dialog's date fields, sent as startDate
     * and endDate.
     */
    private String starTime = "";
    private String endTime = "";
    /**
     * storeName, type and delivery are sent as agentName, type and delivery.
     */
    private String storeName;
    private String type;
    private String delivery;
    /**
     * lxArray holds order types and tdArray delivery modes, filled once by initArray. Every filter
     * dialog reuses these objects, so a checked entry stays checked until the confirm button reads
     * and unchecks it.
     */
    private List<SelectBean> lxArray = new ArrayList<>();
    private List<SelectBean> tdArray = new ArrayList<>();
    /**
     * 1 or 2 while the choice dialog is open, sent as chooseType. The value 2 leads through the
     * store list; 1 is sent directly.
     */
    private int choosefh = 0;

    /**
     * Index in orderItemBeanList of the order being shipped. toConfirm sets it, and both send
     * paths read it after the user has gone through one or more dialogs.
     */
    private int actionPos = 0;

    @Override
    protected OrderOutListPresenterImpl initPresener() {
        // Supplies mPresener, which initRefreshData uses to load list pages and the dismiss
        // listeners use to cancel them.
        return new OrderOutListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }


    @Override
    protected void initContentView(Bundle b) {
        setContentView(R.layout.activity_outorder_list);


    }

    @Override
    protected void initToolBar(TextView mBarTitle) {
        mBarTitle.setText("出货订单");

    }

    @Override
    public void initViews() {
        // The extra may be absent, giving null; the first request below then sends that null as
        // orderNumber. The search box is filled only for a non-empty value.
        keyword = getIntent().getStringExtra("orderId");
        if (keyword != null && !"".equals(keyword)) {
            search_et.setText(keyword);
        }

        iv_cancle.setVisibility(View.VISIBLE);

        // The cancel icon closes the whole screen.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_end = findViewById(R.id.toolbar_end);
        toolbar_end.setText("筛选");
        toolbar_end.setVisibility(View.VISIBLE);
        search_et.setHint("请输入订单号");
        toolTime = new ToolTime();
        // Utils.isFastClick gates the tap, so repeated quick taps open at most one filter dialog
        // per accepted click.
        toolbar_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    showPop();
                }
            }
        });

        // A search clears every filter first, then takes the keyword from the box and reloads page
        // 1 of the current tab.
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFilters();
                keyword = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });


        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passing this as the callback routes the adapter's discount and reapply actions back to
        // onValueAgree and onValueReapply.
        orderItemAdapter = new OutOrderItemAdapter(mContext, orderItemBeanList, this);
        recyclerView.setAdapter(orderItemAdapter);

        // The first load runs before the three action presenters below exist; those are used only
        // from later callbacks.
        initRefreshData();

        confirmPresenter = new OrderOutConfirmPresenterImpl(this, this, mContext);
        yhPresenter = new OrderYhPresenterImpl(this, this, mContext);
        yjfhconfirmPresenter = new OrderYjfhConfirmPresenterImpl(this, this, mContext);


        // initArray appends to the lists, so it must run only once; it is called only here.
        initArray();

    }

    @Override
    public void initData() {
        all_rel.setOnClickListener(listener);
        dfk_rel.setOnClickListener(listener);
        dfh_rel.setOnClickListener(listener);
        dsh_rel.setOnClickListener(listener);
        ywc_rel.setOnClickListener(listener);

        // Pull-to-refresh does a full reset: filters, keyword and search box cleared, page 1, size
        // 10. finishRefresh runs right after the request is issued, so the spinner stops before
        // data arrives and the waiting dialog covers the wait.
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

        // Load-more requests the page that the last showInfo advanced pageNum to, with all filters
        // unchanged.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initRefreshData();

                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Each tab sets its status, goes back to page 1 and reloads, then initTab greys every tab
     * before the chosen one is highlighted. Filters and keyword are kept across tab changes.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.all_rel:
                    currentPosition = "0";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    all_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_all.setVisibility(View.VISIBLE);
                    break;

                case R.id.dfk_rel:
                    currentPosition = "1";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfk_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_dfk.setVisibility(View.VISIBLE);
                    break;

                case R.id.dfh_rel:
                    currentPosition = "2";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dfh_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_dfh.setVisibility(View.VISIBLE);
                    break;

                case R.id.dsh_rel:
                    currentPosition = "3";
                    pageNum = 1;
                    initRefreshData();
                    initTab();
                    dsh_tv.setTextColor(getResources().getColor(R.color.blue11));
                    lin_dsh.setVisibility(View.VISIBLE);
                    break;

                case R.id.ywc_rel:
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
     * Builds one list request from the shared filter fields and hands it to the main presenter.
     */
    private void initRefreshData() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                mPresener.cancleLoad();
            }
        }); //加载框消失监听
        // On page 1 the list and both placeholders are hidden so that showInfo or showlayout can
        // reveal the right one. Later pages leave the rows already shown in view.
        if (pageNum == 1) {
            recyclerView.setVisibility(View.GONE);
            kkry_layout.setVisibility(View.GONE);
            wlyc_layout.setVisibility(View.GONE);
        }
        // type, delivery and storeName are null until resetFilters or the filter dialog first sets them.
        // They are put into the map as null.
        HashMap<String, Object> map = new HashMap<>();
        // The user id comes from SPUtils, with "" as the default when none is stored.
        map.put("parentAgentId", SPUtils.getData("userId", ""));
        map.put("orderNumber", keyword);
        map.put("type", type);
        map.put("delivery", delivery);
        map.put("agentName", storeName);
        map.put("endDate", endTime);
        map.put("startDate", starTime);
        map.put("status", currentPosition);
        // Example: after two pages have arrived pageNum is 3, so the next load-more asks for page
        // 3.
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresener.load(map);
    }

    /**
     * Puts all five tab labels in the plain colour and hides their underlines; callers then
     * highlight one tab.
     */
    private void initTab() {
        all_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dfk_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dfh_tv.setTextColor(getResources().getColor(R.color.textColor2));
        dsh_tv.setTextColor(getResources().getColor(R.color.textColor2));
        ywc_tv.setTextColor(getResources().getColor(R.color.textColor2));

        lin_all.setVisibility(View.GONE);
        lin_dfk.setVisibility(View.GONE);
        lin_dfh.setVisibility(View.GONE);
        lin_dsh.setVisibility(View.GONE);
        lin_ywc.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog that each request opens.
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void closeAPP(String msg) {
        // Leaves the screen through the base class's setToLogin with the given message.
        setToLogin(msg);
    }

    @Override
    public void showlayout(int layoutype) {
        // layoutype 1 shows kkry_layout and 2 shows wlyc_layout; other values show nothing. This
        // happens only on page 1, since later pages already have rows on screen.
        if (pageNum == 1) {
            if (layoutype == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (layoutype == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showInfoErro(Object o) {

    }

    @Override
    public void showInfo(List<OutOrderItemBean> list) {
        // Page 1 replaces the rows and shows the list; later pages append. pageNum rises after
        // every delivered page, even an empty one. Example: page 1 brings 10 rows, giving pageNum
        // 2; load-more brings 4 rows, giving 14 rows and pageNum 3.
        if (pageNum == 1) {
            orderItemBeanList.clear();
            recyclerView.setVisibility(View.VISIBLE);
        }
        orderItemBeanList.addAll(list);
        orderItemAdapter.notifyDataSetChanged();
        pageNum = pageNum + 1;

    }

    /**
     * 出货成功 刷新
     *
     * @param bean
     */
    @Override
    public void showSuccess(SubmitCallBean bean) {
        // Shows the reply message, reloads page 1 with the current filters, and closes the store
        // dialog if one was ever opened.
        ToastUtil.showToast(mContext, bean.getRetMessage());
        pageNum = 1;
        initRefreshData();
        if (outOrderStoredialog != null) {
            outOrderStoredialog.dismiss();
        }

    }

    /**
     * Store list from the latest showAllMes, read by the store dialog and by its confirm step.
     */
    List<OrderOutStoreBeans.StoreListBean> orderOutStoreList;

    @Override
    public void showAllMes(OrderOutStoreBeans bean) {
        // The list is stored before the code is checked, so every reply replaces it, even one that
        // ends in the stock toast.
        orderOutStoreList = bean.getStoreList();
        // Return code to dialog: 0 opens popType 0 with both options, 2 opens popType 1 where only
        // option 1 can be picked, 3 opens popType 2 where only option 2 can be picked, and 6 shows
        // the insufficient-stock toast. Any other code does nothing.
        if (bean.getRetCode() == 0) { //自转仓
            showChoosePop(0);
        } else if (bean.getRetCode() == 2) {//间转仓
            showChoosePop(1);
        } else if (bean.getRetCode() == 3) {
            showChoosePop(2);
        } else if (bean.getRetCode() == 6) {
            ToastUtil.showToast(mContext, "库存不足");

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tracked by RxApiManager when the screen is destroyed.
        RxApiManager.getInstance().cancelall();
    }

    @Override
    public void onValueAgree(int position, String value) {
        // The discount and the order's totalprice must both be non-empty and parse as doubles, and
        // the discount may not exceed the total. Example: with total "30", "20" and "30" are sent,
        // while "35" or "abc" only show the invalid-value toast.
        if (StringUtils.isEmpty(value) || StringUtils.isEmpty(orderItemBeanList.get(position).getTotalprice())) {
            ToastUtil.showToast(mContext, "无效优惠值");
            return;
        }
        try {
            if (Double.parseDouble(value) > Double.parseDouble(orderItemBeanList.get(position).getTotalprice())) {
                ToastUtil.showToast(mContext, "无效优惠值");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast(mContext, "无效优惠值");
            return;
        }
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                yhPresenter.cancleLoad();
            }
        }); //加载框消失监听
        LogUtils.e("id====" + orderItemBeanList.get(position).getId());
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentAgentId", SPUtils.getData("userId", ""));
        map.put("id", orderItemBeanList.get(position).getId());
        // The discount goes out as the string the user typed, not as the parsed number.
        map.put("discountAmount", value);
        yhPresenter.load(map);


    }

    @Override
    public void onValueReapply(int position, String value) {
        // Reapply starts the shipping chain for that row; the value is not used.
        toConfirm(position);
    }

    @Override
    public void onValueRefuse(int position, String value) {

    }

    /**
     * First shipping step. It remembers the row in actionPos, because the later choice and store
     * steps send that row's id again.
     */
    private void toConfirm(int position) {
        actionPos = position;
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                confirmPresenter.cancleLoad();
            }
        }); //加载框消失监听

        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("orderId", orderItemBeanList.get(position).getId());
        confirmPresenter.load(map);

    }

    /**
     * Sends the chosen shipping mode without a storeId. type is fixed at 3, and chooseType is
     * choosefh as a string.
     */
    private void toYjfhconfirm() {
        WaitingDialog.createLoadingDialog(new WaitingDialog.onMyDismissListener() {
            @Override
            public void onDismiss() {
                yjfhconfirmPresenter.cancleLoad();
            }
        }); //加载框消失监听

        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", SPUtils.getData("userId", ""));
        map.put("orderId", orderItemBeanList.get(actionPos).getId());
        map.put("type", 3);
        map.put("chooseType", choosefh + "");
        yjfhconfirmPresenter.load(map);

    }


    OutOrderStoreDialog outOrderStoredialog;

    /**
     * 选择仓库
     *
     * @param popType 0 自转仓   1 间转仓
     */
    public void showChoosePop(int popType) {
        // Builds a new choice dialog on each call, preset from popType.
        dialog1 = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_order_choose, null);
        ImageView zzfhchoice_img = inflate.findViewById(R.id.zzfhchoice_img);
        TextView zzfh_tv = inflate.findViewById(R.id.zzfh_tv);
        ImageView jtfhchoice_img = inflate.findViewById(R.id.jtfhchoice_img);
        TextView jtfh_tv = inflate.findViewById(R.id.jtfh_tv);
        ImageView qx_img = inflate.findViewById(R.id.search_cancel);
        TextView qd_img = inflate.findViewById(R.id.search_sure);


        // popType 0 and 2 preselect option 2 and popType 1 preselects option 1. In popType 1
        // option 2 is disabled and in popType 2 option 1 is disabled, both by setEnabled(false).
        if (popType == 0) {
            choosefh = 2;
            zzfhchoice_img.setImageResource(R.drawable.xuanzhong);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
        } else if (popType == 1) {
            choosefh = 1;
            zzfhchoice_img.setImageResource(R.drawable.bunengxuan);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            zzfhchoice_img.setEnabled(false);
            jtfhchoice_img.setImageResource(R.drawable.xuanzhong);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
        } else if (popType == 2) {
            choosefh = 2;
            zzfhchoice_img.setImageResource(R.drawable.xuanzhong);
            zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
            jtfhchoice_img.setImageResource(R.drawable.bunengxuan);
            jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor2));
            jtfhchoice_img.setEnabled(false);
        }


        // Each toggle acts only when the other option is currently chosen, so tapping the chosen
        // one does nothing. A disabled view gets no click callback, so a disabled side can never
        // be chosen.
        zzfhchoice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosefh == 1) {
                    choosefh = 2;
                    zzfhchoice_img.setImageResource(R.drawable.xuanzhong);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    jtfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));
                }


            }
        });
        jtfhchoice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosefh == 2) {
                    choosefh = 1;
                    jtfhchoice_img.setImageResource(R.drawable.xuanzhong);
                    jtfh_tv.setTextColor(mContext.getResources().getColor(R.color.blue11));
                    zzfhchoice_img.setImageResource(R.mipmap.kexuanze);
                    zzfh_tv.setTextColor(mContext.getResources().getColor(R.color.textColor3));

                }
            }
        });

        qx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });


        // On confirm, choosefh 2 opens the store list. Picking a store asks for confirmation and
        // then sends the order with that storeId; choosefh 1 sends at once through toYjfhconfirm.
        qd_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                if (choosefh == 2) {
                    outOrderStoredialog = new OutOrderStoreDialog(OutOrderListActivity.this);
                    outOrderStoredialog.setList(orderOutStoreList).setOnClickBottomListener(new OutOrderStoreDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            outOrderStoredialog.dismiss();
                        }

                        @Override
                        public void itemClick(int position) {
                            NewDialog confirmOrderDialog = new NewDialog(mContext);
                            confirmOrderDialog.setMessage("确认选择" + orderOutStoreList.get(position).getStoreName() + "吗？").setTitle("确认订单").setNegtive("取消").setPositive("确定").setOnClickBottomListener(new NewDialog.OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    confirmOrderDialog.dismiss();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("agentId", SPUtils.getData("userId", ""));
                                    // actionPos still points at the row chosen in toConfirm.
                                    map.put("orderId", orderItemBeanList.get(actionPos).getId());
                                    map.put("storeId", orderOutStoreList.get(position).getId());
                                    map.put("type", 3);
                                    map.put("chooseType", choosefh + "");
                                    yjfhconfirmPresenter.load(map);

                                }

                                @Override
                                public void onNegtiveClick() {
                                    confirmOrderDialog.dismiss();
                                }
                            }).show();
                        }
                    }).show();
                } else {
                    toYjfhconfirm();
                }
            }
        });
        // Centred window moved 200 vertically from centre, with width 80 percent of the display
        // width; a 1080-pixel-wide display gives 864.
        dialog1.setContentView(inflate);
        Window dialogWindow = dialog1.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 200; // 新位置Y坐标
        p.width = (int) (d.getWidth() * 0.8); // 宽度

        dialogWindow.setAttributes(p);
        dialog1.show();
    }


    /**
     * 筛选
     */

    private void showPop() {
        // Builds a new filter dialog and new adapters on each opening, over the shared lxArray and
        // tdArray.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.order_seach_pop, null);

        RecyclerView lx_recycler = inflate.findViewById(R.id.lx_recycler);
        RecyclerView td_recycler = inflate.findViewById(R.id.td_recycler);
        ChooseRecyclerViewAdapter lxadapter = new ChooseRecyclerViewAdapter(lxArray, mContext);
        ChooseRecyclerViewAdapter tdadapter = new ChooseRecyclerViewAdapter(tdArray, mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(OutOrderListActivity.this, 3);
        lx_recycler.setLayoutManager(new GridLayoutManager(OutOrderListActivity.this, 3));
        lx_recycler.setAdapter(lxadapter);
        td_recycler.setLayoutManager(new GridLayoutManager(OutOrderListActivity.this, 3));
        td_recycler.setAdapter(tdadapter);

        TextView updante_text = inflate.findViewById(R.id.tv_update);
        LinearLayout updante_linear = inflate.findViewById(R.id.ll_update);
        // The update section of this shared layout is hidden on this screen.
        updante_text.setVisibility(View.GONE);
        updante_linear.setVisibility(View.GONE);

        TextView starttime_text = inflate.findViewById(R.id.search_start_time);
        TextView endtime_text = inflate.findViewById(R.id.search_end_time);
        TextView qx_tv = inflate.findViewById(R.id.qx_tv);
        TextView qd_tv = inflate.findViewById(R.id.qd_tv);

        EditText store_name = inflate.findViewById(R.id.et_store_name);

        // Both date fields open the ToolTime picker, which is given the text view to fill; the
        // confirm button reads their text later.
        starttime_text.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, starttime_text));
        endtime_text.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, endtime_text));

        qx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also clears every filter and the keyword and reloads the current tab
                // from page 1.
                dialog.dismiss();
                resetFilters();
                pageNum = 1;
                initRefreshData();
            }
        });
        qd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // resetFilters runs before the filters are read, so confirming a filter also drops the
                // search keyword. The text in search_et is left as it is.
                resetFilters();

                // The loop starts at 1 to skip the "全部" entry at index 0. Choosing "all" therefore
                // leaves type as the "" set by resetFilters. If several entries are checked, the last one
                // wins. Each entry read is unchecked for the next opening.
                for (int i = 1; i < lxArray.size(); i++) {
                    if (lxArray.get(i).isChecked()) {
                        type = lxArray.get(i).getKey();
                        lxArray.get(i).setChecked(false);
                    }
                }

                // An entry is taken only while delivery is still empty by StringUtils.isEmpty.
                // After an entry with a non-empty key is read, later checked entries are neither
                // read nor unchecked and stay checked for the next opening.
                for (int i = 0; i < tdArray.size(); i++) {
                    if (tdArray.get(i).isChecked()) {
                        if (StringUtils.isEmpty(delivery)) {
                            delivery = tdArray.get(i).getKey();
                            tdArray.get(i).setChecked(false);
                        }
                    }
                }


                // Dates and store name are read as plain text, so empty fields send empty strings.
                starTime = starttime_text.getText().toString();
                endTime = endtime_text.getText().toString();
                storeName = store_name.getText().toString();


                pageNum = 1;
                initRefreshData();

            }
        });

        // Opens at the top of the screen, full width.
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.y = 0; // 新位置Y坐标
        p.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度

        dialogWindow.setAttributes(p);
        dialog.show();


    }

    private void resetFilters() {
        // Every filter becomes "" rather than null, so once this has run, requests send empty
        // strings for them.
        type = "";
        keyword = "";
        delivery = "";
        starTime = "";
        endTime = "";
        storeName = "";
    }

    private void initArray() {
        // Both "全部" entries have the key "", so choosing them leaves type and delivery empty.
        lxArray.add(new SelectBean("", "全部", false));
        lxArray.add(new SelectBean("1", "自营订单", false));
        lxArray.add(new SelectBean("2", "渠道订单", false));
        tdArray.add(new SelectBean("", "全部", false));
        tdArray.add(new SelectBean("1", "自提", false));
        tdArray.add(new SelectBean("2", "快递到付", false));

    }



    @Override
    public void onDismiss() {
        // The same cancel as the listener made in initRefreshData, for dismissals that reach the
        // activity itself.
        mPresener.cancleLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 300 with RESULT_OK causes the same full reset and reload as
        // pull-to-refresh.
        if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                resetFilters();
                search_et.setText("");
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
            }
        }

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard for the window that holds v.
        InputMethodManager imm = (InputMethodManager) v
                .getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public void onClick(View v) {

    }
}
