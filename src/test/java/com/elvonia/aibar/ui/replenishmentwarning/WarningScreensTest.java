/*
 * Tests the replenishment-warning screens against canned server answers, and supplies static
 * helpers that the replenishment tests import. menu builds the intent the home menu starts for a
 * code by running the real HomeRecyclerAdapter in a bare activity and clicking its first item.
 * open starts a screen with that intent, and started checks and returns the next intent a screen
 * started. The tests walk from the agent list down to stores and a store's detail. They also cover
 * the detail's shortage-duration filter and the goods statistics, checking each request body for
 * ids, search terms and page numbers.
 */
package com.elvonia.aibar.ui.replenishmentwarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Replenishment warnings (补货预警): agents and stores short of stock, a store's details, the goods short. */
@RunWith(RobolectricTestRunner.class)
public class WarningScreensTest extends ScreenTest {
    /**
     * AGENTS lists agents short of stock for an agentid. STORES lists one agent's stores for an
     * agentId.
     */
    static final String AGENTS = "pmsEquipmentOutStockRecordAction/selectStockInfo.action";
    static final String STORES = "pmsAgentStoreAction/selectAgentAndMechantStoreInfo.action";

    /**
     * Default login with code dailishang. storeManagerSeesTheirOwnStores overrides it with
     * dianzhang.
     */
    @Before
    public void loggedIn() {
        SPUtils.putData("userId", "A1");
        SPUtils.putData("code", "dailishang");
    }

