/*
 * Covers the team screens opened from the home menu and the screens they lead to. Replies are
 * registered with on, the sent body is checked with request, and until waits for the lists to
 * fill. Every test starts with the userId and role code set in login, and the userId shows up as
 * parentid in the requests. Rows are built by team, and the next screen is checked through the
 * intent Robolectric records, or built from it to follow the flow further.
 */
package com.elvonia.aibar.ui.teamnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.replenisher.ReplenisherAddActivity;
import com.elvonia.aibar.ui.replenisher.ReplenisherInfoActivity;
import com.elvonia.aibar.ui.team.AddTeamMainActivity;
import com.elvonia.aibar.ui.team.AgentInfoActivity;
import com.elvonia.aibar.ui.team.EditFRBActivity;
import com.elvonia.aibar.ui.team.ShareCenterActivity;
import com.elvonia.aibar.ui.team.ShareDoorActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The team lists the home menu opens (direct agents AIA201, direct merchants AIA301,
 * replenishers AIA307, not yet activated AIA101) and the screens they lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamScreensTest extends ScreenTest {
    private static final String TEAM = "pmsAgentInfoAction/select.action";

    /**
     * Runs before every test so the screens find a user id and role while starting.
     */
    @Before
    public void login() {
        SPUtils.putData("userId", "7");
        SPUtils.putData("code", "dailishang");
    }

    /** A page of team members with the ids prefix0.. */
    private static String team(String prefix, int count, String total) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < count; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",\"agentName\":\"")
                    .append(prefix).append(i).append("\",\"leaderName\":\"张\",\"mobilePhone\":\"1380000000").append(i).append("\"}");
        }
        return "{\"retCode\":0,\"ActivatedNum\":\"" + total + "\",\"Activated\":[" + rows + "]}";
    }

    /**
     * Builds a screen with an empty intent and runs it through setup, which drives onCreate,
     * onStart and onResume.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent()).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void directAgentsPageFilterAndOpenAnAgentOrTheInvitation() throws Exception {
        // The first page holds 10 of 12 agents, and the filtered reply is matched by the agentName
        // fragment the filter dialog sends.
        on(TEAM, team("a", 10, "12"));
        on(TEAM, "\"pageNum\":2", team("b", 2, "12"));
        on(TEAM, "\"agentName\":\"云海\"", team("c", 1, "1"));
        ZTDLActivity screen = open(ZTDLActivity.class);
        request(TEAM, "\"agentLevel\":\"0\"", "\"parentid\":\"7\"", "\"pageNum\":1");
        until(() -> list(screen).getAdapter().getItemCount() == 10);
        // The header count comes from ActivatedNum ("12"), not from the 10 rows received.
        assertEquals("直推代理(12)", text(screen, R.id.dl_tv));
        loadMore(screen.findViewById(R.id.refresh_Layout), list(screen));
        request(TEAM, "\"pageNum\":2");
        // Loading more appends the 2 rows of page 2 to the 10 shown, giving 12.
        until(() -> list(screen).getAdapter().getItemCount() == 12);

        screen.findViewById(R.id.dl_layout).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.dlname_et)).setText("云海");
        ((EditText) filter.findViewById(R.id.phonenum_et)).setText("138");
        filter.findViewById(R.id.search_sure).performClick();
        // A filtered search sends name and phone together and starts again at page 1, replacing
        // the list with the one match.
        request(TEAM, "\"agentName\":\"云海\"", "\"mobilePhone\":\"138\"", "\"pageNum\":1");
        until(() -> list(screen).getAdapter().getItemCount() == 1);

        clickRow(list(screen), 0);
        Intent agent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AgentInfoActivity.class.getName(), agent.getComponent().getClassName());
        // The row opened is c0, the only row left after filtering.
        assertEquals("c0", agent.getStringExtra("id"));
        screen.findViewById(R.id.toolbar_cicle).performClick();
        Intent invite = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareCenterActivity.class.getName(), invite.getComponent().getClassName());
        // The invitation opened from the direct-agent list carries agentLevel "0".
        assertEquals("0", invite.getStringExtra("agentLevel"));
    }

    @Test
    public void directAgentsFilterResetListsEveryAgentAgain() throws Exception {
        on(TEAM, team("a", 10, "12"));
        on(TEAM, "\"agentName\":\"云海\"", team("c", 1, "1"));
        ZTDLActivity screen = open(ZTDLActivity.class);
        until(() -> list(screen).getAdapter().getItemCount() == 10);
        screen.findViewById(R.id.dl_layout).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.dlname_et)).setText("云海");
        filter.findViewById(R.id.search_sure).performClick();
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.dl_layout).performClick();
        // The reference taken on the first opening is used again. Its cancel button clears the
        // filter and reloads the unfiltered 10 rows.
        filter.findViewById(R.id.search_cancel).performClick();
        until(() -> list(screen).getAdapter().getItemCount() == 10);
    }

    @Test
    public void merchantOpensItsProfileWhereItsShareRatioIsEdited() throws Exception {
        on(TEAM, team("m", 1, "1"));
        ZTSHActivity screen = open(ZTSHActivity.class);
        // Merchants are the same request with agentLevel "1".
        request(TEAM, "\"agentLevel\":\"1\"");
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals("直推商户(1)", text(screen, R.id.sh_tv));
        clickRow(list(screen), 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        // The merchant row passes currentPosition 1 to the profile.
        assertEquals(1, profile.getIntExtra("currentPosition", 0));

        on("pmsAgentInfoAction/selectInfo.action", "{\"retCode\":0,\"info\":[{\"agentName\":\"云海酒店\",\"leaderName\":\"张\","
                + "\"mobilePhone\":\"13800001234\",\"fenrunThan\":\"30\",\"roleName\":\"商户\",\"addtime\":\"2024-01-01\"}]}");
        AgentInfoActivity info = Robolectric.buildActivity(AgentInfoActivity.class, profile).setup().get();
        request("selectInfo.action", "\"id\":\"m0\"");
        // The ratio fenrunThan 30 is shown with a percent sign; the test waits for it because it
        // arrives with the profile request.
        until(() -> "30%".equals(text(info, R.id.frb)));
        assertEquals("云海酒店(张)", text(info, R.id.name));
        // The contact phone is shown masked: 13800001234 keeps its first three and last four
        // digits, giving 138****1234.
        assertEquals("138****1234", text(info, R.id.lxrPhone));

        info.findViewById(R.id.edit_frb_img).performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        EditFRBActivity ratio = Robolectric.buildActivity(EditFRBActivity.class, edit).setup().get();
        EditText value = ratio.findViewById(R.id.et_search);
        assertEquals("30", value.getText().toString());
        value.setText("");
        ratio.findViewById(R.id.toolbar_end).performClick();
        // An empty ratio and 120 are both refused with toasts; 40 is sent as fenrunThan for id m0.
        assertEquals("请填写分润比", toast());
        value.setText("120");
        allowClick();
        ratio.findViewById(R.id.toolbar_end).performClick();
        assertEquals("请填写恰当的数值", toast());
        value.setText("40");
        answer("{\"retCode\":0,\"retMessage\":\"修改成功\"}");
        allowClick();
        ratio.findViewById(R.id.toolbar_end).performClick();
        request("editRatio.action", "\"id\":\"m0\"", "\"fenrunThan\":\"40\"");
        until(ratio::isFinishing);
        // The edit screen's result is handed back by hand, since each screen here is built on its
        // own; the profile then shows the new ratio.
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(ratio).getResultIntent());
        assertEquals("40%", text(info, R.id.frb));
    }

    @Test
    public void replenisherIsAddedOnlyAfterTheLoginPassword() throws Exception {
        on(TEAM, team("r", 1, "1"));
        BHYActivity screen = open(BHYActivity.class);
        // Replenishers are the same request with agentLevel "2", and a row opens the replenisher's
        // info screen with its id.
        request(TEAM, "\"agentLevel\":\"2\"");
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        clickRow(list(screen), 0);
        Intent replenisher = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplenisherInfoActivity.class.getName(), replenisher.getComponent().getClassName());
        assertEquals("r0", replenisher.getStringExtra("id"));

        screen.findViewById(R.id.toolbar_cicle).performClick();
        // Adding a replenisher first asks for the login password in a dialog; an empty password is
        // refused with a toast.
        Dialog password = ShadowDialog.getLatestDialog();
        password.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入登录密码！", toast());
        ((EditText) password.findViewById(R.id.et_search)).setText("bad");
        answer("{\"retCode\":2,\"retMessage\":\"密码错误\"}");
        password.findViewById(R.id.tv_ok).performClick();
        request("pwdValidation.action", "\"loginPassword\":\"bad\"");
        TextView error = password.findViewById(R.id.tv_error);
        // retCode 2 keeps the dialog open and shows retMessage in its error text, waited for
        // because the check is asynchronous.
        until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", error.getText().toString());
        ((EditText) password.findViewById(R.id.et_search)).setText("good");
        // retCode 1 counts as a passed check: the dialog closes and the add screen starts with
        // agentLevel "2".
        answer("{\"retCode\":1}");
        password.findViewById(R.id.tv_ok).performClick();
        until(() -> !password.isShowing());
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReplenisherAddActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("2", add.getStringExtra("agentLevel"));
    }

    @Test
    public void notYetActivatedSwitchesBetweenAgentsAndMerchants() throws Exception {
        String action = "pmsAgentInfoAction/selectNoActivate.action";
        // One reply carries both lists and both counts, and retCode 1 is a success here.
        on(action, "{\"retCode\":1,\"notActivatedAgentNum\":\"2\",\"notActivatedCommercialNum\":\"1\","
                + "\"notActivatedAgent\":[{\"id\":\"a1\",\"agentName\":\"甲\"},{\"id\":\"a2\",\"agentName\":\"乙\"}],"
                + "\"notActivatedCommercial\":[{\"id\":\"c1\",\"agentName\":\"丙\"}]}");
        DJHActivity screen = open(DJHActivity.class);
        request(action, "\"agentLevel\":\"0\"");
        // The screen starts on the agent list, showing its 2 rows, and both header counts come
        // from the Num fields.
        until(() -> list(screen).getAdapter().getItemCount() == 2);
        assertEquals("直推代理(2)", text(screen, R.id.dl_tv));
        assertEquals("直推商户(1)", text(screen, R.id.sh_tv));
        screen.findViewById(R.id.ztsh_rel).performClick();
        request(action, "\"agentLevel\":\"1\"");
        until(() -> list(screen).getAdapter().getItemCount() == 1);
        ((EditText) screen.findViewById(R.id.search_et)).setText("丙");
        screen.findViewById(R.id.search_btn).performClick();
        // A search on the merchant tab keeps agentLevel "1" and sends the text as leaderName.
        request(action, "\"agentLevel\":\"1\"", "\"leaderName\":\"丙\"");
    }

    @Test
    public void teamHubShowsTheCountsAndOpensEachList() throws Exception {
        // No screen of the app opens this hub; it is started here as a screen would.
        on("pmsAgentInfoAction/selectQuantity.action", "{\"retCode\":1,\"list\":[{\"agent\":\"3\",\"toActivate\":\"1\","
                + "\"commercial\":\"5\",\"replenishmentPart\":\"2\"}]}");
        // The counts come from the first entry of "list", with retCode 1 as success, and the
        // request carries parentid 7 from login.
        TeamsMainActivity screen = open(TeamsMainActivity.class);
        request("selectQuantity.action", "\"parentid\":\"7\"");
        until(() -> "直推代理(3)".equals(text(screen, R.id.ztdl_tv)));
        assertEquals("补货员(2)", text(screen, R.id.bhy_tv));
        screen.findViewById(R.id.djh_layout).performClick();
        assertEquals(DJHActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.add_btn).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        // The add screen is built from the started intent so its own navigation can be followed.
        AddTeamMainActivity adding = Robolectric.buildActivity(AddTeamMainActivity.class, add).setup().get();
        adding.findViewById(R.id.tjsh_layout).performClick();
        Intent door = shadowOf(adding).getNextStartedActivity();
        assertEquals(ShareDoorActivity.class.getName(), door.getComponent().getClassName());
        assertEquals("1", door.getStringExtra("agentLevel"));
        // A RESULT_OK back from the share screen makes the add screen finish.
        shadowOf(adding).receiveResult(door, Activity.RESULT_OK, new Intent());
        assertTrue(adding.isFinishing());
    }
}
