/*
 * Checks that menu codes route to the right equipment screens. homeMenu builds a home page holding
 * one menu assembly with a single entry and taps that entry. menuList opens a menu list screen
 * whose entries come from the chooseMenu reply and taps one by index. Both return the class name
 * of the activity the tap started, so each assertion pairs a code with a screen. The home route
 * also depends on a stored user code: the same AIA102 opens a different list once that code is
 * set.
 */
package com.elvonia.aibar.ui.equipnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.ui.menu.MenuList1Activity;
import com.elvonia.aibar.ui.menu.MenuList2Activity;
import com.elvonia.aibar.ui.robot.RobotListActivity;
import com.elvonia.aibar.ui.roomManage.RoomManageListActivity;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home page menu and the menu lists open the equipment screens by their menu codes. */
public class EquipMenusTest extends EquipBackendTest {

    /**
     * Joins one object per code, each with isChild 0 and separated by commas; menus("A", "B")
     * gives [{"code":"A","isChild":"0"},{"code":"B","isChild":"0"}].
     */
    private static String menus(String... codes) {
        StringBuilder list = new StringBuilder();
        for (String code : codes) {
            list.append(list.length() > 0 ? "," : "").append("{\"code\":\"").append(code).append("\",\"isChild\":\"0\"}");
        }
        return "[" + list + "]";
    }

    /** The screen a tap on the home menu's entry of this code opens. */
    private static String homeMenu(String code) {
        PmsAssembly assembly = new Gson().fromJson("{\"code\":\"AppMenu\",\"id\":\"A1\",\"agentMenus\":" + menus(code) + "}", PmsAssembly.class);
        // A bare activity hosts the adapter so that the intent a tap starts can be read from its
        // shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(home);
        page.setLayoutManager(new LinearLayoutManager(home));
        page.setAdapter(new HomeRecyclerAdapter(home, Collections.singletonList(assembly)));
        home.setContentView(page);
        // Row 0 of the page is the assembly, and its inner recycle_menu list holds the menu
        // entries; row 0 of that list is the single code.
        click(row((RecyclerView) row(page, 0).findViewById(R.id.recycle_menu), 0));
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    /** The screen a tap on the menu list's entry at the index opens; the list comes from chooseMenu. */
    private String menuList(Class<? extends Activity> list, int index) {
        // The entries the list shows come from the chooseMenu reply registered before this call,
        // not from these extras.
        Activity screen = open(list, new Intent().putExtra("assemblyId", "A1").putExtra("menuId", "M1"));
        click(row(screen, R.id.recyclerView, index));
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeMenuCodesOpenTheEquipmentScreens() {
        assertEquals(EquipManageListActivity.class.getName(), homeMenu("AIA102"));
        assertEquals(EquipReturnSqActivity.class.getName(), homeMenu("AIA202"));
        assertEquals(EquipReturnSpListActivity.class.getName(), homeMenu("AIA302"));
        assertEquals(EquipCrklsListActivity.class.getName(), homeMenu("AIA402"));
        assertEquals(EquipPriceListActivity.class.getName(), homeMenu("AIA802"));
        assertEquals(EquipPriceRecordListActivity.class.getName(), homeMenu("AIA902"));
        assertEquals(EquipHBManageListActivity.class.getName(), homeMenu("AIA1023"));
        // Setting the stored code changes where AIA102 leads; it comes last so the assertions
        // above see the route without it.
        SPUtils.putData("code", "buhuoyuan");
        assertEquals(BhyEquipManageListActivity.class.getName(), homeMenu("AIA102"));
    }

    @Test
    public void menuListsOpenRobotsRoomsAndStockActions() {
        // Entries appear in reply order, so index i taps the i-th code given to menus.
        answer("chooseMenu.action", "{\"retCode\":0,\"menusOrContents\":" + menus("AIA1025", "AIA1024", "AIA1022") + "}");
        assertEquals(RobotListActivity.class.getName(), menuList(MenuList2Activity.class, 0));
        assertEquals(EquipYKManageListActivity.class.getName(), menuList(MenuList2Activity.class, 1));
        assertEquals(EquipBJManageListActivity.class.getName(), menuList(MenuList2Activity.class, 2));
        // A new reply replaces the earlier one before the second kind of list opens.
        answer("chooseMenu.action", "{\"retCode\":0,\"menusOrContents\":" + menus("AIA1102", "AIA1021") + "}");
        assertEquals(RoomManageListActivity.class.getName(), menuList(MenuList1Activity.class, 0));
        assertEquals(EquipCKManageListActivity.class.getName(), menuList(MenuList1Activity.class, 1));
    }
}
