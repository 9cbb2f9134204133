package com.elvonia.aibar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (stubs/backend/start.sh): starts the app as Android does, from the
 * launcher activity of its manifest, under Robolectric, against the back end the aibar.baseUrl
 * setting names. It lets the scheduled work and the answers of the back end arrive, follows each
 * activity started, and prints the screen it reaches (activity and visible texts) and writes
 * target/start-screen.png. With -Daibar.login=PHONE/PASSWORD it acts as the user on the screens that
 * wait for one: the guide's last button, then the login form. Not a test: surefire's default
 * includes leave this class out; run it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        String login = System.getProperty("aibar.login", "");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("start " + cls.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            activity = controller.get();
            settle(controller);
            intent = nextScreen(activity);
            if (intent == null && !login.isEmpty() && actAsUser(activity, login)) {
                settle(controller);
                intent = nextScreen(activity);
            }
        }
        System.out.println("screen " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        screenshot(activity);
    }

    /**
     * Runs the main looper for a while, so that posted and delayed work and network answers arrive;
     * an activity that finishes is destroyed, as Android does.
     */
    private static void settle(ActivityController<? extends Activity> controller) throws InterruptedException {
        boolean destroyed = false;
        for (int i = 0; i < 30; i++) {
            if (controller.get().isFinishing() && !destroyed) {
                controller.pause().stop().destroy();
                destroyed = true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /** The last activity of this app started, passing over other intents (permission requests). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /**
     * Does what a user would on a screen that waits: swipes the guide to its last page (the banner's
     * pages are a RecyclerView) and presses the button shown there, or logs in.
     */
    private static boolean actAsUser(Activity activity, String login) throws InterruptedException {
        ViewGroup guide = activity.findViewById(R.id.cb_test);
        if (guide != null) {
            RecyclerView pages = (RecyclerView) guide.getChildAt(0);
            pages.smoothScrollToPosition(pages.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            View enter = activity.findViewById(R.id.btn_test);
            if (enter.getVisibility() == View.VISIBLE) {
                enter.performClick();
            }
            return true;
        }
        View loginBtn = activity.findViewById(R.id.loginBtn);
        if (loginBtn == null) {
            return false;
        }
        String[] parts = login.split("/", 2);
        ((EditText) activity.findViewById(R.id.username_et)).setText(parts[0]);
        ((EditText) activity.findViewById(R.id.passwordEdit)).setText(parts.length > 1 ? parts[1] : "");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        loginBtn.performClick();
        return true;
    }

    private static void visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
