package com.elvonia.aibar.ui.store;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvonia.aibar.R;
import com.elvonia.aibar.core.converter.ServiceGenerator;
import com.elvonia.aibar.ui.Pictures;
import com.elvonia.aibar.utils.HttpEncode;
import com.elvonia.aibar.utils.tools.SPUtils;
import com.elvonia.aibar.utils.tools.WaitingDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens the stores area's screens under Robolectric against a MockWebServer back end (named by
 * the base-address setting). Each back-end action answers with the JSON queued for it, encoded as
 * the back end does; an action with nothing queued answers 404. Requests run on the calling
 * thread, so a screen has its answer once the main looper is idle. The app's click guards
 * (OnMultiClickListener, Utils.isFastClick) read the clock, so their package runs on the test's
 * clock, which each tap moves on by a second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.elvonia.aibar.utils")
public abstract class ScreenHarness {

    private static int testsRun;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Deque<String>> answers = new ConcurrentHashMap<>();
    /** Each request as {action, requestData decoded}. */
    private final List<String[]> requests = new ArrayList<>();
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String action = path.substring(path.lastIndexOf('/') + 1).replace(".action", "");
                try {
                    String form = request.getBody().readUtf8();
                    String data = form.startsWith("requestData=")
                            ? new HttpEncode().parseDecode(URLDecoder.decode(form.substring(12), "UTF-8")) : form;
                    synchronized (requests) {
                        requests.add(new String[]{action, data});
                    }
                    Deque<String> queue = answers.get(action);
                    String json = queue == null ? null : queue.poll();
                    if (json == null) {
                        return new MockResponse().setResponseCode(404);
                    }
                    // Picture uploads answer plain JSON; the mall's actions answer it encoded.
                    return new MockResponse().setBody(path.endsWith(".action") ? new HttpEncode().createEncode(json) : json);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        server.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, server.url("/").toString());
        // Each test's clock starts where the last one's did; the app's click guards keep the last
        // tap's time in statics, so each test starts a day later than the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(++testsRun));
        SPUtils.putData("userId", "u1");
        SPUtils.putData("login_phone", "13800000000");
    }

    @After
    public void stopBackEnd() throws Exception {
        // The one loading dialog is static: it must not outlive this test's screens.
        WaitingDialog.closeDialog();
        // Ends the screens, so none stays registered for app-wide events in a later test.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        System.clearProperty(ServiceGenerator.BASE_URL_PROPERTY);
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Queues the back end's next answer to action (the last part of its path, without .action). */
    protected void answer(String action, String json) {
        answers.computeIfAbsent(action, a -> new ConcurrentLinkedDeque<>()).add(json.replace('\'', '"'));
    }

    /**
     * Answers the picture picker the screen opened with a small picture file, as its image chooser
     * would; the screen then uploads it, and the back end answers with url.
     */
    protected void pickPicture(Activity screen, String url) throws Exception {
        answer("uploadForJiFen", "{'retCode':0,'imgUrl':'" + url + "'}");
        Pictures.pick(screen, Pictures.picture());
        idle();
    }

    /** The requestData of the latest request to action, or null if none was sent. */
    protected JSONObject sent(String action) throws Exception {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i)[0].equals(action)) {
                    return new JSONObject(requests.get(i)[1]);
                }
            }
        }
        return null;
    }

    protected int count(String action) {
        int n = 0;
        synchronized (requests) {
            for (String[] r : requests) {
                if (r[0].equals(action)) {
                    n++;
                }
            }
        }
        return n;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Creates, starts and resumes the screen the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
            opened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen from opened next, opened with the intent it started (kept for returnTo). */
    protected <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", next);
        T screen = open(next);
        startedBy.put(screen, next);
        return screen;
    }

    /** The short class name of the screen from started last, or null. */
    protected static String nextScreen(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /** Hands the result a followed screen set back to the screen that started it. */
    protected void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(startedBy.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** Taps the view a second after the last tap (the screens drop a second tap within one). */
    protected static void click(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Presses the positive button of the dialog on top (a CommonDialog / NewDialog). */
    protected static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
    }

    /** Pulls the refresh layout's content down far enough to refresh, and lets go. */
    protected static void pullDown(View refreshLayout) {
        drag(refreshLayout, 10, 800);
    }

    /** Pulls the content up from its end far enough to load more, and lets go. */
    protected static void pullUp(View refreshLayout) {
        drag(refreshLayout, 800, 10);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }
}
