/*
 * Tests the list of the user's own return requests and the detail screens it opens. The list
 * queries device requests on open and robot requests after the robot tab is touched. Touching a
 * request code starts its detail, which the test opens with the started intent so the code travels
 * with it. A row's status sets its label and buttons, and the device detail can copy the code and
 * load more devices.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvonia.aibar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 我的申请 (home menu AIA202): the user's own return requests and their details. */
public class EquipReturnSqActivityTest extends EquipBackendTest {

    @Test
    public void deviceRequestsOpenTheirDevices() throws Exception {
        // status 2 shows as 已拒绝, shows the reapply button and hides agree.
        answer("myReturnList.action", "{\"retCode\":0,\"totalPageSize\":\"1\",\"list\":[{\"code\":\"TH01\",\"status\":\"2\","
                + "\"total\":3,\"agentName\":\"公司总代\",\"leaderName\":\"张三\",\"agentid\":\"A1\",\"returnuser\":\"R1\"}]}");
        EquipReturnSqActivity list = open(EquipReturnSqActivity.class, new Intent());
        assertEquals("U1", sent("myReturnList.action").getString("agentid"));
        assertEquals("我的申请(1)", text(list, R.id.wdsq_tv));
        assertEquals(1, shownRows(list, R.id.recyclerView));
        View row = row(list, R.id.recyclerView, 0);
        // total 3 shows with the unit 台, both on the row and on the detail.
        assertEquals("3台", text(row, R.id.allprice_tv));
        assertEquals("已拒绝", text(row, R.id.state_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.reapply_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.agree_tv).getVisibility());

        touch(list, "TH01");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipReturnsqDetailActivity.class.getName(), detail.getComponent().getClassName());
        answer("queryEquipmentDetail.action", "{\"retCode\":0,\"list\":[{\"value\":\"E001\",\"category\":\"冰箱\"}]}");
        EquipReturnsqDetailActivity screen = open(EquipReturnsqDetailActivity.class, detail);
        // The detail queries devices by the code it received through the list's intent.
        assertEquals("TH01", sent("queryEquipmentDetail.action").getString("code"));
        assertEquals("3台", text(screen, R.id.allprice_tv));
        assertEquals("E001", text(row(screen, R.id.recyclerView, 0), R.id.equipnumb_tv));
    }

    @Test
    public void robotRequestsOpenTheirRobots() throws Exception {
        // An empty device reply, so the only rows on screen come from the robot tab.
        answer("myReturnList.action", "{\"retCode\":0,\"totalPageSize\":\"0\",\"list\":[]}");
        answer("returnRobotMyApply.action", "{\"retCode\":0,\"perListCount\":\"1\",\"perList\":[{\"code\":\"JT01\",\"status\":\"0\",\"total\":1}]}");
        EquipReturnSqActivity list = open(EquipReturnSqActivity.class, new Intent());
        touch(list, "机器人");
        assertEquals("U1", sent("returnRobotMyApply.action").getString("agentId"));
        touch(list, "JT01");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RobotReturnSqDetailActivity.class.getName(), detail.getComponent().getClassName());

        answer("selectRobotDetail.action", "{\"retCode\":0,\"perList\":[{\"robotNumber\":\"JQR01\",\"modelText\":\"迎宾\"}]}");
        RobotReturnSqDetailActivity screen = open(RobotReturnSqDetailActivity.class, detail);
        // The robot detail queries by the code JT01 it received through the intent.
        assertEquals("JT01", sent("selectRobotDetail.action").getString("code"));
        assertEquals("JQR01", text(row(screen, R.id.recyclerView, 0), R.id.equipnumb_tv));
    }

    @Test
    public void detailCopiesTheNumberAndLoadsMoreDevices() throws Exception {
        // total 12 for the request, with a first detail page of ten devices, E000 to E009.
        answer("myReturnList.action", "{\"retCode\":0,\"totalPageSize\":\"1\",\"list\":[{\"code\":\"TH01\",\"status\":\"0\",\"total\":12}]}");
        StringBuilder page = new StringBuilder("{\"retCode\":0,\"list\":[");
        // Builds the ten entries, leaving out the comma before the first.
        for (int i = 0; i < 10; i++) {
            page.append(i == 0 ? "" : ",").append("{\"value\":\"E00").append(i).append("\"}");
        }
        answer("queryEquipmentDetail.action", page.append("]}").toString());
        EquipReturnSqActivity list = open(EquipReturnSqActivity.class, new Intent());
        touch(list, "TH01");
        EquipReturnsqDetailActivity screen = open(EquipReturnsqDetailActivity.class, shadowOf(list).getNextStartedActivity());

        // Copying puts the request code on the clipboard and confirms with a toast.
        touch(screen, "复制");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("TH01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        touch(screen, "加载更多");
        // Loading more asks for page 2 of the same request's devices.
        assertEquals(2, sent("queryEquipmentDetail.action").getInt("pageNum"));
    }
}
