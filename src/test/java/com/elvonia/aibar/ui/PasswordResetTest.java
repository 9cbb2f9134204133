/*
 * Walks the forgot-password flow from start to end. FrogetPasswordActivity sends the SMS code and
 * checks it, then starts EditPasswordActivity, which sets the new password and returns to
 * Login2Activity. All three answers are added up front as rules, so every request is answered
 * whenever it arrives. Each later screen is built from the intent the screen before it started.
 */
package com.elvonia.aibar.ui;

import android.content.Intent;

import com.elvonia.aibar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: the SMS code for the phone, then the new password, then back to log in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest extends ScreenTest {

    @Test
    public void smsCodeThenNewPasswordLeadBackToLogin() throws Exception {
        on("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0,\"retMessage\":\"发送成功\"}");
        on("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0,\"retMessage\":\"验证成功\"}");
        on("pmsAgentInfoAction/modifyPwd.action", "{\"retCode\":0,\"retMessage\":\"修改成功\"}");

        FrogetPasswordActivity forgot = Robolectric.buildActivity(FrogetPasswordActivity.class).setup().get();
        forgot.mUsernameEdit.setText("1380013800");
        // The code button needs an eleven-digit phone. Ten digits keep it disabled.
        assertFalse("ten digits are not a phone", forgot.mVerifiedBtn.isEnabled());
        forgot.mUsernameEdit.setText("13800138000");
        forgot.mVerifiedBtn.performClick();
        // The code field is enabled only after the send answer has been handled, which happens on
        // the main looper, so until() waits for that.
        until(forgot.mVerifiedEdit::isEnabled);
        assertTrue(request("sendMessage.action").contains("\"mobilePhone\":\"13800138000\""));
        assertEquals(forgot.getString(R.string.verified_success), toast());

        forgot.mVerifiedEdit.setText("6024");
        assertTrue(forgot.commit_btn.isEnabled());
        allowClick();
        forgot.commit_btn.performClick();
        until(forgot::isFinishing);
        assertTrue(request("duanxinVerification.action").contains("\"context\":\"6024\""));
        Intent edit = shadowOf(forgot).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), edit.getComponent().getClassName());

        EditPasswordActivity reset = Robolectric.buildActivity(EditPasswordActivity.class, edit).setup().get();
        // The two bad submissions show their messages in msg_tv: different passwords first, then a
        // password shorter than six characters. Only the third submission finishes the screen.
        submit(reset, "abc123", "abc124");
        assertEquals("两次输入密码不一致", reset.msg_tv.getText().toString());
        submit(reset, "abc12", "abc12");
        assertEquals("密码应由6-20位字母和数字组成", reset.msg_tv.getText().toString());
        submit(reset, "abc123", "abc123");
        until(reset::isFinishing);
        String sent = request("modifyPwd.action");
        assertTrue(sent, sent.contains("\"mobilePhone\":\"13800138000\"") && sent.contains("\"loginPassword\":\"abc123\""));
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        // Login2Activity is started with the int extra "type" set to 1.
        assertEquals("the new password is typed again", 1, login.getIntExtra("type", 0));
    }

    /**
     * Resets the click guard before each press, because the three submissions follow one another
     * with no time passing between them.
     */
    private static void submit(EditPasswordActivity reset, String password, String again) throws Exception {
        reset.newPassEdit.setText(password);
        reset.renewpassEdit.setText(again);
        allowClick();
        reset.commit_btn.performClick();
    }
}
