/*
 * Shows a summary grid for one organization or all of them, over a single day or month, filtered
 * by a statistic type chosen from a side list. Startup reads the agent, phone and organization
 * from the launching intent. It then loads the organization list for the picker and loads the
 * statistic types; when the types arrive, the first one is selected and the summary query runs.
 * Every query sends the shared fields orgId, agentId, type, currentTime, typeString and phone, so
 * each control only updates its field and calls getData. Picking an organization reloads the
 * types, which resets the selection to the first type before querying again.
 */
package com.elvonia.aibar.ui.boss;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.DataSummaryBean;
import com.elvonia.aibar.entity.DataSummaryTypeBean;
import com.elvonia.aibar.entity.GetOrganizationBean;
import com.elvonia.aibar.mvp.presenter.impl.DataSummaryPresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.DataSummaryTypePresenterImpl;
import com.elvonia.aibar.mvp.presenter.impl.GetOrganizationPresenterImpl;
import com.elvonia.aibar.mvp.view.DataSummaryTypeView;
import com.elvonia.aibar.mvp.view.DataSummaryView;
import com.elvonia.aibar.mvp.view.GetOrganizationView;
import com.elvonia.aibar.ui.adapter.DataSummaryAdapter;
import com.elvonia.aibar.ui.adapter.DataSummaryTypeAdapter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.TitlePopup.ActionItem;
import com.elvonia.aibar.view.TitlePopup.OrganizationTitlePopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据汇总
 */
public class DataSummaryActivity extends BaseActivity<DataSummaryPresenterImpl> implements DataSummaryView, GetOrganizationView,DataSummaryTypeView, WaitingDialog.onMyDismissListener {
    /**
     * The presenter built here becomes mPresener, which getData uses for the summary query and
     * onDestroy cancels.
     */
    @Override
    protected DataSummaryPresenterImpl initPresener() {
        return new DataSummaryPresenterImpl(this, this, context);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_summary);
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void initToolBar(TextView tv_action_title) {

    }

    /**
     * Held as a field so the lambdas and the anonymous listener can pass the activity wherever a
     * Context is needed.
     */
    private Context context = DataSummaryActivity.this;

