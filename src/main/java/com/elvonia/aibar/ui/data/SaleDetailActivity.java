/*
 * Shows a paged list of sale records for a date range and lets the user change that range from a
 * dialog pinned to the top of the screen. initViews seeds starTime and endTime from the "getTime"
 * intent extra. It then wires the toolbar, pull-to-refresh and load-more, and calls getData, which
 * builds a request map and hands it to the presenter. The presenter answers through showSaleDetail
 * when records come back, or through showView when a page is empty. pageNum is shared by those
 * callbacks and by every loader: a new query resets it to 1, and only showSaleDetail moves it
 * forward.
 */
package com.elvonia.aibar.ui.data;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.SaleDetailBean;
import com.elvonia.aibar.mvp.presenter.impl.SaleDetailPersenterImpl;
import com.elvonia.aibar.mvp.view.ISaleDetailView;
import com.elvonia.aibar.ui.adapter.SaleDetailAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the view for SaleDetailPersenterImpl and as WaitingDialog's dismiss listener, so
 * closing the loading dialog reaches onDismiss.
 */
public class SaleDetailActivity extends BaseActivity<SaleDetailPersenterImpl> implements ISaleDetailView, WaitingDialog.onMyDismissListener {
    @BindView(R.id.detail_smart)
    SmartRefreshLayout detailSmart;
    @BindView(R.id.detali_recycl)
    RecyclerView detali_recy;
    @BindView(R.id.check_kong)
    ImageView check_kong;

    @BindView(R.id.check_kong2)
    TextView check_kong2;

    //自定义toolbar左右控件
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;

    private String getTime;//筛选的时间范围（T今天、Y昨天、M本月）

    private SaleDetailAdapter detailAdapter;
    /**
     * The adapter gets this same list object, so showSaleDetail changes it in place and then
     * notifies the adapter; reassigning the field would cut that link.
     */
    private List<SaleDetailBean.PerCommListBean> list = new ArrayList<>();
    /**
     * Stays at 10; refresh and confirm set it to 10 again before loading.
     */
    private int pageSize = 10;
    /**
     * The next page to request, starting at 1. Only showSaleDetail increments it, so an empty page
     * leaves it unchanged and the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Bounds sent as beginTime and endTime in "yyyy-MM-dd" form. An empty string means unset,
     * which lets the intStartEnd helpers fill a bound and lets cancel clear it.
     */
    private String starTime = "";
    private String endTime = "";
    private ToolTime toolTime;
    private TextView search_start_time,
            search_end_time,
            search_sure,
            search_cancel;
    private Dialog dialog;

