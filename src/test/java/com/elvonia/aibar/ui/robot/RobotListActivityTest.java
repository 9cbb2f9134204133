/*
 * Tests the robot screens: the list (search, and opening only robots whose status allows editing),
 * the detail screen (which loads and saves a nickname and remark), and the transfer flow from
 * choosing robots, through picking an agent and store, to the transfer request. Each test
 * registers canned server answers per action before opening a screen. It then checks both the JSON
 * the screen sent and what it displays or starts next. The transfer tests chain screens: the
 * intent a list starts is reopened as the next activity.
 */
package com.elvonia.aibar.ui.robot;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.equipnew.EquipBackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 机器人列表 (menu list 2): robots, their details, and transferring them to a lower agent's store. */
public class RobotListActivityTest extends EquipBackendTest {
    /**
     * Two robots: RB1 has distributeStatus 1 and opens for editing; RB2 has status 3 and is
     * refused. prListCount, not the array length, feeds the "机器人总数(n)" header.
     */
    private static final String ROBOTS = "{\"retCode\":0,\"transferPerm\":\"1\",\"prListCount\":\"2\",\"prList\":["
            + "{\"id\":\"RB1\",\"robotNumber\":\"JQR01\",\"distributeStatus\":\"1\"},"
            + "{\"id\":\"RB2\",\"robotNumber\":\"JQR02\",\"distributeStatus\":\"3\"}]}";

