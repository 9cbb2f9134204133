package com.elvonia.aibar.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.location.LocationClient;
import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A clock-in record made where the location setting (aibar.location) says the worker is.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInLocationTest extends ScreenTest {

    @After
    public void clearLocation() {
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    @Test
    public void aSignInIsSavedWithTheRefreshedLocation() throws Exception {
        SPUtils.putData("userId", "7");
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2304,121.4737,上海市黄浦区人民大道200号");
        answer("{\"retCode\":0,\"todayHotelCount\":0}");
        ClockInActivity screen = Robolectric.buildActivity(ClockInActivity.class,
                new Intent().putExtra("createUser", "王五")).setup().get();
        request();
        until(() -> "上海市黄浦区人民大道200号".equals(text(screen, R.id.location_tv)));

        // The worker walks on and refreshes the location.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2286,121.4490,上海市静安区南京西路1号");
        click(screen.refreshloc_tv);
        assertEquals("上海市静安区南京西路1号", text(screen, R.id.location_tv));

        screen.name_rel.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "云海酒店").putExtra("id", "h1").putExtra("storeId", "s1"));
        answer("{\"retCode\":0}");
        screen.submit_btn.performClick();
        String sent = request();
        assertTrue(sent, sent.startsWith("pmsAgentDevopsAction/saveSignRecord.action ")
                && sent.contains("\"address\":\"上海市静安区南京西路1号\"")
                && sent.contains("\"latitude\":31.2286") && sent.contains("\"longitude\":121.449"));
        until(screen::isFinishing);
        assertEquals("签到成功", toast());
    }
}
