/*
 * Drives the purchase-order screens through Robolectric against the scripted backend inherited
 * from ScreenTest. Each test queues JSON answers for action paths with backend.answer, opens a
 * screen, taps views or pulls the refresh layout, and then checks what happened. The checks cover
 * the request body the screen sent (backend.last), how often a path was called (backend.count),
 * and the resulting label, visibility, toast, dialog or started activity. The order and orders
 * helpers build list answers and details builds the detail answer. openDetails chains the two by
 * tapping the first list row, so the list and detail answers must both be queued before it runs.
 */
package com.elvonia.aibar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.goodinout.ChooseZFActivity;
import com.elvonia.aibar.ui.goodinout.CompleteOrderActivity;

import org.json.JSONObject;
import org.junit.Test;

/** The purchase (in) orders: lists, details, the goods order and its payment. */
public class InOrdersTest extends ScreenTest {

    /**
     * Paths the old and the new list screens both use; the same LIST answers serve
     * InOrderListActivity and NewInOrderListActivity.
     */
    static final String LIST = "agentCommOrderAction/selectAgentOrderList.action";
    static final String CANCEL = "agentCommOrderAction/unsubscribeOrder.action";
    static final String CONFIRM = "agentCommOrderAction/confirmOrder.action";

    /**
     * Builds one order in single-quoted JSON. The id is "ID" plus the number, so order("PO1", ...)
     * carries IDPO1, which the cancel, refund and pay tests expect back as orderId or id. The
     * offerprice of 20.00, not the totalprice of 25.00, is what the pay tests expect as the fkje
     * extra.
     */
    static String order(String number, String status, String type) {
        return "{'orderNumber':'" + number + "','id':'ID" + number + "','agentName':'Supplier','status':'" + status
                + "','type':'" + type + "','offerprice':'20.00','totalprice':'25.00','discountAmount':'5',"
                + "'totalCount':'2','createTime':'2026-01-02 10:00:00',"
                + "'orderDetails':[{'commId':'C1','commName':'Cola','commNum':'2','commPrice':'2.50'}]}";
    }

    /**
     * Wraps the given orders in a success answer with retCode 0 under orderList; with no items the
     * orderList is empty.
     */
    static String orders(String... items) {
        return "{'retCode':0,'orderList':[" + String.join(",", items) + "]}";
    }

    /**
     * Opens the old list with an empty intent; the first LIST request is already recorded when
     * this returns.
     */
    private InOrderListActivity openInOrders() {
        return open(InOrderListActivity.class, new Intent());
    }

    @Test
    public void inOrderListLoadsRefreshesAndPagesOn() throws Exception {
        // Three answers are queued, one each for the opening load, the load-more pull and the
        // refresh pull, in that order. That is why PO3 is the row left after the refresh.
        backend.answer(LIST, orders(order("PO1", "1", "2")), orders(order("PO2", "6", "2")), orders(order("PO3", "6", "2")));
        InOrderListActivity screen = openInOrders();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONObject first = backend.last(LIST);
        assertEquals("A100", first.getString("agentId"));
        assertEquals(1, first.getInt("currentPage"));
        assertEquals(10, first.getInt("pageSize"));
        // Status code 1 in the answer is expected to map to the awaiting-payment label in the row.
        assertEquals("等待买家付款", text(row(list, 0), R.id.state_tv));

        // Pulling with false loads more: the request moves to page 2 and the adapter appends, so
        // PO1 and PO2 make two rows.
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(LIST).getInt("currentPage"));
        assertEquals(2, list.getAdapter().getItemCount());

        // Pulling with true refreshes: paging resets to 1 and the rows are replaced rather than
        // appended, leaving PO3 alone.
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, backend.last(LIST).getInt("currentPage"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("PO3", text(row(list, 0), R.id.ddnumber_tv));
    }

