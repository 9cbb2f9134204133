/*
 * Builds a vertical layout holding a row of three SpinnerView wheels and a one-pixel divider,
 * styled from the CalendarViewStyle attributes. The chosen year, month and day live in three int
 * fields. setDate and the wheel listeners write these fields. refreshDays then rebuilds the day
 * wheel from the year and month and clamps the day to fit. Each wheel change reports the current
 * fields through onDateChanged on the listener, if one is set.
 */
package com.elvonia.aibar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elvonia.aibar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year, month and day wheels in a row above a divider line, styled like CalendarMonthView. The day
 * wheel always lists the days of the chosen month; a day past its end moves to the last one.
 */
public class CalendarView extends LinearLayout {
    private SpinnerView mYearSpinnerView;
    private SpinnerView mMonthSpinnerView;
    private SpinnerView mDaySpinnerView;
    private int mSelectYear;
    private int mSelectMonth;
    /**
     * The month is 1-based, as setDate stores it, and refreshDays subtracts one for Calendar.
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

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Same style attributes and defaults as CalendarMonthView.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarViewStyle);
        mTextColor = a.getColor(R.styleable.CalendarViewStyle_calendarTextColor, Color.parseColor("#999999"));
        mSelectedTextColor = a.getColor(R.styleable.CalendarViewStyle_calendarSelectedTextColor, Color.parseColor("#333333"));
        mSelectedLineColor = a.getColor(R.styleable.CalendarViewStyle_calendarSelectedLineColor, Color.parseColor("#D6D6D6"));
        // The size is fixed in code and is not read from the style attributes.
        mTextSize = 50;
        // The colors are already copied into fields, so the TypedArray can be released here.
        a.recycle();

        LinearLayout llDate = new LinearLayout(context);
        llDate.setOrientation(HORIZONTAL);
        addView(llDate, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        View line = new View(context);
        line.setBackgroundColor(mSelectedLineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        // One params object is shared by all three wheels: content width and 800 px tall.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 800);
        List<String> years = new ArrayList<>();
        // Gives 2000 to 2034, because the upper bound is exclusive, so 35 items.
        for (int i = 2000; i < 2035; i++) {
            years.add(i + "年");
        }
        List<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Month items are zero-padded, e.g. 3 becomes "03月", so setDate must build the same
            // text to find them.
            months.add(pad(i) + "月");
        }
        mYearSpinnerView = addSpinner(llDate, params, years, "年");
        mMonthSpinnerView = addSpinner(llDate, params, months, "月");
        // The day wheel starts empty, and refreshDays fills it once a year and month are set.
        mDaySpinnerView = addSpinner(llDate, params, new ArrayList<String>(), "日");

        mYearSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int position) {
                // A year change can change February's length, so the day list is rebuilt before
                // the listener hears of the change.
                mSelectYear = position;
                refreshDays();
                notifyChanged();
            }
        });
        mMonthSpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int position) {
                mSelectMonth = position;
                refreshDays();
                notifyChanged();
            }
        });
        mDaySpinnerView.setOnDataSelectedListener(new SpinnerView.OnDataSelectedListener() {
            @Override
            public void onSelected(int position) {
                mSelectDay = position;
                notifyChanged();
            }
        });
    }

    /**
     * Reads the color and size fields, so it only works after the constructor has set them.
     */
    private SpinnerView addSpinner(LinearLayout row, LayoutParams params, List<String> data, String unit) {
        SpinnerView spinnerView = new SpinnerView(getContext());
        spinnerView.setLayoutParams(params);
        row.addView(spinnerView);
        spinnerView.setAllDataList(data);
        spinnerView.setUnit(unit);
        spinnerView.setTextColor(mTextColor);
        spinnerView.setTextSize(mTextSize);
        spinnerView.setSelectedTextColor(mSelectedTextColor);
        spinnerView.setSelectLineColor(mSelectedLineColor);
        return spinnerView;
    }

    /**
     * Sets the shown date from "yyyy-MM-dd"; a non-numeric part throws NumberFormatException.
     */
    public void setDate(String date) {
        // Needs exactly three dash-separated parts: "2024-03" throws
        // ArrayIndexOutOfBoundsException at ymd[2].
        String[] ymd = date.split("-");
        mSelectYear = Integer.valueOf(ymd[0]);
        mSelectMonth = Integer.valueOf(ymd[1]);
        mSelectDay = Integer.valueOf(ymd[2]);
        mYearSpinnerView.setCurrentData(mSelectYear + "年");
        mMonthSpinnerView.setCurrentData(pad(mSelectMonth) + "月");
        // setDate does not call notifyChanged, so a date set in code is not reported to the
        // listener.
        refreshDays();
    }

    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, leaving only year, month and day 1; e.g. year
        // 2024, month 2 becomes set(2024, 1, 1), and getActualMaximum gives 29.
        calendar.clear();
        calendar.set(mSelectYear, mSelectMonth - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> dayList = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            dayList.add(pad(i) + "日");
        }
        // Keeps the day inside the month: 31 after switching to April becomes 30.
        mSelectDay = Math.min(mSelectDay, days);
        mDaySpinnerView.setAllDataList(dayList);
        mDaySpinnerView.setCurrentData(pad(mSelectDay) + "日");
    }

    private void notifyChanged() {
        if (mOnDateSelectedListener != null) {
            mOnDateSelectedListener.onDateChanged(mSelectYear, mSelectMonth, mSelectDay);
        }
    }

    /**
     * One-digit values get a leading zero: 7 becomes "07", while 12 stays "12".
     */
    private static String pad(int value) {
        return (value > 9 ? "" : "0") + value;
    }
}
