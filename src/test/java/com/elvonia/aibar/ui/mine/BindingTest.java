/*
 * Drives what the profile binds behind an SMS check: adding, showing, updating and unbinding a
 * bank card, changing the phone number, and binding or unbinding Alipay. passSmsCheck registers
 * the send and verify replies, starts the code screen from the intent the calling screen sent,
 * enters a code and presses next. Where the code screen reports back, its result is handed to the
 * screen that started it with returnResult, and that screen posts the final request.
 */
package com.elvonia.aibar.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.Login2Activity;
import com.elvonia.aibar.ui.mine.tx.AddBankTXActivity;
import com.elvonia.aibar.ui.mine.tx.BankTXActivity;
import com.elvonia.aibar.ui.mine.tx.BdMessageCodeActivity;
import com.elvonia.aibar.ui.mine.tx.MessageCodeActivity;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the profile binds after an SMS check: bank cards, the phone number and Alipay. */
public class BindingTest extends ScreenTest {

    /** Types the SMS code into the code boxes. */
    private static void enterCode(android.app.Activity screen, String code) {
        // Each EditText child of the code view is given the whole code.
        ViewGroup boxes = screen.findViewById(R.id.verify_code_view);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
        // Idles so the screen reacts to the entered code; on the Alipay code screen the code is
        // already verified here, before next is clicked.
        idle();
    }