    @BindView(R.id.statistic_list)
    ListView statistic_list;
    @BindView(R.id.data_summary_list)
    RecyclerView data_summary_list;
    /**
     * Rebuilt on each non-empty summary result rather than updated in place.
     */
    private DataSummaryAdapter dataSummaryAdapter;
    private DataSummaryTypeAdapter dataSummaryTypeAdapter;
    private List<DataSummaryBean.PageViewVoListBean> listBeans;
    /**
     * Statistic types from the last type load; isChoice runs parallel to this list, with a single
     * true entry marking the selected type.
     */
    private List<DataSummaryTypeBean.StatisticsTypeBean> statisticsTypeBeans;
    private DataSummaryTypePresenterImpl dataSummaryTypePresenter;
    private List<Boolean> isChoice;
    @BindView(R.id.organization_name)
    TextView organization_name;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.day_text)
    TextView day_text;
    @BindView(R.id.month_text)
    TextView month_text;
    /**
     * Holds a day as yyyy-MM-dd or a month as yyyy-MM, matching type; it is shown in the time view
     * and sent as queryDate.
     */
    private String currentTime = "";
    /**
     * Today's string and this month's string are the upper limits when stepping forward in time.
     */
    private String currentDayString = "";
    private String currentMonthString = "";
    /**
     * Both are overwritten in initViews from the intent extras, and again when an entry is picked
     * in the organization popup.
     */
    private String orgId = "89ba68542d1f46458d96354e2eb0eea2";
    private String orgName =  "爱bar";
    //查询类型,0当天,1当月
    private int type = 0;
    /**
     * Key of the selected statistic type, sent as statisticsType; each type load replaces it with
     * the first type's key.
     */
    private String typeString = "0";
    private List<GetOrganizationBean.OrganizeListBean> organizeListBeans;

    private GetOrganizationPresenterImpl getOrganizationPresenter;
    /**
     * Set in onDestroy so that organization and type results arriving afterwards are dropped
     * instead of touching views.
     */
    private boolean destroyed = false;
    private OrganizationTitlePopup titlePopup;
    private String agentId = "";
    private String phone = "";

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        //获取请求类型
        getType();
        // The summary grid lays out three cells per row.
        data_summary_list.setLayoutManager(new GridLayoutManager(mContext, 3));

        // getStringExtra yields null for a missing extra, so these replace the field defaults with
        // whatever the caller passed, including null.
        agentId = getIntent().getStringExtra("agentId");
        phone = getIntent().getStringExtra("phone");
        orgId = getIntent().getStringExtra("orgId");
        orgName = getIntent().getStringExtra("orgName");
        organization_name.setText(orgName);
        // Day mode is the default, so the first query date is today.
        getCurrentDay();
        getOrganizationPresenter = new GetOrganizationPresenterImpl(this, this, context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("agentId",agentId);
        getOrganizationPresenter.load(params);

        // Selecting a statistic type moves the single true flag to row i, redraws the list so the
        // highlight follows, and re-queries with the new key. This needs an earlier type load to
        // have filled statisticsTypeBeans and isChoice.
        statistic_list.setOnItemClickListener((adapterView, view, i, l) -> {
            typeString = statisticsTypeBeans.get(i).getKey();
            for (int j = 0; j < isChoice.size(); j++) {
                isChoice.set(j,false);
            }
            isChoice.set(i,true);
            dataSummaryTypeAdapter.notifyDataSetChanged();
            getData();
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onDismiss(){

    }
    @Override
    public void showToast(String msg) {
        WaitingDialog.closeDialog();
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showInfoErro(Object msg) {

    }
    @Override
    public void erroAddPlatform(DataSummaryBean dataSummaryBean) {

    }

    @Override
    public void erroAddPlatform(DataSummaryTypeBean dataSummaryTypeBean) {

    }

    @Override
    public void erroAddPlatform(GetOrganizationBean getOrganizationBean) {

    }

    @OnClick(R.id.organization_layout)
    public void showWindow(){
        // The popup needs at least one loaded organization; otherwise only a toast appears.
        if(organizeListBeans != null&&organizeListBeans.size()>0){
            initTitlePop();
            titlePopup.show(organization_name);
            // Dims the window behind the popup; the dismiss listener set in initTitlePop restores
            // full opacity.
            WindowManager.LayoutParams params=getWindow().getAttributes();
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
        }else {
            ToastUtil.showToast(mContext,"暂无机构信息");
        }
    }
    /**
     * A new popup is built each time the picker opens, with a fixed first entry followed by one
     * entry per organization, so popup position p maps to organizeListBeans index p - 1.
     */
    private void initTitlePop() {
        /* 新增标题的弹出框 */
        titlePopup = new OrganizationTitlePopup(mContext);
        titlePopup.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        });
        titlePopup.setItemOnClickListener(onitemClick);
        titlePopup.addAction(new ActionItem(mContext, "全部机构", R.mipmap.ck,""));
        for (int i = 0; i < organizeListBeans.size(); i++) {
            titlePopup.addAction(new ActionItem(mContext, organizeListBeans.get(i).getName(), R.mipmap.ck,""));
        }
    }


    private OrganizationTitlePopup.OnItemOnClickListener onitemClick = new OrganizationTitlePopup.OnItemOnClickListener() {
        @Override
        public void onItemClick(ActionItem item, int position) {
            // Position 0 is the fixed first entry, which clears orgId; any other position is
            // shifted down by one to skip it.
            if(position == 0){
                orgId = "";
                orgName = "全部机构";
            }else {
                orgId = organizeListBeans.get(position - 1).getId();
                orgName = organizeListBeans.get(position - 1).getName();
            }
            // Names longer than five characters are cut to their first five characters plus "...",
            // so a seven-character name shows five characters and the ellipsis.
            if (StringUtils.isEmpty(orgName) == false && orgName.length() > 5) {
                String showName = orgName.substring(0, 5) + "...";
                organization_name.setText(showName);
            } else {
                organization_name.setText(orgName);
            }
            // Reloading the types, instead of calling getData directly, resets the type selection
            // to the first entry; the type result then triggers the query.
            getType();
        }
    };

    /**
     * Opens the loading dialog, which showToast and closeLoading close, then sends the current
     * selection through the main presenter; the result arrives in querySuccess(DataSummaryBean).
     */
    private void getData(){
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("orgId",orgId);
        params.put("agentid",agentId);
        params.put("queryType",type);
        params.put("queryDate",currentTime);
        params.put("statisticsType",typeString);
        params.put("mobilePhone",phone);
        mPresener.load(params);
    }

    /**
     * Sends an empty parameter map; the answer arrives in querySuccess(DataSummaryTypeBean), which
     * selects the first type and calls getData.
     */
    private void getType(){
        HashMap<String, Object> params = new HashMap<>();
        dataSummaryTypePresenter = new DataSummaryTypePresenterImpl(this, this,context);
        dataSummaryTypePresenter.load(params);
    }

    /**
     * Sets currentTime and the day upper limit together, so stepping starts from today.
     */
    private void getCurrentDay(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        formatter.format(curDate);
        currentTime = formatter.format(curDate);
        currentDayString = formatter.format(curDate);
        time.setText(currentTime);
    }

    /**
     * Works like getCurrentDay at month granularity and sets the month upper limit instead.
     */
    private void getCurrentMonth(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date curDate = new Date(System.currentTimeMillis());
        formatter.format(curDate);
        currentTime = formatter.format(curDate);
        currentMonthString = formatter.format(curDate);
        time.setText(currentTime);
    }

    @OnClick(R.id.back_layout)
    public void finishThis(){
        finish();
    }

    /**
     * Steps one day or one month back, depending on type. Dates compare as plain strings, which
     * matches calendar order because the fields are zero-padded and run from year down.
     */
    @OnClick(R.id.front)
    public void dayBefore() {
        if(type == 0){
            currentTime = Utils.getSpecifiedDayBefore(currentTime);
            if (currentTime.compareTo(currentDayString) > 0) {
                Toast.makeText(context, "不能选择未来的日子", Toast.LENGTH_SHORT).show();
            } else {
                time.setText(currentTime);
                getData();
            }
        }else {
            currentTime = Utils.getCurrentMonthBefore(currentTime);
            if (currentTime.compareTo(currentMonthString) > 0) {
                Toast.makeText(context, "不能选择未来的日子", Toast.LENGTH_SHORT).show();
            } else {
                time.setText(currentTime);
                getData();
            }
        }
    }

    /**
     * Steps forward one day or month. The candidate is computed first, so currentTime stays
     * unchanged when the step would pass today or the current month.
     */
    @OnClick(R.id.back)
    public void back() {
        if(type == 0){
            String nextTime = Utils.getSpecifiedDayAfter(currentTime);
            if (nextTime.compareTo(currentDayString) > 0) {
                Toast.makeText(context, "不能选择未来的日子", Toast.LENGTH_SHORT).show();
            } else {
                currentTime = nextTime;
                time.setText(currentTime);
                getData();
            }
        }else {
            String nextTime = Utils.getCurrentMonthAfter(currentTime);
            if (nextTime.compareTo(currentMonthString) > 0) {
                Toast.makeText(context, "不能选择未来的日子", Toast.LENGTH_SHORT).show();
            } else {
                currentTime = nextTime;
                time.setText(currentTime);
                getData();
            }
        }
    }

    /**
     * Switching to day mode resets the date to today, restyles the toggle, and re-queries with the
     * current type and organization.
     */
    @OnClick(R.id.day_text)
    public void dayClick(View view) {
        type = 0;
        getCurrentDay();
        changeBg(view);
        getData();
    }

    /**
     * Switching to month mode resets the date to the current month in yyyy-MM form before
     * querying, so queryDate matches queryType 1.
     */
    @OnClick(R.id.month_text)
    public void monthClick(View view) {
        type = 1;
        getCurrentMonth();
        changeBg(view);
        getData();
    }


    /**
     * Only the two toggle ids are handled: the clicked one gets its choice background and white
     * text, and the other gets its unchoice background and the colorAll text.
     */
    private void changeBg(View view) {
        switch (view.getId()) {
            case R.id.day_text:
                day_text.setBackgroundResource(R.drawable.bg_performance_day_choice);
                day_text.setTextColor(getResources().getColor(R.color.white));
                month_text.setTextColor(getResources().getColor(R.color.colorAll));
                month_text.setBackgroundResource(R.drawable.bg_performance_month_unchoice);
                break;
            case R.id.month_text:
                day_text.setBackgroundResource(R.drawable.bg_performance_day_unchoice);
                day_text.setTextColor(getResources().getColor(R.color.colorAll));
                month_text.setTextColor(getResources().getColor(R.color.white));
                month_text.setBackgroundResource(R.drawable.bg_performance_month_choice);
                break;
            default:
                break;
        }
    }

    @Override
    public void querySuccess(DataSummaryBean dataSummaryBean) {
        listBeans = dataSummaryBean.getPageViewVoList();
        // A null or empty result clears the grid.
        if(listBeans != null && listBeans.size()>0){
            dataSummaryAdapter = new DataSummaryAdapter(context,listBeans);
            data_summary_list.setAdapter(dataSummaryAdapter);
        } else {
            data_summary_list.setAdapter(null);
        }
    }

    /**
     * Stores the organizations behind the popup and shows the root name; showWindow refuses to
     * open until this list is non-empty.
     */
    @Override
    public void querySuccess(GetOrganizationBean getOrganizationBean) {
        if (destroyed) {
            return;
        }
        organizeListBeans = getOrganizationBean.getOrganizeList();
        name.setText(getOrganizationBean.getRootName());
    }

    /**
     * Each type load rebuilds isChoice with only index 0 set, so the first type is selected and
     * its key becomes typeString. getData still runs when no types come back, and it then keeps
     * the previous typeString.
     */
    @Override
    public void querySuccess(DataSummaryTypeBean dataSummaryTypeBean) {
        if (destroyed) {
            return;
        }
        statisticsTypeBeans = dataSummaryTypeBean.getStatisticsType();
        if(statisticsTypeBeans != null&&statisticsTypeBeans.size()>0){
            isChoice = new ArrayList<>();
            for (int i = 0; i < statisticsTypeBeans.size(); i++) {
                isChoice.add(false);
            }
            isChoice.set(0,true);
            typeString = statisticsTypeBeans.get(0).getKey();
            dataSummaryTypeAdapter = new DataSummaryTypeAdapter(mContext,statisticsTypeBeans,isChoice);
            statistic_list.setAdapter(dataSummaryTypeAdapter);
        }
        getData();
    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void closeAPP(String msg) {
        setToLogin(msg);
    }

    /**
     * Marks the activity destroyed after the superclass teardown and cancels the summary
     * presenter's pending load; organization and type results are filtered by the destroyed flag
     * instead.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        mPresener.cancleLoad();
    }
}
