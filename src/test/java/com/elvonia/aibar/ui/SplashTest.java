package com.elvonia.aibar.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvonia.aibar.R;
import com.elvonia.aibar.utils.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: first open to the guide, later to log in when the ad fails or is skipped. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static String next(android.app.Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void firstOpenShowsTheGuideWhoseButtonLeadsToLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(splash.get().isFinishing());
        assertEquals(WelcomeActivity.class.getName(), next(splash.get()));
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull("the failing ad of a closed splash opens nothing", next(splash.get()));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, welcome.btnTest.getVisibility());
        // Swipe the guide's pages (the banner's RecyclerView) to the last one, which shows the button.
        ((RecyclerView) welcome.cbTest.getChildAt(0)).smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, welcome.btnTest.getVisibility());
        welcome.btnTest.performClick();
        assertEquals(true, SPUtils.getData("isFirstOpen", false));
        assertEquals(Login2Activity.class.getName(), next(welcome));
    }

    @Test
    public void laterOpensGoToLoginWhenTheAdFailsOrIsSkipped() {
        SPUtils.putData("isFirstOpen", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Login2Activity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        SplashActivity skipped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        skipped.findViewById(R.id.splash_btn_skip).performClick();
        assertEquals(Login2Activity.class.getName(), next(skipped));
        assertTrue(skipped.isFinishing());
    }
}
