/*
 * Drives a store's duty-roster screens with canned answers: the week list and rosters of
 * DutyManageListActivity, and NewDutyActivity both when adding (tag "add") and when opened for an
 * existing staff member's roster. The staff chooser DutyPersonListActivity is built from the
 * intent the roster screen started, and its result is handed back by hand with receiveResult. The
 * test registers itself on the default EventBus only around the save and collects the message
 * texts in events, so the refresh message the save posts can be checked.
 */
package com.elvonia.aibar.ui.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EventBusMessage;
import com.elvonia.aibar.ui.ScreenTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's duty rosters, opened from the store's page with its id: the week's rosters, a new
 * roster with its staff member and times, and an existing one whose times or whole roster are
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DutyScreensTest extends ScreenTest {
    private static final String WEEKS = "pmsDictionaryAction/selectWeek.action";
    private static final String ROSTERS = "b2B2CStoreDutyAction/selectStoreDutyByWeekAndStoreId.action";

    /**
     * Filled by onEvent while the test is registered; the save test expects exactly one
     * "refreshDutyPerson".
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusMessage message) {
        events.add(message.getMessage());
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Sets a time in the row's picker: the start or end time view, then the dialog's OK. */
    private static void pickTime(View timeView, int hour) {
        // The row's time view opens a TimePickerDialog with the minute set to 0, and the looper is
        // idled so that what the OK tap posts runs before the caller checks the row or the toast.
        timeView.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // Presses the positive button of the latest dialog, the confirmation shown before a
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
    }

    @Test
    public void weekRostersSwitchDaysAndOpenNewAndExistingRosters() throws Exception {
        on(WEEKS, "{\"retCode\":0,\"weekList\":[{\"key\":\"1\",\"value\":\"周一\"},{\"key\":\"2\",\"value\":\"周二\"}]}");
        on(ROSTERS, "{\"retCode\":0,\"weekStoreDutyList\":[{\"leaderName\":\"李四\",\"mobilePhone\":\"139\",\"staffId\":\"p1\","
                + "\"times\":[{\"startTime\":\"08:00\",\"endTime\":\"12:00\"}]}]}");
        DutyManageListActivity screen = Robolectric.buildActivity(DutyManageListActivity.class,
                new Intent().putExtra("storeId", "s1")).setup().get();
        String sent = request(ROSTERS);
        // The first rosters request goes out for the store given in the extra and for the first
        // week key, "1".
        assertTrue(sent, sent.contains("\"storeId\":\"s1\"") && sent.contains("\"week\":\"1\""));
        until(() -> list(screen, R.id.recyclerView_duty).getAdapter().getItemCount() == 1);
        assertEquals("李四(139)", text(row(list(screen, R.id.recyclerView_duty), 0), R.id.tv_name));

        // Tapping the second day sends week "2", and both the new-roster intent and the refresh
        // below carry that week.
        row(list(screen, R.id.recyclerView_week), 1).findViewById(R.id.ll_day).performClick();
        assertTrue(request(ROSTERS).contains("\"week\":\"2\""));

        screen.findViewById(R.id.ll_new_duty).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewDutyActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("add", add.getStringExtra("tag"));
        assertEquals("2", add.getStringExtra("week"));

        until(() -> list(screen, R.id.recyclerView_duty).getAdapter().getItemCount() == 1);
        clickRow(list(screen, R.id.recyclerView_duty), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("p1", detail.getStringExtra("staffId"));
        // An existing roster is opened with no "tag" extra, unlike the "add" of a new one; the
        // last test opens NewDutyActivity the same way to show an existing roster.
        assertEquals(null, detail.getStringExtra("tag"));

        // Posting the refresh message makes the list ask again for the picked week, starting from
        // page 1.
        EventBus.getDefault().post(new EventBusMessage("refreshDutyPerson"));
        request(ROSTERS, "\"week\":\"2\"", "\"pageNum\":1");
    }

    @Test
    public void newRosterNeedsTimesAndAStaffMemberThenSaves() throws Exception {
        NewDutyActivity screen = Robolectric.buildActivity(NewDutyActivity.class, new Intent()
                .putExtra("storeId", "s1").putExtra("week", "2").putExtra("tag", "add")).setup().get();
        LinearLayout times = screen.findViewById(R.id.ll_duty_time);
        // A new roster starts with one empty time row, and saving it unfilled gives a toast asking
        // for the times.
        assertEquals(1, times.getChildCount());
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写时间", toast());

        View row = times.getChildAt(0);
        pickTime(row.findViewById(R.id.tv_starttime), 9);
        pickTime(row.findViewById(R.id.tv_endtime), 8);
        assertEquals("结束时间不得小于开始时间", toast());
        pickTime(row.findViewById(R.id.tv_endtime), 18);
        assertEquals("09:00", text(row, R.id.tv_starttime));
        assertEquals("18:00", text(row, R.id.tv_endtime));
        // This class does not put the utils package under Robolectric's clock as DataScreensTest
        // does, so real time must pass to keep the save taps more than a second apart.
        Thread.sleep(1100);
        screen.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择值班人员", toast());

        screen.findViewById(R.id.rl_duty_person).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        on("pmsAgentStoreAction/selectStoreStaffByStoreId.action", "{\"retCode\":0,\"storeStaffList\":["
                + "{\"leaderName\":\"李四\",\"staffId\":\"p1\",\"mobilePhone\":\"139\"},{\"leaderName\":\"王五\",\"staffId\":\"p2\",\"mobilePhone\":\"138\"}]}");
        DutyPersonListActivity staff = Robolectric.buildActivity(DutyPersonListActivity.class, chooser).setup().get();
        String sent = request("selectStoreStaffByStoreId");
        // The chooser takes storeId and week from the intent NewDutyActivity started, so it lists
        // the staff for this store and day.
        assertTrue(sent, sent.contains("\"storeId\":\"s1\"") && sent.contains("\"week\":\"2\""));
        RecyclerView people = staff.findViewById(R.id.recyclerView_duty_person);
        until(() -> people.getAdapter().getItemCount() == 2);
        ((TextView) staff.findViewById(R.id.search_et)).setText("王");
        staff.findViewById(R.id.search_btn).performClick();
        // A search sends the typed text as leaderName; the same two-person answer comes back, and
        // row 1 is 王五.
        assertTrue(request("selectStoreStaffByStoreId").contains("\"leaderName\":\"王\""));
        until(() -> people.getAdapter().getItemCount() == 2);
        clickRow(people, 1);
        // The two screens were built separately, so the chooser's result intent is handed to
        // NewDutyActivity as the result of the intent it started.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        assertEquals("王五", text(screen, R.id.tv_duty_person));

        // Registered only now, so events holds just what the save posts.
        EventBus.getDefault().register(this);
        answer("{\"retCode\":0}");
        Thread.sleep(1100);
        screen.findViewById(R.id.tv_save).performClick();
        sent = request();
        // The endpoint is checked from the request text itself, since the reply above was set
        // without one; the body carries staffId p2 and the one time row, with endTime listed
        // before startTime.
        assertTrue(sent, sent.startsWith("b2B2CStoreDutyAction/saveStoreDuty.action") && sent.contains("\"staffId\":\"p2\"")
                && sent.contains("\"time\":[{\"endTime\":\"18:00\",\"startTime\":\"09:00\"}]"));
        until(screen::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals("[refreshDutyPerson]", events.toString());
    }

    @Test
    public void existingRosterDeletesATimeThenTheWholeRoster() throws Exception {
        on("b2B2CStoreDutyAction/selectDutyInfo.action", "{\"retCode\":0,\"selectDutyInfo\":[{\"leaderName\":\"李四\",\"mobilePhone\":\"139\","
                + "\"times\":[{\"startTime\":\"08:00\",\"endTime\":\"12:00\",\"storeDutyId\":\"d1\"},"
                + "{\"startTime\":\"14:00\",\"endTime\":\"18:00\",\"storeDutyId\":\"d2\"}]}]}");
        NewDutyActivity screen = Robolectric.buildActivity(NewDutyActivity.class, new Intent()
                .putExtra("storeId", "s1").putExtra("week", "2").putExtra("staffId", "p1")).setup().get();
        LinearLayout times = screen.findViewById(R.id.ll_duty_time);
        // The two times of the existing roster arrive as two rows, each holding its storeDutyId.
        until(() -> times.getChildCount() == 2);
        assertEquals("李四", text(screen, R.id.tv_duty_person));

        answer("{\"retCode\":0}");
        times.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm();
        // Deleting a row sends that row's storeDutyId to updateStoreDuty, and the row is removed
        // once the reply comes, leaving the 14:00 one.
        request("b2B2CStoreDutyAction/updateStoreDuty.action", "\"storeDutyId\":\"d1\"");
        until(() -> times.getChildCount() == 1);
        assertEquals("14:00", text(times.getChildAt(0), R.id.tv_starttime));

        answer("{\"retCode\":0}");
        // The bottom bar's delete removes the whole roster: staffId and week go to
        // updateStorePerson, and then the screen finishes.
        screen.findViewById(R.id.ll_bottom).findViewById(R.id.tv_delete).performClick();
        confirm();
        request("b2B2CStoreDutyAction/updateStorePerson.action", "\"staffId\":\"p1\"", "\"week\":\"2\"");
        until(screen::isFinishing);
    }
}