    @Override
    protected SaleDetailPersenterImpl initPresener() {
        return new SaleDetailPersenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_detail);
    }

    @Override
    protected void initToolBar(TextView toolbarTitle) {
        toolbarTitle.setText("销售明细");
    }

    @Override
    protected void initBundleData() {


    }

    @Override
    public void initViews() {
        mContext = this;

        // If the extra is missing or holds any other value, both bounds stay empty and the first
        // request goes out with empty dates.
        getTime = getIntent().getStringExtra("getTime");

        if (getTime != null) {
            if ("T".equals(getTime)) {
                intStartEndT();
            } else if ("Y".equals(getTime)) {
                intStartEndY();

            } else if ("M".equals(getTime)) {
                intStartEnd();
            }
        }

        iv_cancle.setVisibility(View.VISIBLE);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setText("筛选");
        toolbar_end.setOnClickListener(view -> {
            // The filter dialog opens only when Utils.isFastClick() returns true for this tap.
            if (Utils.isFastClick()) {
                showPop();
            }

        });

        // Refresh restarts from page 1, so showSaleDetail clears the old rows when the answer
        // arrives. finishRefresh runs right away instead of waiting for that answer.
        detailSmart.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            pageSize = 10;
            getData(pageNum, pageSize);
            detailAdapter.notifyDataSetChanged();
            detailSmart.finishRefresh();
        });

        detailSmart.setOnLoadMoreListener(refreshLayout -> {
            // Requests the current pageNum, which showSaleDetail already moved past the last page
            // shown.
            getData(pageNum, pageSize);
            detailSmart.finishLoadMore();
        });


        // The refresh and load-more listeners read detailAdapter only when they fire, so creating
        // it after they are registered is fine as long as it happens before any load.
        detailAdapter = new SaleDetailAdapter(mContext, list);
        detali_recy.setLayoutManager(new LinearLayoutManager(mContext));
        detali_recy.setAdapter(detailAdapter);

        // Must exist before showPop runs, because the date-field click handlers there call it.
        toolTime = new ToolTime();
        getData(pageNum, pageSize);
    }

    /**
     * Fills only the bounds that are still empty, so dates set earlier are kept; for "M" this
     * spans the first to the last day of the current month.
     */
    private void intStartEnd() {
        if (StringUtils.isEmpty(starTime)) {
            starTime = getSupportBeginDayofMonth();
        }

        if (StringUtils.isEmpty(endTime)) {
            endTime = getSupportEndDayofMonth();
        }

    }

    /**
     * For "T", both bounds become today's date, so the range covers a single day.
     */
    private void intStartEndT() {
        if (StringUtils.isEmpty(starTime)) {
            starTime = getToday();
        }

        if (StringUtils.isEmpty(endTime)) {
            endTime = getToday();
        }
    }


    /**
     * For "Y", both bounds become yesterday's date.
     */
    private void intStartEndY() {
        if (StringUtils.isEmpty(starTime)) {
            starTime = getYesterday();
        }

        if (StringUtils.isEmpty(endTime)) {
            endTime = getYesterday();
        }
    }


    /**
     * Returns today's date as yyyy-MM-dd. Clearing the hour, minute and second does not change the
     * formatted text.
     */
    public String getToday() {
        Calendar currentDate = Calendar.getInstance(); //获取当前日期
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date time = calendar.getTime();

        SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd");
        return formatterOld.format(time);
    }


    public String getYesterday() {
        Calendar currentDate = Calendar.getInstance(); //获取当前日期
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, currentDate.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, currentDate.get(Calendar.MONTH));
        // Calendar is lenient by default, so day 0 rolls back a month: on March 1 this gives the
        // last day of February.
        calendar.set(Calendar.DAY_OF_MONTH, currentDate.get(Calendar.DAY_OF_MONTH) - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        Date time = calendar.getTime();

        SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd");
        return formatterOld.format(time);
    }


    /**
     * 获取当前月的第一天
     */
    public String getSupportBeginDayofMonth() {
        // Setting the time fields changes only the Date; the returned string is just the first day
        // of the month, e.g. on 2 Apr it gives the 1st.
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Date time = cal.getTime();
        SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd");
        return formatterOld.format(time);
    }

    /**
     * 获取当前月的最后一天
     */
    public String getSupportEndDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // getActualMaximum gives the length of this month, e.g. 30 for April or 29 for a leap-year
        // February.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        Date time = cal.getTime();
        SimpleDateFormat formatterOld = new SimpleDateFormat("yyyy-MM-dd");
        return formatterOld.format(time);
    }


    /**
     * Sends the stored starTime and endTime together with the page arguments, plus one identity
     * key chosen from the stored role code.
     */
    public void getData(int pageNum, int pageSize) {


        // A loading dialog opens before each request; closeLoading or showToast closes it.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> map = new HashMap<>();


        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -3);
        Date threeMonth = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String start = format.format(threeMonth);
        String end = format.format(date);


        map.put("beginTime", starTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // The stored "code" value decides which key carries the stored userId. Any other value, or
        // none, falls back to userNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            map.put("angentNumber", SPUtils.getData("userId", ""));
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("merchantNumber", SPUtils.getData("userId", ""));
        } else if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
            map.put("replenisherNumber", SPUtils.getData("userId", ""));
        } else {
            map.put("userNumber", SPUtils.getData("userId", ""));
        }


        mPresener.load(map);
    }

    @Override
    public void showSaleDetail(SaleDetailBean saleDetailBean) {
        // An answer for the first page replaces the list; answers for later pages are appended.
        if (pageNum == 1) {
            list.clear();
        }
        // An answer swaps back the list that an earlier empty answer hid behind the placeholder.
        detali_recy.setVisibility(View.VISIBLE);
        check_kong.setVisibility(View.GONE);
        check_kong2.setVisibility(View.GONE);
        list.addAll(saleDetailBean.getPerCommList());
        detailAdapter.notifyDataSetChanged();

        // Moves forward only after records arrive, so the next load-more fetches the following
        // page.
        pageNum++;
    }

    @Override
    public void showView() {


        // An empty first page hides the list behind the placeholder. An empty later page only
        // shows a toast and keeps the loaded rows on screen.
        if (pageNum == 1) {
            check_kong.setVisibility(View.VISIBLE);
            check_kong2.setVisibility(View.VISIBLE);
            detali_recy.setVisibility(View.GONE);

        } else {
            ToastUtil.showToast(mContext, "暂无更多数据");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showInfoErro(Object errooInfo) {

    }

    /**
     * Builds the dialog once and reuses it, so the chosen dates stay in the text fields between
     * openings.
     */
    public void showPop() {


        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_saledetail_seach, null);
            search_start_time = inflate.findViewById(R.id.search_start_time);
            search_end_time = inflate.findViewById(R.id.search_end_time);
            search_sure = inflate.findViewById(R.id.search_sure);
            search_cancel = inflate.findViewById(R.id.search_cancel);
            search_start_time.setOnClickListener(v -> {
                // Each date field opens ToolTime's picker with that field passed as its target;
                // the confirm button later reads the fields' text.
                toolTime.ShowTime(mContext, 0, search_start_time);
            });
            search_end_time.setOnClickListener(v -> {
                toolTime.ShowTime(mContext, 0, search_end_time);
            });


            // Cancel clears the stored range and reloads from page 1 with empty dates.
            search_cancel.setOnClickListener(v -> {
                search_start_time.setText("");
                search_end_time.setText("");
                starTime = "";
                endTime = "";
                dialog.dismiss();
                pageNum = 1;
                getData(pageNum, pageSize);
            });

            search_sure.setOnClickListener(v -> {
                dialog.dismiss();
                // The field text is sent unchanged, so an empty field gives an empty bound.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                pageNum = 1;
                pageSize = 10;
                getData(pageNum, pageSize);

            });


            dialog.setContentView(inflate);

            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);//dialog显示在顶部
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 0;//设置Y偏移量
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dialog.show();
        } else {
            dialog.show();
        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        // Closes the dialog that getData opened.
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }


    @Override
    public void showToast(String msg) {
        // Closes the loading dialog before showing the message, so the spinner does not stay up
        // behind it.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        // As WaitingDialog's dismiss listener, this asks the presenter to cancel the current load.
        mPresener.cancleLoad();
    }
}
