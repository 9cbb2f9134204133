/*
 * Shows sales figures for a chosen date range as a line chart of payment amounts and a list of
 * orders. The range comes from three quick buttons (today, last 7 days, last 30 days) or from two
 * picker fields. Users whose stored code is "dailishang" also get an all/mine type switch. Each
 * change stores the range in starTime and endTime, or sets typeInt, and then calls getData, which
 * sends a parameter map through the presenter. The result arrives in showSaleData, the view
 * callback, which redraws the chart through initLineChart and setDataLine1 and builds a new list
 * adapter. getData opens a waiting dialog, closeLoading shuts it, and onDismiss asks the presenter
 * to cancel.
 */
package com.elvonia.aibar.ui.data;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.entity.PmsCommoditySaleOrder;
import com.elvonia.aibar.entity.SaleOrderInfo;
import com.elvonia.aibar.mvp.presenter.impl.SaleDataPersenterImpl;
import com.elvonia.aibar.mvp.view.ISaleDataView;
import com.elvonia.aibar.ui.adapter.SaleAdapter;
import com.elvonia.aibar.utils.OnMultiClickListener;
import com.elvonia.aibar.utils.datepicker.ToolTime;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.utils.tools.ToastUtil;
import com.elvonia.aibar.utils.tools.ToolUtil;
import com.elvonia.aibar.utils.tools.WaitingDialog;
import com.elvonia.aibar.view.MarkerViews;
import com.elvonia.aibar.view.xFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ISaleDataView so the presenter can hand back results, toasts and a forced return to
 * login. The OnChartValueSelectedListener callbacks are left empty.
 */
