/*
 * Tests the price record list. It queries the user's records on open, re-queries by name from the
 * search box, switches to robot records on the tab, and reloads when its filter dialog is
 * cancelled. The second test shows that cancelling clears the name the earlier search sent.
 */
package com.elvonia.aibar.ui.equipnew;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.elvonia.aibar.R;

import org.junit.Test;

/** 定价记录 (home menu AIA902): price changes of device and robot models, searched by name. */
public class EquipPriceRecordListActivityTest extends EquipBackendTest {

    @Test
    public void recordsListSearchAndSwitchToRobots() throws Exception {
        // One record whose buyPrice 12.5 shows with a ￥ prefix; the robot reply is the same record
        // under another name.
        String records = "{\"retCode\":0,\"totalPageSize\":1,\"recordList\":[{\"name\":\"四门柜\",\"buyPrice\":\"12.5\",\"createTime\":\"2021-05-01\"}]}";
        answer("queryPriceRecord.action", records);
        answer("selectRobotPriceRecordList.action", records.replace("四门柜", "迎宾机器人"));
        EquipPriceRecordListActivity list = open(EquipPriceRecordListActivity.class, new Intent());
        assertEquals("U1", sent("queryPriceRecord.action").getString("agentId"));
        assertEquals("￥12.5", text(row(list, R.id.recyclerView, 0), R.id.goods_price));

        ((EditText) list.findViewById(R.id.search_et)).setText("四门");
        click(list.findViewById(R.id.search_btn));
        // The search box text goes out as name.
        assertEquals("四门", sent("queryPriceRecord.action").getString("name"));

        touch(list, "机器人");
        assertEquals(1, sent("selectRobotPriceRecordList.action").getInt("pageNum"));
        assertEquals("迎宾机器人", text(row(list, R.id.recyclerView, 0), R.id.goods_name));
    }

    @Test
    public void cancellingTheFilterReloadsWithoutTheSearchItCleared() throws Exception {
        answer("queryPriceRecord.action", "{\"retCode\":0,\"totalPageSize\":1,\"recordList\":[]}");
        EquipPriceRecordListActivity list = open(EquipPriceRecordListActivity.class, new Intent());
        ((EditText) list.findViewById(R.id.search_et)).setText("四门");
        click(list.findViewById(R.id.search_btn));
        click(list.findViewById(R.id.wdxb_layout));
        clickInDialog(R.id.search_cancel);
        // Three queries go out: one on opening, one for the search and one for the reload after
        // cancel, and that last one sends an empty name.
        assertEquals(3, count("queryPriceRecord.action"));
        assertEquals("", sent("queryPriceRecord.action").getString("name"));
    }
}
