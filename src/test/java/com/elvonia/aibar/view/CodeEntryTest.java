package com.elvonia.aibar.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elvonia.aibar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeEntryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The SMS-code screens submit on inputComplete(), which must come with all six digits. */
    @Test
    public void verifyCodeCompletesOnSixthDigit() {
        VerifyCodeView view = new VerifyCodeView(app);
        final List<String> events = new ArrayList<>();
        view.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                events.add("complete");
            }

            @Override
            public void invalidContent() {
                events.add("invalid");
            }
        });
        EditText input = (EditText) view.getChildAt(1);
        input.setText("12345");
        assertEquals("[invalid]", events.toString());
        input.append("67");
        assertEquals("123456", view.getEditContent());
        assertEquals("[invalid, complete]", events.toString());
    }

    /** The trade-password screens get the six keypad digits once, and retype from empty. */
    @Test
    public void sixDigitPasswordFinishesOnceAndStartsOverAfterReset() {
        final InputSixPwdView view = new InputSixPwdView(app);
        final List<String> finished = new ArrayList<>();
        view.setOnFinishListener(new InputSixPwdView.OnFinishListener() {
            @Override
            public void onFinish(String pwd) {
                finished.add(pwd);
                view.reSetView();
            }
        });
        for (String d : "1234599".split("")) {
            view.addPwd(d);
        }
        view.deletePwd();
        for (String d : "0123456".split("")) {
            view.addPwd(d);
        }
        // The seventh digit starts the next entry; deletePwd takes it back.
        assertEquals("[123459, 012345]", finished.toString());
    }

    /** CalendarMonthView takes the wheel's value as the year and month, not the row index; a
     * selected text colour set in XML leaves the text size at its 50 px default. */
    @Test
    public void monthCalendarReportsYearTurnedTo() {
        CalendarMonthView calendar = new CalendarMonthView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.calendarSelectedTextColor, "#ff0000").build());
        final int[] date = new int[2];
        calendar.setOnDateSelectedListener(new CalendarMonthView.OnDateSelectedListener() {
            @Override
            public void onDateChanged(int year, int month, int day) {
                date[0] = year;
                date[1] = month;
            }

            @Override
            public void onDateSelected(int year, int month, int day) {
            }
        });
        calendar.setDate("2024-03");
        SpinnerView years = (SpinnerView) ((LinearLayout) calendar.getChildAt(0)).getChildAt(0);
        // Text size 50 px gives 100 px rows: dragging up by one row turns to the next year.
        drag(years, 400, 300);
        assertEquals(2025, date[0]);
        assertEquals(3, date[1]);
    }

    private static void drag(SpinnerView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
