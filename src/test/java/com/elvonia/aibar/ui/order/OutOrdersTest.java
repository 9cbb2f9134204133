/*
 * Covers the two shipment order lists. In OutOrderListActivity orders are paged, searched,
 * filtered, discounted and confirmed from a store; in OutOrderManageListActivity a waiting
 * shipment is sent either at once for pickup or after a logistics number is entered. The static
 * order and orders builders make the JSON replies that OutEquipTest also uses. Each test sets
 * replies per action path, opens a list and checks the fields of the last request and the toast
 * shown. A successful discount, confirmation or pickup makes the list load again, which the tests
 * check as a second list request.
 */
package com.elvonia.aibar.ui.order;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.order.outequip.OutEuipListActivity;

import org.json.JSONObject;
import org.junit.Test;

/** Shipment (out) orders: the order list with its discount and confirmation, and shipping. */
public class OutOrdersTest extends ScreenTest {

    /**
     * Action paths the two lists call; replies and recorded requests are keyed by them.
     */
    static final String LIST = "shipmentOrderAction/selectOrder.action";
    static final String CONFIRM = "shipmentOrderAction/confirmOrder.action";
    static final String PRICE = "shipmentOrderAction/editPrice.action";
    static final String APPLY = "shipmentOrderAction/applyOrConfirm.action";
    static final String CHECK = "shipmentOrderAction/checkEquipment.action";
    static final String MANAGE = "shipManageAction/selectOrder.action";
    static final String DELIVERY = "shipManageAction/delivery.action";
    static final String DELIVERED = "shipManageAction/confirmDeliver.action";

    /**
     * Builds one order whose single line is "L" plus id: commodity C1 Fridge, 3 units, 1 already
     * selected, totals 30.00. Id "1" gives orderNumber N1 and line L1. The caller's status, type
     * and delivery choose the row's state text, order kind and delivery mode.
     */
    static String order(String id, String status, String type, String delivery) {
        return "{'id':'" + id + "','orderNumber':'N" + id + "','agentName':'Buyer','status':'" + status + "','type':'"
                + type + "','delivery':'" + delivery + "','totalprice':'30.00','offerprice':'30.00','totalCount':'3',"
                + "'orderDetails':[{'id':'L" + id + "','commId':'C1','commName':'Fridge','commNum':'3','type':'2'}],"
                + "'deliverDetails':[{'id':'L" + id + "','commId':'C1','commName':'Fridge','commNum':'3',"
                + "'selectedNum':'1','type':'2'}]}";
    }

    /**
     * Wraps the orders under key with retCode 0; the out list reads agentCommOrders and the manage
     * list reads agentCommDelivers.
     */
    static String orders(String key, String... items) {
        return "{'retCode':0,'" + key + "':[" + String.join(",", items) + "]}";
    }

    private OutOrderListActivity openOutOrders(String... items) {
        backend.answer(LIST, orders("agentCommOrders", items));
        return open(OutOrderListActivity.class, new Intent());
    }

    private static View outRow(OutOrderListActivity screen) {
        return row(screen.findViewById(R.id.recyclerView), 0);
    }

