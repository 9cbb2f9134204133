/*
 * Wraps a DateTimepicker in an AlertDialog and reports the chosen date as a year-month-day string.
 * The constructor seeds six int fields from the given epoch milliseconds, and the picker's change
 * callback overwrites them. The positive button formats the fields and passes the result to the
 * OnDateTimeSetListener, while the negative button only closes the dialog.
 */
package com.elvonia.aibar.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elvonia.aibar.utils.DateTimepicker;

import java.util.Calendar;

public class DateTimepickerDialog extends AlertDialog {

    private String datetimeStr;

    private DateTimepicker mDateTimePicker;
    private Calendar mDate = Calendar.getInstance();
    private OnDateTimeSetListener mOnDateTimeSetListener;

    /**
     * These fields hold the latest selection. Month is 1-based here, since the constructor adds 1
     * to Calendar's 0-based month.
     */
    private int Year;
    private int Month;
    private int Day;
    private int Hour;
    private int Minute;
    private int Second;

    public DateTimepickerDialog(Context context, long date) {
        super(context);
        mDateTimePicker = new DateTimepicker(context);
        setView(mDateTimePicker);

        mDateTimePicker.setOnDateTimeChangedListener(new DateTimepicker.OnDateTimeChangedListener() {
            public void onDateTimeChanged(DateTimepicker view, int year, int month,
                                          int day, int hour, int minute, int second) {
                Year = year;
                Month = month;
                Day = day;
                Hour = hour;
                Minute = minute;
                Second = second;
            }
        });

        setTitle("请设置日期和时间");

        // The fields start from the given time, so pressing the positive button without touching
        // the picker reports that time's date. For example, a Calendar.MONTH of 2 is stored as
        // Month 3.
        mDate.setTimeInMillis(date);
        Year = mDate.get(Calendar.YEAR);
        Month = mDate.get(Calendar.MONTH) + 1;
        Day = mDate.get(Calendar.DAY_OF_MONTH);
        Hour = mDate.get(Calendar.HOUR_OF_DAY);
        Minute = mDate.get(Calendar.MINUTE);
        Second = mDate.get(Calendar.SECOND);

        this.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String monthStr = "";
                String dayStr = "";
                String hourStr = "";
                String minuteStr = "";
                String secondStr = "";

                // Each part is zero-padded to two digits: Month 3 becomes "03", while Month 11
                // stays "11".
                if (Month < 10)
                    monthStr = "0" + Month;
                else
                    monthStr = "" + Month;
                if (Day < 10)
                    dayStr = "0" + Day;
                else
                    dayStr = "" + Day;
                if (Hour < 10)
                    hourStr = "0" + Hour;
                else
                    hourStr = "" + Hour;
                if (Minute < 10)
                    minuteStr = "0" + Minute;
                else
                    minuteStr = "" + Minute;
                if (Second < 10)
                    secondStr = "0" + Second;
                else
                    secondStr = "" + Second;

                // Only year, month and day are joined with dashes; for example, Month 3 and Day 5
                // give the year followed by "-03-05". The listener is called only if one has been
                // set.
                datetimeStr = Year + "-" + monthStr + "-" + dayStr;
                if (mOnDateTimeSetListener != null) {
                    mOnDateTimeSetListener.OnDateTimeSet(dialog, datetimeStr);
                }
            }
        });
        // A null listener means this button just dismisses the dialog without calling back.
        this.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setCanceledOnTouchOutside(false);
    }

    //时间设置接口
    public interface OnDateTimeSetListener {
        void OnDateTimeSet(DialogInterface dialog, String date);
    }

    //时间设置事件
    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }
}
