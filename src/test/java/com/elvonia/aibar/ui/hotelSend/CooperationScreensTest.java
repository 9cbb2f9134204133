/*
 * Runs each cooperation scenario twice, once for the express screens and once for the restaurant
 * ones, through Twin records that carry the list screen and the action names each variant calls.
 * The scenarios chain the inherited helpers: answer sets the reply for an action before the tap
 * that triggers it, follow takes the activity a screen starts, sent reads back the JSON last sent
 * to an action, and returnTo hands a result back. Besides the shared scenarios, the file covers
 * paging on a list, a pull-down on the restaurant list, and the invitation detail screens. Those
 * detail screens cancel, refuse, agree to a rescind or invite again, and are opened from a bean
 * built by invitation.
 */
package com.elvonia.aibar.ui.hotelSend;

import static com.elvonia.aibar.ui.Touch.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.entity.InvitationFromInfoBeans;
import com.elvonia.aibar.ui.hotelRestaurant.CooperationSendListOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.ReceiveInvitationInfoOthActivity;
import com.elvonia.aibar.ui.hotelRestaurant.SendInvitationInfoOthActivity;
import com.elvonia.aibar.ui.store.ScreenHarness;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cooperating express and restaurant businesses (合作快送 / 合作餐厅): the cooperation list, ending
 * a cooperation, finding and inviting a business within 500 m, and the invitations sent and
 * received. Each job runs on both twins, which send to their own actions.
 */
public class CooperationScreensTest extends ScreenHarness {

    /**
     * A reply with one partner; its storeId s2 is the id the detail request must carry once the
     * row is tapped.
     */
    private static final String PARTNERS = "{'retCode':0,'pscList':[{'id':'c1','storeId':'s2','storeName':'山景酒店','leaderName':'李'}]}";
    /**
     * profit "8" is shown as "8%" on the partner screen.
     */
    private static final String DETAIL = "{'retCode':0,'pmsAgentStore':{'storeName':'山景酒店','address':'山路2号','profit':'8'}}";

    /** Express and restaurant differ in their screens and actions; the rest of each job is shared. */
    private static final class Twin {
        /**
         * list is the screen opened first; the other fields are action names given to answer and
         * sent: partners for the cooperation list, nearby for businesses not yet cooperating,
         * invite, contract for ending or answering a cooperation, and invitations for the
         * invitation list.
         */
        final Class<? extends Activity> list;
        final String partners;
        final String nearby;
        final String invite;
        final String contract;
        final String invitations;

        Twin(Class<? extends Activity> list, String partners, String nearby, String invite, String contract, String invitations) {
            this.list = list;
            this.partners = partners;
            this.nearby = nearby;
            this.invite = invite;
            this.contract = contract;
            this.invitations = invitations;
        }
    }

    /**
     * The restaurant twin uses the Oth screens and actions; both share selectStoreDetail, which is
     * therefore not part of Twin.
     */
    private static final Twin EXPRESS = new Twin(CooperationSendListActivity.class, "selectCooperativeStoreInfoList",
            "selectNoCooperativeStoreInfoList", "inviteCooperativeStore", "updatePmsStoreContract", "selectInviteInfoList");
    private static final Twin RESTAURANT = new Twin(CooperationSendListOthActivity.class, "selectCooperativeStoreOthInfoList",
            "selectNoCooperativeStoreOthInfoList", "inviteCooperativeStoreOth", "updatePmsStoreContractOth", "selectInviteOthInfoList");

    private Activity openList(Twin twin) {
        answer(twin.partners, PARTNERS);
        // The list gets the own store id s1 and a position; s1 later comes back as rescindUser and
        // fromStoreId, and 22.5 as the nearby request's latitude.
        return open(intent(twin.list).putExtra("storeId", "s1").putExtra("mCurrentLat", 22.5).putExtra("mCurrentLon", 114.1));
    }

    private static View row(Activity screen, int list, int index) {
        // Child index counts visible rows, which on a freshly loaded list matches the item index;
        // rl_item is the tappable part of the row.
        return ((RecyclerView) screen.findViewById(list)).getChildAt(index).findViewById(R.id.rl_item);
    }

    private void endCooperation(Twin twin) throws Exception {
        Activity list = openList(twin);
        RecyclerView rows = list.findViewById(R.id.recyclerView_business);
        assertEquals("山景酒店", ((TextView) row(list, R.id.recyclerView_business, 0).findViewById(R.id.tv_name)).getText().toString());
        // The reply for the next page is set before the pull-up that requests it; the new row is
        // appended, giving two items.
        answer(twin.partners, "{'retCode':0,'pscList':[{'id':'c2','storeName':'湖景酒店'}]}");
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(twin.partners).getInt("pageNum"));
        assertEquals(2, rows.getAdapter().getItemCount());

