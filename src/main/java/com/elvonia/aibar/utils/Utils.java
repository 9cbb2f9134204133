/*
 * Static helpers for debouncing clicks and for stepping day strings and year-month strings forward
 * or back, using Calendar and SimpleDateFormat.
 */
package com.elvonia.aibar.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

    /**
     * Shared by every caller of isFastClick, so clicks on different views all count against one
     * timer.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 返回 true 表示距上次点击已超过间隔（或首次点击）
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME
                || lastClickTime == 0) {
            flag = true;
        }
        // Updated on every call, even rejected ones, so a run of taps spaced under 1000 ms apart
        // keeps returning false until there is a gap of at least one second.
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * 获取指定日期的前一天
     * <p>
     * 例子:假如 specifiedDay ="2012-08-31"返回"2012-08-30"
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {

        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Calendar is lenient by default, so setting day 1 minus one (that is, 0) rolls back to
        // the last day of the previous month; in getSpecifiedDayAfter, a day past the month end
        // likewise rolls forward into the next month.
        c.set(Calendar.DATE, day - 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * 获取指定日期的后一天
     * <p>
     * 例子:假如 specifiedDay ="2012-08-31"返回"2012-09-01"
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {

        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }


    /**
     * 上个月
     */
    public static String getCurrentMonthBefore(String month) {

        // Expects the year first and the month second, separated by '-'. The result month is not
        // zero-padded: month 03 gives month 2, and month 1 gives month 12 of the previous year.
        String[] split = month.split("-");
        int mo = Integer.parseInt(split[1]);
        int year = Integer.parseInt(split[0]);
        int previousMonth;
        if (mo == 1) {
            previousMonth = 12;
            year--;
        } else {
            previousMonth = mo - 1;
        }
        return year + "-" + previousMonth;

    }
    /**
     * 下个月
     */
    public static String getCurrentMonthAfter(String month) {

        String[] split = month.split("-");
        int mo = Integer.parseInt(split[1]);
        int year = Integer.parseInt(split[0]);
        int nextMonth;
        if (mo == 12) {
            nextMonth = 1;
            year++;
        } else {
            nextMonth = mo + 1;
        }
        return year + "-" + nextMonth;

    }

    public static String getNowMonth() {
        Calendar instance = Calendar.getInstance();
        int month = instance.get(Calendar.MONTH) + 1;
        String date;
        // Calendar.MONTH is zero-based, hence the +1. Single-digit months get a leading 0, so the
        // result always has two month digits, unlike the unpadded output of the previous-month and
        // next-month helpers.
        if (month < 10) {
            date = instance.get(Calendar.YEAR) + "-0" + month;
        } else {
            date = instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1);
        }
        return date;
    }

}
