/*
 * Covers bulk purchase with Robolectric against the Backend mock server. It tests the goods list
 * with its tabs, paging, search and picking; the order-completion screen with its checks and
 * totals; and the payment screen for balance, Alipay and WeChat. The constants name actions in the
 * form Backend matches on. Each test registers answers with backend.answer before a screen is
 * opened or tapped, then reads what the app sent through backend.last and backend.count. Screens
 * are opened straight from an intent carrying the extras the previous screen passes, and follow or
 * getNextStartedActivity checks which screen comes next.
 */
package com.elvonia.aibar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.GoodsInBean;
import com.elvonia.aibar.ui.goodinout.ChooseZFActivity;
import com.elvonia.aibar.ui.goodinout.CompleteOrderActivity;
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.goodinout.ZFSuccessAddActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Bulk purchase: picking goods, completing the order and paying for it. */
public class GoodsOrderTest extends ScreenTest {

    /**
     * Each action is the last two segments of a request path, the form in which Backend keys its
     * answers and records requests.
     */
    static final String EQUIP = "agentCommOrderAction/queryEquipList.action";
    static final String COMM = "agentCommOrderAction/queryComm.action";
    static final String ROBOTS = "pmsRobot/selectPmsRobotModelInfoList.action";
    static final String STORES = "pmsAgentStoreAction/selectStoreList.action";
    static final String ADDRESS = "pmsAddressAction/orderAddress.action";
    static final String COMMIT = "agentCommOrderAction/commitOrder.action";
    static final String BALANCE = "pmsAlipayAction/getAlipayInfo.action";
    static final String ORDER = "agentCommOrderAction/selectAgentOrderInfo_1.action";
    static final String PAY = "agentCommOrderAction/orderPayment.action";
    static final String ALIPAY = "alipayServiceAction/createOrder.action";
    static final String WECHAT = "weChatPaymentAction/createWxOrder.action";

