/*
 * Drives the store order screens through Robolectric with the scripted backend from ScreenTest,
 * covering the order list and details, courier assignment, after-sales and evaluations. openOrders
 * queues a list answer and opens the list with orderType 2. openDetails also queues a detail
 * answer and reaches OrderDetailsActivity by tapping the first row, and openAfterSales opens the
 * after-sales list with orderType 1. Tests check the JSON each action received, call counts that
 * show whether a screen reloaded, and the labels, dialogs, toasts and activity results that
 * follow. Answers are queued before a screen opens because the first request is made while it
 * opens.
 */
package com.elvonia.aibar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.afterSalesManage.AfterSalesManageDetailsActivity;
import com.elvonia.aibar.ui.afterSalesManage.AfterSalesManageListActivity;
import com.elvonia.aibar.ui.evaluateManage.EvaluateManageListActivity;
import com.elvonia.aibar.ui.ordermanage.OrderDetailsActivity;
import com.elvonia.aibar.ui.ordermanage.OrderManageListActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The restaurant and express orders of the agent's stores: orders, after-sales and evaluations. */
public class OrderManageTest extends ScreenTest {

    static final String LIST = "b2b2cOrderAction/selectOrderListPage.action";
    static final String DETAILS = "b2b2cOrderAction/selectOrderInfo.action";
    static final String ACCEPT = "b2b2cOrderAction/updateOrderStatus.action";
    static final String ARRIVED = "b2b2cOrderAction/updateConfirm.action";
    static final String ARRANGE = "b2b2cOrderAction/updateDelverly.action";
    static final String CHANGE = "b2b2cOrderAction/updatePersonDelivery.action";
    static final String COURIERS = "pmsAgentStoreAction/selectStorePersonInfo.action";
    static final String AFTER = "b2b2cOrderAfterOrderAction/selectAfterOrderList.action";
    static final String AFTER_INFO = "b2b2cOrderAfterOrderAction/selectAfterOrderInfo.action";
    static final String AFTER_STATUS = "b2b2cOrderAfterOrderAction/updateAfterOrderStatus.action";
    static final String EVALS = "b2B2COrderEvalAction/selectOrderEval.action";

    /**
     * One order whose storeId S1 and expReciveTime 12:00 are what the courier lookup is expected
     * to send, with a single goods line.
     */
    static String order(String id, String status) {
        return "{'id':'" + id + "','status':'" + status + "','agentName':'Room 8','storeId':'S1','salePrice':'18',"
                + "'totalCount':'1','deliveryType':'1','expReciveTime':'12:00',"
                + "'orderDetails':[{'commodityName':'Noodles','specName':'Big'}]}";
    }

    static String orders(String... items) {
        return "{'retCode':0,'orderList':[" + String.join(",", items) + "]}";
    }

    /**
     * Two couriers, P1 and P2, with empty times. The arrange test picks row 1 and so sends P2,
     * while the change test taps tv_next without picking and so sends P1.
     */
    private static final String COURIER_LIST = "{'retCode':0,'pmsAgentStore':[{'memchatId':'P1','leaderName':'Wang','times':[]},"
            + "{'memchatId':'P2','leaderName':'Zhao','times':[]}]}";

    /**
     * Queues the list answer and opens the list with orderType 2, which the list echoes in its
     * request.
     */
    private OrderManageListActivity openOrders(String... items) {
        backend.answer(LIST, orders(items));
        return open(OrderManageListActivity.class, new Intent().putExtra("orderType", "2"));
    }

    private static View orderRow(OrderManageListActivity screen) {
        return row(screen.findViewById(R.id.recyclerView_order), 0);
    }

