/*
 * Walks the batch-edit flow. EquipBJManageListActivity lists devices, and choosing rows updates
 * the count on its button. That button starts EditEquipActivity, which posts the remark to
 * batchEdit.action. chooseOneDevice() drives the list up to the started intent, so both tests open
 * the edit screen from the same state.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 批量编辑: picking devices on the batch-edit list and saving their remark and location. */
public class EditEquipActivityTest extends EquipBackendTest {

    /**
     * Chooses only row 1 (E002). It first checks that the button just toasts when nothing is
     * chosen. It returns the recorded intent for the caller to open.
     */
    private Intent chooseOneDevice() {
        answer("selectshow.action", "{\"retCode\":0,\"totalPageSize\":\"2\",\"pmsEquipmentList\":["
                + "{\"id\":\"1\",\"equipmentNumber\":\"E001\"},{\"id\":\"2\",\"equipmentNumber\":\"E002\"}]}");
        EquipBJManageListActivity list = open(EquipBJManageListActivity.class, new Intent());
        // The list asks for devices with distributeStatus "1". optString gives "" if the key is
        // missing, which fails the check.
        assertEquals("1", sentOrFail("selectshow.action").optString("distributeStatus"));
        click(list.findViewById(R.id.puse_tv));
        assertEquals("还没有选择设备", ShadowToast.getTextOfLatestToast());

        click(row(list, R.id.recyclerView, 1).findViewById(R.id.pschoice_img));
        assertEquals("批量编辑(1)", text(list, R.id.puse_tv));
        click(list.findViewById(R.id.puse_tv));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditEquipActivity.class.getName(), edit.getComponent().getClassName());
        // The intent carries the number of chosen devices and isRevoke "0".
        assertEquals(1, edit.getIntExtra("listNum", 0));
        assertEquals("0", edit.getStringExtra("isRevoke"));
        return edit;
    }

    /**
     * sent() declares Exception, so this wraps any failure in an AssertionError for
     * chooseOneDevice, which declares no checked exceptions.
     */
    private JSONObject sentOrFail(String action) {
        try {
            return sent(action);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savingNeedsARemarkOrLocation() throws Exception {
        EditEquipActivity edit = open(EditEquipActivity.class, chooseOneDevice());
        // Saving with both remark and location empty only toasts, so sent() below finds no
        // batchEdit request.
        click(edit.findViewById(R.id.toolbar_end));
        assertEquals("请填写设备备注或位置", ShadowToast.getTextOfLatestToast());
        assertNull(sent("batchEdit.action"));
    }

    @Test
    public void savedEditGoesToTheChosenDevices() throws Exception {
        answer("batchEdit.action", "{\"retCode\":0,\"retMessage\":\"编辑成功\"}");
        EditEquipActivity edit = open(EditEquipActivity.class, chooseOneDevice());
        assertEquals("已选设备(1台)", text(edit, R.id.equip_info_tv));
        ((EditText) edit.findViewById(R.id.equipment_info_et)).setText("大堂");
        click(edit.findViewById(R.id.toolbar_end));
        JSONObject request = sent("batchEdit.action");
        assertEquals("大堂", request.getString("equipmentRemark"));
        // The chosen device is sent by equipment number, E002, as the "value" of the first num
        // entry, not by its id.
        assertEquals("E002", request.getJSONArray("num").getJSONObject(0).getString("value"));
        assertEquals("0", request.getString("isRevoke"));
        // isNull holds whether type is left out or sent as JSON null.
        assertTrue(request.isNull("type"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // A successful save toasts the answer's retMessage, sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }
}
