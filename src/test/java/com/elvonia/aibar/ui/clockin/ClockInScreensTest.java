/*
 * Drives each clock-in screen through Robolectric against a scripted back end. A test supplies the
 * reply with answer, or registers one per action with on, then opens the screen with the
 * createUser extra. It then reads what the screen sent with request and checks the screen's views
 * and toasts. The signed-in user comes from the userId setting written before every test. The
 * place comes from a system property that locateAt sets and the after-step clears, so a test that
 * never calls locateAt runs with no location. Pickers are played by taking the next started intent
 * and handing a result back with receiveResult, except where the list screen itself is built from
 * that intent.
 */
package com.elvonia.aibar.ui.clockin;

import static com.elvonia.aibar.ui.Pictures.pick;
import static com.elvonia.aibar.ui.Pictures.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.VisitRecord.NearbyActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in and the five record screens, opened as NearbyActivity opens them (its clock-type
 * dialog, with the createUser extra), against the back end; the worker's place comes from the
 * location setting (aibar.location).
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInScreensTest extends ScreenTest {
    /**
     * Dictionary reply shared by the add screens: two hotel types, three purposes and one machine
     * model. Positions in the dialogs index into these lists, so type item 1 is 中档 and model item
     * 0 is m1.
     */
    private static final String TYPES = "{\"retCode\":0,\"hotelType\":[{\"value\":\"高档\"},{\"value\":\"中档\"}],"
            + "\"purpose\":[{\"value\":\"无意向\"},{\"value\":\"一般\"},{\"value\":\"有意向\"}],"
            + "\"normalStatusEquipModel\":[{\"id\":\"m1\",\"modelName\":\"AI-1\"}]}";

    @Before
    public void login() {
        // Every request checked below carries this as agentId "7".
        SPUtils.putData("userId", "7");
    }

    /**
     * Builds the screen through its full start-up with createUser set to 王五, the name the add
     * screens show and the map screen hands on.
     */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent().putExtra("createUser", "王五");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @After
    public void clearLocation() {
        // Clearing the property keeps one test's location from reaching the next; the cold-call
        // test relies on starting with none.
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
    }

    private static void locateAt(String address) {
        // The property holds latitude, longitude and address joined by commas. So
        // locateAt("上海市浦东新区") yields latitude 31.2 and longitude 121.5 in the saved record.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.2,121.5," + address);
    }

    @Test
    public void signInListsTodayAndSignsInAtTheChosenHotel() throws Exception {
        locateAt("上海市浦东新区");
        // Today's visits reply: a count of 1 and one hotel row, which the count label renders as
        // 今日已签到1家酒店.
        answer("{\"retCode\":0,\"todayHotelCount\":1,\"pmsAgentRole\":{\"leaderName\":\"王五\"},"
                + "\"todayHotelMessage\":[{\"name\":\"云海酒店\",\"createTime\":\"09:30\"}]}");
        ClockInActivity screen = open(ClockInActivity.class);
        // Opening the screen requests the user's message, with agentId taken from the userId
        // setting.
        assertEquals("pmsAgentDevopsAction/selectLoginUserMessage.action {\"agentId\":\"7\"}", request());
        // The list fills only after the reply arrives, so the test waits for it rather than
        // checking at once.
        until(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("今日已签到1家酒店", text(screen, R.id.count_tv));

        // Submitting before any hotel is chosen stops at the hotel check.
        screen.submit_btn.performClick();
        assertEquals("请选择签到酒店", toast());

        screen.findViewById(R.id.name_rel).performClick();
        // Clicking the hotel row starts a chooser tagged with clockType 签到; its result is handed
        // back below instead of running the chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("签到", chooser.getStringExtra("clockType"));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("name", "云海酒店").putExtra("id", "h1").putExtra("storeId", "s1"));
        answer("{\"retCode\":0}");
        // More than a second passes between the first click on submit_btn and the next one, so the
        // second click does not come right after the first.
        Thread.sleep(1100);
        screen.submit_btn.performClick();
        String sent = request();
        // The saved record combines the chosen hotel's name, the located address and the
        // coordinates set by locateAt.
        assertTrue(sent, sent.startsWith("pmsAgentDevopsAction/saveSignRecord.action "));
        assertTrue(sent, sent.contains("\"type\":\"签到\"") && sent.contains("\"name\":\"云海酒店\"")
                && sent.contains("\"address\":\"上海市浦东新区\"")
                && sent.contains("\"latitude\":31.2") && sent.contains("\"longitude\":121.5"));
        // On success the screen finishes itself with RESULT_OK; the last test shows the map screen
        // refreshing on such a result.
        until(screen::isFinishing);
        assertEquals("签到成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void coldCallChecksItsFieldsThenSubmits() throws Exception {
        answer(TYPES);
        ColdCallAddActivity screen = open(ColdCallAddActivity.class);
        // TYPES is the reply to this dictionary request, which is sent with the user's agentId.
        assertEquals("pmsDictionaryAction/selectHotelTypeAndPurposeAndModel.action {\"agentId\":\"7\"}", request());
        // Waits until the dictionary reply has been taken in before using the type dialog.
        until(() -> screen.hotelTypes != null);
        assertEquals("王五", text(screen, R.id.name_tv));

        // Each submit stops at the first missing field, in this order: name, type, purpose,
        // location. The toast names the field to fill next.
        screen.submit();
        assertEquals("请输入商户名称", toast());
        screen.merchantname_et.setText("新开酒店");
        screen.submit();
        assertEquals("请选择商户类型", toast());
        screen.type_rel.performClick();
        // Item 1 of the type dialog is the second hotelType in TYPES, 中档.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        assertEquals("中档", screen.merchantntype_tv.getText().toString());
        screen.submit();
        assertEquals("请选择意向程度", toast());
        // A touch on the third star picks the third purpose.
        int star = screen.yStarView.getHeight();
        // If each star is as wide as the view is high, x = 2.5 × height lies between 2 and 3 star
        // widths. That puts the touch inside the third star.
        screen.yStarView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, star * 2.5f, 1, 0));
        assertEquals("有意向", text(screen, R.id.rating_tv));
        screen.submit();
        // No locateAt has run in this test and the after-step cleared the property, so the
        // location check fails here.
        assertEquals("定位失败，请刷新定位", toast());

        locateAt("上海市静安区");
        // Refreshing reads the property again, now set to 静安区, so the next submit gets past the
        // location check.
        click(screen.refreshloc_tv);
        answer("{\"retCode\":0}");
        screen.submit();
        String sent = request();
        assertTrue(sent, sent.contains("\"type\":\"陌拜\"") && sent.contains("\"name\":\"新开酒店\"")
                && sent.contains("\"storeType\":\"中档\"") && sent.contains("\"purposeLevel\":\"3\""));
        until(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    /** Ten rows named prefix0..prefix9 under the given key, each with the given fields. */
    private static String page(String key, String prefix, String fields) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Each row puts the given fields between its id and its name, and every row after the
            // first starts with a comma. For example, page("worshipHotel", "酒店", f) gives the
            // first row {"id":"酒店0",f,"name":"酒店0","agentName":"酒店0"}.
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",").append(fields)
                    .append(",\"name\":\"").append(prefix).append(i).append("\",\"agentName\":\"").append(prefix).append(i).append("\"}");
        }
        return "{\"retCode\":0,\"" + key + "\":[" + rows + "]}";
    }

    @Test
    public void followUpTakesAVisitedHotelFromThePagedSearchableList() throws Exception {
        answer(TYPES);
        FlloweUpAddActivity screen = open(FlloweUpAddActivity.class);
        // Takes the dictionary request, so the next request() call reads the list screen's
        // request.
        request();
        screen.name_rel.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // For a follow-up, the hotel comes from the visited-hotel list screen.
        assertEquals(WorshipHotelListActivity.class.getName(), chooser.getComponent().getClassName());

        answer(page("worshipHotel", "酒店", "\"mobile\":\"138\",\"storeType\":\"高档\""));
        // The list screen is built from the very intent the follow-up screen started, so it sees
        // the same extras.
        WorshipHotelListActivity list = Robolectric.buildActivity(WorshipHotelListActivity.class, chooser).setup().get();
        String sent = request();
        assertTrue(sent, sent.startsWith("pmsAgentDevopsAction/selectWorshipHotel.action ") && sent.contains("\"pageNum\":1")
                && sent.contains("\"agentId\":\"7\""));
        until(() -> list.recyclerView.getAdapter().getItemCount() == 10);
        answer(page("worshipHotel", "二页", "\"mobile\":\"139\""));
        // loadMore asks for page 2, and its ten rows are appended to the first ten, giving 20.
        loadMore(list.refresh_Layout, list.recyclerView);
        assertTrue(request().contains("\"pageNum\":2"));
        until(() -> list.recyclerView.getAdapter().getItemCount() == 20);
        answer("{\"retCode\":0,\"worshipHotel\":[{\"id\":\"w9\",\"name\":\"云海酒店\",\"mobile\":\"13800000000\",\"storeType\":\"中档\"}]}");
        // A search starts over at page 1 with the typed name and replaces the twenty rows with the
        // single match.
        list.search_et.setText("云海");
        list.search_btn.performClick();
        sent = request();
        assertTrue(sent, sent.contains("\"name\":\"云海\"") && sent.contains("\"pageNum\":1"));
        until(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        // Clicking the row ends the list screen with a result built from that row.
        clickRow(list.recyclerView, 0);
        assertTrue(list.isFinishing());

        // Handing the list's result back fills the name, type and phone from the row's name,
        // storeType and mobile.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("云海酒店", screen.merchantname_tv.getText().toString());
        assertEquals("中档", screen.merchantntype_tv.getText().toString());
        assertEquals("13800000000", screen.phone_et.getText().toString());
        screen.submit();
        // With name, type and phone filled, the first missing field is the purpose.
        assertEquals("请选择意向程度", toast());
    }

    @Test
    public void signingNeedsTheRegisteredMerchantAndTheMachines() throws Exception {
        locateAt("上海市黄浦区");
        answer(TYPES);
        SignAddActivity screen = open(SignAddActivity.class);
        request();
        // selectInfo is set once the dictionary reply is taken in.
        until(() -> screen.selectInfo != null);
        screen.name_rel.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "云海酒店").putExtra("id", "w9").putExtra("storeType", "高档"));
        screen.submit();
        // The visited hotel alone is not enough; a registered merchant must also be chosen.
        assertEquals("请选择注册商户", toast());

        screen.zcname_rel.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The registered-merchant chooser is tagged 签约, and that tag is sent with the list
        // request.
        assertEquals("签约", chooser.getStringExtra("clockType"));
        answer("{\"retCode\":0,\"registerHotelMessage\":[{\"id\":\"r1\",\"storeId\":\"s1\",\"agentName\":\"云海大酒店\",\"leaderName\":\"李\"}]}");
        HotelNameListActivity list = Robolectric.buildActivity(HotelNameListActivity.class, chooser).setup().get();
        String sent = request();
        assertTrue(sent, sent.startsWith("pmsAgentInfoAction/selectBDYunWeiHotel.action ") && sent.contains("\"clockType\":\"签约\""));
        until(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        clickRow(list.recyclerView, 0);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // The registered merchant's shown name is the row's agentName.
        assertEquals("云海大酒店", screen.merchantzcname_tv.getText().toString());

        screen.submit();
        // After the merchant, submit checks the machine count and then the model.
        assertEquals("请输入设备数量", toast());
        screen.equipcount_et.setText("2");
        screen.submit();
        assertEquals("请选择设备型号", toast());
        screen.equiptype_rel.performClick();
        // Item 0 of the model dialog is the only model in TYPES, id m1.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        answer("{\"retCode\":0}");
        screen.submit();
        sent = request();
        // registerStoreId comes from the merchant row's storeId, and equipCount is the typed text
        // "2".
        assertTrue(sent, sent.contains("\"type\":\"签约\"") && sent.contains("\"registerStoreId\":\"s1\"")
                && sent.contains("\"equipModelId\":\"m1\"") && sent.contains("\"equipCount\":\"2\""));
        until(screen::isFinishing);
    }

    @Test
    public void layingMachinesAtARegisteredHotelNeedsTheirNumber() throws Exception {
        locateAt("上海市黄浦区");
        answer(TYPES);
        LayEquipAddActivity screen = open(LayEquipAddActivity.class);
        request();
        screen.name_rel.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(HotelNameListActivity.class.getName(), chooser.getComponent().getClassName());
        // Laying machines reuses the registered-hotel list, tagged 铺设设备.
        assertEquals("铺设设备", chooser.getStringExtra("clockType"));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("name", "云海大酒店").putExtra("storeId", "s1").putExtra("storeType", "高档"));
        screen.submit();
        assertEquals("请输入设备数量", toast());
        screen.equipcount_et.setText("3");
        screen.commcount_et.setText("40");
        // A nonzero retCode: its retMessage becomes the toast.
        answer("{\"retCode\":5,\"retMessage\":\"该酒店未签约\"}");
        screen.submit();
        String sent = request();
        assertTrue(sent, sent.contains("\"type\":\"铺设设备\"") && sent.contains("\"equipCount\":\"3\"") && sent.contains("\"commCount\":\"40\""));
        untilToast("该酒店未签约");
        // After a failed save the screen stays open, so the record can be changed and sent again.
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void operationRecordsTheServiceAndItsPhoto() throws Exception {
        locateAt("上海市黄浦区");
        answer(TYPES);
        OperationAddActivity screen = open(OperationAddActivity.class);
        request();
        screen.name_rel.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "云海大酒店").putExtra("storeId", "s1").putExtra("storeType", "高档"));
        screen.addphoto_img.performClick();
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/1.jpg\"}");
        // Picking a picture uploads it; its imgUrl lands in pictureUrls and the first thumbnail is
        // shown.
        pick(screen, picture());
        assertTrue(request().contains("uploadImage/uploadForJiFen"));
        until(() -> screen.pictureUrls.size() == 1);
        assertEquals(View.VISIBLE, screen.addimg1.getVisibility());

        screen.wxequipcount_et.setText("1");
        answer("{\"retCode\":0}");
        screen.submit();
        String sent = request();
        assertTrue(sent, sent.contains("\"type\":\"售后运维\"") && sent.contains("\"repairEquipCount\":\"1\"")
                && sent.contains("\"pictureUrl1\":\"http://img/1.jpg\""));
        until(screen::isFinishing);
    }

    @Test
    public void mapScreenOpensEachClockTypesScreenAndRefreshesAfterARecord() throws Exception {
        // types and screens are parallel arrays: row i of the clock-type dialog must open
        // screens[i].
        String[] types = {"签到", "陌拜", "跟进", "签约", "铺设设备", "售后运维"};
        Class<?>[] screens = {ClockInActivity.class, ColdCallAddActivity.class, FlloweUpAddActivity.class,
                SignAddActivity.class, LayEquipAddActivity.class, OperationAddActivity.class};
        StringBuilder list = new StringBuilder();
        for (String type : types) {
            list.append(list.length() == 0 ? "" : ",").append("{\"value\":\"").append(type).append("\"}");
        }
        on("pmsDictionaryAction/selectClockType.action", "{\"retCode\":0,\"clockType\":[" + list + "]}");
        String visits = "pmsAgentDevopsAction/selectLoginUserMessage.action";
        on(visits, "{\"retCode\":0,\"todayHotelCount\":0,\"pmsAgentRole\":{\"leaderName\":\"王五\"}}");
        NearbyActivity map = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        // todayHotelCount 0 renders as 今日已拜访0家酒店; seeing it means the visits reply has been taken
        // in.
        until(() -> "今日已拜访0家酒店".equals(text(map, R.id.number)));
        Dialog[] dialog = new Dialog[1];
        // The card is clicked again on each try until a showing dialog with father_layout exists.
        // The one-element array lets the lambda hand that dialog out.
        until(() -> {
            click(map.findViewById(R.id.card_layout));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.father_layout) != null) {
                    dialog[0] = d;
                }
            }
            return dialog[0] != null;
        });
        RecyclerView choices = dialog[0].findViewById(R.id.recyclerView);
        for (int i = 0; i < types.length; i++) {
            row(choices, i).findViewById(R.id.background).performClick();
            Intent opened = shadowOf(map).getNextStartedActivity();
            assertEquals(types[i], screens[i].getName(), opened.getComponent().getClassName());
            // Each choice starts its screen with createUser 王五, the same name as leaderName in the
            // visits reply.
            assertEquals("王五", opened.getStringExtra("createUser"));
        }
        // Takes every request already made, waiting 100 ms for each, so the check below can only
        // match a request made after the result.
        while (server.takeRequest(100, TimeUnit.MILLISECONDS) != null) {
            // earlier requests
        }
        // A RESULT_OK from a record screen makes the map screen request today's visits again.
        shadowOf(map).receiveResult(new Intent(map, ColdCallAddActivity.class).putExtra("createUser", "王五"),
                Activity.RESULT_OK, new Intent());
        request(visits);
    }
}
