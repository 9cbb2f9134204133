/*
 * Shows a paged bill list, grouped by trade day, in an expandable list, and filters it by a date
 * range and by payment types chosen in a drop-down filter. initData can prefill the range from the
 * "type" and "getTime" extras, wires pull-to-refresh and load-more, and requests page 1. getData
 * builds each request from the shared starTime, endTime, lx and pageNum fields. The presenter
 * answers through showCommodity(BillInfoBean) when there are rows, or showCommodity() when there
 * are none. A filter tap first asks CheckQryPresenterImpl for the type options, which arrive in
 * getBillCondition, then builds the popup whose buttons rewrite the filter fields and reload from
 * page 1.
 */
package com.elvonia.aibar.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.BillInfoBean;
import com.elvonia.aibar.entity.CheckSelectBean;
import com.elvonia.aibar.mvp.presenter.impl.CheckDataPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.CheckQryPresenterImpl;
import com.elvonia.aibar.mvp.view.ICheckDataView;
import com.elvonia.aibar.ui.adapter.BillRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.CheckAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.TimeUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CheckActivity extends BaseActivity<CheckDataPresenterImpl> implements
        ICheckDataView, WaitingDialog.onMyDismissListener {

    @BindView(R.id.toolbar)
    View toolBar;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.toolbar_end)
    TextView toolbar_end;
    @BindView(R.id.check_kong)
    ImageView check_kong;
    @BindView(R.id.check_kong2)
    TextView check_kong2;
    @BindView(R.id.check_recy)
    ExpandableListView check_recy;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;

    /**
     * Rebuilt on every filter tap by initSearchPopWindow, so it always refers to the latest popup.
     */
    private PopupWindow popupWindow;
    /**
     * One entry per trade day, each holding its getBillDetail children; child clicks index into it
     * by group and child position.
     */
    private List<BillInfoBean.PmsTranceStatementListBean> groupList = new ArrayList<>();
    private BillRecyclerViewAdapter mAdapter;
    /**
     * Created lazily on the first showPop call and then reused, together with the views and
     * listeners set up at that time.
     */
    private Dialog dialog;

    /**
     * These view fields refer to whichever filter layout was inflated last, since both
     * initSearchPopWindow and showPop overwrite them.
     */
    private TextView search_start_time;
    private TextView search_end_time;
    private TextView search_sure;
    private TextView search_cancel;
    private RecyclerView lx_recycler;
    /**
     * Payment-type options from getBillCondition; readCheckedTypes reads their checked state and
     * clears it again.
     */
    private List<CheckSelectBean.QryBillCondBean> lxArray = new ArrayList<>();
    /**
     * An empty starTime and endTime means no date filter, which makes getData ask for the current
     * month instead of a range.
     */
    private String starTime = "";
    private String endTime = "";
    private boolean isFirst = true;//第一次进入界面
    private int pageSize = 10;
    /**
     * Next page to request; 1 means the response replaces the list, and showCommodity advances it
     * only when a page brings rows.
     */
    private int pageNum = 1;
    /**
     * Comma-joined keys of the checked payment types, or empty for no type filter.
     */
    private String lx = "";
    private ToolTime toolTime;
    private CheckQryPresenterImpl qryPresenter;
    /**
     * Only "home" turns on the preset ranges chosen by getTime.
     */
    private String type;
    /**
     * "T", "Y" and "M" pick intStartEndT, intStartEndY and intStartEnd respectively; any other
     * value, including null, presets nothing.
     */
    private String getTime = "";//T,Y,M


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check);
    }


    @Override
    protected CheckDataPresenterImpl initPresener() {
        return new CheckDataPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("账单");
    }

    @Override
    public void initViews() {
        iv_cancle.setVisibility(View.VISIBLE);
        // The back arrow just closes the activity; the filter state is not kept anywhere else.
        iv_cancle.setOnClickListener(v -> finish());
        toolbar_end.setVisibility(View.VISIBLE);
        toolbar_end.setText("筛选");
        toolbar_end.setTextColor(getResources().getColor(R.color.blue11));
        toolbar_end.setOnClickListener(v -> {
            // The options request and the popup are only created when Utils.isFastClick() returns
            // true for this tap.
            if (Utils.isFastClick()) {
                // Starts the asynchronous type-options request; getBillCondition later fills
                // lx_recycler, which initSearchPopWindow assigns on the next line.
                initSelect();
                initSearchPopWindow();
                // Anchored to the toolbar view, so the full-width popup drops down just under it.
                popupWindow.showAsDropDown(toolBar);
            }
        });
        toolTime = new ToolTime();
        pageNum = 1;
        pageSize = 10;


    }

    public void getData(int pageNum, int pageSize) {

        // The reset checks the pageNum field rather than the parameter; the callers here always
        // pass the fields. On page 1 the empty-state views and list are hidden and groupList is
        // emptied, so the response can start a fresh list.
        if (this.pageNum == 1) {
            check_kong2.setVisibility(View.GONE);
            check_kong.setVisibility(View.GONE);
            check_recy.setVisibility(View.GONE);
            groupList.clear();
        }
        // The dialog is closed in showCommodity(BillInfoBean), closeLoading or showToast.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();


        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // The agent is identified by the stored userId, which defaults to an empty string.
        map.put("agentId", (String) SPUtils.getData("userId", ""));
        // As on the bill list: with no dates the current month is asked for, else the chosen or
        // home range by date; checked types go in paymentType.
        if (StringUtils.isEmpty(starTime) && StringUtils.isEmpty(endTime)) {
            map.put("queryType", "month");
            map.put("tradeMonth", Utils.getNowMonth());
        } else {
            map.put("queryType", "date");
            map.put("tradeTimeStart", starTime);
            map.put("tradeTimeEnd", endTime);
        }
        if (!StringUtils.isEmpty(lx)) {
            // For example, with two checked types keyed "a" and "c", paymentType is sent as "a,c".
            map.put("paymentType", lx);
        }
        mPresener.load(map);

    }

    private void initSearchPopWindow() {

        // A new layout is inflated on every call, so both date fields start empty and the earlier
        // popup views are dropped.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_check_seach, null);
        TextView tv_type = contentView.findViewById(R.id.tv_type);
        lx_recycler = contentView.findViewById(R.id.lx_recycler);
        search_start_time = contentView.findViewById(R.id.search_start_time);
        search_end_time = contentView.findViewById(R.id.search_end_time);
        search_sure = contentView.findViewById(R.id.search_sure);
        search_cancel = contentView.findViewById(R.id.search_cancel);
        // Cancel clears the dates and the types, then reloads page 1; with both dates empty,
        // getData falls back to the current-month query.
        search_cancel.setOnClickListener(v -> {

            search_start_time.setText("");
            search_end_time.setText("");
            starTime = "";
            endTime = "";
            lx = "";
            popupWindow.dismiss();
            pageNum = 1;
            getData(pageNum, pageSize);
        });
        search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));
        search_sure.setOnClickListener(v -> {
            // If only one date was picked, both fields are no longer both empty, so a "date" query
            // goes out with the other side as an empty string.
            starTime = search_start_time.getText().toString();
            endTime = search_end_time.getText().toString();
            pageNum = 1;
            pageSize = 10;
            // Types are read before dismissing; reading also unchecks them, so the next opening
            // starts with nothing checked.
            readCheckedTypes();
            popupWindow.dismiss();
            getData(pageNum, pageSize);
        });
        // The content view is made focusable so that the key listener below receives the back key.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogStyle);
        // Back closes only the popup and is consumed, so the activity is not closed by the same
        // key press.
        contentView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                popupWindow.dismiss();
                return true;
            }
            return false;
        });

    }

    /**
     * Unlike the popup, the Dialog and its views are built only on the first call. Later calls
     * only show it again, with the dates cleared by the last confirm.
     */
    public void showPop() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_check_seach, null);
            TextView tv_type = contentView.findViewById(R.id.tv_type);
            lx_recycler = contentView.findViewById(R.id.lx_recycler);
            search_start_time = contentView.findViewById(R.id.search_start_time);
            search_end_time = contentView.findViewById(R.id.search_end_time);
            search_sure = contentView.findViewById(R.id.search_sure);
            search_cancel = contentView.findViewById(R.id.search_cancel);

            // With the stored code "buhuoyuan" the type label and grid are hidden, so no type can
            // be checked in this dialog.
            if ("buhuoyuan".equals(SPUtils.getData("code", ""))) {
                tv_type.setVisibility(View.GONE);
                lx_recycler.setVisibility(View.GONE);
            } else {
                tv_type.setVisibility(View.VISIBLE);
                lx_recycler.setVisibility(View.VISIBLE);
            }


            search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
            search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));
            search_cancel.setOnClickListener(v -> {

                search_start_time.setText("");
                search_end_time.setText("");
                starTime = "";
                endTime = "";
                lx = "";
                dialog.dismiss();
                pageNum = 1;
                getData(pageNum, pageSize);
            });
            search_sure.setOnClickListener(v -> {
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                pageNum = 1;
                pageSize = 10;
                LogUtils.e("getMonthss(starTime)===" + getMonthss(starTime));
                LogUtils.e("getMonth()===" + getMonth());
                readCheckedTypes();
                // The text fields are cleared after reading, but starTime and endTime keep the
                // chosen range for later refreshes and pages.
                search_start_time.setText("");
                search_end_time.setText("");
                dialog.dismiss();
                getData(pageNum, pageSize);
            });
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Together with Gravity.TOP and a MATCH_PARENT width, this pins the dialog full-width
            // to the top edge.
            layoutParams.y = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            dialog.show();
        } else {
            dialog.show();
        }


    }

    /**
     * Builds lx from the keys of the checked options, starting at index 1, so entry 0 never
     * contributes. For example, if entries 1 and 3 are checked with keys "a" and "c", lx becomes
     * "a,c". Each entry that is read is unchecked afterwards.
     */
    private void readCheckedTypes() {
        lx = "";
        for (int i = 1; i < lxArray.size(); i++) {
            if (lxArray.get(i).isChecked()) {
                if (StringUtils.isEmpty(lx)) {
                    lx = lxArray.get(i).getKey();
                } else {
                    lx += "," + lxArray.get(i).getKey();
                }
                lxArray.get(i).setChecked(false);
            }
        }
    }

    @Override
    public void initData() {

        // Either extra may be missing; the literal-first equals calls below treat null as no
        // match.
        type = getIntent().getStringExtra("type");
        getTime = getIntent().getStringExtra("getTime");

        // The preset methods only fill fields that are empty, so an opening with getTime "T" sets
        // both dates to today's yyyy-MM-dd.
        if ("home".equals(type)) {
            if ("T".equals(getTime)) {
                intStartEndT();
            } else if ("Y".equals(getTime)) {
                intStartEndY();
            } else if ("M".equals(getTime)) {
                intStartEnd();
            }
        }

        // A refresh restarts at page 1 and reapplies the preset. Because presets fill only empty
        // fields, a range picked in the filter survives the refresh.
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            pageSize = 10;
            if ("home".equals(type)) {
                if ("T".equals(getTime)) {
                    intStartEndT();
                } else if ("Y".equals(getTime)) {
                    intStartEndY();
                } else if ("M".equals(getTime)) {
                    intStartEnd();
                }
            }
            getData(pageNum, pageSize);
            // The refresh animation ends at once, not when the response arrives.
            refreshLayout.finishRefresh();
        });

        // Load-more reuses pageNum as the last non-empty response left it. After an empty page
        // pageNum is unchanged, so the same page is requested again.
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            getData(pageNum, pageSize);
            refreshLayout.finishLoadMore();
        });



        // An empty adapter is attached before the first response; showCommodity replaces it on
        // every page-1 result.
        groupList = new ArrayList<>();
        mAdapter = new BillRecyclerViewAdapter(mContext, groupList);
        check_recy.setAdapter(mAdapter);

        getData(pageNum, pageSize);


    }

    /**
     * 得到本月
     *
     * @return month
     */
    public static int getMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 for January through 12 for December.
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 得到本年
     *
     * @return year
     */
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }


    @Override
    public void showCommodity(BillInfoBean data) {
        WaitingDialog.closeDialog();

        LogUtils.e("pageNum=============" + pageNum);
        if (pageNum == 1) {
            check_recy.setVisibility(View.VISIBLE);
            groupList = data.getPmsTranceStatementList();
            mAdapter = new BillRecyclerViewAdapter(mContext, groupList);
            check_recy.setAdapter(mAdapter);
        } else {
            groupList.addAll(data.getPmsTranceStatementList());
            mAdapter.notifyDataSetChanged();
        }
        // pageNum moves on only when this page had rows, so an empty non-first page does not skip
        // ahead.
        if (data.getPmsTranceStatementList().size() > 0) {
            pageNum++;
        }
        // Every group is expanded, including those from earlier pages after an append, so the
        // children show without tapping.
        for (int i = 0; i < check_recy.getExpandableListAdapter().getGroupCount(); i++) {
            check_recy.expandGroup(i);
        }
        //组项点击交由默认处理
        check_recy.setOnGroupClickListener((parent, v, groupPosition, id) -> false);
        //子项点击事件
        check_recy.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The tapped detail is cast to Serializable for the extra, so its class must implement
            // Serializable or the tap throws ClassCastException.
            Intent intent = new Intent(mContext, CheckParticularsActivity.class);
            String tradetime = groupList.get(groupPosition).getTradeDay();

            intent.putExtra("paymentTypeStatus", groupList.get(groupPosition).getBillDetail().get(childPosition).getPaymentTypeStatus());
            intent.putExtra("childPosition", (Serializable) groupList.get(groupPosition).getBillDetail().get(childPosition));

            intent.putExtra("tradeTime", tradetime);
            intent.putExtra("pay_type", groupList.get(groupPosition).getBillDetail().get(childPosition).getPay_type());

            startActivity(intent);
            // Returning true marks the child click as handled.
            return true;
        });
        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    public void showCommodity() {
        // With no rows, page 1 shows the empty-state image and text in place of the list, while a
        // later page only shows a "no more data" toast.
        if (pageNum == 1) {
            check_kong2.setVisibility(View.VISIBLE);
            check_kong.setVisibility(View.VISIBLE);
            check_recy.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(mContext, "暂无更多数据");
        }
    }

    private void initSelect() {
        // A new presenter is made for each request, with this activity receiving its
        // getBillCondition callback.
        qryPresenter = new CheckQryPresenterImpl(CheckActivity.this, this, mContext);
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", SPUtils.getData("mobilePhone", ""));
        // agentlevel is "0" when the stored code is "dailishang" and "1" for every other code.
        if (SPUtils.getData("code", "").toString().equals("dailishang")) {
            map.put("agentlevel", "0");
        } else {
            map.put("agentlevel", "1");
        }
        qryPresenter.load(map);
    }

    @Override
    public void getBillCondition(CheckSelectBean data) {
        // lxArray is replaced, so check marks from before this response are lost; the options are
        // laid out in a 3-column grid.
        lxArray = data.getQryBillCond();
        CheckAdapter adapter = new CheckAdapter(lxArray, mContext);
        lx_recycler.setLayoutManager(new GridLayoutManager(CheckActivity.this, 3));
        lx_recycler.setAdapter(adapter);
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        // The loading dialog is closed before the message is shown, so a failed request does not
        // leave it open.
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Goes to the 1st of this month, steps back one day into the previous month, then sets day 1.
     * The result is the first day of the previous month, e.g. Feb 1 when run in March, with hour
     * and second set to 0.
     */
    public static Date getSupportBeginDayofMonth1() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // 上月最后一天
        cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 上月第一天
        Date date = cal.getTime();

        return date;
    }

    /**
     * Goes to the 1st of this month at 23:59:59, then steps back one day. The date is captured
     * before the later set to day 1, so it is the last day of the previous month, e.g. Feb 28 or
     * 29 in March.
     */
    public static Date getSupportEndDayofMonth2() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // 上月最后一天
        Date date = cal.getTime();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // 上月第一天
        cal.getTime();

        return date;
    }


    /**
     * 今日
     */
    public String getToday() {
        // The time fields are zeroed, but the yyyy-MM-dd format drops them anyway, so only the
        // date matters.
        Calendar cal = Calendar.getInstance();
        Calendar cal_2 = Calendar.getInstance();
        cal_2.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal_2.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        cal_2.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        cal_2.set(Calendar.HOUR_OF_DAY, 0);
        cal_2.set(Calendar.MINUTE, 0);
        cal_2.set(Calendar.SECOND, 0);
        Date date = cal_2.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        return format.format(date);
    }

    /**
     * 昨日
     */
    public String getYesterday() {
        Calendar cal = Calendar.getInstance();
        Calendar cal_1 = Calendar.getInstance();//获取当前日期
        cal_1.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        cal_1.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        // The Calendar is lenient, so on the 1st, day 0 rolls back to the last day of the previous
        // month.
        cal_1.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
        cal_1.set(Calendar.HOUR_OF_DAY, 0);
        cal_1.set(Calendar.MINUTE, 0);
        cal_1.set(Calendar.SECOND, 0);
        Date date = cal_1.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 月初
     *
     * @return
     */
    public String getSupportBeginDayofMonth() {
        // Returns the 1st of the current month as yyyy-MM-dd.
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // 设置为月初1号
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 00);//00点
        cal.set(Calendar.MINUTE, 00);//00分
        cal.set(Calendar.SECOND, 00);//00秒
        cal.set(Calendar.MILLISECOND, 000);//000毫秒
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 月末
     *
     * @return
     */

    public String getSupportEndDayofMonth() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(cal.getTime());
        // 获取某月最大天数
        int lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 设置为月末
        cal.set(Calendar.DAY_OF_MONTH, lastDay);
        cal.set(Calendar.HOUR_OF_DAY, 23);//23点
        cal.set(Calendar.MINUTE, 59);//59分
        cal.set(Calendar.SECOND, 59);//59秒
        cal.set(Calendar.MILLISECOND, 999);//999毫秒
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns null for any string that doesn't parse as yyyy-MM-dd, including null or empty.
     */
    public Date getDate(String getDate) {
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            return simpleDateFormat.parse(getDate);

        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Parses the starTime field and returns its month from 1 to 12, or 0 when starTime does not
     * parse, for example when it is empty.
     */
    private int getMonthss(String getDate) {
        Date date = getDate(starTime);
        if (date != null) {

            Calendar startCalendar = Calendar.getInstance();

            startCalendar.setTime(date);

            return startCalendar.get(Calendar.MONTH) + 1;
        }
        return 0;
    }

    /**
     * 判断时间是否不在本月
     */
    private boolean checkMonth(String getDate) {

        String time = TimeUtils.converToString(Calendar.getInstance().getTime());
        LogUtils.e("getDate=====" + getDate);
        return !TimeUtils.dateToStampM(getDate).equals(TimeUtils.dateToStampM(time));
    }

    /**
     * Each intStartEnd variant fills only empty ends; this one sets the first and last day of the
     * current month.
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
     * Sets a today-to-today range.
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
     * Sets a yesterday-to-yesterday range.
     */
    private void intStartEndY() {
        if (StringUtils.isEmpty(starTime)) {
            starTime = getYesterday();
        }
        if (StringUtils.isEmpty(endTime)) {
            endTime = getYesterday();
        }
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void showInfoErro(Object error) {
    }

    @Override
    public void onDismiss() {

    }

    /**
     * The request to close the app is passed to BaseActivity's setToLogin together with its
     * message.
     */
    @Override
    public void closeAPP(String message) {
        setToLogin(message);
    }

    @Override
    protected void initBundleData() {

    }
}
