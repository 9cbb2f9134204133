/*
 * Tests three pricing screens through PriceHarness. A test registers a canned JSON answer per
 * endpoint with answer, opens a screen, and drives its views and dialogs. It then checks the
 * request body returned by sent, the request count from count, and the toast. The goods intent's
 * price range of 3 to 9 is what the screens turn into their range message and use to reject
 * prices, so every refused value here lies outside it. Pricing a picked goods item takes its range
 * instead from the goods the picker screen returns.
 */
package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** Setting prices: for chosen shops at once, shop by shop, and a goods price picked from the goods list. */
public class PricingTest extends PriceHarness {

    /**
     * Paths of the shop query and of the shop pricing request; sent and count look requests up by
     * these strings.
     */
    static final String SHOPS = "pmsAgentInfoAction/selectMerchantInfo";
    static final String SHOP_PRICE = "pmsPersonageCommodityAction/MerchantcommodityPriced";

    /**
     * Two shops, of which only m1 has a customPrice, so m1's row shows ¥6 and m2's row counts as
     * unpriced.
     */
    static final String TWO_SHOPS = "{'retCode':0,'activated':[{'id':'m1','agentName':'星河酒店','mobilePhone':'13900000001','customPrice':'6'},"
            + "{'id':'m2','agentName':'海景酒店','mobilePhone':'13900000002'}]}";

    /**
     * Carries the goods id g1, which the shop query sends as commodityId, and the bounds 3 and 9
     * that appear as the 3-9 range.
     */
    static Intent goods(Class<? extends Activity> screen) {
        return intent(screen).putExtra("Id", "g1").putExtra("CommodityName", "可乐")
                .putExtra("MinimumPrice", "3").putExtra("MaximumPrice", "9");
    }