        answer("selectStoreDetail", DETAIL);
        tap(row(list, R.id.recyclerView_business, 0));
        Activity partner = follow(list);
        assertEquals("s2", sent("selectStoreDetail").getString("id"));
        assertEquals("8%", text(partner, R.id.tv_proportion));
        assertEquals("解除合作", text(partner, R.id.tv_business_send));
        click(partner, R.id.tv_business_send);
        // Confirming with an empty reason only shows a toast and leaves the dialog open, so the
        // reason can then be typed into it.
        confirm();
        assertEquals("请填写解除合作理由", toast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("不再合作");
        answer(twin.contract, "{'retCode':0}");
        // The list reloads after the end, so the partners reply is reset to the one-item page and
        // the item count drops from 2 to 1.
        answer(twin.partners, PARTNERS);
        confirm();
        JSONObject ended = sent(twin.contract);
        assertEquals("c1", ended.getString("id"));
        // rescindUser is the own store s1 from the intent, not the partner s2.
        assertEquals("s1", ended.getString("rescindUser"));
        assertEquals("不再合作", ended.getString("remarks"));
        assertEquals("1", ended.getString("operateType"));
        returnTo(list, partner);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aCooperationListPagesAndACooperationEnds() throws Exception {
        endCooperation(EXPRESS);
        endCooperation(RESTAURANT);
    }

    /**
     * Both pull-ups are expected to send pageNum 2: after the first one, the page number does not
     * move on to 3.
     */
    private void pageAgain(Twin twin) throws Exception {
        Activity list = openList(twin);
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(twin.partners).getInt("pageNum"));
        answer(twin.partners, "{'retCode':0,'pscList':[{'id':'c2','storeName':'湖景酒店'}]}");
        pullUp(list.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(twin.partners).getInt("pageNum"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        pageAgain(EXPRESS);
        pageAgain(RESTAURANT);
    }

    @Test
    public void aFailedRefreshLeavesNoStaleRow() throws Exception {
        Activity list = openList(RESTAURANT);
        // After a pull-down, the restaurant list is expected to show no rows.
        pullDown(list.findViewById(R.id.refresh_Layout));
        idle();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView_business)).getChildCount());
    }

    private void invite(Twin twin) throws Exception {
        Activity list = openList(twin);
        // A reply with retCode 2 and a message: the nearby screen shows the message as a toast and
        // makes the empty layout visible.
        answer(twin.nearby, "{'retCode':2,'retMessage':'附近暂无商家'}");
        click(list, R.id.ll_new_business);
        Activity empty = follow(list);
        assertEquals("附近暂无商家", toast());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.kkry_layout).getVisibility());

        answer(twin.nearby, "{'retCode':0,'pasList':[{'id':'s3','storeName':'湖景酒店'}]}");
        // A second click on the same list opens a new nearby screen, which this time shows one
        // business, s3.
        click(list, R.id.ll_new_business);
        Activity nearby = follow(list);
        // The latitude sent is the 22.5 passed to the list screen, handed on to the nearby screen.
        assertEquals(22.5, sent(twin.nearby).getDouble("latitude"), 0);
        answer("selectStoreDetail", DETAIL);
        tap(row(nearby, R.id.recyclerView_business, 0));
        Activity business = follow(nearby);
        assertEquals("山景酒店", text(business, R.id.tv_hotel_name));
        click(business, R.id.tv_business_send);
        answer(twin.invite, "{'retCode':0}");
        // The nearby reply is reset to an empty list because that list is requested again once the
        // invite succeeds.
        answer(twin.nearby, "{'retCode':0,'pasList':[]}");
        confirm();
        assertEquals("s1", sent(twin.invite).getString("fromStoreId"));
        assertEquals("s3", sent(twin.invite).getString("toStoreId"));
        assertEquals(Activity.RESULT_OK, shadowOf(business).getResultCode());
        returnTo(nearby, business);
        // Three nearby requests are expected: the empty one, the one listing s3, and the reload
        // after the business screen returns.
        assertEquals(3, count(twin.nearby));
    }

    @Test
    public void aBusinessNearbyIsInvited() throws Exception {
        invite(EXPRESS);
        invite(RESTAURANT);
    }

    private void invitations(Twin twin) throws Exception {
        Activity list = openList(twin);
        answer(twin.invitations, "{'retCode':0,'inviteTime':'48','pscFromList':[{'id':'i1','storeName':'湖景酒店','contractStatus':'1'}]}");
        click(list, R.id.toolbar_end);
        Activity invitations = follow(list);
        // The invitation list opens on the invitations this store sent, queryType 1, where
        // contractStatus '1' shows as 邀约中.
        assertEquals("1", sent(twin.invitations).getString("queryType"));
        View first = row(invitations, R.id.recyclerView_invitation_info, 0);
        assertEquals("邀约中", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());

        answer(twin.invitations, "{'retCode':0,'inviteTime':'48','pscToList':[{'id':'i2','storeName':'山景酒店','contractStatus':'5'}]}");
        // Switching to the tab 对方发起 sends queryType 2, and the rows come from pscToList, where
        // contractStatus '5' shows as 已签约.
        touch(invitations, "对方发起");
        assertEquals("2", sent(twin.invitations).getString("queryType"));
        first = row(invitations, R.id.recyclerView_invitation_info, 0);
        assertEquals("山景酒店", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已签约", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());

        // A page reply with retCode 2 is only toasted; the one row already loaded stays.
        answer(twin.invitations, "{'retCode':2,'retMessage':'没有更多了'}");
        pullUp(invitations.findViewById(R.id.refresh_Layout));
        assertEquals(2, sent(twin.invitations).getInt("pageNum"));
        assertEquals("没有更多了", toast());
        assertEquals(1, ((RecyclerView) invitations.findViewById(R.id.recyclerView_invitation_info)).getAdapter().getItemCount());
    }

    @Test
    public void invitationsAreListedBySenderAndPaged() throws Exception {
        invitations(EXPRESS);
        invitations(RESTAURANT);
    }

    /**
     * A bean for an invitation between s1 and s3 with the given contractStatus; its remarks "搬店"
     * are what the detail screen shows as the reason.
     */
    private static InvitationFromInfoBeans.PscFromListBean invitation(String status) {
        InvitationFromInfoBeans.PscFromListBean bean = new InvitationFromInfoBeans.PscFromListBean();
        bean.setId("i1");
        bean.setStoreId("s3");
        bean.setStoreName("湖景酒店");
        bean.setContractStatus(status);
        bean.setApplyTime("2026-12-16 10:00:00");
        bean.setFristParty("s1");
        bean.setSecondParty("s3");
        bean.setRescindUser("s3");
        bean.setRemarks("搬店");
        return bean;
    }

    private Activity detail(Class<? extends Activity> screen, String status) {
        // The detail screens take the bean under infoBean, together with fromStoreId and
        // inviteTime.
        return open(intent(screen).putExtra("infoBean", invitation(status)).putExtra("fromStoreId", "s1").putExtra("inviteTime", 48));
    }

    /**
     * Opens the detail with status "1", taps the given action and confirms, then checks that the
     * contract call carries the invitation id and the expected operateType, and that the screen
     * returns RESULT_OK and finishes.
     */
    private void answerInvitation(Class<? extends Activity> screen, String contract, int action, String operateType) throws Exception {
        Activity invitation = detail(screen, "1");
        assertEquals("湖景酒店", text(invitation, R.id.tv_invitation_business));
        click(invitation, action);
        answer(contract, "{'retCode':0}");
        confirm();
        assertEquals("i1", sent(contract).getString("id"));
        assertEquals(operateType, sent(contract).getString("operateType"));
        assertEquals(Activity.RESULT_OK, shadowOf(invitation).getResultCode());
        assertTrue(invitation.isFinishing());
    }

    @Test
    public void aSentInvitationIsCancelled() throws Exception {
        // Cancelling a sent invitation sends operateType "2" on both twins; refusing a received
        // one, below, sends "5".
        answerInvitation(SendInvitationInfoActivity.class, EXPRESS.contract, R.id.ll_cancle_invitation, "2");
        answerInvitation(SendInvitationInfoOthActivity.class, RESTAURANT.contract, R.id.ll_cancle_invitation, "2");
    }

    @Test
    public void aReceivedInvitationIsRefused() throws Exception {
        answerInvitation(ReceiveInvitationInfoActivity.class, EXPRESS.contract, R.id.ll_refuse_invitation, "5");
        answerInvitation(ReceiveInvitationInfoOthActivity.class, RESTAURANT.contract, R.id.ll_refuse_invitation, "5");
    }

    @Test
    public void theOtherPartysRescindIsAgreedTo() throws Exception {
        // With status "6", the screen shows the reason and the agree button and hides the revoke
        // button.
        Activity invitation = detail(ReceiveInvitationInfoActivity.class, "6");
        assertEquals("搬店", text(invitation, R.id.tv_reason));
        assertEquals(View.VISIBLE, invitation.findViewById(R.id.ll_agree_contract).getVisibility());
        assertEquals(View.GONE, invitation.findViewById(R.id.ll_revoke_contract).getVisibility());
        click(invitation, R.id.ll_agree_contract);
        // A reply with non-zero retCode 5 is only toasted with its message, while operateType "6"
        // was still sent.
        answer(EXPRESS.contract, "{'retCode':5,'retMessage':'已处理'}");
        confirm();
        assertEquals("6", sent(EXPRESS.contract).getString("operateType"));
        assertEquals("已处理", toast());
    }

    @Test
    public void anExpiredInvitationIsSentAgain() throws Exception {
        // A status "3" invitation offers to invite again: the business screen opens first, and no
        // invite is sent until it is confirmed there.
        Activity invitation = detail(SendInvitationInfoActivity.class, "3");
        answer("selectStoreDetail", DETAIL);
        click(invitation, R.id.ll_again_invitation);
        Activity business = follow(invitation);
        assertNull(sent(EXPRESS.invite));
        click(business, R.id.tv_business_send);
        answer(EXPRESS.invite, "{'retCode':0}");
        confirm();
        assertEquals("s3", sent(EXPRESS.invite).getString("toStoreId"));
        // The business screen's result reaches the invitation screen, which then reports RESULT_OK
        // itself.
        returnTo(invitation, business);
        assertEquals(Activity.RESULT_OK, shadowOf(invitation).getResultCode());
    }
}
