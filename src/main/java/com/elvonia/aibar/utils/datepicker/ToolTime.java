package com.elvonia.aibar.utils.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date pickers that write the chosen date into a text field.
 */
public class ToolTime {

    /**
     * Picks a day and writes it as "yyyy-MM-dd". Mode 0, the one the screens use, starts at today.
     */
    public void ShowTime(Context context, int mode, final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) ->
                textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picks a month and writes it as "yyyy-MM".
     */
    public void ShowTimeYM(Context context, final TextView textView) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, day) ->
                textView.setText(String.format(Locale.CHINA, "%d-%02d", year, month + 1)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
