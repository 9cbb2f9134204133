package com.elvonia.aibar.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvonia.aibar.BackEnd;
import com.elvonia.aibar.R;
import com.elvonia.aibar.helper.MyPreferences;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login2Activity against the back end: log in, the checks before it, privacy, version, links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String VERSION = "PmsVersionUpgradeAction/selectVersion.action";
    private static final String LOGIN = "pmsAgentInfoAction/login.action";

    @Rule
    public final BackEnd backEnd = new BackEnd();

    private Login2Activity open() {
        backEnd.answer(VERSION, "{\"retCode\":0,\"versionNo\":\"1.0\",\"updateFlag\":\"1\"}");
        return Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    private static void fill(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
    }

    private static Intent next(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void loginSavesTokenAndPasswordOpensHomeAndIsRemembered() throws Exception {
        backEnd.answer(LOGIN, "{\"retCode\":0,\"retMessage\":\"登录成功\",\"token\":\"T-42\",\"isShowScan\":\"0\"}");
        Login2Activity login = open();
        fill(login, "13800138000", "abc123");
        login.checkbox.setChecked(true);
        login.mLoginBtn.performClick();
        BackEnd.idleUntil(() -> "T-42".equals(SPUtils.getData("token", "")));

        JSONObject sent = backEnd.request(LOGIN);
        assertEquals("13800138000", sent.getString("mobilePhone"));
        assertEquals("abc123", sent.getString("loginPassword"));
        assertEquals("0", SPUtils.getData("is_show_scan", ""));
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertNotEquals("the password is kept encrypted", "abc123", SPUtils.getData("login_pwd", ""));

        Login2Activity again = open();
        assertEquals("13800138000", again.mUsernameEdit.getText().toString());
        assertEquals("abc123", again.mPasswordEdit.getText().toString());
        assertEquals("a new login screen forgets the token", "", SPUtils.getData("token", ""));

        // The saved-accounts popup fills both fields from the chosen account.
        fill(again, "", "");
        again.more_img.performClick();
        ListView accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.op);
        assertEquals(1, accounts.getCount());
        accounts.performItemClick(null, 0, 0);
        assertEquals("13800138000", again.mUsernameEdit.getText().toString());
        assertEquals("abc123", again.mPasswordEdit.getText().toString());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        backEnd.answer(LOGIN, "{\"retCode\":1,\"retMessage\":\"密码错误\"}");
        Login2Activity login = open();
        fill(login, "13800138000", "wrong1");
        login.checkbox.setChecked(true);
        login.mLoginBtn.performClick();
        BackEnd.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(login));
        assertEquals("", SPUtils.getData("token", ""));
    }

    @Test
    public void loginNeedsPhonePasswordAndThePrivacyBox() throws Exception {
        Login2Activity login = open();
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "13800138000", "");
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "", "abc123");
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "13800138000", "abc123");
        assertTrue(login.mLoginBtn.isEnabled());

        login.mLoginBtn.performClick();
        assertEquals("请仔细阅读隐私协议", ShadowToast.getTextOfLatestToast());
        BackEnd.idleUntil(() -> backEnd.hasRequest(VERSION));
        assertNull(backEnd.request(LOGIN));
    }

    @Test
    public void privacyDialogAgreeStartsPushAndRefuseCloses() {
        Login2Activity login = open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您确定隐私政策授权吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positive).performClick();
        assertTrue(MyPreferences.getInstance(login).hasAgreePrivacyAgreement());
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());

        MyPreferences.getInstance(login).setAgreePrivacyAgreement(false);
        Login2Activity refused = open();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aNewerVersionAsksToUpdate() throws Exception {
        backEnd.answer(VERSION, "{\"retCode\":0,\"versionNo\":\"1.2.0\",\"updateFlag\":\"1\",\"downUrl\":\"http://127.0.0.1/app.apk\"}");
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        BackEnd.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请升级APP至版本: 1.2.0", shadowOf(update).getTitle().toString());
        assertTrue("updateFlag 1 lets the user put it off", update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertEquals("1", backEnd.request(VERSION).getString("merchantType"));
    }

    @Test
    public void forgotPasswordAndPrivacyLinksOpenTheirScreens() {
        Login2Activity login = open();
        fill(login, "13800138000", "");
        login.mIgnoreText.performClick();
        Intent forgot = next(login);
        assertEquals(FrogetPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("13800138000", forgot.getStringExtra("phone"));

        login.tvYsxy.performClick();
        Intent privacy = next(login);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("应用隐私政策声明", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(privacy.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
