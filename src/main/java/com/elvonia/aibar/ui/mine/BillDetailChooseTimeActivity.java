/*
 * A date picker screen that lets the user pick either one month or a start and end day, then
 * returns the choice to the calling screen. The llTime toggle switches between month mode and
 * day-range mode by swapping which calendar view and which text row are visible. Picks from both
 * calendar views are written into tvMonth, tvStarttime or tvEndtime, depending on isMonth and
 * startIsFocus. The Done button reads those text views back and finishes with result code 888. Any
 * field still blank is replaced by the current month or today.
 */
package com.elvonia.aibar.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.base.BaseActivity;
import com.elvonia.aibar.mvp.presenter.BasePresenter;
import com.elvonia.aibar.utils.Utils;
import com.elvonia.aibar.utils.tools.StringUtils;
import com.elvonia.aibar.view.CalendarMonthView;
import com.elvonia.aibar.view.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The screen's state lives in the text of the bound views plus the two mode flags. The Done
 * handler trusts whatever text is shown, so any new input path must write the same "yyyy-MM" or
 * "yyyy-MM-dd" shapes.
 */
public class BillDetailChooseTimeActivity extends BaseActivity {

    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_end)
    TextView toolbarEnd;
    @BindView(R.id.toolbar_cicle)
    ImageView toolbarCicle;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarMonthView)
    CalendarMonthView calendarMonthView;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String nowDate;
    private String nowMonth;
    /**
     * True means month mode, so picks go to tvMonth. False means day-range mode, so picks go to
     * tvStarttime or tvEndtime.
     */
    private boolean isMonth = true;
    /**
     * In day-range mode this decides whether a pick fills the start field (true) or the end field
     * (false). Tapping one of the two text views flips it.
     */
    private boolean startIsFocus = true;//开始日期
    private boolean endIsFocus = false;//结束日期


    /**
     * No presenter is used; all logic here is local view wiring.
     */
    @Override
    protected BasePresenter initPresener() {
        return null;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bill_detail_choose_time);
    }

    @Override
    protected void initToolBar(TextView tv_title) {
        tv_title.setText("选择时间");
    }

    /**
     * Sets up the toolbar, seeds both calendars and the month label with the current date, and
     * attaches every listener. Later handlers read the year and month locals declared below.
     */
    @Override
    public void initViews() {
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(v -> finish());
        toolbarEnd.setVisibility(View.VISIBLE);
        toolbarEnd.setText("完成");
        toolbarEnd.setTextSize(14);
        toolbarEnd.setTextColor(getResources().getColor(R.color.blue11));
        // Every path that passes the guard ends in setResult(888, ...) followed by finish().
        // Cancel finishes without setting a result.
        toolbarEnd.setOnClickListener(v -> {
            // The handler does nothing unless Utils.isFastClick() returns true.
            if (Utils.isFastClick()) {
                if (isMonth) {
                    // A blank month, for example after the delete icon is tapped, falls back to
                    // the current month in "yyyy-MM" form.
                    if (StringUtils.isEmpty(tvMonth.getText().toString())) {
                        SimpleDateFormat monthSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        Intent intent = new Intent();
                        intent.putExtra("date", monthSimpleDateFormat.format(new Date()));
                        // All results use code 888, so the caller can tell only from the extras
                        // which mode was used: "date" alone, or "startdate"/"enddate".
                        setResult(888, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("date", tvMonth.getText().toString());
                        setResult(888, intent);
                        finish();
                    }
                } else {
                    // If either end of the range is blank, both extras become today's date, so a
                    // half-filled range is discarded as a whole.
                    if (StringUtils.isEmpty(tvStarttime.getText().toString()) || StringUtils.isEmpty(tvEndtime.getText().toString())) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        Intent intent = new Intent();
                        intent.putExtra("startdate", sdf.format(new Date()));
                        intent.putExtra("enddate", sdf.format(new Date()));
                        setResult(888, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // In day mode tvMonth was cleared by the toggle, so "date" here carries
                        // whatever text tvMonth currently holds alongside the range.
                        intent.putExtra("date", tvMonth.getText().toString());
                        intent.putExtra("startdate", tvStarttime.getText().toString());
                        intent.putExtra("enddate", tvEndtime.getText().toString());
                        setResult(888, intent);
                        finish();
                    }
                }
            }
        });

        //获取当前日期
        Calendar calendar = Calendar.getInstance();//此时打印它获取的是系统当前时间
        int year = calendar .get(Calendar.YEAR); //获取年份
        // Calendar.MONTH is zero-based, so 1 is added to get the usual 1 to 12 number.
        int month=calendar .get(Calendar.MONTH) + 1;//获取月份
        calendar .get(Calendar.DATE);//获取日
        // Zero-pads to two digits. For example, 7 becomes "07" and 11 stays "11", giving a label
        // such as year-"07".
        String temp = month > 9 ? month+"" : "0" + month;
        tvMonth.setText(year+"-"+ temp);



        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both calendar views start on today; the day view takes "yyyy-MM-dd" and the month view
        // takes "yyyy-MM".
        calendarView.setDate(sdf.format(new Date()));
        SimpleDateFormat monthSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        calendarMonthView.setDate(monthSimpleDateFormat.format(new Date()));
        // Routes a pick by mode. Month mode writes "yyyy-MM" to tvMonth. Day mode writes a
        // zero-padded "yyyy-MM-dd" to the focused start or end field. For example, month 3 and day
        // 5 give "-03-05".
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(final int year, final int month, final int day) {
                // The update is posted through runOnUiThread, so the TextView changes happen on
                // the main thread whatever thread delivers the selection.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isMonth) {
                            tvMonth.setText(year + "-" + (month > 9 ? month : "0" + month));
                        } else {
                            if (startIsFocus) {
                                tvStarttime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                            } else {
                                tvEndtime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                            }
                        }
                    }
                });
            }

            @Override
            public void onDateChanged(int year, int month, int day) {
                if (isMonth) {
                    tvMonth.setText(year + "-" + (month > 9 ? month : "0" + month));
                } else {
                    if (startIsFocus) {
                        tvStarttime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                    } else {
                        tvEndtime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                    }
                }
            }
        });
        // The month calendar uses the same routing as the day calendar, so either view feeds
        // whichever field the current mode and focus select.
        calendarMonthView.setOnDateSelectedListener(new CalendarMonthView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(final int year, final int month, final int day) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isMonth) {
                            tvMonth.setText(year + "-" + (month > 9 ? month : "0" + month));
                        } else {
                            if (startIsFocus) {
                                tvStarttime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                            } else {
                                tvEndtime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                            }
                        }
                    }
                });
            }

            @Override
            public void onDateChanged(int year, int month, int day) {
                if (isMonth) {
                    tvMonth.setText(year + "-" + (month > 9 ? month : "0" + month));
                } else {
                    if (startIsFocus) {
                        tvStarttime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                    } else {
                        tvEndtime.setText(year + "-" + (month > 9 ? month : "0" + month) + "-" + (day > 9 ? day : "0" + day));
                    }
                }
            }
        });
        // Clears all three fields at once. If Done is tapped afterwards, it falls back to the
        // current month or today.
        ivDelete.setOnClickListener(v -> {
            tvMonth.setText("");
            tvStarttime.setText("");
            tvEndtime.setText("");
        });
        // Each tap swaps modes. Entering one mode clears the fields of the other mode, so stale
        // values are never returned.
        llTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMonth) {
                    isMonth = false;
                    tvTime.setText("按日选择");
                    llDay.setVisibility(View.VISIBLE);
                    llMonth.setVisibility(View.GONE);
                    // The month label is emptied when entering day-range mode.
                    tvMonth.setText("");
                    calendarMonthView.setVisibility(View.GONE);
                    calendarView.setVisibility(View.VISIBLE);
                } else {
                    // Coming back to month mode restores the month captured when initViews ran,
                    // not the last month picked.
                    tvMonth.setText(year+"-"+ (month > 9 ? month : "0" + month));
                    isMonth = true;
                    tvTime.setText("按月选择");
                    llDay.setVisibility(View.GONE);
                    llMonth.setVisibility(View.VISIBLE);
                    tvStarttime.setText("");
                    tvEndtime.setText("");
                    calendarMonthView.setVisibility(View.VISIBLE);
                    calendarView.setVisibility(View.GONE);
                }
            }
        });
        // Selecting the start field routes later picks to the start date.
        tvStarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               endIsFocus=false;
               startIsFocus=true;
            }
        });
        // Selecting the end field routes later picks to the end date.
        tvEndtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endIsFocus=true;
                startIsFocus=false;
            }
        });
    }


    /**
     * Nothing is loaded here; all setup happens in initViews.
     */
    @Override
    public void initData() {
    }


}
