/*
 * Drives the message screens against the mock back end. answer() registers a reply per action,
 * each screen starts from the intent its parent sent, and sent() reads back what the screen
 * posted, so every test checks both the request and the display. The tests cover paging the list,
 * marking a message read on opening it, the empty list, and the receive switches with their
 * confirmation and failure paths.
 */
package com.elvonia.aibar.ui.mine;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.message.MessageDetailActivity;
import com.elvonia.aibar.ui.message.MessageListActivity;
import com.elvonia.aibar.ui.message.MessageSettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Messages: the list the home page's message button opens, a message, and the settings. */
public class MessageTest extends ScreenTest {

    /**
     * Builds a successful list reply with one entry per title, where idString is "m" plus the
     * title and content is a fixed prefix plus the title; page("A", "B") yields entries with ids
     * mA and mB.
     */
    private static String page(String... titles) {
        StringBuilder sb = new StringBuilder("{\"retCode\":0,\"list\":[");
        for (int i = 0; i < titles.length; i++) {
            sb.append(i > 0 ? "," : "").append("{\"idString\":\"m").append(titles[i]).append("\",\"title\":\"").append(titles[i])
                    .append("\",\"content\":\"内容").append(titles[i]).append("\",\"createTime\":\"2024-05-0").append(i + 1).append("\",\"status\":\"0\"}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void systemMessagesPageAndOpenOneMarkedRead() throws Exception {
        answer("pmsMessageInfoAction/selectSysMsgList.action", page("维护通知", "新功能"));
        MessageListActivity list = start(MessageListActivity.class,
                new Intent(app, MessageListActivity.class).putExtra("type", 1));
        // The int type extra comes back as the string "1" in the request, and the first load asks
        // for page 1.
        JSONObject first = sent("pmsMessageInfoAction/selectSysMsgList.action");
        assertEquals("1", first.getString("type"));
        assertEquals(1, first.getInt("pageNum"));
        assertEquals("系统消息", text(list, R.id.title));
        assertEquals(2, rows(list, R.id.recyclerView));

        // With the reply replaced, page 2 holds a single entry, so three rows prove it was
        // appended to the first two rather than replacing them.
        answer("pmsMessageInfoAction/selectSysMsgList.action", page("补充"));
        pullToLoadMore(list, R.id.smartRefreshLayout);
        assertEquals(2, sent("pmsMessageInfoAction/selectSysMsgList.action").getInt("pageNum"));
        assertEquals(3, rows(list, R.id.recyclerView));

        // After the row titled 新功能 is touched, checkMsg must carry that row's idString, and the
        // detail screen then shows the same title and content.
        answer("pmsMessageInfoAction/checkMsg.action", "{\"retCode\":0}");
        touch(list, "新功能");
        assertEquals("m新功能", sent("pmsMessageInfoAction/checkMsg.action").getString("messageId"));
        MessageDetailActivity detail = open(list, MessageDetailActivity.class);
        assertEquals("新功能", text(detail, R.id.message_title));
        assertEquals("内容新功能", text(detail, R.id.message_content));
    }

    @Test
    public void emptyMessageListShowsTheEmptyView() throws Exception {
        // A reply with retCode 0 and no entries must make the kkry_layout view visible; type 3
        // gives a different title than type 1.
        answer("pmsMessageInfoAction/selectSysMsgList.action", "{\"retCode\":0,\"list\":[]}");
        MessageListActivity list = start(MessageListActivity.class,
                new Intent(app, MessageListActivity.class).putExtra("type", 3));
        assertEquals("账单收支消息", text(list, R.id.title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.kkry_layout).getVisibility());
    }

    @Test
    public void messageSettingClosesAfterConfirmingAndReopensAtOnce() throws Exception {
        // Four switches keyed k1 to k4, with k3 off ("0") and the rest on; agentId is the userId
        // put in the preferences before each test.
        answer("pmsMessageInfoAction/selectAgentMsgAuth.action", "{\"retCode\":0,\"list\":["
                + "{\"key\":\"k1\",\"name\":\"系统消息\",\"describe\":\"系统通知\",\"value\":\"1\"},"
                + "{\"key\":\"k2\",\"name\":\"进销存\",\"describe\":\"进销存通知\",\"value\":\"1\"},"
                + "{\"key\":\"k3\",\"name\":\"账单\",\"describe\":\"账单通知\",\"value\":\"0\"},"
                + "{\"key\":\"k4\",\"name\":\"预警\",\"describe\":\"预警通知\",\"value\":\"1\"}]}");
        answer("pmsMessageInfoAction/setIsReceiveMsg.action", "{\"retCode\":0}");
        SetUpActivity setUp = start(SetUpActivity.class);
        click(setUp, R.id.message_rel);
        MessageSettingActivity setting = open(setUp, MessageSettingActivity.class);
        assertEquals("u1", sent("pmsMessageInfoAction/selectAgentMsgAuth.action").getString("agentId"));
        assertEquals("系统消息", text(setting, R.id.system_title));

        // Turning k1 off first shows a dialog, and no update is posted until its sure button is
        // pressed; then k1 goes out with value "0".
        click(setting, R.id.system_icon);
        assertEquals("关闭系统消息通知后你将无法接收到设备系统通知", text(ShadowDialog.getLatestDialog(), R.id.content));
        assertNull(sent("pmsMessageInfoAction/setIsReceiveMsg.action"));
        clickInDialog(R.id.sure);
        JSONObject closed = sent("pmsMessageInfoAction/setIsReceiveMsg.action");
        assertEquals("k1", closed.getString("id"));
        assertEquals("0", closed.getString("value"));

        // Turning k3 on posts value "1" straight away without waiting for any dialog.
        click(setting, R.id.bill_icon);
        JSONObject opened = sent("pmsMessageInfoAction/setIsReceiveMsg.action");
        assertEquals("k3", opened.getString("id"));
        assertEquals("1", opened.getString("value"));
    }

    @Test
    public void aFailedSwitchUpdateShowsTheSavedStateAgain() throws Exception {
        answer("pmsMessageInfoAction/selectAgentMsgAuth.action", "{\"retCode\":0,\"list\":[{\"key\":\"k1\",\"name\":\"系统消息\",\"value\":\"1\"},"
                + "{\"key\":\"k2\"},{\"key\":\"k3\"},{\"key\":\"k4\"}]}");
        answer("pmsMessageInfoAction/setIsReceiveMsg.action", "{\"retCode\":1,\"retMessage\":\"保存失败\"}");
        MessageSettingActivity setting = start(MessageSettingActivity.class);
        click(setting, R.id.system_icon);
        clickInDialog(R.id.sure);
        // The confirmation dialog shows again only if k1 reads as on once more, so it proves the
        // failed update restored the saved state.
        click(setting, R.id.system_icon);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
