/*
 * Answers the clock-type and logged-in-user calls, then opens either the nearby screen or the
 * visit screen that hosts it as a tab. The tests check tab switching, the visited-hotel count and
 * list, the empty layout and the clock-in kind dialog. The nearby helper always answers
 * selectClockType with TYPES, so every dialog offers the same two kinds in the same order. A
 * reload is observed by changing the user-message answer, feeding a result back to the nearby
 * screen and idling the looper.
 */
package com.elvonia.aibar.ui.VisitRecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.store.ScreenHarness;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Visits (home menu AIA013): the visit screen's tabs, today's visited hotels on the nearby tab and
 * the clock-in kinds it opens. With no location setting no fix arrives, so no nearby stores are
 * asked for.
 */
public class VisitScreensTest extends ScreenHarness {

    /**
     * Two kinds in this order. The tests tap the second row, so its value decides which clock-in
     * screen opens.
     */
    private static final String TYPES = "{'retCode':0,'clockType':[{'value':'签到'},{'value':'陌拜'}]}";

    /**
     * Only the user-message answer changes between tests, and it decides the count text, the list
     * rows and which layout is visible.
     */
    private NearbyActivity nearby(String visits) {
        answer("selectClockType", TYPES);
        answer("selectLoginUserMessage", visits);
        return open(intent(NearbyActivity.class));
    }

    @Test
    public void theVisitScreenHostsNearbyAndStatistics() {
        answer("selectClockType", TYPES);
        answer("selectLoginUserMessage", "{'retCode':0,'todayHotelCount':0}");
        VisitRecordActivity visits = open(intent(VisitRecordActivity.class));
        // NearbyActivity is the first tab's embedded activity and is current as soon as the visit
        // screen opens.
        assertEquals(NearbyActivity.class, visits.getLocalActivityManager().getCurrentActivity().getClass());
        click(visits, R.id.tongji_layout);
        assertEquals("tab2", ((android.widget.TabHost) visits.findViewById(R.id.tabhost)).getCurrentTabTag());
        // The selected tab's label takes colorAccent, which is how the tab highlight is checked.
        assertEquals(visits.getResources().getColor(R.color.colorAccent), ((TextView) visits.findViewById(R.id.text_tongji)).getCurrentTextColor());
        click(visits, R.id.nearby_layout);
        assertEquals("tab1", ((android.widget.TabHost) visits.findViewById(R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void todaysVisitsAreShown() throws Exception {
        NearbyActivity screen = nearby("{'retCode':0,'todayHotelCount':2,'pmsAgentRole':{'leaderName':'王经理'},"
                + "'todayHotelMessage':[{'name':'海景酒店','createTime':'09:30'},{'name':'山景酒店','createTime':'11:00'}]}");
        assertEquals("u1", sent("selectLoginUserMessage").getString("agentId"));
        assertEquals("今日已拜访2家酒店", text(screen, R.id.number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hotel_data_layout).getVisibility());
        RecyclerView hotels = screen.findViewById(R.id.gridView);
        // Child 1 is the second todayHotelMessage entry, so the rows keep the answer's order.
        assertEquals("山景酒店", ((TextView) hotels.getChildAt(1).findViewById(R.id.hotel_name)).getText().toString());
    }

    @Test
    public void noVisitsShowTheEmptyLayout() {
        NearbyActivity screen = nearby("{'retCode':0,'todayHotelCount':0}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_visit_record_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.hotel_data_layout).getVisibility());
    }

    @Test
    public void aClockInKindOpensItsScreen() throws Exception {
        // leaderName is given because the clock-in screen receives it as the createUser extra.
        NearbyActivity screen = nearby("{'retCode':0,'todayHotelCount':0,'pmsAgentRole':{'leaderName':'王经理'}}");
        click(screen, R.id.card_layout);
        RecyclerView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertEquals("陌拜", ((TextView) kinds.getChildAt(1).findViewById(R.id.type)).getText().toString());
        // The tap targets the row's background view, which is the part of the row that responds.
        tap(kinds.getChildAt(1).findViewById(R.id.background));
        // The kind's screen is started for a result, which lets receiveResult below deliver one
        // back to the nearby screen.
        Intent coldCall = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("com.elvonia.aibar.ui.clockin.ColdCallAddActivity", coldCall.getComponent().getClassName());
        assertEquals("王经理", coldCall.getStringExtra("createUser"));

        // A clock-in saved there reloads today's visits.
        answer("selectLoginUserMessage", "{'retCode':0,'todayHotelCount':1,'todayHotelMessage':[{'name':'湖景酒店'}]}");
        // RESULT_OK makes the screen ask for the user message again. The answer was changed above,
        // so the count goes from 0 to 1 once the looper has idled.
        shadowOf(screen).receiveResult(coldCall, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals("今日已拜访1家酒店", text(screen, R.id.number));
    }
}
