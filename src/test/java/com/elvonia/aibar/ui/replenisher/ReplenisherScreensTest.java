/*
 * Tests the replenisher screens on top of ScreenTest. on registers a canned JSON answer for an
 * endpoint, in some calls only for request bodies containing a given fragment. request checks that
 * a body sent to a path contains the given fragments and returns that body, and until polls a
 * condition. login stores the user 7, the org o1 and a role code in SPUtils before each test, and
 * the screens put those values into their requests. Screens are chained: the test takes the intent
 * a screen started from its shadow, opens the next activity with it, and passes that activity's
 * result code back with receiveResult, which makes the first screen reload or finish.
 */
package com.elvonia.aibar.ui.replenisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipmentBean;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.equipment.REquipListActivity;
import com.elvonia.aibar.ui.team.EditRWSActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Replenishers: adding one (from the team lists), a replenisher's profile, the lists that hand
 * checked equipment to a replenisher, and editing one device of those lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplenisherScreensTest extends ScreenTest {
    /**
     * Endpoint paths shared by several tests; on and request match requests by these strings.
     */
    private static final String ROLES = "pmsAgentInfoAction/selectRole.action";
    private static final String STORES = "pmsAgentStoreAction/selectReplenishParentStoreList.action";
    private static final String SAVE = "pmsAgentInfoAction/saveReplenisher_1.action";
    private static final String CODE = "pmsAgentInfoAction/sendVerificationCode.action";
    private static final String MEMBERS = "pmsAgentAction/selectMerchant.action";
    private static final String CONFIG = "pmsEquipmentAction/configEquipment.action";
    private static final String DEVICES = "pmsEquipmentAction/selectshow.action";
    private static final String CONDITIONS = "pmsEquipmentAction/qryCondition.action";

    /**
     * Runs before each test, because the screens read the current user from SPUtils when they
     * build requests.
     */
    @Before
    public void login() {
        // The user id 7 comes back in requests as agentId, parentid, parentId, agentNumber or
        // merchantNumber.
        SPUtils.putData("userId", "7");
        SPUtils.putData("orgId", "o1");
        // The role code decides which profile rows show; the company-agent test overwrites it.
        SPUtils.putData("code", "dailishang");
    }

    /**
     * setup takes the activity through its start-up lifecycle, so its views exist by the time it
     * is returned.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** A page of replenishers with the ids prefix0.. */
    private static String members(String prefix, int count) {
        // For members("r", 2) the rows are r0 and r1, each with its id as leaderName and with
        // phones 13800000000 and 13800000001. The single appended digit keeps each phone at 11
        // digits for counts up to 10.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // A comma goes before every row but the first, so the array stays valid JSON.
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append(i)
                    .append("\",\"leaderName\":\"").append(prefix).append(i).append("\",\"mobilePhone\":\"1380000000").append(i).append("\"}");
        }
        return "{\"retCode\":0,\"pmsAgentList\":[" + rows + "]}";
    }

    /** A page of devices EQ<prefix>0..: not yet assigned, in use (so they can be ticked), but the second assigned. */
    private static String devices(String prefix, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Row 1 gets configStatusReturn 2 and every other row gets 1, so row 1 shows as
            // assigned and cannot be ticked. Every row has distributeStatus 2, merchantNumber m7,
            // a remark and a location.
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",\"equipmentNumber\":\"EQ")
                    .append(prefix).append(i).append("\",\"configStatusReturn\":\"").append(i == 1 ? 2 : 1).append("\",\"distributeStatus\":\"2\",\"modelValue\":\"4\","
                    + "\"merchantNumber\":\"m7\",\"remark\":\"大堂\",\"location\":\"一楼\"}");
        }
        return "{\"retCode\":0,\"pmsEquipmentList\":[" + rows + "]}";
    }

    @Test
    public void replenisherIsAddedWithARoleAStoreAndACode() throws Exception {
        on(ROLES, "{\"retCode\":0,\"roles\":[{\"id\":\"r1\",\"roleName\":\"店长\"},{\"id\":\"r2\",\"roleName\":\"补货员\"}]}");
        on(STORES, "{\"retCode\":0,\"list\":[{\"id\":\"s1\",\"storeName\":\"云海店\"},{\"id\":\"s2\",\"storeName\":\"星河店\"}]}");
        // Roles load asynchronously, so the test waits until the spinner holds both.
        ReplenisherAddActivity screen = open(ReplenisherAddActivity.class, new Intent().putExtra("agentLevel", "2"));
        request(ROLES, "\"agentId\":\"7\"");
        Spinner roles = screen.findViewById(R.id.role_sp);
        until(() -> roles.getAdapter() != null && roles.getAdapter().getCount() == 2);
        // The store row stays hidden until a role is chosen. Choosing r2 at index 1 requests the
        // stores and shows the row.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_stores).getVisibility());
        roles.setSelection(1);
        request(STORES, "\"agentId\":\"7\"");
        Spinner stores = screen.findViewById(R.id.stores_sp);
        until(() -> stores.getAdapter() != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_stores).getVisibility());
        stores.setSelection(1);

        ((EditText) screen.findViewById(R.id.sqrname_et)).setText(" 王五 ");
        ((EditText) screen.findViewById(R.id.phone_et)).setText("13800001234");
        on(CODE, "{\"retCode\":0}");
        // The code button sends the typed phone number and toasts on success.
        click(screen.findViewById(R.id.yzm_btn));
        request(CODE, "\"mobilePhone\":\"13800001234\"");
        untilToast("验证码发送成功");
        ((EditText) screen.findViewById(R.id.yzm_et)).setText("2468");
        on(SAVE, "{\"retCode\":0,\"retMessage\":\"添加成功\"}");
        click(screen.findViewById(R.id.submit_btn));
        String sent = request(SAVE);
        // A successful save starts the success screen for a result.
        until(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // context carries the typed code; roleId and storeId are the spinner selections r2 and s2.
        for (String field : new String[] {"\"leaderName\":\"王五\"", "\"mobilePhone\":\"13800001234\"", "\"parentid\":\"7\"",
                "\"orgId\":\"o1\"", "\"roleId\":\"r2\"", "\"storeId\":\"s2\"", "\"context\":\"2468\""}) {
            assertTrue(sent, sent.contains(field));
        }
        Intent done = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ReplenisherSuccessAddActivity.class.getName(), done.getComponent().getClassName());

        // Leaving the success screen by download_btn finishes it, and its result passed back
        // finishes the add screen with RESULT_OK.
        ReplenisherSuccessAddActivity success = open(ReplenisherSuccessAddActivity.class, done);
        click(success.findViewById(R.id.download_btn));
        assertTrue(success.isFinishing());
        shadowOf(screen).receiveResult(done, shadowOf(success).getResultCode(), null);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void addFormShowsItsOwnMessages() throws Exception {
        // An empty role list only toasts, and the form stays usable.
        on(ROLES, "{\"retCode\":0,\"roles\":[]}");
        ReplenisherAddActivity screen = open(ReplenisherAddActivity.class, new Intent().putExtra("agentLevel", "2"));
        untilToast("暂无角色（职位）数据");
        EditText name = screen.findViewById(R.id.sqrname_et);
        EditText phone = screen.findViewById(R.id.phone_et);
        View submit = screen.findViewById(R.id.submit_btn);
        // With the name empty, submit asks for complete data.
        phone.setText("138");
        click(submit);
        assertEquals("请填写完整数据，再进行提交", toast());
        // A three-digit phone is refused by the code button before any request is sent.
        click(screen.findViewById(R.id.yzm_btn));
        assertEquals("请输入正确的手机号", toast());
        // A 21-character name is over the 20-character limit.
        name.setText("一二三四五六七八九十一二三四五六七八九十一");
        // allowClick lets the next tap through the button's repeat-tap guard.
        allowClick();
        click(submit);
        assertEquals("请将员工名称控制在20字以内", toast());
        name.setText("王五");
        allowClick();
        click(submit);
        assertEquals("请先填写验证码再进行提交", toast());
        ((EditText) screen.findViewById(R.id.yzm_et)).setText("1");
        // retCode 3 is shown through its retMessage, and the screen stays open.
        on(SAVE, "{\"retCode\":3,\"retMessage\":\"验证码错误\"}");
        allowClick();
        click(submit);
        untilToast("验证码错误");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void profileShowsTheReplenisherAndOpensWhatIsTheirs() throws Exception {
        on("pmsAgentInfoAction/selectReplenisherDetails.action", "{\"retCode\":0,\"pmsAgentInfo\":{\"leaderName\":\"王五\","
                + "\"mobilePhone\":\"13800001234\",\"addtime\":\"2024-01-01\",\"roleName\":\"运维\",\"taskSets\":\"5\"}}");
        ReplenisherInfoActivity screen = open(ReplenisherInfoActivity.class,
                new Intent().putExtra("id", "r0").putExtra("roleName", "运维"));
        // The details request carries the id from the intent.
        request("selectReplenisherDetails.action", "\"id\":\"r0\"");
        until(() -> "王五".equals(text(screen, R.id.name)));
        assertEquals("13800001234", text(screen, R.id.lxrPhone));
        assertEquals("2024-01-01", text(screen, R.id.time_tv));
        assertEquals("运维", text(screen, R.id.zwset_tv));
        assertEquals("5", text(screen, R.id.rws));
        // For this role name the clock-record row shows and the store row is hidden; the role name
        // in the delete test hides the task row instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.clockrecord_rel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.relationStore).getVisibility());

        // The equipment row opens the replenisher's device list with the same id.
        click(screen.findViewById(R.id.equip_rel));
        Intent equipment = shadowOf(screen).getNextStartedActivity();
        assertEquals(REquipListActivity.class.getName(), equipment.getComponent().getClassName());
        assertEquals("r0", equipment.getStringExtra("id"));

        // The task editor gets the current value 5, and an OK result carrying 8 updates the shown
        // value.
        click(screen.findViewById(R.id.edit_rws_img));
        Intent tasks = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditRWSActivity.class.getName(), tasks.getComponent().getClassName());
        assertEquals("5", tasks.getStringExtra("rws"));
        shadowOf(screen).receiveResult(tasks, Activity.RESULT_OK, new Intent().putExtra("rws", "8"));
        assertEquals("8", text(screen, R.id.rws));

        // Confirming the call dialog starts a dial intent for the profile's phone.
        click(screen.findViewById(R.id.bddh_img));
        Dialog call = ShadowDialog.getLatestDialog();
        call.findViewById(R.id.positive).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13800001234", dial.getDataString());
    }

    @Test
    public void replenisherIsDeletedAfterTheConfirmation() throws Exception {
        on("pmsAgentInfoAction/selectReplenisherDetails.action", "{\"retCode\":0,\"pmsAgentInfo\":{\"leaderName\":\"王五\",\"roleName\":\"补货员\"}}");
        ReplenisherInfoActivity screen = open(ReplenisherInfoActivity.class,
                new Intent().putExtra("id", "r0").putExtra("roleName", "补货员"));
        until(() -> "王五".equals(text(screen, R.id.name)));
        assertEquals(View.GONE, screen.findViewById(R.id.rws_rel).getVisibility());
        // The store row opens a screen with the replenisher's id as agentId.
        click(screen.findViewById(R.id.relationStore));
        assertEquals("r0", shadowOf(screen).getNextStartedActivity().getStringExtra("agentId"));
        // Delete asks for confirmation through a popup. Confirming sends the id, and the screen
        // then finishes with RESULT_OK and toasts the answer's message.
        click(screen.findViewById(R.id.delect_rel));
        PopupWindow pop = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertEquals("确定要删除该补货员吗？", text(pop.getContentView(), R.id.tv_popup_title));
        on("pmsAgentInfoAction/deleteReplenisher.action", "{\"retCode\":0,\"retMessage\":\"删除成功\"}");
        pop.getContentView().findViewById(R.id.btn_popup_option).performClick();
        request("deleteReplenisher.action", "\"id\":\"r0\"");
        until(screen::isFinishing);
        assertEquals("删除成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void theCompanyAgentCannotDeleteAndAShopSeesNoRecords() throws Exception {
        // The company-agent code hides delete with INVISIBLE and shows records; the shop code
        // hides records with GONE and shows delete.
        SPUtils.putData("code", "gongsizongdai");
        ReplenisherInfoActivity company = open(ReplenisherInfoActivity.class, new Intent().putExtra("id", "r0"));
        assertEquals(View.INVISIBLE, company.findViewById(R.id.delect_rel).getVisibility());
        assertEquals(View.VISIBLE, company.findViewById(R.id.record_rel).getVisibility());
        SPUtils.putData("code", "ksShangjia");
        ReplenisherInfoActivity shop = open(ReplenisherInfoActivity.class, new Intent().putExtra("id", "r0"));
        assertEquals(View.GONE, shop.findViewById(R.id.record_rel).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.delect_rel).getVisibility());
    }

    /** The devices a device list hands on: one, d9. */
    private static ArrayList<EquipmentBean> oneDevice() {
        ArrayList<EquipmentBean> devices = new ArrayList<>();
        // Gson sets only id and equipmentNumber; hand-over requests send the id d9.
        devices.add(new Gson().fromJson("{\"id\":\"d9\",\"equipmentNumber\":\"EQ9\"}", EquipmentBean.class));
        return devices;
    }

    /** Opens the device list (no screen of the app opens it; it is started as a screen would). */
    private Activity devicesScreen() throws Exception {
        on(DEVICES, devices("a", 10));
        on(CONDITIONS, "{\"retCode\":0,\"qryConditionMap\":{\"类型\":[{\"key\":\"k1\",\"value\":\"冰柜\"}],"
                + "\"通道\":[{\"key\":\"t1\",\"value\":\"4门\"}],\"规格\":[{\"key\":\"g1\",\"value\":\"大\"}]}}");
        // This is the device list class of the equipment package, not the replenisher package's
        // class of the same simple name used in a later test.
        Activity screen = open(com.elvonia.aibar.ui.equipment.BEquipListActivity.class, new Intent());
        // The first load asks for page 1 for merchant 7 with an empty configStatus; the filter
        // conditions are requested after the devices.
        request(DEVICES, "\"merchantNumber\":\"7\"", "\"configStatus\":\"\"", "\"pageNum\":1");
        until(() -> list(screen).getAdapter().getItemCount() == 10);
        request(CONDITIONS);
        return screen;
    }

    @Test
    public void devicesPageSearchFilterAndTabs() throws Exception {
        Activity screen = devicesScreen();
        // Row 0 shows unassigned and row 1 assigned, following configStatusReturn 1 and 2.
        assertEquals("EQa0", text(row(list(screen), 0), R.id.sbh_tv));
        assertEquals("未分配", text(row(list(screen), 0), R.id.state_tv));
        assertEquals("已分配", text(row(list(screen), 1), R.id.state_tv));
        // Only the page-2 request gets the two b devices, so loading more takes the list from 10
        // to 12 rows.
        on(DEVICES, "\"pageNum\":2", devices("b", 2));
        loadMore(screen.findViewById(R.id.refresh_Layout), list(screen));
        request(DEVICES, "\"pageNum\":2");
        until(() -> list(screen).getAdapter().getItemCount() == 12);

        // A search by number starts again at page 1 and replaces the list with the one row
        // answered.
        on(DEVICES, "\"equipmentNumber\":\"EQa3\"", devices("c", 1));
        ((EditText) screen.findViewById(R.id.search_et)).setText("EQa3");
        click(screen.findViewById(R.id.sousuo_tv));
        request(DEVICES, "\"equipmentNumber\":\"EQa3\"", "\"pageNum\":1");
        until(() -> list(screen).getAdapter().getItemCount() == 1);

        // One type in the conditions gives two rows in the type list. Ticking row 1 and confirming
        // sends its key k1 with empty models, at page 1.
        click(screen.findViewById(R.id.shaixuan_tv));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView types = filter.findViewById(R.id.lx_recycler);
        until(() -> types.getAdapter().getItemCount() == 2);
        row(types, 1).findViewById(R.id.select_tv).performClick();
        filter.findViewById(R.id.qd_tv).performClick();
        request(DEVICES, "\"equipmentCategorys\":\"k1\"", "\"equipmentModels\":\"\"", "\"pageNum\":1");

        // The wsy tab asks for configStatus 1 from page 1.
        click(screen.findViewById(R.id.wsy_tv));
        request(DEVICES, "\"configStatus\":\"1\"", "\"pageNum\":1");
    }

    @Test
    public void checkedDevicesAreHandedToAChosenReplenisher() throws Exception {
        Activity screen = devicesScreen();
        // toolbar_end switches the list into choose mode: its label changes and the choose button
        // appears.
        click(screen.findViewById(R.id.toolbar_end));
        assertEquals("取消", text(screen, R.id.toolbar_end));
        View choose = screen.findViewById(R.id.puse_tv);
        assertEquals(View.VISIBLE, choose.getVisibility());
        // With nothing ticked, the choose button only toasts.
        click(choose);
        assertEquals("还没有选择设备", toast());
        // Rows 0 and 2 are ticked. Row 1 is assigned, so its box is disabled, and the button label
        // counts the two ticked rows.
        row(list(screen), 0).findViewById(R.id.pschoice_img).performClick();
        assertFalse(row(list(screen), 1).findViewById(R.id.pschoice_img).isEnabled());
        row(list(screen), 2).findViewById(R.id.pschoice_img).performClick();
        assertEquals("(2)选择补货员", text(screen, R.id.puse_tv));
        Thread.sleep(1000); // the button lets one tap a second through
        click(choose);
        // The chooser is started for a result, carrying the ticked devices.
        Intent chosen = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseReplenisherListActivity.class.getName(), chosen.getComponent().getClassName());

        on(MEMBERS, members("r", 2));
        // The chooser asks for page 1 of the replenishers under parent 7 at agentLevel 2.
        ChooseReplenisherListActivity replenishers = open(ChooseReplenisherListActivity.class, chosen);
        request(MEMBERS, "\"parentId\":\"7\"", "\"agentLevel\":\"2\"", "\"pageNum\":1");
        until(() -> list(replenishers).getAdapter().getItemCount() == 2);
        assertEquals("r1", text(row(list(replenishers), 1), R.id.tv_title));
        // Tapping row 1 opens a confirmation with r1's name and phone and a list of the handed
        // devices, whose row 1 is EQa2.
        clickRow(list(replenishers), 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("r1", text(confirm.findViewById(R.id.title), R.id.title));
        assertEquals("13800000001", text(confirm.findViewById(R.id.message), R.id.message));
        RecyclerView handed = confirm.findViewById(R.id.recycle);
        assertEquals("设备号：EQa2", text(row(handed, 1), R.id.name));
        on(CONFIG, "{\"retCode\":0,\"retMessage\":\"配置成功\"}");
        // Confirming sends the ids a0 and a2 joined by a comma, not the EQ numbers, with r1 as
        // target and 7 as agent; the chooser then finishes.
        confirm.findViewById(R.id.positive).performClick();
        String sent = request(CONFIG);
        assertTrue(sent, sent.contains("\"equipmentNumbers\":\"a0,a2\""));
        assertTrue(sent, sent.contains("\"agentMerchantNumber\":\"r1\""));
        assertTrue(sent, sent.contains("\"agentNumber\":\"7\""));
        until(replenishers::isFinishing);
        assertEquals("配置成功", toast());

        // Passing the chooser's result back reloads page 1 with an empty configStatus and leaves
        // choose mode.
        shadowOf(screen).receiveResult(chosen, shadowOf(replenishers).getResultCode(), null);
        request(DEVICES, "\"configStatus\":\"\"", "\"pageNum\":1");
        assertEquals("配置", text(screen, R.id.toolbar_end));
        assertEquals(View.GONE, choose.getVisibility());
    }

    @Test
    public void oneDeviceIsEditedFromItsRow() throws Exception {
        Activity screen = devicesScreen();
        // Editing row 1 opens the editor for a result, carrying device a1's data.
        click(row(list(screen), 1).findViewById(R.id.edit_tv));
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        BEditEquipmentActivity editing = open(BEditEquipmentActivity.class, edit);
        assertEquals(View.VISIBLE, editing.findViewById(R.id.szsy_layout).getVisibility());
        assertEquals("大堂", text(editing, R.id.equipment_info_et));
        assertEquals("一楼", text(editing, R.id.location_et));
        // Tapping sfsy_img turns distributeStatus from the row's 2 to 1. remark and merchantNumber
        // are sent unchanged alongside the new location.
        click(editing.findViewById(R.id.sfsy_img));
        ((EditText) editing.findViewById(R.id.location_et)).setText("二楼");
        on("pmsEquipmentAction/editEquipment.action", "{\"retCode\":0,\"retMessage\":\"保存成功\"}");
        click(editing.findViewById(R.id.toolbar_end));
        String sent = request("pmsEquipmentAction/editEquipment.action");
        for (String field : new String[] {"\"id\":\"a1\"", "\"equipmentNumber\":\"EQa1\"", "\"distributeStatus\":\"1\"",
                "\"remark\":\"大堂\"", "\"location\":\"二楼\"", "\"merchantNumber\":\"m7\""}) {
            assertTrue(sent, sent.contains(field));
        }
        until(editing::isFinishing);
        assertEquals("保存成功", toast());
        // The editor's result makes the list reload page 1.
        shadowOf(screen).receiveResult(edit, shadowOf(editing).getResultCode(), null);
        request(DEVICES, "\"pageNum\":1");
    }

    @Test
    public void replenisherListPagesSearchesAndTakesTheDevices() throws Exception {
        // No screen of the app opens this list; it is started with the devices a list would pass.
        on(MEMBERS, members("r", 10));
        // These fragment answers take the page-2 and search requests, while every other request
        // gets the ten r rows.
        on(MEMBERS, "\"pageNum\":2", members("s", 1));
        on(MEMBERS, "\"leaderName\":\"王\"", members("w", 1));
        ReplenishersListActivity screen = open(ReplenishersListActivity.class, new Intent().putExtra("list", oneDevice()));
        until(() -> list(screen).getAdapter().getItemCount() == 10);
        loadMore(screen.findViewById(R.id.refresh_Layout), list(screen));
        request(MEMBERS, "\"pageNum\":2");
        until(() -> list(screen).getAdapter().getItemCount() == 11);
        // A page answered with retCode 2 shows a no-more-data toast instead of adding rows.
        on(MEMBERS, "\"pageNum\":3", "{\"retCode\":2}");
        loadMore(screen.findViewById(R.id.refresh_Layout), list(screen));
        untilToast("暂无更多数据");
        ((EditText) screen.findViewById(R.id.search_et)).setText("王");
        click(screen.findViewById(R.id.search_btn));
        request(MEMBERS, "\"leaderName\":\"王\"", "\"pageNum\":1");
        until(() -> list(screen).getAdapter().getItemCount() == 1);

        // The device handed over is d9 from the intent and the target is w0; the screen then
        // finishes with RESULT_OK.
        clickRow(list(screen), 0);
        on(CONFIG, "{\"retCode\":0,\"retMessage\":\"配置成功\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        String sent = request(CONFIG);
        assertTrue(sent, sent.contains("\"equipmentNumbers\":\"d9\""));
        assertTrue(sent, sent.contains("\"agentMerchantNumber\":\"w0\""));
        until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void myDevicesAreFilteredAndHandedOn() throws Exception {
        // No screen of the app opens this list; it is started as a screen would.
        on(DEVICES, devices("a", 3));
        on(CONDITIONS, "{\"retCode\":0,\"qryConditionMap\":{\"类型\":[{\"key\":\"k1\",\"value\":\"冰柜\"},{\"key\":\"k2\",\"value\":\"货架\"}],"
                + "\"通道\":[],\"规格\":[]}}");
        BEquipListActivity screen = open(BEquipListActivity.class, new Intent());
        // This list asks for agent 7 at agentLevel 0 with an empty distributeStatus; the ysy tab
        // then asks for distributeStatus 2.
        request(DEVICES, "\"agentNumber\":\"7\"", "\"agentLevel\":\"0\"", "\"distributeStatus\":\"\"");
        until(() -> list(screen).getAdapter().getItemCount() == 3);
        request(CONDITIONS);
        click(screen.findViewById(R.id.ysy_tv));
        request(DEVICES, "\"distributeStatus\":\"2\"");
        until(() -> list(screen).getAdapter().getItemCount() == 3);

        // Two types give three rows. Ticking rows 1 and 2 sends k1,k2 joined by a comma, and the
        // tab's status 2 is kept.
        click(screen.findViewById(R.id.sx_tv));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView types = filter.findViewById(R.id.lx_recycler);
        until(() -> types.getAdapter().getItemCount() == 3);
        row(types, 1).findViewById(R.id.select_tv).performClick();
        row(types, 2).findViewById(R.id.select_tv).performClick();
        filter.findViewById(R.id.qd_tv).performClick();
        request(DEVICES, "\"equipmentCategorys\":\"k1,k2\"", "\"distributeStatus\":\"2\"");
        until(() -> list(screen).getAdapter().getItemCount() == 3);

        // Choose mode labels the button with the ticked count, starting at 0.
        click(screen.findViewById(R.id.toolbar_end));
        assertEquals("(0)配置", text(screen, R.id.puse_tv));
        // Ticking row 2 hands a list of exactly one bean, EQa2, to the chooser as a serializable
        // extra.
        row(list(screen), 2).findViewById(R.id.pschoice_img).performClick();
        click(screen.findViewById(R.id.puse_tv));
        Intent chosen = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseReplenisherListActivity.class.getName(), chosen.getComponent().getClassName());
        List<?> handed = (List<?>) chosen.getSerializableExtra("list");
        assertEquals("EQa2", ((EquipmentBean) handed.get(0)).getEquipmentNumber());
        assertEquals(1, handed.size());
        // An OK result reloads the list and leaves choose mode.
        shadowOf(screen).receiveResult(chosen, Activity.RESULT_OK, null);
        request(DEVICES);
        assertEquals("配置", text(screen, R.id.toolbar_end));
    }

    @Test
    public void replenisherListShowsEmptyAndFailedStatesAndAHandOverRefused() throws Exception {
        // The one-argument answer applies to every request, and retCode 2 shows the empty layout.
        answer("{\"retCode\":2}");
        ChooseReplenisherListActivity screen = open(ChooseReplenisherListActivity.class, new Intent().putExtra("list", oneDevice()));
        View empty = screen.findViewById(R.id.kkry_layout);
        until(() -> empty.getVisibility() == View.VISIBLE);
        View refresh = screen.findViewById(R.id.refresh_Layout);
        pull(refresh, true); // no answer: the request fails
        View failed = screen.findViewById(R.id.wlyc_layout);
        // After a failed request, the failure layout replaces the empty one.
        until(() -> failed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        // A page with one replenisher hides the failure layout.
        answer(members("r", 1));
        pull(refresh, true);
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, failed.getVisibility());

        clickRow(list(screen), 0);
        // A refused hand-over, with retCode 5, toasts the answer's message and leaves the screen
        // open.
        answer("{\"retCode\":5,\"retMessage\":\"设备已分配\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        request(CONFIG, "\"equipmentNumbers\":\"d9\"");
        untilToast("设备已分配");
        assertFalse(screen.isFinishing());
    }
}
