/*
 * Drives Login2Activity against the MockWebServer back end of ScreenTest. Each test adds answers
 * with on() before the screen is built, acts on the screen's fields and buttons, then checks
 * toasts, saved settings, decoded requests and the screens started. Answers come in on other
 * threads, so tests wait with until() or untilToast() before asserting on what an answer changes.
 * open() adds the version-check answer before setup because the screen asks for the version when
 * it is set up, and an action with no rule and no queued answer gets a 404.
 */
package com.elvonia.aibar.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.helper.MyPreferences;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login2Activity against the back end: log in, the checks before it, privacy, version, links. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {
    /**
     * Action paths as the dispatcher's rules match them: the request path with the "/sharedb_ims/"
     * prefix removed, followed by a space.
     */
    private static final String VERSION = "PmsVersionUpgradeAction/selectVersion.action";
    private static final String LOGIN = "pmsAgentInfoAction/login.action";

    private Login2Activity open() throws Exception {
        on(VERSION, "{\"retCode\":0,\"versionNo\":\"1.0\",\"updateFlag\":\"1\"}");
        return Robolectric.buildActivity(Login2Activity.class).setup().get();
    }

    /**
     * Ticks the privacy box first, because without it the login button only shows a toast.
     * allowClick() zeroes Utils.lastClickTime, so isFastClick lets this press through even right
     * after an earlier press in the test.
     */
    private void logIn(Login2Activity login, String phone, String password) throws Exception {
        fill(login, phone, password);
        login.checkbox.setChecked(true);
        allowClick();
        login.mLoginBtn.performClick();
    }

    private static void fill(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.username_et)).setText(phone);
        ((EditText) login.findViewById(R.id.passwordEdit)).setText(password);
    }

    /**
     * Each call takes intents off the shadow's queue until it finds one naming a component,
     * skipping implicit ones, and returns null once the queue is empty. Intents skipped here are
     * lost to later calls.
     */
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
        // The token and isShowScan values are the ones the test later expects to find saved in
        // SPUtils.
        on(LOGIN, "{\"retCode\":0,\"retMessage\":\"登录成功\",\"token\":\"T-42\",\"isShowScan\":\"0\"}");
        Login2Activity login = open();
        logIn(login, "13800138000", "abc123");
        // The answer is handled on the main looper after it arrives on an OkHttp thread, so the
        // token is saved only once the looper has run.
        until(() -> "T-42".equals(SPUtils.getData("token", "")));
        assertEquals("T-42", SPUtils.getData("token", ""));

        // request(LOGIN) skips other requests and returns "path decodedRequestData", so field
        // checks are substring matches on the JSON text.
        String sent = request(LOGIN);
        assertTrue(sent, sent.contains("\"mobilePhone\":\"13800138000\"") && sent.contains("\"loginPassword\":\"abc123\""));
        assertEquals("0", SPUtils.getData("is_show_scan", ""));
        assertEquals(HomeActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertNotEquals("the password is kept encrypted", "abc123", SPUtils.getData("login_pwd", ""));

        // A second, fresh screen built from the same settings: the remembered phone and password
        // are filled in again, and the saved token is cleared.
        Login2Activity again = open();
        assertEquals("13800138000", again.mUsernameEdit.getText().toString());
        assertEquals("abc123", again.mPasswordEdit.getText().toString());
        assertEquals("a new login screen forgets the token", "", SPUtils.getData("token", ""));

        // The saved-accounts popup fills both fields from the chosen account.
        fill(again, "", "");
        again.more_img.performClick();
        // The saved-accounts list is the R.id.op ListView inside the latest popup window, opened
        // by more_img.
        ListView accounts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.op);
        assertEquals(1, accounts.getCount());
        accounts.performItemClick(null, 0, 0);
        assertEquals("13800138000", again.mUsernameEdit.getText().toString());
        assertEquals("abc123", again.mPasswordEdit.getText().toString());
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        on(LOGIN, "{\"retCode\":1,\"retMessage\":\"密码错误\"}");
        Login2Activity login = open();
        logIn(login, "13800138000", "wrong1");
        untilToast("密码错误");
        assertEquals("密码错误", toast());
        // A refused login starts no screen, so next() finds no explicit intent.
        assertNull(next(login));
        assertEquals("", SPUtils.getData("token", ""));
    }

    @Test
    public void loginNeedsPhonePasswordAndThePrivacyBox() throws Exception {
        Login2Activity login = open();
        // The button stays disabled until both fields have text. The privacy box is still unticked
        // at the last click, so only the privacy toast appears.
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "13800138000", "");
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "", "abc123");
        assertFalse(login.mLoginBtn.isEnabled());
        fill(login, "13800138000", "abc123");
        assertTrue(login.mLoginBtn.isEnabled());

        allowClick();
        login.mLoginBtn.performClick();
        assertEquals("请仔细阅读隐私协议", toast());
    }

    @Test
    public void privacyDialogAgreeKeepsTheScreenAndRefuseClosesIt() throws Exception {
        // Agreeing saves the flag in MyPreferences and closes the dialog. The flag is then reset
        // so that the next screen shows the dialog again, and refusing there finishes that screen.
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
        // This rule, added before setup, supplies version 1.2.0 and a download address, which
        // leads the screen to show an update dialog.
        on(VERSION, "{\"retCode\":0,\"versionNo\":\"1.2.0\",\"updateFlag\":\"1\",\"downUrl\":\"http://127.0.0.1/app.apk\"}");
        Robolectric.buildActivity(Login2Activity.class).setup();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请升级APP至版本: 1.2.0", shadowOf(update).getTitle().toString());
        assertTrue("updateFlag 1 lets the user put it off", update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // The version request carries merchantType "1" in its requestData.
        assertTrue(request(VERSION).contains("\"merchantType\":\"1\""));
    }

    @Test
    public void forgotPasswordAndPrivacyLinksOpenTheirScreens() throws Exception {
        Login2Activity login = open();
        fill(login, "13800138000", "");
        login.mIgnoreText.performClick();
        // The forgot-password screen gets the typed phone as its "phone" extra. The privacy link's
        // intent is then used to build WebViewActivity, which loads the intent's "url" extra.
        Intent forgot = next(login);
        assertEquals(FrogetPasswordActivity.class.getName(), forgot.getComponent().getClassName());
        assertEquals("13800138000", forgot.getStringExtra("phone"));

        login.tvYsxy.performClick();
        Intent privacy = next(login);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals("应用隐私政策声明", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
