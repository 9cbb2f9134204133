/*
 * Drives the store's two hotel services, express and restaurant, through their Robolectric
 * screens: the way of working, the licences, the hub, services, hours, pictures, notice and a
 * licence change. Each scenario is a private helper that takes the screen class and the action it
 * posts, and each test runs it once for the express twin and once for the restaurant twin. Replies
 * are registered with answer before the open or click that asks for them. Request bodies are read
 * back with sent to check the keys each screen writes. A screen started by another is reached with
 * follow, or through the next intent the Robolectric shadow recorded.
 */
package com.elvonia.aibar.ui.hotelSend;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.hotelRestaurant.BusinessQualificationOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.BusinessServicesOthAvtivity;
import com.elvonia.aibar.ui.hotelRestaurant.BusinessTimeOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.ChooseAttributeOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.HotelPictureOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.HotelRestaurantOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.NoticeInformationOthActivity;
import com.elvonia.aibar.ui.store.NewStoreActivity;
import com.elvonia.aibar.ui.store.ScreenHarness;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opening a store's hotel express (快送, ui.hotelSend) and hotel restaurant (餐厅, ui.hotelRestaurant
 * "Oth") services: the way of working, the licences, the hub and its services, hours, pictures and
 * notice. Each job runs on both twins, which send to their own actions.
 */
public class HotelServiceScreensTest extends ScreenHarness {

    /**
     * Save action of the express screens; the services, hours, pictures, notice and licence-change
     * helpers expect it to be posted.
     */
    private static final String EXPRESS = "updateAgentStoreInfo";
    /**
     * Save action of the restaurant screens, passed wherever the express twin gets EXPRESS.
     */
    private static final String RESTAURANT = "updateAgentStoreOthInfo";

    /**
     * Opens the store detail for store s1, with the two service flags written as strings into the
     * detail reply.
     */
    private NewStoreActivity storeDetail(String isRestaurant, String isExpress) {
        // Both replies are registered before open, so they are in place as soon as the screen asks
        // for its detail and hotel types.
        answer("selectStoreDetail", "{'retCode':0,'pmsAgentStore':{'storeName':'海景酒店','latitude':'22.5','longitude':'114.1',"
                + "'isRestaurant':'" + isRestaurant + "','isExpress':'" + isExpress + "'}}");
        // An empty hotel type list, so nothing below depends on hotel types.
        answer("selectHotelTypeOnStore", "{'retCode':0,'hotelType':[]}");
        // The only caller passes "0" for both flags, and the test then expects each service row to
        // lead to the way-of-working screen.
        return open(intent(NewStoreActivity.class).putExtra("storeId", "s1")
                .putExtra("storeInfo", new com.elvonia.aibar.entity.StoreManagementListBeans.ListBean()));
    }

