/*
 * Tests the spreading flow on a device: the scan screen reads the code the Camera helper shows it,
 * ConfirmGoodsActivity asks equipmentIsActive with the device number taken from that code, and
 * after the personageIsCommodity check NewSpreadingGoodsActivity sends replacement and then
 * saveReplacement. The checkey sent to equipmentIsActive differs by step: "1" after a scan, "2"
 * after the user agrees to activate, "3" after another plan is chosen. The refusal tests check
 * each back-end retCode the confirmation handles: toasts for some, a dialog that finishes the
 * screen for others. The last three tests go from confirmation through the lock helpers of
 * LockHarness for each board type.
 */
package com.elvonia.aibar.ui.spreadingGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.DeviceActivationBean;
import com.elvonia.aibar.ui.Camera;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Spreading goods onto a device: scan, confirm the device's plan, choose another plan, spread. */
public class SpreadingTest extends LockHarness {

    /**
     * Action ConfirmGoodsActivity calls with the scanned device number; it is asked again whenever
     * the plan it shows must change.
     */
    static final String ACTIVE = "pmsCommodityPlanAction/equipmentIsActive";
    static final String HAS_GOODS = "pmsCommodityPlanAction/personageIsCommodity";
    /**
     * The scanned text; EQ100 in it is what the confirmation screen sends as equipmentNumber.
     */
    static final String SCANNED = "https://m.example/e?no=EQ100";

    /**
     * A device that has a plan (retCode 1 with a plan object) on an m8 model; spreadingOnto
     * replaces its boardType/category pair with another board's fields, and its detaillist's two
     * doors (g1 ×5, g2 ×4) are what confirmation and spreading send on.
     */
    static final String DEVICE = "{'retCode':1,'plan':{'name':'夏季饮料','modelname':'AI-8门','flag':'1'},"
            + "'equip':{'modelId':'m8','boardType':'2','category':'2','equipmentNumber':'EQ100','location':'A座3楼'},"
            + "'detaillist':[{'commodity_id':'g1','commodity_name':'可乐','door_number':'1','quantity':'5'},"
            + "{'commodity_id':'g2','commodity_name':'雪碧','door_number':'2','quantity':'4'}]}";

    /**
     * Sets the device reply, then opens confirmation with the scanned text as the scan screen
     * hands it over.
     */
    private ConfirmGoodsActivity confirm(String answer) {
        answer(ACTIVE, answer);
        return open(intent(ConfirmGoodsActivity.class).putExtra("result", SCANNED));
    }

    /**
     * Turns the Camera helper off after each test, whether or not the test used it.
     */
    @After
    public void noCamera() {
        Camera.off();
    }