    @Test
    public void outOrderListLoadsRefreshesAndPagesOn() throws Exception {
        // Three replies: the first load, the page-on pull (appended, giving 2 rows) and the
        // refresh pull (replaces the rows, so row 0 becomes order 3 with delivery "2").
        backend.answer(LIST, orders("agentCommOrders", order("1", "1", "2", "1")),
                orders("agentCommOrders", order("2", "6", "2", "1")), orders("agentCommOrders", order("3", "6", "2", "2")));
        OutOrderListActivity screen = open(OutOrderListActivity.class, new Intent());
        JSONObject first = backend.last(LIST);
        // The first request carries agent A100 as parentAgentId and status "0"; order status "1"
        // reads as waiting for the buyer's payment.
        assertEquals("A100", first.getString("parentAgentId"));
        assertEquals("0", first.getString("status"));
        assertEquals("等待买家付款", text(outRow(screen), R.id.state_tv));
        pull(screen.findViewById(R.id.refresh_Layout), false);
        // pull with false pages on to page 2, and pull with true restarts at page 1.
        assertEquals(2, backend.last(LIST).getInt("currentPage"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, backend.last(LIST).getInt("currentPage"));
        assertEquals("快递到付", text(outRow(screen), R.id.psfs_tv));
    }

    @Test
    public void outOrderListSearchesAndFiltersByStore() throws Exception {
        OutOrderListActivity screen = openOutOrders(order("1", "1", "2", "1"));
        ((EditText) screen.findViewById(R.id.search_et)).setText("N9");
        tap(screen, R.id.search_btn);
        assertEquals("N9", backend.last(LIST).getString("orderNumber"));
        // The dsh_rel tab sets status "3", which is sent together with the dialog's store name and
        // type row 1 as type "1".
        tap(screen, R.id.dsh_rel);
        tap(screen, R.id.toolbar_end);
        Dialog filter = dialog();
        ((EditText) filter.findViewById(R.id.et_store_name)).setText("Hotel A");
        tap(row(filter.findViewById(R.id.lx_recycler), 1).findViewById(R.id.select_tv));
        tap(filter, R.id.qd_tv);
        JSONObject sent = backend.last(LIST);
        assertEquals("Hotel A", sent.getString("agentName"));
        assertEquals("1", sent.getString("type"));
        assertEquals("3", sent.getString("status"));
        // The earlier search N9 is not carried into the filtered request: orderNumber goes out
        // empty.
        assertEquals("", sent.getString("orderNumber"));
    }

    @Test
    public void outOrderDiscountIsCheckedThenSent() throws Exception {
        backend.answer(PRICE, "{'retCode':0,'retMessage':'已优惠'}");
        OutOrderListActivity screen = openOutOrders(order("1", "1", "2", "1"));
        View item = outRow(screen);
        // Status "1" with type "2" shows the discount editor on the row.
        assertEquals(View.VISIBLE, item.findViewById(R.id.editje_layout).getVisibility());
        // An empty value and 30.01, which exceeds the 30.00 total, are both refused without any
        // price request.
        tap(item.findViewById(R.id.agree_tv));
        assertEquals("无效优惠值", toast());
        ((EditText) item.findViewById(R.id.ddyhet_et)).setText("30.01");
        tap(item.findViewById(R.id.agree_tv));
        assertEquals("无效优惠值", toast());
        assertEquals(0, backend.count(PRICE));

        ((EditText) item.findViewById(R.id.ddyhet_et)).setText("5");
        tap(item.findViewById(R.id.agree_tv));
        JSONObject sent = backend.last(PRICE);
        assertEquals("1", sent.getString("id"));
        assertEquals("5", sent.getString("discountAmount"));
        assertEquals("已优惠", toast());
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void outOrderDiscountThatIsNoNumberIsRefused() throws Exception {
        OutOrderListActivity screen = openOutOrders(order("1", "1", "2", "1"));
        View item = outRow(screen);
        ((EditText) item.findViewById(R.id.ddyhet_et)).setText(".");
        tap(item.findViewById(R.id.agree_tv));
        assertEquals("无效优惠值", toast());
        assertEquals(0, backend.count(PRICE));
    }

    @Test
    public void outOrderConfirmShipsFromAChosenStore() throws Exception {
        // The confirm reply has retCode 0 and two stores. After the first dialog, the store picked
        // by name (South) must be confirmed, and it is then sent as storeId S2 with chooseType "2"
        // and no type field.
        backend.answer(CONFIRM, "{'retCode':0,'storeList':[{'id':'S1','storeName':'North'},{'id':'S2','storeName':'South'}]}");
        backend.answer(APPLY, "{'retCode':0,'retMessage':'已确认'}");
        OutOrderListActivity screen = openOutOrders(order("1", "1", "1", "1"));
        tap(outRow(screen).findViewById(R.id.reapply0_tv));
        assertEquals("1", backend.last(CONFIRM).getString("orderId"));
        tap(dialog(), R.id.search_sure);
        touch(dialog(), "South");
        Dialog sure = dialog();
        assertEquals("确认选择South吗？", text(sure.findViewById(R.id.message), R.id.message));
        tap(sure, R.id.positive);
        JSONObject sent = backend.last(APPLY);
        assertEquals("S2", sent.getString("storeId"));
        assertEquals("2", sent.getString("chooseType"));
        assertTrue(!sent.has("type"));
        assertEquals("已确认", toast());
        assertEquals(2, backend.count(LIST));
    }

    @Test
    public void outOrderConfirmByTheGroupOrRefusedForStock() throws Exception {
        // Two confirm replies: retCode 2 with no stores sends apply with chooseType "1" and no
        // storeId after the dialog; retCode 6 only shows the stock toast, so apply is sent once.
        backend.answer(CONFIRM, "{'retCode':2,'storeList':[]}", "{'retCode':6}");
        backend.answer(APPLY, "{'retCode':0,'retMessage':'已确认'}");
        OutOrderListActivity screen = openOutOrders(order("1", "1", "1", "1"));
        tap(outRow(screen).findViewById(R.id.reapply0_tv));
        tap(dialog(), R.id.search_sure);
        JSONObject sent = backend.last(APPLY);
        assertEquals("1", sent.getString("chooseType"));
        assertTrue(!sent.has("storeId"));
        tap(outRow(screen).findViewById(R.id.reapply0_tv));
        assertEquals("库存不足", toast());
        assertEquals(1, backend.count(APPLY));
    }

    @Test
    public void selfOperatedOrderHidesItsAmountsAndChannelOrderShowsThem() throws Exception {
        // Order type "1" is self-operated and hides the paid amount, discount and total; type "2"
        // is a channel order and shows them, with the 30.00 amount shown as "¥ 30.00".
        OutOrderListActivity screen = openOutOrders(order("1", "6", "1", "1"), order("2", "6", "2", "1"));
        View self = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("自营订单", text(self, R.id.ddlx_tv));
        assertTrue(!self.findViewById(R.id.sfje_tv).isShown() && !self.findViewById(R.id.yh_layout).isShown()
                && !self.findViewById(R.id.moneycount_tv).isShown());
        View channel = row(screen.findViewById(R.id.recyclerView), 1);
        assertEquals("渠道订单", text(channel, R.id.ddlx_tv));
        assertTrue(channel.findViewById(R.id.sfje_tv).isShown() && channel.findViewById(R.id.yh_layout).isShown()
                && channel.findViewById(R.id.moneycount_tv).isShown());
        assertEquals("¥ 30.00", text(channel, R.id.sfje_tv));
    }

    @Test
    public void outOrderShippedGoodsShowTheirMachines() throws Exception {
        // Status "5" lets the goods button open the line's machine list, requested by detailId L1
        // without cztype; M2 appears as row 1.
        backend.answer(CHECK, "{'retCode':0,'totalSize':2,'equipNumbers':['M1','M2']}");
        OutOrderListActivity screen = openOutOrders(order("1", "5", "2", "1"));
        View good = row(outRow(screen).findViewById(R.id.recycle), 0);
        tap(good.findViewById(R.id.goodsp_btn));
        OutEuipListActivity machines = follow(screen, OutEuipListActivity.class);
        JSONObject sent = backend.last(CHECK);
        assertEquals("L1", sent.getString("detailId"));
        assertTrue(!sent.has("cztype"));
        assertEquals("M2", text(row(machines.findViewById(R.id.recycle_menu), 1), R.id.equipnumb_tv));
    }

    private OutOrderManageListActivity openManage(String... items) {
        backend.answer(MANAGE, orders("agentCommDelivers", items));
        return open(OutOrderManageListActivity.class, new Intent());
    }

    @Test
    public void shipmentListLoadsFiltersAndPagesOn() throws Exception {
        // Two replies for the first load and the page-on pull; the manage list sends agentId A100
        // rather than parentAgentId, with no cztype, and status "0" reads as a shipment waiting to
        // go out.
        backend.answer(MANAGE, orders("agentCommDelivers", order("1", "0", "2", "1")),
                orders("agentCommDelivers", order("2", "2", "2", "1")));
        OutOrderManageListActivity screen = open(OutOrderManageListActivity.class, new Intent());
        JSONObject first = backend.last(MANAGE);
        assertEquals("A100", first.getString("agentId"));
        assertTrue(!first.has("cztype"));
        assertEquals("待发货订单", text(row(screen.findViewById(R.id.recyclerView), 0), R.id.state_tv));
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(MANAGE).getInt("currentPage"));
        // The status tab sends status "3"; the filter dialog's delivery row 1 sends delivery "1"
        // and restarts at page 1.
        tap(screen, R.id.dsh_rel);
        assertEquals("3", backend.last(MANAGE).getString("status"));
        tap(screen, R.id.toolbar_end);
        Dialog filter = dialog();
        tap(row(filter.findViewById(R.id.td_recycler), 1).findViewById(R.id.select_tv));
        tap(filter, R.id.qd_tv);
        assertEquals("1", backend.last(MANAGE).getString("delivery"));
        assertEquals(1, backend.last(MANAGE).getInt("currentPage"));
    }

    @Test
    public void shipmentForPickupIsDoneAtOnce() throws Exception {
        backend.answer(DELIVERY, "{'retCode':0,'retMessage':'已发货'}");
        // Delivery "1" is pickup: the button ships at once with isSelf "1" and deliverId 1, then
        // the list reloads, giving 2 manage requests.
        OutOrderManageListActivity screen = openManage(order("1", "0", "2", "1"));
        tap(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.reapply_tv));
        JSONObject sent = backend.last(DELIVERY);
        assertEquals("1", sent.getString("deliverId"));
        assertEquals("1", sent.getString("isSelf"));
        assertEquals("已发货", toast());
        assertEquals(2, backend.count(MANAGE));
    }

    @Test
    public void shipmentByExpressNeedsItsLogisticsNumber() throws Exception {
        backend.answer(DELIVERY, "{'retCode':0}");
        backend.answer(DELIVERED, "{'retCode':0,'retMessage':'已填写'}");
        // Delivery "2" is express: the button opens a logistics number dialog, sure is refused
        // while it is empty, and the number then goes to the confirm-deliver action as logisticiId
        // with deliverId 1.
        OutOrderManageListActivity screen = openManage(order("1", "0", "2", "2"));
        tap(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.reapply_tv));
        Dialog number = dialog();
        tap(number, R.id.search_sure);
        assertEquals("请输入物流单号!", toast());
        ((EditText) number.findViewById(R.id.search_wlnumb_et)).setText("SF100");
        tap(number, R.id.search_sure);
        JSONObject sent = backend.last(DELIVERED);
        assertEquals("SF100", sent.getString("logisticiId"));
        assertEquals("1", sent.getString("deliverId"));
        assertEquals("已填写", toast());
    }
}