    /**
     * Next with no option chosen only toasts and keeps the chooser; after the first option is
     * touched, next starts the given licence screen and finishes the chooser.
     */
    private void chooseWayOfWorking(Activity choose, Class<?> next) {
        click(choose, R.id.tv_next);
        assertEquals("请选择合作方式", toast());
        // The first option is the self-run way, as the label checks in the test show, and it
        // yields chooseMode "1".
        touch(choose, R.id.tv_1);
        click(choose, R.id.tv_next);
        Intent started = org.robolectric.Shadows.shadowOf(choose).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("chooseMode"));
        assertEquals("s1", started.getStringExtra("storeId"));
        // The chooser finishes, so back from the licence screen does not return to it.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void aNewServiceStartsWithItsWayOfWorking() {
        NewStoreActivity store = storeDetail("0", "0");
        click(store, R.id.rl_hotel_send);
        // follow picks up the screen the store detail started from the express row.
        ChooseAttributeActivity express = follow(store);
        assertEquals("自营快送", text(express, R.id.tv_1));
        assertEquals("合作快送", text(express, R.id.tv_2));
        chooseWayOfWorking(express, BusinessQualificationActivity.class);
        // The store detail is still open, because only the chooser finished, so the restaurant row
        // can be clicked on it.
        click(store, R.id.rl_hotel_restaurant);
        ChooseAttributeOthActivity restaurant = follow(store);
        assertEquals("合作餐厅", text(restaurant, R.id.tv_2));
        chooseWayOfWorking(restaurant, BusinessQualificationOthActivity.class);
    }

    /** Submits the licences for a self-run service (chooseMode 1 needs both). */
    private void submitLicences(Class<? extends Activity> screen, String action, String key, String submitted) throws Exception {
        // chooseMode "1" needs both licences, so the submit is refused twice, business licence
        // first and then food licence, before anything is posted.
        Activity licences = open(intent(screen).putExtra("chooseMode", "1").putExtra("storeId", "s1"));
        click(licences, R.id.tv_submit);
        assertEquals("请上传营业执照", toast());
        click(licences, R.id.iv_business_license);
        // The picked picture is uploaded, and its address becomes the business licence value sent
        // below.
        pickPicture(licences, "http://img/business.jpg");
        assertEquals("图片上传成功", toast());
        click(licences, R.id.tv_submit);
        assertEquals("请上传食品经营许可证", toast());
        click(licences, R.id.iv_food_license);
        pickPicture(licences, "http://img/food.jpg");
        // Neither refused submit nor either upload has posted the opening action yet.
        assertNull(sent(action));
        // The reply is registered only now, just before the click that posts the opening.
        answer(action, "{'retCode':0}");
        click(licences, R.id.tv_submit);
        JSONObject sent = sent(action);
        // The service flag, isExpress or isRestaurant, carries the chosen mode "1".
        assertEquals("1", sent.getString(key));
        assertEquals("http://img/business.jpg", sent.getString("businessLicense"));
        assertEquals("http://img/food.jpg", sent.getString("foodBusineLice"));
        // A successful reply leads to a result screen whose first line says which service's data
        // was submitted.
        Activity done = follow(licences);
        assertEquals(submitted, text(done, R.id.tv_1));
    }

    @Test
    public void licencesAreCheckedUploadedAndSubmitted() throws Exception {
        // The openings post to their own actions, not to EXPRESS or RESTAURANT.
        submitLicences(BusinessQualificationActivity.class, "hotelRestaurantOpening", "isExpress", "酒店快送资料信息已提交");
        submitLicences(BusinessQualificationOthActivity.class, "hotelRestaurantOpeningOth", "isRestaurant", "酒店餐厅资料信息已提交");
    }

    @Test
    public void aRefusedSubmissionShowsTheFailure() {
        // A non-zero retCode counts as a refusal; the failure is shown on the result screen.
        answer("hotelRestaurantOpening", "{'retCode':5,'retMessage':'资料不全'}");
        // In mode "2", with a business licence already passed in, the first submit posts at once,
        // so one licence is enough in that mode.
        BusinessQualificationActivity licences = open(intent(BusinessQualificationActivity.class)
                .putExtra("chooseMode", "2").putExtra("storeId", "s1").putExtra("businessLicense", "http://img/b.jpg"));
        click(licences, R.id.tv_submit);
        Activity done = follow(licences);
        assertEquals("酒店快送资料信息提交失败", text(done, R.id.tv_1));
    }

    /**
     * Registers a detail reply with one entry carrying the audit status, hours, notice, invoice
     * flag and one picture, then opens the hub for s1.
     */
    private Activity hub(Class<? extends Activity> screen, String action, String auditStatus) {
        answer(action, "{'retCode':0,'pasList':[{'auditStatus':'" + auditStatus + "','startBustime':'08:00','endBustime':'22:00',"
                + "'noticeInfo':'欢迎','isIncoice':'1','aboutpic1':'http://img/1.jpg'}]}");
        return open(intent(screen).putExtra("storeId", "s1"));
    }

    @Test
    public void theHubShowsTheServiceState() throws Exception {
        // Audit status "1" shows the opened label and enables the notice row.
        Activity express = hub(HotelRestaurantActivity.class, "selectAgentStoreInfo", "1");
        // The hub asks for its detail with the store id under the key id.
        assertEquals("s1", sent("selectAgentStoreInfo").getString("id"));
        assertEquals("已开通", text(express, R.id.tv_business_qualification));
        // The hours are shown as start and end joined by two dashes: 08:00 and 22:00 give
        // "08:00--22:00".
        assertEquals("08:00--22:00", text(express, R.id.tv_business_time));
        assertEquals("查看", text(express, R.id.tv_notice));
        assertTrue(express.findViewById(R.id.rl_notice).isEnabled());
        click(express, R.id.rl_notice);
        // The notice screen opened from the hub shows the notice text from the detail reply.
        NoticeInformationActivity notice = follow(express);
        assertEquals("欢迎", text(notice, R.id.et_notice));

        // Audit status "0" shows the under-review label and disables the notice row, so the notice
        // cannot be opened.
        Activity restaurant = hub(HotelRestaurantOthActivity.class, "selectAgentStoreOthInfo", "0");
        assertEquals("审核中", text(restaurant, R.id.tv_business_qualification));
        assertFalse(restaurant.findViewById(R.id.rl_notice).isEnabled());
    }

    /** A detail answer without entries leaves the hub and the licence screen as they were. */
    private void emptyDetail(Class<? extends Activity> hub, Class<? extends Activity> licences, String action, String key) {
        // Two identical replies, one each for the hub and the licence screen, which both ask for
        // the same detail action.
        answer(action, "{'retCode':0,'pasList':[]}");
        answer(action, "{'retCode':0,'pasList':[]}");
        open(intent(hub).putExtra("storeId", "s1"));
        // isExpress or isRestaurant set to "4", the value the result screen passes when it leads
        // back to the hub.
        open(intent(licences).putExtra("storeId", "s1").putExtra(key, "4"));
        // The two screens together posted the detail action twice, one request per opening.
        assertEquals(2, count(action));
    }

    @Test
    public void anEmptyDetailCrashesNoScreen() {
        // Collects whatever RxJava passes to its global error handler, such as an error no
        // subscriber handles, instead of letting it be thrown.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        emptyDetail(HotelRestaurantActivity.class, BusinessQualificationActivity.class, "selectAgentStoreInfo", "isExpress");
        emptyDetail(HotelRestaurantOthActivity.class, BusinessQualificationOthActivity.class, "selectAgentStoreOthInfo", "isRestaurant");
        // Comparing the string form makes a failure print the collected errors.
        assertEquals("[]", errors.toString());
    }

    private void services(Class<? extends Activity> screen, String action) throws Exception {
        // The extras give the screen its starting state: invoice flag "1", robot cost "3", manual
        // cost "5" and the flag noRobot.
        Activity services = open(intent(screen).putExtra("storeId", "s1").putExtra("isIncoice", "1")
                .putExtra("robotCost", "3").putExtra("manualCost", "5").putExtra("flag", "noRobot"));
        // isIncoice "1" starts the invoice switch checked.
        assertTrue(((Switch) services.findViewById(R.id.switch_invoice)).isChecked());
        click(services, R.id.tv_robot_edit);
        // The amount field of the edit dialog is kept and used again after the refused confirm, so
        // the dialog stays open after an empty amount.
        EditText money = ShadowDialog.getLatestDialog().findViewById(R.id.et_money);
        money.setText("");
        confirm();
        assertEquals("请输入金额", toast());
        money.setText("4");
        confirm();
        // A valid amount replaces the shown robot cost at once, before anything is saved.
        assertEquals("4", text(services, R.id.tv_robot));
        ((Switch) services.findViewById(R.id.switch_room)).setChecked(true);
        // The reply is registered after the room switch is turned on and just before save.
        answer(action, "{'retCode':0}");
        click(services, R.id.tv_save);
        JSONObject saved = sent(action);
        // titleCode "3" marks the services save; hours send "2", notice "5" and a licence change
        // "1".
        assertEquals("3", saved.getString("titleCode"));
        // deliveryFree is expected to be "1" once the room switch has been turned on.
        assertEquals("1", saved.getString("deliveryFree"));
        // The robot cost sent is the edited "4", while the manual cost keeps "5" from the extras.
        assertEquals("4", saved.getString("robotCost"));
        assertEquals("5", saved.getString("manualCost"));
        // A successful save finishes the screen.
        assertTrue(services.isFinishing());
    }

    @Test
    public void servicesAndTheirFeesAreSaved() throws Exception {
        services(BusinessServicesAvtivity.class, EXPRESS);
        services(BusinessServicesOthAvtivity.class, RESTAURANT);
    }

    /**
     * Opens the time picker from the given field, sets hour and minute, and presses the positive
     * button.
     */
    private static void setTime(Activity screen, int id, int hour, int minute) {
        click(screen, id);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the chosen time is applied to the screen before the caller goes on.
        idle();
    }

    private void hours(Class<? extends Activity> screen, String action) throws Exception {
        Activity hours = open(intent(screen).putExtra("storeId", "s1"));
        // Save checks the start time first and then the end time, and toasts for whichever is
        // missing.
        click(hours, R.id.tv_save);
        assertEquals("请选择开始时间", toast());
        setTime(hours, R.id.start_time, 8, 5);
        click(hours, R.id.tv_save);
        assertEquals("请选择结束时间", toast());
        setTime(hours, R.id.end_time, 22, 30);
        answer(action, "{'retCode':0}");
        click(hours, R.id.tv_save);
        // Hours and minutes are padded to two digits: 8 and 5 become "08:05".
        assertEquals("08:05", sent(action).getString("startBustime"));
        assertEquals("22:30", sent(action).getString("endBustime"));
        assertEquals("2", sent(action).getString("titleCode"));
        assertTrue(hours.isFinishing());
    }

    @Test
    public void openingHoursNeedBothEnds() throws Exception {
        hours(BusinessTimeActivity.class, EXPRESS);
        hours(BusinessTimeOthActivity.class, RESTAURANT);
    }

    /**
     * Both times are set, so the save passes its checks and posts; the reply then has an empty
     * body that cannot be parsed.
     */
    private void unreadableHours(Class<? extends Activity> screen, String action) {
        Activity hours = open(intent(screen).putExtra("storeId", "s1"));
        setTime(hours, R.id.start_time, 8, 0);
        setTime(hours, R.id.end_time, 22, 0);
        answer(action, "");
        // Clears earlier toasts, so toast() reads the one from this save.
        ShadowToast.reset();
        click(hours, R.id.tv_save);
        assertEquals("系统返回数据异常", toast());
        // On the data error the screen stays open.
        assertFalse(hours.isFinishing());
    }

    @Test
    public void anUnreadableAnswerToTheHoursShowsTheDataError() {
        unreadableHours(BusinessTimeActivity.class, EXPRESS);
        unreadableHours(BusinessTimeOthActivity.class, RESTAURANT);
    }

    private void pictures(Class<? extends Activity> screen, String action) throws Exception {
        Activity pictures = open(intent(screen).putExtra("storeId", "s1"));
        click(pictures, R.id.tv_save);
        // Saving with no picture is refused.
        assertEquals("请上传商品详情图", toast());
        RecyclerView shown = pictures.findViewById(R.id.recyclerView_commondity);
        // Tapping the first cell's image starts a pick.
        tap(shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image));
        pickPicture(pictures, "http://img/hall.jpg");
        // The grid holds two cells after one pick, so it keeps a further cell besides the picked
        // picture.
        assertEquals(2, shown.getAdapter().getItemCount());
        answer(action, "{'retCode':0}");
        click(pictures, R.id.tv_save);
        // The first picture goes to aboutpic1, and the unused second slot is sent as an empty
        // string.
        assertEquals("http://img/hall.jpg", sent(action).getString("aboutpic1"));
        assertEquals("", sent(action).getString("aboutpic2"));
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void hotelPicturesAreUploadedAndSaved() throws Exception {
        pictures(HotelPictureActivity.class, EXPRESS);
        pictures(HotelPictureOthActivity.class, RESTAURANT);
    }

    private void notice(Class<? extends Activity> screen, String action) throws Exception {
        Activity notice = open(intent(screen).putExtra("storeId", "s1"));
        click(notice, R.id.tv_save);
        assertEquals("请输入公告信息", toast());
        StringBuilder longText = new StringBuilder();
        // 60 characters, ten more than the field keeps.
        for (int i = 0; i < 60; i++) {
            longText.append('字');
        }
        type(notice, R.id.et_notice, longText.toString());
        // The field keeps only the first 50 characters, so its input is capped at 50.
        assertEquals(50, text(notice, R.id.et_notice).length());
        answer(action, "{'retCode':0}");
        click(notice, R.id.tv_save);
        // The saved notice is the capped text: characters 0 to 49 of the 60 typed.
        assertEquals(longText.substring(0, 50), sent(action).getString("noticeInfo"));
        assertEquals("5", sent(action).getString("titleCode"));
        assertTrue(notice.isFinishing());
    }

    @Test
    public void noticeIsCappedAndSaved() throws Exception {
        notice(NoticeInformationActivity.class, EXPRESS);
        notice(NoticeInformationOthActivity.class, RESTAURANT);
    }

    private void changeLicence(Class<? extends Activity> hubScreen, String hubAction, String action, String key) throws Exception {
        // The hub detail shows both services as opened, with licences on file, so the licence
        // screen opens as a change form.
        answer(hubAction, "{'retCode':0,'pasList':[{'auditStatus':'1','isExpress':'1','isRestaurant':'1',"
                + "'businessLicense':'http://img/b.jpg','foodBusineLice':'http://img/f.jpg'}]}");
        Activity hub = open(intent(hubScreen).putExtra("storeId", "s1"));
        click(hub, R.id.rl_business_qualification);
        Activity licences = follow(hub);
        // From the hub the submit button reads as a change request.
        assertEquals("申请修改", text(licences, R.id.tv_submit));
        click(licences, R.id.tv_submit);
        // Submitting with no new picture is refused with a toast.
        assertEquals("未做任何修改", toast());
        click(licences, R.id.iv_business_license);
        pickPicture(licences, "http://img/b2.jpg");
        // After a new business licence, submit asks for confirmation first.
        click(licences, R.id.tv_submit);
        // The reply is registered between the submit and the confirm, because the request is
        // posted on confirmation.
        answer(action, "{'retCode':0}");
        confirm();
        JSONObject changed = sent(action);
        assertEquals("1", changed.getString("titleCode"));
        assertEquals("1", changed.getString(key));
        assertEquals("http://img/b2.jpg", changed.getString("businessLicense"));
        // The food licence is not changed, so the address from the detail is sent again beside the
        // new business licence.
        assertEquals("http://img/f.jpg", changed.getString("foodBusineLice"));
        // The licence screen finishes once the change is sent.
        assertTrue(licences.isFinishing());
    }

    @Test
    public void aChangedLicenceIsSentForReview() throws Exception {
        changeLicence(HotelRestaurantActivity.class, "selectAgentStoreInfo", EXPRESS, "isExpress");
        changeLicence(HotelRestaurantOthActivity.class, "selectAgentStoreOthInfo", RESTAURANT, "isRestaurant");
    }

    private void openFromTheStore(String tag, int row, String action, String key, Class<? extends Activity> hubScreen) throws Exception {
        // Both list replies are registered, so whichever list the tag makes the store screen read,
        // it finds store s1 with neither service open.
        answer("selectStoreOnBusInfo", "{'retCode':0,'pasList':[{'id':'s1','isExpress':'0','isRestaurant':'0'}]}");
        answer("selectStoreOnBusOthInfo", "{'retCode':0,'pasList':[{'id':'s1','isExpress':'0','isRestaurant':'0'}]}");
        answer("selectHotelTypeOnStore", "{'retCode':0,'hotelType':[]}");
        Activity store = open(intent(com.elvonia.aibar.ui.store.RestaurantOrExpressActivity.class).putExtra("tag", tag));
        // The row picked matches the tag: the express row for "express", the restaurant row for
        // "restaurant".
        click(store, row);
        Activity licences = follow(store);
        click(licences, R.id.iv_business_license);
        pickPicture(licences, "http://img/b.jpg");
        click(licences, R.id.iv_food_license);
        pickPicture(licences, "http://img/f.jpg");
        answer(action, "{'retCode':0}");
        click(licences, R.id.tv_submit);
        // Opened from the merchant's own store, the opening asks for the cooperating way.
        assertEquals("2", sent(action).getString(key));
        // After a successful opening, the result screen's cancel button leads to the service hub.
        Activity done = follow(licences);
        click(done, R.id.tv_cancle);
        Intent hub = org.robolectric.Shadows.shadowOf(done).getNextStartedActivity();
        assertEquals(hubScreen.getName(), hub.getComponent().getClassName());
        // The hub is started with the flag "4", the same value emptyDetail passes to the licence
        // screen.
        assertEquals("4", hub.getStringExtra(key));
        assertTrue(done.isFinishing());
    }

    @Test
    public void aMerchantOpensTheServiceFromItsStore() throws Exception {
        openFromTheStore("express", R.id.rl_hotel_send, "hotelRestaurantOpening", "isExpress", HotelRestaurantActivity.class);
        openFromTheStore("restaurant", R.id.rl_hotel_restaurant, "hotelRestaurantOpeningOth", "isRestaurant", HotelRestaurantOthActivity.class);
    }
}