    /**
     * Builds a list answer with one good per id, each priced 12.50 and of type 1, so goods("E1",
     * "E2") gives two entries. The single quotes become double quotes in Backend.answer.
     */
    static String goods(String... ids) {
        StringBuilder b = new StringBuilder("{'retCode':0,'totalSize':'9','pmsCommList':[");
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "," : "").append("{'commodityId':'").append(ids[i]).append("','commodityName':'Good ")
                    .append(ids[i]).append("','customPrice':'12.50','type':'1'}");
        }
        return b.append("]}").toString();
    }

    private GoodInListActivity openGoods() {
        return open(GoodInListActivity.class, new Intent());
    }

    private static View item(GoodInListActivity screen, int position) {
        return row(screen.findViewById(R.id.recyclerView), position);
    }

    @Test
    public void goodsListLoadsByTabAndPagesOn() throws Exception {
        // EQUIP answers the first request with E1 and every later one with E2, because Backend
        // keeps repeating the last answer once the earlier ones are used up.
        backend.answer(EQUIP, goods("E1"), goods("E2"));
        backend.answer(COMM, goods("G1"));
        backend.answer(ROBOTS, "{'retCode':0,'prmListCount':'1','prmList':[{'id':'R1','commodityName':'Robot','customPrice':'99'}]}");
        GoodInListActivity screen = openGoods();
        JSONObject sent = backend.last(EQUIP);
        assertEquals(1, sent.getInt("pageNum"));
        // The first load of the default tab sends no type field.
        assertFalse(sent.has("type"));
        // Pulling with false loads the next page: it sends pageNum 2, and E2 is appended after E1,
        // giving two rows.
        pull(screen.findViewById(R.id.refresh_Layout), false);
        assertEquals(2, backend.last(EQUIP).getInt("pageNum"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(screen, R.id.good_rel);
        assertEquals(1, backend.last(COMM).getInt("pageNum"));
        assertEquals("Good G1", text(item(screen, 0), R.id.goodbuy_name));
        tap(screen, R.id.robot_rel);
        assertEquals("Robot", text(item(screen, 0), R.id.goodbuy_name));
        // Pulling with true refreshes the robot tab from pageNum 1.
        pull(screen.findViewById(R.id.refresh_Layout), true);
        assertEquals(1, backend.last(ROBOTS).getInt("pageNum"));
    }

    @Test
    public void goodsListSearchesByName() throws Exception {
        backend.answer(EQUIP, goods("E1"));
        GoodInListActivity screen = openGoods();
        ((EditText) screen.findViewById(R.id.search_et)).setText("Cola");
        tap(screen, R.id.search_btn);
        assertEquals("Cola", backend.last(EQUIP).getString("commodityName"));
    }

    @Test
    public void goodsListRefreshDropsTheSearchedName() throws Exception {
        backend.answer(EQUIP, goods("E1"));
        GoodInListActivity screen = openGoods();
        ((EditText) screen.findViewById(R.id.search_et)).setText("Cola");
        tap(screen, R.id.search_btn);
        pull(screen.findViewById(R.id.refresh_Layout), true);
        // A refresh sends the name key as an empty string instead of the last search.
        assertEquals("", backend.last(EQUIP).getString("commodityName"));
    }

    @Test
    public void goodsArePickedOnceThenOrderedForAStore() throws Exception {
        backend.answer(EQUIP, goods("E1", "E2"));
        backend.answer(STORES, "{'retCode':0,'list':[{'id':'S1','storeName':'Store One'}]}");
        GoodInListActivity screen = openGoods();
        // Ordering with nothing picked is refused by a toast.
        tap(screen, R.id.delect_tv);
        assertEquals("请选择商品", toast());

        tap(item(screen, 0).findViewById(R.id.img1));
        // Picking the same good twice toasts that it is already picked, and the count stays at
        // one.
        tap(item(screen, 0).findViewById(R.id.img1));
        assertEquals("已选择", toast());
        assertEquals("(1)", text(screen, R.id.checkall_tv));

        tap(screen, R.id.delect_tv);
        // The store list is requested with a page size of 50 and shown in a dialog. Choosing a
        // store starts the order screen with the store id and the picked goods.
        assertEquals(50, backend.last(STORES).getInt("pageSize"));
        Dialog stores = dialog();
        tap(row(stores.findViewById(R.id.recyclerView_store_list), 0).findViewById(R.id.rl_item));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompleteOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1", next.getStringExtra("storeId"));
        assertEquals(1, ((java.util.List<?>) next.getSerializableExtra("list")).size());
    }

    /**
     * Answers the address action with the given JSON, then opens the order screen with one good,
     * Cola at 12.50 with a count of 2, for store S1.
     */
    private CompleteOrderActivity openCompleteOrder(String address) {
        backend.answer(ADDRESS, address);
        ArrayList<GoodsInBean> list = new ArrayList<>();
        GoodsInBean good = new GoodsInBean();
        good.setCommodityId("G1");
        good.setCommodityName("Cola");
        good.setCustomPrice("12.50");
        good.setNum(2);
        good.setType("1");
        list.add(good);
        return open(CompleteOrderActivity.class, new Intent().putExtra("list", list)
                .putExtra("storeId", "S1").putExtra("storeName", "Store One"));
    }

    /**
     * The screen joins city and address as they are, so the address's leading space is what
     * separates the two in the shown text.
     */
    private static final String HOME = "{'retCode':0,'pmsAgentAddress':{'name':'Li','mobile':'139','city':'Hangzhou','address':' Road 1'}}";

    @Test
    public void completeOrderRefusesWhatItsChecksFind() throws Exception {
        // An address with an empty name counts as no address: the no-address panel shows and
        // submit asks for an address.
        CompleteOrderActivity screen = openCompleteOrder("{'retCode':0,'pmsAgentAddress':{'name':''}}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noaddress_rel).getVisibility());
        tap(screen, R.id.submit_tv);
        assertEquals("请选择地址", toast());

        screen = openCompleteOrder(HOME);
        assertEquals("Hangzhou Road 1", text(screen, R.id.address_introduce));
        // Submit is then refused until a delivery option is chosen. After that, a remark of 31
        // characters is refused for going over the 30-character limit.
        tap(screen, R.id.submit_tv);
        assertEquals("请选择配送方式", toast());
        choose(screen.findViewById(R.id.search_type_sp), 1);
        ((EditText) screen.findViewById(R.id.remark_et)).setText("0123456789012345678901234567890");
        tap(screen, R.id.submit_tv);
        assertEquals("请将备注字符控制在30字以内", toast());
        EditText count = row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.good_num);
        count.requestFocus();
        count.setText("");
        // Keys are dispatched one at a time so the count field handles each digit. The tenth digit
        // is refused with a toast and the field keeps the first nine: 3000000000 is above
        // Integer.MAX_VALUE (2147483647), while 300000000 is below it.
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("3000000000".toCharArray())) {
            count.dispatchKeyEvent(key);
        }
        assertEquals("请输入正整数", toast());
        assertEquals("300000000", count.getText().toString());
        // None of the refused submits reached the commit action.
        assertEquals(0, backend.count(COMMIT));
    }

    @Test
    public void completeOrderSubmitsAndGoesToPayment() throws Exception {
        backend.answer(COMMIT, "{'retCode':0,'orderNum':'PO7','orderId':'ID7','type':'2'}");
        CompleteOrderActivity screen = openCompleteOrder(HOME);
        // The total is price times count: 12.50 × 2 = 25.00. Plus raises the count to 3, so the
        // total sent becomes 12.50 × 3 = 37.5.
        assertEquals("¥25.00", text(screen, R.id.paysum_tv));
        tap(row(screen.findViewById(R.id.recyclerView), 0).findViewById(R.id.add_layout));
        assertEquals("共3件", text(screen, R.id.checkcount_tv));
        // Spinner position 2 is sent as delivery "2".
        choose(screen.findViewById(R.id.search_type_sp), 2);
        tap(screen, R.id.submit_tv);
        JSONObject sent = backend.last(COMMIT);
        assertEquals("2", sent.getString("delivery"));
        assertEquals("S1", sent.getString("storeId"));
        assertEquals(37.5, sent.getDouble("totalprice"), 0.001);
        JSONArray details = sent.getJSONArray("orderDetails");
        assertEquals("3", details.getJSONObject(0).getString("commNum"));
        // Type 2 in the commit answer leads to payment, with the answered orderId and the total
        // passed as fkje in its plain form, 37.5.
        ChooseZFActivity pay = follow(screen, ChooseZFActivity.class);
        assertEquals("ID7", pay.getIntent().getStringExtra("orderId"));
        assertEquals("37.5", pay.getIntent().getStringExtra("fkje"));
    }

    @Test
    public void completeOrderOfASelfRunOrderIsDoneAtOnce() throws Exception {
        // Type 1 in the commit answer skips payment: the success screen opens at once, and its
        // list link leads to the purchase order list.
        backend.answer(COMMIT, "{'retCode':0,'orderNum':'PO8','type':'1'}");
        CompleteOrderActivity screen = openCompleteOrder(HOME);
        choose(screen.findViewById(R.id.search_type_sp), 1);
        tap(screen, R.id.submit_tv);
        ZFSuccessAddActivity done = follow(screen, ZFSuccessAddActivity.class);
        assertEquals("提交成功", text(done, R.id.info));
        tap(done, R.id.list_tv);
        assertEquals(NewInOrderListActivity.class.getName(),
                shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    private ChooseZFActivity openPayment(String balance) {
        // The balance answer is retCode 1 with currentBalance. The payment screen shows the
        // balance with two decimals, so 100 appears as 100.00.
        backend.answer(BALANCE, "{'retCode':1,'currentBalance':'" + balance + "'}");
        return open(ChooseZFActivity.class, new Intent().putExtra("orderNumber", "PO7")
                .putExtra("orderId", "ID7").putExtra("fkje", "20.00"));
    }

    @Test
    public void balancePaymentWithThePasswordSucceeds() throws Exception {
        backend.answer(ORDER, "{'retCode':0,'orderInfo':{'orderNumber':'PO7','offerprice':'20.00'}}");
        backend.answer(PAY, "{'retCode':0,'retMessage':'支付成功'}");
        ChooseZFActivity screen = openPayment("100");
        assertEquals("A100", backend.last(BALANCE).getString("agentID"));
        assertEquals("剩余金额(100.00)", text(screen, R.id.ye_sum_tv));
        // Choosing balance first fetches the order by orderId. The dialog's confirm button then
        // asks for the password, and the six keys send the payment.
        tap(screen, R.id.ye_layout);
        assertEquals("ID7", backend.last(ORDER).getString("orderId"));
        tap(dialog(), R.id.search_sure);
        keys(dialog(), "123456");
        JSONObject sent = backend.last(PAY);
        assertEquals("123456", sent.getString("pwd"));
        assertEquals("PO7", sent.getString("orderNumber"));
        assertEquals(ZFSuccessAddActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balancePaymentRefusesWhenTheBalanceIsShortOrThePasswordWrong() throws Exception {
        // ORDER answers first without orderInfo, which is toasted as no payment information. The
        // second and later answers carry an offer price of 20.00.
        backend.answer(ORDER, "{'retCode':0}", "{'retCode':0,'orderInfo':{'orderNumber':'PO7','offerprice':'20.00'}}");
        ChooseZFActivity screen = openPayment("19.99");
        tap(screen, R.id.ye_layout);
        assertEquals("暂无支付信息", toast());
        tap(screen, R.id.ye_layout);
        // 19.99 is below the 20.00 price, so balance payment is refused. With a balance of 20 the
        // two are equal, and the flow goes on to the password.
        assertEquals("余额不足，无法支付", toast());

        backend.answer(PAY, "{'retCode':1,'retMessage':'密码错误'}");
        screen = openPayment("20");
        tap(screen, R.id.ye_layout);
        tap(dialog(), R.id.search_sure);
        keys(dialog(), "000000");
        // A refused payment shows the back end's message in a dialog, and no screen is started.
        Dialog retry = dialog();
        assertEquals("密码错误", text(retry.findViewById(R.id.message), R.id.message));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void alipayAndWechatPaymentsStayUnpaid() throws Exception {
        backend.answer(ALIPAY, "{'retCode':0,'orderString':'app_id=1&biz_content=x'}");
        ChooseZFActivity screen = openPayment("0");
        tap(screen, R.id.head_layout);
        assertEquals("PO7", backend.last(ALIPAY).getString("orderNumber"));
        // The Alipay failure arrives later, so each round sleeps 20 ms and idles until the toast
        // appears, for at most 500 rounds, about 10 seconds.
        for (int i = 0; i < 500 && !"支付失败".equals(toast()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("支付失败", toast());

        backend.answer(WECHAT, "{'retCode':0,'appId':'wx1','prepayId':'p1'}");
        tap(screen, R.id.weixin_layout);
        assertEquals("ID7", backend.last(WECHAT).getString("orderId"));
        // The WeChat order is created, then a toast reports that WeChat is not installed, and no
        // screen is started.
        assertEquals("未安装微信，请安装微信支付", toast());
        assertNotNull(screen);
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
