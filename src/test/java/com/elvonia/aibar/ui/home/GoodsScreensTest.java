package com.elvonia.aibar.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.menu.ContentsListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A machine's goods: its doors, choosing goods, a vending machine's tracks and stock, changing its goods, promotion pictures. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends ScreenTest {
    private static final String MACHINE = "pmsReplacementAction/qryEquipmentCommoditys.action";
    private static final String GOODS = "pmsCommodityAction/selectCommodity.action";
    private static final String STOCK = "pmsReplacementAction/robotReplacement.action";
    private static final String BY_MODEL = "pmsCommodityAction/selectCommByEquipmentModel.action";
    private static final String CONTENTS = "pmsAgentInfoAction/selectContent.action";
    private static final String VENDING = "{'retCode':0,'stockflag':'0','pmsReplacementList2':["
            + "{'rowNum':'第1层','pmsEquipList':[{'id':'EC1','equipmentNumber':'EQ9','location':'二楼走廊','equipmentDoorNumber':'1',"
            + "'commodityId':'C1','commodityName':'可乐','commodityQuantity':'3','useType':'1','specId':'S1'},"
            + "{'id':'EC2','equipmentNumber':'EQ9','equipmentDoorNumber':'2','commodityId':'','commodityName':'','commodityQuantity':'0','useType':'2'}]},"
            + "{'rowNum':'第2层','pmsEquipList':[{'id':'EC3','equipmentNumber':'EQ9','equipmentDoorNumber':'3','commodityId':'C3',"
            + "'commodityName':'雪碧','commodityQuantity':'0','useType':'1'}]}]}";

    @Before
    public void loggedIn() {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("code", "dailishang");
        SPUtils.putData("orgId", "ORG01");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the scanner opens for a scanned code. */
    private static Intent scan(String code) {
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        scan.onScanQRCodeSuccess(code);
        return shadowOf(scan).getNextStartedActivity();
    }

    /** Hands the chooser's answer back to the screen that started it for a result. */
    private static void back(Activity from, Intent request, Activity chooser) {
        assertTrue(chooser.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    private static String goods(String page, String... rows) {
        StringBuilder list = new StringBuilder();
        for (String r : rows) {
            list.append(list.length() == 0 ? "" : ",").append(r);
        }
        return "{'retCode':0,'pmsCommodityList':[" + list + "]," + page + "}";
    }

    @Test
    public void machinePageShowsTheScannedMachinesDoorsAndSwapsADoorsGoods() throws Exception {
        on(MACHINE, "{'retCode':0,'stockflag':0,'pmsReplacementList':[{'equipmentDoorNumber':'1','commodityName':'可乐',"
                + "'commodityQuantity':'2','category':'2','stock':'5','location':'一楼大厅','boardType':'1'},"
                + "{'equipmentDoorNumber':'2','commodityName':'未配置商品','commodityQuantity':'0','category':'2'}]}");
        Intent intent = scan("https://m.example/v?vcode=EQ1");
        HomeCommodity3Activity page = open(HomeCommodity3Activity.class, intent);
        until(() -> !"".equals(text(page, R.id.commodity_num)));
        String sent = request(MACHINE);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ1\"") && sent.contains("\"agentNumber\":\"U1\""));
        assertEquals("2", text(page, R.id.commodity_num));
        assertEquals("2", text(page, R.id.ccommodity_quantity));
        assertEquals("一楼大厅", text(page, R.id.location_et));
        RecyclerView doors = page.findViewById(R.id.commodity_recy);
        assertEquals("1号柜门", rowText(doors, 0, R.id.pop_item_name));

        click(row(doors, 0).findViewById(R.id.icon_2));
        assertEquals("3", rowText(doors, 0, R.id.pop_item_num));
        click(row(doors, 1).findViewById(R.id.icon_2));
        assertEquals("请选择商品", toast());

        click(row(doors, 1).findViewById(R.id.commodit_qiehuan));
        Intent choose = shadowOf(page).getNextStartedActivity();
        assertEquals(KeepActivity.class.getName(), choose.getComponent().getClassName());
        on(GOODS, goods("'totalPageSize':1", "{'id':'G7','commodityName':'矿泉水','customPrice':'2.00','personCommStockStr':'8'}"));
        KeepActivity keep = open(KeepActivity.class, choose);
        RecyclerView list = keep.findViewById(R.id.keep_recy);
        until(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        back(page, choose, keep);
        assertEquals("矿泉水", rowText(doors, 1, R.id.commodit_name));
        click(row(doors, 1).findViewById(R.id.icon_2));
        assertEquals("1", rowText(doors, 1, R.id.pop_item_num));
    }
}
