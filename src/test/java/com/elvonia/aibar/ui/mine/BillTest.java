/*
 * Opens the bill list from the Mine tab and checks the queries it sends: the first page of the
 * current month, a further page, a refresh, a filter by type and amount, a month from the time
 * chooser, and a bill's detail. It also drives the separate check screen, which queries one day,
 * accepts a date range and type from its popup, and drops them all on cancel. Every query reply is
 * the same two-entry page, so row counts show whether a load appends or replaces.
 */
package com.elvonia.aibar.ui.mine;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The bill list of the Mine tab: pages, filters, time and a bill's detail. */
public class BillTest extends ScreenTest {

    /**
     * Two entries with income and expense totals; the second entry, of payment type 2, is the
     * withdrawal.
     */
    private static final String PAGE = "{\"retCode\":0,\"inCome\":\"120.00\",\"outCome\":\"30.00\",\"pmsTranceStatementList\":["
            + "{\"id\":\"b1\",\"type\":\"分润\",\"money\":\"+20.00\",\"payment\":\"设备分润\",\"paymentType\":\"1\",\"tradeTime\":\"2024-05-01\"},"
            + "{\"id\":\"b2\",\"type\":\"提现\",\"money\":\"-30.00\",\"payment\":\"支付宝提现\",\"paymentType\":\"2\",\"tradeTime\":\"2024-05-02\"}]}";

    /**
     * The Mine screen needs the myInfo reply before the bill entry can be clicked.
     */
    private BillDetailListActivity bills() throws Exception {
        answer("pmsAgentInfoAction/myInfo.action", MineTest.MY_INFO);
        answer("pmsAccountStatement/queryBill.action", PAGE);
        MineActivity mine = start(MineActivity.class);
        click(mine, R.id.txt_bill);
        return open(mine, BillDetailListActivity.class);
    }

    @Test
    public void billListPagesAndOpensABill() throws Exception {
        BillDetailListActivity bills = bills();
        JSONObject first = sent("pmsAccountStatement/queryBill.action");
        assertEquals(1, first.getInt("pageNum"));
        assertEquals("month", first.getString("queryType"));
        // The month is formatted the same way as the test builds it, yyyy-MM of today.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), first.getString("tradeMonth"));
        assertEquals("120.00", text(bills, R.id.tv_income));
        assertEquals(2, rows(bills, R.id.recyclerView_bill));
        // Row 1 is the second entry of the page.
        assertEquals("支付宝提现", ((TextView) row(bills, R.id.recyclerView_bill, 1).findViewById(R.id.tv_describe)).getText().toString());

        pullToLoadMore(bills, R.id.refresh_Layout);
        assertEquals(2, sent("pmsAccountStatement/queryBill.action").getInt("pageNum"));
        // Load more asks for page 2, and the same two entries are appended, giving four rows.
        assertEquals(4, rows(bills, R.id.recyclerView_bill));
        pullToRefresh(bills, R.id.refresh_Layout);
        assertEquals(1, sent("pmsAccountStatement/queryBill.action").getInt("pageNum"));
        // Refresh goes back to page 1 and replaces the rows, giving two again.
        assertEquals(2, rows(bills, R.id.recyclerView_bill));

        answer("pmsAccountStatement/queryBillDetail.action", "{\"retCode\":0,\"title\":\"设备分润\",\"money\":\"+20.00\","
                + "\"list\":[{\"propertyName\":\"交易时间\",\"propertyValue\":\"2024-05-01\"}]}");
        // Touching the first entry's text opens its detail, queried by that entry's id.
        touch(bills, "设备分润");
        BillDetailActivity bill = open(bills, BillDetailActivity.class);
        assertEquals("b1", sent("pmsAccountStatement/queryBillDetail.action").getString("id"));
        assertEquals("设备分润", text(bill, R.id.tv_describe));
        // One property row for the one property in the detail reply.
        assertEquals(1, rows(bill, R.id.recyclerView_bill_detail));
    }

