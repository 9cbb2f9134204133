package com.elvonia.aibar.ui.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The sign-in and the five record screens, opened as NearbyActivity opens them (its clock-type
 * dialog, with the createUser extra), against the back end.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInScreensTest extends ScreenTest {
    private static final String TYPES = "{\"retCode\":0,\"hotelType\":[{\"value\":\"高档\"},{\"value\":\"中档\"}],"
            + "\"purpose\":[{\"value\":\"无意向\"},{\"value\":\"一般\"},{\"value\":\"有意向\"}],"
            + "\"normalStatusEquipModel\":[{\"id\":\"m1\",\"modelName\":\"AI-1\"}]}";

    @Before
    public void login() {
        SPUtils.putData("userId", "7");
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().putExtra("createUser", "王五");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A fix from the location service, which the stand-in never delivers by itself. */
    private static BDLocation at(String address) {
        return new BDLocation() {
            @Override
            public String getAddrStr() {
                return address;
            }

            @Override
            public double getLatitude() {
                return 31.2;
            }

            @Override
            public double getLongitude() {
                return 121.5;
            }
        };
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void signInListsTodayAndSignsInAtTheChosenHotel() throws Exception {
        answer("{\"retCode\":0,\"todayHotelCount\":1,\"pmsAgentRole\":{\"leaderName\":\"王五\"},"
                + "\"todayHotelMessage\":[{\"name\":\"云海酒店\",\"createTime\":\"09:30\"}]}");
        ClockInActivity screen = open(ClockInActivity.class);
        assertEquals("pmsAgentDevopsAction/selectLoginUserMessage.action {\"agentId\":\"7\"}", request());
        until(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("今日已签到1家酒店", text(screen, R.id.count_tv));

        screen.submit_btn.performClick();
        assertEquals("请选择签到酒店", toast());

        screen.findViewById(R.id.name_rel).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("签到", chooser.getStringExtra("clockType"));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("name", "云海酒店").putExtra("id", "h1").putExtra("storeId", "s1"));
        screen.locationListener.onReceiveLocation(at("上海市浦东新区"));
        answer("{\"retCode\":0}");
        Thread.sleep(1100);
        screen.submit_btn.performClick();
        String sent = request();
        assertTrue(sent, sent.startsWith("pmsAgentDevopsAction/saveSignRecord.action "));
        assertTrue(sent, sent.contains("\"type\":\"签到\"") && sent.contains("\"name\":\"云海酒店\"")
                && sent.contains("\"address\":\"上海市浦东新区\""));
        until(screen::isFinishing);
        assertEquals("签到成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void coldCallChecksItsFieldsThenSubmits() throws Exception {
        answer(TYPES);
        ColdCallAddActivity screen = open(ColdCallAddActivity.class);
        assertEquals("pmsDictionaryAction/selectHotelTypeAndPurposeAndModel.action {\"agentId\":\"7\"}", request());
        until(() -> screen.hotelTypes != null);
        assertEquals("王五", text(screen, R.id.name_tv));

        screen.submit();
        assertEquals("请输入商户名称", toast());
        screen.merchantname_et.setText("新开酒店");
        screen.submit();
        assertEquals("请选择商户类型", toast());
        screen.type_rel.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("中档", screen.merchantntype_tv.getText().toString());
        screen.submit();
        assertEquals("请选择意向程度", toast());
        // A touch on the third star picks the third purpose.
        int star = screen.yStarView.getHeight();
        screen.yStarView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, star * 2.5f, 1, 0));
        assertEquals("有意向", text(screen, R.id.rating_tv));
        screen.submit();
        assertEquals("定位失败，请刷新定位", toast());

        screen.locationListener.onReceiveLocation(at("上海市静安区"));
        answer("{\"retCode\":0}");
        screen.submit();
        String sent = request();
        assertTrue(sent, sent.contains("\"type\":\"陌拜\"") && sent.contains("\"name\":\"新开酒店\"")
                && sent.contains("\"storeType\":\"中档\"") && sent.contains("\"purposeLevel\":\"3\""));
        until(screen::isFinishing);
        assertEquals("提交成功", toast());
    }
}
