/*
 * Checks the Mine tab and the screens it opens by feeding them canned replies and reading back the
 * posted request data. Most tests begin from mine(), which registers MY_INFO before starting the
 * tab, so every later screen sees the same profile. Each flow is followed through to its next
 * screen, its toast or the result code it sets, including refusals where the back end returns a
 * non-zero retCode.
 */
package com.elvonia.aibar.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.PopupWindow;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.mine.tx.AddBankTXActivity;
import com.elvonia.aibar.ui.mine.tx.Bill2Activity;

import org.json.JSONObject;
import org.junit.Test;

/** The Mine tab, its settings and the profile screens it opens. */
public class MineTest extends ScreenTest {

    /**
     * A single agentInfo entry with a balance, an agent name and an 11-digit phone, and no bank
     * card fields.
     */
    static final String MY_INFO = "{\"retCode\":0,\"agentInfo\":[{\"leaderName\":\"王五\",\"agentName\":\"星河代理\","
            + "\"mobilePhone\":\"13912345678\",\"currentBalance\":\"88.50\",\"realName\":\"王五\",\"fenrunThan\":\"20\","
            + "\"csTelephone\":\"4008001234\"}]}";

    /**
     * The reply must be registered before start(), since the tab requests it while starting.
     */
    private MineActivity mine() throws Exception {
        answer("pmsAgentInfoAction/myInfo.action", MY_INFO);
        return start(MineActivity.class);
    }

    @Test
    public void mineTabShowsTheProfileAndOpensTheWallet() throws Exception {
        MineActivity mine = mine();
        // The profile is requested with the userId stored in the preferences before each test.
        assertEquals("u1", sent("pmsAgentInfoAction/myInfo.action").getString("id"));
        assertEquals("王五", text(mine, R.id.mine_name));
        // Only the first three and last four digits of the phone stay visible, with four stars
        // between them.
        assertEquals("139****5678", text(mine, R.id.mine_phone));
        assertEquals("88.50", text(mine, R.id.mine_account));

        click(mine, R.id.txt_wallet);
        // The wallet button passes the balance string on unchanged in the "bill" extra.
        assertEquals("88.50", started(mine, Bill2Activity.class).getStringExtra("bill"));
    }

    @Test
    public void mineTabShowsTheBackEndsRefusal() throws Exception {
        // A non-zero retCode must show its retMessage as a toast.
        answer("pmsAgentInfoAction/myInfo.action", "{\"retCode\":1,\"retMessage\":\"用户不存在\"}");
        start(MineActivity.class);
        assertEquals("用户不存在", toast());
    }

    @Test
    public void settingsLogOutAfterConfirming() throws Exception {
        MineActivity mine = mine();
        click(mine, R.id.txt_setup);
        SetUpActivity setUp = open(mine, SetUpActivity.class);
        // The settings screen shows MY_INFO's number masked, not the mobilePhone preset in the
        // preferences.
        assertEquals("139****5678", text(setUp, R.id.phone));
        assertEquals("退出登录", text(setUp, R.id.exit_btn));

        click(setUp, R.id.exit_btn);
        // Logging out asks through a popup window; only its confirm button leads to the login
        // screen and finishes settings.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Button confirm = popup.getContentView().findViewById(R.id.btn_popup_option);
        assertEquals("确认", confirm.getText().toString());
        click(confirm);
        started(setUp, Login2Activity.class);
        assertEquals(true, setUp.isFinishing());
    }

    @Test
    public void changePasswordChecksTheFieldsThenSendsAndLogsOut() throws Exception {
        // The change request takes its mobilePhone from this login_phone entry.
        SPUtils_put("login_phone", "13912345678");
        SetUpActivity setUp = start(SetUpActivity.class);
        click(setUp, R.id.mima_rel);
        ChangePasswordActivity change = open(setUp, ChangePasswordActivity.class);

        type(change, R.id.passEdit, "old123");
        type(change, R.id.newPassEdit, "new1234");
        type(change, R.id.renewpassEdit, "new12345");
        click(change, R.id.commit_btn);
        // Mismatched new passwords show an inline message and post nothing.
        assertEquals("两次输入密码不一致", text(change, R.id.msg_tv));
        assertNull(sent("pmsAgentInfoAction/modifyLoginPwd.action"));

        answer("pmsAgentInfoAction/modifyLoginPwd.action", "{\"retCode\":0,\"retMessage\":\"修改成功\"}");
        type(change, R.id.renewpassEdit, "new1234");
        click(change, R.id.commit_btn);
        JSONObject sent = sent("pmsAgentInfoAction/modifyLoginPwd.action");
        assertEquals("old123", sent.getString("loginPassword"));
        assertEquals("new1234", sent.getString("newPassword"));
        assertEquals("13912345678", sent.getString("mobilePhone"));
        assertEquals("修改成功", toast());
        // After the change succeeds, login opens with type 1; the default of 0 tells a missing
        // extra apart.
        assertEquals(1, started(change, Login2Activity.class).getIntExtra("type", 0));
    }

