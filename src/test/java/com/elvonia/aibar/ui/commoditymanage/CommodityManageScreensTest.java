/*
 * Drives the hotel and restaurant commodity-management screens under Robolectric against scripted
 * JSON back-end answers. It covers the commodity list with its shelf popup, the library add
 * screen, commodity details, the specification list, detail and add screens, and the restaurant
 * add screen with its picture uploads. Each test opens a screen or follows the intent an upstream
 * screen started, acts on views, then asserts on rows, toasts and the JSON last sent to a path.
 * The private openers share the chain list, details, specifications. The picture tests pick files
 * through Pictures, answer the uploads in plain form, and compare single-colour PNGs to see which
 * picture stays shown after an upload fails.
 */
package com.elvonia.aibar.ui.commoditymanage;

import static com.elvonia.aibar.ui.Pictures.pick;
import static com.elvonia.aibar.ui.Pictures.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.CommodityScreenTest;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityDetailsAddOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityDetailsInfoOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommodityManageListOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommoditySpecificationsInfoOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.CommoditySpecificationsListOthActivity;
import com.elvonia.aibar.ui.commoditymanage_restaurant.NewCommoditySpecificationsOthActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Commodity management of hotels (AIA2061, AIA3061) and restaurants (AIA1061, AIA3061). */
public class CommodityManageScreensTest extends CommodityScreenTest {
    private static final String STORES = "pmsAgentStoreAction/selectAgentStoreInfoList.action";
    /**
     * Prefix of the hotel commodity actions. OTH is the restaurant prefix, and LIB prefixes the
     * library category actions.
     */
    private static final String C = "b2b2cCommodity/";
    private static final String OTH = "b2b2cCommodityOth/";
    private static final String LIB = "b2b2cLibCommodityCategoryAction/";

    /**
     * Opens the hotel list with one store, s1, and two commodities: m1, priced 3 and shelved with
     * status "1", and m2, which has no price and no status.
     */
    private CommodityManageListActivity openList() throws Exception {
        on(STORES, "{\"retCode\":0,\"agentStoreList\":[{\"id\":\"s1\",\"storeName\":\"Lake Hotel\"}]}");
        on(C + "selectCommodityInfoList.action", "{\"retCode\":0,\"bcList\":[{\"id\":\"m1\",\"commodityName\":\"Cola\","
                + "\"salePrice\":\"3\",\"statusName\":\"已上架\",\"status\":\"1\"},{\"id\":\"m2\",\"commodityName\":\"Tea\",\"statusName\":\"未上架\"}]}");
        return open(CommodityManageListActivity.class);
    }


    @Test
    public void hotelCommoditiesOfTheStoreAreListedAndPaged() throws Exception {
        CommodityManageListActivity screen = openList();
        assertEquals(Arrays.asList("Lake Hotel"), rows(screen, R.id.recyclerView_store));
        // m2 has no salePrice, so its row shows the unpriced label in place of a ￥ amount.
        assertEquals(Arrays.asList("Cola|￥3|已上架", "Tea|暂未定价|未上架"), rows(screen, R.id.recyclerView_goods));
        assertEquals("s1", last(C + "selectCommodityInfoList.action").getString("storeIds"));
        // The next page returns the same two rows again and they are appended: 2 + 2 = 4 rows.
        pull(screen, R.id.refresh_Layout, false);
        assertEquals(2, last(C + "selectCommodityInfoList.action").getInt("pageNum"));
        assertEquals(4, rows(screen, R.id.recyclerView_goods).size());
    }

    @Test
    public void hotelCommoditySearchSendsTheName() throws Exception {
        CommodityManageListActivity screen = openList();
        type(screen, R.id.search_et, "Co");
        click(screen, R.id.search_btn);
        assertEquals("Co", last(C + "selectCommodityInfoList.action").getString("commodityName"));
        // The search answer replaces the list, so the count stays at 2 instead of growing to 4.
        assertEquals(2, rows(screen, R.id.recyclerView_goods).size());
    }

    @Test
    public void hotelWithoutStoresShowsTheNoStorePage() throws Exception {
        on(STORES, "{\"retCode\":1,\"retMessage\":\"无门店\"}");
        CommodityManageListActivity screen = open(CommodityManageListActivity.class);
        // With no store, the no-store layout is shown and the info layout is removed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.kkry_layout_all).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_info).getVisibility());
    }

