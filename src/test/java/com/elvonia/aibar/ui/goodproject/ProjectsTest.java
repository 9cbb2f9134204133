/*
 * Tests goods projects and the distribution screen against canned replies on PriceHarness, where
 * reply bodies are written as single-quoted JSON. projects builds the equipment rows several tests
 * share. projectForm and planForm each run one scenario against both the add and the edit screen,
 * so both screens are held to the same door and validation rules. The distribution tests take a
 * scanned device number through its lookup and then either an online check or a Bluetooth lock.
 * The lock is driven through shadowed scan results and GATT callbacks, and each lock test releases
 * the screen and connection in a finally block.
 */
package com.elvonia.aibar.ui.goodproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.clj.fastble.BleClient;
import com.clj.fastble.CMD;
import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.EquipComBean;
import com.elvonia.aibar.mvp.view.IProjectEditView;
import com.elvonia.aibar.ui.home.GoodsChoiceActivity;
import com.elvonia.aibar.ui.price.PriceHarness;
import com.elvonia.aibar.utils.BluetoothDeviceManager;
import com.google.gson.Gson;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.UUID;

/** Goods projects (商品方案): choosing a project, platform projects, a project's goods, adding and editing a project. */
public class ProjectsTest extends PriceHarness {

    /**
     * Action paths shared by several tests; answer, sent and count are all keyed by these paths.
     */
    static final String LIST = "pmsEquipmentAction/selectshow";
    static final String CONDITIONS = "pmsEquipmentAction/qryCondition";
    static final String STOCK = "pmsEquipmentAction/queryEquipCommodityStock";