public class SaleNumActivity extends BaseActivity<SaleDataPersenterImpl> implements ISaleDataView, WaitingDialog.onMyDismissListener, OnChartValueSelectedListener {


    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.today_tv)
    TextView today_tv;
    @BindView(R.id.weendy_tv)
    TextView weendy_tv;
    @BindView(R.id.mounth_tv)
    TextView mounth_tv;
    @BindView(R.id.alltype_tv)
    TextView alltype_tv;
    @BindView(R.id.mytype_tv)
    TextView mytype_tv;
    @BindView(R.id.chart1)
    LineChart lineChart;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_cancle)
    ImageView iv_cancle;
    @BindView(R.id.type_lin)
    LinearLayout type_lin;

    /**
     * Created in initData before any click can reach the listener, which hands it the start_time
     * or end_time field.
     */
    private ToolTime toolTime;
    /**
     * Both range ends are yyyy-MM-dd strings sent as beginTime and endTime; they stay "" only
     * until intTime sets them to today.
     */
    private String starTime = "";
    private String endTime = "";

    /**
     * Neither field changes anywhere in this class, so every request made here asks for page 1
     * with 10 rows.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Starts empty and is replaced only by the server list in showSaleData, which also creates the
     * adapter; a non-empty list therefore means adapter is set.
     */
    private List<PmsCommoditySaleOrder> resultBeanList = new ArrayList<>();
    private SaleAdapter adapter;
    /**
     * 0 means all types (alltype_tv) and 1 means mine (mytype_tv); getData reads it only for the
     * "dailishang" role.
     */
    private int typeInt = 0;

    @Override
    protected void initBundleData() {

    }

    @Override
    protected SaleDataPersenterImpl initPresener() {
        return new SaleDataPersenterImpl(this, this,  mContext);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_num);
    }

    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("销售统计");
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
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);

        // The type switch is shown only to the role for which getData looks at typeInt; every
        // other role never sees it.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            type_lin.setVisibility(View.VISIBLE);
        } else {
            type_lin.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the today button and sets both range ends to today's date, which gives the
     * one-day range of the first query in initData.
     */
    private void intTime() {
        today_tv.setTextColor(getResources().getColor(R.color.timeColor2));
        today_tv.setBackgroundResource(R.drawable.bg_date_blue);
        Date date = new Date();//今天的时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, +1);
        Date time = calendar.getTime(); //这个时间就是日期往后推一天的结果
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        formatter.format(time);

        starTime = dateString;
        endTime = dateString;
    }

    /**
     * Returns today shifted by the given number of days, as yyyy-MM-dd; negative values go back.
     * With today as the end, -6 gives a range of seven calendar days including today, and -29
     * gives thirty.
     */
    private String getBeforDay(int date) {
        Date date1 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, +date);
        date1 = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date1);
    }

    /**
     * Returns the current date as yyyy-MM-dd, the string formatted from date1; the quick buttons
     * use it as the range end.
     */
    private String getNow() {
        Date date1 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.MONTH, -3);
        calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date1);
    }

    /**
     * Runs before a quick button is highlighted and after a custom range is taken from the fields,
     * so a quick button and a custom range never look selected at the same time.
     */
    private void initTimeC() {
        start_time.setText("");
        end_time.setText("");
        today_tv.setTextColor(getResources().getColor(R.color.timeColor));
        today_tv.setBackgroundResource(R.drawable.bg_date_gray);
        weendy_tv.setTextColor(getResources().getColor(R.color.timeColor));
        weendy_tv.setBackgroundResource(R.drawable.bg_date_gray);
        mounth_tv.setTextColor(getResources().getColor(R.color.timeColor));
        mounth_tv.setBackgroundResource(R.drawable.bg_date_gray);
    }

    /**
     * Gives both type buttons the unselected look; the caller then styles the chosen one white on
     * bg_date_sale.
     */
    private void initTypeC() {
        alltype_tv.setTextColor(Color.parseColor("#333333"));
        alltype_tv.setBackgroundResource(R.drawable.bg_date_sale2);
        mytype_tv.setTextColor(Color.parseColor("#333333"));
        mytype_tv.setBackgroundResource(R.drawable.bg_date_sale2);
    }

    /**
     * Wires the filter views to one shared listener, installs the date-field watchers and then
     * runs the first query for today. Listeners and toolTime are set up before intTime and getData
     * so the screen is fully interactive once the first request goes out.
     */
    @Override
    public void initData() {
        start_time.setOnClickListener(listener);
        end_time.setOnClickListener(listener);
        today_tv.setOnClickListener(listener);
        weendy_tv.setOnClickListener(listener);
        mounth_tv.setOnClickListener(listener);

        alltype_tv.setOnClickListener(listener);
        mytype_tv.setOnClickListener(listener);
        toolTime = new ToolTime();

        start_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A query starts only when both dates are filled, so picking just one date does
                // nothing. The check also stops the recursion caused by initTimeC clearing these
                // same fields, so the dates are read before it runs.
                if (!StringUtils.isEmpty(end_time.getText().toString()) && !StringUtils.isEmpty(start_time.getText().toString())) {
                    starTime = start_time.getText().toString();
                    endTime = end_time.getText().toString();
                    initTimeC();
                    getData(pageNum, pageSize);
                }
            }
        });
        end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as the start_time watcher, so whichever field is filled second starts
                // the query.
                if (!StringUtils.isEmpty(end_time.getText().toString()) && !StringUtils.isEmpty(start_time.getText().toString())) {
                    starTime = start_time.getText().toString();
                    endTime = end_time.getText().toString();
                    initTimeC();
                    getData(pageNum, pageSize);
                }
            }
        });

        // The default range is today alone, fetched once when the screen starts.
        intTime();
        getData(pageNum, pageSize);
    }

    @Override
    public void showSaleData(SaleOrderInfo saleOrderInfo) {
        // clear() drops the old chart data, so setDataLine1 below always builds a fresh data set
        // here instead of reusing the previous one.
        lineChart.clear();
        // Runs before setDataLine1 so that the x labels and the marker are built from the same
        // perCommList2 that supplies the points.
        initLineChart(saleOrderInfo.getPerCommList2());
        setDataLine1(saleOrderInfo.getPerCommList2());

        // The chart and the list come from two different lists in the result: perCommList2 feeds
        // the chart and perCommList feeds the rows.
        resultBeanList = saleOrderInfo.getPerCommList();
        // Reverses in place, so the rows appear in the opposite order to the order the server
        // sent.
        Collections.reverse(resultBeanList);
        adapter = new SaleAdapter(mContext, resultBeanList);
        recycle.setAdapter(adapter);
    }

    /**
     * All filter views share this listener, and onMultiClick picks the action by view id. The
     * three quick buttons replace the date range, and the two type buttons keep the range and
     * change only typeInt.
     */
    View.OnClickListener listener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            switch (v.getId()) {
                case R.id.end_time:
                    // Only opens the picker; the query runs later from the TextWatcher once both
                    // fields hold text.
                    toolTime.ShowTime(mContext, 0, end_time);
                    break;
                case R.id.start_time:
                    toolTime.ShowTime(mContext, 0, start_time);
                    break;
                case R.id.today_tv:
                    initTimeC();
                    today_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    today_tv.setBackgroundResource(R.drawable.bg_date_blue);
                    // Today: both ends are the same date, so the range covers a single day.
                    starTime = getNow();
                    endTime = getNow();
                    getData(pageNum, pageSize);
                    break;
                case R.id.weendy_tv:
                    initTimeC();
                    weendy_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    weendy_tv.setBackgroundResource(R.drawable.bg_date_blue);
                    // Last 7 days: six days back through today, inclusive.
                    starTime = getBeforDay(-6);
                    endTime = getNow();
                    getData(pageNum, pageSize);
                    break;

                case R.id.mounth_tv:
                    initTimeC();
                    mounth_tv.setTextColor(getResources().getColor(R.color.timeColor2));
                    mounth_tv.setBackgroundResource(R.drawable.bg_date_blue);
                    // Last 30 days: twenty-nine days back through today, inclusive.
                    starTime = getBeforDay(-29);
                    endTime = getNow();
                    getData(pageNum, pageSize);
                    break;

                case R.id.alltype_tv:
                    initTypeC();
                    alltype_tv.setTextColor(Color.WHITE);
                    alltype_tv.setBackgroundResource(R.drawable.bg_date_sale);
                    // Switching type keeps the current date range and queries again with the new
                    // typeInt.
                    typeInt = 0;
                    getData(pageNum, pageSize);
                    break;
                case R.id.mytype_tv:
                    initTypeC();
                    mytype_tv.setTextColor(Color.WHITE);
                    mytype_tv.setBackgroundResource(R.drawable.bg_date_sale);
                    typeInt = 1;
                    getData(pageNum, pageSize);
                    break;

            }
        }
    };


    /**
     * Clears the shown rows, opens the waiting dialog and sends one request built from the current
     * range, the paging values and the user's role.
     */
    public void getData(int pageNum, int pageSize) {
        // Also keeps the null adapter from being touched before the first result, since the list
        // can be non-empty only after showSaleData has run.
        if (resultBeanList.size() > 0) {
            resultBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        // Stays open until the presenter calls closeLoading, or until dismissing it leads to
        // onDismiss cancelling the load.
        WaitingDialog.createLoadingDialog(this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("beginTime", starTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The stored code decides which id key is sent, always carrying the stored userId. For
        // "dailishang", typeInt 0 sends only angentNumber, and typeInt 1 sends angentNumber and
        // merchantNumber with the same value. "shanghu" sends merchantNumber, and any other code,
        // including "", sends userNumber.
        if ("dailishang".equals(SPUtils.getData("code", ""))) {
            if (typeInt == 0) {
                params.put("angentNumber", SPUtils.getData("userId", ""));
            } else {
                params.put("angentNumber", SPUtils.getData("userId", ""));
                params.put("merchantNumber", SPUtils.getData("userId", ""));
            }

        } else if ("shanghu".equals(SPUtils.getData("code", ""))) {
            params.put("merchantNumber", SPUtils.getData("userId", ""));
        } else {
            params.put("userNumber", SPUtils.getData("userId", ""));
        }
        mPresener.load(params);
    }

    @Override
    public void showInfoErro(Object info) {

    }

    /**
     * Left empty because getData itself opens the waiting dialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {
        WaitingDialog.closeDialog();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.showToast(mContext, text);
    }

    @Override
    public void onDismiss() {
        // The activity is the dialog's dismiss listener, so dismissing the waiting dialog asks the
        // presenter to cancel the pending load.
        mPresener.cancleLoad();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void closeAPP(String text) {
        // Forwards the server's message to BaseActivity's setToLogin.
        setToLogin(text);
    }

    /**
     * Sets up the chart around the given list. Points can be selected by tapping and a marker
     * shows for them; dragging is on but scaling is off. It also places the legend and builds the
     * x-axis labels. It must run before setDataLine1 because the axis formatter and the marker
     * both index into the same list.
     */
    private void initLineChart(List<PmsCommoditySaleOrder> list) {

        Description description = lineChart.getDescription();
        description.setEnabled(false);

        // 触摸
        lineChart.setTouchEnabled(true);

        lineChart.setDragDecelerationFrictionCoef(0.9f);

        // 拖拽
        lineChart.setDragEnabled(true);

        // 缩放
        lineChart.setScaleEnabled(false);
        // Dragging does not move the highlight; only a tap (setHighlightPerTapEnabled below)
        // selects a point.
        lineChart.setHighlightPerDragEnabled(false);
        // 缩放
        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerTapEnabled(true);

        // The marker receives the same list as the points, so it can work with the same item
        // positions.
        MarkerViews mv = new MarkerViews(this, R.layout.maekertextview, lineChart, list);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.setBackgroundColor(Color.parseColor("#ffffff"));

        lineChart.zoom(1f, 1f, 0f, 0f);

        // setDataLine1 calls animateX again right after this, restarting the 1.5-second sweep once
        // the data is set.
        lineChart.animateX(1500);

        // 得到图例对象
        Legend legend = lineChart.getLegend();
        // 设置这个标签的形状
        legend.setForm(Legend.LegendForm.LINE);
        // 设置标签的大小
        legend.setTextSize(11f);
        legend.setTextColor(ContextCompat.getColor(mContext, R.color.textColor2));
        // Bottom-left and outside the plot for now; setDataLine1 runs next and resets the vertical
        // alignment to TOP.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        lineChart.setDrawBorders(false);

        // Entries with an empty paymentTime get an empty label. A time with a space keeps the second
        // space-separated part. Otherwise the text up to and including the first hyphen is
        // dropped, e.g. "X-Y-Z" becomes "Y-Z".
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            if (!StringUtils.isEmpty(list.get(i).getPaymentTime())) {
                if (list.get(i).getPaymentTime().contains(" ")) {
                    xVals.add(list.get(i).getPaymentTime().split(" ")[1]);
                } else if (list.get(i).getPaymentTime().contains("-")) {
                    xVals.add(list.get(i).getPaymentTime().substring(list.get(i).getPaymentTime().indexOf("-") + 1));
                } else {
                    xVals.add(list.get(i).getPaymentTime());
                }
            } else {
                xVals.add("");
            }
        }
        // Label i belongs to the point with x = i that setDataLine1 creates, since both loops walk
        // the list by the same index.
        xFormatter formatter = new xFormatter(xVals);
        setChartXAxis(formatter);
        setChartYAxis();

    }

    /**
     * Plots each item's paymentMoney at x equal to its position in the list. An existing first
     * data set is updated in place; otherwise a new styled set is made.
     */
    private void setDataLine1(List<PmsCommoditySaleOrder> list) {
        // An empty list adds no data set, so the chart stays as showSaleData left it after
        // clear().
        if (ToolUtil.isEmpty(list)) {
            return;
        }


        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // A paymentMoney that is not a number makes Float.parseFloat throw, and the update
            // stops there; for example "12.50" is plotted at y = 12.5.
            values.add(new Entry(i, Float.parseFloat(list.get(i).getPaymentMoney())));
        }
        // 判断图表中原来是否有数据
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {

            // 获取数据1
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);

            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {

            // The label "销售额（元）" is the legend text for the line.
            LineDataSet dataSets = new LineDataSet(values, "销售额（元）");
            dataSets.setValueTextColor(ContextCompat.getColor(mContext, R.color.chatL));
            dataSets.setColor(ContextCompat.getColor(mContext, R.color.chatL));

            dataSets.setCircleColor(ContextCompat.getColor(mContext, R.color.chatL));
            // 点
            dataSets.setLineWidth(1f);
            dataSets.setCircleRadius(3f);
            dataSets.setCircleHoleRadius(2f);
            dataSets.setDrawCircleHole(true);
            // 点击是的高亮线
            dataSets.enableDashedHighlightLine(10f, 5f, 0f);
            dataSets.setHighlightEnabled(true);
            dataSets.setHighLightColor(Color.RED);

            // A text size of 0 hides the value labels drawn beside each point.
            dataSets.setValueTextSize(0f);
            dataSets.setDrawFilled(true);


            // The fill under the line is white on API 18 and above and blueColor on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                dataSets.setFillColor(ContextCompat.getColor(mContext, R.color.white));
            } else {

                dataSets.setFillColor(ContextCompat.getColor(mContext, R.color.blueColor));
            }

            ArrayList<ILineDataSet> dataSet_chat = new ArrayList<>();
            dataSet_chat.add(dataSets);

            LineData dataChat = new LineData(dataSet_chat);
            lineChart.setData(dataChat);
        }
        // 在图表动画显示数据
        lineChart.animateX(1500);

        // This runs after initLineChart, so its TOP alignment is the one that takes effect.
        Legend mLegend = lineChart.getLegend();

        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm 即可
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.setForm(Legend.LegendForm.LINE);


    }

    /**
     * Puts the x-axis at the bottom, with its labels taken from the given formatter.
     */
    private void setChartXAxis(ValueFormatter formatter) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(7f);
        xAxis.setTextColor(getResources().getColor(R.color.textColor3));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.colorBackground));
        xAxis.setGridLineWidth(1f);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(formatter);
        // 设置X轴的刻度间隔
        xAxis.setGranularity(1f);
        // A granularity of 1 keeps ticks on whole numbers, so each label maps to exactly one xVals
        // index and never falls between two points.
        xAxis.setGranularityEnabled(true);
        xAxis.setAxisLineColor(getResources().getColor(R.color.textColor2));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Turns off the right axis, so only the left axis shows values. That axis gets red dashed grid
     * lines and no zero line.
     */
    private void setChartYAxis() {
        lineChart.getAxisRight().setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.textColor2));
        //设置Y坐标轴线颜色；
        yAxis.setAxisLineColor(getResources().getColor(R.color.textColor2));

        //设置虚线样式的网格线
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setDrawGridLines(true);
        yAxis.setGridColor(getResources().getColor(R.color.red));
        yAxis.setDrawZeroLine(false);

    }

}
