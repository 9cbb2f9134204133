/*
 * Tests the return approval list and its detail screens. openList registers one pending request
 * (status 0) and checks the first query, the label and the row before each test acts. Agreeing
 * goes through a confirm dialog and refusing through a dialog that needs a reason; both send
 * equipReturnApproval with status 1 or 2 and the row's code and agent. Touching a request starts
 * its detail screen, where approving sends the same action and finishes. Robot requests use their
 * own list, detail and approval actions.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static com.elvonia.aibar.ui.Touch.find;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 撤库审批 (home menu AIA302): approving or refusing the return requests sent to the user. */
public class EquipReturnSpListActivityTest extends EquipBackendTest {
    /**
     * One pending request with total 2, which the detail shows as 2台; agentid A1 is what the
     * approval sends back.
     */
    private static final String PENDING = "{\"retCode\":0,\"totalPageSize\":\"1\",\"list\":[{\"code\":\"TH01\",\"status\":\"0\","
            + "\"total\":2,\"agentid\":\"A1\",\"returnuser\":\"R1\",\"agentName\":\"代理甲\"}]}";

    private EquipReturnSpListActivity openList() throws Exception {
        answer("queryEquipmentReturnApproval.action", PENDING);
        EquipReturnSpListActivity list = open(EquipReturnSpListActivity.class, new Intent());
        // The list is queried as the approver, with the logged-in user U1 as returnuser.
        assertEquals("U1", sent("queryEquipmentReturnApproval.action").getString("returnuser"));
        assertEquals("撤库审批(1)", text(list, R.id.wdsq_tv));
        assertEquals(1, shownRows(list, R.id.recyclerView));
        return list;
    }

    @Test
    public void agreeingSendsTheApproval() throws Exception {
        EquipReturnSpListActivity list = openList();
        answer("equipReturnApproval.action", "{\"retCode\":0,\"retMessage\":\"审批成功\"}");
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.agree_tv));
        // The approval only goes out after the confirm dialog's positive button.
        clickInDialog(R.id.positive);
        JSONObject approval = sent("equipReturnApproval.action");
        assertEquals("1", approval.getString("status"));
        assertEquals("TH01", approval.getString("code"));
        assertEquals("A1", approval.getString("agentid"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingNeedsAReason() throws Exception {
        EquipReturnSpListActivity list = openList();
        answer("equipReturnApproval.action", "{\"retCode\":0,\"retMessage\":\"已拒绝\"}");
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.refuse_tv));
        // An empty reason shows a toast, sends nothing and leaves the dialog open, so the reason
        // typed next goes into the same dialog.
        clickInDialog(R.id.tv_ok);
        assertEquals("请输入拒绝理由！", ShadowToast.getTextOfLatestToast());
        assertNull(sent("equipReturnApproval.action"));

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_search)).setText("型号不符");
        clickInDialog(R.id.tv_ok);
        // The second tap sends status 2 with the typed text as reason.
        JSONObject refusal = sent("equipReturnApproval.action");
        assertEquals("2", refusal.getString("status"));
        assertEquals("型号不符", refusal.getString("reason"));
    }

    @Test
    public void detailApprovesAndReturns() throws Exception {
        EquipReturnSpListActivity list = openList();
        touch(list, "TH01");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EquipReturnSpDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Both replies are registered before the detail opens, since it loads the request's
        // devices while it is being created.
        answer("queryEquipmentDetail.action", "{\"retCode\":0,\"list\":[{\"value\":\"E001\",\"category\":\"冰箱\"}]}");
        answer("equipReturnApproval.action", "{\"retCode\":0,\"retMessage\":\"审批成功\"}");
        EquipReturnSpDetailActivity screen = open(EquipReturnSpDetailActivity.class, detail);
        // total 2 from the list row shows with the unit 台.
        assertEquals("2台", text(screen, R.id.allprice_tv));
        assertEquals(1, shownRows(screen, R.id.recyclerView));
        assertTrue(shown(screen, R.id.agree_tv));
        assertEquals("同意", text(screen, R.id.agree_tv));
        // On the detail, agreeing sends at once, with no confirm dialog in between.
        click(screen.findViewById(R.id.agree_tv));
        assertEquals("1", sent("equipReturnApproval.action").getString("status"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void robotRequestsAreApprovedOnTheirDetail() throws Exception {
        EquipReturnSpListActivity list = openList();
        // The robot list reads perResultList and perResultListCount instead of list and
        // totalPageSize.
        answer("selectReturnApprovalRobotList.action", "{\"retCode\":0,\"perResultListCount\":\"1\",\"perResultList\":"
                + "[{\"code\":\"JT01\",\"status\":\"0\",\"total\":1,\"agentid\":\"A2\"}]}");
        touch(list, "机器人");
        assertEquals("U1", sent("selectReturnApprovalRobotList.action").getString("agentId"));
        touch(list, "JT01");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RobotReturnSpDetailActivity.class.getName(), detail.getComponent().getClassName());

        answer("selectRobotDetail.action", "{\"retCode\":0,\"perList\":[{\"robotNumber\":\"JQR01\"}]}");
        answer("returnRobotApproval.action", "{\"retCode\":0,\"retMessage\":\"审批成功\"}");
        RobotReturnSpDetailActivity screen = open(RobotReturnSpDetailActivity.class, detail);
        assertEquals(1, shownRows(screen, R.id.recyclerView));
        assertTrue(shown(screen, R.id.agree_tv));
        click(screen.findViewById(R.id.agree_tv));
        JSONObject approval = sent("returnRobotApproval.action");
        assertEquals("1", approval.getString("status"));
        // The robot approval sends the row's agentid A2 as returnAgentId.
        assertEquals("A2", approval.getString("returnAgentId"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void filterSendsTheDeviceNumber() throws Exception {
        EquipReturnSpListActivity list = openList();
        touch(list, "筛选");
        android.app.Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.search_sbh_et)).setText("E001");
        click(find(pop.getWindow().getDecorView(), "确定"));
        // The filter's number goes out as equipmentno, and the query restarts at page 1.
        assertEquals("E001", sent("queryEquipmentReturnApproval.action").getString("equipmentno"));
        assertEquals(1, sent("queryEquipmentReturnApproval.action").getInt("pageNum"));
    }

    @Test
    public void refusingASecondRowSendsThatRow() throws Exception {
        // Appends a second pending row, TH02 for agent A2, by replacing the end of the single-row
        // reply.
        answer("queryEquipmentReturnApproval.action", PENDING.replace("}]}",
                "},{\"code\":\"TH02\",\"status\":\"0\",\"total\":1,\"agentid\":\"A2\",\"returnuser\":\"R2\"}]}"));
        EquipReturnSpListActivity list = open(EquipReturnSpListActivity.class, new Intent());
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.refuse_tv));
        // Closing the first refusal dialog sends nothing, so the only refusal sent must carry row
        // 1's values, not row 0's.
        clickInDialog(R.id.tv_close);
        // A moment later: the double-click guard lets the next tap through.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.elvonia.aibar.utils.Utils.class, "lastClickTime", 0L);
        click(row(list, R.id.recyclerView, 1).findViewById(R.id.refuse_tv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_search)).setText("型号不符");
        clickInDialog(R.id.tv_ok);
        assertEquals("TH02", sent("equipReturnApproval.action").getString("code"));
        assertEquals("A2", sent("equipReturnApproval.action").getString("agentid"));
    }
}
