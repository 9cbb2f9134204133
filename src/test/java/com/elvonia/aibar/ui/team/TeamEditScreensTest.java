/*
 * Checks three team screens with Robolectric through ScreenTest helpers. on registers a reply for
 * a request path, optionally only for bodies containing a fragment. request asserts that such a
 * request was sent, and until waits for an asynchronous result to reach the views. Each screen is
 * built directly with the extras its caller would pass, and its sent request, toasts, views and
 * result intent are checked.
 */
package com.elvonia.aibar.ui.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The invitation card (from the direct-agent list), a replenisher's task count (from the
 * replenisher's page) and the bank picker (from the bank-card form).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamEditScreensTest extends ScreenTest {

    @Test
    public void invitationCardShowsTheUserAndItsCode() throws Exception {
        // The stored userId 7 is what the invitation card sends as id in its myInfo request.
        SPUtils.putData("userId", "7");
        on("pmsAgentInfoAction/myInfo.action", "{\"retCode\":0,\"agentInfo\":[{\"agentName\":\"王五\",\"mobilePhone\":\"13900000000\"}]}");
        ShareCenterActivity screen = Robolectric.buildActivity(ShareCenterActivity.class,
                new Intent().putExtra("agentLevel", "0")).setup().get();
        request("myInfo.action", "\"id\":\"7\"");
        until(() -> "王五".equals(text(screen, R.id.name_tv)));
        assertEquals("13900000000", text(screen, R.id.phone_tv));
        ImageView code = screen.findViewById(R.id.iv_erweima);
        // The QR code image arrives after the profile loads, so the test waits for a drawable
        // instead of checking it at once.
        until(() -> code.getDrawable() != null);
    }

    @Test
    public void taskCountMustBeAWholeNumberThenIsSaved() throws Exception {
        EditRWSActivity screen = Robolectric.buildActivity(EditRWSActivity.class,
                new Intent().putExtra("rws", "5").putExtra("id", "r1")).setup().get();
        EditText count = screen.findViewById(R.id.et_search);
        assertEquals("5", count.getText().toString());
        // A blank space counts as empty and is refused with a toast, and 123456789 is refused as
        // out of range; only 12 reaches the server.
        count.setText(" ");
        screen.findViewById(R.id.toolbar_end).performClick();
        assertEquals("请填写任务数", toast());
        count.setText("123456789");
        // allowClick runs before each further click on the same button, here and in the other
        // repeated-click sequences of these tests.
        allowClick();
        screen.findViewById(R.id.toolbar_end).performClick();
        assertEquals("请填写恰当的数值", toast());
        count.setText("12");
        answer("{\"retCode\":0,\"retMessage\":\"修改成功\"}");
        allowClick();
        screen.findViewById(R.id.toolbar_end).performClick();
        request("pmsAgentDevopsAction/updateTaskNumber.action", "\"agentId\":\"r1\"", "\"taskSets\":\"12\"");
        until(screen::isFinishing);
        // The saved count is handed back to the caller under the same "rws" key it came in with.
        assertEquals("12", shadowOf(screen).getResultIntent().getStringExtra("rws"));
    }

    @Test
    public void bankPickerSearchesAndReturnsTheBank() throws Exception {
        String banks = "pmsDictionaryAction/queryBankInfo.action";
        on(banks, "{\"retCode\":0,\"bankInfo\":[{\"key\":\"ICBC\",\"value\":\"工商银行\"},{\"key\":\"CMB\",\"value\":\"招商银行\"}]}");
        // The second reply is chosen only for a body containing the search value, so the first
        // load, which sends an empty value, gets both banks.
        on(banks, "\"value\":\"招商\"", "{\"retCode\":0,\"bankInfo\":[{\"key\":\"CMB\",\"value\":\"招商银行\"}]}");
        CardNameListActivity screen = Robolectric.buildActivity(CardNameListActivity.class, new Intent()).setup().get();
        request(banks, "\"value\":\"\"");
        ListView list = screen.findViewById(R.id.card_lv);
        until(() -> list.getAdapter().getCount() == 2);
        ((EditText) screen.findViewById(R.id.search_et)).setText("招商");
        screen.findViewById(R.id.search_btn).performClick();
        request(banks, "\"value\":\"招商\"");
        until(() -> list.getAdapter().getCount() == 1);
        // Picking a row returns both the bank key and the display name with RESULT_OK.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("CMB", shadowOf(screen).getResultIntent().getStringExtra("bankCode"));
        assertEquals("招商银行", shadowOf(screen).getResultIntent().getStringExtra("cardName"));
    }
}
