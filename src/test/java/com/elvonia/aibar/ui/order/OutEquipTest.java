/*
 * Follows the screens for picking a shipment's machines. A goods line in the shipment management
 * list opens the choice screen, which leads to the add, delete and continuous scan screens; one
 * test also follows an in-order's delivered machines. Replies for each action path are set on
 * backend before the screen that calls it opens, and the tests then read the last request sent to
 * check its fields. The line built by OutOrdersTest.order has id L1, commodity C1, 3 ordered and 1
 * selected, so the counts on screen come from 3 − 1 = 2 still needed. The add and delete screens
 * report back through the result code and the checkNum or deleteNum extras.
 */
package com.elvonia.aibar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.Camera;
import com.elvonia.aibar.ui.order.outequip.AddOutEuipListActivity;
import com.elvonia.aibar.ui.order.outequip.ChooseOutEuipActivity;
import com.elvonia.aibar.ui.order.outequip.ContiunScanActivity;
import com.elvonia.aibar.ui.order.outequip.DelectOutEuipActivity;
import com.elvonia.aibar.ui.order.outequip.InEuipListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Choosing the machines of a shipment: list, add, delete, scan; and the machines delivered in. */
public class OutEquipTest extends ScreenTest {

    /**
     * Action paths the machine screens call; replies and recorded requests are keyed by them.
     */
    static final String SELECT = "shipManageAction/selectDeliverEquip.action";
    static final String FILTER = "shipManageAction/filterQuery.action";
    static final String ADD = "shipManageAction/addEquipment.action";
    static final String DELETE = "shipManageAction/deleteEquipment.action";

    /**
     * Builds a reply with the machine numbers under key and totalSize set to their count;
     * ("equipNumbers", "M1", "M2") gives totalSize 2 and ['M1','M2'].
     */
    static String machines(String key, String... numbers) {
        return "{'retCode':0,'totalSize':" + numbers.length + ",'" + key + "':['" + String.join("','", numbers) + "']}";
    }