    @Test
    public void orderListLoadsByStatusAndPagesOn() throws Exception {
        // Replaces the goods with two pictured items, so the row's picture list should lay out two
        // children.
        String twoGoods = order("O1", "2").replace("[{'commodityName':'Noodles','specName':'Big'}]",
                "[{'commodityName':'Noodles','masterpic':'http://img/1.jpg'},{'commodityName':'Rice','masterpic':'http://img/2.jpg'}]");
        backend.answer(LIST, orders(twoGoods), orders(order("O2", "5")), orders(order("O3", "3")));
        OrderManageListActivity screen = open(OrderManageListActivity.class, new Intent().putExtra("orderType", "2"));
        JSONObject first = backend.last(LIST);
        assertEquals("2", first.getString("orderType"));
        // With no tab chosen the list asks for status 0, yet the row's order status 2 shows the
        // awaiting-accept label. The code sent for the tab and the order's own status are
        // different values.
        assertEquals("0", first.getString("status"));
        assertEquals("待商家接单", text(orderRow(screen), R.id.tv_status));
        RecyclerView pictures = orderRow(screen).findViewById(R.id.recyclerView_img);
        assertEquals(2, pictures.getChildCount());
        // The second picture must have a real width and end inside the list's bounds, so both
        // pictures fit in the row.
        assertTrue(pictures.getChildAt(1).getWidth() > 0 && pictures.getChildAt(1).getRight() <= pictures.getWidth());
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(LIST).getInt("pageNum"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView_order)).getAdapter().getItemCount());
        // Switching to the dpj_rel tab sends status 3 and restarts at page 1. The first row then
        // shows O3's accepted label.
        tap(screen, R.id.dpj_rel);
        JSONObject sent = backend.last(LIST);
        assertEquals("3", sent.getString("status"));
        assertEquals(1, sent.getInt("pageNum"));
        assertEquals("商家已接单", text(orderRow(screen), R.id.tv_status));
    }

    @Test
    public void orderIsAcceptedFromTheList() throws Exception {
        backend.answer(ACCEPT, "{'retCode':0}");
        OrderManageListActivity screen = openOrders(order("O1", "2"));
        // Accepting asks first. The positive button sends orderId, and a retCode of 0 reloads the
        // list.
        tap(orderRow(screen).findViewById(R.id.tv_confirm_order));
        tap(dialog(), R.id.positive);
        assertEquals("O1", backend.last(ACCEPT).getString("orderId"));
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void orderWhoseStatusMovedAsksBeforeReloading() throws Exception {
        // A non-zero retCode here raises a second dialog carrying the server message instead of a
        // toast.
        backend.answer(ARRIVED, "{'retCode':3,'retMessage':'订单已被取消'}");
        OrderManageListActivity screen = openOrders(order("O1", "4"));
        tap(orderRow(screen).findViewById(R.id.tv_confirm_receive));
        tap(dialog(), R.id.positive);
        assertEquals("O1", backend.last(ARRIVED).getString("orderId"));
        Dialog moved = dialog();
        assertEquals("订单已被取消", text(moved.findViewById(R.id.message), R.id.message));
        // Dismissing the message dialog with negtive leaves LIST at two calls, so the list reloads
        // even though the action failed.
        tap(moved, R.id.negtive);
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void orderDeliveryIsArrangedWithAChosenCourier() throws Exception {
        backend.answer(COURIERS, COURIER_LIST);
        backend.answer(ARRANGE, "{'retCode':0}");
        OrderManageListActivity screen = openOrders(order("O1", "3"));
        // Arranging delivery first asks COURIERS for the order's store and expected time, then
        // shows a chooser dialog.
        tap(orderRow(screen).findViewById(R.id.tv_delivery));
        JSONObject asked = backend.last(COURIERS);
        assertEquals("S1", asked.getString("storeId"));
        assertEquals("12:00", asked.getString("expReciveTime"));
        Dialog couriers = dialog();
        // Picking row 1, then tv_next, sends courier P2 with the order id and reloads the list.
        tap(row(couriers.findViewById(R.id.recyclerView_delivery_list), 1).findViewById(R.id.rl_item));
        tap(couriers, R.id.tv_next);
        JSONObject sent = backend.last(ARRANGE);
        assertEquals("P2", sent.getString("memchatId"));
        assertEquals("O1", sent.getString("orderId"));
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void orderDeliveryWithNoCourierOpensNoChoice() throws Exception {
        // An empty courier list toasts a no-courier message and opens no chooser, so ARRANGE is
        // never called.
        backend.answer(COURIERS, "{'retCode':0,'pmsAgentStore':[]}");
        OrderManageListActivity screen = openOrders(order("O1", "3"));
        tap(orderRow(screen).findViewById(R.id.tv_delivery));
        assertEquals("暂无可用配送员", toast());
        assertEquals(0, backend.count(ARRANGE));
    }

    private OrderDetailsActivity openDetails(String status, String extra) {
        // orderInfo is an array with one entry. extra is pasted raw into that entry, and every
        // test here passes an empty string, which adds no fields.
        backend.answer(DETAILS, "{'retCode':0,'orderInfo':[{'orderno':'B100','agentName':'Room 8','storeId':'S1',"
                + "'phoneNumber':'138','orderType':'2','deliveryType':'1','delUser':'Wang','invoiceType':'2','ein':'TAX9',"
                + "'createTime':'2026-01-01 10:00:00','orderDetails':[{'commodityName':'Noodles'}]" + extra + "}]}");
        // The list row's id O1, not the orderno B100, is what details send as orderId.
        OrderManageListActivity list = openOrders(order("O1", status));
        tap(orderRow(list).findViewById(R.id.rl_one));
        return follow(list, OrderDetailsActivity.class);
    }

    @Test
    public void orderDetailsShowTheOrderAndAcceptIt() throws Exception {
        backend.answer(ACCEPT, "{'retCode':0}");
        OrderDetailsActivity screen = openDetails("2", "");
        assertEquals("O1", backend.last(DETAILS).getString("orderId"));
        assertEquals("B100", text(screen, R.id.tv_order_number));
        // orderType 2 in the detail answer maps to the order-source label checked here, and ein is
        // shown as the invoice number.
        assertEquals("酒店餐厅", text(screen, R.id.tv_order_source));
        assertEquals("TAX9", text(screen, R.id.tv_invoice_number));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_confirm_order).getVisibility());
        tap(screen, R.id.ll_confirm_order);
        tap(dialog(), R.id.positive);
        assertEquals("O1", backend.last(ACCEPT).getString("orderId"));
        // Accepting from details returns RESULT_OK and finishes instead of reloading.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void orderDetailsChangeTheCourierAndReload() throws Exception {
        backend.answer(COURIERS, COURIER_LIST);
        backend.answer(CHANGE, "{'retCode':0}");
        // Status 4 offers changing the courier from details.
        OrderDetailsActivity screen = openDetails("4", "");
        tap(screen, R.id.ll_delivery_person);
        // With no row picked, tv_next sends the first courier, P1. Success reloads details, so
        // DETAILS has two calls, and the commodity list keeps one row, not two.
        tap(dialog(), R.id.tv_next);
        JSONObject sent = backend.last(CHANGE);
        assertEquals("P1", sent.getString("memchatId"));
        assertEquals(2, backend.count(DETAILS));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView_commodity)).getAdapter().getItemCount());
    }

    @Test
    public void orderDetailsWithNoCourierOpenNoChoice() throws Exception {
        backend.answer(COURIERS, "{'retCode':0,'pmsAgentStore':[]}");
        OrderDetailsActivity screen = openDetails("4", "");
        tap(screen, R.id.ll_delivery_person);
        assertEquals("暂无可用配送员", toast());
        assertEquals(0, backend.count(CHANGE));
    }

    @Test
    public void evaluationsOfACompletedOrder() throws Exception {
        backend.answer(EVALS, "{'retCode':0,'orderEvalList':[{'nickName':'Guest','evalLevel':'3','content':'Tasty',"
                + "'orderDetails':[{'commodityName':'Noodles'}]}]}");
        // A completed order (status 8) opens its evaluations, asked for by the detail's orderno
        // B100 and orderType 2.
        OrderDetailsActivity details = openDetails("8", "");
        tap(details, R.id.ll_see_evaluate);
        EvaluateManageListActivity screen = follow(details, EvaluateManageListActivity.class);
        JSONObject sent = backend.last(EVALS);
        assertEquals("B100", sent.getString("orderno"));
        assertEquals("2", sent.getString("orderType"));
        assertEquals("Tasty", text(row(screen.findViewById(R.id.recyclerView_evaluate), 0), R.id.tv_evaluate));
    }

    @Test
    public void anOrdersEvaluationsAreNotLoadedTwice() throws Exception {
        backend.answer(EVALS, "{'retCode':0,'orderEvalList':[{'nickName':'Guest','evalLevel':'3','content':'Tasty',"
                + "'orderDetails':[{'commodityName':'Noodles'}]}]}");
        OrderDetailsActivity details = openDetails("8", "");
        tap(details, R.id.ll_see_evaluate);
        EvaluateManageListActivity screen = follow(details, EvaluateManageListActivity.class);
        // For a single order's evaluations, a load-more pull must leave the one row as it is
        // rather than adding a copy.
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView_evaluate)).getAdapter().getItemCount());
    }

    @Test
    public void evaluationListPagesOnAndShowsWhenEmpty() throws Exception {
        // Two EVALS answers are queued: a page with one evaluation for the opening load, then a
        // failure with retCode 1 for the load-more pull.
        backend.answer(EVALS, "{'retCode':0,'orderEvalList':[{'nickName':'Guest','evalLevel':'4','content':'Good',"
                + "'orderDetails':[{'commodityName':'A'},{'commodityName':'B'}]}]}", "{'retCode':1,'retMessage':'暂无评价'}");
        EvaluateManageListActivity screen = open(EvaluateManageListActivity.class, new Intent().putExtra("orderType", "1"));
        JSONObject first = backend.last(EVALS);
        assertEquals(1, first.getInt("pageNum"));
        assertEquals("1", first.getString("orderType"));
        // The load-more pull asks for page 2 and, on the failure answer, toasts its message.
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(EVALS).getInt("pageNum"));
        assertEquals("暂无评价", toast());
        // The refresh after it is expected to leave the list empty and show kkry_layout.
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
    }

    /**
     * After-sales answer with one entry, AF1, for order O1. The status decides the row's label,
     * with 0 as the pending-refund label.
     */
    static String afterSale(String status) {
        return "{'retCode':0,'afterOrderList':[{'id':'AF1','orderId':'O1','status':'" + status + "','agentName':'Room 8',"
                + "'phoneNumber':'138','orderprice':'18','afterOrderDetail':[{'commodityName':'Noodles'}]}]}";
    }

    /**
     * All answers are queued before the after-sales list opens with orderType 1.
     */
    private AfterSalesManageListActivity openAfterSales(String... answers) {
        backend.answer(AFTER, answers);
        return open(AfterSalesManageListActivity.class, new Intent().putExtra("orderType", "1"));
    }

    @Test
    public void afterSalesListLoadsAndPagesOn() throws Exception {
        // One answer serves the opening load and one the load-more pull. The closing refresh
        // expects page 1 and a single row again.
        AfterSalesManageListActivity screen = openAfterSales(afterSale("0"), afterSale("2"));
        assertEquals("1", backend.last(AFTER).getString("orderType"));
        assertEquals("待处理退款", text(row(screen.findViewById(R.id.recyclerView_order), 0), R.id.tv_status));
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(AFTER).getInt("pageNum"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView_order)).getAdapter().getItemCount());
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, backend.last(AFTER).getInt("pageNum"));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView_order)).getAdapter().getItemCount());
    }

    @Test
    public void afterSalesListClosedBeforeItsAnswerDropsIt() throws Exception {
        // Collects RxJava errors that reach the global handler into a list instead of the default
        // handling.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // Clears RxAndroid's scheduler hooks, so any main-thread scheduler set up for the other
        // tests no longer applies here.
        RxAndroidPlugins.reset();
        backend.answer(AFTER, afterSale("0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSalesManageListActivity.class);
        // The screen is created and destroyed before the queued answer is delivered.
        Robolectric.buildActivity(AfterSalesManageListActivity.class, intent.putExtra("orderType", "1"))
                .create().destroy();
        // Letting pending work run delivers the answer after destroy. Any error it raises would
        // land in errors, which must stay empty.
        idle();
        assertEquals("[]", errors.toString());
    }

    @Test
    public void afterSalesRefusalNeedsItsReason() throws Exception {
        backend.answer(AFTER_STATUS, "{'retCode':0}");
        AfterSalesManageListActivity screen = openAfterSales(afterSale("0"));
        tap(row(screen.findViewById(R.id.recyclerView_order), 0).findViewById(R.id.tv_refuse_refund));
        Dialog reason = dialog();
        // Refusing with an empty reason only toasts and sends nothing.
        tap(reason, R.id.positive);
        assertEquals("请填写拒绝理由", toast());
        ((EditText) reason.findViewById(R.id.et_content)).setText("Eaten");
        // Once text is entered, the positive button sends status 1 with the reason and the order
        // id, then reloads the list.
        tap(reason, R.id.positive);
        JSONObject sent = backend.last(AFTER_STATUS);
        assertEquals("1", sent.getString("status"));
        assertEquals("Eaten", sent.getString("reason"));
        assertEquals("O1", sent.getString("orderId"));
        assertEquals(2, backend.count(AFTER));
    }

    @Test
    public void afterSalesDetailsAgreeToTheRefund() throws Exception {
        // payType 3 is expected to map to the pay-type label checked below, and with no supplement
        // field the screen shows its placeholder text.
        backend.answer(AFTER_INFO, "{'retCode':0,'afterOrderInfo':[{'afterNo':'AS9','orderId':'O1','status':'0',"
                + "'reason':'Cold','refundPirce':'18','payType':'3','afterOrderDetail':[{'commodityName':'Noodles'}]}]}");
        backend.answer(AFTER_STATUS, "{'retCode':0}");
        AfterSalesManageListActivity list = openAfterSales(afterSale("0"));
        tap(row(list.findViewById(R.id.recyclerView_order), 0).findViewById(R.id.rl_one));
        AfterSalesManageDetailsActivity screen = follow(list, AfterSalesManageDetailsActivity.class);
        // Details ask by the after-sales id AF1 as afterId, not by the order id.
        assertEquals("AF1", backend.last(AFTER_INFO).getString("afterId"));
        assertEquals("支付宝支付", text(screen, R.id.tv_pay_type));
        assertEquals("暂无", text(screen, R.id.tv_supplement));
        tap(screen, R.id.ll_agree_refund);
        tap(dialog(), R.id.positive);
        JSONObject sent = backend.last(AFTER_STATUS);
        assertEquals("2", sent.getString("status"));
        // Agreeing sends status 2 with no reason key at all, then sets RESULT_OK.
        assertTrue(!sent.has("reason"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
