package com.elvonia.aibar.ui.price;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.elvonia.aibar.R;

import org.json.JSONObject;
import org.junit.Test;

/** The pricing lists the home menu opens: self-run goods, merchant goods, price records, stock records. */
public class PriceListsTest extends PriceHarness {

    static String goods(int total, String... names) {
        StringBuilder rows = new StringBuilder();
        for (String n : names) {
            rows.append(rows.length() == 0 ? "" : ",").append("{'id':'g-").append(n).append("','commodityName':'").append(n)
                    .append("','introduce':'330ml','isPrice':'1','customPrice':'5.00','minimumPrice':'3','maximumPrice':'9','unPriceCount':'2','merchantIsPrice':'2'}");
        }
        return "{'retCode':0,'totalPageSize':" + total + ",'pmsEquipmentList':[" + rows + "]}";
    }

    @Test
    public void selfRunGoodsListPagesOnAndRefreshes() throws Exception {
        answer("pmsPersonageCommodityAction/queryPerComm", goods(12, "可乐", "雪碧"));
        answer("pmsPersonageCommodityAction/queryPerComm", goods(12, "红茶"));
        answer("pmsPersonageCommodityAction/queryPerComm", goods(12, "矿泉水"));
        ZYGoodsListActivity screen = open(intent(ZYGoodsListActivity.class));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        JSONObject first = sent("pmsPersonageCommodityAction/queryPerComm");
        assertEquals("u1", first.getString("userId"));
        assertEquals(1, first.getInt("pageNum"));
        assertEquals("自营定价", text(screen, R.id.toolbar_title));
        assertEquals("高级查询(12种商品)", text(screen, R.id.wdsb_tv));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("￥5.00", rowText(list, 0, R.id.goodsp_price));
        assertEquals("修改定价", rowText(list, 0, R.id.goodsprice_edit_btn));

        pullUp(screen.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent("pmsPersonageCommodityAction/queryPerComm").getInt("pageNum"));
        assertEquals(3, list.getAdapter().getItemCount());

        pullDown(screen.findViewById(R.id.refresh_Layout));
        assertEquals(1, sent("pmsPersonageCommodityAction/queryPerComm").getInt("pageNum"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("矿泉水", rowText(list, 0, R.id.goodsp_name));
    }
}
