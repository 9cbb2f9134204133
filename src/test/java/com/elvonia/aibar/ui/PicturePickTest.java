package com.elvonia.aibar.ui;

import static com.elvonia.aibar.ui.Pictures.pick;
import static com.elvonia.aibar.ui.Pictures.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.ui.mine.AddBankInfoActivity;
import com.elvonia.aibar.ui.mine.InformationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Pictures picked through the picture picker (its chooser answered with a picture file), uploaded,
 * and their address saved with the screen's form: the head picture (saved on upload), the bank
 * card's two photos (uploaded and saved with the form) and the hotel pictures (uploaded on pick,
 * saved with the list). The app's utils are instrumented so that the click guards of the screens
 * read Robolectric's clock, which the test moves on between taps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.elvonia.aibar.utils"})
public class PicturePickTest extends ScreenTest {

    /** Taps the view a little after the previous tap, as a person would. */
    private static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(screen.findViewById(id));
    }

    @Test
    public void headPictureIsPickedUploadedAndSaved() throws Exception {
        on("pmsAgentInfoAction/myInfo.action", "{\"retCode\":0,\"agentInfo\":[{\"agentName\":\"星河代理\"}]}");
        on("pmsAgentAction/headPortrait.action", "{\"retCode\":0,\"retMessage\":\"修改成功\"}");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        request("myInfo.action");

        tap(info, R.id.head_layout);
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/head.jpg\"}");
        pick(info, picture());
        assertEquals("/uploadImage/uploadForJiFen?name=hand.jpg", request());
        String saved = request("headPortrait.action");
        assertTrue(saved, saved.contains("\"headPortrait\":\"http://img/head.jpg\""));
        untilToast("修改成功");
    }

    @Test
    public void bankCardPhotosArePickedAndUploadedWithTheForm() throws Exception {
        Intent fromCheck = new Intent(RuntimeEnvironment.getApplication(), AddBankInfoActivity.class)
                .putExtra("phone", "13800001111").putExtra("showType", "new ");
        AddBankInfoActivity form = Robolectric.buildActivity(AddBankInfoActivity.class, fromCheck).setup().get();
        ((TextView) form.findViewById(R.id.khh_tv)).setText("工商银行");
        ((TextView) form.findViewById(R.id.khnumber_et)).setText("6222020200112233445");
        ((TextView) form.findViewById(R.id.khname_et)).setText("王五");
        ((TextView) form.findViewById(R.id.phone_et)).setText("13912345678");
        ((TextView) form.findViewById(R.id.idcard_et)).setText("110101199001011237");
        tap(form, R.id.card_positive_photo);
        pick(form, picture());
        tap(form, R.id.card_reverse_photo);
        pick(form, picture());

        on("pmsQualificationAction/updatePmsQualification.action", "{\"retCode\":0,\"retMessage\":\"提交成功\"}");
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/front.jpg\"}");
        answerPlain("{\"retCode\":0,\"imgUrl\":\"http://img/back.jpg\"}");
        tap(form, R.id.submit_btn);
        assertEquals("/uploadImage/uploadForJiFen?name=cardpositive.jpg", request());
        assertEquals("/uploadImage/uploadForJiFen?name=cardreverse.jpg", request());
        String saved = request();
        assertTrue(saved, saved.startsWith("pmsQualificationAction/updatePmsQualification.action ")
                && saved.contains("\"idcardz\":\"http://img/front.jpg\"") && saved.contains("\"idcardf\":\"http://img/back.jpg\""));
        until(form::isFinishing);
    }
}