    /** The shipment list's row of a waiting shipment, then its goods line's choose button. */
    private ChooseOutEuipActivity openChoice() {
        // Shipment 1 with status "0", type "2" and delivery "1"; its line L1 already has 1 of 3
        // selected, hence the one-chosen count checked below.
        backend.answer(OutOrdersTest.MANAGE, OutOrdersTest.orders("agentCommDelivers", OutOrdersTest.order("1", "0", "2", "1")));
        OutOrderManageListActivity list = open(OutOrderManageListActivity.class, new Intent());
        View good = row(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.recycle), 0);
        assertEquals("已选1台", text(good, R.id.goodsp_choosecount));
        tap(good.findViewById(R.id.goodsp_btn));
        // Returns the choice screen that the choose button started.
        return follow(list, ChooseOutEuipActivity.class);
    }

    @Test
    public void chosenMachinesLoadSearchAndPageOn() throws Exception {
        // Three select replies, used in turn: the first load (M1, M2), the page-on pull (M3) and
        // the search (an empty list).
        backend.answer(SELECT, machines("equipNumbers", "M1", "M2"), machines("equipNumbers", "M3"), "{'retCode':0,'equipNumbers':[]}");
        ChooseOutEuipActivity screen = openChoice();
        JSONObject sent = backend.last(SELECT);
        assertEquals("L1", sent.getString("deliverDetailId"));
        // The choice screen's request carries the line id but no cztype field.
        assertTrue(!sent.has("cztype"));
        // 3 ordered minus 1 selected leaves 2 still to add.
        assertEquals("已选1台，还需添加2台", text(screen, R.id.count_tv));
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(SELECT).getInt("pageNum"));
        // Page two is appended, so M3 sits at row index 2 behind M1 and M2.
        assertEquals("M3", text(row(screen.findViewById(R.id.recycle_menu), 2), R.id.equipnumb_tv));
        ((EditText) screen.findViewById(R.id.search_et)).setText("M9");
        tap(screen, R.id.search_btn);
        assertEquals("M9", backend.last(SELECT).getString("equipmentNumber"));
        // A search restarts paging at page 1.
        assertEquals(1, backend.last(SELECT).getInt("pageNum"));
        // The empty reply to the search shows kkry_layout.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
    }

    private AddOutEuipListActivity openAdd(String... numbers) {
        backend.answer(SELECT, machines("equipNumbers", "M1"));
        backend.answer(FILTER, machines("equipNums", numbers));
        ChooseOutEuipActivity choice = openChoice();
        // search_lin opens the add screen, which sends the filter request answered with the given
        // numbers.
        tap(choice, R.id.search_lin);
        return follow(choice, AddOutEuipListActivity.class);
    }

    @Test
    public void machinesAreSearchedAndAddedToTheShipment() throws Exception {
        backend.answer(ADD, "{'retCode':0,'retMessage':'添加成功'}");
        AddOutEuipListActivity screen = openAdd("M5", "M6");
        // The filter request carries commodity C1 as modelId and line L1 as deliverId.
        JSONObject sent = backend.last(FILTER);
        assertEquals("C1", sent.getString("modelId"));
        assertEquals("L1", sent.getString("deliverId"));
        // The button count starts from the line's 1 selected, with 2 still needed.
        assertEquals("添加(已选1台，还需2台)", text(screen, R.id.add_btn));
        // Checking row 1 (M6) raises chosen to 2 and lowers needed to 1.
        tap(row(screen.findViewById(R.id.recycle_menu), 1).findViewById(R.id.pschoice_img));
        assertEquals("添加(已选2台，还需1台)", text(screen, R.id.add_btn));
        tap(screen, R.id.add_btn);
        sent = backend.last(ADD);
        // Only the checked M6 is sent, and isRevoke is "0" for this partial pick.
        assertEquals("[\"M6\"]", sent.getJSONArray("equipmentNumbers").toString());
        assertEquals("0", sent.getString("isRevoke"));
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // checkNum equals the machines added by this request, 1 here.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("checkNum", 0));
    }

    @Test
    public void allMachinesAddedAreCountedForTheShipment() throws Exception {
        backend.answer(ADD, "{'retCode':0,'retMessage':'添加成功'}");
        AddOutEuipListActivity screen = openAdd("M5", "M6");
        // Check-all selects both M5 and M6, so the add request carries isRevoke "1" and checkNum
        // comes back as 2.
        tap(screen, R.id.allchecked_img);
        tap(screen, R.id.add_btn);
        assertEquals("1", backend.last(ADD).getString("isRevoke"));
        assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("checkNum", 0));
    }

    @Test
    public void machineRangeFilterAsksForStartAndCount() throws Exception {
        AddOutEuipListActivity screen = openAdd("M5");
        // toolbar_end opens the range dialog; sure is refused until both the start number and the
        // count are filled, and only then is the filter sent with equipmentNumber and modelCount.
        tap(screen, R.id.toolbar_end);
        Dialog range = dialog();
        tap(range, R.id.search_sure);
        assertEquals("请输入起始设备号", toast());
        ((EditText) range.findViewById(R.id.search_sbh_et)).setText("M100");
        tap(range, R.id.search_sure);
        assertEquals("请输入设备数量", toast());
        ((EditText) range.findViewById(R.id.search_count_et)).setText("5");
        tap(range, R.id.search_sure);
        JSONObject sent = backend.last(FILTER);
        assertEquals("M100", sent.getString("equipmentNumber"));
        assertEquals("5", sent.getString("modelCount"));
    }

    @Test
    public void addingMoreMachinesThanNeededIsRefused() throws Exception {
        // Checking all three adds them to the 1 already selected: 4 chosen against 3 ordered
        // leaves −1 needed, so the add is refused and no add request goes out.
        AddOutEuipListActivity screen = openAdd("M5", "M6", "M7");
        tap(screen, R.id.allchecked_img);
        assertEquals("添加(已选4台，还需-1台)", text(screen, R.id.add_btn));
        tap(screen, R.id.add_btn);
        assertEquals("请调整设备选择数量", toast());
        assertEquals(0, backend.count(ADD));
    }

    @Test
    public void chosenMachinesAreDeletedAfterConfirmation() throws Exception {
        backend.answer(DELETE, "{'retCode':0,'retMessage':'删除成功'}");
        ChooseOutEuipActivity choice = openChoice();
        // This reply is set after the choice screen has loaded, so it feeds the delete screen's
        // own load of M1 and M2.
        backend.answer(SELECT, machines("equipNumbers", "M1", "M2"));
        tap(choice, R.id.toolbar_end);
        DelectOutEuipActivity screen = follow(choice, DelectOutEuipActivity.class);
        // Confirming with nothing checked only shows the toast asking for a device to delete.
        tap(screen, R.id.delect_btn);
        tap(dialog(), R.id.search_sure);
        assertEquals("请选择删除设备", toast());
        tap(row(screen.findViewById(R.id.recycle_menu), 0).findViewById(R.id.pschoice_img));
        // With row 0 checked, toolbar_end followed by confirming the dialog sends the delete for
        // M1 with line L1.
        tap(screen, R.id.toolbar_end);
        tap(dialog(), R.id.search_sure);
        JSONObject sent = backend.last(DELETE);
        assertEquals("[\"M1\"]", sent.getJSONArray("equipmentNumbers").toString());
        assertEquals("L1", sent.getString("deliverDetailId"));
        // deleteNum equals the count of deleted machines, 1.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("deleteNum", 0));
    }

    @Test
    public void scanningSubmitsNothingUntilAMachineIsScanned() throws Exception {
        // Camera and coarse location permissions are granted so that the scan screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        ChooseOutEuipActivity choice = openChoice();
        tap(choice, R.id.saoma_lin);
        ContiunScanActivity screen = follow(choice, ContiunScanActivity.class);
        // With nothing scanned, sure only shows the toast and no add request is sent.
        tap(screen, R.id.sure_btn);
        assertEquals("请选择设备", toast());
        assertEquals(0, backend.count(ADD));
    }

    @Test
    public void scannedCodeWithoutAMachineNumberIsNotSubmitted() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        ChooseOutEuipActivity choice = openChoice();
        tap(choice, R.id.saoma_lin);
        // The try/finally makes Camera.off run even when follow or an assertion fails.
        Camera.sees("M77");
        try {
            ContiunScanActivity screen = follow(choice, ContiunScanActivity.class);
            Camera.frame();
            tap(screen, R.id.sure_btn);
            // The code M77 is not taken as a machine, so the same toast appears and nothing is
            // submitted.
            assertEquals("请选择设备", toast());
            assertEquals(0, backend.count(ADD));
        } finally {
            Camera.off();
        }
    }

    @Test
    public void deliveredMachinesOfAnInOrder() throws Exception {
        // In-order PO1 with status "5" and type "2"; the details reply lists one delivery whose
        // commodity Fridge has 2 units and detail id DD1.
        backend.answer(InOrdersTest.LIST, InOrdersTest.orders(InOrdersTest.order("PO1", "5", "2")));
        backend.answer(InOrdersTest.DETAILS, "{'retCode':0,'orderInfo':{'orderNumber':'PO1','status':'5','type':'2',"
                + "'createTime':'2026-01-01 10:00:00','orderDetails':[]},'detailInfo':[{'id':'D1','status':'1',"
                + "'deliverDetails':[{'commName':'Fridge','commNum':'2','detailId':'DD1'}]}]}");
        backend.answer("agentCommOrderAction/queryDeliveredEquipList.action", machines("equipNums", "M1", "M2"));
        NewInOrderListActivity list = open(NewInOrderListActivity.class, new Intent());
        tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_item));
        NewInOrderDetailsActivity details = follow(list, NewInOrderDetailsActivity.class);
        View delivery = row(details.findViewById(R.id.recyclerView_delivery_info), 0);
        // tv_look on the first commodity of the first delivery opens the delivered machine list,
        // which is requested with detailId DD1.
        tap(row(delivery.findViewById(R.id.recyclerView_commodity), 0).findViewById(R.id.tv_look));
        InEuipListActivity screen = follow(details, InEuipListActivity.class);
        assertEquals("DD1", backend.last("agentCommOrderAction/queryDeliveredEquipList.action").getString("detailId"));
        // The count shows 2 delivered, matching the two numbers in the reply.
        assertEquals("小计发货2台", text(screen, R.id.count_tv));
        assertEquals("Fridge", text(screen, R.id.sbh_tv));
    }
}