    @Test
    public void billFilterSendsTheCheckedTypesAndAmounts() throws Exception {
        BillDetailListActivity bills = bills();
        // Three conditions: an "all" entry with an empty key and two typed ones.
        answer("pmsAccountStatement/queryBillCondition.action", "{\"retCode\":0,\"qryBillCond\":[{\"key\":\"\",\"value\":\"全部\"},"
                + "{\"key\":\"1\",\"value\":\"分润\"},{\"key\":\"2\",\"value\":\"提现\"}]}");
        click(bills, R.id.toolbar_end);
        android.view.View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView types = pop.findViewById(R.id.lx_recycler);
        assertEquals(3, types.getAdapter().getItemCount());
        // Row 2 is the third condition, whose key "2" is then sent as paymentType.
        click(row(types, 2).findViewById(R.id.select_tv));
        // The amounts are typed as key events rather than set as text, so the field handles them
        // as keyboard input.
        typeKeys(pop.findViewById(R.id.et_minmoney), "10");
        typeKeys(pop.findViewById(R.id.et_maxmoney), "99.5");
        // Reads the page query sent when the list opened, before search is pressed.
        sent("pmsAccountStatement/queryBill.action");
        click(pop.findViewById(R.id.search_sure));

        JSONObject sent = sent("pmsAccountStatement/queryBill.action");
        assertEquals("2", sent.getString("paymentType"));
        assertEquals("10", sent.getString("minMoney"));
        assertEquals("99.5", sent.getString("maxMoney"));
        // A filtered search starts again at page 1.
        assertEquals(1, sent.getInt("pageNum"));
    }

    @Test
    public void billTimeChoiceQueriesTheChosenMonth() throws Exception {
        BillDetailListActivity bills = bills();
        sent("pmsAccountStatement/queryBill.action");
        click(bills, R.id.ll_time);
        // The chooser is started from the exact intent the list sent, so its result can be
        // returned for that request.
        Intent toChooser = started(bills, BillDetailChooseTimeActivity.class);
        BillDetailChooseTimeActivity chooser = start(BillDetailChooseTimeActivity.class, toChooser);
        String month = text(chooser, R.id.tv_month);
        click(chooser, R.id.toolbar_end);
        assertTrue(chooser.isFinishing());
        // Delivers the chooser's result back to the list, which then queries the chosen month.
        returnResult(bills, toChooser, chooser);

        JSONObject sent = sent("pmsAccountStatement/queryBill.action");
        assertEquals(month, sent.getString("tradeMonth"));
        // The chosen month is also shown as the list's date.
        assertEquals(month, text(bills, R.id.tv_date));
    }

    @Test
    public void checkScreenAsksForItsRangeAndTypesAndDropsThemOnCancel() throws Exception {
        answer("pmsAccountStatement/queryBill.action", "{\"retCode\":0,\"pmsTranceStatementList\":[]}");
        answer("pmsTranceStatement/queryBillCondition.action", "{\"retCode\":0,\"qryBillCond\":[{\"key\":\"\",\"value\":\"全部\"},"
                + "{\"key\":\"1\",\"value\":\"分润\"},{\"key\":\"2\",\"value\":\"提现\"}]}");
        // With type home and getTime "T", the check screen opens on one day: date mode with start
        // and end both today.
        CheckActivity check = start(CheckActivity.class, new Intent(app, CheckActivity.class).putExtra("type", "home").putExtra("getTime", "T"));
        JSONObject sent = sent("pmsAccountStatement/queryBill.action");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("date", sent.getString("queryType"));
        assertEquals(today, sent.getString("tradeTimeStart"));
        assertEquals(today, sent.getString("tradeTimeEnd"));

        click(check, R.id.toolbar_end);
        android.view.View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // Selects the third type row, key "2".
        click(row((RecyclerView) pop.findViewById(R.id.lx_recycler), 2).findViewById(R.id.select_tv));
        ((TextView) pop.findViewById(R.id.search_start_time)).setText("2024-05-01");
        ((TextView) pop.findViewById(R.id.search_end_time)).setText("2024-05-31");
        // Search sends the range typed into the two time fields and the chosen type.
        click(pop.findViewById(R.id.search_sure));
        sent = sent("pmsAccountStatement/queryBill.action");
        assertEquals("2024-05-01", sent.getString("tradeTimeStart"));
        assertEquals("2024-05-31", sent.getString("tradeTimeEnd"));
        assertEquals("2", sent.getString("paymentType"));

        click(check, R.id.toolbar_end);
        // Cancel from a reopened popup drops the range and the type.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.search_cancel));
        sent = sent("pmsAccountStatement/queryBill.action");
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), sent.getString("tradeMonth"));
        assertEquals(1, sent.getInt("pageNum"));
        // After cancel the query is back to the current month at page 1, with neither paymentType
        // nor a start date.
        assertTrue(!sent.has("paymentType") && !sent.has("tradeTimeStart"));
    }

    /** Types the text on the keyboard into the field, as a user does. */
    private static void typeKeys(android.view.View field, String text) {
        field.requestFocus();
        // KeyCharacterMap.getEvents turns the characters into key down and up events of the
        // virtual keyboard; it returns null for text it cannot map, so only keyboard characters
        // can be passed.
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }
}
