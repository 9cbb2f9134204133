/*
 * Builds six NumberPicker wheels in a row, each created by wheel with equal width and the same
 * change hook. A change on any wheel goes through onChanged. onChanged first resets the day
 * wheel's maximum for the chosen year and month, then reports all six current values. Month is
 * 1-based on the wheel and in the listener, and is shifted by one only when it meets Calendar.
 */
package com.elvonia.aibar.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheels for year, month (1-12), day, hour, minute and second, starting at now; each change is
 * told to the listener with all six values. The day wheel follows the month's length.
 */
public class DateTimepicker extends LinearLayout {

    /**
     * Only the start values come from date; the wheels, not this Calendar, hold the current
     * choice.
     */
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;
    private OnDateTimeChangedListener listener;

    public DateTimepicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int y = date.get(Calendar.YEAR);
        // The year runs from 100 years before the current one to 100 years after.
        year = wheel(y - 100, y + 100, y);
        month = wheel(1, 12, date.get(Calendar.MONTH) + 1);
        day = wheel(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH));
        hour = wheel(0, 23, date.get(Calendar.HOUR_OF_DAY));
        minute = wheel(0, 59, date.get(Calendar.MINUTE));
        second = wheel(0, 59, date.get(Calendar.SECOND));
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> onChanged());
        // Width 0 with weight 1 gives each of the six wheels an equal share of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void onChanged() {
        Calendar c = Calendar.getInstance();
        // clear drops the time fields, and day 1 keeps a lenient Calendar from rolling into the
        // next month, so the month length depends on year and month alone.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        // Lowering the maximum clamps a larger day to the new last day; picking February while on
        // day 31 leaves 28 or 29, and the listener gets that clamped day.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        if (listener != null) {
            listener.onDateTimeChanged(this, year.getValue(), month.getValue(), day.getValue(),
                    hour.getValue(), minute.getValue(), second.getValue());
        }
    }

    /**
     * Holds one listener: a new call replaces the old one, and null stops reports.
     */
    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(DateTimepicker view, int year, int month, int day, int hour, int minute, int second);
    }
}
