/*
 * Exercises the address list, the region picker and the add and edit screens against canned
 * back-end answers. It checks both the requests each screen sends and the toasts its checks show.
 * openList answers selectByAgentId with ADDRESSES and opens the list with isChoose 1 or 0; in
 * choose mode a tapped row finishes the list with RESULT_OK and the phone. The region picker is
 * driven through pick, which taps a named row and scrolls until it finds it. Screens chain through
 * follow and returnTo, so a child's result reaches its parent.
 */
package com.elvonia.aibar.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.store.ScreenHarness;

import org.json.JSONObject;
import org.junit.Test;

/**
 * The delivery addresses (opened from the order screens, which pick one with isChoose 1, and from
 * the personal information screen): the list, adding with the region picker, editing, deleting.
 */
public class AddressScreensTest extends ScreenHarness {

    /**
     * One address with status 1, which shows the default mark. Its city and address are joined in
     * the row's second line.
     */
    private static final String ADDRESSES = "{'retCode':0,'agentAddresses':[{'id':'a1','name':'王五','mobile':'13900000000',"
            + "'city':'广东省深圳市南山区','address':'科技园1栋','status':'1'}]}";

    /**
     * choose true puts isChoose 1, the value with which a row tap returns the address instead of
     * opening it.
     */
    private AddressListActivity openList(boolean choose) {
        answer("selectByAgentId", ADDRESSES);
        return open(intent(AddressListActivity.class).putExtra("isChoose", choose ? 1 : 0));
    }