    /**
     * The cast to TextView also covers EditText fields, since EditText extends TextView.
     */
    static void dialogText(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    @Test
    public void merchantPricingListsShopsPagesOnAndFilters() throws Exception {
        answer(SHOPS, TWO_SHOPS);
        EditGoodListNewActivity screen = open(goods(EditGoodListNewActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONObject sent = sent(SHOPS);
        assertEquals("g1", sent.getString("commodityId"));
        assertEquals("u1", sent.getString("parentid"));
        assertEquals("可乐", text(screen, R.id.goods_name));
        assertEquals("星河酒店", rowText(list, 0, R.id.tv_title));
        assertEquals("¥6", rowText(list, 0, R.id.price_tv));

        // The canned answer is the same for every page, so loading page 2 appends the same two
        // shops and the list grows from 2 to 4 rows.
        pullUp(screen.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(SHOPS).getInt("pageNum"));
        assertEquals(4, list.getAdapter().getItemCount());

        // A filter search starts again at page 1 and replaces the rows rather than appending; the
        // same two shops come back, so the count falls from 4 to 2.
        click(screen, R.id.toolbar_end);
        Dialog filter = dialog();
        dialogText(filter, R.id.et_commodity_name, "星河");
        dialogText(filter, R.id.tv_min_price, "5");
        dialogText(filter, R.id.tv_max_price, "8");
        tap(filter.findViewById(R.id.tv_search));
        sent = sent(SHOPS);
        assertEquals("星河", sent.getString("agentName"));
        assertEquals("5", sent.getString("minimumPrice"));
        assertEquals("8", sent.getString("maximumPrice"));
        assertEquals(1, sent.getInt("pageNum"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void merchantPricingSetsOnePriceForTheChosenShops() throws Exception {
        answer(SHOPS, TWO_SHOPS);
        EditGoodListNewActivity screen = open(goods(EditGoodListNewActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // With no shop ticked, submit only toasts and opens no dialog.
        click(screen, R.id.submit_btn);
        assertEquals("请选择商户", toast());

        // Ticks row 1, the shop m2.
        tap(row(list, 1).findViewById(R.id.pschoice_img));
        click(screen, R.id.submit_btn);
        Dialog price = dialog();
        assertEquals("售价请设置在3-9元之间", ((TextView) price.findViewById(R.id.range_tv)).getText().toString());
        // An empty price and 9.5, which is above the maximum 9, are both refused before any
        // request goes out, as the zero count below proves.
        tap(price.findViewById(R.id.search_sure));
        assertEquals("请输入售价商品定价", toast());
        dialogText(price, R.id.search_sbh_et, "9.5");
        tap(price.findViewById(R.id.search_sure));
        assertEquals("请正确填写商品定价", toast());
        assertEquals(0, count(SHOP_PRICE));

        // The answer is registered only now, after the refused attempts.
        answer(SHOP_PRICE, "{'retCode':0,'retMessage':'定价成功'}");
        dialogText(price, R.id.search_sbh_et, "7");
        tap(price.findViewById(R.id.search_sure));
        JSONObject sent = sent(SHOP_PRICE);
        // Shops ticked one by one give isRevoke 2 and a list holding just those shops.
        assertEquals("2", sent.getString("isRevoke"));
        assertEquals("7", sent.getString("bulkPrice"));
        JSONArray shops = sent.getJSONArray("list");
        assertEquals(1, shops.length());
        assertEquals("m2", shops.getJSONObject(0).getString("userId"));
        assertEquals("定价成功", toast());
        // On success the screen returns RESULT_OK to its caller and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void choosingAllShopsSendsTheOnesLeftOutAsExceptions() throws Exception {
        answer(SHOPS, TWO_SHOPS);
        answer(SHOP_PRICE, "{'retCode':0,'retMessage':'定价成功'}");
        EditGoodListNewActivity screen = open(goods(EditGoodListNewActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // With all shops chosen, unticking m1 makes the request carry isRevoke 3 and list only m1,
        // the shop left out, so the list holds exceptions in this mode.
        click(screen, R.id.allchecked_img);
        tap(row(list, 0).findViewById(R.id.pschoice_img));
        click(screen, R.id.submit_btn);
        dialogText(dialog(), R.id.search_sbh_et, "5");
        tap(dialog().findViewById(R.id.search_sure));
        JSONObject sent = sent(SHOP_PRICE);
        assertEquals("3", sent.getString("isRevoke"));
        assertEquals("m1", sent.getJSONArray("list").getJSONObject(0).getString("userId"));
        assertEquals(1, sent.getJSONArray("list").length());
    }

    @Test
    public void shopByShopPricingSavesTheEditedPrices() throws Exception {
        answer(SHOPS, TWO_SHOPS);
        EditGoodListPActivity screen = open(goods(EditGoodListPActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("售价请设置在3-9元之间", text(screen, R.id.range_tv));
        // Row 1 is m2, which has no customPrice in the answer.
        assertEquals("未定价", rowText(list, 1, R.id.price_tv));
        // Saving before any price has been edited is refused.
        click(screen, R.id.submit_btn);
        assertEquals("请先修改定价再进行保存", toast());

        EditText price = row(list, 1).findViewById(R.id.price_tv);
        // The field is focused and the looper run before the text changes, as when a user taps
        // into it first.
        price.requestFocus();
        idle();
        // 12 exceeds the maximum 9, so nothing is sent.
        price.setText("12");
        click(screen, R.id.submit_btn);
        assertEquals("请正确填写商品定价", toast());
        assertEquals(0, count(SHOP_PRICE));

        answer(SHOP_PRICE, "{'retCode':0,'retMessage':'保存成功'}");
        // 6.5 lies within 3 to 9. Only the edited shop m2 is sent, with its new customPrice, while
        // the untouched m1 is left out.
        price.setText("6.5");
        click(screen, R.id.submit_btn);
        JSONArray shops = sent(SHOP_PRICE).getJSONArray("list");
        assertEquals(1, shops.length());
        assertEquals("m2", shops.getJSONObject(0).getString("userId"));
        assertEquals("6.5", shops.getJSONObject(0).getString("customPrice"));
        assertEquals("保存成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void shopByShopPricingNeedsShopsHoldingTheGoods() throws Exception {
        // An empty shop list gives a no-data toast, and submit then refuses to price goods that no
        // shop holds.
        answer(SHOPS, "{'retCode':0,'activated':[]}");
        EditGoodListPActivity screen = open(goods(EditGoodListPActivity.class));
        assertEquals("暂无商户数据", toast());
        click(screen, R.id.submit_btn);
        assertEquals("该商品尚未出库给商户，暂不可定价！", toast());
    }

    @Test
    public void goodsPriceIsSetForTheGoodsChosenFromTheList() throws Exception {
        SetPriceActivity screen = open(intent(SetPriceActivity.class));
        // Submitting before a goods item is picked is refused.
        click(screen, R.id.submit_btn);
        assertEquals("请选择商品", toast());

        // One goods item with stock 30 and the range 2 to 6.
        String page = "{'retCode':0,'pmsCommodityList':[{'id':'g7','commodityName':'红茶','minimumPrice':'2','maximumPrice':'6','personCommStockStr':'30'}]}";
        answer("pmsCommodityAction/selectCommodity", page);
        // select_rel starts the picker screen; follow opens it from the started intent.
        click(screen, R.id.select_rel);
        MerchandiseActivity goods = follow(screen, MerchandiseActivity.class);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        assertEquals("库存30件", rowText(list, 0, R.id.merchandise_number));
        pullUp(goods.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("pmsCommodityAction/selectCommodity").getInt("pageNum"));
        // Tapping the row picks g7, and result hands the picker's result back to the pricing
        // screen, which then shows g7's name and the 2-6 range.
        tap(row(list, 0));
        result(screen, goods);
        assertEquals("红茶", text(screen, R.id.marchandis_name_tv));
        assertEquals("售价请设置在2-6元之间", text(screen, R.id.range_tv));

        // An empty price and 1, which is below the minimum 2, are refused without any request.
        click(screen, R.id.submit_btn);
        assertEquals("请填写商品定价", toast());
        type(screen, R.id.price, "1");
        click(screen, R.id.submit_btn);
        assertEquals("请正确填写商品定价", toast());
        assertEquals(0, count("pmsPersonageCommodityAction/commodityPriced"));

        answer("pmsPersonageCommodityAction/commodityPriced", "{'retCode':0,'retMessage':'ok'}");
        // 4 lies within 2 to 6 and is sent with g7's id; the toast is the screen's own text, not
        // the answer's retMessage.
        type(screen, R.id.price, "4");
        click(screen, R.id.submit_btn);
        JSONObject sent = sent("pmsPersonageCommodityAction/commodityPriced");
        assertEquals("g7", sent.getString("commodityId"));
        assertEquals("4", sent.getString("customPrice"));
        assertEquals("定价成功", toast());
        assertTrue(screen.isFinishing());
    }
}
