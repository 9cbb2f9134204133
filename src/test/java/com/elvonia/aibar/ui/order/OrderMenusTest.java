/*
 * Checks that the home page menu adapter starts the matching order screen when an entry is tapped,
 * given one assembly whose agent menus carry the seven order codes. Each tap builds a fresh bare
 * activity that hosts a RecyclerView with HomeRecyclerAdapter, taps one entry and reads the next
 * started intent from the activity's shadow. Two of the codes depend on the isRestaurant and
 * isExpress flags, written through SPUtils before the tap. These flags decide whether a screen
 * opens and with which orderType extra, or whether only a toast appears.
 */
package com.elvonia.aibar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.afterSalesManage.AfterSalesManageListActivity;
import com.elvonia.aibar.ui.evaluateManage.EvaluateManageListActivity;
import com.elvonia.aibar.ui.goodinout.GoodInListActivity;
import com.elvonia.aibar.ui.ordermanage.OrderManageListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page's menu (HomeRecyclerAdapter) opens the order screens by their menu codes. */
public class OrderMenusTest extends ScreenTest {

    /**
     * The order of the codes fixes the index each tap uses: index 4 is AIA3063, index 5 is AIA3064
     * and index 6 is AIA3065.
     */
    private static final String[] CODES = {"AIA109", "AIA209", "AIA309", "AIA008", "AIA3063", "AIA3064", "AIA3065"};

    /** A home page holding one menu assembly of the order codes; taps the menu at the index. */
    private static Intent tapMenu(int index) {
        StringBuilder menus = new StringBuilder();
        for (String code : CODES) {
            // The length check puts a comma before every menu object except the first, so two
            // codes give "{...},{...}"; each menu is marked isChild '0'.
            menus.append(menus.length() > 0 ? "," : "").append("{'code':'").append(code).append("','isChild':'0'}");
        }
        // Single quotes are swapped for double quotes only after the whole text is built, so Gson
        // receives valid JSON.
        PmsAssembly assembly = new Gson().fromJson(("{'code':'AppMenu','id':'A1','agentMenus':[" + menus + "]}")
                .replace('\'', '"'), PmsAssembly.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(home);
        page.setLayoutManager(new LinearLayoutManager(home));
        page.setAdapter(new HomeRecyclerAdapter(home, Collections.singletonList(assembly)));
        home.setContentView(page);
        // Row 0 of the page is the single assembly; its recycle_menu list holds the menus in CODES
        // order, and the row at the given index is tapped.
        tap(row(row(page, 0).findViewById(R.id.recycle_menu), index));
        // Yields null when the tap started no activity, which the second test relies on.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void menuCodesOpenTheOrderScreens() {
        assertEquals(InOrderListActivity.class.getName(), screen(tapMenu(0)));
        assertEquals(OutOrderListActivity.class.getName(), screen(tapMenu(1)));
        assertEquals(OutOrderManageListActivity.class.getName(), screen(tapMenu(2)));
        assertEquals(GoodInListActivity.class.getName(), screen(tapMenu(3)));
        // With isRestaurant "1", AIA3063 opens order management and passes orderType "2".
        SPUtils.putData("isRestaurant", "1");
        Intent orders = tapMenu(4);
        assertEquals(OrderManageListActivity.class.getName(), screen(orders));
        assertEquals("2", orders.getStringExtra("orderType"));
        // With the restaurant flag off and the express flag on, AIA3064 opens after-sales and
        // passes orderType "1".
        SPUtils.putData("isRestaurant", "0");
        SPUtils.putData("isExpress", "1");
        Intent afterSales = tapMenu(5);
        assertEquals(AfterSalesManageListActivity.class.getName(), screen(afterSales));
        assertEquals("1", afterSales.getStringExtra("orderType"));
        assertEquals(EvaluateManageListActivity.class.getName(), screen(tapMenu(6)));
    }

    @Test
    public void storeOrderMenusNeedTheServiceOpened() {
        // With both flags "0", tapping AIA3063 starts nothing and only shows the toast.
        SPUtils.putData("isRestaurant", "0");
        SPUtils.putData("isExpress", "0");
        assertNull(tapMenu(4));
        assertEquals("未开通相应服务", toast());
    }
}
