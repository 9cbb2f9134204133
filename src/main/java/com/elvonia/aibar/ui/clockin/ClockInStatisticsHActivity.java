/*
 * Shows one customer's paged list of clock-in visit records, with a header for that customer, and
 * lets the user filter the list by type, intent level, keyword or date range. Every load goes
 * through initRefreshData, which builds the request map from the shared filter fields and pageNum
 * and hands it to the main presenter. Results come back to showHList, which fills the header,
 * appends records and advances pageNum. A second presenter is called once to fetch the filter
 * options, which showInfo stores for the search dialog. Pull-down refresh and the cancel and
 * accepted confirm actions of both dialogs clear the filters through resetFilters and restart from
 * page 1.
 */
package com.elvonia.aibar.ui.clockin;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.ClockSSelectInfoBean;
import com.elvonia.aibar.entity.ClockStatisticsInfoBean;
import com.elvonia.aibar.entity.ClockStatisticsSInfoBean;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.entity.SelectBean;
import com.elvonia.aibar.entity.VisitRecordBean;
import com.elvonia.aibar.mvp.presenter.impl.ClockInStatisticsHPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.ClockSSelectPresenterImpl;
import com.elvonia.aibar.mvp.view.IClockInSStatisticsView;
import com.elvonia.aibar.mvp.view.IClockInStatisticsView;
import com.elvonia.aibar.ui.adapter.ClockInStatisticsAdapter;
import com.elvonia.aibar.ui.adapter.RWChooseRecyclerViewAdapter;
import com.elvonia.aibar.ui.adapter.SpinnersAdapter;
import com.elvonia.aibar.utils.ImageUtil;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.LogUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both presenters and as the loading dialog's dismiss listener, whose
 * onDismiss cancels the running load.
 */