    /** The SMS-code screen started from the given one: it sends the code, takes it and checks it. */
    private BdMessageCodeActivity passSmsCheck(android.app.Activity from, Intent toCheck) throws Exception {
        // Both replies are registered before start, since the code is sent as soon as the screen
        // starts.
        answer("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0}");
        answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0}");
        BdMessageCodeActivity check = start(BdMessageCodeActivity.class, toCheck);
        // The code goes to the profile's own phone, shown with its middle four digits masked.
        assertEquals("13800001111", sent("pmsAgentInfoAction/sendMessage.action").getString("mobilePhone"));
        assertEquals("已向您的手机138****1111发送验证码", text(check, R.id.phoneinfo_tv));
        enterCode(check, "864209");
        click(check, R.id.next_btn);
        // The entered code is verified under the key context.
        assertEquals("864209", sent("pmsAgentInfoAction/duanxinVerification.action").getString("context"));
        return check;
    }

    @Test
    public void newBankCardFormChecksItsFields() throws Exception {
        AddBankTXActivity add = start(AddBankTXActivity.class);
        // A new card goes through the SMS check before the form opens.
        click(add, R.id.add_layout);
        BdMessageCodeActivity check = passSmsCheck(add, started(add, BdMessageCodeActivity.class));
        AddBankInfoActivity form = open(check, AddBankInfoActivity.class);
        assertEquals("对私", text(form, R.id.type_tv));
        assertEquals("提交", text(form, R.id.submit_btn));
        // A new card starts as a personal account, with a submit button and no delete button.
        assertEquals(View.GONE, form.findViewById(R.id.delete_btn).getVisibility());

        // The checks run in order: all fields filled, then a valid ID number, then the pictures.
        click(form, R.id.submit_btn);
        assertEquals("请填写完整数据，再进行提交", toast());
        type(form, R.id.khh_tv, "工商银行");
        type(form, R.id.khnumber_et, "6222020200112233445");
        type(form, R.id.khname_et, "王五");
        type(form, R.id.phone_et, "13912345678");
        type(form, R.id.idcard_et, "110101199001011234");
        click(form, R.id.submit_btn);
        // Only the last digit differs between this refused ID and the accepted one below, so the
        // form checks more than the length.
        assertEquals("身份证号有误，请核实后再进行提交！", toast());
        type(form, R.id.idcard_et, "110101199001011237");
        click(form, R.id.submit_btn);
        // With valid fields the form still stops until the pictures are chosen.
        assertEquals("请完成图片选择再进行上传！", toast());
    }

    @Test
    public void boundBankCardIsShownAndUnboundAfterTheSmsCheck() throws Exception {
        // The bank screen shows the card passed in its extras.
        Intent fromInfo = new Intent(app, BankTXActivity.class).putExtra("accountBank", "工商银行")
                .putExtra("accountNumber", "6222020200112233445");
        BankTXActivity bank = start(BankTXActivity.class, fromInfo);
        assertEquals("工商银行", text(bank, R.id.bankname_tv));

        answer("pmsAgentInfoAction/queryBankCardInfo.action", "{\"retCode\":0,\"pmsAgentInfo\":{\"agentName\":\"星河代理\","
                + "\"accountBank\":\"工商银行\",\"accountNumber\":\"6222020200112233445\",\"cardholder\":\"王五\","
                + "\"falseTel\":\"13912345678\",\"idNumber\":\"110101199001011237\",\"settlementType\":\"对私\"}}");
        click(bank, R.id.bank_layout);
        AddBankInfoActivity info = open(bank, AddBankInfoActivity.class);
        // The card info is queried with the user id "u1".
        assertEquals("u1", sent("pmsAgentInfoAction/queryBankCardInfo.action").getString("id"));
        assertEquals("王五", text(info, R.id.khname_et));
        assertEquals("6222020200112233445", text(info, R.id.khnumber_et));

        // An existing card shows the delete button, labelled for unbinding.
        assertEquals(View.VISIBLE, info.findViewById(R.id.delete_btn).getVisibility());
        assertEquals("解绑银行卡", text(info, R.id.delete_btn));
        click(info, R.id.delete_btn);
        Intent toCheck = started(info, BdMessageCodeActivity.class);
        // The type extra tells the code screen that the check is for unbinding.
        assertEquals("unbindBankCard", toCheck.getStringExtra("type"));
        BdMessageCodeActivity check = passSmsCheck(info, toCheck);
        // The code screen finishes after a passed check.
        assertTrue(check.isFinishing());

        answer("pmsQualificationAction/updatePmsQualificationOnUnbound.action", "{\"retCode\":0,\"retMessage\":\"解绑成功\"}");
        // The unbind is posted only once the check's result reaches the info screen.
        returnResult(info, toCheck, check);
        assertEquals("u1", sent("pmsQualificationAction/updatePmsQualificationOnUnbound.action").getString("userId"));
        // The retMessage of the reply is toasted, and the info screen then finishes.
        assertEquals("解绑成功", toast());
        assertTrue(info.isFinishing());
    }

    @Test
    public void bankCardUpdateFormStartsFromTheSavedInfo() throws Exception {
        BankTXActivity bank = start(BankTXActivity.class);
        click(bank, R.id.update_layout);
        // Updating a card also needs the SMS check before the form opens.
        BdMessageCodeActivity check = passSmsCheck(bank, started(bank, BdMessageCodeActivity.class));
        answer("pmsAgentInfoAction/queryBankCardInfo.action", "{\"retCode\":0,\"pmsAgentInfo\":{\"cardholder\":\"王五\","
                + "\"idNumber\":\"110101199001011237\",\"settlementType\":\"对私\"}}");
        // The form is filled from the saved card info queried with the user id.
        AddBankInfoActivity form = open(check, AddBankInfoActivity.class);
        assertEquals("u1", sent("pmsAgentInfoAction/queryBankCardInfo.action").getString("id"));
        assertEquals("王五", text(form, R.id.khname_et));
        assertEquals("110101199001011237", text(form, R.id.idcard_et));
    }

    @Test
    public void phoneNumberIsChangedAfterBothSmsChecks() throws Exception {
        // The profile screen needs the myInfo reply before its rows can be used.
        answer("pmsAgentInfoAction/myInfo.action", MineTest.MY_INFO);
        InformationActivity info = start(InformationActivity.class);
        click(info, R.id.phone_layout);
        BdMessageCodeActivity check = passSmsCheck(info, started(info, BdMessageCodeActivity.class));
        PhoneCorfirmActivity change = open(check, PhoneCorfirmActivity.class);

        // A seven-digit number is refused with a toast.
        type(change, R.id.edit_phone, "1391234");
        click(change, R.id.verifiedBtn);
        assertEquals("请输入正确手机号码！", toast());
        // The reply for the new number's code is registered only after the refusal.
        answer("pmsAgentInfoAction/checkCode.action", "{\"retCode\":0}");
        type(change, R.id.edit_phone, "13699998888");
        click(change, R.id.verifiedBtn);
        // The new number is sent so that a code is sent to it, and the screen says the code was
        // sent.
        assertEquals("13699998888", sent("pmsAgentInfoAction/checkCode.action").getString("newMobilePhone"));
        assertEquals("验证码已发送，请注意查收", text(change, R.id.msg_tv));

        answer("pmsAgentInfoAction/updateMobilePhone.action", "{\"retCode\":0}");
        type(change, R.id.edit_trade_authcode, "975310");
        // The change sends the new number with the code typed for it under context.
        click(change, R.id.next_btn);
        JSONObject sent = sent("pmsAgentInfoAction/updateMobilePhone.action");
        assertEquals("13699998888", sent.getString("newMobilePhone"));
        assertEquals("975310", sent.getString("context"));
        SuccessAddActivity done = open(change, SuccessAddActivity.class);
        click(done, R.id.download_btn);
        // The success screen's button leads to the login screen.
        started(done, Login2Activity.class);
    }

    private InformationActivity replenisherProfile(String aliIdentity) throws Exception {
        // Stores the code value "buhuoyuan" before the profile opens; the two Alipay tests run
        // with it.
        SPUtils.putData("code", "buhuoyuan");
        // Splices aliIdentity into MY_INFO just before the key realName, so MY_INFO must contain
        // that key; with an identity the row reads as bound, with none as not bound.
        answer("pmsAgentInfoAction/myInfo.action", MineTest.MY_INFO.replace("\"realName\"", "\"aliIdentity\":\"" + aliIdentity + "\",\"realName\""));
        answer("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0}");
        answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0}");
        return start(InformationActivity.class);
    }

    @Test
    public void alipayBindingStopsWhenTheAuthorisationIsCancelled() throws Exception {
        // No Alipay identity, so the row offers binding and leads straight to the code screen
        // without a dialog.
        InformationActivity info = replenisherProfile("");
        assertEquals("去绑定", text(info, R.id.zfb_tv));
        click(info, R.id.zfb_layout);
        Intent toCheck = started(info, MessageCodeActivity.class);
        MessageCodeActivity check = start(MessageCodeActivity.class, toCheck);
        enterCode(check, "112233");
        assertEquals("112233", sent("pmsAgentInfoAction/duanxinVerification.action").getString("context"));
        click(check, R.id.next_btn);

        // The auth parameter reply is registered before the check's result comes back, since that
        // result makes the profile request it.
        answer("alipayServiceAction/getAuthParam.action", "{\"retCode\":0,\"authParam\":\"app_id=1&scope=auth_user\"}");
        returnResult(info, toCheck, check);
        // The auth parameters are asked for with the user id as agentId.
        assertEquals("u1", sent("alipayServiceAction/getAuthParam.action").getString("agentId"));
        // The authorisation does not succeed here; its failure alert appears later, so the test
        // waits for it.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("授权失败", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the authorisation refused, saveAuthCode is never posted.
        assertEquals(null, sent("alipayServiceAction/saveAuthCode.action"));
    }

    @Test
    public void alipayIsUnboundAfterConfirmingAndTheSmsCheck() throws Exception {
        InformationActivity info = replenisherProfile("wang@example.com");
        assertEquals("已绑定", text(info, R.id.zfb_tv));
        click(info, R.id.zfb_layout);
        // A bound account asks for confirmation before the SMS check.
        clickInDialog(R.id.positive);
        Intent toCheck = started(info, MessageCodeActivity.class);
        MessageCodeActivity check = start(MessageCodeActivity.class, toCheck);
        enterCode(check, "445566");

        answer("pmsQualificationAction/unBindAlipay.action", "{\"retCode\":0,\"retMessage\":\"解绑成功\"}");
        // Here the unbind is posted by the code screen itself when next is pressed, with the
        // identity and real name from the profile.
        click(check, R.id.next_btn);
        JSONObject sent = sent("pmsQualificationAction/unBindAlipay.action");
        assertEquals("wang@example.com", sent.getString("aliIdentity"));
        assertEquals("王五", sent.getString("realName"));
        assertEquals("解绑成功", toast());
        // When the result returns, the profile queries myInfo again with the user id.
        returnResult(info, toCheck, check);
        assertEquals("u1", sent("pmsAgentInfoAction/myInfo.action").getString("id"));
    }
}
