/*
 * Shows a user's visit statistics: a summary header and a paged list of visit records, filterable
 * by date range, type, name and intent level. Every query goes through initRefreshData. It builds
 * a parameter map from shared fields (agentId, starTime, endTime, searchHotelname, categorys,
 * purposeLevel, pageNum, pageSize) and hands it to the presenter, which answers through showList,
 * showlayout and closeLoading. A second presenter fetches the filter options once, and showInfo
 * stores them for the search dialog. Both dialogs' buttons, pull-to-refresh and onResume call
 * resetFilters before setting their own values, and all of them restart at page 1.
 */
package com.elvonia.aibar.ui.clockin;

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
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClockSSelectInfoBean;
import com.elvonia.aibar.entity.ClockStatisticsInfoBean;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.VisitRecordBean;
import com.elvonia.aibar.mvp.presenter.impl.ClockInStatisticsPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ClockSSelectPresenterImpl;
import com.elvonia.aibar.mvp.view.IClockInStatisticsView;
import com.elvonia.aibar.ui.adapter.ClockInStatisticsAdapter;
import com.elvonia.aibar.ui.adapter.RWChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.ImageUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 签到统计
 **/
public class ClockInStatisticsActivity extends BaseActivity<ClockInStatisticsPresenterImpl> implements IClockInStatisticsView, Toolbar.OnMenuItemClickListener, WaitingDialog.onMyDismissListener {
    /**
     * 签到统计
     **/
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//签到统计
    /**
     * Built over beanList; every list change in this class edits beanList and then calls
     * notifyDataSetChanged on this adapter.
     */
    private ClockInStatisticsAdapter statisticsAdapter;

