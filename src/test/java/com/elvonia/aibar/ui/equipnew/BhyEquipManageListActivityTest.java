/*
 * Checks that a user whose stored code is "buhuoyuan" gets a device list queried by his own userId
 * and shown without selection boxes.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;

/** 设备管理 for a replenisher (home menu AIA102 with role "buhuoyuan"): a read-only device list. */
public class BhyEquipManageListActivityTest extends EquipBackendTest {

    @Test
    public void replenisherSeesTheDevicesInHisCare() throws Exception {
        // Replaces the "dailishang" code that EquipBackendTest stores before each test, and is set
        // before open() builds the screen.
        SPUtils.putData("code", "buhuoyuan");
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"1\",\"pmsEquipmentList\":[{\"id\":\"1\",\"equipmentNumber\":\"E001\","
                + "\"distributeStatus\":\"2\",\"storeName\":\"一号店\",\"modelValue\":\"4\",\"specificationValue\":\"A\",\"categoryValue\":\"冷柜\"}]}");
        BhyEquipManageListActivity list = open(BhyEquipManageListActivity.class, new Intent());
        assertEquals("U1", sent("selectshow.action").getString("replenisherNumber"));
        // The header count comes from totalPageSize "1".
        assertEquals("我的设备(1)", text(list, R.id.wdsb_tv));
        View row = row(list, R.id.recyclerView, 0);
        assertEquals("E001", text(row, R.id.sbh_tv));
        assertEquals("已使用", text(row, R.id.state_tv));
        assertEquals("一号店", text(row, R.id.ssmd_tv));
        // The model text joins modelValue, "门", specificationValue and categoryValue: "4" + "门" +
        // "A" + "冷柜" gives "4门A冷柜".
        assertEquals("4门A冷柜", text(row, R.id.xh_tv));
        // The row's selection image is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.pschoice_img).getVisibility());
    }
}
