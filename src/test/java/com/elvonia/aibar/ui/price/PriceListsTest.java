/*
 * Drives the self-run and merchant goods lists, the price edit screen, the price-record list and
 * the stock-record list against queued JSON answers. It checks both what each screen shows and the
 * requestData each screen sends. Tests queue answers per action before opening a screen, act
 * through taps, typing, spinner choices and pulls, and read requests back with sent (the latest
 * one) and count. The harness keeps serving the last queued answer, so several answers script
 * successive pages, while a single answer serves every reload. The edit tests also pin down the
 * order in which the price and the lower-level buy price are validated.
 */
package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

/** The pricing lists the home menu opens: self-run goods, merchant goods, price records, stock records. */
public class PriceListsTest extends PriceHarness {

    /**
     * The goods-list action and the category action used by several tests: list screens load from
     * GOODS, and their filters load categories from CATEGORIES.
     */
    static final String GOODS = "pmsPersonageCommodityAction/queryPerComm";
    static final String CATEGORIES = "pmsPersonageCommodityAction/selectCommCategory";

    /**
     * Builds one goods-list answer. totalPageSize is the number the screen shows as "高级查询(N种商品)".
     * Each name becomes a row with id "g-"+name and fixed values: custom price 5.00, range 3 to 9,
     * buy price 4, parent buy price 3.5, and two unpriced shops. For example, goods(12, "可乐",
     * "雪碧") gives two rows and a total of 12.
     */
    static String goods(int total, String... names) {
        StringBuilder rows = new StringBuilder();
        for (String n : names) {
            // A comma goes before every row except the first, since rows is empty only until the
            // first append.
            rows.append(rows.length() == 0 ? "" : ",").append("{'id':'g-").append(n).append("','commodityName':'").append(n)
                    .append("','introduce':'330ml','isPrice':'1','customPrice':'5.00','minimumPrice':'3','maximumPrice':'9',")
                    .append("'buyPrice':'4','parentBuyPrice':'3.5','unPriceCount':'2','merchantIsPrice':'2'}");
        }
        return "{'retCode':0,'totalPageSize':" + total + ",'pmsEquipmentList':[" + rows + "]}";
    }

    /**
     * Selects a position in a dialog's spinner, then idles so the screen handles the selection
     * before the next step.
     */
    static void choose(Dialog dialog, int spinner, int position) {
        ((Spinner) dialog.findViewById(spinner)).setSelection(position);
        idle();
    }