    /**
     * Each name becomes one row whose id is e- plus the name and whose number and agent name are
     * the name itself; projects("EQ1") gives id e-EQ1 and equipmentNumber EQ1, with createTime
     * holding the text the list shows as the fitting device.
     */
    static String projects(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String n : names) {
            rows.append(rows.length() == 0 ? "" : ",").append("{'id':'e-").append(n).append("','equipmentNumber':'").append(n)
                    .append("','agentName':'").append(n).append("','createTime':'AI-8门','replenisherName':'张三'}");
        }
        return "[" + rows + "]";
    }

    @Test
    public void projectIsChosenFromTheAgentsProjects() throws Exception {
        ConfirmProjectActivity confirm = open(intent(ConfirmProjectActivity.class));
        // The reply is registered after the confirm screen opens but before the arrow tap, because
        // the chooser loads its list as soon as it is created.
        answer("pmsAgentAction/selectMerchant", "{'retCode':0,'pmsEquipmentlist':" + projects("EQ1", "EQ2") + "}");
        click(confirm, R.id.arrow_img);
        // follow opens the activity the confirm screen started, so the chooser receives that
        // intent.
        MyChooseProjectActivity choose = follow(confirm, MyChooseProjectActivity.class);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        assertEquals("u1", sent("pmsAgentAction/selectMerchant").getString("agentNumber"));
        // The title puts the equipment number after a fixed label and four spaces.
        assertEquals("商品方案    EQ1", rowText(list, 0, R.id.tv_title));

        pullUp(choose.findViewById(R.id.refresh_Layout));
        // Pulling up asks for the next page.
        assertEquals(2, sent("pmsAgentAction/selectMerchant").getInt("pageNum"));

        // Tapping row 1 finishes the chooser and returns that row's id and number as keepId and
        // keepIntroduce.
        tap(row(list, 1));
        assertTrue(choose.isFinishing());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("e-EQ2", chosen.getStringExtra("keepId"));
        assertEquals("EQ2", chosen.getStringExtra("keepIntroduce"));

        click(confirm, R.id.next_btn);
        // Once a project is chosen, the next button starts the distribution screen.
        started(confirm, DistributionActivity.class);
    }

    @Test
    public void projectListOpensTheEditScreen() throws Exception {
        answer("pmsAgentAction/selectMerchant", "{'retCode':0,'pmsEquipmentlist':" + projects("EQ1") + "}");
        MyChooseProjectActivity choose = open(intent(MyChooseProjectActivity.class));
        tap(row(choose.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_bj));
        // The edit button passes the row's index as position; the default of -1 would show the
        // extra was missing.
        assertEquals(0, started(choose, EditProjectActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void platformProjectsAreChosenAndAdded() throws Exception {
        answer(LIST, "{'retCode':0,'totalPageSize':'2','pmsEquipmentList':" + projects("EQ1", "EQ2") + "}");
        PTProjectListActivity screen = open(intent(PTProjectListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The count label uses totalPageSize, here 2.
        assertEquals("我的方案(2)", text(screen, R.id.wdsb_tv));
        // The content line shows the row's createTime after 适用设备：.
        assertEquals("适用设备：AI-8门", rowText(list, 1, R.id.tv_content));

        // Only row 1 is ticked, so the num array sent holds a single entry with e-EQ2 as id and
        // EQ2 as value.
        tap(row(list, 1).findViewById(R.id.check_img));
        click(screen, R.id.add_btn);
        JSONObject sent = sent(LIST);
        JSONArray chosen = sent.getJSONArray("num");
        assertEquals(1, chosen.length());
        assertEquals("e-EQ2", chosen.getJSONObject(0).getString("id"));
        assertEquals("EQ2", chosen.getJSONObject(0).getString("value"));
        assertEquals("u1", sent.getString("agentNumber"));
    }

    @Test
    public void projectDetailShowsTheDevicesGoods() throws Exception {
        // The first reply has one commodity row, so the goods list shows 可乐; the name field shows
        // the equipment number.
        answer(STOCK, "{'retCode':0,'pmsEquipmentlist':[{'equipmentNumber':'EQ1','stockVarnValue':'3'}],"
                + "'pmsEquipmentCommodityList':[{'equipmentDoorNumber':'1','commodityName':'可乐','commodityQuantity':'5'}]}");
        PTProjectDetailActivity screen = open(intent(PTProjectDetailActivity.class).putExtra("equipmentNumber", "EQ1")
                .putExtra("distributeStatus", "1"));
        assertEquals("EQ1", sent(STOCK).getString("equipmentNumber"));
        assertEquals("EQ1", text(screen, R.id.project_name_et));
        assertEquals("可乐", rowText(screen.findViewById(R.id.recycle), 0, R.id.goodsname_tv));

        // This reply has no commodity list, and the detail answers it with a toast that there is
        // no goods information.
        answer(STOCK, "{'retCode':0,'pmsEquipmentlist':[{'equipmentNumber':'EQ2'}]}");
        open(intent(PTProjectDetailActivity.class).putExtra("equipmentNumber", "EQ2"));
        assertEquals("暂无商品信息", toast());
    }

    private void projectForm(Class<? extends Activity> screen) throws Exception {
        // Supplies the condition options the form's spinners are built from.
        answer(CONDITIONS, "{'retCode':0,'qryConditionMap':{'通道':[{'key':'2','value':'2'}],'类型':[{'key':'t1','value':'弹簧柜'}]}}");
        Activity form = open(intent(screen).putExtra("id", "e1").putExtra("agentNumber", "u1").putExtra("distributeStatus", "1"));
        // settle lets the condition request and the layout finish before the spinner's listener is
        // called directly.
        settle();
        // A person's pick calls the spinner's listener once (Robolectric's layout passes report a
        // setSelection twice, and this screen adds the doors on each report).
        Spinner doorCount = form.findViewById(R.id.project_doornum_sp);
        // Picking position 1 on the door count spinner makes two door rows, numbered 1 and 2.
        doorCount.getOnItemSelectedListener().onItemSelected(doorCount, null, 1, 1);
        idle();
        RecyclerView doors = form.findViewById(R.id.recycle);
        assertEquals(2, doors.getAdapter().getItemCount());
        assertEquals("2", rowText(doors, 1, R.id.gnumber_tv));

        // The checks run in order: a missing warning value is reported first, and then the remark
        // of 21 characters fails the limit of 20.
        click(form, R.id.add_btn);
        assertEquals("请填写预警值", toast());
        type(form, R.id.project_name_et, "一二三四五六七八九十一二三四五六七八九十一");
        type(form, R.id.project_info_et, "5");
        click(form, R.id.add_btn);
        assertEquals("请将备注信息控制在20字以内", toast());
        // Neither failed check sent a save.
        assertEquals(0, count("pmsEquipmentAction/editEquipment"));

        answer("pmsEquipmentAction/editEquipment", "{'retCode':0,'retMessage':'保存成功'}");
        // A remark within the limit passes, and the save sends the id and distributeStatus taken
        // from the intent.
        type(form, R.id.project_name_et, "夏季方案");
        click(form, R.id.add_btn);
        JSONObject sent = sent("pmsEquipmentAction/editEquipment");
        assertEquals("e1", sent.getString("id"));
        assertEquals("1", sent.getString("distributeStatus"));
        assertEquals("保存成功", toast());
        // After the success toast the form sets RESULT_OK for the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void projectIsAddedWithItsDoors() throws Exception {
        projectForm(AddProjectActivity.class);
    }

    @Test
    public void projectIsEditedWithItsDoors() throws Exception {
        projectForm(EditProjectActivity.class);
    }

    private void planForm(Class<? extends Activity> screen) throws Exception {
        answer(CONDITIONS, "{'retCode':0,'qryConditionMap':{'通道':[{'key':'2','value':'2'},{'key':'3','value':'3'}],"
                + "'类型':[{'key':'t1','value':'弹簧柜'}]}}");
        Activity form = open(intent(screen).putExtra("id", "e1").putExtra("distributeStatus", "1"));
        settle();
        ((IProjectEditView) form).equipCommInfo(new Gson().fromJson("{'pmsEquipmentCommodityList':[{'commodityName':'可乐'}]}",
                EquipComBean.class));
        RecyclerView doors = form.findViewById(R.id.recycle);
        assertEquals("可乐", rowText(doors, 0, R.id.goodsname_tv));

        // The type, then 2 doors, then 3 doors: the list holds the 3 doors alone.
        Spinner kind = form.findViewById(R.id.project_type_sp), doorCount = form.findViewById(R.id.project_doornum_sp);
        kind.getOnItemSelectedListener().onItemSelected(kind, null, 1, 1);
        doorCount.getOnItemSelectedListener().onItemSelected(doorCount, null, 1, 1);
        doorCount.getOnItemSelectedListener().onItemSelected(doorCount, null, 2, 2);
        idle();
        assertEquals(3, doors.getAdapter().getItemCount());

        // Door 2 gets a commodity from the chooser: the row keeps its door number and shows the name.
        tap(row(doors, 1).findViewById(R.id.goodsname_tv));
        Intent pick = started(form, GoodsChoiceActivity.class);
        // The result echoes the position the chooser was started with, which tells the form which
        // row to fill; keepId later goes out as commodityId.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("keepId", "c9")
                .putExtra("keepCommodityName", "雪碧").putExtra("position", pick.getIntExtra("position", -1)));
        idle();
        assertEquals("2", rowText(doors, 1, R.id.gnumber_tv));
        assertEquals("雪碧", rowText(doors, 1, R.id.goodsname_tv));

        answer("pmsEquipmentAction/editEquipment", "{'retCode':0,'retMessage':'保存成功'}");
        type(form, R.id.project_name_et, "夏季方案");
        type(form, R.id.project_info_et, "5");
        click(form, R.id.add_btn);
        JSONObject sent = sent("pmsEquipmentAction/editEquipment");
        assertEquals("1", sent.getString("distributeStatus"));
        assertEquals("夏季方案", sent.getString("remark"));
        assertEquals("5", sent.getString("stockVarnValue"));
        // category carries the chosen type's key t1, not its label.
        assertEquals("t1", sent.getString("category"));
        // Door numbers run 1 to 3 in list order, so index 2 is door 3 and index 1 is door 2, the
        // one filled from the chooser.
        assertEquals("3", sent.getJSONArray("pmsEquipmentCommodityList").getJSONObject(2).getString("equipmentDoorNumber"));
        JSONObject picked = sent.getJSONArray("pmsEquipmentCommodityList").getJSONObject(1);
        assertEquals("2", picked.getString("equipmentDoorNumber"));
        assertEquals("c9", picked.getString("commodityId"));
        assertEquals("雪碧", picked.getString("commodityName"));
    }

    @Test
    public void planIsAddedAsEntered() throws Exception {
        planForm(AddProjectActivity.class);
    }

    @Test
    public void planIsEditedAsEntered() throws Exception {
        planForm(EditProjectActivity.class);
    }

    @Test
    public void planDetailShowsTypeDoorsAndCount() throws Exception {
        // The detail reads the type and door count from the equipment row and the count from the
        // commodity row's quantity, 5.
        answer(STOCK, "{'retCode':0,'pmsEquipmentlist':[{'stockVarnValue':'3','categoryValue':'弹簧柜','modelValue':'4'}],"
                + "'pmsEquipmentCommodityList':[{'commodityQuantity':'5'}]}");
        PTProjectDetailActivity screen = open(intent(PTProjectDetailActivity.class));
        assertEquals("弹簧柜", text(screen, R.id.project_type_et));
        assertEquals("4", text(screen, R.id.project_doornum_et));
        assertEquals("5", text(screen, R.id.project_commnum_et));
    }

    @Test
    public void equipmentListShowsItsFirstPage() throws Exception {
        answer(LIST, "{'retCode':0,'pmsEquipmentList':" + projects("EQ1") + "}");
        ProjectTypeListActivity screen = open(intent(ProjectTypeListActivity.class));
        assertEquals("EQ1", rowText(screen.findViewById(R.id.recyclerView), 0, R.id.sbh_tv));
    }

    @Test
    public void deviceIsCheckedOnlineAndStocked() throws Exception {
        // The lookup row supplies mac and equNum2g, which the online check sends back as mac and
        // EquNum2g.
        answer("pmsReplacementAction/qryEquipmentCommoditys", "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ1','category':'2','checkey':'k1','mac':'AA','equNum2g':'G2'}]}");
        answer("pmsEquipmentAction/isOnLine", "{'retCode':0}");
        // The result extra is a URL carrying the number as a query parameter; the lookup sends EQ1
        // read from it, while the offline test below passes the bare number.
        DistributionActivity screen = open(intent(DistributionActivity.class).putExtra("result", "https://m.example/e?no=EQ1"));
        assertEquals("EQ1", sent("pmsReplacementAction/qryEquipmentCommoditys").getString("equipmentNumber"));
        JSONObject online = sent("pmsEquipmentAction/isOnLine");
        assertEquals("EQ1", online.getString("equipmentNumber"));
        assertEquals("AA", online.getString("mac"));
        assertEquals("G2", online.getString("EquNum2g"));
        // A zero retCode from the online check shows the device as connected.
        assertEquals("连接成功", text(screen, R.id.connect_tv));

        answer("pmsReplacementAction/replacement", "{'retCode':0}");
        // With the device online, the stock button sends the replacement at once, with the user u1
        // as both replenisher and userId.
        click(screen, R.id.bh_btn);
        JSONObject sent = sent("pmsReplacementAction/replacement");
        assertEquals("u1", sent.getString("replenisher"));
        assertEquals("u1", sent.getString("userId"));
    }

    @Test
    public void offlineDeviceOffersToConnectAgain() throws Exception {
        answer("pmsReplacementAction/qryEquipmentCommoditys", "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ1'}]}");
        // A non-zero retCode marks the device offline; the screen shows 连接失败 and opens a dialog
        // offering to reconnect.
        answer("pmsEquipmentAction/isOnLine", "{'retCode':1,'retMessage':'离线'}");
        DistributionActivity screen = open(intent(DistributionActivity.class).putExtra("result", "EQ1"));
        assertEquals("连接失败", text(screen, R.id.connect_tv));
        assertEquals("暂时未扫码连接上设备，是否重新连接？",
                ((android.widget.TextView) dialog().findViewById(R.id.notice_tv)).getText().toString());
    }

    @Test
    public void boardFourLockIsFoundAskedAndOpenedWithTheServersKey() throws Exception {
        // Bluetooth is switched on in the shadow adapter and one scan result for the named lock is
        // queued, so the screen's scan can find it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:04");
        shadowOf(lock).setName("AI-LOCK");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(lock, null, -50, 0));
        answer("pmsReplacementAction/qryEquipmentCommoditys", "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ1','boardType':'4','category':'2'}]}");
        // blueToothId is the lock's address without colons and in lower case; the same value later
        // goes out as devId.
        answer("bluetooth/getBlueToothId", "{'retCode':0,'cmdStatus':'0','blueToothId':'c8fd19000004'}");
        // Opening the screen looks up the device and then asks the server for its Bluetooth id,
        // which the first assertion checks.
        DistributionActivity screen = open(intent(DistributionActivity.class).putExtra("result", "EQ1").putExtra("modelNum", "2"));
        try {
            assertEquals("EQ1", sent("bluetooth/getBlueToothId").getString("equipmentNumber"));
            // The lock offers one service with a single characteristic that can be written to and
            // can notify; lock() connects the shadow GATT to it and returns that GATT.
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee0-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic channel = characteristic(service, "0000fee1-0000-1000-8000-00805f9b34fb",
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            BluetoothGatt gatt = lock(lock, service);
            idle();
            assertEquals("设备连接成功!", toast());
            // Two seconds after the channels are bound the screen asks the lock for its power.
            until(() -> Arrays.equals("n750V6".getBytes(), shadowOf(gatt).getLatestWrittenBytes()));

            // The lock reports its key set (C..1): the screen fetches the current key for doors 1,2 and writes it.
            answer("bluetooth/getReplennishCode", "{'retCode':0,'cmdStatus':'0','secretKey':'4b3132333435'}");
            // Notifications are delivered by calling the GATT callback directly with the bytes the
            // lock would report.
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, channel, "C001".getBytes());
            idle();
            org.json.JSONObject asked = sent("bluetooth/getReplennishCode");
            assertEquals("now", asked.getString("forward"));
            // The key request names doors 1 and 2 and the lock's id from the server.
            assertEquals("1,2", asked.getString("equipmentDoorNumbers"));
            assertEquals("c8fd19000004", asked.getString("devId"));
            // The bytes written to the lock come from the secretKey the server returned.
            assertArrayEquals("K12345".getBytes(), shadowOf(gatt).getLatestWrittenBytes());

            // The lock opens (Z..1): the screen says so and saves the lock's answer.
            answer("bluetooth/saveAICode", "{'retCode':0,'cmdStatus':'0'}");
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, channel, "Z001".getBytes());
            idle();
            assertEquals("开门成功", toast());
            // The lock's answer is saved as forward.
            assertEquals("Z001", sent("bluetooth/saveAICode").getString("forward"));
        } finally {
            // Cleanup runs even when an assertion fails: the screen is taken off the event bus and
            // the lock disconnected, so later tests neither deliver events to this screen nor
            // inherit its connection.
            BusManager.getBus().unregister(screen);
            BluetoothDeviceManager.getInstance().disconnect(new BluetoothLeDevice(lock));
        }
    }

    @Test
    public void boardOneLockIsConnectedBeforeTheStockIsSubmitted() throws Exception {
        // This board 1 test grants location permissions before the screen opens, unlike the board
        // 4 test above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:00:01");
        // This scan result carries an advertisement record parsed from bytes, where the board 4
        // test passed none.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(lock,
                ScanRecord.parseFromBytes(CMD.hexStringToByteArray("0201060aff0102a1b2c3d4e5f600")), -50, 0));
        answer("pmsReplacementAction/qryEquipmentCommoditys", "{'retCode':0,'pmsReplacementList':[{'equipmentNumber':'EQ1',"
                + "'boardType':'1','category':'1','checkey':'k1k2k3k4k5k6k7k8','mac':'C8:FD:19:00:00:01'}]}");
        answer("pmsReplacementAction/replacement", "{'retCode':0}");
        DistributionActivity screen = open(intent(DistributionActivity.class).putExtra("result", "EQ1"));
        try {
            // On open the screen starts connecting, and a stock tap made before the lock is
            // connected only shows a toast and sends no replacement.
            assertEquals("正在连接设备", toast());
            click(screen, R.id.bh_btn);
            assertEquals("正在扫描设备请稍后.....", toast());
            assertEquals(0, count("pmsReplacementAction/replacement"));

            // The lock offers one service with separate write and notify characteristics;
            // connecting it lets the same stock tap send the replacement.
            BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattService.SERVICE_TYPE_PRIMARY);
            characteristic(service, "6e400002-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_WRITE);
            characteristic(service, "6e400003-b5a3-f393-e0a9-e50e24dcca9e", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            lock(lock, service);
            idle();
            assertEquals("设备连接成功", toast());
            click(screen, R.id.bh_btn);
            assertEquals("u1", sent("pmsReplacementAction/replacement").getString("replenisher"));
        } finally {
            // Destroying the shared BLE client keeps its connection and callbacks from carrying
            // over into later tests.
            BleClient.getInstance().destroy();
        }
    }
}
