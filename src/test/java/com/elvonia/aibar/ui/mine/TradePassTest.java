/*
 * Drives the trade-password screens with Robolectric, starting from the settings screen. One flow
 * changes the password after an SMS code check; the other sets a forgotten password after the ID
 * number and the SMS code are checked. Each test stores a phone number with SPUtils and starts the
 * settings screen. It then alternates back-end answers with taps and typing, and asserts the
 * requestData each action received, the labels and the toasts. The keypad helper turns a digit
 * string into item clicks on the six-digit entry grid that both password screens use.
 */
package com.elvonia.aibar.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

/** Trade passwords: changing one after an SMS check, and setting a forgotten one. */
public class TradePassTest extends ScreenTest {

    /** Taps the digits on the screen's keypad grid (positions 0-8 are 1-9, 10 is 0). */
    private static void keypad(android.app.Activity a, String digits) {
        // Both SetTradePassActivity and SetForgetPassActivity are driven through a grid with this
        // id.
        GridView grid = a.findViewById(R.id.activity_settradepass_gv);
        for (char c : digits.toCharArray()) {
            // Maps each digit to its grid position: '1' to '9' give c - '1', so '3' taps position
            // 2, and '0' taps position 10. Position 9 is never tapped.
            grid.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
        // Idles once after all the digits, so the screen's reaction to the full entry, such as a
        // request or a toast, has run before the caller asserts.
        idle();
    }

    @Test
    public void changeTradePasswordAfterTheSmsCheck() throws Exception {
        SPUtils.putData("phone", "13912345678");
        SetUpActivity setUp = start(SetUpActivity.class);
        click(setUp, R.id.xgjy_rel);
        ChangeTradePassActivity check = open(setUp, ChangeTradePassActivity.class);
        // The phone stored in SPUtils is shown with its middle four digits masked, keeping the
        // first three and the last four.
        assertEquals("139****5678", text(check, R.id.edit_phone));

        // Each answer is registered before the tap that triggers its request, so the request finds
        // it.
        answer("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0}");
        click(check, R.id.verifiedBtn);
        assertEquals("13912345678", sent("pmsAgentInfoAction/sendMessage.action").getString("mobilePhone"));
        assertEquals("验证码已发送，请注意查收", text(check, R.id.msg_tv));

        answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0}");
        type(check, R.id.edit_trade_authcode, "246810");
        click(check, R.id.next_btn);
        assertEquals("246810", sent("pmsAgentInfoAction/duanxinVerification.action").getString("context"));
        SetTradePassActivity set = open(check, SetTradePassActivity.class);

        // A retCode of 6 from the old-password check is what moves this screen on to new-password
        // entry.
        answer("PmsAccountInfoAction/OldPass.action", "{\"retCode\":6}");
        keypad(set, "111111");
        assertEquals("111111", sent("PmsAccountInfoAction/OldPass.action").getString("withdrawalPwd"));
        assertEquals("请输入新交易密码", text(set, R.id.activity_setpaypassword_tv));
        // Entering the old password again as the new one is refused with a toast, and the screen
        // stays on new-password entry. The next entry, 222222, is therefore taken as the new
        // password.
        keypad(set, "111111");
        assertEquals("新交易密码与旧交易密码不能相同！", toast());
        keypad(set, "222222");
        assertEquals("请再次输入新交易密码", text(set, R.id.activity_setpaypassword_tv));
        keypad(set, "333333");
        assertEquals("两次交易密码不同！", toast());

        // retCode 3 with a retMessage is the success answer: its message is toasted and the screen
        // finishes.
        answer("PmsAccountInfoAction/NewPass.action", "{\"retCode\":3,\"retMessage\":\"修改成功\"}");
        keypad(set, "222222");
        JSONObject sent = sent("PmsAccountInfoAction/NewPass.action");
        assertEquals("222222", sent.getString("withdrawalPwd"));
        // The new-password request carries the stored phone as well as the password.
        assertEquals("13912345678", sent.getString("mobilePhone"));
        assertEquals("修改成功", toast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void forgottenTradePasswordChecksTheFieldsAndTheCode() throws Exception {
        SPUtils.putData("phone", "13912345678");
        SetUpActivity setUp = start(SetUpActivity.class, new android.content.Intent(app, SetUpActivity.class).putExtra("leaderName", "王五"));
        click(setUp, R.id.forgetjy_rel);
        ForgetTradePassActivity forget = open(setUp, ForgetTradePassActivity.class);
        // The leaderName extra reaches the forgotten-password screen with every character but the
        // last masked.
        assertEquals("*五", text(forget, R.id.forget_edname));

        answer("pmsQualificationAction/checkIdNumber.action", "{\"retCode\":0,\"retMessage\":\"身份证号正确\"}");
        // Typing the ID number, with no tap, sends the ID check, paired with the leader name as
        // accountName.
        type(forget, R.id.forget_cardno, "110101199001011234");
        JSONObject id = sent("pmsQualificationAction/checkIdNumber.action");
        assertEquals("110101199001011234", id.getString("idNumber"));
        assertEquals("王五", id.getString("accountName"));

        answer("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0}");
        click(forget, R.id.btn_getcode);
        assertEquals("13912345678", sent("pmsAgentInfoAction/sendMessage.action").getString("mobilePhone"));
        // The ID number is cleared before next, which shows that the empty-field check runs before
        // any SMS verification is sent.
        type(forget, R.id.forget_cardno, "");
        type(forget, R.id.forget_edcode, "135790");
        click(forget, R.id.next_btn);
        assertEquals("身份证号不能为空", toast());

        answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0}");
        type(forget, R.id.forget_cardno, "110101199001011234");
        click(forget, R.id.next_btn);
        assertEquals("135790", sent("pmsAgentInfoAction/duanxinVerification.action").getString("context"));
        SetForgetPassActivity set = open(forget, SetForgetPassActivity.class);

        answer("PmsAccountInfoAction/NewPass.action", "{\"retCode\":3,\"retMessage\":\"设置成功\"}");
        // The forgotten-password screen has no old-password step: the first entry is the new
        // password and the second confirms it.
        keypad(set, "808080");
        assertEquals("请再次输入新交易密码", text(set, R.id.activity_setpaypassword_tv));
        keypad(set, "808080");
        assertEquals("808080", sent("PmsAccountInfoAction/NewPass.action").getString("withdrawalPwd"));
        assertTrue(set.isFinishing());
    }

    @Test
    public void forgottenTradePasswordNeedsTheIdNumberAccepted() throws Exception {
        SPUtils.putData("phone", "13912345678");
        SetUpActivity setUp = start(SetUpActivity.class, new android.content.Intent(app, SetUpActivity.class).putExtra("leaderName", "王五"));
        click(setUp, R.id.forgetjy_rel);
        ForgetTradePassActivity forget = open(setUp, ForgetTradePassActivity.class);

        // Both answers are set up front. The ID check fails, so next is refused before any SMS
        // verification.
        answer("pmsQualificationAction/checkIdNumber.action", "{\"retCode\":1,\"retMessage\":\"身份证号与姓名不符\"}");
        answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0}");
        type(forget, R.id.forget_cardno, "110101199001011234");
        type(forget, R.id.forget_edcode, "135790");
        click(forget, R.id.next_btn);
        assertEquals("身份证号未通过校验", toast());

        answer("pmsQualificationAction/checkIdNumber.action", "{\"retCode\":0,\"retMessage\":\"身份证号正确\"}");
        // A different number is typed and idled, so its check comes back accepted. It is then
        // edited to 17 digits without idling, and next must still be refused: an earlier
        // acceptance does not carry over to the edited number.
        type(forget, R.id.forget_cardno, "110101199001011235");
        idle();
        type(forget, R.id.forget_cardno, "11010119900101123");
        click(forget, R.id.next_btn);
        assertEquals("身份证号未通过校验", toast());
        // sent returns null because no verification request reached that action, and no next
        // screen was started.
        assertNull(sent("pmsAgentInfoAction/duanxinVerification.action"));
        assertNull(shadowOf(forget).getNextStartedActivity());
    }
}
