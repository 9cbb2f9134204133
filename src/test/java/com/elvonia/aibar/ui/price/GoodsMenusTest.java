/*
 * Checks that each entry of the pricing and goods menus starts the screen it should, both for an
 * agent (the harness's default "dailishang" code) and for a merchant (code "shanghu"). Each test
 * opens a menu screen, taps one entry at a time, and asserts through started that the last started
 * intent names the expected screen; sometimes it also checks an extra on that intent. The started
 * screens themselves are never opened. The home-page test finds its entries by their visible names
 * through tapText, because they have no fixed view ids, and it takes those names from HOME_PAGE.
 */
package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.HomeActivity;
import com.elvonia.aibar.ui.ManagerSpreading.ManagerScanActivity;
import com.elvonia.aibar.ui.home.Home0PageActivity;
import com.elvonia.aibar.ui.spreadingGoods.GoodsProgrammeActivity;
import com.elvonia.aibar.ui.spreadingGoods.SpreadingScanActivity;
import com.elvonia.aibar.ui.personage.MyWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;

/** The home page's menu codes of this area, the pricing and "my goods" menus: each opens its screen. */
public class GoodsMenusTest extends PriceHarness {

    /**
     * Home-page answer in the harness's single-quote form, which answer turns into double quotes.
     * It holds an agent account, one organisation, and an AppMenu assembly with five top-level
     * menus, in the order the test taps them.
     */
    static final String HOME_PAGE = "{'retCode':0,'agentInfo':{'id':'u1','code':'dailishang'},'pmsOrganizes':[{'id':'O1','organizeName':'滨江店'}],"
            + "'pmsAssemblies':[{'id':'AS2','code':'AppMenu','agentMenus':[{'id':'M1','code':'AIA311','name':'定价记录','isChild':'0'},"
            + "{'id':'M2','code':'AIA702','name':'铺货方案','isChild':'0'},{'id':'M3','code':'AIA010','name':'扫码铺货','isChild':'0'},"
            + "{'id':'M4','code':'AIA012','name':'扫码打包','isChild':'0'},{'id':'M5','code':'AIA211','name':'商户定价','isChild':'0'}]}]}";

    /** Taps the clickable view that holds the text (a menu item). */
    static boolean tapText(View view, String text) {
        // A depth-first search: only a TextView whose whole text equals the label counts as a hit,
        // so partial matches are passed over.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View v = view;
            // The label itself may carry no listener, so climb to the nearest ancestor that has
            // one and tap that, as a finger on the label would.
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            // tap first lets three seconds of looper time pass, so the fast-click guards accept
            // one menu tap after another.
            tap(v);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Stop at the first match, so only one entry is tapped even if the same text
                // appears twice.
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeMenuCodesOpenTheAreasScreens() throws Exception {
        SPUtils.putData("token", "T-1");
        // The home page gets answers for both actions it calls while loading; any action left
        // unanswered would get a 404.
        answer("pmsAgentInfoAction/swithHomePage", HOME_PAGE);
        answer("pmsMessageInfoAction/getAmoutMsg", "{'retCode':0,'amount':0}");
        HomeActivity home = open(intent(HomeActivity.class));
        // The menus live in the activity hosted under the "tab1" id, not in HomeActivity's own
        // layout, so the search starts from that activity's decor view.
        Home0PageActivity page = (Home0PageActivity) home.getLocalActivityManager().getActivity("tab1");
        View menus = page.getWindow().getDecorView();
        tapText(menus, "定价记录");
        started(page, PriceRecordListActivity.class);
        tapText(menus, "铺货方案");
        // From this menu, the scheme screen must receive startFlag "1".
        assertEquals("1", started(page, GoodsProgrammeActivity.class).getStringExtra("startFlag"));
        tapText(menus, "扫码铺货");
        started(page, SpreadingScanActivity.class);
        tapText(menus, "扫码打包");
        started(page, ManagerScanActivity.class);
        tapText(menus, "商户定价");
        started(page, SHGoodsListActivity.class);
    }

    @Test
    public void agentsGoodsMenuOpensItsScreens() throws Exception {
        GoodsMainActivity menu = open(intent(GoodsMainActivity.class));
        assertEquals("我的商品", text(menu, R.id.toolbar_title));
        click(menu, R.id.ziying_layout);
        started(menu, ZYGoodsListActivity.class);
        click(menu, R.id.ckls_layout);
        started(menu, CrklsListActivity.class);
        click(menu, R.id.shangpinck_layout);
        started(menu, PersonageCommoditActivity.class);
        click(menu, R.id.bhhjl_layout);
        // getIntExtra falls back to 0 when the extra is absent, so the value 4 proves that the
        // menu set "detail".
        assertEquals(4, started(menu, ReplacementRecordActivity.class).getIntExtra("detail", 0));

        // After switching the saved role to merchant, the test opens a fresh menu screen. There,
        // the same stock entry leads to MyWarehouseActivity instead of PersonageCommoditActivity.
        SPUtils.putData("code", "shanghu");
        GoodsMainActivity merchant = open(intent(GoodsMainActivity.class));
        click(merchant, R.id.shangpinck_layout);
        started(merchant, MyWarehouseActivity.class);
    }

    @Test
    public void merchantsGoodsMenuOpensItsScreens() throws Exception {
        GoodsMainMActivity menu = open(intent(GoodsMainMActivity.class));
        click(menu, R.id.ziying_layout);
        started(menu, ZYGoodsListActivity.class);
        click(menu, R.id.dingjiajl_layout);
        started(menu, PriceRecordListActivity.class);
        click(menu, R.id.shangpinck_layout);
        started(menu, MyWarehouseActivity.class);
    }

    @Test
    public void pricingMenuOffersMerchantPricingToAgentsOnly() throws Exception {
        PriceMainActivity agent = open(intent(PriceMainActivity.class));
        assertEquals("自营商品定价", text(agent, R.id.spdj_tv));
        // Under the default agent code, the merchant-pricing entry is visible and opens
        // SHGoodsListActivity.
        assertEquals(View.VISIBLE, agent.findViewById(R.id.shanghu_layout).getVisibility());
        click(agent, R.id.shanghu_layout);
        started(agent, SHGoodsListActivity.class);
        click(agent, R.id.ziying_layout);
        started(agent, ZYGoodsListActivity.class);
        click(agent, R.id.dingjiajl_layout);
        started(agent, PriceRecordListActivity.class);

        // As a merchant, the screen shows a different label and hides the merchant-pricing entry.
        SPUtils.putData("code", "shanghu");
        PriceMainActivity merchant = open(intent(PriceMainActivity.class));
        assertEquals("商品定价", text(merchant, R.id.spdj_tv));
        assertEquals(View.GONE, merchant.findViewById(R.id.shanghu_layout).getVisibility());
    }
}
