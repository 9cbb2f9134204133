/*
 * Checks that a home page given nine top-level menus spreads them over swiped pages of grids, with
 * eight on the first page and the ninth alone on the second, and that tapping a cell starts the
 * screen for its code. The test stores a token, replies to the unread-count and home-page actions,
 * builds HomeActivity, and waits for the menu view inside the first tab's list. It then taps cells
 * by sending touch events through the window rather than calling performClick, so the list's own
 * hit testing and item-click path run.
 */
package com.elvonia.aibar.ui.home;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.HomeActivity;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.equipnew.EquipManageListActivity;
import com.elvonia.aibar.ui.replenishment.ReplacementRecord2Activity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** More than eight menus from the back end: the home page shows them on swiped pages, and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuPagesTest extends ScreenTest {

    @Test
    public void nineMenusShowOnTwoPagesAndOpenTheirScreens() throws Exception {
        SPUtils.putData("token", "T-42");
        on("pmsMessageInfoAction/getAmoutMsg.action", "{\"retCode\":0,\"amount\":0}");
        StringBuilder menus = new StringBuilder();
        // AIA602 comes last, so it is the one that lands alone on the second page; the last
        // assertion checks the screen it opens.
        String[] codes = {"AIA102", "AIA202", "AIA302", "AIA402", "AIA502", "AIA702", "AIA802", "AIA902", "AIA602"};
        for (int i = 0; i < codes.length; i++) {
            // Builds a comma-joined JSON array with no comma before index 0: i=0 gives
            // {"id":"M0",...,"name":"菜单1"} and i=8 gives ,{"id":"M8",...,"name":"菜单9"}, so ids
            // count from 0 and names from 1.
            menus.append(i == 0 ? "" : ",").append("{\"id\":\"M").append(i).append("\",\"code\":\"").append(codes[i])
                    .append("\",\"name\":\"菜单").append(i + 1).append("\",\"isChild\":\"0\"}");
        }
        // Only the AppMenu assembly is returned, so the dynamic view found below holds just these
        // menus.
        on("pmsAgentInfoAction/swithHomePage.action", "{\"retCode\":0,\"agentInfo\":{\"id\":\"A1001\",\"code\":\"dailishang\"},"
                + "\"pmsOrganizes\":[{\"id\":\"ORG01\",\"organizeName\":\"滨江店\"}],"
                + "\"pmsAssemblies\":[{\"id\":\"AS2\",\"code\":\"AppMenu\",\"agentMenus\":[" + menus + "]}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home tab's content is a child activity held by the LocalActivityManager under the id
        // "tab1".
        Home0PageActivity page = (Home0PageActivity) home.getLocalActivityManager().getActivity("tab1");
        // The menu view exists only after the home-page reply is handled, so the test waits for it
        // before reading.
        until(() -> page.recycleHome.findViewById(R.id.dynamicSoreView) != null);
        ViewPager pages = (ViewPager) ((ViewGroup) page.recycleHome.findViewById(R.id.dynamicSoreView)).getChildAt(0);

        GridView first = (GridView) pages.getChildAt(0);
        assertEquals("both rows of the first page show", 8, first.getChildCount());
        tap(home, first.getChildAt(0));
        assertEquals(EquipManageListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Switches without smooth scrolling, then idles the main looper so the second page's grid
        // is laid out before it is read.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        GridView second = (GridView) pages.getChildAt(1);
        assertEquals("菜单9", text(second.getChildAt(0), R.id.title));
        tap(home, second.getChildAt(0));
        assertEquals(ReplacementRecord2Activity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Touches the middle of the view on the screen, as a finger does. */
    private static void tap(HomeActivity home, View view) {
        // getLocationInWindow gives the view's top-left corner in the coordinates that the decor
        // view's dispatchTouchEvent uses; for a 100x80 cell at (0,200), the touch lands at
        // (50,240).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the same down time, and the up event follows 50 ms later, well short
        // of a long press.
        long now = SystemClock.uptimeMillis();
        View screen = home.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the looper by one second runs the click work posted by the list and the
        // activity start it leads to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
