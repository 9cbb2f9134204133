/*
 * Drives the goods screens under Robolectric: a machine's door page, the goods choice lists, a
 * vending machine's tracks and slots, the screen that changes a slot's goods, and the promotion
 * pictures reached from the home page. Each test registers canned back-end replies with on, keyed
 * by action path and sometimes narrowed by a fragment the request body must contain, and reads
 * what a screen sent with request. Screens are opened from intents the app itself produces: the
 * scanner's next started activity, the home adapter's tapped entry, or an intent a screen started.
 * When a screen starts a chooser for a result, the chooser is opened from that same intent, a row
 * is tapped, and back delivers the answer to the opener; replies the answer triggers must be
 * registered before back. loggedIn seeds the stored user before every test, and noCamera runs
 * after every test.
 */
package com.elvonia.aibar.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.Camera;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.TestScanActivity;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.menu.ContentsListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A machine's goods: its doors, choosing goods, a vending machine's tracks and stock, changing its goods, promotion pictures. */
@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest extends ScreenTest {
    /**
     * Back-end action paths; tests register replies for them and read the request bodies screens
     * sent to them.
     */
    private static final String MACHINE = "pmsReplacementAction/qryEquipmentCommoditys.action";
    private static final String GOODS = "pmsCommodityAction/selectCommodity.action";
    private static final String STOCK = "pmsReplacementAction/robotReplacement.action";
    private static final String BY_MODEL = "pmsCommodityAction/selectCommByEquipmentModel.action";
    private static final String CONTENTS = "pmsAgentInfoAction/selectContent.action";
    private static final String VENDING = "{'retCode':0,'stockflag':'0','pmsReplacementList2':["
            + "{'rowNum':'第1层','pmsEquipList':[{'id':'EC1','equipmentNumber':'EQ9','location':'二楼走廊','equipmentDoorNumber':'1',"
            + "'commodityId':'C1','commodityName':'可乐','commodityQuantity':'3','useType':'1','specId':'S1'},"
            + "{'id':'EC2','equipmentNumber':'EQ9','equipmentDoorNumber':'2','commodityId':'','commodityName':'','commodityQuantity':'0','useType':'2'}]},"
            + "{'rowNum':'第2层','pmsEquipList':[{'id':'EC3','equipmentNumber':'EQ9','equipmentDoorNumber':'3','commodityId':'C3',"
            + "'commodityName':'雪碧','commodityQuantity':'0','useType':'1'}]}]}";

    @Before
    public void loggedIn() {
        SPUtils.putData("userId", "U1");
        SPUtils.putData("code", "dailishang");
        SPUtils.putData("orgId", "ORG01");
    }

    /**
     * Runs after each test, so a code given to the camera by scan does not carry into the next
     * test.
     */
    @After
    public void noCamera() {
        Camera.off();
    }

    /**
     * setup() moves the activity through create, start and resume, so its first load has already
     * been started when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the scanner opens for the code its camera sees. */
    private static Intent scan(String code) throws Exception {
        // The camera must be told the code before the scanner is built, and frame delivers the
        // image that makes the scanner start the next screen.
        Camera.sees(code);
        TestScanActivity scan = Robolectric.buildActivity(TestScanActivity.class).setup().get();
        Camera.frame();
        return shadowOf(scan).getNextStartedActivity();
    }

    /** Hands the chooser's answer back to the screen that started it for a result. */
    private static void back(Activity from, Intent request, Activity chooser) {
        // The chooser is expected to have set its result and finished before the result is handed
        // back. receiveResult then calls the opener's onActivityResult with the request code the
        // intent was started with.
        assertTrue(chooser.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /**
     * Builds a goods reply. For example, goods("'totalPageSize':1", "{a}", "{b}") gives
     * {'retCode':0,'pmsCommodityList':[{a},{b}],'totalPageSize':1}. With no rows, the list is
     * empty.
     */
    private static String goods(String page, String... rows) {
        StringBuilder list = new StringBuilder();
        for (String r : rows) {
            // A comma goes before every row except the first.
            list.append(list.length() == 0 ? "" : ",").append(r);
        }
        return "{'retCode':0,'pmsCommodityList':[" + list + "]," + page + "}";
    }

    @Test
    public void machinePageShowsTheScannedMachinesDoorsAndSwapsADoorsGoods() throws Exception {
        // Door 2 has quantity 0 and a placeholder name, which the page treats as a door with no
        // goods chosen.
        on(MACHINE, "{'retCode':0,'stockflag':0,'pmsReplacementList':[{'equipmentDoorNumber':'1','commodityName':'可乐',"
                + "'commodityQuantity':'2','category':'2','stock':'5','location':'一楼大厅','boardType':'1'},"
                + "{'equipmentDoorNumber':'2','commodityName':'未配置商品','commodityQuantity':'0','category':'2'}]}");
        Intent intent = scan("https://m.example/v?vcode=EQ1");
        HomeCommodity3Activity page = open(HomeCommodity3Activity.class, intent);
        // Loading is asynchronous, so the test waits for the count to be filled in before it reads
        // any field.
        until(() -> !"".equals(text(page, R.id.commodity_num)));
        String sent = request(MACHINE);
        // The vcode from the scanned link is sent as equipmentNumber, and the stored userId is
        // sent as agentNumber.
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ1\"") && sent.contains("\"agentNumber\":\"U1\""));
        assertEquals("2", text(page, R.id.commodity_num));
        assertEquals("2", text(page, R.id.ccommodity_quantity));
        assertEquals("一楼大厅", text(page, R.id.location_et));
        RecyclerView doors = page.findViewById(R.id.commodity_recy);
        assertEquals("1号柜门", rowText(doors, 0, R.id.pop_item_name));

        // Plus on door 1 raises 2 to 3. Plus on door 2, which has no goods, only shows a toast.
        click(row(doors, 0).findViewById(R.id.icon_2));
        assertEquals("3", rowText(doors, 0, R.id.pop_item_num));
        click(row(doors, 1).findViewById(R.id.icon_2));
        assertEquals("请选择商品", toast());

        // The switch button starts KeepActivity for a result. Its answer later fills door 2.
        click(row(doors, 1).findViewById(R.id.commodit_qiehuan));
        Intent choose = shadowOf(page).getNextStartedActivity();
        assertEquals(KeepActivity.class.getName(), choose.getComponent().getClassName());
        on(GOODS, goods("'totalPageSize':1", "{'id':'G7','commodityName':'矿泉水','customPrice':'2.00','personCommStockStr':'8'}"));
        KeepActivity keep = open(KeepActivity.class, choose);
        RecyclerView list = keep.findViewById(R.id.keep_recy);
        until(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        back(page, choose, keep);
        // Once G7 is chosen, door 2 shows its name, and plus now raises the count from 0 to 1.
        assertEquals("矿泉水", rowText(doors, 1, R.id.commodit_name));
        click(row(doors, 1).findViewById(R.id.icon_2));
        assertEquals("1", rowText(doors, 1, R.id.pop_item_num));
    }
    @Test
    public void goodsChoicePagesRefreshesAndRefusesUnpricedGoods() throws Exception {
        on(GOODS, "\"pageNum\":1", goods("'totalPageSize':2", "{'id':'G1','commodityName':'可乐','customPrice':'3.00','personCommStockStr':'5'}"));
        on(GOODS, "\"pageNum\":2", goods("'totalPageSize':2", "{'id':'G2','commodityName':'果汁','customPrice':'0','personCommStockStr':'0'}"));
        KeepActivity keep = open(KeepActivity.class, new Intent().putExtra("equipmentNumber", "EQ1").putExtra("position", 3));
        RecyclerView list = keep.findViewById(R.id.keep_recy);
        String sent = request(GOODS);
        assertTrue(sent, sent.contains("\"userId\":\"U1\"") && sent.contains("\"equipmentNumber\":\"EQ1\""));
        until(() -> list.getAdapter().getItemCount() == 1);
        // The stock label comes from personCommStockStr: 5 becomes the count shown.
        assertEquals("库存: 5件", rowText(list, 0, R.id.keep_goodsNum));

        // Loading more asks for page 2 and appends it, so the list grows from 1 row to 2.
        loadMore(keep.findViewById(R.id.refresh_Layout), list);
        request(GOODS, "\"pageNum\":2");
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("果汁", rowText(list, 1, R.id.keep_goodsName));
        clickRow(list, 1);
        assertEquals("该商品未定价，不可进行补换货操作", toast());

        // Refreshing asks for page 1 again and replaces the list instead of appending, so the
        // count drops back to 1.
        pull(keep.findViewById(R.id.refresh_Layout), true);
        request(GOODS, "\"pageNum\":1");
        until(() -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0);
        assertEquals(3, shadowOf(keep).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void keepListGreysGoodsOutOfStock() throws Exception {
        on(GOODS, goods("'totalPageSize':1", "{'id':'G2','commodityName':'果汁','customPrice':'3.00','personCommStockStr':'0'}"));
        KeepActivity keep = open(KeepActivity.class, new Intent().putExtra("equipmentNumber", "EQ1"));
        RecyclerView list = keep.findViewById(R.id.keep_recy);
        until(() -> list.getAdapter().getItemCount() == 1);
        // A goods with stock 0 has both its name and its count drawn in the textColor2 grey.
        int grey = keep.getResources().getColor(R.color.textColor2);
        assertEquals(grey, ((TextView) row(list, 0).findViewById(R.id.keep_goodsName)).getCurrentTextColor());
        assertEquals(grey, ((TextView) row(list, 0).findViewById(R.id.keep_goodsNum)).getCurrentTextColor());
    }

    @Test
    public void keepListRowBackInStockLosesTheGrey() throws Exception {
        on(GOODS, goods("'totalPageSize':1", "{'id':'G2','commodityName':'果汁','customPrice':'3.00','personCommStockStr':'0'}"));
        KeepActivity keep = open(KeepActivity.class, new Intent().putExtra("equipmentNumber", "EQ1"));
        RecyclerView list = keep.findViewById(R.id.keep_recy);
        until(() -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        // The new reply is registered before refreshing. The reused row must then be drawn black
        // again, so the adapter has to reset the colour rather than only set grey.
        on(GOODS, goods("'totalPageSize':1", "{'id':'G2','commodityName':'果汁','customPrice':'3.00','personCommStockStr':'6'}"));
        pull(keep.findViewById(R.id.refresh_Layout), true);
        until(() -> list.getAdapter().getItemCount() == 1 && "库存: 6件".equals(rowText(list, 0, R.id.keep_goodsNum)));
        assertEquals(keep.getResources().getColor(R.color.black), ((TextView) row(list, 0).findViewById(R.id.keep_goodsName)).getCurrentTextColor());
    }

    @Test
    public void vendingMachineShowsItsTracksAndChangesAStock() throws Exception {
        on(MACHINE, VENDING);
        // The replenishType=2 in the link makes the scanner open VendingMachineActivity rather
        // than the door page.
        Intent intent = scan("https://m.example/v?vcode=EQ9&replenishType=2");
        VendingMachineActivity machine = open(VendingMachineActivity.class, intent);
        until(() -> "EQ9".equals(text(machine, R.id.tv_device_number)));
        String sent = request(MACHINE);
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ9\"") && sent.contains("\"agentNumber\":\"U1\""));
        assertEquals("二楼走廊", text(machine, R.id.tv_address));
        RecyclerView tracks = machine.findViewById(R.id.recyclerView_track);
        RecyclerView slots = machine.findViewById(R.id.recyclerView_commodity);
        // The first track's slots are shown when the screen opens, so slot 0 is EC1 with count 3.
        assertEquals("第2层", rowText(tracks, 1, R.id.tv_name));
        assertEquals("3", rowText(slots, 0, R.id.et_count));

        on(STOCK, "{'retCode':6}");
        click(row(slots, 0).findViewById(R.id.rl_add));
        sent = request(STOCK);
        // Plus sends the new total, 3+1=4, together with the slot's id EC1.
        assertTrue(sent, sent.contains("\"commodityQuantity\":4") && sent.contains("\"equipCommId\":\"EC1\""));
        until(() -> "4".equals(rowText(slots, 0, R.id.et_count)));
        // Changing goods is refused while the slot still has stock.
        click(row(slots, 0).findViewById(R.id.iv_change));
        assertEquals("当前商品库存大于0不能进行换货", toast());
        // Slot 1 (EC2) has no goods, so plus is refused before any request is sent.
        click(row(slots, 1).findViewById(R.id.rl_add));
        assertEquals("请先添加商品", toast());

        // Tapping the second track swaps the slot list to that track's single slot, EC3.
        click(row(tracks, 1).findViewById(R.id.ll_track));
        assertEquals("雪碧", rowText(slots, 0, R.id.tv_name));
    }

    @Test
    public void vendingMachineSlotTakesGoodsChosenBySearch() throws Exception {
        on(MACHINE, VENDING);
        VendingMachineActivity machine = open(VendingMachineActivity.class, new Intent().putExtra("equipmentNumber", "EQ9"));
        RecyclerView tracks = machine.findViewById(R.id.recyclerView_track);
        RecyclerView slots = machine.findViewById(R.id.recyclerView_commodity);
        // The second track is chosen so that the slot is EC3, whose stock is 0. Changing its goods
        // is then allowed and starts GoodsChoiceActivity.
        until(() -> tracks.getAdapter().getItemCount() == 2);
        click(row(tracks, 1).findViewById(R.id.ll_track));
        click(row(slots, 0).findViewById(R.id.iv_change));
        Intent choose = shadowOf(machine).getNextStartedActivity();
        assertEquals(GoodsChoiceActivity.class.getName(), choose.getComponent().getClassName());

        on(GOODS, goods("'totalPageSize':1", "{'id':'G5','commodityName':'冰红茶','personCommStockStr':'0'}"));
        // The default reply serves the first load. The reply keyed on the search word serves the
        // search, whose text is sent as commodityName.
        on(GOODS, "冰", goods("'totalPageSize':1", "{'id':'G6','commodityName':'冰红茶','personCommStockStr':'0'}",
                "{'id':'G7','commodityName':'冰咖啡','personCommStockStr':'6','caseCommType':'1'}"));
        GoodsChoiceActivity choice = open(GoodsChoiceActivity.class, choose);
        RecyclerView list = choice.findViewById(R.id.keep_recy);
        assertTrue(request(GOODS).contains("\"equipmentNumber\":\"EQ9\""));
        ((EditText) choice.findViewById(R.id.search_et)).setText("冰");
        click(choice.findViewById(R.id.search_img));
        request(GOODS, "\"commodityName\":\"冰\"");
        until(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        // G6 has no stock and is refused. Tapping G7 (stock 6) is accepted and becomes the
        // chooser's result.
        assertEquals("该商品无库存，不可进行补换货操作", toast());
        clickRow(list, 1);

        // Registered before back because the returned choice immediately sends a stock request:
        // G7, quantity 1, and its caseCommType.
        on(STOCK, "{'retCode':6}");
        back(machine, choose, choice);
        String sent = request(STOCK);
        assertTrue(sent, sent.contains("\"commodityId\":\"G7\"") && sent.contains("\"commodityQuantity\":1")
                && sent.contains("\"caseCommType\":\"1\""));
        until(() -> "1".equals(rowText(slots, 0, R.id.et_count)));
        assertEquals("冰咖啡", rowText(slots, 0, R.id.tv_name));
    }

    /**
     * Builds an own-goods row whose spec id is "SP" plus the id. For example, self("B","9") gives
     * specid SPB with stock 9 and spec name 500ml.
     */
    private static String self(String id, String stock) {
        return "{'id':'" + id + "','commodityName':'自营" + id + "','specName':'500ml','specid':'SP" + id + "','stock':'" + stock + "','salePrice':'4.50'}";
    }

    @Test
    public void vendingMachineSlotTakesOwnGoodsPagedInTheChangeScreen() throws Exception {
        on(MACHINE, VENDING);
        VendingMachineActivity machine = open(VendingMachineActivity.class, new Intent().putExtra("equipmentNumber", "EQ9"));
        RecyclerView slots = machine.findViewById(R.id.recyclerView_commodity);
        until(() -> slots.getAdapter().getItemCount() == 2);
        // Slot 1 is EC2 with useType 2, which the change intent carries as the string "2".
        click(row(slots, 1).findViewById(R.id.iv_change));
        Intent change = shadowOf(machine).getNextStartedActivity();
        assertEquals("2", change.getStringExtra("useType"));

        on(BY_MODEL, "\"pageNum\":1", "{'retCode':0,'pmsCommodityList2':[" + self("A", "0") + "]}");
        on(BY_MODEL, "\"pageNum\":2", "{'retCode':0,'pmsCommodityList2':[" + self("B", "9") + "]}");
        VendingMachineChangeCommodityActivity screen = open(VendingMachineChangeCommodityActivity.class, change);
        RecyclerView list = screen.findViewById(R.id.recyclerView_goods);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_type).getVisibility());
        String sent = request(BY_MODEL);
        assertTrue(sent, sent.contains("\"commType\":\"2\"") && sent.contains("\"equipmentNumber\":\"EQ9\""));
        until(() -> list.getAdapter().getItemCount() == 1);
        // Item A has stock 0, so it is shown with count 0 and refused when tapped.
        assertEquals("库存: 0件", rowText(list, 0, R.id.goods_count));
        clickRow(list, 0);
        assertEquals("该商品无库存，不可进行补换货操作", toast());

        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        until(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1);

        on(STOCK, "{'retCode':6}");
        back(machine, change, screen);
        sent = request(STOCK);
        // The stock request carries the chosen goods B and its spec id SPB, both from self("B",
        // ...).
        assertTrue(sent, sent.contains("\"commodityId\":\"B\"") && sent.contains("\"specId\":\"SPB\""));
        until(() -> "1".equals(rowText(slots, 1, R.id.et_count)));
        // After the change, slot 1 shows count 1 and the chosen spec name.
        assertEquals("500ml", rowText(slots, 1, R.id.tv_specifications));
    }

    @Test
    public void changeScreenAsksAgainForAPageThatFailed() throws Exception {
        // The unkeyed reply serves page 1. Page 2 first fails with retCode 1, whose retMessage is
        // shown as a toast.
        on(BY_MODEL, "{'retCode':0,'pmsCommodityList2':[" + self("A", "2") + "]}");
        on(BY_MODEL, "\"pageNum\":2", "{'retCode':1,'retMessage':'系统返回数据异常'}");
        VendingMachineChangeCommodityActivity screen = open(VendingMachineChangeCommodityActivity.class,
                new Intent().putExtra("equipmentNumber", "EQ9").putExtra("useType", "2"));
        RecyclerView list = screen.findViewById(R.id.recyclerView_goods);
        until(() -> list.getAdapter().getItemCount() == 1);
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        request(BY_MODEL, "\"pageNum\":2");
        untilToast("系统返回数据异常");
        // The page-2 reply now succeeds. A second load-more must ask for page 2 again rather than
        // skip ahead, and B is appended as row 1.
        on(BY_MODEL, "\"pageNum\":2", "{'retCode':0,'pmsCommodityList2':[" + self("B", "9") + "]}");
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("自营B", rowText(list, 1, R.id.goods_name));
    }

    @Test
    public void changeScreenListsPlatformGoodsAndPricesOwnGoods() throws Exception {
        on(BY_MODEL, "{'retCode':0,'pmsCommodityList2':[" + self("A", "2") + "]}");
        on(BY_MODEL, "\"commType\":\"1\"", "{'retCode':1,'retMessage':'暂无平台商品'}");
        VendingMachineChangeCommodityActivity screen = open(VendingMachineChangeCommodityActivity.class,
                new Intent().putExtra("equipmentNumber", "EQ9").putExtra("useType", "3"));
        RecyclerView list = screen.findViewById(R.id.recyclerView_goods);
        until(() -> list.getAdapter().getItemCount() == 1);

        // The price button opens SelfCommofityInfoActivity, which loads its spec by the row's
        // specid SPA.
        click(row(list, 0).findViewById(R.id.goodsprice_edit_btn));
        Intent price = shadowOf(screen).getNextStartedActivity();
        on("b2b2cCommodity/selectCommoditySpecInfo.action", "{'retCode':0,'bcsList':[{'specName':'500ml','salePrice':'4.50','status':'1'}]}");
        SelfCommofityInfoActivity info = open(SelfCommofityInfoActivity.class, price);
        assertTrue(request("b2b2cCommodity/selectCommoditySpecInfo.action").contains("\"id\":\"SPA\""));
        until(() -> "4.50".equals(text(info, R.id.tv_money)));
        ((EditText) info.findViewById(R.id.tv_money)).setText("");
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入售卖价格", toast());
        Thread.sleep(1000); // the save button lets one tap a second through
        ((EditText) info.findViewById(R.id.tv_money)).setText("5.5");
        on("b2b2cCommodity/updateCommoditySpecInfo.action", "{'retCode':0}");
        // A saved price is sent as typed, with the goods id A. On success the info screen
        // finishes, and its result makes the change screen reload page 1.
        click(info.findViewById(R.id.tv_save));
        String sent = request("b2b2cCommodity/updateCommoditySpecInfo.action");
        assertTrue(sent, sent.contains("\"salePrice\":\"5.5\"") && sent.contains("\"commodityId\":\"A\""));
        until(info::isFinishing);
        back(screen, price, info);
        request(BY_MODEL, "\"pageNum\":1");

        // Switching to the platform tab asks for commType "1". The refusal is shown as a toast,
        // and the empty layout becomes visible.
        click(screen.findViewById(R.id.rl_platform));
        request(BY_MODEL, "\"commType\":\"1\"");
        untilToast("暂无平台商品");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout).getVisibility());
    }

    /** The home page's assembly as the back end gives it, shown and its first entry tapped. */
    private static Intent home(String assemblyJson, int list) {
        // Parses the assembly with Gson and shows it through HomeRecyclerAdapter as the only row
        // of a plain activity's list. Row 0's inner list, picked by the given id, has its first
        // entry tapped, and the intent that tap started is returned.
        PmsAssembly assembly = new Gson().fromJson(assemblyJson, PmsAssembly.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(home);
        page.setLayoutManager(new LinearLayoutManager(home));
        page.setAdapter(new HomeRecyclerAdapter(home, Collections.singletonList(assembly)));
        home.setContentView(page);
        clickRow((RecyclerView) row(page, 0).findViewById(list), 0);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void promotionMenuShowsPicturesAndOpensOne() throws Exception {
        // A menu entry with code BA004 opens the promotion pictures.
        Intent intent = home("{'code':'AppMenu','id':'A1','agentMenus':[{'code':'BA004','isChild':'0'}]}", R.id.recycle_menu);
        XCWLActivity pictures = open(XCWLActivity.class, intent);
        RecyclerView grid = pictures.findViewById(R.id.xcwl_recy);
        // No reply is registered here, and the grid still has six cells.
        assertEquals(6, grid.getAdapter().getItemCount());
        clickRow(grid, 2);
        XCWLDetailActivity detail = open(XCWLDetailActivity.class, shadowOf(pictures).getNextStartedActivity());
        // Tapping the third cell (index 2) opens the detail screen with picture3 as its image.
        assertEquals(R.drawable.picture3, shadowOf(((ImageView) detail.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        click(detail.findViewById(R.id.toolbar_end));
        // The toolbar's end button opens a popup whose second option saves the picture.
        ViewGroup options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.layout_popup_add);
        TextView save = options.getChildAt(1).findViewById(R.id.btn_popup_option);
        assertEquals("保存至手机", save.getText().toString());
        click(save);
        assertEquals("保存成功", toast());
    }

    @Test
    public void homeContentsListTheSitesPictures() throws Exception {
        // A content entry with code XCWL opens ContentsListActivity.
        Intent intent = home("{'code':'AppContent','id':'A2','pmsContents':[{'id':'M1','code':'XCWL','title':'宣传物料','skipType':'0'}]}",
                R.id.recycle_service);
        on(CONTENTS, "{'retCode':0,'contents':[{'title':'海报一','pictureAddress':'https://img.example/p1.png'}]}");
        ContentsListActivity contents = open(ContentsListActivity.class, intent);
        String sent = request(CONTENTS);
        // The request carries the entry's code and the stored orgId as organizeId.
        assertTrue(sent, sent.contains("\"code\":\"XCWL\"") && sent.contains("\"organizeId\":\"ORG01\""));
        RecyclerView grid = contents.findViewById(R.id.recyclerView);
        until(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("海报一", rowText(grid, 0, R.id.tv_title));
        clickRow(grid, 0);
        Intent detail = shadowOf(contents).getNextStartedActivity();
        assertEquals(XCWLDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row passes its pictureAddress as imgpath, with show set to 1.
        assertEquals("https://img.example/p1.png", detail.getStringExtra("imgpath"));
        assertEquals(1, detail.getIntExtra("show", 0));

        // The same intent is reused with an empty contents reply, and the empty layout is expected
        // to show.
        on(CONTENTS, "{'retCode':0,'contents':[]}");
        ContentsListActivity empty = open(ContentsListActivity.class, intent);
        until(() -> empty.findViewById(R.id.kkry_layout).getVisibility() == View.VISIBLE);
    }
    @Test
    public void machinePageKeepsItsDoorLimits() throws Exception {
        // stockflag 1, category 1, boardType 4, with quantity already equal to
        // oldcommodityQuantity. This is the case the assertions below expect to refuse both plus
        // and minus.
        on(MACHINE, "{'retCode':0,'stockflag':1,'pmsReplacementList':[{'equipmentDoorNumber':'1','commodityName':'可乐',"
                + "'commodityQuantity':'1','oldcommodityQuantity':'1','category':'1','boardType':'4'}]}");
        // Opened straight from an intent carrying the scanned result and type "2", without going
        // through the scanner.
        HomeCommodity3Activity page = open(HomeCommodity3Activity.class, new Intent().putExtra("result", "https://m.example/v?vcode=EQ2").putExtra("type", "2"));
        RecyclerView doors = page.findViewById(R.id.commodity_recy);
        until(() -> doors.getAdapter() != null);
        assertEquals("蓝牙未连接", text(page, R.id.bluetooth_state));
        // The switch-goods button is hidden for this door.
        assertEquals(View.GONE, row(doors, 0).findViewById(R.id.commodit_qiehuan).getVisibility());
        click(row(doors, 0).findViewById(R.id.icon_2));
        assertEquals("已经是最多了", toast());
        click(row(doors, 0).findViewById(R.id.icon_1));
        assertEquals("当前用户不可减库存！", toast());
        assertEquals("1", rowText(doors, 0, R.id.pop_item_num));

        // A reply with a non-zero retCode shows its retMessage as a toast.
        on(MACHINE, "{'retCode':3,'retMessage':'设备不存在'}");
        open(HomeCommodity3Activity.class, new Intent().putExtra("result", "https://m.example/v?vcode=EQ3"));
        untilToast("设备不存在");
    }

    @Test
    public void goodsChoiceShowsTheRefusalAndAnExpiredLoginLeaves() throws Exception {
        // A refusal reply on the goods list is shown as a toast.
        on(GOODS, "{'retCode':2,'retMessage':'暂无商品'}");
        open(GoodsChoiceActivity.class, new Intent().putExtra("equipmentNumber", "EQ1"));
        untilToast("暂无商品");

        // retCode 61 brings up a dialog whose positive button starts Login2Activity.
        on(GOODS, "{'retCode':61,'retMessage':'登录已失效，请重新登录'}");
        KeepActivity keep = open(KeepActivity.class, new Intent().putExtra("equipmentNumber", "EQ1"));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.positive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(Login2Activity.class.getName(), shadowOf(keep).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendingMachineReducesOnlyWhereAllowedAndKeepsARefusedCount() throws Exception {
        on(MACHINE, VENDING);
        VendingMachineActivity machine = open(VendingMachineActivity.class, new Intent().putExtra("equipmentNumber", "EQ9"));
        RecyclerView slots = machine.findViewById(R.id.recyclerView_commodity);
        until(() -> slots.getAdapter().getItemCount() == 2);
        // A failed reply: minus still sends 3-1=2, shows the message, and the shown count stays at
        // 3.
        on(STOCK, "{'retCode':1,'retMessage':'补货失败'}");
        click(row(slots, 0).findViewById(R.id.rl_del));
        assertTrue(request(STOCK).contains("\"commodityQuantity\":2"));
        untilToast("补货失败");
        assertEquals("3", rowText(slots, 0, R.id.et_count));
        // Slot 1 is already at 0, so minus is refused with a toast.
        click(row(slots, 1).findViewById(R.id.rl_del));
        assertEquals("已经最少了", toast());

        // Same machine with stockflag '1', where minus is refused even though slot 0 has stock.
        on(MACHINE, VENDING.replace("'stockflag':'0'", "'stockflag':'1'"));
        VendingMachineActivity limited = open(VendingMachineActivity.class, new Intent().putExtra("equipmentNumber", "EQ9"));
        RecyclerView limitedSlots = limited.findViewById(R.id.recyclerView_commodity);
        until(() -> limitedSlots.getAdapter().getItemCount() == 2);
        click(row(limitedSlots, 0).findViewById(R.id.rl_del));
        assertEquals("当前用户不可减库存！", toast());
    }
    @Test
    public void goodsChoicePricesAnUnpricedGoods() throws Exception {
        // isPrice '2' marks the goods as unpriced, which the row shows in goods_introduce.
        on(GOODS, goods("'totalPageSize':1", "{'id':'G3','commodityName':'薯片','isPrice':'2','personCommStockStr':'4'}"));
        GoodsChoiceActivity choice = open(GoodsChoiceActivity.class, new Intent().putExtra("equipmentNumber", "EQ1"));
        RecyclerView list = choice.findViewById(R.id.keep_recy);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("未定价", rowText(list, 0, R.id.goods_introduce));
        click(row(list, 0).findViewById(R.id.goodsprice_edit_btn));
        Intent edit = shadowOf(choice).getNextStartedActivity();
        // The edit intent carries the goods id under the key "Id".
        assertEquals("G3", edit.getStringExtra("Id"));
        // The result carries the row position and the new price. The row at position 0 is then
        // relabelled as priced, with the price shown after a ￥ sign.
        shadowOf(choice).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("position", 0).putExtra("price", "6.00"));
        assertEquals("已定价", rowText(list, 0, R.id.goods_introduce));
        assertEquals("￥6.00", rowText(list, 0, R.id.goods_price));
    }
}
