package com.elvonia.aibar.utils.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd", the form the date pickers write.
     */
    public static String getNowTime1() {
        return now("yyyy-MM-dd");
    }

    /**
     * Now from the month down: "MM-dd HH:mm".
     */
    public static String getNowTimeFromMounth() {
        return now("MM-dd HH:mm");
    }

    /**
     * The year up to the month: "yyyy-MM".
     */
    public static String getNowTimeToMounth() {
        return now("yyyy-MM");
    }

    /**
     * This month's number, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String converToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The month ("yyyy-MM") of a "yyyy-MM-dd" date; text that is no such date is returned as is.
     */
    public static String dateToStampM(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(d);
        } catch (ParseException e) {
            return date;
        }
    }
}