    @Test
    public void profileNameIsCheckedAndSaved() throws Exception {
        MineActivity mine = mine();
        click(mine, R.id.txt_information);
        InformationActivity info = open(mine, InformationActivity.class);
        assertEquals("星河代理", text(info, R.id.dl_tv));
        assertEquals("去绑定", text(info, R.id.banked_tv));

        click(info, R.id.dl_layout);
        ChangeUserNameActivity name = open(info, ChangeUserNameActivity.class);
        assertEquals("星河代理", text(name, R.id.fzrname_tv));
        // A name of only a space is refused with a toast, so whitespace counts as empty.
        type(name, R.id.fzrname_tv, " ");
        click(name, R.id.toolbar_end);
        assertEquals("请填写名称", toast());

        answer("pmsAgentInfoAction/updateAgentQualifi.action", "{\"retCode\":0,\"retMessage\":\"保存成功\"}");
        type(name, R.id.fzrname_tv, "新名字");
        click(name, R.id.toolbar_end);
        assertEquals("新名字", sent("pmsAgentInfoAction/updateAgentQualifi.action").getString("agentName"));
        assertEquals("保存成功", toast());
        // A saved name sets RESULT_OK for the screen that opened it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(name).getResultCode());
    }

    @Test
    public void refusedProfileNameKeepsTheScreenOpen() throws Exception {
        ChangeUserNameActivity name = start(ChangeUserNameActivity.class, new Intent(app, ChangeUserNameActivity.class).putExtra("agentName", "星河代理"));
        // The reply can be registered after start because the name is posted only on the save
        // click.
        answer("pmsAgentInfoAction/updateAgentQualifi.action", "{\"retCode\":1,\"retMessage\":\"名称已存在\"}");
        type(name, R.id.fzrname_tv, "新名字");
        click(name, R.id.toolbar_end);
        assertEquals("新名字", sent("pmsAgentInfoAction/updateAgentQualifi.action").getString("agentName"));
        assertEquals("名称已存在", toast());
        assertEquals(false, name.isFinishing());
        // A refused name leaves the screen open with its result still at the default
        // RESULT_CANCELED.
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(name).getResultCode());
    }

    @Test
    public void unboundBankCardOpensTheBindingScreen() throws Exception {
        // Started directly, the information screen still loads the profile itself, so it needs
        // this reply too.
        answer("pmsAgentInfoAction/myInfo.action", MY_INFO);
        InformationActivity info = start(InformationActivity.class);
        click(info, R.id.bank_layout);
        started(info, AddBankTXActivity.class);
    }

    @Test
    public void businessJoinPagesShowTheInviteQrCode() throws Exception {
        MineActivity mine = mine();
        click(mine, R.id.ll_express_business_join);
        android.app.Activity express = open(mine, ExpressBusinessJoinActivity.class);
        click(mine, R.id.ll_restaurant_business_join);
        for (android.app.Activity page : new android.app.Activity[] {express, open(mine, RestaurantBusinessJoinActivity.class)}) {
            assertEquals("星河代理", text(page, R.id.name_tv));
            android.widget.ImageView qr = page.findViewById(R.id.iv_erweima);
            // The QR image is filled in off the main thread; until() gives up silently after 1000
            // polls of 10 ms, so the assertion below reports a timeout.
            until(() -> qr.getDrawable() != null);
            org.junit.Assert.assertNotNull(qr.getDrawable());
        }
    }

    /**
     * Writes into the preferences store that the base class opens before each test.
     */
    private static void SPUtils_put(String key, String value) {
        com.elvonia.aibar.utils.tools.SPUtils.putData(key, value);
    }
}
