/*
 * Shows a paged list of price records fetched through a presenter, with a keyword search box and a
 * filter dialog for date range, pricing type and category. initData wires the refresh, load-more
 * and search listeners, fills the spinner choices and makes the first request. initRefreshData
 * builds a request map from the shared filter fields (keyWord, starTime, endTime, lx, categorys,
 * pageNum, pageSize) and hands it to the presenter. The presenter answers through showListRecord,
 * which replaces the list on page 1, appends on later pages and then advances pageNum. After the
 * first page arrives, a second presenter is created once to fetch categories, and showCategoryList
 * appends them to the category spinner's choices.
 */
package com.elvonia.aibar.ui.price;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.GoodCategoryItemBean;
import com.elvonia.aibar.entity.GoodsItemBean;
import com.elvonia.aibar.entity.PriceRecordBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.mvp.presenter.impl.GoodSelectCategoryPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.PriceRecordListPresenterImpl;
import com.elvonia.aibar.mvp.view.IPriceRecordListView;
import com.elvonia.aibar.mvp.view.IZYGoodsListView;
import com.elvonia.aibar.ui.adapter.GoodsRecordAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/***
 * 定价记录
 */
public class PriceRecordListActivity extends BaseActivity<PriceRecordListPresenterImpl> implements IPriceRecordListView, IZYGoodsListView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search_btn)
    Button search_btn;
    @BindView(R.id.checkall_img)
    ImageView checkall_img;
    @BindView(R.id.checkall_tv)
    TextView checkall_tv;
    @BindView(R.id.wdxb_layout)
    LinearLayout wdxb_layout;
    @BindView(R.id.wdsb_tv)
    TextView wdsb_tv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, and each change is
     * announced with notifyDataSetChanged.
     */
    private List<PriceRecordBean> marchandisList = new ArrayList<>();
    private GoodsRecordAdapter marchandisListAdapter;
    private int pageSize = 10;
    /**
     * Page the next request asks for: set back to 1 for a new query and incremented in
     * showListRecord after each page arrives, so load-more asks for the page after the last one
     * received.
     */
    private int pageNum = 1;
    /**
     * Null until a search or the filter dialog sets it, so the first request sends a null
     * commodityName.
     */
    private String keyWord;
    private String starTime = "";
    private String endTime = "";
    private LinearLayoutManager linearLayoutManager;
    private ToolTime toolTime;

    /**
     * Pricing-type spinner choices; the selected entry's key is sent as priceType, and an empty
     * key means no pricing filter.
     */
    private ArrayList<SelectBean> lxArray = new ArrayList<SelectBean>();
    /**
     * Category spinner choices: a placeholder at first, then extended by showCategoryList.
     */
    private ArrayList<SelectBean> typeArray = new ArrayList<SelectBean>();
    private Dialog dialog;
    private View inflate;
    private GoodSelectCategoryPresenterImpl categoryPresenter;
    private String lx = "";
    private String categorys = "";
    /**
     * Total from the latest page-1 response, kept as text for the header labels of the list and
     * the dialog.
     */
    private String goodsCount = "0";
    /**
     * Ensures the category request is made only after the first page of records.
     */
    private boolean isfirst = true;

    @Override
    protected PriceRecordListPresenterImpl initPresener() {
        return new PriceRecordListPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zygoods_list);
    }

    @Override
    protected void initToolBar(TextView view) {
        view.setText("定价记录");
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
        toolbar_end.setVisibility(View.INVISIBLE);
        toolbar_end.setText("筛选");
        // showPop runs only when Utils.isFastClick() returns true.
        toolbar_end.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                showPop();
            }

        });

        linearLayoutManager = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(linearLayoutManager);
        toolTime = new ToolTime();
        search_et.setHint("请输入商品名称");

    }

    @Override
    public void initData() {
        marchandisListAdapter = new GoodsRecordAdapter(mContext, marchandisList);
        // Bound to marchandisList, so later list changes only need a notify call.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(marchandisListAdapter);
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 with page size 10. finishRefresh runs right
                // after the request starts, so the indicator stops before data arrives; the rows
                // come later through showListRecord.
                pageNum = 1;
                pageSize = 10;
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current filters and the pageNum already advanced by
                // showListRecord, so the next page is appended.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searching from the box drops every other filter, including dates and spinner
                // picks, and queries by the typed keyword from page 1.
                resetFilters();
                keyWord = search_et.getText().toString();
                pageNum = 1;
                initRefreshData();
            }
        });
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetFilters();
                    hideKeyboard(search_et);
                    keyWord = search_et.getText().toString();
                    pageNum = 1;
                    initRefreshData();
                    return true;
                }
                return false;
            }
        });
        wdxb_layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showPop();

            }
        });
        // The placeholder and "all" entries both carry an empty key, so either sends no pricing
        // filter; only the entries keyed "1" and "2" narrow the results.
        lxArray.add(new SelectBean("", "请选择定价状态", true));
        lxArray.add(new SelectBean("", "全部", true));
        lxArray.add(new SelectBean("1", "自营商品定价", false));
        lxArray.add(new SelectBean("2", "商户商品定价", false));

        typeArray.add(new SelectBean("", "请选择商品分类", true));
        // First request, made with empty filters and page 1.
        initRefreshData();
    }

    private void initRefreshData() {
        // For a page-1 request the old rows and count are cleared at once, so stale results don't
        // stay visible while the request runs. On the very first load the list is empty and this
        // step is skipped.
        if (marchandisList.size() > 0) {
            if (pageNum == 1) {
                goodsCount = "0";
                wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
                marchandisList.clear();
                marchandisListAdapter.notifyDataSetChanged();
            }
        }
        // The waiting dialog is closed again in closeLoading; dismissing it calls onDismiss, which
        // cancels the load.
        WaitingDialog.createLoadingDialog(PriceRecordListActivity.this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityName", keyWord);
        map.put("pageNum", pageNum);
        map.put("tradeTimeStart", starTime);
        map.put("tradeTimeEnd", endTime);
        map.put("priceType", lx);
        map.put("pageSize", pageSize);
        map.put("categoryId", categorys);
        // The stored "code" value decides the key under which the stored userId is sent:
        // toMerchant when it equals "shanghu", agentId otherwise.
        if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("toMerchant", SPUtils.getData("userId", ""));
        } else {
            map.put("agentId", SPUtils.getData("userId", ""));
        }
        mPresener.load(map);
    }

    @Override
    public void showListRecord(List<PriceRecordBean> goodsItemBeanList, int total) {
        // Example: with total 37 and pageSize 10, the page-1 answer replaces the list, sets the
        // label count to 37 and moves pageNum to 2; the next load-more asks for page 2 and appends
        // its rows.
        if (pageNum == 1) {
            marchandisList.clear();
            goodsCount = "" + total;
            wdsb_tv.setText("高级查询(" + goodsCount + "种商品)");
        }
        marchandisList.addAll(goodsItemBeanList);
        marchandisListAdapter.notifyDataSetChanged();
        pageNum++;
        if (isfirst) {
            isfirst = false;
            categoryPresenter = new GoodSelectCategoryPresenterImpl(this, this, mContext);
            categoryPresenter.load(new HashMap<>());
        }

    }

    public void showPop() {
        // Each dialog opens with all filters cleared. The first entries of both spinners have
        // empty keys, so an untouched spinner leaves its filter empty.
        resetFilters();
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        inflate = LayoutInflater.from(mContext).inflate(
                R.layout.pop_search_pricerecord, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);

        final TextView cancel = inflate.findViewById(R.id.search_cancel);
        final TextView sure = inflate.findViewById(R.id.search_sure);

        TextView shebeipop_tv = inflate.findViewById(R.id.shebeipop_tv);
        // Shows the count from the latest page-1 response.
        shebeipop_tv.setText("高级查询(" + goodsCount + "种商品)");
        final EditText search_sbh_et = inflate.findViewById(R.id.search_sbh_et);
        Spinner search_state_sp = inflate.findViewById(R.id.search_state_sp);
        Spinner search_type_sp = inflate.findViewById(R.id.search_type_sp);
        intStateSpiner(search_state_sp);
        intTypeSpiner(search_type_sp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel clears the inputs, closes the dialog and reloads the list from page 1
                // with the filters cleared on opening.
                dialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                dialog.dismiss();
                pageNum = 1;
                initRefreshData();
            }
        });
        // Confirm reads the dialog's dates and keyword into the filter fields; lx and categorys
        // were already set by the spinner listeners. It then empties the inputs, including the
        // main search box, and reloads from page 1.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                keyWord = search_sbh_et.getText().toString();
                search_start_time.setText("");
                search_end_time.setText("");
                search_sbh_et.setText("");
                search_et.setText("");
                pageNum = 1;
                initRefreshData();
            }
        });
        search_start_time.setOnClickListener(v -> {
            // ShowTime is given the text view that Confirm later reads back as the start date.
            toolTime.ShowTime(mContext, 0, search_start_time);
        });
        search_end_time.setOnClickListener(v -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });
        dialog.setContentView(inflate);

        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        // The dialog is pinned to the top, 200 px down, at 90 % of the display width; on a 1080 px
        // wide display that is 972 px.
        dialogWindow.setGravity(Gravity.TOP);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 200;//距上边界的高度
        lp.width = (int) (d.getWidth() * 0.9); // 宽度为屏幕的0.9
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * Clears only the filter fields. pageNum and the text boxes are untouched, so each caller
     * resets pageNum itself before reloading.
     */
    private void resetFilters() {
        categorys = "";
        lx = "";
        keyWord = "";
        starTime = "";
        endTime = "";
    }

    /**
     * The selected position indexes lxArray directly, so the adapter must list the entries in the
     * same order.
     */
    private void intStateSpiner(Spinner pic_index_spinner_sp) {
        pic_index_spinner_sp.setAdapter(new SpinnersAdapter(mContext,lxArray));
        pic_index_spinner_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //"自营商品定价","商户商品定价",
                lx = lxArray.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void intTypeSpiner(Spinner pic_index_spinner_sp) {
        pic_index_spinner_sp.setAdapter(new SpinnersAdapter(mContext,typeArray
        ));
        pic_index_spinner_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected category's key becomes the categoryId filter; the placeholder and
                // "all" entries both give an empty key.
                categorys = typeArray.get(i).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void showCategoryList(List<GoodCategoryItemBean> categorysList) {
        // Appends after the existing placeholder without clearing: an "all" entry with an empty
        // key, then one entry per category with its id as key and its name as label.
        typeArray.add(new SelectBean("", "全部", false));
        for (int i = 0; i < categorysList.size(); i++) {
            typeArray.add(new SelectBean(categorysList.get(i).getId(), categorysList.get(i).getCategoryName(), false));

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the waiting dialog opened by initRefreshData.
        WaitingDialog.closeDialog();
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; March gives 3.
        return calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public void showToast(String msg) {
        // Messages are shown only while pageNum is at most 1, before any page of the current query
        // has arrived. After that, load-more messages are dropped.
        if (pageNum <= 1) {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void onDismiss() {
        // Closing the waiting dialog cancels the presenter's request.
        mPresener.cancleLoad();
    }

    /***
     * ===========================日期setting========================
     */

    /***
     * 获取当月第一天
     * @return
     */
    public String getSupportBeginDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());

        // Moves to day 1 at midnight. The output has only yyyy-MM-dd, so it is the first of the
        // current month, ending in -01.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);//设为0时
        cal.set(Calendar.MINUTE, 0);//设为0分
        cal.set(Calendar.SECOND, 0);//设为0秒
        cal.set(Calendar.MILLISECOND, 0);
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /***
     * 获取当月最后一天
     * @return
     */
    public String getSupportEndDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // getActualMaximum gives the month's real length: 29 for February in a leap year, 28
        // otherwise, 31 for January.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        Date date = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    public Date getDate(String datetime) {
        try {
            SimpleDateFormat DateFor = new SimpleDateFormat("yyyy-MM-dd");
            // Any parse failure returns null, including a null or wrongly formatted string,
            // because every exception is caught.
            return DateFor.parse(datetime);
        } catch (Exception e) {
            return null;
        }
    }

    private int getMonthss(String time) {
        // Reads the starTime field: returns its month as 1 to 12, or 0 when starTime does not
        // parse as yyyy-MM-dd.
        Date date = getDate(starTime);
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.get(Calendar.MONTH) + 1;
        } else {
            return 0;
        }

    }

    /***
     * 判断日期是否不在当前月份
     * @param starTime
     * @return
     */
    private boolean checkMonth(String starTime) {
        String newDate = TimeUtils.converToString(Calendar.getInstance().getTime());
        LogUtils.e("getDate=====" + starTime);

        // Both dates go through the same TimeUtils conversion, and the results are compared as
        // strings; the method returns true when they differ.
        String startMonth = TimeUtils.dateToStampM(starTime);
        String currentMonth = TimeUtils.dateToStampM(newDate);

        return !startMonth.equals(currentMonth);


    }


    private void intStartEnd() {
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String time = df.format(d);
        // Fills only empty bounds with the current month's first and last day; a date already
        // chosen is kept.
        if (StringUtils.isEmpty(starTime)) {
            starTime = getSupportBeginDayofMonth();
        }
        if (StringUtils.isEmpty(endTime)) {
            endTime = getSupportEndDayofMonth();
        }

    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void closeAPP(String msg) {
        // Forwards the presenter's message to setToLogin from the base activity.
        setToLogin(msg);
    }

    @Override
    public void showList(List<GoodsItemBean> goodsItemBeanList, int total) {

    }

    @Override
    public void showListErro(Object notifyDesc) {

    }
}
