/*
 * Shows a paged list of the best-selling commodities for a chosen date range, with a bar chart of
 * the leading items from the first page. The range comes from the today, 7-day and 30-day
 * shortcuts or from two date fields. Every filter change sets pageNum to 1 and calls getData,
 * which empties the list and chart, builds a request map from the range, the paging and the stored
 * role and user id, and passes it to the presenter. Results come back through showSaleData, which
 * appends them, records loadedPage and, once per reset, draws the chart. Dismissing the waiting
 * dialog cancels the pending load.
 */
package com.elvonia.aibar.ui.data;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsCommodityHot;
import com.elvonia.aibar.mvp.presenter.impl.HotDataPersenterImpl;
import com.elvonia.aibar.mvp.view.IHotDataView;
import com.elvonia.aibar.ui.adapter.HotComAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.MarkerViews2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 热销商品
 */
public class HotNumActivity extends BaseActivity<HotDataPersenterImpl> implements IHotDataView, WaitingDialog.onMyDismissListener, OnChartValueSelectedListener {
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refresh_Layout;
    @BindView(R.id.today_tv)
    TextView today_tv;
    @BindView(R.id.weendy_tv)
    TextView weendy_tv;
    @BindView(R.id.mounth_tv)
    TextView mounth_tv;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.alltype_tv)
    TextView alltype_tv;
    @BindView(R.id.mytype_tv)
    TextView mytype_tv;
    @BindView(R.id.combineChart)
    BarChart chart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.type_lin)
    LinearLayout type_lin;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    /**
     * Date range sent as beginTime and endTime in yyyy-MM-dd form; intTime sets both to today
     * before the first request.
     */
    private String starTime = "";
    private String endTime = "";
    /**
     * Given to HotComAdapter once in initViews; getData clears it on page 1 and showSaleData
     * appends, each followed by notifyDataSetChanged.
     */
    private List<PmsCommodityHot> resultBeanList;
    private HotComAdapter adapter;

    /**
     * pageNum is the page being requested; loadedPage is the last page whose results arrived, so
     * load-more asks for loadedPage + 1 (after pages 1 and 2 arrive it asks for 3) and does not
     * advance while a response is outstanding.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private int loadedPage = 1;
    /**
     * Matters only for the "dailishang" role: 0 sends angentNumber alone, 1 also sends
     * merchantNumber with the same user id.
     */
    private int typeInt = 0; // 0 全部 1  自己
    private ToolTime toolTime;

    @Override
    protected HotDataPersenterImpl initPresener() {
        return new HotDataPersenterImpl(this, this,mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotc_num);
    }

    @Override
    protected void initToolBar(TextView mTopTitle) {
        mTopTitle.setText("热销商品");
    }

    @Override
    protected void initBundleData() {

    }

    /**
     * The list must exist before the adapter is built on it, and intTime must run before the final
     * getData so the first request carries today's date rather than empty strings.
     */
    @Override
    public void initViews() {
        mContext = this;
        resultBeanList = new ArrayList<>();

        // Pull-to-refresh restarts at page 1; the refresh indicator is finished at once, and the
        // waiting dialog covers the actual load.
        refresh_Layout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
            refreshLayout.finishRefresh();
        });
        refresh_Layout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = loadedPage + 1;
            getData();
            refreshLayout.finishLoadMore();
        });

        adapter = new HotComAdapter(mContext, resultBeanList);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(adapter);


        // The all/mine switch is shown only for the role whose request depends on typeInt.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            type_lin.setVisibility(View.VISIBLE);
        } else {
            type_lin.setVisibility(View.GONE);
        }
        start_time.setOnClickListener(listener );
        end_time.setOnClickListener(listener);
        today_tv.setOnClickListener(listener);
        weendy_tv.setOnClickListener(listener);
        mounth_tv.setOnClickListener(listener);
        alltype_tv.setOnClickListener(listener);
        mytype_tv.setOnClickListener(listener);
        toolTime = new ToolTime();
        // Reloads only once both date fields hold text, so picking the first date does nothing
        // until the other is set; after that each change reloads from page 1. initTimeC clears the
        // shortcut highlight because a custom range is now active.
        start_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringUtils.isEmpty(end_time.getText().toString())&&!StringUtils.isEmpty(start_time.getText().toString())){
                    initTimeC();
                    starTime = start_time.getText().toString();
                    endTime = end_time.getText().toString();
                    pageNum = 1;
                    getData();
                }

            }
        });

        // Same rule as the start field, so a change to either end triggers the reload.
        end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!StringUtils.isEmpty(end_time.getText().toString())&&!StringUtils.isEmpty(start_time.getText().toString())){
                    initTimeC();
                    starTime = start_time.getText().toString();
                    endTime = end_time.getText().toString();
                    pageNum = 1;
                    getData();
                }
            }
        });

        intTime();
        getData();
    }


    /**
     * 初始化 日期 格式
     */
    private void intTime() {
        today_tv.setTextColor(getResources().getColor(R.color.timeColor2));
        today_tv.setBackgroundResource(R.drawable.bg_date_blue);

        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, -3);
        Date d1 = c.getTime();//获取三个月前的时间

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

        String start_dateStr = "";
        String end_dateStr = "";

        end_dateStr = format2.format(date);
        start_dateStr = format.format(date);

        starTime = start_dateStr;
        endTime = end_dateStr;
    }

    /**
     * 获取前几天
     */
    private String getBeforDay(int num) {
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.add(Calendar.DAY_OF_MONTH, num);
        Date time = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
        String formatTime = simpleDateFormat.format(time);//格式化时间
        return formatTime;
    }

    /**
     * Returns today's date as yyyy-MM-dd.
     */
    private String getNow() {

        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, -3);
        Date d1 = c.getTime();//获取三个月前的时间

        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        return format2.format(date);
    }


    /**
     * 获取 数据
     */
    public void getData() {

        // A fresh query drops earlier rows and the chart, and resets count so the next response
        // redraws the chart.
        if (pageNum == 1) {
            resultBeanList.clear();
            adapter.notifyDataSetChanged();
            chart.clear();
            count = 1;
            loadedPage = 1;
        }
        // One waiting dialog per request; closeLoading closes it, and dismissing it calls
        // onDismiss, which cancels the load.
        WaitingDialog.createLoadingDialog(this);
        HashMap<String, Object> map = new HashMap<>();
        map.put("beginTime", starTime);
        map.put("endTime", endTime);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        // Role decides which id key carries the stored userId: "dailishang" sends angentNumber
        // (plus merchantNumber when typeInt is 1), "shanghu" sends merchantNumber, and any other
        // code sends userNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            if (typeInt == 0) {
                map.put("angentNumber", SPUtils.getData("userId", ""));
            } else {
                map.put("angentNumber", SPUtils.getData("userId", ""));
                map.put("merchantNumber", SPUtils.getData("userId", ""));
            }
        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            map.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            map.put("userNumber", SPUtils.getData("userId", ""));
        }
        mPresener.load(map);
    }


    /**
     * Shortcut and type buttons clear their group's highlight, mark themselves, update the filter
     * and reload from page 1.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            switch (view.getId()) {
                case R.id.start_time:

                    // Only opens the picker for this field; the reload comes from the TextWatcher
                    // on start_time when its text changes.
                    toolTime.ShowTime(mContext, 0, start_time);

                    break;
                case R.id.end_time:

                    toolTime.ShowTime(mContext, 0, end_time);

                    break;
                case R.id.today_tv:
                    initTimeC();
                    today_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    today_tv.setBackgroundResource(R.drawable.bg_date_blue);

                    starTime = getNow();
                    endTime = getNow();
                    pageNum = 1;
                    getData();

                    break;
                case R.id.weendy_tv:
                    initTimeC();
                    weendy_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    weendy_tv.setBackgroundResource(R.drawable.bg_date_blue);

                    // Going back six days and ending today gives seven days counting today.
                    starTime = getBeforDay(-6);
                    endTime = getNow();

                    pageNum = 1;
                    getData();

                    break;
                case R.id.mounth_tv:
                    initTimeC();
                    mounth_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    mounth_tv.setBackgroundResource(R.drawable.bg_date_blue);

                    // Going back 29 days and ending today gives a 30-day range.
                    starTime = getBeforDay(-29);
                    endTime = getNow();
                    pageNum = 1;
                    getData();

                    break;
                case R.id.alltype_tv:
                    initTypeC();
                    alltype_tv.setTextColor(Color.WHITE);
                    alltype_tv.setBackgroundResource(R.drawable.bg_date_sale);

                    typeInt = 0;
                    pageNum = 1;
                    getData();

                    break;
                case R.id.mytype_tv:
                    initTypeC();
                    mytype_tv.setTextColor(Color.WHITE);
                    mytype_tv.setBackgroundResource(R.drawable.bg_date_sale);
                    typeInt = 1;
                    pageNum = 1;
                    getData();

                    break;
            }

        }
    };


    /**
     * Restores all three shortcuts to the unselected style; callers then highlight one, or none
     * when a custom range is picked.
     */
    private void initTimeC() {
        today_tv.setTextColor(getResources().getColor(R.color.timeColor));
        today_tv.setBackgroundResource(R.drawable.bg_date_gray);

        weendy_tv.setTextColor(getResources().getColor(R.color.timeColor));
        weendy_tv.setBackgroundResource(R.drawable.bg_date_gray);

        mounth_tv.setTextColor(getResources().getColor(R.color.timeColor));
        mounth_tv.setBackgroundResource(R.drawable.bg_date_gray);
    }


    /**
     * Restores both type buttons to the unselected style before one is marked.
     */
    private void initTypeC() {
        alltype_tv.setTextColor(0xFF333333);
        alltype_tv.setBackgroundResource(R.drawable.bg_date_sale2);

        mytype_tv.setTextColor(0xFF333333);
        mytype_tv.setBackgroundResource(R.drawable.bg_date_sale2);
    }

    /**
     * 1 means the chart has not been drawn since the last page-1 reset; showSaleData draws it and
     * increments this, so later pages only grow the list.
     */
    int count = 1;

    @Override
    public void showSaleData(List<PmsCommodityHot> resultBeans) {

        resultBeanList.addAll(resultBeans);
        loadedPage = pageNum;
        List<PmsCommodityHot> tempList = new ArrayList<>();
        if (count == 1) {
            if (resultBeans.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    tempList.add(resultBeans.get(i));
                }
                initBarChart(tempList);
                setBarChartData(tempList);

            } else {
                initBarChart(resultBeans);
                setBarChartData(resultBeans);
            }
            count++;
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void showLoading() {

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
    public void showInfoErro(Object erro) {

    }

    @Override
    public void closeAPP(String string) {
        setToLogin(string);
    }


    @Override
    public void onDismiss() {
        mPresener.cancleLoad();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Sets up chart appearance and the X-axis labels. Labels read the item at index value - 1
     * because setBarChartData places bars at x = 1..n.
     */
    private void initBarChart(List<PmsCommodityHot> salesStatisticsBeans) {

        XAxis xAxis;
        YAxis leftAxis;
        YAxis rightAxis;

        {   // 设置属性
            chart.setOnChartValueSelectedListener(this);
            chart.setDrawBarShadow(false);
            chart.setDrawValueAboveBar(true);
            chart.getDescription().setEnabled(false);//是否显示tab描述

            // 图标最多显示多少条数据
            chart.setMaxVisibleValueCount(60);

            chart.setPinchZoom(false);//图表是否支持双指缩放
            chart.setDrawGridBackground(false);//不绘制网格背景

            // 图表动画
            chart.animateX(1000);
            //不显示X轴网格线
            chart.getXAxis().setDrawGridLines(false);
            //不显示Y轴网格线
            chart.getAxisLeft().setDrawGridLines(false);
            // 右边Y轴是否显示
            chart.getAxisRight().setEnabled(false);
            chart.getAxisLeft().setEnabled(true);

            chart.setDoubleTapToZoomEnabled(false);//禁用双击缩放

            xAxis = chart.getXAxis();   //获取X轴
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴从底部显示
            xAxis.setDrawGridLines(false);//设置x轴不显示网格线
            xAxis.setGranularity(1f); // 最小单元
            xAxis.setLabelCount(5);//X轴所有下标
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setTextColor(ContextCompat.getColor(this, R.color.textColor3));
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // A name longer than four characters shows as its first four plus "..."; a
                    // value with no matching item, such as 0, throws inside the lookup and falls
                    // back to the number as text.
                    try {
                        if (!StringUtils.isEmpty(salesStatisticsBeans.get((int) value - 1).getCommodityName())&&salesStatisticsBeans.get((int) value - 1).getCommodityName().length()>4) {
                            return salesStatisticsBeans.get((int) value - 1).getCommodityName().substring(0,4)+"...";
                        }else {
                            return salesStatisticsBeans.get((int) value - 1).getCommodityName();
                        }
                    } catch (Exception e) {
                        return value + "";
                    }
                }
            });

            //设置Y轴标签位置
            leftAxis = chart.getAxisLeft();
            // One left-axis label per charted item, at most five.
            leftAxis.setLabelCount(salesStatisticsBeans.size(), false);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            //设置Y轴顶部留白
            leftAxis.setSpaceTop(1f);
            //Y轴最小值
            leftAxis.setAxisMinimum(0f);

            rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(true);
            rightAxis.setLabelCount(8, false);
            rightAxis.setSpaceTop(15f);
            rightAxis.setAxisMinimum(0f);

            Legend l = chart.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
        }

    }


    /**
     * Places one bar per item at x = 1..n, its height parsed from paymentMoney; an empty or null
     * list leaves the chart empty.
     */
    private void setBarChartData(List<PmsCommodityHot> salesStatisticsBeanList) {
        if (ToolUtil.isEmpty(salesStatisticsBeanList)) {
            return;
        }

        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        for (int i = 1; i < salesStatisticsBeanList.size() + 1; i++) {
            // Float.parseFloat throws on a null or non-numeric paymentMoney, and nothing here
            // catches it.
            yVals.add(new BarEntry(i, Float.parseFloat(salesStatisticsBeanList.get(i - 1).getPaymentMoney())));
        }

        BarDataSet set1;

        //创建BarDataSet对象
        set1 = new BarDataSet(yVals, "销售额（元）");

        set1.setDrawIcons(false);

        int startColor1 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor2 = ContextCompat.getColor(this, android.R.color.holo_blue_light);
        int startColor3 = ContextCompat.getColor(this, android.R.color.holo_orange_light);
        int startColor4 = ContextCompat.getColor(this, android.R.color.holo_green_light);
        int startColor5 = ContextCompat.getColor(this, android.R.color.holo_red_light);
        int endColor1 = ContextCompat.getColor(this, android.R.color.holo_blue_dark);
        int endColor2 = ContextCompat.getColor(this, android.R.color.holo_purple);
        int endColor3 = ContextCompat.getColor(this, android.R.color.holo_green_dark);
        int endColor4 = ContextCompat.getColor(this, android.R.color.holo_red_dark);
        int endColor5 = ContextCompat.getColor(this, android.R.color.holo_orange_dark);

        // Five colors, used in turn per bar, so with at most five bars each bar gets its own
        // color.
        set1.setColors(endColor1, endColor5, endColor2, startColor4, startColor3);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        // Size 0 hides the numbers above the bars.
        data.setValueTextSize(0f);
        //BarData 代表的是所有柱状图的集合,barWidth为柱状图的宽度
        data.setValueTextColor(R.color.blueColor);
        data.setBarWidth(0.25f);
        //将 BarData 赋值给 barChart
        chart.setData(data);

        // The marker receives the same list the bars were built from, in the same order.
        MarkerViews2 mv = new MarkerViews2(mContext, R.layout.maekertextview, chart, salesStatisticsBeanList);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }
}
