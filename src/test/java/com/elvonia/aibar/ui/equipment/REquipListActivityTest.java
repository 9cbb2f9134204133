/*
 * Drives the replenisher device list against the mocked back end from EquipBackendTest. Opening it
 * with an "id" extra loads selectshow.action. Choosing rows in manage mode and deleting them sends
 * deleteBindEquip.action. A row's detail link starts EquipmentInfoActivity. Both tests share the
 * two-device DEVICES answer, so row 0 is E001 and row 1 is E002.
 */
package com.elvonia.aibar.ui.equipment;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.equipnew.EquipBackendTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A replenisher's devices (from the replenisher's card): unbinding chosen devices, and a device's detail. */
public class REquipListActivityTest extends EquipBackendTest {
    /**
     * Only the first device has a remark and distributeStatus "2", which the detail test reads
     * back. Each device's equipReplenisherId differs from its id, so the unbind request shows
     * which of the two is sent.
     */
    private static final String DEVICES = "{\"retCode\":0,\"totalPageSize\":\"2\",\"pmsEquipmentList\":["
            + "{\"id\":\"1\",\"equipmentNumber\":\"E001\",\"equipReplenisherId\":\"ER1\",\"remark\":\"大堂\",\"distributeStatus\":\"2\"},"
            + "{\"id\":\"2\",\"equipmentNumber\":\"E002\",\"equipReplenisherId\":\"ER2\"}]}";

    @Test
    public void chosenDevicesAreUnbound() throws Exception {
        answer("selectshow.action", DEVICES);
        answer("deleteBindEquip.action", "{\"retCode\":0,\"retMessage\":\"ok\"}");
        REquipListActivity list = open(REquipListActivity.class, new Intent().putExtra("id", "BH1"));
        // The intent's "id" goes out as replenisherNumber, while agentNumber is the userId "U1"
        // that EquipBackendTest stores before each test.
        assertEquals("BH1", sent("selectshow.action").getString("replenisherNumber"));
        assertEquals("U1", sent("selectshow.action").getString("agentNumber"));

        touch(list, "管理");
        touch(list, "删除");
        // With nothing chosen, delete only shows a toast, and sent() returns null because no
        // deleteBindEquip request reached the server.
        assertEquals("还没有选择设备", ShadowToast.getTextOfLatestToast());
        assertNull(sent("deleteBindEquip.action"));

        click(row(list, R.id.recyclerView, 1).findViewById(R.id.pschoice_img));
        touch(list, "删除");
        // Choosing row 1 sends its equipReplenisherId "ER2", not its id "2".
        assertEquals("ER2", sent("deleteBindEquip.action").getString("equipReplenisherIds"));
        assertEquals("BH1", sent("deleteBindEquip.action").getString("replenisherId"));
        // After a successful unbind the list is requested a second time, and the toolbar end reads
        // "管理" again.
        assertEquals(2, count("selectshow.action"));
        assertEquals("管理", text(list, R.id.toolbar_end));
    }

    @Test
    public void deviceDetailShowsTheRow() {
        answer("selectshow.action", DEVICES);
        REquipListActivity list = open(REquipListActivity.class, new Intent().putExtra("id", "BH1"));
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.chak_tv));
        // Robolectric only records the started intent, so the test opens it itself to build the
        // detail screen.
        Intent detail = shadowOf(list).getNextStartedActivity();
        EquipmentInfoActivity info = open(EquipmentInfoActivity.class, detail);
        assertEquals("E001", text(info, R.id.sbh_tv));
        assertEquals("大堂", text(info, R.id.bz_tv));
        // distributeStatus "2" is shown as "已使用".
        assertEquals("已使用", text(info, R.id.state_tv));
    }
}
