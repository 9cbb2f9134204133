package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.personage.MyWarehouseActivity;
import com.elvonia.aibar.ui.personage.PersonageCommoditActivity;
import com.elvonia.aibar.ui.personage.ReplacementRecordActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;

/** The pricing and "my goods" menus: each tile opens its screen. */
public class GoodsMenusTest extends PriceHarness {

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
        assertEquals(4, started(menu, ReplacementRecordActivity.class).getIntExtra("detail", 0));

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
        assertEquals(View.VISIBLE, agent.findViewById(R.id.shanghu_layout).getVisibility());
        click(agent, R.id.shanghu_layout);
        started(agent, SHGoodsListActivity.class);
        click(agent, R.id.ziying_layout);
        started(agent, ZYGoodsListActivity.class);
        click(agent, R.id.dingjiajl_layout);
        started(agent, PriceRecordListActivity.class);

        SPUtils.putData("code", "shanghu");
        PriceMainActivity merchant = open(intent(PriceMainActivity.class));
        assertEquals("商品定价", text(merchant, R.id.spdj_tv));
        assertEquals(View.GONE, merchant.findViewById(R.id.shanghu_layout).getVisibility());
    }
}
