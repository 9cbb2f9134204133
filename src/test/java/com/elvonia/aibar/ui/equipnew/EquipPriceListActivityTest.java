/*
 * Tests the model price list and its price editor. The list fetches device prices on open and
 * robot prices after the robot tab is touched, each from its own action, and a row's edit button
 * starts the editor with that row's id and a tag for its kind. The editor checks the price before
 * sending savePrice: a price left unset after opening with buyPrice 0, and a lone decimal point,
 * each get their own toast and no request. A valid price is sent, and the editor finishes with
 * RESULT_OK.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 设备定价 (home menu AIA802) and its price editor. */
public class EquipPriceListActivityTest extends EquipBackendTest {
    /**
     * One model row with hasPrice 1 and buyPrice 12.5, which the row shows as ￥12.5; totalPageSize
     * is a number here rather than a string.
     */
    private static final String PAGE = "{\"retCode\":0,\"totalPageSize\":1,\"pmsPersonageEquipment\":["
            + "{\"equipModelId\":\"M1\",\"name\":\"四门柜\",\"hasPrice\":\"1\",\"buyPrice\":\"12.5\"}]}";

    @Test
    public void devicesAndRobotsListTheirPrices() throws Exception {
        answer("queryMinePrice.action", PAGE);
        // The robot reply is the device page with its id and name replaced, so the robot row and
        // its edit intent carry R1.
        answer("selectRobotSetPriceList.action", PAGE.replace("M1", "R1").replace("四门柜", "迎宾机器人"));
        EquipPriceListActivity screen = open(EquipPriceListActivity.class, new Intent());
        assertEquals("U1", sent("queryMinePrice.action").getString("agentId"));
        assertEquals("四门柜", text(row(screen, R.id.recyclerView, 0), R.id.goodsp_name));
        assertEquals("￥12.5", text(row(screen, R.id.recyclerView, 0), R.id.goodsp_price));

        touch(screen, "机器人");
        // Switching tabs queries robots from page 1.
        assertEquals(1, sent("selectRobotSetPriceList.action").getInt("pageNum"));
        click(row(screen, R.id.recyclerView, 0).findViewById(R.id.goodsprice_edit_btn));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditEquipPActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("R1", edit.getStringExtra("id"));
        // The tag tells the editor which kind of row it came from, alongside the row's id.
        assertEquals("robot", edit.getStringExtra("tag"));
    }

    @Test
    public void priceIsRequired() throws Exception {
        EditEquipPActivity editor = open(EditEquipPActivity.class, new Intent().putExtra("id", "M1").putExtra("buyPrice", "0"));
        click(editor.findViewById(R.id.submit_btn));
        assertEquals("请填写设备定价", ShadowToast.getTextOfLatestToast());
        // A null from sent means no savePrice request went out.
        assertNull(sent("savePrice.action"));
    }

    @Test
    public void savedPriceReturnsToTheList() throws Exception {
        answer("savePrice.action", "{\"retCode\":0,\"retMessage\":\"设置成功\"}");
        EditEquipPActivity editor = open(EditEquipPActivity.class, new Intent().putExtra("id", "M1").putExtra("buyPrice", "12.5"));
        ((EditText) editor.findViewById(R.id.buyprice)).setText("20");
        click(editor.findViewById(R.id.submit_btn));
        assertEquals("M1", sent("savePrice.action").getString("equipModelId"));
        assertEquals("20", sent("savePrice.action").getString("buyPrice"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aLoneDecimalPointAsksForAProperPrice() throws Exception {
        // A lone point gets a different toast from an unset price, so the editor separates the two
        // cases before any request.
        EditEquipPActivity editor = open(EditEquipPActivity.class, new Intent().putExtra("id", "M1").putExtra("buyPrice", "0"));
        ((EditText) editor.findViewById(R.id.buyprice)).setText(".");
        click(editor.findViewById(R.id.submit_btn));
        assertEquals("请正确填写设备定价", ShadowToast.getTextOfLatestToast());
        assertNull(sent("savePrice.action"));
    }
}
