/*
 * Covers the device management list: its first query, paging by pull-up and pull-down, search, the
 * batch edit button, the transfer sheet and the filter dialog. Every test starts from openList,
 * which registers the list and condition replies and opens the screen with distributeStatus 2.
 * Each test's assertions then read the requests that opening produced plus those its own taps add.
 * sent gives the latest request to an action, which is why a pageNum check follows each pull.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static com.elvonia.aibar.ui.Touch.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 设备管理 (home menu AIA102, and the home device card with distributeStatus "2"). */
public class EquipManageListActivityTest extends EquipBackendTest {
    /**
     * Two devices on the page against a totalPageSize of 12, so the labels count 12 while the list
     * holds 2 rows; every page request gets these same two rows back.
     */
    private static final String PAGE = "{\"retCode\":0,\"transferPerm\":\"1\",\"totalPageSize\":\"12\",\"pmsEquipmentList\":["
            + "{\"id\":\"1\",\"equipmentNumber\":\"E001\",\"distributeStatus\":\"2\"},"
            + "{\"id\":\"2\",\"equipmentNumber\":\"E002\",\"distributeStatus\":\"1\"}]}";

    private EquipManageListActivity openList() {
        answer("selectshow.action", PAGE);
        answer("qryCondition.action", "{\"retCode\":0,\"qryConditionMap\":{\"类型\":[{\"key\":\"A\",\"value\":\"冰箱\"}]}}");
        return open(EquipManageListActivity.class, new Intent().putExtra("distributeStatus", "2"));
    }

    /**
     * Counts the adapter's items rather than the row views on screen, so appended pages show up
     * even when they are not laid out.
     */
    private static int rows(EquipManageListActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void listShowsTheUsersDevicesAndPages() throws Exception {
        EquipManageListActivity screen = openList();
        JSONObject query = sent("selectshow.action");
        // agentNumber U1 is not among the intent's extras; it comes from the logged-in session.
        assertEquals("U1", query.getString("agentNumber"));
        assertEquals("2", query.getString("distributeStatus"));
        assertEquals(1, query.getInt("pageNum"));
        assertEquals("我的设备(12)", text(screen, R.id.wdsb_tv));
        assertEquals(2, rows(screen));

        assertEquals(2, shownRows(screen, R.id.recyclerView));
        // Pulling up (false) asks for page 2 and appends, so the same two-row reply makes 4 rows.
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, sent("selectshow.action").getInt("pageNum"));
        assertEquals(4, rows(screen));

        // Pulling down (true) restarts at page 1 and replaces the rows, which brings the list back
        // to 2.
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, sent("selectshow.action").getInt("pageNum"));
        assertEquals(2, rows(screen));
    }

    @Test
    public void searchSendsTheNumber() throws Exception {
        EquipManageListActivity screen = openList();
        ((EditText) screen.findViewById(R.id.search_et)).setText("E002");
        click(screen.findViewById(R.id.search_btn));
        // A search sends the typed number as equipmentNumber and starts again from page 1.
        assertEquals("E002", sent("selectshow.action").getString("equipmentNumber"));
        assertEquals(1, sent("selectshow.action").getInt("pageNum"));
    }

    @Test
    public void batchEditNeedsAChoice() {
        EquipManageListActivity screen = openList();
        click(screen.findViewById(R.id.puse_tv));
        // With nothing ticked, the batch edit button only shows a toast and starts no screen.
        assertEquals("还没有选择设备", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void selectAllOpensBatchEditForTheWholeQuery() {
        EquipManageListActivity screen = openList();
        // Select-all counts the whole query total (12), not the two loaded rows, and the editor
        // receives that total as listNum.
        click(screen.findViewById(R.id.allchecked_img));
        assertEquals("批量编辑(12)", text(screen, R.id.puse_tv));
        click(screen.findViewById(R.id.puse_tv));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditEquipActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(12, edit.getIntExtra("listNum", 0));
        assertEquals("1", edit.getStringExtra("isRevoke"));
    }

    @Test
    public void transferSheetOffersAgentsAndMerchants() {
        EquipManageListActivity screen = openList();
        // touch finds a view by its text; the sheet it opens is read from the latest dialog.
        touch(screen, "划拨");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(true, find(sheet, "划拨到代理") != null);
        click(find(sheet, "划拨到商户"));
        Intent transfer = shadowOf(screen).getNextStartedActivity();
        assertEquals(EquipHBManageListActivity.class.getName(), transfer.getComponent().getClassName());
        // The merchant option starts the transfer list with agentLevel 1.
        assertEquals("1", transfer.getStringExtra("agentLevel"));
    }

    @Test
    public void countOpensTheFilter() throws Exception {
        EquipManageListActivity screen = openList();
        // Tapping the count label opens the filter dialog; confirming a number re-queries with it
        // from page 1.
        touch(screen, "我的设备(12)");
        android.app.Dialog pop = ShadowDialog.getLatestDialog();
        ((EditText) pop.findViewById(R.id.search_sbh_et)).setText("E002");
        click(find(pop.getWindow().getDecorView(), "确定"));
        assertEquals("E002", sent("selectshow.action").getString("equipmentNumber"));
        assertEquals(1, sent("selectshow.action").getInt("pageNum"));
    }
}
