/*
 * Drives HomeActivity with canned server replies to check its tabs. The home tab loads the chosen
 * site's home page and stores the agent and site ids, the site popup switches the site, and the
 * radio group switches to the mine tab. The scan button starts the scanner once camera permission
 * is granted, a single back press only warns, and an expired-login reply leads to the login
 * screen. Each test runs after loggedIn has stored a token and a phone number and answered the
 * unread count with 3. It then builds the activity and reads the home tab's child activity from
 * the LocalActivityManager.
 */
package com.elvonia.aibar.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.HomeActivity;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.mine.MineActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeActivity's tabs: the home page of the chosen site, the mine tab, scan, leaving, expiry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTest {
    /**
     * Action path of the home-page request; HOME_PAGE is its reply, with two sites, a statistics
     * assembly and a menu assembly holding one item.
     */
    private static final String HOME = "pmsAgentInfoAction/swithHomePage.action";
    private static final String HOME_PAGE = "{\"retCode\":0,"
            + "\"agentInfo\":{\"id\":\"A1001\",\"code\":\"dailishang\",\"isRestaurant\":\"1\",\"isExpress\":\"0\"},"
            + "\"pmsOrganizes\":[{\"id\":\"ORG01\",\"organizeName\":\"滨江店\"},{\"id\":\"ORG02\",\"organizeName\":\"西湖店\"}],"
            + "\"pmsAssemblies\":[{\"id\":\"AS1\",\"code\":\"AppStaticAll\",\"statistics\":{\"totalEquip\":\"128\",\"todayIncome\":\"1268.50\"}},"
            + "{\"id\":\"AS2\",\"code\":\"AppMenu\",\"agentMenus\":[{\"id\":\"M1\",\"code\":\"AIA102\",\"name\":\"设备管理\",\"isChild\":\"0\"}]}]}";

    @Before
    public void loggedIn() throws Exception {
        SPUtils.putData("token", "T-42");
        SPUtils.putData("login_phone", "13800138000");
        // An unread count of 3, which the home tab shows in its badge once the reply is handled.
        on("pmsMessageInfoAction/getAmoutMsg.action", "{\"retCode\":0,\"amount\":3}");
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly, so "128" alone would
     * not match a "128 台" label; a view that is neither a TextView nor a group gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeTabShowsTheSitesHomePageAndSwitchesSiteAndTab() throws Exception {
        on(HOME, HOME_PAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Home0PageActivity page = (Home0PageActivity) home.getLocalActivityManager().getActivity("tab1");
        // The badge turns visible only after the unread-count reply is handled, which marks the
        // home tab as loaded before anything is asserted.
        until(() -> page.no_read_number.getVisibility() == View.VISIBLE);

        // The stored token must travel in the body of the home-page request.
        assertTrue(request(HOME).contains("\"token\":\"T-42\""));
        assertEquals("A1001", SPUtils.getData("userId", ""));
        assertEquals("dailishang", SPUtils.getData("code", ""));
        // No site has been picked yet, so the first entry of pmsOrganizes, ORG01, is the one
        // stored.
        assertEquals("the first site until one is chosen", "ORG01", SPUtils.getData("orgId", ""));
        assertEquals("3", page.no_read_number.getText().toString());
        // "128" comes from totalEquip in the AppStaticAll assembly, and "设备管理" from the single
        // menu item.
        assertTrue(shows(page.recycleHome, "128 台"));
        assertTrue(shows(page.recycleHome, "设备管理"));

        page.choose_img.performClick();
        // The popup lists the sites in reply order, so child 1 is the second site, ORG02, named
        // 西湖店.
        ViewGroup sites = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_popup_add);
        sites.getChildAt(1).findViewById(R.id.btn_popup_option).performClick();
        // Picking a site sends the home-page request again, this time carrying that site's
        // organizeId.
        request(HOME, "\"organizeId\":\"ORG02\"");
        assertEquals("西湖店", SPUtils.getData("orgName", ""));

        ((RadioGroup) home.findViewById(R.id.radiogroup)).check(R.id.radio_user_info);
        // Checking the user-info radio button loads MineActivity as the child activity "tab2".
        assertTrue(home.getLocalActivityManager().getActivity("tab2") instanceof MineActivity);
    }

    @Test
    public void scanOpensTheScannerOnceTheCameraIsAllowed() throws Exception {
        on(HOME, HOME_PAGE);
        // Camera permission is granted before the activity is built, so the scan click can go
        // straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        allowClick();
        home.findViewById(R.id.miv_platform).performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(TestScanActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void backOnceOnlyWarnsBeforeLeaving() throws Exception {
        on(HOME, HOME_PAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Home0PageActivity page = (Home0PageActivity) home.getLocalActivityManager().getActivity("tab1");
        // Back is consumed on the first press: onKeyDown returns true, a toast warns, and the
        // activity does not finish.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void anExpiredLoginClosesToTheLoginScreen() throws Exception {
        // A reply with retCode 61 and a message, which the home tab is expected to show in a
        // dialog.
        on(HOME, "{\"retCode\":61,\"retMessage\":\"登录已失效，请重新登录\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The wait ends only when the latest dialog already has its positive button, so the
        // message and button are read from a dialog that is fully set up.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.positive) != null);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) expired.findViewById(R.id.message)).getText().toString());
        expired.findViewById(R.id.positive).performClick();
        assertEquals(Login2Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Confirming also finishes the home tab's child activity, besides starting Login2Activity.
        assertTrue(home.getLocalActivityManager().getActivity("tab1").isFinishing());
    }
}
