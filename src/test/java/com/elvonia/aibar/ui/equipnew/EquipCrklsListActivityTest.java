/*
 * Tests the movement record list. It loads queryEquipRecord.action by the user's agentid and pages
 * with a pull-up gesture. In the filter popup, confirm reloads page 1 with the entered fields and
 * cancel clears them. The list answer is the same for every page, so each request returns one row.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 出入库流水 (home menu AIA402): the user's device movements, filtered in the search popup. */
public class EquipCrklsListActivityTest extends EquipBackendTest {

    @Test
    public void movementsListAndFilter() throws Exception {
        // One record with skutype "入库" and totalPageSize "5": the header shows the total, and the
        // row shows "+1台".
        answer("queryEquipRecord.action", "{\"retCode\":0,\"totalPageSize\":\"5\",\"list\":[{\"equipmentno\":\"E001\","
                + "\"skutype\":\"入库\",\"fromagent\":\"总仓\"}]}");
        EquipCrklsListActivity list = open(EquipCrklsListActivity.class, new Intent());
        assertEquals("U1", sent("queryEquipRecord.action").getString("agentid"));
        assertEquals("出入库流水(5)", text(list, R.id.wdsq_tv));
        assertEquals("+1台", text(row(list, R.id.recyclerView, 0), R.id.count_tv));
        assertEquals("总仓", text(row(list, R.id.recyclerView, 0), R.id.ckf_tv));

        // shownRows also lays the screen out at 1080 x 1920, so the refresh layout has a size when
        // the pull below is dispatched.
        assertEquals(1, shownRows(list, R.id.recyclerView));
        // Pulling up loads more, so the latest request asks for page 2.
        pull(list.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, sent("queryEquipRecord.action").getInt("pageNum"));

        touch(list, "筛选");
        Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.search_sbh_et)).setText("E001");
        ((EditText) pop.findViewById(R.id.search_agentname_et)).setText("总仓");
        clickInDialog(R.id.search_sure);
        JSONObject query = sent("queryEquipRecord.action");
        assertEquals("E001", query.getString("equipmentno"));
        assertEquals("总仓", query.getString("fromagent"));
        // Confirming a filter starts again from page 1, even after the list had loaded page 2.
        assertEquals(1, query.getInt("pageNum"));
    }

    @Test
    public void cancellingTheFilterReloadsBeforeLoadMore() throws Exception {
        answer("queryEquipRecord.action", "{\"retCode\":0,\"totalPageSize\":\"5\",\"list\":[{\"equipmentno\":\"E001\"}]}");
        EquipCrklsListActivity list = open(EquipCrklsListActivity.class, new Intent());
        // Tapping the header layout opens the same filter popup as "筛选".
        click(list.findViewById(R.id.wdsq_layout));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_sbh_et)).setText("E001");
        clickInDialog(R.id.search_sure);
        click(list.findViewById(R.id.wdsq_layout));
        clickInDialog(R.id.search_cancel);
        JSONObject query = sent("queryEquipRecord.action");
        // After cancel, equipmentno goes out as "" instead of the earlier "E001", and the list
        // starts again from page 1.
        assertEquals("", query.getString("equipmentno"));
        assertEquals(1, query.getInt("pageNum"));
        assertEquals(1, shownRows(list, R.id.recyclerView));
        pull(list.findViewById(R.id.refresh_Layout), false);
        // Loading more after the cancel asks for page 2, which shows the page counter went back to
        // 1.
        assertEquals(2, sent("queryEquipRecord.action").getInt("pageNum"));
    }
}