    /** The intent the home page's menu starts for a menu code. */
    public static Intent menu(String code) {
        // One assembly with code AppMenu holding a single agentMenus entry for the given code,
        // with isChild 0. The adapter builds the home's menu items from it.
        PmsAssembly assembly = new Gson().fromJson("{\"code\":\"AppMenu\",\"id\":\"M\",\"agentMenus\":[{\"code\":\"" + code
                + "\",\"isChild\":\"0\"}]}", PmsAssembly.class);
        // A plain activity hosts the adapter, so the adapter's own click handler starts an
        // activity that the shadow records.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(home);
        page.setLayoutManager(new LinearLayoutManager(home));
        page.setAdapter(new HomeRecyclerAdapter(home, Collections.singletonList(assembly)));
        home.setContentView(page);
        // The home row holds a nested recycle_menu. Clicking its item 0 runs the app's own
        // handler, so extras such as detail or isShowStore are whatever the app sets for that
        // code.
        clickRow((RecyclerView) row(page, 0).findViewById(R.id.recycle_menu), 0);
        // Returns the intent the click started.
        return shadowOf(home).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the intent at the screen under test while its extras stay in place.
        // setup() then runs the activity through create, start and resume.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static Intent started(Activity from, Class<?> screen) {
        // Consumes the next recorded start, so a second call checks the start after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Compares class names and fails the test on any other screen. The intent is returned so a
        // test can read its extras or open it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    public static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out views; the list must already have an adapter.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void warningListDrillsFromAgentsToAStoresDetail() throws Exception {
        // Two rows: an agent (code dailishang) and a shop (code shanghu, parentId A1). Clicking
        // the shop row loads its stores instead of sub-agents.
        on(AGENTS, "{'retCode':0,'StockOutEquipmentCount':3,'selectStockOutCommodity':12,'outStockRate':25,"
                + "'pmsAgentInfo':[{'id':'A2','agentName':'东区代理','code':'dailishang','location':'杭州'},"
                + "{'id':'S1','agentName':'湖滨商户','code':'shanghu','parentId':'A1'}]}");
        Intent intent = menu("AIA502");
        RwarningListActivity screen = open(RwarningListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 2);
        String sent = request(AGENTS);
        // The first page is asked for with the logged-in user as agentid.
        assertTrue(sent, sent.contains("\"agentid\":\"A1\"") && sent.contains("\"pageNum\":1"));
        // Totals get units appended: 3 becomes 3台, 12 becomes 12件 and 25 becomes 25%.
        assertEquals("3台", text(screen, R.id.equipcount_tv));
        assertEquals("12件", text(screen, R.id.count_tv));
        assertEquals("25%", text(screen, R.id.rote_tv));
        assertEquals("东区代理", text(row(list, 0), R.id.name_tv));
        assertEquals("杭州", text(row(list, 0), R.id.address_tv));

        on(STORES, "{'retCode':0,'stockOutEquipmentCount':1,'selectStockOutCommodity':4,'outStockRate':50,'pid':'A1',"
                + "'pmsAgentStoreInfoList':[{'storeId':'ST1','storeName':'一号店','address':'湖滨路1号'}]}");
        // Row 1 is the shanghu entry. Its click asks STORES with agentId S1, replaces the rows
        // with that shop's stores and shows the return layout.
        clickRow(list, 1);
        assertTrue(request(STORES).contains("\"agentId\":\"S1\""));
        until(() -> rows(list) == 1);
        assertEquals("一号店", text(row(list, 0), R.id.name_tv));
        assertEquals("4件", text(screen, R.id.count_tv));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.return_layout).getVisibility());

        // A store row starts the detail. It passes the shop id S1 as id, A1 from the stores
        // answer's pid, the storeId and the store name as agentName.
        clickRow(list, 0);
        Intent detail = started(screen, RwarningDetailActivity.class);
        assertEquals("S1", detail.getStringExtra("id"));
        assertEquals("A1", detail.getStringExtra("pid"));
        assertEquals("ST1", detail.getStringExtra("storeId"));
        assertEquals("一号店", detail.getStringExtra("agentName"));
    }

    static final String LIST = "{'retCode':0,'StockOutEquipmentCount':3,'pmsAgentInfo':[{'id':'A2','agentName':'东区代理','code':'dailishang'}]}";

    @Test
    public void warningListSearchesLoadsMoreAndRefreshes() throws Exception {
        on(AGENTS, LIST);
        RwarningListActivity screen = open(RwarningListActivity.class, menu("AIA502"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 1);
        request(AGENTS);

        // Load more appends the same agent again at page 2. The search below then restarts at page
        // 1 with agentName set.
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        assertTrue(request(AGENTS).contains("\"pageNum\":2"));
        until(() -> rows(list) == 2);

        ((EditText) screen.findViewById(R.id.search_et)).setText("东区");
        click(screen.findViewById(R.id.search_btn));
        String sent = request(AGENTS);
        assertTrue(sent, sent.contains("\"agentName\":\"东区\"") && sent.contains("\"pageNum\":1"));
        until(() -> rows(list) == 1);

        // Pulling to refresh clears the search box and sends an empty agentName at page 1.
        pull(screen.findViewById(R.id.refresh_Layout), true);
        sent = request(AGENTS);
        assertTrue(sent, sent.contains("\"agentName\":\"\"") && sent.contains("\"pageNum\":1"));
        assertEquals("", text(screen, R.id.search_et));
    }

    @Test
    public void agentRowOpensItsAgentsAndReturnGoesBackUp() throws Exception {
        on(AGENTS, LIST);
        // A second answer for AGENTS, given to requests whose body holds agentid A2. It lists A2's
        // own shop and names A1 as pid, which sets where return goes.
        on(AGENTS, "\"agentid\":\"A2\"", "{'retCode':0,'isFlag':true,'pid':'A1','pmsAgentInfo':[{'id':'S9','agentName':'西湖商户','code':'shanghu'}]}");
        RwarningListActivity screen = open(RwarningListActivity.class, menu("AIA502"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 1);
        // Clicking an agent row (code dailishang) reloads AGENTS at page 1 with that agent's id
        // rather than opening a detail.
        clickRow(list, 0);
        request(AGENTS, "\"agentid\":\"A2\"", "\"pageNum\":1");
        until(() -> rows(list) == 1 && "西湖商户".equals(text(row(list, 0), R.id.name_tv)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.return_layout).getVisibility());

        allowClick();
        // Return asks AGENTS again with the parent id A1, and the original agent row comes back.
        click(screen.findViewById(R.id.return_layout));
        request(AGENTS, "\"agentid\":\"A1\"", "\"pageNum\":1");
        until(() -> rows(list) == 1 && "东区代理".equals(text(row(list, 0), R.id.name_tv)));
    }

    @Test
    public void warningListShowsNothingFoundAndNoNetwork() throws Exception {
        // A retCode 2 answer on the first load shows the kkry empty layout.
        on(AGENTS, "{'retCode':2,'retMessage':'暂无数据'}");
        RwarningListActivity empty = open(RwarningListActivity.class, menu("AIA502"));
        until(() -> empty.findViewById(R.id.kkry_layout).getVisibility() == View.VISIBLE);

        on(AGENTS, LIST);
        RwarningListActivity screen = open(RwarningListActivity.class, menu("AIA502"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        until(() -> rows(list) == 1);
        on(AGENTS, "{'retCode':2}");
        // The same answer on load more only toasts and leaves the empty layout hidden, because
        // rows are already shown.
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        untilToast("暂无更多数据");
        assertEquals(View.GONE, screen.findViewById(R.id.kkry_layout).getVisibility());

        // With the mock server shut down, the next screen's request fails and the wlyc layout
        // shows instead of the empty one.
        server.shutdown();
        RwarningListActivity offline = open(RwarningListActivity.class, menu("AIA502"));
        until(() -> offline.findViewById(R.id.wlyc_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void storeManagerSeesTheirOwnStores() throws Exception {
        // Under code dianzhang the menu intent carries isShowStore. The screen then starts from
        // STORES with the user's own id, and the detail receives that id and no pid.
        SPUtils.putData("code", "dianzhang");
        on(STORES, "{'retCode':0,'pmsAgentStoreInfoList':[{'storeId':'ST1','storeName':'一号店'}]}");
        Intent intent = menu("AIA502");
        assertTrue(intent.getBooleanExtra("isShowStore", false));
        RwarningListActivity screen = open(RwarningListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertTrue(request(STORES).contains("\"agentId\":\"A1\""));
        until(() -> rows(list) == 1);
        clickRow(list, 0);
        Intent detail = started(screen, RwarningDetailActivity.class);
        assertEquals("A1", detail.getStringExtra("id"));
        assertEquals(null, detail.getStringExtra("pid"));
    }

    static final String DETAILS = "pmsEquipmentOutStockRecordAction/selectOutStockDetails_1.action";
    static final String DURATIONS = "pmsDictionaryAction/selectStockOutTime.action";

    private RwarningDetailActivity detail() throws Exception {
        // Both answers are registered before the screen opens, because it asks for the durations
        // and the details.
        on(DURATIONS, "{'retCode':0,'stockOutTime':[{'key':'1','value':'1天'},{'key':'3','value':'3天'}]}");
        // The first outStockNum entry fills the header: equipmentCount 5 shows as 5台, equipNum 2
        // as 2台, commNum 7 as 7件 and outStockRate 40 as 40%.
        on(DETAILS, "{'retCode':0,'outStockNum':[{'agentName':'湖滨商户','equipmentCount':5,'equipNum':2,'commNum':7,'outStockRate':40}],"
                + "'outStockDetails':[{'equipmentNumber':'EQ1','location':'大堂','storeName':'一号店',"
                + "'outStockRecord':[{'equipmentDoorNumber':'2','commodityName':'可乐','commCount':'3','createTime':'2020-05-01'}]}]}");
        // These extras match what a store row in the warning list passes, plus an address.
        return open(RwarningDetailActivity.class, new Intent().putExtra("id", "S1").putExtra("pid", "A1")
                .putExtra("storeId", "ST1").putExtra("agentName", "一号店").putExtra("address", "湖滨路1号"));
    }

    @Test
    public void storeDetailShowsTheDevicesShortOfGoods() throws Exception {
        RwarningDetailActivity screen = detail();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        String sent = request(DETAILS);
        // The id extra is sent as agentid and the storeId extra as storeId.
        assertTrue(sent, sent.contains("\"agentid\":\"S1\"") && sent.contains("\"storeId\":\"ST1\""));
        until(() -> rows(list) == 1);
        assertEquals("一号店", text(screen, R.id.team_name));
        assertEquals("5台", text(screen, R.id.equipcount_tv));
        assertEquals("2台", text(screen, R.id.qequipcount_tv));
        assertEquals("7件", text(screen, R.id.commcount_tv));
        assertEquals("40%", text(screen, R.id.rote_tv));
        View device = row(list, 0);
        assertEquals("EQ1", text(device, R.id.equipnumb_tv));
        assertEquals("无", text(device, R.id.remark_tv));
        // Each device row holds a nested list of its short goods, built from outStockRecord.
        assertEquals("可乐", text(row(device.findViewById(R.id.recycle), 0), R.id.itemname_tv));

        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        assertTrue(request(DETAILS).contains("\"pageNum\":2"));

        allowClick();
        // From the detail, statistics are started with isDicre 2 and the store id. From the
        // warning list the same screen gets isDicre 1.
        click(screen.findViewById(R.id.statctis_lin));
        Intent statistics = started(screen, RStatictisActivity.class);
        assertEquals("S1", statistics.getStringExtra("agentid"));
        assertEquals("A1", statistics.getStringExtra("pid"));
        assertEquals("2", statistics.getStringExtra("isDicre"));
        assertEquals("ST1", statistics.getStringExtra("storeId"));
    }

    @Test
    public void warningMessageOpensTheDetailNamedByItsAnswer() throws Exception {
        // The message list opens the detail with the id from the message's link code alone.
        on(DETAILS, "{'retCode':0,'outStockNum':[{'agentName':'湖滨商户','equipmentCount':5}],'outStockDetails':[]}");
        // Only the id extra is given, so the header name 湖滨商户 comes from the answer's agentName.
        RwarningDetailActivity screen = open(RwarningDetailActivity.class, new Intent().putExtra("id", "S1"));
        assertTrue(request(DETAILS).contains("\"agentid\":\"S1\""));
        until(() -> "湖滨商户".equals(text(screen, R.id.team_name)));
        assertEquals("5台", text(screen, R.id.equipcount_tv));

        on(DETAILS, "{'retCode':2,'retMessage':'暂无数据'}");
        RwarningDetailActivity empty = open(RwarningDetailActivity.class, new Intent().putExtra("id", "S2"));
        // A retCode 2 answer shows the kkry empty layout on the detail too.
        until(() -> empty.findViewById(R.id.kkry_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void storeDetailIsFilteredByHowLongGoodsAreShort() throws Exception {
        RwarningDetailActivity screen = detail();
        request(DURATIONS);
        until(() -> rows(screen.findViewById(R.id.recyclerView)) == 1);
        // The toolbar end button opens the filter dialog. Its duration list is filled from the
        // DURATIONS answer.
        click(screen.findViewById(R.id.toolbar_end));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView durations = filter.findViewById(R.id.lx_recycler);
        until(() -> rows(durations) == 2);
        assertEquals("3天", text(row(durations, 1), R.id.title));
        // Choosing the second duration row makes the next detail request contain 3天, together with
        // the typed device number and page 1.
        row(durations, 1).findViewById(R.id.item_rel).performClick();
        ((EditText) filter.findViewById(R.id.search_number_et)).setText("EQ1");
        click(filter.findViewById(R.id.search_sure));
        String sent = request(DETAILS, "3天");
        assertTrue(sent, sent.contains("\"equipmentNumber\":\"EQ1\"") && sent.contains("\"pageNum\":1"));
    }

    static final String GOODS = "pmsEquipmentOutStockRecordAction/queryCommodityDetails_1.action";

    @Test
    public void statisticsListTheGoodsShortAndSearchThem() throws Exception {
        on(AGENTS, LIST);
        RwarningListActivity warnings = open(RwarningListActivity.class, menu("AIA502"));
        until(() -> rows(warnings.findViewById(R.id.recyclerView)) == 1);
        allowClick();
        click(warnings.findViewById(R.id.statctis_lin));
        // The second entry has no commodityName, and its row shows 未配置. The key commodityQantity
        // is used as the screen reads it.
        on(GOODS, "{'retCode':0,'commodityDetails':[{'commodityName':'可乐','categoryName':'饮料','commodityQantity':'6'},{'categoryName':'零食'}]}");
        RStatictisActivity screen = open(RStatictisActivity.class, started(warnings, RStatictisActivity.class));
        RecyclerView list = screen.findViewById(R.id.recycle);
        String sent = request(GOODS);
        // Opened from the warning list, the request carries the user as agentid and isDicre 1.
        assertTrue(sent, sent.contains("\"agentid\":\"A1\"") && sent.contains("\"isDicre\":\"1\""));
        until(() -> rows(list) == 2);
        assertEquals("可乐", text(row(list, 0), R.id.commname_tv));
        assertEquals("6", text(row(list, 0), R.id.count_tv));
        assertEquals("未配置", text(row(list, 1), R.id.commname_tv));

        // An empty commodityDetails list on load more still asks for page 2 and ends in the
        // no-more-data toast.
        on(GOODS, "{'retCode':0,'commodityDetails':[]}");
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        assertTrue(request(GOODS).contains("\"pageNum\":2"));
        untilToast("暂无更多数据");

        ((EditText) screen.findViewById(R.id.search_et)).setText("可");
        // A name search restarts at page 1 with commodityName set to the typed text.
        click(screen.findViewById(R.id.search_btn));
        sent = request(GOODS);
        assertTrue(sent, sent.contains("\"commodityName\":\"可\"") && sent.contains("\"pageNum\":1"));
    }
}