    @Test
    public void shelvingNeedsAPricedCommodity() throws Exception {
        CommodityManageListActivity screen = openList();
        // With nothing ticked, shelving only toasts. After ticking the unpriced m2, it toasts the
        // specification message instead.
        click(screen, R.id.tv_up);
        assertEquals("请选择商品", toast());
        // The extra view id makes the click land on the row's check box rather than on the row
        // itself.
        clickRow(screen, R.id.recyclerView_goods, 1, R.id.iv_check);
        click(screen, R.id.tv_up);
        assertEquals("请先维护商品规格信息", toast());
    }

    /**
     * Ticks m1, the priced commodity, so that shelving loads its specifications by commodityId and
     * shows them in a popup. The answer holds one specification, p1, with status "1".
     */
    private PopupWindow openShelf(CommodityManageListActivity screen) throws Exception {
        on(C + "selectCommoditySpecInfoList.action", "{\"retCode\":0,\"bcsList\":[{\"id\":\"p1\",\"specName\":\"Can\","
                + "\"salePrice\":\"3\",\"status\":\"1\"}]}");
        clickRow(screen, R.id.recyclerView_goods, 0, R.id.iv_check);
        click(screen, R.id.tv_up);
        assertEquals("m1", last(C + "selectCommoditySpecInfoList.action").getString("commodityId"));
        PopupWindow pop = shadowOf(screen.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    @Test
    public void hotelCommodityIsShelvedWithAllItsSpecifications() throws Exception {
        CommodityManageListActivity screen = openList();
        on(C + "onOffShelfAllComm.action", "{\"retCode\":0}");
        PopupWindow pop = openShelf(screen);
        // Counting loads first shows that exactly one list reload follows shelving all
        // specifications.
        int loads = sent(C + "selectCommodityInfoList.action").size();
        click(pop.getContentView().findViewById(R.id.tv_up));
        JSONObject shelf = last(C + "onOffShelfAllComm.action");
        assertEquals("m1", shelf.getString("commodityId"));
        assertEquals("1", shelf.getString("status"));
        assertEquals(loads + 1, sent(C + "selectCommodityInfoList.action").size());
    }

    @Test
    public void hotelSpecificationIsTakenOffTheShelf() throws Exception {
        CommodityManageListActivity screen = openList();
        on(C + "onOffShelfComm.action", "{\"retCode\":0}");
        PopupWindow pop = openShelf(screen);
        // Tapping p1, whose status is "1", sends that specification with status "0". The spec list
        // is then loaded again, giving 2 spec queries: one for opening, one after the change.
        tapRow((RecyclerView) pop.getContentView().findViewById(R.id.recyclerView_specifications_list), 0);
        JSONObject shelf = last(C + "onOffShelfComm.action");
        assertEquals("p1", shelf.getString("id"));
        assertEquals("0", shelf.getString("status"));
        assertEquals(2, sent(C + "selectCommoditySpecInfoList.action").size());
    }

    @Test
    public void hotelStoreGetsCommoditiesFromTheLibrary() throws Exception {
        CommodityManageListActivity list = openList();
        on(LIB + "selectLibCommdityCategoryInfo.action", "{\"retCode\":0,\"categoryList\":[{\"id\":\"k1\",\"name\":\"Drinks\"}]}");
        on(LIB + "selectLibCommdityInfo.action", "{\"retCode\":0,\"libCommdityList\":[{\"commodityId\":\"L1\",\"commodityName\":\"Water\","
                + "\"introduce\":\"Still\"}]}");
        on(LIB + "saveCommInfo.action", "{\"retCode\":0}");
        click(list, R.id.tv_add);
        Intent intent = started(list);
        // The library screen receives the current store through the storeIds extra.
        assertEquals("s1", intent.getStringExtra("storeIds"));

        CommodityAddListActivity screen = open(CommodityAddListActivity.class, intent);
        assertEquals(Arrays.asList("Drinks"), rows(screen, R.id.recyclerView_store));
        assertEquals(Arrays.asList("Water|Still"), rows(screen, R.id.recyclerView_goods));
        // Library goods are loaded for the first category, k1, without any category tap.
        assertEquals("k1", last(LIB + "selectLibCommdityInfo.action").getString("categoryId"));
        click(screen, R.id.tv_add);
        assertEquals("请选择商品", toast());
        clickRow(screen, R.id.recyclerView_goods, 0);
        // The add label shows the number of ticked goods in parentheses.
        assertEquals("新增(1)", text(screen, R.id.tv_add));
        int loads = sent(C + "selectCommodityInfoList.action").size();
        click(screen, R.id.tv_add);
        JSONObject saved = last(LIB + "saveCommInfo.action");
        // Each saved good is sent as an object in commList, together with the category and store
        // ids.
        assertEquals("L1", saved.getJSONArray("commList").getJSONObject(0).getString("commodityId"));
        assertEquals("k1", saved.getString("categoryId"));
        assertEquals("s1", saved.getString("storeId"));
        assertTrue(screen.isFinishing());
        // Finishing the library screen triggers one reload of the commodity list.
        assertEquals(loads + 1, sent(C + "selectCommodityInfoList.action").size());
    }

    @Test
    public void libraryGoodUntickedIsLeftOutOfTheSave() throws Exception {
        on(LIB + "selectLibCommdityCategoryInfo.action", "{\"retCode\":0,\"categoryList\":[{\"id\":\"k1\"}]}");
        on(LIB + "selectLibCommdityInfo.action", "{\"retCode\":0,\"libCommdityList\":[{\"commodityId\":\"L1\"},"
                + "{\"commodityId\":\"L2\"}]}");
        on(LIB + "saveCommInfo.action", "{\"retCode\":0}");
        // Opens the library screen directly with a storeIds extra, without going through the list.
        CommodityAddListActivity screen = open(CommodityAddListActivity.class, new Intent().putExtra("storeIds", "s1"));
        clickRow(screen, R.id.recyclerView_goods, 0);
        clickRow(screen, R.id.recyclerView_goods, 1);
        // The second click on L1 unticks it, leaving only L2 to be saved.
        clickRow(screen, R.id.recyclerView_goods, 0);
        click(screen, R.id.tv_add);
        JSONArray saved = last(LIB + "saveCommInfo.action").getJSONArray("commList");
        assertEquals(1, saved.length());
        assertEquals("L2", saved.getJSONObject(0).getString("commodityId"));
    }

    @Test
    public void libraryWithoutCategoriesStillOpens() throws Exception {
        on(LIB + "selectLibCommdityCategoryInfo.action", "{\"retCode\":0,\"categoryList\":[]}");
        on(LIB + "selectLibCommdityInfo.action", "{\"retCode\":0,\"libCommdityList\":[]}");
        open(CommodityAddListActivity.class, new Intent().putExtra("storeIds", "s1"));
        // An empty category list still leads to exactly one goods query.
        assertEquals(1, sent(LIB + "selectLibCommdityInfo.action").size());
    }

    /**
     * Opens details of m1 from the list row's intent. The answer has status "1" and a picture1
     * URL.
     */
    private CommodityDetailsInfoActivity openDetails() throws Exception {
        CommodityManageListActivity list = openList();
        on(C + "selectCommodityInfo.action", "{\"retCode\":0,\"bcList\":[{\"commodityName\":\"Cola\",\"introduce\":\"Can\","
                + "\"material\":\"Water\",\"status\":\"1\",\"picture1\":\"http://img/1.jpg\"}]}");
        clickRow(list, R.id.recyclerView_goods, 0);
        Intent intent = started(list);
        assertEquals("m1", intent.getStringExtra("commodityId"));
        return open(CommodityDetailsInfoActivity.class, intent);
    }

    @Test
    public void hotelCommodityDetailsAreShownAndUpdated() throws Exception {
        CommodityDetailsInfoActivity screen = openDetails();
        assertEquals("Cola", text(screen, R.id.tv_name));
        assertEquals("已上架", text(screen, R.id.tv_status));
        on(C + "updateCommodityInfo.action", "{\"retCode\":0}");
        type(screen, R.id.tv_name, "");
        click(screen, R.id.tv_save);
        assertEquals("请填写商品名称", toast());
        type(screen, R.id.tv_name, "Cola Zero");
        // Toggling the switch flips the loaded status from "1" to "0" in the update.
        click(screen, R.id.switch_updown);
        click(screen, R.id.tv_save);
        JSONObject update = last(C + "updateCommodityInfo.action");
        assertEquals("Cola Zero", update.getString("commodityName"));
        assertEquals("0", update.getString("status"));
        // The loaded picture URL is sent back unchanged when no new picture is picked.
        assertEquals("http://img/1.jpg", update.getString("picture1"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void hotelCommodityIsDeletedAfterConfirming() throws Exception {
        CommodityDetailsInfoActivity screen = openDetails();
        on(C + "deleteCommodityInfo.action", "{\"retCode\":0}");
        click(screen, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("m1", last(C + "deleteCommodityInfo.action").getString("id"));
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the specification list from the details screen; it holds p1, priced 3.
     */
    private CommoditySpecificationsListActivity openSpecifications() throws Exception {
        CommodityDetailsInfoActivity details = openDetails();
        on(C + "selectCommoditySpecInfoList.action", "{\"retCode\":0,\"bcsList\":[{\"id\":\"p1\",\"specName\":\"Can\","
                + "\"salePrice\":\"3\",\"statusName\":\"已上架\"}]}");
        click(details, R.id.rl_specifications);
        return open(CommoditySpecificationsListActivity.class, started(details));
    }

    @Test
    public void hotelSpecificationIsShownAndUpdated() throws Exception {
        CommoditySpecificationsListActivity list = openSpecifications();
        assertEquals(Arrays.asList("Can|￥3|已上架"), rows(list, R.id.recyclerView_commodity));
        assertEquals("m1", last(C + "selectCommoditySpecInfoList.action").getString("commodityId"));
        on(C + "selectCommoditySpecInfo.action", "{\"retCode\":0,\"bcsList\":[{\"specName\":\"Can\",\"salePrice\":\"3\",\"status\":\"1\"}]}");
        on(C + "updateCommoditySpecInfo.action", "{\"retCode\":0}");
        clickRow(list, R.id.recyclerView_commodity, 0);
        CommoditySpecificationsInfoActivity screen = open(CommoditySpecificationsInfoActivity.class, started(list));
        assertEquals("p1", last(C + "selectCommoditySpecInfo.action").getString("id"));
        assertEquals("3", text(screen, R.id.tv_money));
        type(screen, R.id.tv_money, "");
        click(screen, R.id.tv_save);
        assertEquals("请输入售卖价格", toast());
        type(screen, R.id.tv_money, "4.5");
        click(screen, R.id.tv_save);
        JSONObject update = last(C + "updateCommoditySpecInfo.action");
        assertEquals("4.5", update.getString("salePrice"));
        // commodityId is carried down the chain from the list row m1 to the specification update.
        assertEquals("m1", update.getString("commodityId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anUnreadableSpecificationAnswerShowsTheDataError() throws Exception {
        CommoditySpecificationsListActivity list = openSpecifications();
        // An empty answer cannot be parsed as JSON, so the detail screen shows its parse-error
        // toast.
        on(C + "selectCommoditySpecInfo.action", "");
        clickRow(list, R.id.recyclerView_commodity, 0);
        open(CommoditySpecificationsInfoActivity.class, started(list));
        assertEquals("数据解析失败", toast());
    }

    @Test
    public void hotelSpecificationIsDeletedAfterConfirming() throws Exception {
        CommoditySpecificationsListActivity list = openSpecifications();
        on(C + "selectCommoditySpecInfo.action", "{\"retCode\":0,\"bcsList\":[{\"specName\":\"Can\",\"salePrice\":\"3\",\"status\":\"1\"}]}");
        on(C + "deleteCommoditySpecInfo.action", "{\"retCode\":0}");
        clickRow(list, R.id.recyclerView_commodity, 0);
        CommoditySpecificationsInfoActivity screen = open(CommoditySpecificationsInfoActivity.class, started(list));
        click(screen, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // The specification is deleted only after the dialog's positive button.
        assertEquals("p1", last(C + "deleteCommoditySpecInfo.action").getString("id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hotelNewSpecificationIsCheckedAndSaved() throws Exception {
        CommoditySpecificationsListActivity list = openSpecifications();
        on(C + "insertCommoditySpecInfo.action", "{\"retCode\":0}");
        click(list, R.id.rl_add_specifications);
        Intent intent = started(list);
        NewCommoditySpecificationsActivity screen = open(NewCommoditySpecificationsActivity.class, intent);
        // Saving checks the name, then a missing price, then a price of zero, in that order.
        click(screen, R.id.tv_save);
        assertEquals("请输入规格名称", toast());
        type(screen, R.id.tv_name, "Bottle");
        click(screen, R.id.tv_save);
        assertEquals("请输入售卖价格", toast());
        type(screen, R.id.tv_money, "0");
        click(screen, R.id.tv_save);
        assertEquals("价格不能为0", toast());
        type(screen, R.id.tv_money, "5");
        click(screen, R.id.tv_save);
        JSONObject saved = last(C + "insertCommoditySpecInfo.action");
        assertEquals("Bottle", saved.getString("specName"));
        assertEquals("m1", saved.getString("commodityId"));
        // A new specification is sent with status "1" without any status being picked.
        assertEquals("1", saved.getString("status"));
        assertTrue(screen.isFinishing());
        int loads = sent(C + "selectCommoditySpecInfoList.action").size();
        // The list reloads only once it receives the finished screen's result, handed over here by
        // hand.
        shadowOf(list).receiveResult(intent, shadowOf(screen).getResultCode(), null);
        idle();
        assertEquals(loads + 1, sent(C + "selectCommoditySpecInfoList.action").size());
    }

    /**
     * Opens the restaurant list with store r1 and one commodity. Its salePrice is a JSON number,
     * 12.5, which the row shows as ￥12.5.
     */
    private CommodityManageListOthActivity openListOth() throws Exception {
        on("pmsAgentStoreAction/selectAgentStoreOthInfoList.action", "{\"retCode\":0,\"agentStoreList\":[{\"id\":\"r1\","
                + "\"storeName\":\"Noodle House\"}]}");
        on(OTH + "selectCommodityInfoList.action", "{\"retCode\":0,\"bcList\":[{\"id\":\"n1\",\"commodityName\":\"Noodles\","
                + "\"salePrice\":12.5,\"statusName\":\"已上架\",\"status\":\"1\"}]}");
        return open(CommodityManageListOthActivity.class);
    }

    @Test
    public void restaurantCommoditiesAreListedAndANewOneIsSavedWithItsUploadedPictures() throws Exception {
        CommodityManageListOthActivity list = openListOth();
        assertEquals(Arrays.asList("Noodles|￥12.5|已上架"), rows(list, R.id.recyclerView_goods));
        click(list, R.id.tv_add);
        Intent intent = started(list);
        assertEquals("r1", intent.getStringExtra("storeIds"));
        CommodityDetailsAddOthActivity screen = open(CommodityDetailsAddOthActivity.class, intent);
        click(screen, R.id.tv_save);
        assertEquals("请填写商品名称", toast());
        type(screen, R.id.tv_name, "Dumplings");
        click(screen, R.id.tv_save);
        assertEquals("请填写商品介绍", toast());
        type(screen, R.id.tv_introduce, "Pork");
        click(screen, R.id.tv_save);
        assertEquals("请上传商品列表图", toast());
        // The upload answer is registered before the picture is picked. Its URL later goes out as
        // the thumbnail.
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/list.jpg\"}");
        click(screen, R.id.iv_list_phone);
        pick(screen, picture());
        click(screen, R.id.tv_save);
        assertEquals("请上传商品详情图", toast());
        // The grid stays hidden; detail pictures are added through row 0 of the recycler view
        // instead.
        assertEquals(View.GONE, screen.findViewById(R.id.gridView_commondity).getVisibility());
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/detail.jpg\"}");
        clickRow(screen, R.id.recyclerView_commondity, 0);
        pick(screen, picture());
        // idle lets the detail upload complete before the save reads its URL.
        idle();
        on(OTH + "insertCommodityInfo.action", "{\"retCode\":0}");
        click(screen, R.id.tv_save);
        JSONObject saved = last(OTH + "insertCommodityInfo.action");
        assertEquals("http://img/list.jpg", saved.getString("thumbnail"));
        assertEquals("http://img/detail.jpg", saved.getString("picture1"));
        assertEquals("r1", saved.getString("storeIds"));
        assertTrue(screen.isFinishing());
    }

    /** A picture file all of one colour, as the image chooser would give. */
    private static File pictureOf(int rgb) throws Exception {
        // Creates a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // All 64×48 pixels get the same colour, so the centre pixel alone shows which file is on
        // screen.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Native graphics mode is used so the decoded bitmap holds real pixel colours.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListPictureWhoseUploadFailsGivesWayToTheUploadedOne() throws Exception {
        File uploaded = pictureOf(Color.RED);
        // Both the hotel and the restaurant add screens must behave the same; the class name
        // labels the assertion that fails.
        for (Class<? extends Activity> add : Arrays.asList(CommodityDetailsAddActivity.class, CommodityDetailsAddOthActivity.class)) {
            Activity screen = open(add, new Intent().putExtra("storeIds", "s1"));
            // The first upload answers with the red file's own URI, so that file is shown once the
            // upload succeeds.
            answerPlain("{\"retCode\":0,\"imgUrl\":\"" + Uri.fromFile(uploaded) + "\"}");
            click(screen, R.id.iv_list_phone);
            pick(screen, uploaded);
            // The second pick, blue, has no answer registered, so its upload fails with the
            // failure toast.
            click(screen, R.id.iv_list_phone);
            // Nothing is queued for this upload: the back end answers it with an HTTP error.
            pick(screen, pictureOf(Color.BLUE));
            idle();
            assertEquals("图片上传失败", toast());
            ImageView shown = screen.findViewById(R.id.iv_list_phone);
            // The image loads asynchronously, so the test waits until the drawable is a bitmap
            // before reading a pixel.
            until(() -> shown.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            // A red centre pixel shows the earlier uploaded picture is still shown rather than the
            // blue one whose upload failed.
            assertEquals(add.getSimpleName(), Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
        }
    }

    @Test
    public void restaurantCommodityDetailsAreShownAndUpdated() throws Exception {
        CommodityManageListOthActivity list = openListOth();
        on(OTH + "selectCommodityInfo.action", "{\"retCode\":0,\"bcList\":[{\"commodityName\":\"Noodles\",\"introduce\":\"Beef\","
                + "\"status\":\"1\",\"picture1\":\"http://img/n.jpg\"}]}");
        on(OTH + "updateCommodityInfo.action", "{\"retCode\":0}");
        clickRow(list, R.id.recyclerView_goods, 0);
        CommodityDetailsInfoOthActivity screen = open(CommodityDetailsInfoOthActivity.class, started(list));
        // The detail query uses the id of the tapped row, n1.
        assertEquals("n1", last(OTH + "selectCommodityInfo.action").getString("id"));
        assertEquals("Beef", text(screen, R.id.tv_introduce));
        type(screen, R.id.tv_introduce, "");
        click(screen, R.id.tv_save);
        assertEquals("请填写商品介绍", toast());
        type(screen, R.id.tv_introduce, "Beef broth");
        click(screen, R.id.tv_save);
        assertEquals("Beef broth", last(OTH + "updateCommodityInfo.action").getString("introduce"));
        // The restaurant detail screen finishes after a successful update.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restaurantSpecificationsAreListedUpdatedAndNewOnesChecked() throws Exception {
        CommodityManageListOthActivity list = openListOth();
        on(OTH + "selectCommodityInfo.action", "{\"retCode\":0,\"bcList\":[{\"commodityName\":\"Noodles\",\"status\":\"1\"}]}");
        on(OTH + "selectCommoditySpecInfoList.action", "{\"retCode\":0,\"bcsList\":[{\"id\":\"q1\",\"specName\":\"Large\","
                + "\"salePrice\":\"15\",\"statusName\":\"已上架\"}]}");
        // The specification detail carries a masterpic, which must survive an update that only
        // changes the price.
        on(OTH + "selectCommoditySpecInfo.action", "{\"retCode\":0,\"bcsList\":[{\"specName\":\"Large\",\"salePrice\":\"15\","
                + "\"status\":\"1\",\"masterpic\":\"http://img/l.jpg\"}]}");
        on(OTH + "updateCommoditySpecInfo.action", "{\"retCode\":0}");
        clickRow(list, R.id.recyclerView_goods, 0);
        CommodityDetailsInfoOthActivity details = open(CommodityDetailsInfoOthActivity.class, started(list));
        click(details, R.id.rl_specifications);
        CommoditySpecificationsListOthActivity specs = open(CommoditySpecificationsListOthActivity.class, started(details));
        assertEquals(Arrays.asList("Large|￥15|已上架"), rows(specs, R.id.recyclerView_commodity));

        clickRow(specs, R.id.recyclerView_commodity, 0);
        CommoditySpecificationsInfoOthActivity info = open(CommoditySpecificationsInfoOthActivity.class, started(specs));
        // A price of 0 is rejected here as well before anything is sent.
        type(info, R.id.tv_money, "0");
        click(info, R.id.tv_save);
        assertEquals("价格不能为0", toast());
        type(info, R.id.tv_money, "16");
        click(info, R.id.tv_save);
        JSONObject update = last(OTH + "updateCommoditySpecInfo.action");
        assertEquals("16", update.getString("salePrice"));
        // The loaded masterpic is sent back with the new price.
        assertEquals("http://img/l.jpg", update.getString("masterpic"));

        click(specs, R.id.rl_add_specifications);
        NewCommoditySpecificationsOthActivity add = open(NewCommoditySpecificationsOthActivity.class, started(specs));
        type(add, R.id.tv_name, "Small");
        type(add, R.id.tv_money, "9");
        click(add, R.id.tv_save);
        // A new restaurant specification with a name and a price still needs a picture before it
        // is saved.
        assertEquals("请选择规格图", toast());
    }
}
