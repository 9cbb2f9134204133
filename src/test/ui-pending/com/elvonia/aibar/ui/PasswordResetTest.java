package com.elvonia.aibar.ui;

import android.content.Intent;

import com.elvonia.aibar.BackEnd;
import com.elvonia.aibar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password: the SMS code for the phone, then the new password, then back to log in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    @Rule
    public final BackEnd backEnd = new BackEnd();

    @Test
    public void smsCodeThenNewPasswordLeadBackToLogin() throws Exception {
        backEnd.answer("pmsAgentInfoAction/sendMessage.action", "{\"retCode\":0,\"retMessage\":\"发送成功\"}");
        backEnd.answer("pmsAgentInfoAction/duanxinVerification.action", "{\"retCode\":0,\"retMessage\":\"验证成功\"}");
        backEnd.answer("pmsAgentInfoAction/modifyPwd.action", "{\"retCode\":0,\"retMessage\":\"修改成功\"}");

        FrogetPasswordActivity forgot = Robolectric.buildActivity(FrogetPasswordActivity.class).setup().get();
        forgot.mUsernameEdit.setText("1380013800");
        assertFalse("ten digits are not a phone", forgot.mVerifiedBtn.isEnabled());
        forgot.mUsernameEdit.setText("13800138000");
        forgot.mVerifiedBtn.performClick();
        BackEnd.idleUntil(() -> forgot.mVerifiedEdit.isEnabled());
        assertEquals("13800138000", backEnd.request("pmsAgentInfoAction/sendMessage.action").getString("mobilePhone"));
        assertEquals(forgot.getString(R.string.verified_success), ShadowToast.getTextOfLatestToast());

        forgot.mVerifiedEdit.setText("6024");
        assertTrue(forgot.commit_btn.isEnabled());
        forgot.commit_btn.performClick();
        BackEnd.idleUntil(forgot::isFinishing);
        assertEquals("6024", backEnd.request("pmsAgentInfoAction/duanxinVerification.action").getString("context"));
        Intent edit = shadowOf(forgot).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), edit.getComponent().getClassName());

        EditPasswordActivity reset = Robolectric.buildActivity(EditPasswordActivity.class, edit).setup().get();
        reset.newPassEdit.setText("abc123");
        reset.renewpassEdit.setText("abc124");
        BackEnd.resetClicks();
        reset.commit_btn.performClick();
        assertEquals("两次输入密码不一致", reset.msg_tv.getText().toString());
        reset.newPassEdit.setText("abc12");
        reset.renewpassEdit.setText("abc12");
        BackEnd.resetClicks();
        reset.commit_btn.performClick();
        assertEquals("密码应由6-20位字母和数字组成", reset.msg_tv.getText().toString());
        reset.newPassEdit.setText("abc123");
        reset.renewpassEdit.setText("abc123");
        BackEnd.resetClicks();
        reset.commit_btn.performClick();
        BackEnd.idleUntil(reset::isFinishing);
        assertEquals("13800138000", backEnd.request("pmsAgentInfoAction/modifyPwd.action").getString("mobilePhone"));
        assertEquals("abc123", backEnd.request("pmsAgentInfoAction/modifyPwd.action").getString("loginPassword"));
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("the new password is typed again", 1, login.getIntExtra("type", 0));
    }
}