    /**
     * Empty-state and network-error overlays; initRefreshData hides both before each request, and
     * showlayout shows one only when the reply was for page 1.
     */
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;//空空如也
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;//网络异常
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.statistic_layout)
    LinearLayout statistic_layout;
    @BindView(R.id.tos_tv)
    TextView tos_tv;
    @BindView(R.id.mounths_tv)
    TextView mounths_tv;
    @BindView(R.id.clocktime_tv)
    TextView clocktime_tv;
    @BindView(R.id.clockcount_tv)
    TextView clockcount_tv;

    @BindView(R.id.jobcount_tv)
    TextView jobcount_tv;
    @BindView(R.id.didcount_tv)
    TextView didcount_tv;
    @BindView(R.id.didlaycount_tv)
    TextView didlaycount_tv;
    /**
     * dialog is the search dialog from showPop and timedialog the date-range dialog; each is built
     * again on every open.
     */
    private Dialog dialog, timedialog;
    private ToolTime toolTime;
    private View inflate;


    /**
     * 签到统计数据
     **/
    private LinearLayoutManager linearLayoutManager;
    private List<VisitRecordBean> beanList = new ArrayList<>();
    private List<SelectBean> typeArray = new ArrayList<>();
    private ArrayList<SelectBean> intentArray = new ArrayList<>();
    private ClockSSelectPresenterImpl qryConditionPresenter;
    /**
     * categorys and purposeLevel go out as "type" and "purposeLevel"; agentId comes from the "id"
     * extra, or from the stored userId when that extra is empty.
     */
    private String categorys, purposeLevel, agentId;
    /**
     * Guards the one-time filter-options request in initData.
     */
    private boolean isFirst = true;
    /**
     * pageNum is the next page to request: set to 1 for a new query and advanced by showList after
     * each non-empty page.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Request dates; initData, refresh and onResume set both to today, the date dialog sets the
     * chosen range, and resetFilters empties them.
     */
    private String starTime = "", endTime = "";

    private ImageView iv_cancle;

    /**
     * Texts read from the search dialog; only searchHotelname is sent, as "name".
     */
    private String searchHotelname, searchClockP;
    /**
     * Set in initData; until then onResume does not reload.
     */
    private boolean iscreat = false;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected ClockInStatisticsPresenterImpl initPresener() {
        return new ClockInStatisticsPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clockin_statistics);
    }

    @Override
    protected void initToolBar(TextView toolbarCenterTitle) {
        toolbarCenterTitle.setText("统计");
        toolbarCenterTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // The close icon finishes the screen, as tapping the title does.
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        statisticsAdapter = new ClockInStatisticsAdapter(mContext, R.layout.item_clock_statistics, this.beanList, this);
        recyclerView.setLayoutManager(linearLayoutManager);//创建默认的线性LayoutManager
        recyclerView.setHasFixedSize(true);//如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置Item默认动画，加也行不加也行
        //设置adapter
        recyclerView.setAdapter(statisticsAdapter);
        // Tapping an image in a record opens it enlarged.
        statisticsAdapter.setImageClickListener(path -> ImageUtil.showBigImg(mContext, path));


        toolTime = new ToolTime();

        // The header shows the current month number from TimeUtils followed by 月汇总.
        mounths_tv.setText(TimeUtils.getMonth() + "月汇总");
        agentId = getIntent().getStringExtra("id");

        if (StringUtils.isEmpty(agentId)) {
            agentId = (String) SPUtils.getData("userId", "");
        }


    }

    @Override
    public void initData() {
        // Load more keeps the current filters and the pageNum that showList has already advanced,
        // so it appends the next page; finishLoadMore is called at once, not when the reply
        // arrives.
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                initRefreshData();
                refreshlayout.finishLoadMore();
            }
        });

        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Paging and filters are reset before the dates are set, because resetFilters clears
                // starTime and endTime.
                pageNum = 1;
                pageSize = 10;
                resetFilters();
                // Replaces the "全部" label that resetFilters just set, since refresh always returns to
                // today's records.
                clocktime_tv.setText("拜访记录(今日)");
                starTime = TimeUtils.getNowTime1();
                endTime = TimeUtils.getNowTime1();
                initRefreshData();
                refreshlayout.finishRefresh();
            }
        });

        tos_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // Opens the summary screen for the same agentId.
        statistic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ClockSummaryActivity.class);
                mIntent.putExtra("agentId", agentId);
                startActivity(mIntent);
            }
        });
        clocktime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
        iscreat = true;
        starTime = TimeUtils.getNowTime1();
        endTime = TimeUtils.getNowTime1();


        // The first request goes out before resetFilters has ever run, so name, type and purposeLevel are
        // sent as null.
        initRefreshData();
        // Filter options are requested once; showInfo fills typeArray and intentArray from the
        // reply.
        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new ClockSSelectPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<>());
        }

    }

    /**
     * Sends one page request with the current filter fields. On page 1 the old rows are cleared
     * first, so a new query never shows beneath the previous result; later pages keep them for
     * appending. A waiting dialog is shown here and closed in closeLoading.
     */
    private void initRefreshData() {
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        if (pageNum == 1) {
            if (statisticsAdapter != null)
                if (beanList != null && beanList.size() > 0) {
                    beanList.clear();
                    statisticsAdapter.notifyDataSetChanged();
                }

        }
        // Null or empty filter values are put into the map as they are.
        HashMap<String, Object> map = new HashMap<>();
        map.put("agentId", agentId);
        map.put("startDate", starTime);
        map.put("endDate", endTime);
        map.put("name", searchHotelname);
        map.put("type", categorys);
        map.put("purposeLevel", purposeLevel);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showList(ClockStatisticsInfoBean mBean) {
        // Page 1 fills the summary counters and replaces the list; e.g. a page-1 reply with 10
        // records clears beanList, adds 10 and moves pageNum to 2, so the next load more asks for
        // page 2.
        if (pageNum == 1) {
            jobcount_tv.setText(mBean.getTaskSets());
            didcount_tv.setText(mBean.getCompleteSets());
            didlaycount_tv.setText(mBean.getEquipNumber());
            clockcount_tv.setText("已拜访" + mBean.getTodayHotelCount() + "家酒店");
            beanList.clear();
        }

        // An empty page leaves pageNum unchanged, and showlayout shows the empty overlay only on
        // page 1, so running out of pages during load more shows nothing.
        if (mBean.getVisitRecord() == null || mBean.getVisitRecord().size() <= 0) {
            showlayout(1);
        } else {
            pageNum++;
            beanList.addAll(mBean.getVisitRecord());

            statisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreList(List<EquipmentBean> beans) {

    }

    /**
     * 显示搜索页
     */
    public void showPop() {
        // Search dialog for the type, name and intent filters; the bfr_lin row is hidden.
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_clockstatistics, null);
        RecyclerView type_recycler = inflate.findViewById(R.id.lx_recycler);
        EditText search_hoten_et = inflate.findViewById(R.id.search_hoteln_et);
        EditText search_clockp_et = inflate.findViewById(R.id.search_clockp_et);

        TextView sure = inflate.findViewById(R.id.search_sure);
        TextView cancle = inflate.findViewById(R.id.search_cancel);
        Spinner search_intent_sp = inflate.findViewById(R.id.search_intent_sp);

        LinearLayout bfr_lin = inflate.findViewById(R.id.bfr_lin);
        bfr_lin.setVisibility(View.GONE);

        // The type grid shows typeArray as it stands when the dialog opens, three items per row.
        RWChooseRecyclerViewAdapter adapter = new RWChooseRecyclerViewAdapter(typeArray, mContext);
        type_recycler.setLayoutManager(new GridLayoutManager(this, 3));//3列
        type_recycler.setAdapter(adapter);

        intTypeSpiner(search_intent_sp);

        // Cancel clears every filter, dates included, and reloads page 1 with none set.
        cancle.setOnClickListener((view) -> {
            search_clockp_et.setText("");
            search_hoten_et.setText("");
            resetFilters();
            dialog.dismiss();
            pageNum = 1;
            initRefreshData();
        });
        sure.setOnClickListener((view) -> {
            // The spinner listener has already stored the chosen level, and resetFilters would
            // clear it, so it is kept aside and put back.
            String chosenLevel = purposeLevel;
            resetFilters();
            purposeLevel = chosenLevel;
            pageNum = 1;
            // Takes the key of a checked type. If several are checked the last one wins; if none
            // is checked, categorys stays empty. Each checked flag is cleared so the grid opens
            // unchecked next time.
            for (int i = 0; i < typeArray.size(); i++) {
                if (typeArray.get(i).isChecked()) {
                    categorys = typeArray.get(i).getKey();
                    typeArray.get(i).setChecked(false);
                }
            }
            searchClockP = search_clockp_et.getText().toString();
            searchHotelname = search_hoten_et.getText().toString();
            search_clockp_et.setText("");
            search_hoten_et.setText("");
            dialog.dismiss();

            initRefreshData();
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // With top gravity, lp.y = 160 places the dialog 160 pixels below the top, at full width.
        dialogWindow.setGravity(Gravity.TOP); //修改位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 160;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Clears all filters and labels the date header 全部; callers that want other values set them
     * after this call.
     */
    private void resetFilters() {
        clocktime_tv.setText("拜访记录(全部)");
        starTime = "";
        endTime = "";
        categorys = "";
        searchClockP = "";
        searchHotelname = "";
        purposeLevel = "";
    }

    /**
     * Date-range dialog. ToolTime.ShowTime is given each date text view, and sure reads the dates
     * from those texts.
     */
    public void showTimeDialog() {
        timedialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_bytime, null);
        final TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        final TextView search_end_time = inflate.findViewById(R.id.search_end_time);

        TextView cancle = inflate.findViewById(R.id.search_cancel);
        TextView sure = inflate.findViewById(R.id.search_sure);

        // Cancel drops every filter, not only the dates, and reloads page 1.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timedialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                resetFilters();
                pageNum = 1;
                initRefreshData();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are required. The dialog stays open until both are filled in, and no
                // request is sent and no filter changes until then; after that the type, name and
                // intent filters are cleared.
                if (StringUtils.isEmpty(search_start_time.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入开始时间");
                } else if (StringUtils.isEmpty(search_end_time.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入结束时间");
                } else {
                    resetFilters();
                    starTime = search_start_time.getText().toString();
                    endTime = search_end_time.getText().toString();
                    timedialog.dismiss();
                    search_start_time.setText("");
                    search_end_time.setText("");
                    // The header then reads 拜访记录(start至end), using the two picked date texts.
                    clocktime_tv.setText("拜访记录(" + starTime + "至" + endTime + ")");
                    pageNum = 1;
                    initRefreshData();
                }
            }
        });
        search_start_time.setOnClickListener((view) -> {
            toolTime.ShowTime(mContext, 0, search_start_time);
        });

        search_end_time.setOnClickListener((view) -> {
            toolTime.ShowTime(mContext, 0, search_end_time);
        });

        timedialog.setContentView(inflate);
        Window dialogWindow = timedialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP); //修改位置
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 200;
        // The width is 90% of the display width, e.g. 972 px on a 1080 px screen; y = 200 offsets
        // the dialog from the top.
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        timedialog.show();
    }

    @Override
    public void showInfo(ClockSSelectInfoBean bean) {
        // typeArray is replaced, not refilled, so only a search dialog opened after this reply
        // shows the new types. intentArray is rebuilt with a placeholder at position 0 whose key
        // is empty, so choosing it sets purposeLevel to an empty string.
        typeArray = bean.getClockType();
        intentArray.clear();
        intentArray.add(new SelectBean("", "请选择意向度", true));
        intentArray.addAll(bean.getPurpose());
    }

    @Override
    public void showListErro(Object beans) {

    }

    @Override
    public void showlayout(int type) {

        // Overlays appear only for page 1: type 1 is the empty state and type 2 the network error;
        // other values change nothing.
        if (pageNum == 1) {
            if (type == 1) {
                kkry_layout.setVisibility(View.VISIBLE);

            } else if (type == 2) {

                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showHB(String msg) {

    }

    /**
     * Each selection writes the item's key to purposeLevel at once, before sure is pressed.
     * Android also reports the initial position, so opening the dialog sets the placeholder's
     * empty key.
     */
    private void intTypeSpiner(Spinner spinner) {
        spinner.setAdapter(new SpinnersAdapter(mContext, intentArray));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                purposeLevel = intentArray.get(position).getKey();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }


    @Override
    public void showToast(String text) {
        ToastUtil.showToast(mContext, text);
    }

    /**
     * Called through WaitingDialog.onMyDismissListener; it cancels the presenter's pending load.
     */
    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }


    /**
     * Any RESULT_OK from a started activity, whatever its requestCode, is passed on to this
     * screen's caller and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.e("requestCode===" + 2 + "====" + requestCode);
            setResult(Activity.RESULT_OK);
            finish();

        }

    }


    /**
     * After initData has run, each return to the screen discards the current filters and reloads
     * today's records from page 1, before super.onResume.
     */
    @Override
    protected void onResume() {


        if (iscreat) {
            resetFilters();
            pageNum = 1;
            clocktime_tv.setText("拜访记录(今日)");
            starTime = TimeUtils.getNowTime1();
            endTime = TimeUtils.getNowTime1();
            initRefreshData();
        }
        super.onResume();
    }

    /**
     * Hides the soft keyboard for the window that holds v.
     */
    public void hideKeyboard(View v) {

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @Override
    public void closeAPP(String s) {
        setToLogin(s);
    }

    /**
     * Menu clicks are not handled here; returning false reports them as not consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

}