    @Test
    public void selfRunGoodsListPagesOnAndRefreshes() throws Exception {
        // Four answers script four requests in turn: page 1 with two rows, page 2 with one row, an
        // empty page that ends paging, and then the refresh's page 1. After that, the harness
        // keeps serving the last one.
        answer(GOODS, goods(12, "可乐", "雪碧"));
        answer(GOODS, goods(12, "红茶"));
        answer(GOODS, "{'retCode':0,'pmsEquipmentList':[]}");
        answer(GOODS, goods(12, "矿泉水"));
        ZYGoodsListActivity screen = open(intent(ZYGoodsListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONObject first = sent(GOODS);
        assertEquals("u1", first.getString("userId"));
        assertEquals(1, first.getInt("pageNum"));
        assertEquals("自营定价", text(screen, R.id.toolbar_title));
        // The header count comes from totalPageSize (12), not from the two rows received.
        assertEquals("高级查询(12种商品)", text(screen, R.id.wdsb_tv));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("￥5.00", rowText(list, 0, R.id.goodsp_price));
        assertEquals("修改定价", rowText(list, 0, R.id.goodsprice_edit_btn));

        pullUp(screen.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(GOODS).getInt("pageNum"));
        // Page 2 is appended to the list: 2 + 1 = 3 rows.
        assertEquals(3, list.getAdapter().getItemCount());
        pullUp(screen.findViewById(R.id.refresh_Layout));
        // The third pull gets the empty answer, which brings the total to three requests and shows
        // the no-more-data toast.
        assertEquals(3, count(GOODS));
        assertEquals("暂无更多数据", toast());

        pullDown(screen.findViewById(R.id.refresh_Layout));
        assertEquals(1, sent(GOODS).getInt("pageNum"));
        // A pull down asks for page 1 again and replaces the rows instead of appending, so only
        // 矿泉水 is left.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("矿泉水", rowText(list, 0, R.id.goodsp_name));
    }

    @Test
    public void selfRunGoodsSearchAndAdvancedFilter() throws Exception {
        answer(GOODS, goods(2, "可乐", "雪碧"));
        answer(CATEGORIES, "{'retCode':0,'commCategory':[{'id':'c1','categoryName':'饮料'},{'id':'c2','categoryName':'零食'}]}");
        ZYGoodsListActivity screen = open(intent(ZYGoodsListActivity.class));
        // Categories load once, when the screen opens, before the filter is ever shown.
        assertEquals(1, count(CATEGORIES));

        type(screen, R.id.search_et, "可乐");
        click(screen, R.id.search_btn);
        assertEquals("可乐", sent(GOODS).getString("commodityName"));

        click(screen, R.id.wdxb_layout);
        Dialog filter = dialog();
        // The filter dialog repeats the total from the latest list answer.
        assertEquals("高级查询(2种商品)", ((android.widget.TextView) filter.findViewById(R.id.shebeipop_tv)).getText().toString());
        // Position 3 of the state spinner sends isPrice "2". Position 3 of the type spinner sends
        // the second category, c2; the price-record test shows that position 2 gives the first
        // category.
        choose(filter, R.id.search_state_sp, 3);
        choose(filter, R.id.search_type_sp, 3);
        ((android.widget.TextView) filter.findViewById(R.id.search_sbh_et)).setText("雪");
        tap(filter.findViewById(R.id.search_sure));
        JSONObject sent = sent(GOODS);
        assertEquals("2", sent.getString("isPrice"));
        assertEquals("c2", sent.getString("categoryId"));
        assertEquals("雪", sent.getString("commodityName"));
        // Confirming the filter restarts the query from page 1.
        assertEquals(1, sent.getInt("pageNum"));
    }

    @Test
    public void selfRunGoodsPricedOnTheEditScreenReloadTheList() throws Exception {
        answer(GOODS, goods(1, "可乐"));
        ZYGoodsListActivity list = open(intent(ZYGoodsListActivity.class));
        // The row's edit button starts EditGoodPActivity; follow opens it with that intent, so the
        // row's data arrives as extras.
        tap(row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.goodsprice_edit_btn));
        EditGoodPActivity edit = follow(list, EditGoodPActivity.class);
        assertEquals("可乐", text(edit, R.id.goods_name));
        // The range texts come from the row's minimumPrice 3, maximumPrice 9 and parentBuyPrice
        // 3.5.
        assertEquals("售价请设置在3-9元之间", text(edit, R.id.range_tv));
        assertEquals("下级进货价不得小于3.5元", text(edit, R.id.buyrange_tv));
        assertEquals("5.00", text(edit, R.id.price));

        answer("pmsPersonageCommodityAction/commodityPriced", "{'retCode':0,'retMessage':'定价成功'}");
        type(edit, R.id.price, "6.5");
        type(edit, R.id.buyprice, "4");
        click(edit, R.id.submit_btn);
        JSONObject sent = sent("pmsPersonageCommodityAction/commodityPriced");
        assertEquals("g-可乐", sent.getString("commodityId"));
        assertEquals("6.5", sent.getString("customPrice"));
        assertEquals("4", sent.getString("buyPrice"));
        assertEquals("定价成功", toast());
        assertTrue(edit.isFinishing());

        int before = count(GOODS);
        // Handing the finished edit screen's result back to the list makes the list reload page 1,
        // which adds exactly one GOODS request.
        result(list, edit);
        assertEquals(before + 1, count(GOODS));
        assertEquals(1, sent(GOODS).getInt("pageNum"));
    }

    @Test
    public void priceEditRefusesWrongPrices() throws Exception {
        // The extras give the same bounds a row would: a price range of 3 to 9 and a lower-level
        // buy-price floor of 3.5.
        Intent intent = intent(EditGoodPActivity.class).putExtra("Id", "g1").putExtra("CommodityName", "可乐")
                .putExtra("MinimumPrice", "3").putExtra("MaximumPrice", "9").putExtra("parentBuyPrice", "3.5");
        EditGoodPActivity edit = open(intent);
        // Checks run in a fixed order, and any failure stops the submit with its own toast: empty
        // price, price outside 3 to 9 (9.5), empty buy price, then buy price below 3.5 (3).
        click(edit, R.id.submit_btn);
        assertEquals("请填写商品定价", toast());
        type(edit, R.id.price, "9.5");
        click(edit, R.id.submit_btn);
        assertEquals("请正确填写商品定价", toast());
        type(edit, R.id.price, "6");
        click(edit, R.id.submit_btn);
        assertEquals("请填写下级进货价", toast());
        type(edit, R.id.buyprice, "3");
        click(edit, R.id.submit_btn);
        assertEquals("请正确填写下级进货价", toast());
        // None of the refused submits reached the back end.
        assertEquals(0, count("pmsPersonageCommodityAction/commodityPriced"));

        answer("pmsPersonageCommodityAction/commodityPriced", "{'retCode':5,'retMessage':'商品已下架'}");
        // A buy price of 3.5 equals the floor and passes. The back end then refuses with retCode
        // 5, the toast shows its retMessage, and the screen stays open.
        type(edit, R.id.buyprice, "3.5");
        click(edit, R.id.submit_btn);
        assertEquals("商品已下架", toast());
        assertEquals(false, edit.isFinishing());
    }

    @Test
    public void priceEditRefusesANonNumericOrZeroPrice() throws Exception {
        // With a minimum of 0, a zero price can only be refused for being zero, not for falling
        // below the range.
        EditGoodPActivity edit = open(intent(EditGoodPActivity.class).putExtra("Id", "g1").putExtra("CommodityName", "可乐")
                .putExtra("MinimumPrice", "0").putExtra("MaximumPrice", "9").putExtra("parentBuyPrice", "3.5"));
        // The buy price is set to a valid value first, so any toast here comes from the price
        // check.
        type(edit, R.id.buyprice, "4");
        // A lone dot is not a number, and it is refused with the same toast as an out-of-range
        // price.
        type(edit, R.id.price, ".");
        click(edit, R.id.submit_btn);
        assertEquals("请正确填写商品定价", toast());
        type(edit, R.id.price, "0.00");
        click(edit, R.id.submit_btn);
        assertEquals("请正确填写商品定价", toast());
        assertEquals(0, count("pmsPersonageCommodityAction/commodityPriced"));
    }

    @Test
    public void merchantGoodsListShowsUnpricedShopsAndOpensMerchantPricing() throws Exception {
        answer(GOODS, goods(1, "可乐"));
        SHGoodsListActivity screen = open(intent(SHGoodsListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("商户定价", text(screen, R.id.toolbar_title));
        // Merchant rows show the count of unpriced shops (unPriceCount 2) in place of the price,
        // and the button reads 去定价.
        assertEquals("剩余2家未定价", rowText(list, 0, R.id.goodsp_price));
        assertEquals("去定价", rowText(list, 0, R.id.goodsprice_edit_btn));

        tap(row(list, 0).findViewById(R.id.goodsprice_edit_btn));
        Intent opened = started(screen, EditGoodListNewActivity.class);
        // The row's id and maximumPrice reach the merchant pricing screen as the Id and
        // MaximumPrice extras.
        assertEquals("g-可乐", opened.getStringExtra("Id"));
        assertEquals("9", opened.getStringExtra("MaximumPrice"));
    }

    @Test
    public void merchantAccountsFilterTheirGoodsByMerchantPricing() throws Exception {
        // For a merchant account, the state filter sends merchantIsPrice instead of isPrice;
        // position 2 sends "1".
        SPUtils.putData("code", "shanghu");
        answer(GOODS, goods(1, "可乐"));
        SHGoodsListActivity screen = open(intent(SHGoodsListActivity.class));
        click(screen, R.id.wdxb_layout);
        Dialog filter = dialog();
        choose(filter, R.id.search_state_sp, 2);
        tap(filter.findViewById(R.id.search_sure));
        JSONObject sent = sent(GOODS);
        assertEquals("1", sent.getString("merchantIsPrice"));
        assertEquals(false, sent.has("isPrice"));
    }

    @Test
    public void newMerchantGoodsListSearchesAndOpensPerShopPricing() throws Exception {
        answer(GOODS, goods(1, "可乐"));
        NewSHGoodsListActivity screen = open(intent(NewSHGoodsListActivity.class));
        assertEquals("商户商品定价", text(screen, R.id.toolbar_title));
        type(screen, R.id.search_et, "可");
        // This screen searches from search_img rather than from a search button.
        click(screen, R.id.search_img);
        assertEquals("可", sent(GOODS).getString("commodityName"));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        tap(row(list, 0).findViewById(R.id.goodsprice_edit_btn));
        assertEquals("g-可乐", started(screen, EditGoodListPActivity.class).getStringExtra("Id"));
    }

    @Test
    public void priceRecordsFilterByPricingTypeAndCategory() throws Exception {
        // One record with priceType 2 and a target merchant; totalPageSize 3 feeds the header
        // count.
        String records = "{'retCode':0,'totalPageSize':3,'pcprList':[{'commodityName':'可乐','priceType':'2','toMerchant':'星河酒店',"
                + "'commodityPrice':'6','buyPrice':'4','createTime':'2024-05-01 10:00'}]}";
        answer("pmsCommodityPriceRecordAction/selectCommodityPriceRecord", records);
        answer(CATEGORIES, "{'retCode':0,'commCategory':[{'id':'c1','categoryName':'饮料'}]}");
        PriceRecordListActivity screen = open(intent(PriceRecordListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("定价记录", text(screen, R.id.toolbar_title));
        // The record query sends the saved userId under the name agentId.
        assertEquals("u1", sent("pmsCommodityPriceRecordAction/selectCommodityPriceRecord").getString("agentId"));
        assertEquals("高级查询(3种商品)", text(screen, R.id.wdsb_tv));
        // A priceType of 2 adds the 商户商品定价 label after the name.
        assertEquals("可乐(商户商品定价)", rowText(list, 0, R.id.goods_name));
        assertEquals("指定商户：星河酒店", rowText(list, 0, R.id.goods_tomerchant));

        click(screen, R.id.wdxb_layout);
        Dialog filter = dialog();
        // State position 3 sends priceType "2"; type position 2 sends the only category, c1.
        choose(filter, R.id.search_state_sp, 3);
        choose(filter, R.id.search_type_sp, 2);
        tap(filter.findViewById(R.id.search_sure));
        JSONObject sent = sent("pmsCommodityPriceRecordAction/selectCommodityPriceRecord");
        assertEquals("2", sent.getString("priceType"));
        assertEquals("c1", sent.getString("categoryId"));
        assertEquals(1, sent.getInt("pageNum"));
    }

    @Test
    public void priceRecordsReloadFromTheFirstPageWhenTheFilterIsCancelled() throws Exception {
        String records = "pmsCommodityPriceRecordAction/selectCommodityPriceRecord";
        // This one answer serves every request below: opening, the filter, loading more and the
        // cancel make four requests in all.
        answer(records, "{'retCode':0,'totalPageSize':3,'pcprList':[{'commodityName':'可乐','priceType':'2'}]}");
        PriceRecordListActivity screen = open(intent(PriceRecordListActivity.class));
        click(screen, R.id.wdxb_layout);
        choose(dialog(), R.id.search_state_sp, 2);
        tap(dialog().findViewById(R.id.search_sure));
        // With only one row the list cannot scroll, so pullUp drags upward to load the next page.
        pullUp(screen.findViewById(R.id.refresh_Layout));
        click(screen, R.id.wdxb_layout);
        // Cancelling the filter clears priceType to an empty string and reloads from page 1. The
        // list therefore drops the loaded-more page and goes back to the single row of the
        // repeated answer.
        tap(dialog().findViewById(R.id.search_cancel));
        JSONObject sent = sent(records);
        assertEquals(4, count(records));
        assertEquals(1, sent.getInt("pageNum"));
        assertEquals("", sent.getString("priceType"));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void stockRecordsSearchAndPageOn() throws Exception {
        // This answer carries no totalPageSize, yet loading more still asks for page 2.
        String page = "{'retCode':0,'pmsTranceStatementList':[{'commodityName':'可乐','skuType':'商品入库','fromAgentName':'总仓',"
                + "'fromType':'仓库','commodityNum':12,'createTime':'2024-05-01'}]}";
        answer("pmsCommodityAction/selectPersonageCommodityRecord", page);
        CrklsListActivity screen = open(intent(CrklsListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("出入库流水", text(screen, R.id.toolbar_title));
        // An inbound row (商品入库) shows its commodityNum of 12 as "+12件", and tv_out shows
        // fromAgentName.
        assertEquals("+12件", rowText(list, 0, R.id.tv_count));
        assertEquals("总仓", rowText(list, 0, R.id.tv_out));

        pullUp(screen.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("pmsCommodityAction/selectPersonageCommodityRecord").getInt("pageNum"));
        // The repeated answer is appended as page 2: 1 + 1 = 2 rows.
        assertEquals(2, list.getAdapter().getItemCount());

        type(screen, R.id.search_et, "雪碧");
        // A search restarts at page 1 and replaces the two rows with the single row of the answer.
        click(screen, R.id.search_img);
        JSONObject sent = sent("pmsCommodityAction/selectPersonageCommodityRecord");
        assertEquals("雪碧", sent.getString("commodityName"));
        assertEquals(1, sent.getInt("pageNum"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

}