    @Test
    public void scanningADeviceOpensItsPlan() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        Camera.sees(SCANNED);
        SpreadingScanActivity scan = open(intent(SpreadingScanActivity.class));
        Camera.frame();
        assertEquals("扫描成功", toast());
        assertTrue(scan.isFinishing());
        ConfirmGoodsActivity confirm = follow(scan, ConfirmGoodsActivity.class);
        JSONObject sent = sent(ACTIVE);
        assertEquals("EQ100", sent.getString("equipmentNumber"));
        assertEquals("1", sent.getString("checkey"));
        assertEquals("u1", sent.getString("replenisherId"));
        assertEquals("确认铺货方案", text(confirm, R.id.toolbar_title));
    }

    @Test
    public void devicesPlanIsShownAndConfirmed() throws Exception {
        // Confirmation lists each door's goods and quantity; next sends one replacementInfoList
        // entry per detaillist row (door 2 becomes newCommodityId g2, equipmentDoorNumber "2")
        // and, on retCode 0, hands the scanned text, the model id m8 and the device record to the
        // spreading screen and finishes.
        ConfirmGoodsActivity screen = confirm(DEVICE);
        assertEquals("夏季饮料", text(screen, R.id.confirm_name));
        assertEquals("适用设备：AI-8门", text(screen, R.id.confirm_type));
        RecyclerView doors = screen.findViewById(R.id.confirm_recycle);
        assertEquals("可乐", rowText(doors, 0, R.id.goods_name2));
        assertEquals("4", rowText(doors, 1, R.id.scheme_num));

        answer(HAS_GOODS, "{'retCode':0}");
        click(screen, R.id.btn_next);
        JSONObject sent = sent(HAS_GOODS);
        assertEquals("EQ100", sent.getString("equipmentNumber"));
        JSONArray doorsSent = sent.getJSONArray("replacementInfoList");
        assertEquals(2, doorsSent.length());
        assertEquals("g2", doorsSent.getJSONObject(1).getString("newCommodityId"));
        assertEquals("2", doorsSent.getJSONObject(1).getString("equipmentDoorNumber"));
        Intent next = started(screen, NewSpreadingGoodsActivity.class);
        assertEquals(SCANNED, next.getStringExtra("result"));
        assertEquals("m8", next.getStringExtra("equip_model"));
        assertEquals("EQ100", ((DeviceActivationBean) next.getSerializableExtra("activationBean")).getEquip().getEquipmentNumber());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmingStopsOnTheBackEndsChecks() throws Exception {
        ConfirmGoodsActivity screen = confirm("{'retCode':1,'equip':{'modelId':'m8'}}");
        assertEquals("暂无商品方案", text(screen, R.id.tv_confirm));
        click(screen, R.id.btn_next);
        assertEquals("暂无方案", toast());

        ConfirmGoodsActivity withPlan = confirm(DEVICE);
        answer(HAS_GOODS, "{'retCode':2,'retMessage':'货道商品未清空'}");
        click(withPlan, R.id.btn_next);
        assertEquals("货道商品未清空", toast());
        answer(HAS_GOODS, "{'retCode':4,'retMessage':'设备有未完成的补货'}");
        click(withPlan, R.id.btn_next);
        Dialog refused = dialog();
        assertEquals("设备有未完成的补货", ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, refused.findViewById(R.id.btn_next).getVisibility());
        tap(refused.findViewById(R.id.btn_quit));
        assertTrue(withPlan.isFinishing());
    }

    @Test
    public void deviceNotInTheUsersNameIsRefused() throws Exception {
        ConfirmGoodsActivity screen = confirm("{'retCode':3,'retMessage':'x'}");
        Dialog refused = dialog();
        assertEquals("该设备处于未使用状态但并不在您名下，不可激活该设备！！",
                ((TextView) refused.findViewById(R.id.tv_content)).getText().toString());
        tap(refused.findViewById(R.id.btn_quit));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void inactiveDeviceIsActivatedAfterAsking() throws Exception {
        ConfirmGoodsActivity screen = confirm("{'retCode':10,'retMessage':'设备未激活，是否激活？'}");
        Dialog ask = dialog();
        assertEquals("设备未激活，是否激活？", ((TextView) ask.findViewById(R.id.massage_tv)).getText().toString());
        answer(ACTIVE, DEVICE);
        tap(ask.findViewById(R.id.btn_commit));
        assertEquals("2", sent(ACTIVE).getString("checkey"));
        assertEquals("夏季饮料", text(screen, R.id.confirm_name));
    }

    @Test
    public void anotherPlanIsChosenForTheDevice() throws Exception {
        ConfirmGoodsActivity screen = confirm(DEVICE);
        answer("pmsCommodityPlanAction/selectAgentCommPlan", SchemesTest.plans("冬季热饮"));
        click(screen, R.id.programme_layout);
        GoodsProgrammeActivity plans = follow(screen, GoodsProgrammeActivity.class);
        assertEquals("m8", sent("pmsCommodityPlanAction/selectAgentCommPlan").getString("equip_model"));
        tap(row(plans.findViewById(R.id.recyclerView), 0));
        assertTrue(plans.isFinishing());
        result(screen, plans);
        JSONObject sent = sent(ACTIVE);
        assertEquals("3", sent.getString("checkey"));
        assertEquals("c-冬季热饮", sent.getString("id"));
        assertEquals("p-冬季热饮", sent.getString("plan_id"));
    }

    /**
     * Builds the device record from DEVICE by Gson once its single quotes become double quotes,
     * and opens spreading directly with the extras confirmation would pass.
     */
    private NewSpreadingGoodsActivity spreading(String commodities) throws Exception {
        answer("pmsReplacementAction/qryEquipmentCommoditys", commodities);
        DeviceActivationBean device = new com.google.gson.Gson().fromJson(DEVICE.replace('\'', '"'), DeviceActivationBean.class);
        return open(intent(NewSpreadingGoodsActivity.class).putExtra("result", SCANNED).putExtra("equip_model", "m8")
                .putExtra("activationBean", device));
    }

    @Test
    public void planIsSpreadOntoTheDeviceAndSaved() throws Exception {
        NewSpreadingGoodsActivity screen = spreading("{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ100','boardType':'2'}]}");
        assertEquals("EQ100", sent("pmsReplacementAction/qryEquipmentCommoditys").getString("equipmentNumber"));
        assertEquals("连接成功", text(screen, R.id.tv_type));

        answer("pmsReplacementAction/replacement", "{'retCode':0,'replacementInfoList':[{'equipmentNumber':'EQ100','equipmentDoorNumber':'1','newCommodityId':'g1'}]}");
        answer("pmsReplacementAction/saveReplacement", "{'retCode':0}");
        click(screen, R.id.btn_submit);
        JSONObject sent = sent("pmsReplacementAction/replacement");
        assertEquals("1", sent.getString("type"));
        JSONArray equip = sent.getJSONArray("equip");
        assertEquals(2, equip.length());
        assertEquals("g1", equip.getJSONObject(0).getString("commodityId"));
        assertEquals("5", equip.getJSONObject(0).getString("commodityQuantity"));
        assertEquals("A座3楼", equip.getJSONObject(0).getString("equipmentLocation"));
        JSONArray saved = sent("pmsReplacementAction/saveReplacement").getJSONArray("replacementInfoList");
        assertEquals("g1", saved.getJSONObject(0).getString("newCommodityId"));
        // Once saved, the title reads done and the submit button turns into a back button that
        // opens the scan screen.
        assertEquals("铺货完成", text(screen, R.id.tv_title));
        assertEquals("返回", text(screen, R.id.btn_submit));
        click(screen, R.id.btn_submit);
        started(screen, SpreadingScanActivity.class);
    }

    @Test
    public void spreadingShowsWhatTheBackEndRefuses() throws Exception {
        NewSpreadingGoodsActivity screen = spreading("{'retCode':3,'retMessage':'设备离线'}");
        assertEquals("连接失败", text(screen, R.id.tv_type));
        assertEquals("设备离线", toast());

        answer("pmsReplacementAction/replacement", "{'retCode':100,'retMessage':'超出库存数量'}");
        click(screen, R.id.btn_submit);
        assertEquals("超出库存数量", toast());
        assertEquals(0, count("pmsReplacementAction/saveReplacement"));

        answer("pmsReplacementAction/replacement", "{'retCode':0,'replacementInfoList':[{'equipmentNumber':'EQ100'}]}");
        answer("pmsReplacementAction/saveReplacement", "{'retCode':7,'retMessage':'保存失败'}");
        click(screen, R.id.btn_submit);
        assertEquals("保存失败", toast());
        assertFalse("铺货完成".equals(text(screen, R.id.tv_title)));
    }

    /** The spreading screen as ConfirmGoodsActivity opens it once the plan is confirmed; the device's records name its board. */
    private NewSpreadingGoodsActivity spreadingOnto(String board) throws Exception {
        // Puts the board's fields into both the device record and the device goods reply, so the
        // spreading screen reached through next sees the same board either way.
        ConfirmGoodsActivity confirm = confirm(DEVICE.replace("'boardType':'2','category':'2'", board));
        answer(HAS_GOODS, "{'retCode':0}");
        answer("pmsReplacementAction/qryEquipmentCommoditys", "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ100'," + board + "}]}");
        click(confirm, R.id.btn_next);
        return follow(confirm, NewSpreadingGoodsActivity.class);
    }

    @Test
    public void boardOneLockOpensEachRecordsDoorAndTheSpreadingIsSaved() throws Exception {
        BluetoothDevice lock = boardOneLock();
        openBoardOneLock(spreadingOnto(BOARD_ONE), lock, "铺货完成");
        assertEquals("1", sent(SAVE).getString("type"));
        assertFalse(sent(SAVE).has("deliverId"));
    }

    @Test
    public void boardFourLockIsOpenedWithTheServersKeyBeforeTheSave() throws Exception {
        BluetoothDevice lock = boardFourLock();
        openBoardFourLock(spreadingOnto(BOARD_FOUR), lock, "铺货完成");
        assertEquals("1", sent(SAVE).getString("type"));
    }

    @Test
    public void boardFiveLockIsOpenedWithTheServersKeyBeforeTheSave() throws Exception {
        BluetoothDevice lock = boardFiveLock();
        openBoardFiveLock(spreadingOnto(BOARD_FIVE), lock, "铺货完成");
        assertEquals("1", sent(SAVE).getString("type"));
    }
}