    @Test
    public void listSearchesAndOpensOnlyEditableRobots() throws Exception {
        answer("selectPmsRobotList.action", ROBOTS);
        RobotListActivity list = open(RobotListActivity.class, new Intent());
        // The intent is empty, so agentId U1 comes from the test's session setup, not from extras.
        assertEquals("U1", sent("selectPmsRobotList.action").getString("agentId"));
        assertEquals("机器人总数(2)", text(list, R.id.top_tv));
        assertEquals("JQR01", text(row(list, R.id.recyclerView, 0), R.id.tv_robot));

        ((EditText) list.findViewById(R.id.search_et)).setText("JQR02");
        // Searching re-sends the list request with the typed text as robotNumber.
        click(list.findViewById(R.id.search_btn));
        assertEquals("JQR02", sent("selectPmsRobotList.action").getString("robotNumber"));

        // Rows are touched by their shown robot number. RB2's status 3 gives the "being withdrawn,
        // cannot edit" toast and starts nothing.
        touch(list, "JQR02");
        assertEquals("该设备状态为撤库中，不能进行编辑", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        touch(list, "JQR01");
        // An editable row opens the detail screen with the row's id, not its number, as robotId.
        assertEquals("RB1", shadowOf(list).getNextStartedActivity().getStringExtra("robotId"));
    }

    @Test
    public void anEmptyAnswerShowsTheDataError() throws Exception {
        // An empty body yields the data-error toast, and the header falls back to a count of 0.
        answer("selectPmsRobotList.action", "");
        RobotListActivity list = open(RobotListActivity.class, new Intent());
        assertEquals("系统返回数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals("机器人总数(0)", text(list, R.id.top_tv));

        // The toast is cleared so the next assertion can only pass on the detail screen's own
        // toast, not the list's.
        ShadowToast.reset();
        answer("selectPmsRobotListInfo.action", "");
        open(RobotInfoActivity.class, new Intent().putExtra("robotId", "RB1"));
        assertEquals("系统返回数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailSavesNicknameAndRemark() throws Exception {
        // The remark starts empty, so the save below proves the typed remark is sent.
        answer("selectPmsRobotListInfo.action", "{\"retCode\":0,\"data\":{\"robotNumber\":\"JQR01\",\"nikename\":\"小爱\",\"remark\":\"\"}}");
        answer("updatePmsRobotInfo.action", "{\"retCode\":0}");
        RobotInfoActivity detail = open(RobotInfoActivity.class, new Intent().putExtra("robotId", "RB1"));
        assertEquals("RB1", sent("selectPmsRobotListInfo.action").getString("id"));
        assertEquals("JQR01", text(detail, R.id.tv_robot));
        assertEquals("小爱", text(detail, R.id.et_nick_name));
        ((EditText) detail.findViewById(R.id.et_remark)).setText("大堂");
        // toolbar_end is the save action. The update carries the edited remark and the unchanged
        // nickname, then the screen returns RESULT_OK and finishes.
        click(detail.findViewById(R.id.toolbar_end));
        JSONObject update = sent("updatePmsRobotInfo.action");
        assertEquals("大堂", update.getString("remark"));
        assertEquals("小爱", update.getString("nikename"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void chosenRobotsAreTransferred() throws Exception {
        answer("selectPmsRobotList.action", ROBOTS);
        RobotHBListActivity list = open(RobotHBListActivity.class, new Intent().putExtra("transferType", "0"));
        // transferType "0" makes the list ask only for robots with distributeStatus "1".
        assertEquals("1", sent("selectPmsRobotList.action").getString("distributeStatus"));
        // With nothing checked, the transfer button only toasts and starts no chooser.
        click(list.findViewById(R.id.puse_tv));
        assertEquals("还没有选择设备", ShadowToast.getTextOfLatestToast());
        click(row(list, R.id.recyclerView, 0).findViewById(R.id.iv_check));
        click(list.findViewById(R.id.puse_tv));
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(RobotChooseAgentActivity.class.getName(), choose.getComponent().getClassName());

        answer("selectMerchant.action", "{\"retCode\":0,\"pmsAgentList\":[{\"id\":\"A1\",\"agentName\":\"代理甲\"}]}");
        answer("selectStoreList.action", "{\"retCode\":0,\"list\":[{\"id\":\"S1\",\"storeName\":\"一号店\"}]}");
        answer("transferRobot.action", "{\"retCode\":0,\"retMessage\":\"划拨成功\"}");
        // The chooser is opened with the exact intent the list started, so the checked robot RB1
        // reaches it through that intent's extras.
        RobotChooseAgentActivity agents = open(RobotChooseAgentActivity.class, choose);
        // Tapping the first store row, then confirming the dialog, sends the first agent A1 and
        // store S1 with the robot list. The server's retMessage is toasted and the chooser
        // finishes.
        click(row(agents, R.id.recyclerView_stores, 0).findViewById(R.id.rl_item));
        clickInDialog(R.id.positive);
        JSONObject transfer = sent("transferRobot.action");
        assertEquals("RB1", transfer.getJSONArray("robotIdList").getString(0));
        assertEquals("A1", transfer.getString("toAgentId"));
        assertEquals("S1", transfer.getString("storeId"));
        assertEquals("划拨成功", ShadowToast.getTextOfLatestToast());
        assertTrue(agents.isFinishing());
    }

    @Test
    public void uncheckingAfterSelectAllSendsOnlyTheCheckedRobots() throws Exception {
        // The total is raised to 5 while only two rows load, so select-all covers robots that are
        // not on screen.
        answer("selectPmsRobotList.action", ROBOTS.replace("\"prListCount\":\"2\"", "\"prListCount\":\"5\""));
        RobotHBListActivity list = open(RobotHBListActivity.class, new Intent().putExtra("transferType", "0"));
        click(list.findViewById(R.id.allchecked_img));
        click(row(list, R.id.recyclerView, 1).findViewById(R.id.iv_check));
        click(list.findViewById(R.id.puse_tv));
        Intent choose = shadowOf(list).getNextStartedActivity();
        // After one row is unchecked, the chooser gets an explicit selection (isAllIds "0") with
        // one checked robot, not the select-all flag.
        assertEquals("0", choose.getStringExtra("isAllIds"));
        assertEquals(1, choose.getIntExtra("checkNum", 0));
    }
}