    /**
     * Reads the text of a view inside a laid-out child. The row index counts shown children, not
     * adapter positions, so it matches an adapter position only while the list is not scrolled.
     */
    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Picks the name on the region screen, scrolling the list down as a user does until it shows. */
    private static void pick(AddressChooseListActivity regions, String name) {
        RecyclerView rows = regions.findViewById(R.id.recyclerView);
        // The do-while checks the rows already shown before any scroll, and stops once scrollDown
        // reports that the list cannot move further.
        do {
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (name.equals(rowText(rows, i, R.id.tv_content))) {
                    tap(rows.getChildAt(i));
                    return;
                }
            }
        } while (scrollDown(rows));
        // The message gives the adapter count next to the shown children, so a failure tells a
        // name that is missing apart from one never scrolled into view.
        throw new AssertionError(name + " not listed in " + rows.getAdapter().getItemCount() + " rows, " + rows.getChildCount() + " shown");
    }

    @Test
    public void listPagesAndAnOrderPicksAnAddress() throws Exception {
        AddressListActivity list = openList(true);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("王五", rowText(rows, 0, R.id.address_name));
        assertEquals("广东省深圳市南山区科技园1栋", rowText(rows, 0, R.id.address_introduce));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.moren_img).getVisibility());
        // The first load asks for page 1.
        assertEquals(1, sent("selectByAgentId").getInt("currentPage"));

        answer("selectByAgentId", "{'retCode':0,'agentAddresses':[{'id':'a2','name':'赵六','status':'0'}]}");
        // Pulling up asks for page 2, whose one row is appended to the first, giving 2 items.
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("selectByAgentId").getInt("currentPage"));
        assertEquals(2, rows.getAdapter().getItemCount());

        // With isChoose 1 a row tap returns the address. The phone extra carries the mobile number
        // from ADDRESSES.
        tap(rows.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("13900000000", shadowOf(list).getResultIntent().getStringExtra("phone"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void noAddressShowsTheEmptyLayout() {
        // retCode 2, with no address list, shows the empty layout. The list is opened here without
        // an isChoose extra.
        answer("selectByAgentId", "{'retCode':2}");
        AddressListActivity list = open(intent(AddressListActivity.class));
        assertEquals(View.VISIBLE, list.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void regionPickerNeedsAllThreeLevels() {
        AddressChooseListActivity regions = open(intent(AddressChooseListActivity.class));
        // Confirm checks the levels in order, so each missing level gives its own toast: province
        // first, then city, then district.
        click(regions, R.id.toolbar_end);
        assertEquals("请选择省", toast());
        pick(regions, "广东省");
        click(regions, R.id.toolbar_end);
        assertEquals("请选择城市", toast());
        pick(regions, "深圳市");
        click(regions, R.id.toolbar_end);
        assertEquals("请选择区/县", toast());
        pick(regions, "南山区");
        click(regions, R.id.toolbar_end);
        assertEquals("广东省", shadowOf(regions).getResultIntent().getStringExtra("province"));
        assertEquals("南山区", shadowOf(regions).getResultIntent().getStringExtra("qu"));
    }

    private static boolean scrollDown(RecyclerView rows) {
        // canScrollVertically(1) is false at the bottom, which ends pick's search.
        if (!rows.canScrollVertically(1)) {
            return false;
        }
        // Half a list height per step keeps rows from being skipped between checks, and the idle
        // lets the list lay out the new rows.
        rows.scrollBy(0, rows.getHeight() / 2);
        idle();
        return true;
    }

    @Test
    public void regionPickerOffersEveryProvinceCityAndDistrict() {
        AddAddressActivity add = open(intent(AddAddressActivity.class));
        click(add, R.id.choose_img);
        AddressChooseListActivity regions = follow(add);
        // 34 entries at the top level, which is where the picker starts.
        assertEquals(34, ((RecyclerView) regions.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // 重庆市 is picked twice because the name appears at both the province and the city level.
        pick(regions, "重庆市");
        pick(regions, "重庆市");
        pick(regions, "丰都县");
        // Tapping the province label goes back to the province level, so a new province, city and
        // district replace the earlier choice.
        click(regions, R.id.province_tv);
        pick(regions, "四川省");
        pick(regions, "成都市");
        pick(regions, "武侯区");
        click(regions, R.id.toolbar_end);
        assertEquals("成都市", shadowOf(regions).getResultIntent().getStringExtra("city"));
        // returnTo hands the picker's result to the add screen, which joins province, city and
        // district into one field.
        returnTo(add, regions);
        assertEquals("四川省成都市武侯区", text(add, R.id.address_info2_et));
    }

    @Test
    public void addingAnAddressChecksEachFieldThenSaves() throws Exception {
        AddressListActivity list = openList(false);
        click(list, R.id.toolbar_end);
        AddAddressActivity add = follow(list);
        // Eleven characters, one over the limit the toast states.
        type(add, R.id.name_et, "一二三四五六七八九十一");
        click(add, R.id.toolbar_end);
        assertEquals("请将姓名控制在10字以内", toast());
        // An empty name passes the length check, and the region check fails next. Traced through
        // the toasts below, the order is: name length, region, street length, name present, then
        // phone.
        type(add, R.id.name_et, "");
        click(add, R.id.toolbar_end);
        assertEquals("请选择所在地区", toast());

        click(add, R.id.choose_img);
        AddressChooseListActivity regions = follow(add);
        pick(regions, "广东省");
        pick(regions, "深圳市");
        pick(regions, "南山区");
        click(regions, R.id.toolbar_end);
        returnTo(add, regions);
        assertEquals("广东省深圳市南山区", text(add, R.id.address_info2_et));

        // Two characters, below the 5 to 25 range.
        type(add, R.id.address_info_et, "1栋");
        click(add, R.id.toolbar_end);
        assertEquals("请将街道门牌信息限制在5-25个字", toast());
        type(add, R.id.address_info_et, "科技园南区1栋");
        click(add, R.id.toolbar_end);
        assertEquals("请填写姓名", toast());
        type(add, R.id.name_et, "王五");
        type(add, R.id.address_phone_et, "139");
        click(add, R.id.toolbar_end);
        assertEquals("请填写11位手机号码", toast());
        // None of the failed checks sent a save request.
        assertNull(sent("saveAddress"));

        type(add, R.id.address_phone_et, "13900000000");
        answer("saveAddress", "{'retCode':0,'retMessage':'保存成功'}");
        answer("selectByAgentId", ADDRESSES);
        click(add, R.id.toolbar_end);
        JSONObject saved = sent("saveAddress");
        assertEquals("广东省深圳市南山区", saved.getString("city"));
        assertEquals("13900000000", saved.getString("mobile"));
        // A new address is sent with status 0 and without a type field.
        assertEquals("0", saved.getString("status"));
        assertFalse(saved.has("type"));
        assertEquals("保存成功", toast());
        returnTo(list, add);
        // The list loads again after the save, so selectByAgentId has been sent twice: once on
        // open and once on return.
        assertEquals(2, count("selectByAgentId"));
    }

    @Test
    public void anAddressIsEditedAndDeleted() throws Exception {
        AddressListActivity list = openList(false);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        answer("selectById", "{'retCode':0,'pmsAgentAddress':{'id':'a1','name':'王五','mobile':'13900000000',"
                + "'city':'广东省深圳市南山区','address':'科技园1栋','status':'1'}}");
        // The edit link inside the row opens the edit screen, which asks for the address by its
        // id.
        tap(rows.getChildAt(0).findViewById(R.id.address_edit_tv));
        EditAddressActivity edit = follow(list);
        assertEquals("a1", sent("selectById").getString("id"));
        assertEquals("王五", text(edit, R.id.name_et));
        type(edit, R.id.name_et, "王小五");
        // A non-zero retCode shows the back end's retMessage as the toast.
        answer("updateAddress", "{'retCode':5,'retMessage':'地址过多'}");
        click(edit, R.id.toolbar_end);
        assertEquals("地址过多", toast());
        answer("updateAddress", "{'retCode':0,'retMessage':'修改成功'}");
        click(edit, R.id.toolbar_end);
        // The successful update carries the edited name together with the original id.
        assertEquals("王小五", sent("updateAddress").getString("name"));
        assertEquals("a1", sent("updateAddress").getString("id"));
        assertTrue(edit.isFinishing());

        // A second edit screen opened from the same row is used to test deletion.
        answer("selectById", "{'retCode':0,'pmsAgentAddress':{'id':'a1','name':'王五','status':'1'}}");
        tap(rows.getChildAt(0).findViewById(R.id.address_edit_tv));
        EditAddressActivity again = follow(list);
        click(again, R.id.delect_layout);
        // The click on the delete layout only opens a dialog, and deleteAddress is checked after
        // confirm.
        answer("deleteAddress", "{'retCode':0,'retMessage':'删除成功'}");
        confirm();
        assertEquals("a1", sent("deleteAddress").getString("id"));
        assertEquals("删除成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }
}
