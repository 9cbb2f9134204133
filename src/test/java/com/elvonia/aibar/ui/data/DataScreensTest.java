/*
 * Exercises the sales report screens on Robolectric: the home page menus and today's-income link
 * that open them, the sales detail list with paging, filtering and error answers, the sales
 * statistics list and chart, the hot-commodity ranking and the report entry page. Each test gives
 * an endpoint a canned answer with on(), opens the screen, checks the fields of the last request
 * with request() and waits with until() for the answer to reach the views. The stored userId "U7"
 * and role code decide which request field carries the user, and day() builds the dates a range
 * must cover. Taps on guarded views go through tap(), which first moves the main looper's clock on
 * by a second.
 */
package com.elvonia.aibar.ui.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.PmsAssembly;
import com.elvonia.aibar.ui.ScreenTest;
import com.elvonia.aibar.ui.adapter.HomeRecyclerAdapter;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.view.CommonDialog2;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The data reports: sales detail (menu AIA103, and the home page's income figures), sales
 * statistics (AIA203), hot commodities (AIA303) and the report entry screen.
 */
@RunWith(RobolectricTestRunner.class)
// The screens' OnMultiClickListener drops a tap within a second of the last: on Robolectric's clock.
@Config(instrumentedPackages = "com.elvonia.aibar.utils")
public class DataScreensTest extends ScreenTest {
    private static final String DETAIL = "pmsCommoditySaleOrderAction/querySaleDetail.action";
    private static final String COUNT = "pmsCommoditySaleOrderAction/querySaleCount.action";
    private static final String BEST = "pmsCommoditySaleOrderAction/querySaleBest.action";

    /**
     * Every request is expected to carry "U7" in one field or another, so the id is stored before
     * each test.
     */
    @Before
    public void login() {
        SPUtils.putData("userId", "U7");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Gives today's date moved by offset days, formatted as yyyy-MM-dd in the default time zone;
     * day(-6) on 2026-12-07 gives 2026-12-01.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The home page built from the assembly, in a plain screen. */
    private static RecyclerView home(Activity screen, String assembly) {
        RecyclerView page = new RecyclerView(screen);
        page.setLayoutManager(new LinearLayoutManager(screen));
        page.setAdapter(new HomeRecyclerAdapter(screen, Collections.singletonList(new Gson().fromJson(assembly, PmsAssembly.class))));
        screen.setContentView(page);
        return page;
    }

    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds a home page whose only menu item has this code, taps it and returns the class of the
     * started screen.
     */
    private static String homeMenu(String code) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = home(screen, "{\"code\":\"AppMenu\",\"id\":\"A1\",\"agentMenus\":[{\"code\":\"" + code + "\",\"isChild\":\"0\"}]}");
        click(row((RecyclerView) row(page, 0).findViewById(R.id.recycle_menu), 0));
        return started(screen);
    }

    /** Taps the view a second after the last tap. */
    private static void tap(View view) {
        // Idling the main looper for a second moves Robolectric's clock past the one-second guard,
        // so a tap right after another is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** Picks the date in the picker the tap on the field opened. */
    private static void pick(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 10 here becomes November and (2026, 10,
        // 1) is sent as "2026-11-01".
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static int count(RecyclerView list) {
        // Gives -1 while no adapter is set, so a screen that never set one is told apart from one
        // whose list is empty (0).
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeMenuCodesOpenTheReports() {
        assertEquals(SaleDetailActivity.class.getName(), homeMenu("AIA103"));
        assertEquals(SaleNumActivity.class.getName(), homeMenu("AIA203"));
        assertEquals(HotNumActivity.class.getName(), homeMenu("AIA303"));
    }

    private static String details(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            // Each row after the first is preceded by a comma, and every row has the same
            // equipment, 3.50 payment, time and location, so only the names differ; details("可乐",
            // "雪碧") gives two rows.
            rows.append(rows.length() > 0 ? "," : "").append("{\"commodityName\":\"").append(name)
                    .append("\",\"equipmentNumber\":\"EQ1\",\"paymentMoney\":\"3.50\",\"paymentTime\":\"2026-12-01 10:00:00\",\"location\":\"8楼\"}");
        }
        return "{\"retCode\":0,\"perCommList\":[" + rows + "]}";
    }

    @Test
    public void todaysIncomeOpensTheDaysSalesThatPageAndRefresh() throws Exception {
        // With this role code the request is expected to carry the user in userNumber; the
        // "buhuoyuan" test below expects replenisherNumber instead.
        SPUtils.putData("code", "gongsizongdai");
        Activity homeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = home(homeScreen, "{\"code\":\"AppStaticAll\",\"id\":\"A2\",\"statistics\":{\"todayIncome\":\"12.00\"}}");
        click(row(page, 0).findViewById(R.id.tv_income_detail));
        Intent intent = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(SaleDetailActivity.class.getName(), intent.getComponent().getClassName());

        // The answer is tied to requests containing pageNum 1, so the page-2 answer set later does
        // not replace it.
        on(DETAIL, "\"pageNum\":1", details("可乐", "雪碧"));
        SaleDetailActivity screen = open(SaleDetailActivity.class, intent);
        // Opened from today's income, the screen asks for today to today, on page 1 with 10 rows a
        // page.
        request(DETAIL, "\"beginTime\":\"" + day(0) + "\"", "\"endTime\":\"" + day(0) + "\"", "\"pageNum\":1",
                "\"pageSize\":10", "\"userNumber\":\"U7\"");
        RecyclerView list = screen.findViewById(R.id.detali_recycl);
        until(() -> count(list) == 2);
        assertEquals("可乐", text(row(list, 0), R.id.saledetali_nume));
        assertEquals("¥3.50", text(row(list, 0), R.id.saledetali_money));
        assertEquals("8楼", text(row(list, 0), R.id.saledetali_seat));

        on(DETAIL, "\"pageNum\":2", details("芬达"));
        // Loading more asks for page 2, whose one row is added to the two already shown.
        loadMore(screen.findViewById(R.id.detail_smart), list);
        request(DETAIL, "\"pageNum\":2");
        until(() -> count(list) == 3);

        // Pulling down asks for page 1 again and replaces the three rows with its two.
        pull(screen.findViewById(R.id.detail_smart), true);
        request(DETAIL, "\"pageNum\":1");
        until(() -> count(list) == 2);
    }

    @Test
    public void filterSendsThePickedRangeAndShowsAnEmptyAnswer() throws Exception {
        SPUtils.putData("code", "buhuoyuan");
        on(DETAIL, "{\"retCode\":1,\"retMessage\":\"暂无数据\"}");
        SaleDetailActivity screen = open(SaleDetailActivity.class, new Intent());
        // Opened without extras, the screen asks for the detail with an empty beginTime.
        request(DETAIL, "\"beginTime\":\"\"", "\"replenisherNumber\":\"U7\"");
        // A retCode 1 answer shows the empty view and hides the list.
        until(() -> screen.findViewById(R.id.check_kong2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.detali_recycl).getVisibility());

        assertEquals("筛选", text(screen, R.id.toolbar_end));
        click(screen.findViewById(R.id.toolbar_end));
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter dialog's start and end fields each open a date picker; the range sent is
        // 2026-11-01 to 2026-11-30.
        pick(filter.findViewById(R.id.search_start_time), 2026, 10, 1);
        pick(filter.findViewById(R.id.search_end_time), 2026, 10, 30);
        on(DETAIL, details("可乐"));
        click(filter.findViewById(R.id.search_sure));
        request(DETAIL, "\"beginTime\":\"2026-11-01\"", "\"endTime\":\"2026-11-30\"", "\"pageNum\":1");
        RecyclerView list = screen.findViewById(R.id.detali_recycl);
        until(() -> count(list) == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.check_kong2).getVisibility());

        on(DETAIL, "{\"retCode\":1,\"retMessage\":\"暂无数据\"}");
        // Page 2 answered with retCode 1 only shows a no-more-data toast and leaves the one row in
        // place.
        loadMore(screen.findViewById(R.id.detail_smart), list);
        untilToast("暂无更多数据");
        assertEquals(1, count(list));
    }

    @Test
    public void anExpiredLoginAsksToLogInAgainInsteadOfShowingNoSales() throws Exception {
        // retCode 61 is handled apart from retCode 1: the login-expired message appears in a
        // CommonDialog2, and the empty view stays hidden.
        on(DETAIL, "{\"retCode\":61,\"retMessage\":\"登录已失效，请重新登录\"}");
        SaleDetailActivity screen = open(SaleDetailActivity.class, new Intent());
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog2);
        assertEquals("登录已失效，请重新登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.check_kong2).getVisibility());
    }

    /**
     * Two sale rows for the list, 09:00 and then 10:00, plus two timed payments in perCommList2.
     */
    private static final String SALES = "{\"retCode\":0,"
            + "\"perCommList\":[{\"paymentTime\":\"09:00\",\"quantity\":\"2\",\"paymentMoney\":\"7.00\"},"
            + "{\"paymentTime\":\"10:00\",\"quantity\":\"1\",\"paymentMoney\":\"3.50\"}],"
            + "\"perCommList2\":[{\"paymentTime\":\"2026-12-01 09:00\",\"paymentMoney\":\"7.00\"},"
            + "{\"paymentTime\":\"2026-12-01 10:00\",\"paymentMoney\":\"3.50\"}]}";

    @Test
    public void salesStatisticsShowTodayThenTheChosenRange() throws Exception {
        on(COUNT, SALES);
        SaleNumActivity screen = open(SaleNumActivity.class, new Intent());
        request(COUNT, "\"beginTime\":\"" + day(0) + "\"", "\"endTime\":\"" + day(0) + "\"", "\"userNumber\":\"U7\"");
        RecyclerView list = screen.findViewById(R.id.recycle);
        until(() -> count(list) == 2);
        // The rows appear in reverse of the answer's order, so 10:00 is row 0 and the 09:00 row,
        // with quantity 2, is row 1.
        assertEquals("the latest first", "10:00", text(row(list, 0), R.id.comname_tv));
        assertEquals("2", text(row(list, 1), R.id.commcount_tv));
        assertNotNull(((LineChart) screen.findViewById(R.id.chart1)).getData());
        // type_lin stays hidden while no role code is stored; the "dailishang" test below shows
        // it.
        assertEquals(View.GONE, screen.findViewById(R.id.type_lin).getVisibility());

        click(screen.findViewById(R.id.weendy_tv));
        // The week button asks for seven days ending today, from day(-6) to day(0) with both ends
        // included.
        request(COUNT, "\"beginTime\":\"" + day(-6) + "\"", "\"endTime\":\"" + day(0) + "\"");

        pick(screen.findViewById(R.id.start_time), 2026, 10, 1);
        pick(screen.findViewById(R.id.end_time), 2026, 10, 30);
        request(COUNT, "\"beginTime\":\"2026-11-01\"", "\"endTime\":\"2026-11-30\"");
    }

    @Test
    public void agentsSeeAllOrTheirOwnSalesAndAnEmptyAnswerSaysSo() throws Exception {
        SPUtils.putData("code", "dailishang");
        on(COUNT, "{\"retCode\":0,\"retMessage\":\"暂无销售数据\",\"perCommList\":[]}");
        SaleNumActivity screen = open(SaleNumActivity.class, new Intent());
        untilToast("暂无销售数据");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type_lin).getVisibility());
        // An empty perCommList leaves the list without an adapter, which count() would report as
        // -1.
        assertNull(((RecyclerView) screen.findViewById(R.id.recycle)).getAdapter());

        click(screen.findViewById(R.id.mytype_tv));
        // Choosing the user's own sales sends the user in both angentNumber and merchantNumber.
        request(COUNT, "\"angentNumber\":\"U7\"", "\"merchantNumber\":\"U7\"");
    }

    private static String hot(int from, int to) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i <= to; i++) {
            // Row i gets rank i, name 商品i, quantity 20 - i and payment 100 - i, so row 4 has
            // quantity 16 and payment 96.
            rows.append(rows.length() > 0 ? "," : "").append("{\"rownum\":\"").append(i).append("\",\"commodityName\":\"商品")
                    .append(i).append("\",\"quantity\":\"").append(20 - i).append("\",\"paymentMoney\":\"").append(100 - i).append("\"}");
        }
        return "{\"retCode\":0,\"perCommList\":[" + rows + "]}";
    }

    @Test
    public void hotCommoditiesRankPageRefreshAndChangeRange() throws Exception {
        on(BEST, "\"pageNum\":1", hot(1, 6));
        HotNumActivity screen = open(HotNumActivity.class, new Intent());
        request(BEST, "\"beginTime\":\"" + day(0) + "\"", "\"pageNum\":1", "\"pageSize\":10", "\"userNumber\":\"U7\"");
        RecyclerView list = screen.findViewById(R.id.recycle);
        until(() -> count(list) == 6);
        assertEquals("a medal, no number", "", text(row(list, 0), R.id.ph_tv));
        assertEquals("4", text(row(list, 3), R.id.ph_tv));
        assertEquals("商品4", text(row(list, 3), R.id.comname_tv));
        // commsale_tv shows paymentMoney, which is 100 - 4 = 96 for the fourth row.
        assertEquals("96", text(row(list, 3), R.id.commsale_tv));
        BarChart chart = screen.findViewById(R.id.combineChart);
        assertNotNull(chart.getData());

        on(BEST, "\"pageNum\":2", hot(7, 8));
        // Page 2 adds rows 7 and 8 to the six already shown, and the pull down that follows asks
        // for page 1 and goes back to six.
        loadMore(screen.findViewById(R.id.refresh_Layout), list);
        request(BEST, "\"pageNum\":2");
        until(() -> count(list) == 8);
        pull(screen.findViewById(R.id.refresh_Layout), true);
        request(BEST, "\"pageNum\":1");
        until(() -> count(list) == 6);

        on(BEST, "\"pageNum\":1", "{\"retCode\":0,\"retMessage\":\"暂无热销商品\",\"perCommList\":[]}");
        click(screen.findViewById(R.id.mounth_tv));
        // The month button asks for thirty days ending today, from day(-29) to day(0).
        request(BEST, "\"beginTime\":\"" + day(-29) + "\"", "\"endTime\":\"" + day(0) + "\"", "\"pageNum\":1");
        untilToast("暂无热销商品");
        // Unlike the statistics screen, an empty answer here leaves an adapter with no rows, and
        // the chart's data is cleared.
        assertEquals(0, count(list));
        assertNull("the chart is cleared for the new range", chart.getData());
    }

    @Test
    public void reportEntryOpensEachReport() {
        DataReportActivity screen = open(DataReportActivity.class, new Intent());
        assertEquals("数据报表", text(screen, R.id.toolbar_title));
        // Each tap waits a second, so the four taps in a row are not dropped as repeats.
        tap(screen.findViewById(R.id.data_detailed));
        assertEquals(SaleDetailActivity.class.getName(), started(screen));
        tap(screen.findViewById(R.id.data_sell_num));
        assertEquals(SaleNumActivity.class.getName(), started(screen));
        tap(screen.findViewById(R.id.data_income_num));
        assertEquals(IncomeNumActivity.class.getName(), started(screen));
        tap(screen.findViewById(R.id.data_hot_num));
        assertEquals(HotNumActivity.class.getName(), started(screen));
    }
}