public class ClockInStatisticsHActivity extends BaseActivity<ClockInStatisticsHPresenterImpl> implements IClockInSStatisticsView, IClockInStatisticsView, WaitingDialog.onMyDismissListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kkry_layout)
    RelativeLayout kkry_layout;
    @BindView(R.id.wlyc_layout)
    RelativeLayout wlyc_layout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.tos_tv)
    TextView tos_tv;
    /**
     * Looked up by hand in initViews rather than bound like the fields around it; tapping it
     * closes the screen.
     */
    private ImageView iv_cancle;
    @BindView(R.id.clocktime_tv)
    TextView clocktime_tv;
    @BindView(R.id.clockcount_tv)
    TextView clockcount_tv;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private LinearLayoutManager linearLayoutManager;
    private ClockInStatisticsAdapter statisticsAdapter;
    /**
     * Handed to the adapter and only ever cleared or appended to, never reassigned, so calling
     * notifyDataSetChanged after a change redraws the list.
     */
    private List<VisitRecordBean> beanList = new ArrayList<>();
    /**
     * Type options for the search dialog. showInfo replaces the whole list, so until it runs this
     * is the empty list created here.
     */
    private List<SelectBean> typeArray = new ArrayList<>();
    /**
     * Intent-level options for the spinner; showInfo refills this same list in place with a prompt
     * entry ahead of the returned levels.
     */
    private ArrayList<SelectBean> intentArray = new ArrayList<>();

    /**
     * Guards the one-time options request in initData.
     */
    private boolean isFirst = true;
    /**
     * pageNum is the next page to request. It starts at 1 and is advanced only by showHList when a
     * page holds records: after two non-empty pages it is 3, and a load-more that returns nothing
     * leaves it at 3.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private Dialog dialog;
    private Dialog timedialog;
    /**
     * Unlike the other filter fields, these two start as "" rather than null.
     */
    private String starTime = "";
    private String endTime = "";
    private String purposeLevel;
    private String categorys;//类别key
    private String hotelid;
    private String isAgreement;
    private String searchHotelname;
    private String searchClockP;
    /**
     * Root view of the latest time dialog; showPop uses a local variable of the same name instead.
     */
    private View inflate;

    @Override
    protected ClockInStatisticsHPresenterImpl initPresener() {
        return new ClockInStatisticsHPresenterImpl(this, this, mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_clockinh_statistics);

    }

    @Override
    protected void initToolBar(TextView centerText) {
        centerText.setText("详情");
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * The first load in initData sends hotelid and isAgreement, so they must be read from the
     * launching intent before it runs.
     */
    @Override
    public void initViews() {
        iv_cancle = findViewById(R.id.iv_cancle);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        statisticsAdapter = new ClockInStatisticsAdapter(mContext, R.layout.item_clock_statistics, beanList, this);
        // Tapping an image in a row opens it enlarged.
        statisticsAdapter.setImageClickListener(new ClockInStatisticsAdapter.OnImageClickListener() {
            @Override
            public void click(String url) {
                ImageUtil.showBigImg(mContext, url);
            }
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(statisticsAdapter);
        toolTime = new ToolTime();
        hotelid = getIntent().getStringExtra("id");
        isAgreement = getIntent().getStringExtra("isAgreement");
        LogUtils.e("isAgreement===============" + isAgreement);
    }

    /**
     * Registers the refresh, load-more and filter click listeners, starts the first load at page
     * 1, and on the first call only asks the options presenter for filter choices with an empty
     * parameter map.
     */
    @Override
    public void initData() {
        //上拉
        refresh_Layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests pageNum as it stands, which showHList has already moved past
                // the last page received; finishLoadMore is called right away rather than when the
                // response arrives.
                initRefreshData();
                refreshLayout.finishLoadMore();
            }
        });
//下拉
        refresh_Layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh drops any keyword, type or date search and starts again at page 1.
                pageNum=1;
                pageSize=10;
                resetFilters();
                initRefreshData();
                refreshLayout.finishRefresh();
            }
        });

        tos_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        clocktime_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });

        initRefreshData();

        if (isFirst) {
            isFirst = false;
            qryConditionPresenter = new ClockSSelectPresenterImpl(this, this, mContext);
            qryConditionPresenter.load(new HashMap<String, Object>());
        }
    }

    /**
     * 刷新数据
     */
    private void initRefreshData() {
        // Both placeholder layouts are hidden before every request; showlayout may show one again
        // when the response is handled.
        kkry_layout.setVisibility(View.GONE);
        wlyc_layout.setVisibility(View.GONE);
        // On page 1 the old rows are removed before the request goes out, so a new search empties
        // the list at once instead of appending to the previous results.
        if (pageNum == 1 && statisticsAdapter != null) {
            if (beanList.size() > 0) {
                beanList.clear();
                statisticsAdapter.notifyDataSetChanged();
            }
        }
        // Filter values are sent as they stand. They are "" after resetFilters and null before they are
        // first set. purposeLevel is never reset by resetFilters, so it persists across searches.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", hotelid);
        hashMap.put("isAgreement", isAgreement);
        hashMap.put("startDate", starTime);
        hashMap.put("endDate", endTime);
        hashMap.put("name", searchHotelname);
        hashMap.put("type", categorys);
        hashMap.put("purposeLevel", purposeLevel);
        hashMap.put("createUser", searchClockP);
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", pageSize);
        // This activity is passed as the dialog's dismiss listener; closeLoading closes the
        // dialog, and a dismissal first makes onDismiss cancel the load.
        WaitingDialog.createLoadingDialog(this);
        mPresener.load(hashMap);
    }

    /**
     * 筛选以客户维度展示的打卡信息
     */
    @Override
    public void showHList(ClockStatisticsSInfoBean infoBean) {
        // The header (avatar, name, agreement state, total count) is set only from the page 1
        // response, so loading more pages does not touch it.
        if (pageNum == 1) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.icon2).error(R.mipmap.icon1);
            Glide.with(mContext).load(infoBean.getHeadPortrait()).apply(requestOptions).into(headImg);
            tv_title.setText(infoBean.getName());
            //1 已签约 2 洽谈中
            String agreStr = "";
            // Any other isAgreement value leaves agreStr empty. For example, "1" with visit user A
            // shows 已签约(A), while "3" with no visit user shows just ().
            if ("1".equals(infoBean.getIsAgreement())) {
                agreStr = "已签约";
            } else if ("2".equals(infoBean.getIsAgreement())) {
                agreStr = "洽谈中";
            }

            if (StringUtils.isEmpty(infoBean.getVisitUser())) {
                tv_content.setText(agreStr + "()");
            } else {
                tv_content.setText(agreStr + "(" + infoBean.getVisitUser() + ")");
            }

            clockcount_tv.setText("共打卡" + infoBean.getTotalSize() + "次");
        }

        // An empty or null record list leaves pageNum unchanged; showlayout(1) then shows
        // kkry_layout only if this was page 1, so a load-more past the last page changes nothing
        // on screen.
        if (infoBean.getVisitRecoder() == null || infoBean.getVisitRecoder().size() <= 0) {
            showlayout(1);
        } else {
            // pageNum is advanced before the rows are appended, so the next load-more asks for the
            // following page.
            pageNum += 1;
            beanList.addAll(infoBean.getVisitRecoder());
            statisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHB(String msg) {

    }

    /**
     * Builds a new search dialog each time it is opened, with typeArray in a three-column grid and
     * intentArray in the spinner. The hotel name row is hidden, but its field is still read on
     * confirm.
     */
    public void showPop() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_clockstatistics, null);
        RecyclerView xqy_XQtype = inflate.findViewById(R.id.lx_recycler);
        EditText search_hoteln_et = inflate.findViewById(R.id.search_hoteln_et);
        EditText search_clockp_et = inflate.findViewById(R.id.search_clockp_et);
        TextView search_sure = inflate.findViewById(R.id.search_sure);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        LinearLayout hotelname_layout = inflate.findViewById(R.id.hotelname_layout);
        Spinner search_intent_sp = inflate.findViewById(R.id.search_intent_sp);
        hotelname_layout.setVisibility(View.GONE);

        RWChooseRecyclerViewAdapter xqTypeAdapter = new RWChooseRecyclerViewAdapter(typeArray, mContext);
        xqy_XQtype.setLayoutManager(new GridLayoutManager(this, 3));
        xqy_XQtype.setAdapter(xqTypeAdapter);
        intTypeSpiner(search_intent_sp);

        // Cancel clears the filters and reloads from page 1.
        search_cancel.setOnClickListener(v -> {
            search_clockp_et.setText("");
            search_hoteln_et.setText("");
            resetFilters();
            dialog.dismiss();
            pageNum = 1;
            initRefreshData();
        });
        // Each of the two keyword fields feeds a filter that initRefreshData sends:
        // search_clockp_et goes out as createUser and search_hoteln_et goes out as name.
        search_sure.setOnClickListener(v -> {
            // resetFilters also clears the date range and resets its label, so a keyword or type search
            // always runs without a time filter.
            resetFilters();
            pageNum = 1;
            // If several types are checked, the last one wins. Each check is cleared so the next
            // dialog opens unchecked. If none is checked, categorys stays "" from resetFilters.
            for (int i = 0; i < typeArray.size(); i++) {
                if (typeArray.get(i).isChecked()) {
                    categorys = typeArray.get(i).getKey();
                    typeArray.get(i).setChecked(false);
                }
            }

            searchClockP = search_clockp_et.getText().toString();
            searchHotelname = search_hoteln_et.getText().toString();
            search_clockp_et.setText("");
            search_hoteln_et.setText("");
            dialog.dismiss();
            initRefreshData();
        });
        dialog.setContentView(inflate);
        // The dialog is pinned to the top of the window, placed 160 px down and stretched to full
        // width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 160;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Created in initViews; its picker writes the chosen date into the text view it is given.
     */
    private ToolTime toolTime;
    /**
     * Requests the filter options whose answer arrives in showInfo.
     */
    private ClockSSelectPresenterImpl qryConditionPresenter;

    /**
     * Clears the date, type and keyword filters and resets the date label to its show-all text. It
     * does not change pageNum or start a load, so every caller does both afterwards.
     */
    private void resetFilters() {
        clocktime_tv.setText("拜访记录(全部)");
        starTime = "";
        endTime = "";
        categorys = "";
        searchClockP = "";
        searchHotelname = "";
    }

    /**
     * Opens a new date-range dialog whose start and end fields are filled through toolTime's
     * picker.
     */
    public void showTimeDialog() {
        timedialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_search_bytime, null);
        TextView search_start_time = inflate.findViewById(R.id.search_start_time);
        TextView search_end_time = inflate.findViewById(R.id.search_end_time);
        TextView search_cancel = inflate.findViewById(R.id.search_cancel);
        TextView search_sure = inflate.findViewById(R.id.search_sure);

        // Cancel clears the filters and reloads from page 1.
        search_cancel.setOnClickListener(new View.OnClickListener() {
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
        search_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a field is empty, the method returns with the dialog still open and the shown
                // list's filters kept. Otherwise resetFilters runs first, so choosing a date range
                // also clears the category and keyword filters.
                if (StringUtils.isEmpty(search_start_time.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入开始时间");
                    return;
                }
                if (StringUtils.isEmpty(search_end_time.getText().toString())) {
                    ToastUtil.showToast(mContext, "请输入结束时间");
                    return;
                }
                resetFilters();
                // The dates are sent exactly as the picker wrote them into the fields.
                starTime = search_start_time.getText().toString();
                endTime = search_end_time.getText().toString();
                timedialog.dismiss();
                search_start_time.setText("");
                search_end_time.setText("");
                // With start A and end B, the label reads 拜访记录(A至B).
                clocktime_tv.setText("拜访记录(" + starTime + "至" + endTime + ")");
                pageNum = 1;
                initRefreshData();
            }
        });
        search_start_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_start_time));
        search_end_time.setOnClickListener(v -> toolTime.ShowTime(mContext, 0, search_end_time));

        timedialog.setContentView(inflate);
        Window dialogWindow = timedialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        // The width is 90% of the display width, so a 1080 px wide display gives 972 px; the
        // dialog sits 200 px below the top.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 200;
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        timedialog.show();
    }

    /**
     * 筛选展示信息
     */
    @Override
    public void showInfo(ClockSSelectInfoBean infoBean) {
        typeArray = infoBean.getClockType();
        intentArray.clear();
        intentArray.add(new SelectBean("", "请选择意向度", true));
        intentArray.addAll(infoBean.getPurpose());
    }

    /**
     * Shows kkry_layout for 1 and wlyc_layout for 2, but only while pageNum is 1. Any other value
     * or page leaves both hidden, as initRefreshData set them.
     */
    @Override
    public void showlayout(int layout) {
        if (pageNum == 1) {
            if (layout == 1) {
                kkry_layout.setVisibility(View.VISIBLE);
            } else if (layout == 2) {
                wlyc_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showListErro(Object msg) {

    }


    @Override
    public void showList(ClockStatisticsInfoBean infoBeans) {

    }

    @Override
    public void showMoreList(List<EquipmentBean> infoBeans) {

    }


    /**
     * 意向度
     */
    private void intTypeSpiner(Spinner purpose_level) {
        SpinnersAdapter adapter = new SpinnersAdapter(mContext, intentArray);
        purpose_level.setAdapter(adapter);
        purpose_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                purposeLevel = intentArray.get(position).getKey();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Dismisses whichever dialogs have been created, so none stays up while the screen is stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timedialog != null) {
            timedialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }

    /**
     * Any child screen that returns RESULT_OK makes this screen return RESULT_OK to its own caller
     * and close, whatever the request code; other results are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode==" + resultCode + "         requestCode==" + requestCode);
        if (resultCode == RESULT_OK) {
            LogUtils.e("requestCode===2====" + requestCode);
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Forwards onResume to mListener when one is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onResume();
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputManger =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