    @Test
    public void inOrderListSearchesByOrderNumber() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        InOrderListActivity screen = openInOrders();
        ((EditText) screen.findViewById(R.id.search_et)).setText("PO9");
        // A search restarts paging at page 1 and sends the typed text as orderNumber.
        tap(screen, R.id.search_btn);
        JSONObject sent = backend.last(LIST);
        assertEquals("PO9", sent.getString("orderNumber"));
        assertEquals(1, sent.getInt("currentPage"));
    }

    @Test
    public void inOrderListFiltersByStatusTypeAndDelivery() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        InOrderListActivity screen = openInOrders();
        // Tapping this tab sends status 2 and shows the view under it.
        tap(screen, R.id.dfh_rel);
        assertEquals("2", backend.last(LIST).getString("status"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_dfh).getVisibility());

        // The filter dialog keeps the tab's status. Picking row 1 of lx_recycler and row 2 of
        // td_recycler, then qd_tv, is expected to send type 1 and delivery 2, while status is
        // still 2 from the tab.
        tap(screen, R.id.toolbar_end);
        Dialog filter = dialog();
        tap(row(filter.findViewById(R.id.lx_recycler), 1).findViewById(R.id.select_tv));
        tap(row(filter.findViewById(R.id.td_recycler), 2).findViewById(R.id.select_tv));
        tap(filter, R.id.qd_tv);
        JSONObject sent = backend.last(LIST);
        assertEquals("1", sent.getString("type"));
        assertEquals("2", sent.getString("delivery"));
        assertEquals("2", sent.getString("status"));
    }

    @Test
    public void inOrderFilterCancelReloadsWithoutFilters() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        InOrderListActivity screen = openInOrders();
        // A type filter is applied first so that the later cancel has something to clear.
        tap(screen, R.id.toolbar_end);
        tap(row(dialog().findViewById(R.id.lx_recycler), 1).findViewById(R.id.select_tv));
        tap(dialog(), R.id.qd_tv);
        tap(screen, R.id.toolbar_end);
        // Cancelling the dialog reloads from page 1 with type sent as an empty string, not left at
        // 1.
        tap(dialog(), R.id.qx_tv);
        JSONObject sent = backend.last(LIST);
        assertEquals(1, sent.getInt("currentPage"));
        assertEquals("", sent.getString("type"));
    }

    @Test
    public void inOrderListShowsEmptyAndFailedLoads() throws Exception {
        // A non-zero retCode is expected to show kkry_layout, the view for no results.
        backend.answer(LIST, "{'retCode':2,'retMessage':'none'}");
        InOrderListActivity screen = openInOrders();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
        // With the LIST answer cleared the next load fails. The test expects kkry_layout hidden
        // and wlyc_layout shown instead.
        backend.clear(LIST);
        tap(screen, R.id.search_btn);
        assertEquals(View.GONE, screen.findViewById(R.id.kkry_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.wlyc_layout).getVisibility());
    }

    @Test
    public void inOrderCancelSendsTheOrderAndReloads() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        backend.answer(CANCEL, "{'retCode':0,'retMessage':'已取消'}");
        InOrderListActivity screen = openInOrders();
        // On the old list, refuse_tv cancels at once without asking, sending only orderNumber.
        tap(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.refuse_tv));
        assertEquals("PO1", backend.last(CANCEL).getString("orderNumber"));
        assertEquals("已取消", toast());
        // A retCode of 0 toasts the server message and reloads, so LIST has been called twice.
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void inOrderPayOpensThePaymentChoice() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        InOrderListActivity screen = openInOrders();
        // An unpaid order (status 1) opens ChooseZFActivity with orderNumber and the offer price
        // as extras.
        tap(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.agree_tv));
        ChooseZFActivity pay = follow(screen, ChooseZFActivity.class);
        assertEquals("PO1", pay.getIntent().getStringExtra("orderNumber"));
        assertEquals("20.00", pay.getIntent().getStringExtra("fkje"));
    }

    @Test
    public void inOrderConfirmReceiptOfAShippedOrder() throws Exception {
        backend.answer(LIST, orders(order("PO1", "5", "2")));
        backend.answer(CONFIRM, "{'retCode':7,'retMessage':'订单状态已变更'}");
        InOrderListActivity screen = openInOrders();
        View item = row(screen.findViewById(R.id.recyclerView), 0);
        // A shipped order (status 5) hides the pay button; receipt is confirmed through
        // reapply_tv.
        assertEquals(View.GONE, item.findViewById(R.id.agree_tv).getVisibility());
        tap(item.findViewById(R.id.reapply_tv));
        assertEquals("PO1", backend.last(CONFIRM).getString("orderNumber"));
        assertEquals("订单状态已变更", toast());
        // retCode 7 still toasts the server message but does not reload, so LIST stays at one
        // call, unlike the cancel test's two.
        assertEquals(1, backend.count(LIST));
    }

    static final String DETAILS = "agentCommOrderAction/selectAgentOrderInfo_1.action";
    static final String REFUND = "agentCommOrderAction/applyRefund.action";

    private NewInOrderListActivity openNewInOrders() {
        return open(NewInOrderListActivity.class, new Intent());
    }

    private static View newRow(NewInOrderListActivity screen, int position) {
        return row(screen.findViewById(R.id.recyclerView), position);
    }

    /**
     * Detail answer for PO1 with store S1, payType 2 and one delivery D1 holding three C1 items.
     * The status and type passed in match the list row that opens it, so the details screen shows
     * the buttons for that same status.
     */
    private static String details(String status, String type) {
        return "{'retCode':0,'orderInfo':{'orderNumber':'PO1','id':'IDPO1','status':'" + status + "','type':'" + type
                + "','offerprice':'20.00','totalprice':'25.00','storeId':'S1','storeName':'Store',"
                + "'createTime':'2099-01-01 10:00:00','payType':'2',"
                + "'orderDetails':[{'commId':'C1','commName':'Cola','commNum':'3','commPrice':'2.50'}]},"
                + "'detailInfo':[{'id':'D1','logisticid':'L1','status':'1','deliverDetails':"
                + "[{'commId':'C1','commName':'Cola','commNum':'3','detailId':'DD1'}]}]}";
    }

    /**
     * Queues the list and detail answers, taps ll_item on the first row, and follows the started
     * intent. The DETAILS request is recorded by the time the screen is returned.
     */
    private NewInOrderDetailsActivity openDetails(String status, String type) {
        backend.answer(LIST, orders(order("PO1", status, type)));
        backend.answer(DETAILS, details(status, type));
        NewInOrderListActivity list = openNewInOrders();
        tap(newRow(list, 0).findViewById(R.id.ll_item));
        return follow(list, NewInOrderDetailsActivity.class);
    }

    @Test
    public void newInOrderListLoadsRefreshesAndPagesOn() throws Exception {
        // The third answer has status 7, which the refreshed row is expected to show with a
        // cancellation reason in tv_reason.
        backend.answer(LIST, orders(order("PO1", "1", "2")), orders(order("PO2", "6", "2")), orders(order("PO3", "7", "2")));
        NewInOrderListActivity screen = openNewInOrders();
        assertEquals("等待买家付款", text(newRow(screen, 0), R.id.tv_status));
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(LIST).getInt("currentPage"));
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, backend.last(LIST).getInt("currentPage"));
        assertEquals("用户主动取消", text(newRow(screen, 0), R.id.tv_reason));
    }

    @Test
    public void newInOrderListSearchesAndFilters() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        NewInOrderListActivity screen = openNewInOrders();
        ((EditText) screen.findViewById(R.id.search_et)).setText("PO9");
        tap(screen, R.id.search_btn);
        assertEquals("PO9", backend.last(LIST).getString("orderNumber"));
        // Tab and filter below clear the earlier search. After ywc_rel and row 2 of lx_recycler,
        // the request carries status 4, type 2 and an empty orderNumber, although PO9 was
        // searched.
        tap(screen, R.id.ywc_rel);
        tap(screen, R.id.toolbar_end);
        Dialog filter = dialog();
        tap(row(filter.findViewById(R.id.lx_recycler), 2).findViewById(R.id.select_tv));
        tap(filter, R.id.qd_tv);
        JSONObject sent = backend.last(LIST);
        assertEquals("4", sent.getString("status"));
        assertEquals("2", sent.getString("type"));
        assertEquals("", sent.getString("orderNumber"));
    }

    @Test
    public void newInOrderCancelAsksThenReloads() throws Exception {
        backend.answer(LIST, orders(order("PO1", "1", "2")));
        backend.answer(CANCEL, "{'retCode':0,'retMessage':'取消成功'}");
        NewInOrderListActivity screen = openNewInOrders();
        // Unlike the old list, cancelling asks first. The positive button sends both orderNumber
        // and orderId, and success reloads the list.
        tap(newRow(screen, 0).findViewById(R.id.tv_cancle_order));
        tap(dialog(), R.id.positive);
        JSONObject sent = backend.last(CANCEL);
        assertEquals("PO1", sent.getString("orderNumber"));
        assertEquals("IDPO1", sent.getString("orderId"));
        assertEquals("取消成功", toast());
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void newInOrderRefundOfAPaidOrder() throws Exception {
        backend.answer(LIST, orders(order("PO1", "3", "2")));
        // A paid order (status 3) offers a refund whose request carries only id. retCode 3 toasts
        // the message without reloading, so LIST stays at one call.
        backend.answer(REFUND, "{'retCode':3,'retMessage':'不可退款'}");
        NewInOrderListActivity screen = openNewInOrders();
        tap(newRow(screen, 0).findViewById(R.id.tv_apply_refund));
        tap(dialog(), R.id.positive);
        assertEquals("IDPO1", backend.last(REFUND).getString("id"));
        assertEquals("不可退款", toast());
        assertEquals(1, backend.count(LIST));
    }

    @Test
    public void newInOrderPayOpensThePaymentChoice() throws Exception {
        backend.answer(LIST, orders(order("PO1", "2", "2")));
        NewInOrderListActivity screen = openNewInOrders();
        // Status 2 shows the pay button on the new list, and this screen passes orderId rather
        // than orderNumber to the payment choice.
        tap(newRow(screen, 0).findViewById(R.id.tv_immediate_pay));
        ChooseZFActivity pay = follow(screen, ChooseZFActivity.class);
        assertEquals("IDPO1", pay.getIntent().getStringExtra("orderId"));
        assertEquals("20.00", pay.getIntent().getStringExtra("fkje"));
    }

    @Test
    public void newInOrderDetailsShowTheOrderAndCancelIt() throws Exception {
        backend.answer(CANCEL, "{'retCode':0,'retMessage':'取消成功'}");
        // The detail request sends the list row's id IDPO1 as orderId.
        NewInOrderDetailsActivity screen = openDetails("1", "2");
        assertEquals("IDPO1", backend.last(DETAILS).getString("orderId"));
        assertEquals("等待买家付款", text(screen, R.id.tv_status));
        // payType 2 from the detail answer maps to the balance-payment label.
        assertEquals("余额支付", text(screen, R.id.tv_pay_type));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_immediate_pay).getVisibility());
        tap(screen, R.id.ll_cancle_order);
        tap(dialog(), R.id.positive);
        assertEquals("IDPO1", backend.last(CANCEL).getString("orderId"));
        // A successful cancel from details sets result code 400 and finishes the screen instead of
        // reloading it.
        assertEquals(400, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newInOrderDetailsConfirmReceiptOfADeliveryAndReload() throws Exception {
        backend.answer(CONFIRM, "{'retCode':0,'retMessage':'ok'}");
        NewInOrderDetailsActivity screen = openDetails("5", "2");
        View delivery = row(screen.findViewById(R.id.recyclerView_delivery_info), 0);
        assertEquals("已发货", text(delivery, R.id.tv_reveive_status));
        // Confirming receipt works per delivery: the positive button sends delivery D1's id as
        // deliverId.
        tap(delivery.findViewById(R.id.tv_confirm_receive));
        tap(dialog(), R.id.positive);
        assertEquals("D1", backend.last(CONFIRM).getString("deliverId"));
        // Success reloads details, so DETAILS has two calls. The commodity list still holds one
        // row, so the reload replaces its rows rather than appending.
        assertEquals(2, backend.count(DETAILS));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView_commodity)).getAdapter().getItemCount());
    }

    @Test
    public void newInOrderDetailsRefundOfAPaidOrder() throws Exception {
        backend.answer(REFUND, "{'retCode':0,'retMessage':'已申请'}");
        NewInOrderDetailsActivity screen = openDetails("3", "2");
        // For status 3 this entry applies for a refund, sending the order id as id.
        tap(screen, R.id.ll_order_alreadypay);
        tap(dialog(), R.id.positive);
        assertEquals("IDPO1", backend.last(REFUND).getString("id"));
        assertEquals("已申请", toast());
    }

    @Test
    public void newInOrderDetailsBuyAgainOfAClosedOrder() throws Exception {
        NewInOrderDetailsActivity screen = openDetails("7", "2");
        // A closed order (status 7) offers buying again, which starts CompleteOrderActivity with
        // store S1 and a serialized list holding the order's one goods line.
        tap(screen, R.id.ll_order_close);
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompleteOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("S1", again.getStringExtra("storeId"));
        assertEquals(1, ((java.util.List<?>) again.getSerializableExtra("list")).size());
    }
}
