/*
 * Drives the records screen's filter pop end to end. The screen is opened with the intent the home
 * menu builds, and its first load is consumed. The pop's two date pickers and three text fields
 * are then filled and confirmed. The next records request must carry every filter value and a page
 * number reset to 1. pick is the shared step that opens one field's date picker and confirms a
 * date in it.
 */
package com.elvonia.aibar.ui.replenishment;

import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.menu;
import static com.elvonia.aibar.ui.replenishmentwarning.WarningScreensTest.open;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The records' filter (筛选): its dates, device number, merchant and remark go out with the list's request. */
@RunWith(RobolectricTestRunner.class)
public class ReplacementRecordFilterTest extends ScreenTest {

    @Test
    public void theFilterButtonOpensThePopWhoseValuesGoOutWithTheRequest() throws Exception {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("agentLevel", "代理");
        // The no-data answer keeps the list empty, because only the request body matters in this
        // test.
        on(ReplenishmentScreensTest.RECORDS, "{'retCode':2,'retMessage':'暂无数据'}");
        ReplacementRecord2Activity screen = open(ReplacementRecord2Activity.class, menu("AIA602"));
        // Consumes the request sent on open, so the request read after confirming is the filtered
        // one.
        request(ReplenishmentScreensTest.RECORDS);

        click(screen.findViewById(R.id.bhtx_layout));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // DatePickerDialog months are zero-based, so month 0 here and month 1 below come out as
        // January and February: 2024, 0, 5 is sent as 2024-01-05.
        pick(pop.findViewById(R.id.search_start_time), 2024, 0, 5);
        pick(pop.findViewById(R.id.search_end_time), 2024, 1, 20);
        ((EditText) pop.findViewById(R.id.equipnumb_et)).setText("EQ9");
        ((EditText) pop.findViewById(R.id.sssh_et)).setText("湖滨商户");
        ((EditText) pop.findViewById(R.id.remark_et)).setText("补满");
        // Confirming sends a new records request rather than filtering the rows already shown.
        click(pop.findViewById(R.id.search_sure));

        String sent = request(ReplenishmentScreensTest.RECORDS);
        assertTrue(sent, sent.contains("\"starTime\":\"2024-01-05\"") && sent.contains("\"endTime\":\"2024-02-20\"")
                && sent.contains("\"equipmentNumber\":\"EQ9\"") && sent.contains("\"merchantName\":\"湖滨商户\"")
                && sent.contains("\"remark\":\"补满\"") && sent.contains("\"pageNum\":1"));
    }

    /**
     * Clicking the field opens a DatePickerDialog, which becomes the latest dialog. Confirming it
     * with the positive button is what lets the chosen date reach the filter and then the request.
     */
    private static void pick(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
