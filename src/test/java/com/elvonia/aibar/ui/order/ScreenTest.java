package com.elvonia.aibar.ui.order;

import static com.elvonia.aibar.ui.Touch.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.utils.tools.SPUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;


import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs a screen of the orders area against the Backend: requests run at once on the calling
 * thread (io and main-thread schedulers are trampolines), a signed-in agent is saved, and each tap
 * comes a second after the last one, as the screens' double-tap guards (on the system clock) ask.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    private static long lastTap;
    Backend backend;
    /** The screens this test opened; closed after it, so none stays registered with app-wide buses. */
    private final java.util.List<ActivityController<?>> screens = new java.util.ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        SPUtils.putData("userId", "A100");
        SPUtils.putData("agentNumber", "N100");
        SPUtils.putData("agentName", "Agent");
        SPUtils.putData("mobilePhone", "13800000000");
        // The click guards are static: a click in an earlier test class must not swallow the first tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.elvonia.aibar.utils.Utils.class, "lastClickTime", 0L);
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        backend.shutdown();
    }

    /** Starts the screen the intent names, as the program starts it, and lets it load. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        idle();
        return c.get();
    }

    /** Starts the screen that the given one started last, with its intent. */
    <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return open(screen, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view once the screens' one-tap-a-second guards allow it. */
    static void tap(View view) {
        long wait = lastTap + 1001 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Drags the refresh layout down from its top (refresh) or up from its end (load more). */
    static void pull(View layout, boolean down) {
        float from = down ? 10 : 1500;
        float to = down ? 1500 : 10;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            float y = from + (to - from) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
        idle();
    }

    /** Presses the keys of the dialog's keypad (buttons named by a digit) in turn. */
    static void keys(Dialog dialog, String digits) {
        for (char c : digits.toCharArray()) {
            View key = find(dialog.getWindow().getDecorView(), String.valueOf(c));
            key.performClick();
        }
        idle();
    }

    /** Picks the spinner's entry at the position, as a tap on it does. */
    static void choose(android.widget.Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        spinner.layout(0, 0, 1080, spinner.getMeasuredHeight());
        idle();
    }

    /** The list's row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
