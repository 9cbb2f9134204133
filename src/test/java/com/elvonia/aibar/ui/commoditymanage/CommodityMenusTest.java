/*
 * Checks which commodity screen the home page's menu starts for each menu code, and that the
 * stored isRestaurant and isExpress flags choose between the restaurant screens and the others.
 * Each check builds a fresh home page through menu(), taps its menu item and reads the class of
 * the activity it started, so the flags stored before a call decide the answer.
 */
package com.elvonia.aibar.ui.commoditymanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.CommodityScreenTest;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.commodityWarehousing.CommodityWarehousingActivity;
import com.elvonia.aibar.ui.commodityWarehousing.InOutWarehouseActivity;
import com.elvonia.aibar.ui.commodityclassification.CommodityClassificationListActivity;
import com.elvonia.aibar.ui.commodityclassification_restaurant.CommodityClassificationListOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityManageListOthActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page's menu opens the commodity screens, restaurant or hotel ones by the services opened. */
public class CommodityMenusTest extends CommodityScreenTest {

    /** The screen the home page opens for a menu code. */
    private static String menu(String code) {
        // The assembly holds one top-level entry ("isChild" is "0") carrying the given code, so
        // the item tapped at index 0 below is that entry.
        PmsAssembly assembly = new Gson().fromJson("{\"code\":\"AppMenu\",\"id\":\"A1\",\"agentMenus\":[{\"code\":\"" + code
                + "\",\"isChild\":\"0\"}]}", PmsAssembly.class);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(home);
        page.setLayoutManager(new LinearLayoutManager(home));
        page.setAdapter(new HomeRecyclerAdapter(home, Collections.singletonList(assembly)));
        home.setContentView(page);
        // Row 0 is the AppMenu row; its inner recycle_menu list holds the menu items, and tapping
        // item 0 makes the adapter start a screen from the plain home activity.
        tapRow((RecyclerView) row(page, 0).findViewById(R.id.recycle_menu), 0);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void menuCodesOpenTheCommodityScreens() {
        SPUtils.putData("isRestaurant", "1");
        assertEquals(CommodityManageListOthActivity.class.getName(), menu("AIA3061"));
        assertEquals(CommodityClassificationListOthActivity.class.getName(), menu("AIA3062"));
        // The restaurant flag is put back to "0" first, as SPUtils still holds the "1" stored
        // above and the expectations below are for the other screens.
        SPUtils.putData("isRestaurant", "0");
        SPUtils.putData("isExpress", "1");
        assertEquals(CommodityManageListActivity.class.getName(), menu("AIA3061"));
        assertEquals(CommodityClassificationListActivity.class.getName(), menu("AIA3062"));
        assertEquals(CommodityWarehousingActivity.class.getName(), menu("AIA3066"));
        assertEquals(InOutWarehouseActivity.class.getName(), menu("AIA3067"));
    }
}
