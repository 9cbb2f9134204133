/*
 * Custom LinearLayout that lets the user pick a year and a month from two SpinnerView wheels
 * placed side by side above a one-pixel divider. Only the (Context, AttributeSet) constructor runs
 * init, which reads style attributes, builds the rows and wires the listeners. Selecting on either
 * wheel stores the chosen position and reports the current year, month and day through
 * onDateChanged. setDate moves the wheels to a given date string by matching the label text built
 * by the list helpers.
 */
package com.elvonia.aibar.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elvonia.aibar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description : 自定义年月视图控件
 */
public class CalendarMonthView extends LinearLayout {
    private SpinnerView mYearSpinnerView;
    private SpinnerView mMonthSpinnerView;
    private LinearLayout mLlDate;
    /**
     * Holds the value passed to setDate, or the raw position index reported by the year wheel.
     */
    private int mSelectYear;
    private int mSelectMonth;
    /**
     * Is changed only by setDate and checkDayIsExist, never by the wheels.
     */
    private int mSelectDay;
    private int mTextColor;
    private int mTextSize;
    private int mSelectedTextColor;
    private int mSelectedLineColor;

    public interface OnDateSelectedListener {
        void onDateChanged(int year, int month, int day);

        void onDateSelected(int year, int month, int day);
    }

    private OnDateSelectedListener mOnDateSelectedListener;

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        mOnDateSelectedListener = onDateSelectedListener;
    }

    public CalendarMonthView(Context context) {
        super(context);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs) {
        // initStyle must run before the views are created, because the divider color and the
        // spinner styles read the fields it fills.
        setOrientation(VERTICAL);
        initStyle(context, attrs);

        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mLlDate = new LinearLayout(context);
        mLlDate.setOrientation(HORIZONTAL);
        mLlDate.setLayoutParams(params);
        addView(mLlDate);

        View line = new View(context);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(mSelectedLineColor);
        addView(line);

        // Gives both wheels a fixed height of 800 pixels, not a dp value, so their on-screen size
        // depends on screen density.
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, 800);
        mYearSpinnerView = new SpinnerView(context);
        addViewData(mYearSpinnerView, params1, getYearList(), "年");

        mMonthSpinnerView = new SpinnerView(context);
        addViewData(mMonthSpinnerView, params1, getMonthList(), "月");
        setListener();
    }

    private void initStyle(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarViewStyle);
        // Style values come from CalendarViewStyle, with the literal defaults used when an
        // attribute is unset.
        mTextColor = a.getColor(R.styleable.CalendarViewStyle_calendarTextColor, Color.parseColor("#999999"));
        mSelectedTextColor = a.getColor(R.styleable.CalendarViewStyle_calendarSelectedTextColor, Color.parseColor("#333333"));
        mSelectedLineColor = a.getColor(R.styleable.CalendarViewStyle_calendarSelectedLineColor, Color.parseColor("#D6D6D6"));
        mTextSize = a.getDimensionPixelSize(R.styleable.CalendarViewStyle_calendarTextSize, 50);
        a.recycle();
    }

    private void setStyle(SpinnerView spinnerView) {
        spinnerView.setTextColor(mTextColor);
        spinnerView.setTextSize(mTextSize);
        spinnerView.setSelectedTextColor(mSelectedTextColor);
        spinnerView.setSelectLineColor(mSelectedLineColor);
        spinnerView.invalidate();
    }

    private void addViewData(SpinnerView spinnerView, LayoutParams layoutParams,
                             List<String> dataList, String unit) {
        spinnerView.setLayoutParams(layoutParams);
        // Adds the wheel to the horizontal row, so the year wheel, added first, sits to the left
        // of the month wheel.
        mLlDate.addView(spinnerView);
        spinnerView.setAllDataList(dataList);
        spinnerView.setUnit(unit);
        setStyle(spinnerView);
    }

    private void setListener() {
        mYearSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Stores the wheel position, so the first entry gives 0 and the last gives 34, not
                // the year printed on the label.
                mSelectYear = position;
                setDayAllDataAndCurrentData();
            }
        });

        mMonthSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int position) {
                mSelectMonth = position;
                setDayAllDataAndCurrentData();
            }
        });
    }

    /**
     * 设置日历的日期
     *
     * @param date dd(仅设置日)
     *             yyyy-mm(设置年份及月份)
     *             yyyy-mm-dd(设置年月日)
     */
    public void setDate(String date) {
        // Throws NumberFormatException on any non-numeric part; an input with four or more parts
        // changes no fields, but the wheels are still reset to the stored values.
        String[] ymd = date.split("-");
        switch (ymd.length) {
            case 1:
                // Changes only the day, so the wheels below are set again from whatever year and
                // month were stored before.
                mSelectDay = Integer.valueOf(ymd[0]);
                break;
            case 2:
                mSelectYear = Integer.valueOf(ymd[0]);
                mSelectMonth = Integer.valueOf(ymd[1]);
                break;
            case 3:
                mSelectYear = Integer.valueOf(ymd[0]);
                mSelectMonth = Integer.valueOf(ymd[1]);
                mSelectDay = Integer.valueOf(ymd[2]);
                break;
            default:
                break;
        }
        mYearSpinnerView.setCurrentData(mSelectYear + "年");
        // Pads to match getMonthList labels, so month 3 becomes "03月" and month 11 stays "11月";
        // setCurrentData is matched by this text.
        mMonthSpinnerView.setCurrentData((mSelectMonth > 9 ? mSelectMonth : "0" + mSelectMonth) + "月");
    }

    private void setDayAllDataAndCurrentData() {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateChanged(mSelectYear, mSelectMonth, mSelectDay);
        }
    }

    /**
     * Steps the day down until its padded label is in the list, so day 31 against a 30-entry list
     * ends at 30.
     */
    private void checkDayIsExist(List<String> dayAllDataList) {
        if (!dayAllDataList.contains((mSelectDay > 9 ? mSelectDay : "0" + mSelectDay) + "日")) {
            mSelectDay--;
            checkDayIsExist(dayAllDataList);
        }
    }

    private List<String> getYearList() {
        List<String> yearAllDataList = new ArrayList<>();
        // Yields 35 labels, from 2000 up to and including 2034.
        for (int i = 2000; i < 2035; i++) {
            yearAllDataList.add(i + "年");
        }
        return yearAllDataList;
    }

    private List<String> getMonthList() {
        List<String> monthAllDataList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthAllDataList.add((i > 9 ? i : "0" + i) + "月");
        }
        return monthAllDataList;
    }

    private List<String> getDayList(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(date, "yyyy-MM"));
        // getActualMaximum gives the real length of the parsed month, so February yields 28 or 29
        // labels depending on the year.
        int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayAllDataList = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            dayAllDataList.add((i > 9 ? i : "0" + i) + "日");
        }
        return dayAllDataList;
    }

    private Date getDate(String strDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            // Returns null after printing the stack trace when the string does not match the
            // pattern, so callers get no date in that case.
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
